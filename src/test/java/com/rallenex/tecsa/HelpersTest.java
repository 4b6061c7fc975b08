/*
 * Robolectric checks of small shared helpers: the default toast style, hiding the keyboard on a
 * touch outside the focused field, the RecyclerView span helpers in O000000o_2, and the output
 * rules of md5, JsonFormatter and the chunked Logger.
 */
package com.rallenex.tecsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.O000000o.O000000o.O0000O0o;
import com.rallenex.tecsa.activity.LoginActivity;
import com.rallenex.tecsa.utils.AppInfo;
import com.rallenex.tecsa.utils.JsonFormatter;
import com.rallenex.tecsa.utils.Logger;
import com.zhy.adapter.recyclerview.O000000o.O000000o_2;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void toastsUseTheRegisteredDefaultStyle() {
        // After this call, the latest toast is expected to carry the default style checked below.
        O0000O0o.O000000o("hello");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        assertEquals(0, toast.getXOffset());
        assertEquals(0, toast.getYOffset());

        TextView view = (TextView) toast.getView();
        // Sizes are set in dp and sp, so the expected pixels come from the current display
        // metrics. At density 2, for example, 16 dp of padding is 32 px and the 30 dp corner
        // radius is 60 px.
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int padding = Math.round(16 * metrics.density);
        assertEquals("hello", view.getText().toString());
        assertEquals(0xeeffffff, view.getCurrentTextColor());
        assertEquals(3, view.getMaxLines());
        for (int p : new int[] {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()}) {
            assertEquals(padding, p);
        }
        // The text size is 16 sp converted to pixels, compared with a small tolerance because the
        // conversion yields a float.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics), view.getTextSize(), 0.01f);
        GradientDrawable background = (GradientDrawable) view.getBackground();
        assertEquals(0x88000000, background.getColor().getDefaultColor());
        assertEquals(30 * metrics.density, background.getCornerRadius(), 0.01f);
    }

    @Test
    public void touchOutsideTheFocusedFieldHidesTheKeyboard() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View field = activity.findViewById(R.id.login_et_accout);
        View button = activity.findViewById(R.id.login_btn_go);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(field.requestFocus());
        imm.showSoftInput(field, 0);
        // Robolectric's Activity.getCurrentFocus only reports what it is given; give it the window's focus
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());

        int[] f = new int[2], b = new int[2];
        field.getLocationInWindow(f);
        button.getLocationInWindow(b);
        // A tap at the centre of the focused field lands inside it, so the keyboard must stay
        // visible.
        activity.dispatchTouchEvent(down(f[0] + field.getWidth() / 2, f[1] + field.getHeight() / 2));
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // This point lies 10 px below the button's bottom edge, outside the focused field, so the
        // keyboard must be hidden.
        activity.dispatchTouchEvent(down(b[0] + button.getWidth() / 2, b[1] + button.getHeight() + 10));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Builds a bare ACTION_DOWN at the given window coordinates, with down time, event time and
     * meta state all 0.
     */
    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void recyclerViewHelperSpansAndLooksUp() {
        Context context = RuntimeEnvironment.getApplication();
        StaggeredGridLayoutManager.LayoutParams staggered = new StaggeredGridLayoutManager.LayoutParams(10, 10);
        // With staggered-grid params, the helper must mark the item as full span.
        O000000o_2.O000000o(holder(context, staggered));
        assertTrue(staggered.isFullSpan());
        RecyclerView.ViewHolder grid = holder(context, new GridLayoutManager.LayoutParams(10, 10));
        ViewGroup.LayoutParams gridParams = grid.itemView.getLayoutParams();
        // With grid params there is nothing to change, and the very same params object must stay
        // on the item.
        O000000o_2.O000000o(grid);
        assertSame(gridParams, grid.itemView.getLayoutParams());

        // A one-element array lets the anonymous adapter count onAttachedToRecyclerView calls;
        // each helper call must forward the attach exactly once.
        int[] attached = {0};
        RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return null; }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 0; }
            public void onAttachedToRecyclerView(RecyclerView recyclerView) { attached[0]++; }
        };
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        // Slot 0 holds the lookup installed before the helper runs, and slot 1 the lookup the
        // callback receives, so the two can be compared by identity.
        Object[] received = {manager.getSpanSizeLookup(), null};
        O000000o_2.O000000o(adapter, recyclerView, (m, lookup, position) -> {
            received[1] = lookup;
            return position + 1;
        });
        assertEquals(1, attached[0]);
        // The helper's lookup asks the callback: for position 2 it returns 2 + 1 = 3, a full row
        // of the three spans.
        assertEquals(3, manager.getSpanSizeLookup().getSpanSize(2));
        assertSame(received[0], received[1]);

        // A linear manager has no spans to look up, but the attach must still be forwarded and the
        // manager left in place.
        LinearLayoutManager linear = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linear);
        O000000o_2.O000000o(adapter, recyclerView, (m, lookup, position) -> 2);
        assertEquals(2, attached[0]);
        assertSame(linear, recyclerView.getLayoutManager());
    }

    /**
     * Wraps a bare View carrying the given layout params in an anonymous ViewHolder, because
     * RecyclerView.ViewHolder is abstract.
     */
    private static RecyclerView.ViewHolder holder(Context context, ViewGroup.LayoutParams params) {
        View item = new View(context);
        item.setLayoutParams(params);
        return new RecyclerView.ViewHolder(item) { };
    }

    @Test
    public void rulesOfMd5JsonFormatterAndLoggerChunks() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", AppInfo.md5(""));
        // Each member and array element goes on its own line, indented by one tab per level. The
        // comma after the escaped backslash in "b" stays on its line because it is inside quotes.
        assertEquals("{\n\t\"a\":[\n\t\t1,\n\t\t2\n\t],\n\t\"b\":\"x\\\\,y\"\n}",
                JsonFormatter.format("{\"a\":[1,2],\"b\":\"x\\\\,y\"}"));
        assertEquals("", JsonFormatter.format(null) + JsonFormatter.format(""));

        StringBuilder text = new StringBuilder();
        while (text.length() < 5000) text.append(text.length() % 10);
        // Logger.enabled is a private static switch. It is turned on by reflection for this call
        // and restored in finally, so other tests see the old value.
        Field enabled = Logger.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        boolean was = enabled.getBoolean(null);
        enabled.setBoolean(null, true);
        try {
            ShadowLog.clear();
            Logger.logError(text.toString());
        } finally {
            enabled.setBoolean(null, was);
        }
        assertTrue(ShadowLog.getLogs().size() > 1);
        StringBuilder joined = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertEquals(Log.ERROR, item.type);
            // Each entry's message plus its tag may not exceed 2001 characters. With a 5-character
            // tag, for example, a message holds at most 1996, so 5000 characters need at least
            // three entries.
            assertTrue(item.msg.length() <= 2001 - item.tag.length());
            joined.append(item.msg);
        }
        // Joined in order, the pieces must give back the exact text, with nothing dropped,
        // repeated or added at the breaks.
        assertEquals(text.toString(), joined.toString());
    }
}
