/*
 * Robolectric entry point for starting the app by hand. It starts the stub server, resolves the
 * launcher activity from the manifest and drives it through setup. It then prints the Application
 * class, the screen class and every app-defined view with its text and hint.
 */
package com.rallenex.tecsa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app as Android does (the manifest's Application, then its launcher activity) against the stub
 * server, and prints what the launched screen shows. Run: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + launcher.getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Ids above 0 whose top byte is 0x7f belong to the app's own resources. Framework views
        // and views without an id are not printed, but their children are still visited.
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            String text = view instanceof TextView ? " text=\"" + ((TextView) view).getText()
                    + "\" hint=\"" + ((TextView) view).getHint() + "\"" : "";
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId())
                    + " (" + view.getClass().getSimpleName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The same indent is passed down, so the output is a flat list in tree order, not
                // an indented tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
