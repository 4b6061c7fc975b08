/*
 * Robolectric checks of app start-up. The manifest's Application must be App and the same object
 * as App.getInstance(), and the launcher must open the login screen with its fields. The server
 * address and the main thread's priority must be as expected, and App must track a created
 * activity until it is destroyed.
 */
package com.rallenex.tecsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.widget.Button;
import android.widget.EditText;

import com.rallenex.tecsa.activity.LoginActivity;
import com.rallenex.tecsa.utils.Constants;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsOnTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.getInstance());

        // The launch intent is resolved from the manifest, so this fails if another activity
        // becomes the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout is inflated before the views are
        // looked up.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.login_et_accout) instanceof EditText);
        assertTrue(activity.findViewById(R.id.login_et_password) instanceof EditText);
        assertEquals("登录", ((Button) activity.findViewById(R.id.login_btn_go)).getText().toString());
        assertEquals("http://dev.sample.example", Constants.serverUrl);
        // the start leaves the main thread at its normal priority
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void appKeepsTheActivitiesBaseActivityAdds() throws Exception {
        // activities is private, so it is read by reflection; renaming the field breaks this test
        // at run time, not at compile time.
        Field field = App.class.getDeclaredField("activities");
        field.setAccessible(true);
        List<Activity> activities = (List<Activity>) field.get(App.getInstance());

        // Only create() runs here: the activity must be in the list right after onCreate, and
        // destroy() must take it out again.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).create();
        assertTrue(activities.contains(controller.get()));
        controller.destroy();
        assertFalse(activities.contains(controller.get()));
    }
}
