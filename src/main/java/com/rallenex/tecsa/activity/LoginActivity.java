/*
 * Login screen that prefills the account, password and background image from the "tecsa"
 * preferences written by an earlier successful login. Tapping the go button checks that both
 * fields are filled, then sends user and pss through HttpMethods. On success it saves the typed
 * credentials and the returned background URL to the same preferences, opens WebActivity on the
 * returned index page and finishes. restoreLogin and the success handler share the keys account,
 * password and bg, so renaming a key on one side breaks the prefill.
 */
package com.rallenex.tecsa.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.O00000oo.O000000o.O00000o0_2;
import com.bumptech.glide.O00000oo.O00000Oo.O0000Oo0;
import com.bumptech.glide.load.resource.O000000o.O00000Oo_2;
import com.rallenex.tecsa.R;
import com.rallenex.tecsa.base.BaseActivity;
import com.rallenex.tecsa.bean.LoginBgBean;
import com.rallenex.tecsa.error.LoadingObserver;
import com.rallenex.tecsa.http.HttpMethods;
import com.rallenex.tecsa.http.RequestParams;

public class LoginActivity extends BaseActivity
{
    @BindView(R.id.login_btn_go)
    Button login_btn_go;
    @BindView(R.id.login_et_accout)
    EditText login_et_accout;
    @BindView(R.id.login_et_password)
    EditText login_et_password;
    @BindView(R.id.root)
    View root;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and come before restoreLogin, because restoreLogin
        // writes into the bound EditText fields and may set the bound root's background; earlier,
        // those fields would still be null.
        ButterKnife.bind(this);
        restoreLogin();
    }
    
    private void restoreLogin() {
        SharedPreferences sp = getSharedPreferences("tecsa", MODE_PRIVATE);
        String account = sp.getString("account", "");
        String password = sp.getString("password", "");
        String bg = sp.getString("bg", "");
        
        // The form is filled only when both stored values are non-empty, so a half-saved pair
        // leaves both fields blank rather than showing just the account.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            login_et_accout.setText(account);
            login_et_password.setText(password);
        }
        
        // An empty bg means no login has stored a URL yet, so the layout's own background stays.
        if (!TextUtils.isEmpty(bg)) {
            Glide.O000000o(this)
                 .O000000o(bg)
                 .O000000o(backgroundTarget);
        }
    }
    
    /**
     * root is read when the resource callback runs, not when this target is built, so the field
     * can be created before ButterKnife binds root.
     */
    O0000Oo0<O00000Oo_2> backgroundTarget = new O0000Oo0<O00000Oo_2>() {
        @Override
        public void O000000o(Exception e, Drawable errorDrawable) {
            super.O000000o(e, errorDrawable);
        }
    
        @Override
        public void O000000o(O00000Oo_2 resource, O00000o0_2<? super O00000Oo_2> glideAnimation) {
            root.setBackground(resource);
        }
    
    };
    
    /**
     * 登录
     * @param user
     * @param password
     */
    private void login(String user, String password) {
        RequestParams params = new RequestParams();
        params.params.put("user", user);
        params.params.put("pss", password);
        params.wrapBody();
        HttpMethods.getInstance()
                   .login(params.toRequestBody())
                   .O000000o(new LoadingObserver(this) {
                       @Override
                       public void onNext(Object o)
                       {
                           // The response arrives as Object and is cast here; any other response
                           // type would throw ClassCastException.
                           onLoginSuccess((LoginBgBean) o);
                       }
                       public void onLoginSuccess(LoginBgBean bean) {
                           super.onNext(bean);
                           SharedPreferences sp = getSharedPreferences("tecsa", MODE_PRIVATE);
                           SharedPreferences.Editor editor = sp.edit();
                           // The saved account and password are read from the fields when the
                           // response arrives, not taken from the login arguments, so edits made
                           // while the request was pending are what get stored.
                           editor.putString("account", login_et_accout.getText().toString());
                           editor.putString("password", login_et_password.getText().toString());
                           editor.putString("bg", bean.getBackimg());
                           // commit writes synchronously, so the values are stored before finish()
                           // ends this activity.
                           editor.commit();
                           // isRegister is false and showDialogLoad is true, so WebActivity shows
                           // its loading dialog until its first page finishes.
                           WebActivity.start(LoginActivity.this,
                                            bean.getIndex(),
                                            false,true);
                           finish();
                       }
                   });
    }
    
    @OnClick(R.id.login_btn_go)
    public void OnClick(View view) {
        if (view.getId() == R.id.login_btn_go) {
            // The account is checked before the password, so only the first empty field gets a
            // message and focus, and no request is sent until both are filled.
            if (TextUtils.isEmpty(login_et_accout.getText())) {
                com.O000000o.O000000o.O0000O0o.O000000o("请输入账号");
                login_et_accout.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(login_et_password.getText())) {
                com.O000000o.O000000o.O0000O0o.O000000o("请输入密码");
                login_et_password.requestFocus();
                return;
            }
    
            login(login_et_accout.getText().toString(),login_et_password.getText().toString());
        }
    }
}
