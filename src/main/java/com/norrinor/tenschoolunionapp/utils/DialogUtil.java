/*
 * Shows the app's standard dialogs. Two AlertDialogs ask the user to log in or authenticate and,
 * on confirm, start LoginActivity or AuthenticateActivity with an origin extra telling the screen
 * which prompt sent the user. The rest wrap SweetAlertDialog for loading, error, success and
 * warning messages, some with caller-supplied button listeners.
 */
package com.norrinor.tenschoolunionapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.norrinor.tenschoolunionapp.ui.AuthenticateActivity;
import com.norrinor.tenschoolunionapp.ui.LoginActivity;

public class DialogUtil {
    private int marginLeftRight;//px

    /**
     * 50dp converted to pixels at the device density, through DpPxUtil.
     */
    public static int getMarginLeftRight(Context context){
        return DpPxUtil.Dp2Px(context,50);
    }

    /**
     * Each call to the matching method replaces these with the dialog it just showed.
     */
    public static AlertDialog loginDialog;
    public static AlertDialog authenDialog;
    public static final int FROM_NEED_LOGIN = 1;
    public static final int FROM_NEED_AUTHEN = 2;

    public static void needLoginDialog(final Context context) {
        // The cancel listener is empty; pressing the button only closes the dialog.
        loginDialog = new AlertDialog.Builder(context).setTitle("登录").setMessage("您尚未登录，是否登录？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // Lets LoginActivity tell that it was opened from this prompt.
                        intent.putExtra("origin", FROM_NEED_LOGIN);
                        context.startActivity(intent);
                    }
                }).show();
    }
    public static void needAuthenDialog(final Context context) {
        authenDialog = new AlertDialog.Builder(context).setTitle("认证").setMessage("您尚未认证，是否认证？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setPositiveButton("认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(context, AuthenticateActivity.class);
                        // Lets AuthenticateActivity tell that it was opened from this prompt.
                        intent.putExtra("origin", FROM_NEED_AUTHEN);
                        context.startActivity(intent);
                    }
                }).show();
    }

    public static SweetAlertDialog showLoadingDialog(Context context){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.PROGRESS_TYPE);
        // Not cancelable, so the caller must keep the returned dialog and dismiss it when loading
        // ends.
        sweetAlertDialog.setTitleText("拼命加载中...").setCancelable(false);
        sweetAlertDialog.show();
        return sweetAlertDialog;
    }

    public static void showRequestFailDialog(Context context,String title,String detail){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(detail).show();
    }

    public static void showRequestSuccessDialog(Context context,String title,String detail){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
        // The title is set only when CheckValidityUtil finds it non-empty; otherwise only the
        // detail text is shown.
        if(!CheckValidityUtil.isEmpty(title)) {
            sweetAlertDialog.setTitleText(title);
        }
        sweetAlertDialog.setContentText(detail).show();
    }

    /**
     * 设置提示窗口
     * @param title 提示标题
     * @param info  提示内容
     */
    public static void showWarningDialog(Context context,String title, String info)
    {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title)
                .setContentText(info).show();
    }

    /**
     * Uses the warning style; both listeners come from the caller, so the caller decides what
     * confirm and cancel do.
     */
    public static void showInfoDialogWith2Btn(Context context,String title, String info, SweetAlertDialog.OnSweetClickListener confirmListener, SweetAlertDialog.OnSweetClickListener cancelListener)
    {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title)
                .setContentText(info);

        // The cancel button stays hidden unless enabled here.
        sweetAlertDialog.showCancelButton(true);
        sweetAlertDialog
                .setConfirmText("确定")
                .setConfirmClickListener(confirmListener)
                .setCancelText("取消")
                .setCancelClickListener(cancelListener)
                .show();
    }

    public static void showInfoDialogWith1Btn(Context context,String title, String info, SweetAlertDialog.OnSweetClickListener confirmListener)
    {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title)
                .setContentText(info);
        // Hides the cancel button so confirm is the only button.
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog
                .setConfirmText("确定")
                .setConfirmClickListener(confirmListener)
                .show();
    }
}
