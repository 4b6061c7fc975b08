// Stand-in for the toast library's toast helper under the names the app was built against.
package com.O000000o.O000000o;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/** Shows short toasts whose view is a styled TextView with id android.R.id.message. */
public final class O0000O0o {
    private static Context context;
    private static O000000o_2 style;

    private O0000O0o() { }

    /** Init: keeps the application context. */
    public static void O000000o(Application application) { context = application.getApplicationContext(); }

    /** Sets the style the toasts are drawn with. */
    public static void O000000o(O000000o_2 s) { style = s; }

    /** Shows the text; posts to the main thread when called off it. */
    public static void O000000o(CharSequence text) {
        if (context == null) throw new IllegalStateException("O0000O0o.O000000o(Application) must be called before showing a toast");
        if (Looper.myLooper() == Looper.getMainLooper()) show(text);
        else new Handler(Looper.getMainLooper()).post(() -> show(text));
    }

    private static void show(CharSequence text) {
        O000000o_2 s = style;
        float d = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setId(android.R.id.message);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(s.O00000oo());
        bg.setCornerRadius(s.O00000o() * d);
        tv.setBackground(bg);
        tv.setTextColor(s.O0000O0o());
        tv.setTextSize(s.O0000OOo());
        tv.setMaxLines(s.O0000Oo0());
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(px(s.O0000Oo(), d), px(s.O0000OoO(), d), px(s.O0000Ooo(), d), px(s.O0000o00(), d));
        if (Build.VERSION.SDK_INT >= 21) tv.setElevation(s.O00000oO() * d);
        tv.setText(text);
        Toast toast = new Toast(context);
        toast.setView(tv);
        toast.setText(text);
        toast.setGravity(s.O000000o(), px(s.O00000Oo(), d), px(s.O00000o0(), d));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private static int px(int dp, float density) { return Math.round(dp * density); }
}
