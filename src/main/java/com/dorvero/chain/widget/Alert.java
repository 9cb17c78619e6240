/*
 * Static helpers that show SweetAlertDialog pop-ups on the current activity. Only loading
 * (progress) dialogs are kept in the shared alerts list; every other dialog is shown and then left
 * untracked. Each message dialog first closes any loading dialog, returns silently when there is
 * no top activity or it is finishing, and then builds and shows the dialog inside runOnUiThread.
 * showLoadingDialog instead runs on the caller's thread and allows at most one loading dialog at a
 * time, which dismissLoadingDialog or removeReferenceDialog later close.
 */
package com.dorvero.chain.widget;

import android.app.Activity;
import android.content.Context;

import com.dorvero.chain.R;
import com.dorvero.chain.ui.base.ActivityManager;
import com.widget.sweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class Alert {

    /**
     * Static and shared by all callers; the only entries ever added are the progress dialogs from
     * showLoadingDialog.
     */
    private static List<SweetAlertDialog> alerts = new ArrayList<>();

    /**
     * 初始化弹窗
     */
    public static void installation() {
        if (alerts == null) {
            alerts = new ArrayList<>();
        } else {
            // Each tracked dialog is dismissed before the list is cleared, so none stays on screen
            // once it is no longer referenced here.
            for (SweetAlertDialog alert: alerts) {
                alert.dismiss();
            }
            alerts.clear();
        }
    }

    /***
     * 警告
     *
     * @param warninfo warninfo
     */
    public static void showDialog(String warninfo) {
        // The title is the R.string.error text, read from the current context at call time.
        showDialog(ActivityManager.getCurContext().getString(R.string.error), warninfo);
    }

    /***
     * 警告
     *
     * @param title title
     * @param subtitle subtitle
     */
    public static void showDialog(final String title, final String subtitle) {
        // Loading dialogs are closed before the activity check, so they disappear even when the
        // message itself is not shown.
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        // With no top activity, or one that is finishing, the message is dropped without any
        // error.
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there.
        topActivity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        // The context is looked up again when the block runs and is not
                        // necessarily the activity checked above.
                        Context context = ActivityManager.getCurContext();
                        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                        dialog.setTitleText(title)
                            .setContentText(subtitle)
                            .setConfirmText(context.getString(R.string.confirm))
                            .show();
                    }
                }
        );
    }

    /***
     * 显示loading弹窗
     *
     * @param cancleable cancleable
     */
    public static void showLoadingDialog(boolean cancleable) {
        showLoadingDialog(cancleable, null);
    }

    /***
     * 显示loading弹窗
     *
     * @param cancleable cancleable
     * @param loadingTips loadingTips
     */
    public static void showLoadingDialog(boolean cancleable, String loadingTips) {
        // Because only progress dialogs are added below, any entry here means a loading dialog is
        // already up, and the method returns without adding a second one.
        for (SweetAlertDialog alert : alerts) {
            if (alert.getAlerType() != SweetAlertDialog.PROGRESS_TYPE) {
                alert.dismiss();
            } else {
                return;
            }
        }
        // Unlike the other helpers, this is not posted to the UI thread, so the dialog is built
        // and shown on the caller's thread.
        final Context context = ActivityManager.getCurContext();
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.success_stroke_color));
        // A null tip falls back to the R.string.loading text.
        pDialog.setTitleText(loadingTips == null ? context.getString(R.string.loading) : loadingTips);
        pDialog.setCancelable(cancleable);
        pDialog.show();
        // Tracked so that dismissLoadingDialog or removeReferenceDialog can find and close it
        // later.
        alerts.add(pDialog);
    }

    /***
     * 关闭loading挡板
     *
     */
    public static void dismissLoadingDialog() {
        int lastIndex = alerts.size()-1;
        // Walking from the end means remove(i) only shifts indices already visited; with three
        // entries, removing index 2 leaves 0 and 1 in place. An empty list gives lastIndex -1, so
        // the loop never runs.
        for (int i = lastIndex; i > -1; i--) {
            SweetAlertDialog alert = alerts.get(i);
            if (alert.getAlerType() == SweetAlertDialog.PROGRESS_TYPE) {
                alert.dismiss();
                alerts.remove(i);
            }
        }
    }

    public static void removeReferenceDialog(Activity activity) {
        int lastIndex = alerts.size()-1;
        for (int i = lastIndex; i > -1; i--) {
            SweetAlertDialog alert = alerts.get(i);
            // Owners are compared by identity, and the loop walks backwards for the same reason as
            // in dismissLoadingDialog.
            if (alert.getOwnerActivity() == activity) {
                alert.dismiss();
                alerts.remove(i);
            }
        }
    }

    /***
     * 错误警告
     *
     * @param error
     */
    public static void showErrorDialog(final String error) {
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        topActivity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        Context context = ActivityManager.getCurContext();
                        // No confirm text is set here, so the button shows whatever the dialog
                        // class uses by default.
                        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText(context.getString(R.string.error))
                                .setContentText(error)
                                .show();
                    }
                }
        );
    }

    /**
     * 警告
     * @param warninfo warninfo
     */
    public static void showWarnDialog(final String warninfo) {
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        topActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Context context = ActivityManager.getCurContext();
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(context.getString(R.string.warn))
                                .setContentText(warninfo)
                                .setConfirmText(context.getString(R.string.confirm))
                                .show();
                    }
                }
        );
    }

    public static void showWarnDialog(final String warninfo, final SweetAlertDialog.OnSweetClickListener onConfirlListener) {
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        topActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Context context = ActivityManager.getCurContext();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        // The title is a fixed Chinese string rather than a string resource.
                        sweetAlertDialog.setTitleText("温馨提示").setContentText(warninfo)
                                .setConfirmText(context.getString(R.string.confirm));
                        // With a null listener, no confirm click listener is set and the dialog
                        // keeps its own click behaviour.
                        if (onConfirlListener != null) {
                            sweetAlertDialog.setConfirmClickListener(onConfirlListener);
                        }
                        sweetAlertDialog.show();
                    }
                }
        );
    }

    public static void showSuccessDialog(String content, SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
        showSuccessDialog(ActivityManager.getCurContext().getString(R.string.error), content, onSweetClickListener);
    }

    /**
     * 成功提示
     *
     * @param content content
     */
    public static void showSuccessDialog(final String title, final String content, final SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        topActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Context context = ActivityManager.getCurContext();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText(title).setContentText(content).setConfirmText(context.getString(R.string.confirm));
                        if (null != onSweetClickListener) {
                            sweetAlertDialog.setConfirmClickListener(onSweetClickListener);
                        }
                        sweetAlertDialog.show();
                    }
                }
        );
    }

    public static void show2BtnsDialog(final String title, final String content, final String confirmString,
                                       final SweetAlertDialog.OnSweetClickListener onConfirmListener, final SweetAlertDialog.OnSweetClickListener onCancelListener) {
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        topActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Context context = ActivityManager.getCurContext();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                        // The cancel label is a fixed Chinese string, and the confirm label is
                        // whatever the caller passes.
                        sweetAlertDialog.setTitleText(title).setContentText(content).setConfirmText(confirmString).setCancelText("取消");
                        if (onConfirmListener != null) {
                            sweetAlertDialog.setConfirmClickListener(onConfirmListener);
                        }
                        if (onCancelListener != null) {
                            sweetAlertDialog.setCancelClickListener(onCancelListener);
                        }
                        sweetAlertDialog.show();
                    }
                }
        );
    }

    /**
     * 显示确认框
     * @param title
     * @param content
     * @param confirlListener
     */
    public static void showConfirmDialog(final String title, final String content, final SweetAlertDialog.OnSweetClickListener confirlListener) {
        dismissLoadingDialog();
        Activity topActivity = ActivityManager.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return ;
        }
        topActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Context context = ActivityManager.getCurContext();
                        // The cancel button is turned on explicitly, and the confirm listener is
                        // passed through even when it is null.
                        new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText(title).setContentText(content).setCancelText(context.getString(R.string.cancel)).setConfirmText(context.getString(R.string.confirm)).showCancelButton(true)
                                .setConfirmClickListener(confirlListener)
                                .show();
                    }
                }
        );
    }

}
