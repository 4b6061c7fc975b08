// Stand-in for AgentWeb's AgentWeb under the names the app was built against.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Wraps a WebView added to a parent. On a main-frame load error the layout given to
 * setMainFrameErrorView is inflated as the parent's last child, tagged "agentweb_error_view",
 * and the WebView is hidden.
 */
public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK }

    private static final String ERROR_TAG = "agentweb_error_view";
    private final Builder b;
    private final WebView webView;
    private View errorView;
    private boolean destroyed;

    public static Builder with(Activity activity) { return new Builder(activity); }

    public static Builder with(Fragment fragment) { return new Builder(fragment.getActivity()); }

    private AgentWeb(Builder b) {
        this.b = b;
        webView = new WebView(b.activity);
        if (b.parent != null) b.parent.addView(webView, b.lp);
        webView.setWebViewClient(new Relay(b.client != null ? b.client : new WebViewClient()));
        if (b.chrome != null) webView.setWebChromeClient(b.chrome);
    }

    public AgentWeb ready() { return this; }

    public AgentWeb go(String url) { webView.loadUrl(url); return this; }

    public JsInterfaceHolder getJsInterfaceHolder() { return new JsInterfaceHolder(); }

    public WebCreator getWebCreator() { return new WebCreator(); }

    public WebLifeCycle getWebLifeCycle() { return new WebLifeCycle(); }

    /** Back key: goes back in the WebView history if it can and returns true. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !destroyed && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void showErrorView() {
        if (b.parent == null || b.errorLayout <= 0 || destroyed) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(b.parent.getContext()).inflate(b.errorLayout, b.parent, false);
            errorView.setTag(ERROR_TAG);
            b.parent.addView(errorView);
            View click = b.clickViewId == -1 ? null : errorView.findViewById(b.clickViewId);
            if (click != null) click.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.reload();
            });
        }
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object obj) {
            webView.addJavascriptInterface(obj, name);
            return this;
        }
    }

    public class WebCreator {
        public WebView getWebView() { return webView; }
    }

    public class WebLifeCycle {
        public void onPause() { webView.onPause(); }

        public void onResume() { webView.onResume(); }

        public void onDestroy() {
            if (destroyed) return;
            destroyed = true;
            if (b.parent != null) b.parent.removeView(webView);
            webView.destroy();
        }
    }

    /** Hands each call on to the app's client; shows the error view for main-frame errors. */
    private class Relay extends WebViewClient {
        private final WebViewClient c;

        Relay(WebViewClient c) { this.c = c; }

        @Override public boolean shouldOverrideUrlLoading(WebView v, String url) { return c.shouldOverrideUrlLoading(v, url); }

        @Override public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest r) { return c.shouldOverrideUrlLoading(v, r); }

        @Override public void onPageStarted(WebView v, String url, Bitmap icon) { c.onPageStarted(v, url, icon); }

        @Override public void onPageFinished(WebView v, String url) { c.onPageFinished(v, url); }

        @Override public void onReceivedSslError(WebView v, SslErrorHandler h, SslError e) { c.onReceivedSslError(v, h, e); }

        @Override public void onReceivedError(WebView v, int code, String desc, String url) {
            c.onReceivedError(v, code, desc, url);
            showErrorView();
        }

        @Override public void onReceivedError(WebView v, WebResourceRequest r, WebResourceError e) {
            c.onReceivedError(v, r, e);
            if (r.isForMainFrame()) showErrorView();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;
        private WebChromeClient chrome;
        private WebViewClient client;
        private int errorLayout, clickViewId = -1;

        Builder(Activity activity) { this.activity = activity; }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) { this.parent = parent; this.lp = lp; return this; }

        public Builder useDefaultIndicator() { return this; }

        public Builder setWebChromeClient(WebChromeClient c) { chrome = c; return this; }

        public Builder setWebViewClient(WebViewClient c) { client = c; return this; }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) { errorLayout = layoutRes; this.clickViewId = clickViewId; return this; }

        /** no effect here */
        public Builder setSecurityType(SecurityType t) { return this; }

        /** no effect here */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays w) { return this; }

        /** no effect here */
        public Builder interceptUnkownUrl() { return this; }

        public AgentWeb createAgentWeb() { return new AgentWeb(this); }
    }
}
