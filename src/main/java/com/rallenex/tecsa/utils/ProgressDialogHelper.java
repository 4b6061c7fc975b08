/*
 * Returns the given dialog, or creates an indeterminate progress dialog with a custom layout and a
 * transparent background; callers keep the result to reuse it next time.
 */
package com.rallenex.tecsa.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.rallenex.tecsa.R;

public class ProgressDialogHelper {

    public static Dialog ensureDialog(Dialog dialog, Context context) {
        if (dialog == null) {
            dialog = ProgressDialog.show(context, null, null, true);
            dialog.setContentView(R.layout.dialog_quest_warm);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
        }
        return dialog;
    }


}
