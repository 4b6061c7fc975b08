/*
 * Object whose methods are exposed to page JavaScript; the static interfaceName holds "phone".
 * Each method checks whether the bridge was built around a WebActivity or a WebFragment and
 * forwards the call to that host. Only one host field is set, depending on the constructor used,
 * so the other stays null and its instanceof check fails. isLoggedIn, hasMainTab and canGoBack are
 * fixed at construction and choose which branch a call takes.
 */
package com.rallenex.tecsa.web;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.rallenex.tecsa.activity.WebActivity;
import com.rallenex.tecsa.fragment.WebFragment;

public class WebJsBridge {
    public static String interfaceName = "phone";
    private FragmentActivity activity;
    private Fragment fragment;
    /**
     * Captured once by the constructor; a later change in login state is not seen by an existing
     * bridge.
     */
    private boolean isLoggedIn, hasMainTab, canGoBack;


    public WebJsBridge(FragmentActivity activity, boolean isLoggedIn, boolean hasMainTab, boolean canGoBack) {
        this.activity = activity;
        this.isLoggedIn = isLoggedIn;
        this.hasMainTab = hasMainTab;
        this.canGoBack = canGoBack;
    }


    public WebJsBridge(Fragment fragment, boolean isLoggedIn, boolean hasMainTab, boolean canGoBack) {
        this.fragment = fragment;
        this.isLoggedIn = isLoggedIn;
        this.hasMainTab = hasMainTab;
        this.canGoBack = canGoBack;
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void imageChoose(String callbackName, boolean crop) {

        // With an activity host the name goes to WebActivity.pickImage; with a fragment host, to
        // WebFragment.pickImage.
        if (activity instanceof WebActivity) {
            ((WebActivity) activity).pickImage(callbackName, crop);
        }

        // A plain if rather than an else-if, so both checks always run, though at most one host
        // field is non-null.
        if (fragment instanceof WebFragment) {
            ((WebFragment) fragment).pickImage(callbackName, crop);
        }
    }


    @JavascriptInterface
    public void enterMainView(boolean needLogin) {
        if (activity instanceof WebActivity) {
            // Only a bridge built with isLoggedIn false, called with needLogin false, reaches the
            // hasMainTab choice.
            if (!isLoggedIn && !needLogin) {
                if (hasMainTab) {

                } else {


                }
            }
        }
    }

    @JavascriptInterface
    public void enterLoginView() {
        if (activity instanceof WebActivity) {

        }
    }

    @JavascriptInterface
    public void backLastView() {
        if (activity instanceof WebActivity) {
            ((WebActivity) activity).pressBack();
        }
    }

    @JavascriptInterface
    public void backLastView(boolean finish) {
        if (activity instanceof WebActivity) {
            // With finish true, pressBack runs only if canGoBack was true at construction; with
            // finish false, pressBack always runs for a WebActivity host.
            if (finish) {
                if (canGoBack) {
                    ((WebActivity) activity).pressBack();
                }
            } else {
                ((WebActivity) activity).pressBack();
            }

        }
    }

    @JavascriptInterface
    public void openMapActivity() {
        if (activity instanceof WebActivity) {

        }

        if (fragment instanceof WebFragment) {

        }
    }

    @JavascriptInterface
    public void startNavi(String latitude, String longitude) {
        // parseDouble throws NumberFormatException on non-numeric text and NullPointerException on
        // null. For example, "31.2" and "121.5" pass the check below, but a zero or negative value
        // such as "-0.1" skips it.
        double lat = Double.parseDouble(latitude);
        double lng = Double.parseDouble(longitude);
        if (lat > 0 && lng > 0) {
            if (activity instanceof WebActivity) {

            }

            if (fragment instanceof WebFragment) {

            }
        }
    }

    @JavascriptInterface
    public void showMainnTab(String pos) {
        if (activity instanceof WebActivity) {
            // A WebActivity host is finished whatever pos holds; a fragment host gets no action.
            activity.finish();
        }


    }
}
