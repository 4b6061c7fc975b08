package com.rallenex.tecsa.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public class ImageUploader {

    private static ImageUploader instance;
    private Context context;

    private ImageUploader(Context context) {
        this.context = context;
    }

    public static ImageUploader getInstance(Context context) {
        synchronized (HttpClientInit.class) {
            if (instance == null) {
                instance = new ImageUploader(context);
            }
        }
        return instance;
    }

    public void upload(String str, String str2, UploadCallback<String> uploadCallback) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("fileName", str);
        jSONObject.put("imageBase64", str2);
    }
}
