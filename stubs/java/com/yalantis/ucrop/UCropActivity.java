// Stand-in for uCrop's UCropActivity: crops synchronously in onCreate, without UI, and finishes.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import java.io.*;

/** Largest centred region of the aspect ratio, shrunk to the max size, written to the destination. */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Uri src = getIntent().getParcelableExtra(O000000o_2.EXTRA_INPUT_URI);
            Uri dst = getIntent().getParcelableExtra(O000000o_2.EXTRA_OUTPUT_URI);
            Object o = getIntent().getSerializableExtra(O000000o_2.EXTRA_OPTIONS);
            // Both URIs are read only as file paths, so a content URI gives RESULT_ERROR in this
            // stub, while uCrop also opens content input.
            if (src == null || src.getPath() == null || dst == null || dst.getPath() == null) throw new IOException("missing source or destination");
            crop(new File(src.getPath()), new File(dst.getPath()), o instanceof O000000o_2.O000000o_3 ? (O000000o_2.O000000o_3) o : new O000000o_2.O000000o_3());
            // The result holds just the output URI; uCrop also adds the crop aspect ratio and the
            // output width and height.
            setResult(RESULT_OK, new Intent().putExtra(O000000o_2.EXTRA_OUTPUT_URI, dst));
        } catch (Throwable t) {
            setResult(O000000o_2.RESULT_ERROR, new Intent().putExtra(O000000o_2.EXTRA_ERROR, t));
        }
        finish();
    }

    private static void crop(File src, File dst, O000000o_2.O000000o_3 opt) throws IOException {
        Bitmap b = src.isFile() ? BitmapFactory.decodeFile(src.getPath()) : null;
        if (b == null) throw new IOException("cannot decode " + src);
        int w = b.getWidth(), h = b.getHeight(), cw = w, ch = h;
        if (opt.aspectX > 0 && opt.aspectY > 0) {
            float ratio = opt.aspectX / opt.aspectY;
            if ((float) w / h > ratio) cw = Math.max(1, Math.round(h * ratio));
            else ch = Math.max(1, Math.round(w / ratio));
        }
        float s = 1f;
        if (opt.maxWidth > 0) s = Math.min(s, (float) opt.maxWidth / cw);
        if (opt.maxHeight > 0) s = Math.min(s, (float) opt.maxHeight / ch);
        Matrix m = new Matrix();
        m.setScale(s, s);
        Bitmap out = Bitmap.createBitmap(b, (w - cw) / 2, (h - ch) / 2, cw, ch, m, true);
        File dir = dst.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream os = new FileOutputStream(dst)) {
            if (!out.compress(opt.format != null ? opt.format : Bitmap.CompressFormat.JPEG, 90, os)) throw new IOException("cannot write " + dst);
        }
    }
}
