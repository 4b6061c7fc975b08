/*
 * Checks how failures become ApiException values and reach the user. ErrorMapper gives each kind
 * of failure a code and a display text. ErrorHandlingObserver turns an expired login into a toast
 * instead of calling handleError, and RequestParams adds a sign only once a token is stored.
 */
package com.rallenex.tecsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.rallenex.tecsa.error.ApiException;
import com.rallenex.tecsa.error.ErrorHandlingObserver;
import com.rallenex.tecsa.error.ErrorMapper;
import com.rallenex.tecsa.http.RequestParams;
import com.rallenex.tecsa.utils.AppInfo;
import com.rallenex.tecsa.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import O00000Oo.O000000o.O00000Oo.O00000Oo_2;
import O00000oO.O0000Oo;

@RunWith(RobolectricTestRunner.class)
public class ErrorRulesTest {

    /**
     * Maps one throwable and compares both the resulting code and the display message, the text
     * the user is shown.
     */
    private static void assertMapped(Throwable error, int code, String message) {
        ApiException mapped = ErrorMapper.toApiException(error);
        assertEquals(code, mapped.getCode());
        assertEquals(message, mapped.getDisplayMessage());
    }

    @Test
    public void errorMapperKeepsServerResultsAndNamesTheRest() {
        // An O0000Oo built with 500 comes out as 1003 with the generic network text; neither the
        // 500 nor its message survives.
        assertMapped(new O0000Oo(500, "Server Error"), 1003, "网络错误");
        // A server result keeps its own code, and its message becomes the display message.
        assertMapped(new ApiException(7, "账号或密码错误"), 7, "账号或密码错误");
        assertMapped(new JsonParseException("bad"), 1001, "解析错误");
        // A refused connection maps to 1002 with the text from the net_error_tip string resource.
        assertMapped(new ConnectException(), 1002, AppInfo.getStringRes(R.string.net_error_tip));
        assertMapped(new IllegalStateException(), 1000, "未知错误");
        // null input falls into the unknown case, 1000, instead of throwing.
        assertMapped(null, 1000, "未知错误");
    }

    @Test
    public void errorObserverShowsExpiryAndWrapsOtherErrors() {
        List<ApiException> handled = new ArrayList<>();
        // Only handleError records anything; the other callbacks stay empty because onError is
        // called by hand.
        ErrorHandlingObserver<Object> observer = new ErrorHandlingObserver<Object>() {
            @Override
            protected void handleError(ApiException apiException) {
                handled.add(apiException);
            }

            @Override
            public void onSubscribe(O00000Oo_2 disposable) {
            }

            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onComplete() {
            }
        };
        observer.onError(ErrorMapper.toApiException(new ApiException(1001, "expired")));
        // The toast is posted to the main looper, so the looper must be idled before the latest
        // toast can be read.
        ShadowLooper.idleMainLooper();
        assertEquals("您的登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // An empty list shows that the expired-login case stops at the toast and never reaches
        // handleError.
        assertTrue(handled.isEmpty());

        // a body that fails to parse is mapped to 1001 too, but is no expired login
        observer.onError(ErrorMapper.toApiException(new JsonParseException("bad")));
        // remove(0) empties the list again, so the next check at index 0 sees only the next call.
        assertEquals("解析错误", handled.remove(0).getDisplayMessage());

        // An exception that is not an ApiException is wrapped by the observer itself: it gets code
        // 123 and keeps the original exception as the cause.
        IOException io = new IOException("broken");
        observer.onError(io);
        assertEquals(123, handled.get(0).getCode());
        assertSame(io, handled.get(0).getCause());
    }

    @Test
    public void requestIsSignedOnlyForALoggedInUser() throws Exception {
        // prefs is private in SpUtils, so reflection is used to reach the same SharedPreferences
        // the app reads.
        Field prefsField = SpUtils.class.getDeclaredField("prefs");
        prefsField.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) prefsField.get(SpUtils.getDefault());
        try {
            prefs.edit().putString("user_account", "demo").commit();
            assertFalse(new RequestParams().params.containsKey("sign"));

            prefs.edit().putString("token", "t0k").commit();
            Map<String, Object> params = new RequestParams().params;
            // sign is the md5 of account, timestamp, uuid, version and token joined in that order,
            // so each new RequestParams must already hold the three middle values.
            assertEquals(AppInfo.md5("demo" + params.get("timestamp") + params.get("uuid") + params.get("version") + "t0k"),
                    params.get("sign"));
        } finally {
            // Clearing in finally keeps the stored account and token from leaking into later tests
            // in the same run.
            prefs.edit().clear().commit();
        }
    }
}
