/*
 * Stand-in for SweetAlertDialog (com.ontbee.legacyforks.cn.pedant.SweetAlert, not served by any
 * registry): a plain Dialog with a title, a content text, a spinner for the progress type and a
 * confirm and an optional cancel button. A button with a listener calls it (the listener then
 * dismisses the dialog itself); a button without one dismisses the dialog. The type shows as the
 * title's colour.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView mTitle;
    private final TextView mContent;
    private final Button mConfirm;
    private final Button mCancel;
    private OnSweetClickListener mConfirmListener;
    private OnSweetClickListener mCancelListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        if (alertType == PROGRESS_TYPE) {
            // The spinner is a plain ProgressBar with no progress helper to colour or drive it,
            // unlike the library, whose progress type exposes one through getProgressHelper.
            root.addView(new ProgressBar(context));
        }
        mTitle = new TextView(context);
        mTitle.setTextSize(19);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(titleColor(alertType));
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);

        mContent = new TextView(context);
        mContent.setTextSize(15);
        mContent.setGravity(Gravity.CENTER);
        mContent.setTextColor(Color.parseColor("#616161"));
        mContent.setPadding(0, pad / 2, 0, pad / 2);
        mContent.setVisibility(View.GONE);
        root.addView(mContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        mCancel = new Button(context);
        mCancel.setText("取消");
        mCancel.setVisibility(View.GONE);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        mConfirm = new Button(context);
        mConfirm.setText("确定");
        mConfirm.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        // Both buttons close the dialog at once when they have no listener, whereas the library
        // dismisses it with an animation.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(mCancel);
        buttons.addView(mConfirm);
        root.addView(buttons);
        setContentView(root);
    }

    private static int titleColor(int alertType) {
        switch (alertType) {
            case ERROR_TYPE:
                return Color.parseColor("#D32F2F");
            case SUCCESS_TYPE:
                return Color.parseColor("#388E3C");
            case WARNING_TYPE:
                return Color.parseColor("#F57C00");
            default:
                return Color.parseColor("#212121");
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitle.setText(text);
        mTitle.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContent.setText(text);
        mContent.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        mCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirm.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancel.setText(text);
        mCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelListener = listener;
        return this;
    }
}
