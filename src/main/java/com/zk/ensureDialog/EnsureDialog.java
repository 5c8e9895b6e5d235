/*
 * Shows a confirmation dialog with an optional title, a message and two buttons. Callers set the
 * text and listener through the chained initWith and setPositiveText methods before the dialog is
 * first shown, because onCreate reads those fields once when it inflates the layout and binds the
 * views. Each button click passes the dialog to the listener, if one is set, and then dismisses
 * it.
 */
package com.zk.ensureDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zk.frame.R;

public class EnsureDialog extends AppCompatDialog {
    /**
     * These view references stay null until onCreate has run.
     */
    TextView mTitleTV;
    TextView mMessageTV;
    TextView mPositiveBtn;
    TextView mNegativeBtn;
    private String title;
    private String message;
    private String positiveText;
    private ButtonClickListener listener;

    public EnsureDialog(Context context) {
        this(context, R.style.loading_dialog_style);
    }

    public EnsureDialog(Context context, int theme) {
        super(context, theme);
    }

    protected EnsureDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The title field is left as it was, so a title set by an earlier three-argument call still
     * shows.
     */
    public EnsureDialog initWith(String message, ButtonClickListener listener) {
        this.message = message;
        this.listener = listener;
        return this;
    }

    public EnsureDialog initWith(String title, String message, ButtonClickListener listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
        return this;
    }

    public EnsureDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ensure_dialog2);

        mTitleTV = (TextView) findViewById(R.id.title);
        mMessageTV = (TextView) findViewById(R.id.message);
        mPositiveBtn = (TextView) findViewById(R.id.positiveBtn);
        mNegativeBtn = (TextView) findViewById(R.id.negativeBtn);

        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // A null or empty title hides the title view with GONE, so it takes no space in the
        // layout.
        if (!TextUtils.isEmpty(title)) {
            mTitleTV.setVisibility(View.VISIBLE);
            mTitleTV.setText(title);
        } else {
            mTitleTV.setVisibility(View.GONE);
        }
        mMessageTV.setText(message);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive(EnsureDialog.this);
                }
                // Dismissal happens after the listener returns, and also when no listener was set.
                dismiss();
            }
        });

        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative(EnsureDialog.this);
                }
                dismiss();
            }
        });

        // When positiveText is null or empty, the button keeps the text from the layout.
        if (!TextUtils.isEmpty(positiveText)) {
            mPositiveBtn.setText(positiveText);
        }

    }

    public interface ButtonClickListener {
        void onPositive(EnsureDialog dialog);

        void onNegative(EnsureDialog dialog);
    }
}
