/*
 * Shows a modal spinner dialog through static show methods, which return the dialog so the caller
 * can dismiss it.
 */
package com.zk.loadingDialog1;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zk.frame.R;

/**
 * Modal loading indicator: a spinner with an optional message; a tap outside does not
 * close it, back does.
 */
public class LoadingDialog1 extends Dialog {

    public LoadingDialog1(Context context) {
        super(context, R.style.loading_dialog_style);
        setContentView(R.layout.dialog_loading1);
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog1 show(Context context) {
        return show(context, null);
    }

    public static LoadingDialog1 show(Context context, String msg) {
        LoadingDialog1 dialog = new LoadingDialog1(context);
        TextView msgTV = dialog.findViewById(R.id.msgTV);
        // A null or empty msg hides the text view, so only the spinner shows.
        msgTV.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        msgTV.setText(msg);
        // The message is set before show, so the dialog appears complete.
        dialog.show();
        return dialog;
    }
}
