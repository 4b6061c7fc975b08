// Stand-in for QMUI's QMUIDialog under the names the app was built against.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Content: vertical LinearLayout of title TextView, message TextView and a row of Buttons (last child). */
public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String title;
        private CharSequence message;
        private final List<CharSequence> texts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) { this.context = context; }

        public MessageDialogBuilder setTitle(String title) { this.title = title; return this; }

        public MessageDialogBuilder setMessage(CharSequence message) { this.message = message; return this; }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            texts.add(text);
            listeners.add(listener);
            return this;
        }

        public QMUIDialog create(int styleRes) {
            QMUIDialog dialog = new QMUIDialog(context, styleRes);
            int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            TextView titleView = text(root, title, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            // The message TextView goes straight into the layout with no scroll container, unlike
            // QMUI, whose message dialog wraps the message in a scroll view so long text can
            // scroll.
            text(root, message, 15).setPadding(0, pad / 2, 0, pad / 2);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < texts.size(); i++) {
                final int index = i;
                final QMUIDialogAction.ActionListener l = listeners.get(i);
                Button button = new Button(context);
                button.setText(texts.get(i));
                button.setOnClickListener(v -> { if (l != null) l.onClick(dialog, index); });
                row.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
            }
            root.addView(row);
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(LinearLayout root, CharSequence text, int sp) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(sp);
            root.addView(tv);
            return tv;
        }
    }
}
