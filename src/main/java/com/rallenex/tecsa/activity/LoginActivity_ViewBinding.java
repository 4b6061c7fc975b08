/*
 * Connects LoginActivity's annotated fields to views found in source and sends clicks on the go
 * button to its OnClick method through a debouncing listener. Every lookup is required, so a
 * layout missing one of these ids fails in the constructor. unbind clears the fields and the
 * listener once; a second call throws because target is already null.
 */
package com.rallenex.tecsa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallenex.tecsa.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButton;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btn_go, "field 'login_btn_go' and method 'OnClick'");
    target.login_btn_go = Utils.castView(view, R.id.login_btn_go, "field 'login_btn_go'", Button.class);
    // The button is kept here so unbind can remove its click listener after the target's fields
    // have been nulled.
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.login_et_accout = Utils.findRequiredViewAsType(source, R.id.login_et_accout, "field 'login_et_accout'", EditText.class);
    target.login_et_password = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'login_et_password'", EditText.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_btn_go = null;
    target.login_et_accout = null;
    target.login_et_password = null;
    target.root = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
