/*
 * A DialogFragment base that forwards navigation requests to its host activity and guards showing
 * and dismissing against a missing or hidden dialog. The host is bound in whichever onAttach
 * overload matches the running API level and must implement FragmentHost, or attaching throws.
 * onDetach drops the host, so switchTo calls made while detached do nothing. showDialog and
 * dismissSafely take a resumed flag that chooses between the normal calls and their state-loss
 * variants. The touch-outside and key-listener flags are read once in onActivityCreated, so their
 * setters must run before the dialog is created to have effect.
 */
package com.example.administrator.shawbeframe.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.listener.FragmentHost;

public class ModuleDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener{
    /**
     * Applied to the dialog in onActivityCreated; false means taps outside the dialog do not
     * cancel it.
     */
    private boolean canceledOnTouchOutside = false;
    /**
     * When true, onActivityCreated installs this fragment as the dialog's key listener, so back
     * presses reach onBackKey.
     */
    private boolean keyListenerEnabled = false;
    /**
     * Host activity captured on attach and cleared on detach; it is null outside that span.
     */
    private FragmentHost listener;

    /**
     * 绑定宿主的切换监听，宿主必须实现该监听
     */
    protected void attachListener(Context context){
        // Fails at attach time, not at the first navigation call.
        if(!(context instanceof FragmentHost)){
            throw new RuntimeException(context.toString() + " must implement SwitchFrgListener");
        }
        listener = (FragmentHost) context;
    }

        /*========调用Activity========*/
    /**
     * 请求启动某activity
     * @param cls           activity类
     * @param moduleTag     模块标签
     * @param bundle        传递bundle
     */
    public <T> void launchActivity(Class<T> cls, String moduleTag, Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        // The module tag and the caller's bundle go under two keys from BundleKeys (indices 1 and
        // 0), so the target activity must read them with the same keys.
        intent.putExtra(BundleKeys.getKeyName(1), moduleTag);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        startActivity(intent);
    }

        /*========调用Fragment========*/
    /**
     * 请求切换fragment
     * @param fullFrgName   Fragment名称
     * @param bundle        传递bundle
     * @param fragmentTag   Fragment标签
     * @param enableStack   是否启用回退栈
     * @param enableRefresh 是否启用fragment指定时间的刷新
     */
    public void switchTo(String fullFrgName, Bundle bundle, String fragmentTag, boolean enableStack, boolean enableRefresh){
        // Silently ignored while detached, because listener is set only between onAttach and
        // onDetach.
        if(listener != null){
            listener.openFragment(fullFrgName, bundle, fragmentTag, enableStack, enableRefresh);
        }
    }

    /**
     * 请求切换fragment
     * @param fullFrgName   Fragment名称
     * @param bundle        传递bundle
     * @param enableStack   是否启用回退栈
     * @param enableRefresh 是否启用fragment指定时间的刷新
     */
    public void switchToWithoutTag(String fullFrgName, Bundle bundle, boolean enableStack, boolean enableRefresh){
        // The null tag is passed to the host unchanged; the host decides which tag to use.
        switchTo(fullFrgName, bundle, null, enableStack, enableRefresh);
    }

    public boolean isDialogShowing(){
        // False before the dialog is created, when getDialog() is null, and also after it is
        // hidden or dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void dismiss() {
        // Skipping super when nothing is showing makes a second dismiss call have no effect.
        if(isDialogShowing()){
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if(isDialogShowing()){
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Callers pass whether their screen is resumed: then the plain dismiss, else the state-loss
     * variant.
     */
    public void dismissSafely(boolean resumed){
        if(resumed){
            dismiss();
        }else{
            dismissAllowingStateLoss();
        }
    }

    public void showDialog(FragmentManager fragmentManager, String className, boolean resumed){
        // Does nothing when there is no manager or the dialog is already on screen, so repeated
        // calls never show it twice.
        if(fragmentManager == null || isDialogShowing()){
            return;
        }

        if(resumed){
            // show() commits with state checking, which throws once the host's state has been
            // saved; this is why the resumed flag exists.
            show(fragmentManager, className);
        }else{
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Adds the fragment only the first time; an already added instance is shown again
            // instead of a second add under the same tag.
            if(!isAdded()){
                ft.add(this, className);
            }else{
                ft.show(this);
            }
            // Lets the transaction run after state is saved, at the cost of losing it if the
            // activity is later restored.
            ft.commitAllowingStateLoss();
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setKeyListenerEnabled(boolean keyListenerEnabled){
        this.keyListenerEnabled = keyListenerEnabled;
    }

    /**
     * The default consumes back, so the dialog stays open; a subclass returns false to let back
     * dismiss it.
     */
    public boolean onBackKey(){
        return true;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // onKey does not filter on the action, so onBackKey runs for both the down and the up
        // event of one press.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return onBackKey();
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if(keyListenerEnabled){
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The support Fragment's onAttach(Context) also calls onAttach(Activity), so the two
        // version checks split the work and bind the host exactly once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            attachListener(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            attachListener(context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding the detached activity and turns
        // later navigation calls into no-ops.
        if(listener != null){
            listener = null;
        }
    }
}
