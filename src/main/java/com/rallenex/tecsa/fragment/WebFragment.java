/*
 * Hosts a web page in AgentWeb, passes the stored session token to it as a cookie, exposes a
 * WebJsBridge to page scripts, and uploads an image whose result is handed to a named page
 * function. initView reads the arguments, syncs cookies for the target URL, then builds AgentWeb
 * and registers the bridge, so the URL and flags must be known before the bridge is made.
 * pickImage records the callback name, and onActivityResult with code 10001 passes the chosen file
 * through uploadImage and uploadBitmap, which finally calls that function with the result.
 */
package com.rallenex.tecsa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rallenex.tecsa.net.ImageUploader;
import com.rallenex.tecsa.net.UploadCallback;
import com.rallenex.tecsa.utils.ImagePicker;
import com.rallenex.tecsa.utils.Logger;
import com.rallenex.tecsa.utils.SpUtils;
import com.rallenex.tecsa.R;
import com.rallenex.tecsa.base.BaseFragment;
import com.rallenex.tecsa.web.WebJsBridge;
import com.rallenex.tecsa.widget.dialog.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import id.zelory.compressor.Compressor;

public class WebFragment extends BaseFragment {

    private FrameLayout rootLayout;
    private AgentWeb agentWeb;
    /**
     * Kept only when no arguments bundle is supplied.
     */
    private String webUrl = "www.baidu.com";
    private LoadingDialog loadingDialog;
    private boolean needShowOrderDialog;
    private boolean isRegister;
    private boolean isPerfectInfo;
    private boolean isFromSearchOrder;
    private boolean showDialogLoad;

    @Override
    public void initView() {
        rootLayout = findView(R.id.layout_rootView);
        // This fragment's own dialog, separate from the activity's, shown while an image uploads.
        loadingDialog = new LoadingDialog(activity);
        // Arguments must be read first because go(webUrl) and the bridge flags depend on them.
        initArguments();
        initAgentWeb();

    }


    private void initAgentWeb() {
        // AgentWeb adds its WebView to rootLayout and starts loading webUrl immediately; a
        // main-frame error shows layout_empty instead of the default page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setMainFrameErrorView(R.layout.layout_empty,-1)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(webUrl);

        // The bridge receives the boolean flags by value at construction, so later changes to
        // these fields do not reach it.
        initJsBridge();

    }

    private void initJsBridge() {
        WebJsBridge jsBridge = new WebJsBridge(this,isRegister,isPerfectInfo,isFromSearchOrder);
        // Page scripts reach the bridge under the name held in WebJsBridge.interfaceName.
        agentWeb.getJsInterfaceHolder().addJavaObject(WebJsBridge.interfaceName, jsBridge);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("", url);
            // tel links are never loaded in the WebView; everything after the first colon becomes
            // the number. Example: tel:12345 gives 12345, shown in a confirm dialog whose OK
            // action opens the dialer with that number.
            if (url.startsWith("tel")) {
                String phone = url.substring(url.indexOf(":") + 1, url.length());
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("拨打电话")
                        .setMessage("确定要拨打" + phone + "?")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();


                // Returning true tells the WebView the URL was handled here, so it does not try to
                // load it.
                return true;

            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };


    private void initArguments() {
        // Missing boolean keys fall back to false; getString returns null when web_url is absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            webUrl = arguments.getString("web_url");
            isRegister=arguments.getBoolean("isRegister",false);
            showDialogLoad=arguments.getBoolean("showDialogLoad",false);
            needShowOrderDialog = arguments.getBoolean("needShowOrderDialog", false);
            isPerfectInfo = arguments.getBoolean("perfectInfo", false);
            isFromSearchOrder = arguments.getBoolean("isFromSearchOrder", false);

        }
        // Runs even without arguments, against the default webUrl.
        syncCookies();
    }

    private void syncCookies() {
        // The token is sent as a SESSION cookie for webUrl; request code 101 reruns this so a
        // refreshed token reaches the page.
        String cookies = "SESSION=" + SpUtils.getDefault().getString("token");
        CookieSyncManager.createInstance(activity).startSync();
        AgentWebConfig.syncCookie(webUrl, cookies);
    }


    @Override
    public void onPause() {
        // Forwards the fragment lifecycle to AgentWeb so the WebView pauses and resumes along with
        // the fragment.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void loadData() {

    }

    /**
     * Page function that receives the upload result; pickImage overwrites it, so a second pick
     * before an upload finishes sends the earlier result to the newer name.
     */
    private String callbackName;
    // 图片选择
    public void pickImage(String callbackName, boolean crop) {
        this.callbackName = callbackName;
        // crop passes 8.0F and 10.0F to pickCropped as given; onActivityResult treats request code
        // 10001 as the pick result.
        if (crop) {
            ImagePicker.pickCropped(activity, 8.0F, 10.0F);
        } else {
            ImagePicker.pickImage(activity);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    ArrayList<BaseMedia> medias = com.bilibili.boxing.O000000o_2.O000000o(data);
                    // An empty selection stops here before any dialog is shown; only the first
                    // media item is uploaded, using the path string it returns.
                    if (medias == null || medias.size() == 0) return;
                    String path = medias.get(0).O00000o0();
                    uploadImage(new File(path));
                    break;

                case 101:
                    // refresh the session cookie
                    syncCookies();
                    break;
            }
        }
    }

    private void uploadImage(File file) {
        // The Handler is bound to the calling thread's looper, so compression runs after
        // onActivityResult has returned.
        new Handler().post(()->{
            try {
                // Compressor writes a reduced copy, and the copy's path is uploaded instead of the
                // original file.
                String imgPath=new Compressor(context).compressToFile(file).getPath();
                uploadBitmap(imgPath);
            } catch (IOException e) {
                // A compression failure ends the flow with a toast, and the page function is never
                // called.
                loadingDialog.dismiss();
                Logger.showToast("图片上传失败,请重试");
                e.printStackTrace();
            }
        });

    }
    private void uploadBitmap(String path) {
        // The dialog stays up until the uploader calls one of the two callbacks.
        loadingDialog.show("上传图片中...");
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        File file = new File(path);
        String base64 = ImagePicker.bitmapToBase64(bitmap);
        // Sends the file name together with a data URI whose base64 body comes from the decoded
        // bitmap.
        ImageUploader.getInstance(context).upload(file.getName(), "data:image/jpg;base64," + base64, new UploadCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                // The result is passed as a single-quoted string argument, e.g. callbackName cb
                // and result abc produce cb('abc').
                agentWeb.getWebCreator().getWebView().evaluateJavascript(callbackName + "('" + result + "')", null);
            }

            @Override
            public void onError(Throwable error) {
                loadingDialog.dismiss();
                // On error only a toast is shown; the page function is not invoked.
                Logger.showToast("图片上传失败,请重试");
            }
        });
    }


}
