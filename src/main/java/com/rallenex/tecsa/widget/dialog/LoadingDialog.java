/*
 * Dialog the user cannot cancel, whose only content is a TextView padded by 48 pixels on each
 * side. show(String) replaces the text before showing, so one instance can serve different
 * messages.
 */
package com.rallenex.tecsa.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 加载中的对话框
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setPadding(48, 48, 48, 48);
        setContentView(messageView);
        setCancelable(false);
    }

    public void show(String message) {
        messageView.setText(message);
        show();
    }
}
