/*
 * Uploads one image as JSON to serverUrl plus "/GovAppUploadImage" through OkGo, which
 * HttpClientInit.init sets up, and reports the raw response text or the error to an
 * UploadCallback.
 */
package com.rallenex.tecsa.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.rallenex.tecsa.utils.Constants;

public class ImageUploader {

    private static final String UPLOAD_PATH = "/GovAppUploadImage";
    private static ImageUploader instance;
    private Context context;

    private ImageUploader(Context context) {
        this.context = context;
    }

    /**
     * The first context passed is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static ImageUploader getInstance(Context context) {
        synchronized (HttpClientInit.class) {
            if (instance == null) {
                instance = new ImageUploader(context);
            }
        }
        return instance;
    }

    public void upload(String fileName, String imageBase64, UploadCallback<String> uploadCallback) {
        JSONObject json = new JSONObject();
        json.put("fileName", fileName);
        json.put("imageBase64", imageBase64);
        // The payload is {fileName, imageBase64}; the success body is passed on unparsed as a
        // String.
        OkGo.getInstance().postJson(Constants.serverUrl + UPLOAD_PATH, json.toJSONString(), new OkGo.Callback() {
            @Override
            public void onSuccess(String body) {
                uploadCallback.onSuccess(body);
            }

            @Override
            public void onError(Throwable error) {
                uploadCallback.onError(error);
            }
        });
    }
}
