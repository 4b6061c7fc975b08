/*
 * Shows text through one shared Toast from any thread: each call starts a thread that posts to the
 * main looper, where the existing toast is updated or a new one is created.
 */
package com.rallenex.tecsa.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    //    公用toast对象
    private static Toast toast;
    // 获取handler对象
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    // 使用对象锁
    private static Object lock = new Object();

    public static void show(final Context context, final String text) {
        showWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(final Context context, final String text, final int duration) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The lock keeps the create-or-update step atomic; reusing the toast
                        // replaces the message on screen instead of queuing a new one, and the
                        // first call's context stays in use.
                        synchronized (lock) {
                            if (toast != null) {
                                toast.setText(text);
                                toast.setDuration(duration);
                            } else {
                                toast = Toast.makeText(context, text, duration);
                            }
                            toast.show();
                        }
                    }
                });
            }
        }).start();
    }

}
