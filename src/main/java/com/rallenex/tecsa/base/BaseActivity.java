/*
 * Base activity that registers each instance with the App singleton for its lifetime, gives
 * subclasses a ready LoadingDialog and self-references, and hides the soft keyboard when a press
 * lands outside the focused EditText. onCreate adds the activity and onDestroy removes it, so
 * subclasses must call super in both. dispatchTouchEvent asks shouldHideKeyboard on every
 * ACTION_DOWN. adjustStatusBar is opt-in and is called by a subclass after it sets a layout
 * containing the StatusBarView placeholder.
 */
package com.rallenex.tecsa.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.rallenex.tecsa.App;
import com.rallenex.tecsa.R;
import com.rallenex.tecsa.widget.dialog.LoadingDialog;

public class BaseActivity extends FragmentActivity {

    /**
     * Both this and activity point to the instance itself and are assigned in onCreate, so they
     * are null before it runs.
     */
    public Context context;
    public Activity activity;
    public LoadingDialog loadingDialog;



    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity=this;
        // Paired with removeActivity in onDestroy, so the App keeps this activity registered until
        // it is destroyed.
        App.getInstance().addActivity(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }

    public void adjustStatusBar() {

        // Runs only when the layout has the StatusBarView placeholder and the device can draw
        // under a translucent status bar: API 19+ on Flyme or MIUI, or any device on API 21+. The
        // placeholder height is then set to the status bar height so content starts below the bar.
        if (findViewById(R.id.StatusBarView)!=null&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (QMUIDeviceHelper.isFlyme() || QMUIDeviceHelper.isMIUI() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            QMUIStatusBarHelper.translucent(this);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
            ViewGroup.LayoutParams params = findViewById(R.id.StatusBarView).getLayoutParams();
            params.height = QMUIStatusBarHelper.getStatusbarHeight(this);
            findViewById(R.id.StatusBarView).setLayoutParams(params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is examined, so dragging out of a field does not close the
        // keyboard; the down event still goes through normal dispatch afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions take the same path Activity uses: the window first, then onTouchEvent if
        // nothing consumed them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }


    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Raw screen coordinates are compared with the field's bounds in window coordinates,
            // and strict comparisons count the edges as outside. Example: a field at (40,200)
            // sized 300x60 spans 40..340 by 200..260, so a touch at (100,300) is below the bottom
            // and returns true.
            return !(event.getRawX() > left) || !(event.getRawX() < right)
                    || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        // No focus or a focused non-EditText leaves the keyboard alone; this also guarantees v is
        // non-null when its window token is used.
        return false;
    }

}
