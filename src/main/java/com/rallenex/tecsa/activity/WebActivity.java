/*
 * Hosts a web page in AgentWeb. start packs the URL and flags into an intent; onCreate reads them
 * in parseIntent, sets an encoded account-and-token cookie for that URL, may show a loading
 * dialog, then loads the page and registers WebJsBridge under its interface name. pickImage stores
 * the name of a JavaScript function before opening a picker; the picked image returns through
 * onActivityResult, is compressed and sent by ImageUploader, and the upload result is passed to
 * that function. tel links become a confirm-then-dial dialog, SSL errors cancel the load, and
 * AgentWeb's lifecycle follows the activity's.
 */
package com.rallenex.tecsa.activity;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rallenex.tecsa.R;
import com.rallenex.tecsa.base.BaseActivity;
import com.rallenex.tecsa.net.ImageUploader;
import com.rallenex.tecsa.net.UploadCallback;
import com.rallenex.tecsa.utils.ImagePicker;
import com.rallenex.tecsa.utils.Logger;
import com.rallenex.tecsa.utils.SpUtils;
import com.rallenex.tecsa.web.WebJsBridge;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class WebActivity extends BaseActivity {
    /**
     * parseIntent replaces this with the web_url extra whenever an intent exists; a missing extra
     * makes url null.
     */
    private String url = "www.baidu.com";
    private AgentWeb agentWeb;
    private FrameLayout layoutRoot;
    private boolean showDialogLoad;
    private boolean needShowOrderDialog;          //是否需要显示完善订单dialog
    private boolean perfectInfo;
    private boolean isFromSearchOrder;          //是否从搜索订单页面过来
    private boolean isRegister;
    /**
     * Set by pickImage and read in uploadImage's success callback, so only the most recent pick's
     * function name is kept.
     */
    private String callbackName;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("", url);
            // The number is everything after the first colon, so tel:12345 gives 12345; the dialer
            // opens only after the user confirms.
            if (url.startsWith("tel")) {
                String phoneNum = url.substring(url.indexOf(":") + 1, url.length());
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("拨打电话")
                        .setMessage("确定要拨打" + phoneNum + "?")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        })
                        .create(R.style.QMUI_Dialog).show();
                // Returning true keeps the WebView from loading the tel URL itself.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, whether or not showDialogLoad showed the dialog.
            loadingDialog.dismiss();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * These extras are the keys parseIntent reads; needShowOrderDialog, perfectInfo and
     * isFromSearchOrder are not set here, so they read as false when started this way.
     */
    public static void start(Context context, String url, boolean isRegister,
                             boolean showDialogLoad) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("isRegister", isRegister);
        intent.putExtra("showDialogLoad", showDialogLoad);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        adjustStatusBar();
        layoutRoot = findViewById(R.id.layout_rootView);
        // parseIntent must run before initAgentWeb, so url, the flags and the cookie are in place
        // when the page loads and the bridge is built.
        parseIntent();
        initAgentWeb();
    }

    private void initAgentWeb() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(layoutRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.layout_empty, -1)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);
        initWebSettings();
    }

    private void initWebSettings() {
        // The bridge gets the flag values read from the intent, so it keeps those values for the
        // life of this activity.
        WebJsBridge webJsBridge = new WebJsBridge(this, isRegister,
                perfectInfo, isFromSearchOrder);
        agentWeb.getJsInterfaceHolder().addJavaObject(WebJsBridge.interfaceName,
                webJsBridge);
        agentWeb.getWebCreator().getWebView().getSettings()
                .setJavaScriptEnabled(true);
        agentWeb.getWebCreator().getWebView().getSettings()
                .setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends each load to the network, and onDestroy also clears AgentWeb's disk
        // cache.
        agentWeb.getWebCreator().getWebView().getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("web_url");
            isRegister = intent.getBooleanExtra("isRegister", false);
            showDialogLoad = intent.getBooleanExtra("showDialogLoad", false);
            needShowOrderDialog = intent.getBooleanExtra("needShowOrderDialog", false);
            perfectInfo = intent.getBooleanExtra("perfectInfo", false);
            isFromSearchOrder = intent.getBooleanExtra("isFromSearchOrder", false);
        }
        syncCookie();

        if (showDialogLoad) {
            loadingDialog.show("正在加载...");
        }
    }

    private void syncCookie() {
        String token = SpUtils.getDefault().getString("token");
        String userAccount = SpUtils.getDefault().getString("user_account");

        // The cookie value is web_secret_param= followed by the Base64 of a JSON object holding
        // the account as param1 and the token as param2.
        JSONObject json = new JSONObject();
        json.put("param1",userAccount);
        json.put("param2", token);
        String text = json.toJSONString().trim();

        byte[] encoded =
                Base64.encode(text.getBytes(), Base64.NO_WRAP | Base64.DEFAULT);
        String cookieValue = "web_secret_param=" + new String(encoded);

        CookieSyncManager.createInstance(this).startSync();
        // The cookie is tied to the current url, so it must be set after url is read; request code
        // 101 in onActivityResult calls this again to refresh it.
        AgentWebConfig.syncCookie(url, cookieValue);
    }

    public void pressBack() {
        // sendKeyDownUpSync may not be called on the main thread, so the back key is sent from a
        // new thread; onKeyDown then gives it to AgentWeb first.
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void pickImage(String callbackName, boolean crop) {
        // Stored before the picker opens so the upload callback, which runs after the activity
        // result, knows which page function to call.
        this.callbackName = callbackName;
        if (crop) {
            ImagePicker.pickCropped(this, 8, 10);
        } else {
            ImagePicker.pickImage(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, so back moves through the web history while there is one;
        // only keys it does not handle reach the default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and request codes other than 10001 and 101, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    ArrayList<BaseMedia> medias = com.bilibili.boxing.O000000o_2.O000000o(data);
                    // Only the first selected item is uploaded; a null or empty selection returns
                    // without showing any dialog.
                    if (medias == null || medias.size() == 0) return;
                    String path = medias.get(0).O00000o0();
                    File file = new File(path);
                    compressAndUpload(file);
                    break;
                case 101:   //重新同步cookie
                    syncCookie();
                    break;
            }
        }
    }

    private void compressAndUpload(File file) {
        // The compression is posted to a Handler on the current thread, so it runs after
        // onActivityResult has returned, not inside it.
        new Handler().post(() -> {
            try {
                uploadImage(new Compressor(context).compressToFile(file).getPath());
            } catch (IOException e) {
                loadingDialog.dismiss();
                Logger.showToast("图片上传失败,请重试");
                e.printStackTrace();
            }
        });
    }

    private void uploadImage(String imagePath) {
        loadingDialog.show("上传图片中...");
        final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        final File file = new File(imagePath);
        // The image is sent as a data URL, the base64 text prefixed with data:image/jpg;base64,
        // together with the file's name.
        String base64 = ImagePicker.bitmapToBase64(bitmap);
        ImageUploader.getInstance(context).upload(file.getName(),
                "data:image/jpg;base64," + base64, new UploadCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        // The result is placed between single quotes in a call such as
                        // cb('result'), so the page function gets it as one string argument.
                        agentWeb.getWebCreator().getWebView().evaluateJavascript(callbackName + "('" + result + "')", null);
                    }

                    @Override
                    public void onError(Throwable error) {
                        loadingDialog.dismiss();
                        Logger.showToast("图片上传失败,请重试");
                    }
                });
    }

    @Override
    protected void onPause() {
        // AgentWeb is paused before the framework's onPause and resumed before the framework's
        // onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
        // The disk cache is cleared each time an instance is destroyed, so cached content does not
        // carry over to the next start.
        AgentWebConfig.clearDiskCache(context);
    }
}
