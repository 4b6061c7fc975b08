/*
 * Application subclass that sets up the process. It installs MultiDex in attachBaseContext. In
 * onCreate it publishes itself through the static instance field, then starts Bugly crash
 * reporting, the HTTP client, Logger, the boxing presenter and loader, the EmptyLayoutConfig
 * layouts and DisplayHelper. Last, it sets Constants.serverUrl. The private debug flag starts
 * false and is never reassigned here; it drives Bugly's and Logger's debug mode and the base URL
 * branch. The class also keeps a list of activities through addActivity and removeActivity.
 */
package com.rallenex.tecsa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.O000000o.O000000o.O0000O0o;
import com.tencent.bugly.crashreport.CrashReport;
import com.rallenex.tecsa.net.HttpClientInit;
import com.rallenex.tecsa.utils.Constants;
import com.rallenex.tecsa.utils.DisplayHelper;
import com.rallenex.tecsa.utils.Logger;
import com.rallenex.tecsa.media.GlideImageLoader;
import com.rallenex.tecsa.media.UCropPresenter;
import com.rallenex.tecsa.web.style.DefaultStyle;
import com.rallenex.tecsa.widget.emptylayout.EmptyLayoutConfig;
import com.zzhoujay.richtext.O00000Oo_2;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private boolean debug = false;
    public static List<Object> globalObjects = new ArrayList<>();
    public static boolean devMode = false;

    /**
     * Assigned in onCreate, so it stays null until onCreate has run; Logger.init receives it,
     * which is why initLibraries is called after the assignment.
     */
    public static App instance;

    /**
     * Set by the constructor, so it is non-null as soon as the Application object exists, before
     * attachBaseContext and onCreate; volatile so the unlocked read in getInstance sees the write.
     */
    private static volatile App sInstance;

    public App() {
        sInstance = this;
    }

    /**
     * 获取实例
     */
    public static App getInstance() {
        // The outer check skips the lock once sInstance is set; the inner check stops two threads
        // that both saw null from each building an App.
        if (sInstance == null) {
            synchronized (App.class) {
                if (sInstance == null) {
                    sInstance = new App();
                    sInstance.onCreate();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Order matters: instance is assigned before initLibraries, which passes it to
        // Logger.init, and configBaseUrl runs after every library has been initialized.
        initLibraries();
        configBaseUrl();
    }

    private void initLibraries() {
        //腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", debug);
        // O0000O0o.O000000o is called twice, first with the application and then with a
        // DefaultStyle.
        O0000O0o.O000000o(this);
        O0000O0o.O000000o(new DefaultStyle());
        HttpClientInit.init(this);
        O00000Oo_2.O000000o(this);
        //初始化日志输出
        Logger.init(instance, debug);
        //处理线程优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        //Boxing
        com.bilibili.boxing.O00000o0_2.O000000o().O000000o(new UCropPresenter());
        com.bilibili.boxing.O00000Oo_2.O000000o().O000000o(new GlideImageLoader());

        // Static fields, so these layout ids are shared by every reader of EmptyLayoutConfig for
        // the rest of the process.
        EmptyLayoutConfig.retryLayoutId = R.layout.base_retry;
        EmptyLayoutConfig.emptyLayoutId = R.layout.base_empty;
        EmptyLayoutConfig.loadingLayoutId = R.layout.base_loading;


        //获取屏幕参数
        DisplayHelper.getInstance().init(this );
        // DisplayHelper is initialized on the line above, before these getters are read; the
        // values are logged at error level under the tag "device ===".
        Log.e("device ===","init: "+DisplayHelper.getInstance().getDensity());
        Log.e("device ===","init: "+DisplayHelper.getInstance().getScreenWidth());
        Log.e("device ===","init: "+DisplayHelper.getInstance().getScreenHeight());
    }


    private void configBaseUrl() {
        // With debug false as declared, the else branch runs; both branches assign the same
        // address.
        if (debug) {
            Constants.serverUrl = "http://dev.sample.example";
        } else {
            Constants.serverUrl = "http://dev.sample.example";
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded when initLibraries runs.
        MultiDex.install(this);
    }

    /**
     * addActivity does not check for duplicates or null; removeActivity ignores null and removes
     * only the first matching entry.
     */
    private List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }

    }
}
