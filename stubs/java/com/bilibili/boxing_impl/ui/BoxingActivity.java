// Stand-in for Boxing's picker screen (BoxingActivity), with a programmatic UI and no resources.
package com.bilibili.boxing_impl.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.*;
import com.bilibili.boxing.O000000o.O00000Oo_2;
import com.bilibili.boxing.O000000o_2;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import java.io.*;
import java.util.*;

/** Grid of the images under DCIM and Pictures (newest first); a tap returns one, cropped first when configured. */
public class BoxingActivity extends FragmentActivity {
    public static final int REQUEST_CROP = 9086;
    public static final int THUMB_SIZE = 200;

    private BoxingConfig config;
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable s = getIntent().getSerializableExtra(O000000o_2.EXTRA_CONFIG);
        config = s instanceof BoxingConfig ? (BoxingConfig) s : new BoxingConfig(BoxingConfig.O000000o_2.SINGLE_IMG);
        List<File> files = new ArrayList<>();
        // Images are found by walking DCIM and Pictures rather than by querying MediaStore as
        // Boxing does, so images stored elsewhere are not shown.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.compareTo(b));
        for (File f : files) images.add(f.getAbsolutePath());
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            setContentView(empty);
            return;
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return images.size(); }
            @Override public Object getItem(int position) { return images.get(position); }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) { return cell(position, convertView); }
        });
        setContentView(grid);
    }

    /** Square thumbnail; content description = file path. */
    private View cell(int position, View convertView) {
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this);
        iv.setLayoutParams(new AbsListView.LayoutParams(-1, getResources().getDisplayMetrics().widthPixels / 3));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = images.get(position);
        iv.setContentDescription(path);
        iv.setImageDrawable(null);
        if (config.getPlaceholderRes() != 0) iv.setImageResource(config.getPlaceholderRes());
        com.bilibili.boxing.O000000o.O00000o0_2 loader = com.bilibili.boxing.O00000Oo_2.O000000o().getLoader();
        if (loader != null) loader.O000000o(iv, path, THUMB_SIZE, THUMB_SIZE);
        iv.setOnClickListener(v -> onPick(path));
        return iv;
    }

    private static void scan(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) scan(f, out);
            else if (name.matches(".*\\.(jpe?g|png|webp|gif)")) out.add(f);
        }
    }

    private void onPick(String path) {
        O00000Oo_2 crop = com.bilibili.boxing.O00000o0_2.O000000o().getPresenter();
        if (config.getCropOption() != null && crop != null) crop.O000000o(this, null, config.getCropOption(), path, REQUEST_CROP);
        else finishWith(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        O00000Oo_2 crop = com.bilibili.boxing.O00000o0_2.O000000o().getPresenter();
        if (requestCode != REQUEST_CROP || resultCode != RESULT_OK || crop == null) return;
        Uri uri = crop.O000000o(requestCode, data);
        if (uri != null && uri.getPath() != null) finishWith(new File(uri.getPath()).getPath());
    }

    private void finishWith(String path) {
        ArrayList<BaseMedia> result = new ArrayList<>();
        result.add(new BaseMedia(path));
        setResult(RESULT_OK, new Intent().putExtra(O000000o_2.EXTRA_RESULT, result));
        finish();
    }
}
