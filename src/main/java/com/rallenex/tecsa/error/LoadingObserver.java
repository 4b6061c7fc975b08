/*
 * Base callback that obtains a dialog from ProgressDialogHelper.ensureDialog at construction. It
 * dismisses the dialog on completion or on error, and on error also shows the error's display
 * message through ToastUtil. onNext and onSubscribe are empty here.
 */
package com.rallenex.tecsa.error;

import O00000Oo.O000000o.O00000Oo.O00000Oo_2;

import android.app.Dialog;
import android.content.Context;

import com.rallenex.tecsa.utils.ProgressDialogHelper;
import com.rallenex.tecsa.utils.ToastUtil;

/**
 * 常用的obsrver
 */
public abstract class LoadingObserver<T> extends ErrorHandlingObserver<T> {
    private Dialog loadingDialog;
    private boolean showLoading = true;
    private Context context;

    public LoadingObserver(Context context) {
        // loadingDialog has no initializer, so ensureDialog receives null and the field takes
        // whatever it returns.
        this.loadingDialog = ProgressDialogHelper.ensureDialog(loadingDialog, context);
        this.context = context;

    }

    @Override
    protected void handleError(ApiException apiException) {

        loadingDialog.dismiss();
        ToastUtil.show(context,apiException.getDisplayMessage());
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onSubscribe(O00000Oo_2 disposable) {

    }
    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }
}
