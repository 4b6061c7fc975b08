/*
 * Drives image picking from a web page end to end against the stub server. The JS bridge opens the
 * BoxingActivity picker, and UCropActivity optionally cuts the image. The chosen file is then
 * uploaded while a dialog shows, and the page is called back with the file's address. The class
 * also checks the upload's log entry and how LogInterceptor groups lines.
 */
package com.rallenex.tecsa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.rallenex.tecsa.Wait;
import com.rallenex.tecsa.utils.Constants;
import com.rallenex.tecsa.utils.LogInterceptor;
import com.rallenex.tecsa.utils.Logger;
import com.rallenex.tecsa.web.WebJsBridge;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {

    private StubServer server;
    private final String host = Constants.serverUrl;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The picker lists photos from external storage, so storage must report as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setLogging(true);
    }

    @After
    public void tearDown() throws Exception {
        setLogging(false);
        // Restores the static server address, which the failure test points elsewhere; without
        // this the change would outlast that test.
        Constants.serverUrl = host;
    }

    private static void setLogging(boolean on) throws Exception {
        Field enabled = Logger.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, on);
    }

    /**
     * Writes a solid red PNG of the given size as photo.png in the public DCIM folder; each call
     * overwrites the previous file.
     */
    private static File photo(int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The page asks for an image; the picker opens and the photo is tapped. */
    private static Activity pick(WebActivity web, File photo, boolean crop) {
        WebJsBridge bridge = (WebJsBridge) shadowOf(WebScreensTest.webViewIn(web.getWindow().getDecorView()))
                .getJavascriptInterface("phone");
        // The first argument names the page function to call back, and the second asks for the
        // crop step.
        bridge.imageChoose("onImage", crop);
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        // The picker must be started for a result with request code 10001, the same code
        // returnPick hands back.
        assertEquals(10001, started.requestCode);
        Activity picker = Robolectric.buildActivity(BoxingActivity.class, started.intent).setup().get();
        ArrayList<View> cells = new ArrayList<>();
        // Picker cells are found by a content description equal to the file path, so the photo
        // must be the one photo() wrote.
        picker.getWindow().getDecorView().findViewsWithText(cells, photo.getPath(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        cells.get(0).performClick();
        return picker;
    }

    private static void returnPick(WebActivity web, Activity picker) {
        // Tapping a cell must have finished the picker; its result code and intent are then passed
        // to the web screen by hand.
        assertTrue(picker.isFinishing());
        web.onActivityResult(10001, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String pageCall(WebActivity web) {
        return shadowOf(WebScreensTest.webViewIn(web.getWindow().getDecorView())).getLastEvaluatedJavascript();
    }

    private Bitmap lastUpload(String call) {
        String name = call.substring(call.lastIndexOf('/') + 1, call.length() - 2);
        return BitmapFactory.decodeFile(new File(server.uploadsDir(), name).getPath());
    }

    @Test
    public void pickedImageIsUploadedAndThePageGetsItsAddress() throws Exception {
        WebActivity web = WebScreensTest.startWeb(WebActivity.class, false, false);
        returnPick(web, pick(web, photo(400, 300), false));
        // The upload dialog is awaited first, then the page call that follows the upload.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog uploading = ShadowDialog.getLatestDialog();
        Wait.until(() -> pageCall(web) != null);

        String call = pageCall(web);
        assertTrue(call, call.startsWith("onImage('http://dev.sample.example/uploads/"));
        assertFalse(uploading.isShowing());
        // A width of 400 pixels shows the photo was uploaded without being scaled down.
        assertEquals(400, lastUpload(call).getWidth());
        // Only debug entries that mention the upload path count; exactly one means the request and
        // its response are logged together as a single entry.
        List<String> logged = ShadowLog.getLogs().stream().filter(l -> l.type == Log.DEBUG)
                .map(l -> l.msg).filter(m -> m.contains("GovAppUploadImage")).collect(Collectors.toList());
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).contains("\n{\n\t\""));
        assertTrue(logged.get(0).contains("\n\t\"fileName\":\"photo.png\""));
        assertTrue(logged.get(0).contains("<-- END HTTP"));
    }

    @Test
    public void croppedImageIsCutToEightByTenBeforeUpload() throws Exception {
        WebActivity web = WebScreensTest.startWeb(WebActivity.class, false, false);
        Activity picker = pick(web, photo(300, 600), true);
        // When cropping is asked for, the picker starts the cropper for a result instead of
        // returning at once.
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        // Only create() runs. The cropper's result is fed to the picker by hand before the
        // picker's own result goes to the web screen.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        returnPick(web, picker);
        Wait.until(() -> pageCall(web) != null);

        Bitmap uploaded = lastUpload(pageCall(web));
        // A 300 by 600 photo must end up with width / height of 0.8, within 0.01.
        assertEquals(0.8, uploaded.getWidth() / (double) uploaded.getHeight(), 0.01);
    }

    @Test
    public void failedUploadClosesTheDialogAndTellsTheUser() throws Exception {
        // Points uploads at a local address that the upload is expected to fail against.
        Constants.serverUrl = "http://127.0.0.1:9";
        WebActivity web = WebScreensTest.startWeb(WebActivity.class, false, false);
        returnPick(web, pick(web, photo(40, 30), false));
        Wait.until(() -> "图片上传失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No page call means the page is never told about a failed upload.
        assertNull(pageCall(web));
    }

    @Test
    public void logInterceptorLogsOneExchangeWithItsJsonFormatted() throws Exception {
        LogInterceptor interceptor = new LogInterceptor();
        for (String line : new String[]{"--> POST http://a/old", "stale", "--> POST http://a/b", "{\"k\":[1,2]}", "<-- END HTTP"}) {
            interceptor.O000000o(line);
        }
        // With logging off, the next complete exchange leaves no entry, so the single entry must
        // come from the first group.
        setLogging(false);
        interceptor.O000000o("--> POST http://a/c");
        interceptor.O000000o("<-- END HTTP");

        List<String> logged = ShadowLog.getLogs().stream().filter(l -> l.type == Log.DEBUG)
                .map(l -> l.msg).collect(Collectors.toList());
        assertEquals(1, logged.size());
        // The JSON body is formatted, each line is followed by a newline, and the entry ends with
        // a single space after the end marker.
        assertEquals("--> POST http://a/b\n{\n\t\"k\":[\n\t\t1,\n\t\t2\n\t]\n}\n<-- END HTTP\n ", logged.get(0));
    }
}
