/*
 * Exercises the login screen against the stub server. A good login stores the account, password
 * and background address and opens the start page. Empty fields are refused before any request is
 * sent, and a refused login shows the server's text.
 */
package com.rallenex.tecsa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.rallenex.tecsa.Wait;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Builds a fresh resumed login screen, fills both fields and taps the button; the tests then
     * wait for any reply.
     */
    private LoginActivity loginWith(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.login_et_accout.setText(account);
        activity.login_et_password.setText(password);
        activity.login_btn_go.performClick();
        return activity;
    }

    @Test
    public void goodLoginSavesAccountAndOpensTheStartPage() throws Exception {
        LoginActivity activity = loginWith("demo", "demo123");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must already show right after the click, before any reply arrives.
        assertTrue(progress.isShowing());

        // The screen finishes once the reply is handled, which is the signal that the login went
        // through.
        Wait.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://dev.sample.example/index.html", next.getStringExtra("web_url"));
        assertFalse(progress.isShowing());
        SharedPreferences saved = activity.getSharedPreferences("tecsa", 0);
        assertEquals("demo", saved.getString("account", null));
        assertEquals("demo123", saved.getString("password", null));
        // The background image address is stored with the credentials in the "tecsa" preferences.
        assertEquals("http://dev.sample.example/bg.png", saved.getString("bg", null));

        // A second screen reads the saved values back into the fields and loads the saved
        // background into root later, hence the wait.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("demo", again.login_et_accout.getText().toString());
        assertEquals("demo123", again.login_et_password.getText().toString());
        Wait.until(() -> again.root.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnythingIsSent() {
        LoginActivity activity = loginWith("", "");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.login_et_accout.isFocused());

        activity.login_et_accout.setText("demo");
        // Idling lets the click debouncer accept the next tap; without it, the click below would
        // be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.login_btn_go.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.login_et_password.isFocused());
        // No dialog at all shows that neither attempt sent a request.
        assertNull(ShadowDialog.getLatestDialog());
        // lets ButterKnife's click debouncer enable clicks again for the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedLoginShowsTheServersErrorText() throws Exception {
        LoginActivity activity = loginWith("demo", "wrong");
        Dialog progress = ShadowDialog.getLatestDialog();
        Wait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        // A refused login closes the dialog but keeps the screen open for another try.
        assertFalse(activity.isFinishing());
    }
}
