/*
 * Covers the web screens. startWeb builds a WebActivity, or a subclass, from the intent
 * WebActivity.start makes. The tests check the WebView settings, the cookie, the JS bridge named
 * "phone", the loading and error views, back handling, tel: links, and MainActivity hosting
 * WebFragment.
 */
package com.rallenex.tecsa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rallenex.tecsa.R;
import com.rallenex.tecsa.fragment.WebFragment;
import com.rallenex.tecsa.web.WebJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    static final String URL = "http://dev.sample.example/index.html";

    /**
     * A plain opener calls WebActivity.start, so the intent carries exactly what start puts in.
     * The intent is then retargeted to type, letting subclasses reuse it, and isFromSearchOrder is
     * added.
     */
    static <T extends WebActivity> T startWeb(Class<T> type, boolean showDialogLoad, boolean canGoBack) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(opener, URL, false, showDialogLoad);
        Intent intent = shadowOf(opener).getNextStartedActivity().setClass(opener, type)
                .putExtra("isFromSearchOrder", canGoBack);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static WebView webViewIn(View screen) {
        // The WebView is expected to be the first child of layout_rootView, both in the activities
        // and in the fragment's view.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.layout_rootView)).getChildAt(0);
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches by containment and ignores case, so "确定" would also match
     * "确定要拨打10086?". The loop keeps only an exact match and fails the test if there is none.
     */
    private static View viewWithText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    /**
     * Sends both halves of a back key press, down then up, as a real key would.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webActivityLoadsThePageWithItsCookieBridgeAndDialog() {
        WebActivity activity = startWeb(WebActivity.class, true, false);
        WebView webView = webViewIn(activity.getWindow().getDecorView());
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(URL, shadow.getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(shadow.getJavascriptInterface("phone") instanceof WebJsBridge);
        String cookie = CookieManager.getInstance().getCookie(URL);
        // The cookie value after web_secret_param= is Base64 text of a JSON object, and its param1
        // and param2 fields are checked.
        String secret = cookie.substring(cookie.indexOf("web_secret_param=") + "web_secret_param=".length());
        JSONObject json = JSON.parseObject(new String(Base64.decode(secret, Base64.DEFAULT)));
        assertEquals("", json.getString("param1"));
        assertEquals("", json.getString("param2"));
        // The StatusBarView placeholder must be exactly as tall as the status bar.
        assertEquals(QMUIStatusBarHelper.getStatusbarHeight(activity),
                activity.findViewById(R.id.StatusBarView).getLayoutParams().height);

        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        viewWithText(loading, "正在加载...");
        WebViewClient client = shadow.getWebViewClient();
        // Calling the client by hand stands for the page finishing, and it must dismiss the
        // loading dialog.
        client.onPageFinished(webView, URL);
        assertFalse(loading.isShowing());

        boolean[] cancelled = {false};
        // A stub handler records cancel; on an SSL error the client must cancel rather than
        // proceed.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "failed", URL);
        // The error view is found by its tag in the same parent as the WebView.
        View error = ((View) webView.getParent()).findViewWithTag("agentweb_error_view");
        assertEquals("页面加载失败", ((TextView) error).getText().toString());

        // While there is page history, back goes back in the page and leaves the screen open; once
        // there is none, back finishes the screen.
        shadow.setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void telLinkAsksBeforeDialing() {
        WebActivity activity = startWeb(WebActivity.class, false, false);
        WebView webView = webViewIn(activity.getWindow().getDecorView());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Ordinary http links return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://dev.sample.example/other.html"));

        // tel: links are taken over and first shown in a confirm dialog.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        viewWithText(dialog, "拨打电话");
        viewWithText(dialog, "确定要拨打10086?");
        viewWithText(dialog, "取消").performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second tel: link opens a fresh dialog. Confirming it starts ACTION_DIAL, which opens
        // the dialer with the number instead of calling.
        client.shouldOverrideUrlLoading(webView, "tel:10086");
        viewWithText(ShadowDialog.getLatestDialog(), "确定").performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /**
     * Counts pressBack calls instead of running them, so bridge calls can be checked without
     * finishing the screen.
     */
    public static class CountingWebActivity extends WebActivity {
        int backPresses;

        @Override
        public void pressBack() {
            backPresses++;
        }
    }

    @Test
    public void bridgeBackAndFinishRules() {
        CountingWebActivity plain = startWeb(CountingWebActivity.class, false, false);
        WebJsBridge bridge = (WebJsBridge) shadowOf(webViewIn(plain.getWindow().getDecorView())).getJavascriptInterface("phone");
        // With isFromSearchOrder false, backLastView(true) does nothing, while backLastView(false)
        // and the form without arguments both go back.
        bridge.backLastView(true);
        assertEquals(0, plain.backPresses);
        bridge.backLastView(false);
        bridge.backLastView();
        assertEquals(2, plain.backPresses);

        // With isFromSearchOrder true, backLastView(true) goes back as well.
        CountingWebActivity fromSearch = startWeb(CountingWebActivity.class, false, true);
        ((WebJsBridge) shadowOf(webViewIn(fromSearch.getWindow().getDecorView())).getJavascriptInterface("phone"))
                .backLastView(true);
        assertEquals(1, fromSearch.backPresses);

        // startNavi parses both texts as numbers, so text that is not a number throws
        // NumberFormatException out of the bridge.
        bridge.startNavi("30.5", "114.3");
        try {
            bridge.startNavi("north", "114.3");
            fail("startNavi parses its numbers");
        } catch (NumberFormatException expected) {
        }
        // showMainnTab with "0" finishes the screen.
        bridge.showMainnTab("0");
        assertTrue(plain.isFinishing());
    }

    @Test
    public void mainActivityHostsTheWebFragmentAndHandsResultsOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("web_url", URL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        WebView webView = webViewIn(fragment.getView());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("phone") instanceof WebJsBridge);
        // Starting MainActivity leaves a SESSION cookie for the page's address.
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("SESSION="));

        CookieManager.getInstance().removeAllCookies(null);
        // A RESULT_OK result for request 101 makes the screen set the SESSION cookie again after
        // all cookies were removed.
        activity.onActivityResult(101, Activity.RESULT_OK, null);
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("SESSION="));
    }
}
