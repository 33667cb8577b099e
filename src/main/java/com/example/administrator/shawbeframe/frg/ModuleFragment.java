/*
 * A base Fragment with helpers that start activities with a bundle and an optional module tag, ask
 * the host to switch fragments or go back, and send or receive local broadcasts. The host activity
 * is bound in onAttach and cleared in onDetach. It must implement FragmentHost, or attaching
 * throws, and every host call is skipped while detached. Arguments read in onActivityCreated
 * report this fragment's tag to the host. Actions registered through registerActionReceiver reach
 * onBroadcastReceived until onDestroyView unregisters the shared receiver, so registration must be
 * repeated for each new view.
 */
package com.example.administrator.shawbeframe.frg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.listener.BackInterceptable;
import com.example.administrator.shawbeframe.listener.FragmentHost;
import com.example.administrator.shawbeframe.manager.AppManager;

public class ModuleFragment extends Fragment implements BackInterceptable{
    /**
     * Overwritten from the arguments in onActivityCreated; it becomes null there if the argument
     * key is absent.
     */
    private String tag = "";
    /**
     * Kept so onDestroyView unregisters from the same manager the receiver was registered with.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * One receiver serves every registered action; it is created on first registration.
     */
    private ForwardReceiver receiver;
    private FragmentHost listener;

    @Override
    public boolean interceptBack() {
        return false;
    }

    /**
     * Empty hook, called on the main thread for each local broadcast that matches an action passed
     * to registerActionReceiver.
     */
    protected void onBroadcastReceived(Context context, Intent intent){}

        /*========调用Activity========*/
    /**
     * 启动某activity
     * @param cls       activity类
     * @param bundle    携带bundle值
     */
    public <T> void launchActivity(Class<T> cls, Bundle bundle){
        // Delegates with isFinished false, so the current activity stays.
        launchActivityAndFinish(cls, bundle, false);
    }

    /**
     * 当启动某activity时，结束当前activity
     * @param cls           activity类
     * @param bundle        携带bundle值
     * @param isFinished    是否结束当前activity
     */
    public <T> void launchActivityAndFinish(Class<T> cls, Bundle bundle, boolean isFinished){
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        // Only the bundle extra is set, unlike the tagged variants, which also put the module tag.
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
        if(isFinished){
            // Finishing goes through AppManager so the stack entry is dropped as well; a null
            // getActivity() is ignored there.
            AppManager.getInstance().finishActivity(getActivity());
        }
    }

    /**
     * 启动某activity
     * @param cls       activity类
     * @param moduleTag 模块标识符，可对不同tag模块进行不同操作
     * @param bundle    携带bundle值
     */
    public <T> void launchActivityWithTag(Class<T> cls, String moduleTag, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        intent.putExtra(BundleKeys.getKeyName(1), moduleTag);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
    }

    /**
     * 启动某activity
     * @param cls           activity类
     * @param moduleTag     模块标识符，可对不同tag模块进行不同操作
     * @param bundle        携带bundle值
     * @param isFinished    是否结束当前activity
     */
    public <T> void launchActivityWithTagAndFinish(Class<T> cls, String moduleTag, Bundle bundle, boolean isFinished){
        // Starts the new activity first and only then finishes the current one, so the launch uses
        // a still-live context.
        launchActivityWithTag(cls, moduleTag, bundle);
        if(isFinished){
            AppManager.getInstance().finishActivity(getActivity());
        }
    }

    public <T> void launchActivityForResult(Class<T> cls, int requestCode, String moduleTag, Bundle bundle){
        // Returns quietly when detached, since the intent needs a context to resolve the class.
        if(getContext() == null){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        intent.putExtra(BundleKeys.getKeyName(1), moduleTag);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        // Calling the fragment's own startActivityForResult routes the result back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }



        /*========调用Fragment========*/
    /**
     * 换页，交由宿主的监听处理
     * @param fullFrgName   Fragment名称
     * @param bundle        传递bundle
     * @param fragmentTag   Fragment标签
     * @param enableStack   是否开启回退栈
     * @param enableRefresh 是否启动相关时间刷新Fragment
     */
    public void switchTo(String fullFrgName, Bundle bundle, String fragmentTag, boolean enableStack, boolean enableRefresh){
        if(listener != null){
            listener.openFragment(fullFrgName, bundle, fragmentTag, enableStack, enableRefresh);
        }
    }

    public void switchToWithoutTag(String fullFrgName, Bundle bundle, boolean enableStack, boolean enableRefresh){
        switchTo(fullFrgName, bundle, null, enableStack, enableRefresh);
    }

    public void sendBroadcast(Intent intent){
        // Delivered only inside this app's process, through the local broadcast manager.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.sendBroadcast(intent);
    }

    public void registerActionReceiver(String action){
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        filter.setPriority(Integer.MAX_VALUE);
        // Each call adds its filter to the same stored receiver, which is unregistered in
        // onDestroyView.
        if(receiver == null){
            receiver = new ForwardReceiver();
        }
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void updateTag(String fragTag){
        if(listener != null){
            // A null or empty tag falls back to the fully qualified class name, for example
            // com.example.administrator.shawbeframe.frg.ModuleFragment for a plain instance.
            if(fragTag == null || fragTag.equals("")){
                fragTag = getClass().getName();
            }
            listener.setFragmentTag(fragTag);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // A missing key yields null, which updateTag then replaces with the class name; the
            // host is already bound by now because onAttach ran earlier.
            tag = bundle.getString(BundleKeys.getKeyName(3));
            updateTag(tag);
        }
    }

    /**
     * Android 6.0及以上在此绑定监听
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            attachListener(context);
        }
    }

    /**
     * Android 6.0以下在此绑定监听
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            attachListener(activity);
        }
    }

    protected void attachListener(Context context){
        if(!(context instanceof FragmentHost)){
            throw new RuntimeException(context.toString() + " must implement SwitchFrgListener");
        }
        listener = (FragmentHost) context;
    }

    @Override
    public void onDestroyView() {
        // Unregistering and nulling both fields before super lets a recreated view register afresh
        // with a new receiver.
        if(receiver != null){
            if(broadcastManager != null){
                broadcastManager.unregisterReceiver(receiver);
                broadcastManager = null;
                receiver = null;
            }
        }
        super.onDestroyView();

    }

    /**
     * attach方法调用后的逆操作
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host so later switchTo, popBack and exitApplication calls do nothing.
        if(listener != null){
            listener = null;
        }
    }

    /**
     * Goes to the host's handleBack, as exitApplication below does, but without
     * hiding the keyboard first.
     */
    public void popBack() {
        if(listener != null){
            listener.handleBack();
        }
    }

    public void exitApplication(){
        if(listener != null){
            // The keyboard is hidden before the host handles back.
            listener.hideKeyboard();
            listener.handleBack();
        }
    }

    /**
     * An inner class, so it can call this fragment's onBroadcastReceived; it keeps the fragment
     * reachable until it is unregistered.
     */
    private class ForwardReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(context, intent);
        }
    }
}
