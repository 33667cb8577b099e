/*
 * Keeps a process-wide stack of weak references to activities, so activities can be found or
 * finished without being kept alive. Dead references are pruned by purgeDeadReferences,
 * currentActivity, getActivityCount and finishActivity; other operations meet them as null
 * entries. The top of the stack is taken as the foreground activity, so callers must push
 * activities in start order and remove them when destroyed. Instances come from getInstance.
 */
package com.example.administrator.shawbeframe.manager;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * 管理类，管理activity堆栈
 */
public class AppManager extends Application{

    private static AppManager instance;
    /**
     * Weak references let finished activities be collected even if remove is never called for
     * them.
     */
    private Stack<WeakReference<Activity>> activityStack;


    private AppManager(){
        if(activityStack == null){
            activityStack = new Stack<>();
        }
    }

    /**
     * @return AppManager single instance
     */
    public static AppManager getInstance(){
        // Lazy creation with a double check; the outer test skips locking once the instance
        // exists.
        if(instance == null){
            synchronized (AppManager.class){
                if(instance == null){
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将activity加入堆栈
     */
    public void push(Activity activity){
        // There is no duplicate check: pushing the same activity twice leaves two entries, and
        // remove drops both.
        activityStack.add(new WeakReference<>(activity));
    }

    //清理全部无用activity引用
    public void purgeDeadReferences(){
        if(activityStack == null){
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        Activity activity;
        while(iterator.hasNext()){
            activity = iterator.next().get();
            if(activity == null){
                iterator.remove();
            }
        }
    }

    /**
     * 将activity移出堆栈，不结束它（activity销毁时调用）
     */
    public void remove(Activity activity){
        // Walks from the top down, so removing index i does not shift entries not yet visited; a
        // null argument matches and removes dead entries.
        for(int i = activityStack.size() - 1; i >= 0; i--){
            if(activityStack.get(i).get() == activity){
                activityStack.remove(i);
            }
        }
    }

    /**
     * 指定移除某一个activity，并结束
     */
    public void finishActivity(Activity activity){
        if(activity == null || activityStack == null){
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        Activity black;
        while(iterator.hasNext()){
            black = iterator.next().get();
            if(black == null) {
                iterator.remove();
            }else if(black == activity){
                iterator.remove();
            }
        }
        // finish() is called even when the activity was not in the stack.
        activity.finish();
    }

    //获得当前栈顶activity，即当前处于前台的activity
    public Activity currentActivity(){
        purgeDeadReferences();
        if(activityStack == null || activityStack.isEmpty()){
            return null;
        }
        return activityStack.lastElement().get();
    }

    /**
     * 结束当前处于前台的activity
     */
    public void finishCurrentActivity(){
        Activity activity = currentActivity();
        if(activity != null){
            this.finishActivity(activity);
        }
    }

    /**
     * 结束除了根视图外的所有activity
     */
    public void finishAllExceptRoot(){
        // Always reads index 1 because each removal, a dead entry's too, shifts the rest down.
        try {
            int count = activityStack.size();
            // With 4 entries, count is 4 and the loop runs 3 times, removing the entries that
            // start at indices 1, 2 and 3 and leaving only the root at 0.
            for(int i = 1; i < count; i++){
                WeakReference<Activity> temp = activityStack.get(1);
                Activity activity = temp.get();
                activityStack.remove(temp);
                if(activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 在堆栈中的activity数量
     */
    public int getActivityCount(){
        purgeDeadReferences();
        return activityStack.size();
    }

    /**
     * 结束所有已加入堆栈的activity
     */
    public void finishAllActivities(){
        if(activityStack == null){
            return;
        }
        // Finishes every live entry, then clears the stack, so dead entries go too.
        for(WeakReference<Activity> temp : activityStack){
            Activity activity = temp.get();
            if(activity != null){
                activity.finish();
            }
        }
        activityStack.clear();
    }


    /**
     * 退出应用程序
     */
    public void exitApplication() {
        try {
            finishAllActivities();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
