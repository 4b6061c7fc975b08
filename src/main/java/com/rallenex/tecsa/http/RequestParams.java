/*
 * Builds the JSON body for a server call: a fixed set of identity fields plus an optional
 * signature, with the caller's own fields nested under "body" by wrapBody before toRequestBody
 * serialises everything with Gson.
 */
package com.rallenex.tecsa.http;

import O00000o0.O000OOo;
import O00000o0.O000o;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallenex.tecsa.App;
import com.rallenex.tecsa.utils.AppInfo;
import com.rallenex.tecsa.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    //请求的json 数据
    public Map<String, Object> body;
    //请求的参数
    public Map<String, Object> params;
    public O000OOo mediaType;

    /**
     * Identity fields, including timestamp and uuid, are fixed at construction.
     */
    public RequestParams() {
        this.body = new HashMap<>();
        this.params = buildParams();
        this.mediaType = O000OOo.O000000o("application/json; charset=utf-8");
    }

    /**
     * Stores the body map itself, so fields added to body after this call are still serialised;
     * without this call body is not sent.
     */
    public void wrapBody() {
        this.params.put("body", this.body);
    }

    public O000o toRequestBody() {
        return O000o.create(this.mediaType, new Gson().toJson(this.params));
    }

    private Map<String, Object> buildParams() {
        String account = SpUtils.getDefault().getString("user_account");
        String token = SpUtils.getDefault().getString("token");
        String timestamp = AppInfo.timestamp();
        String uuid = AppInfo.uuid();
        String version = AppInfo.getVersionName(App.instance);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginName", account);
        hashMap.put("token", token);
        hashMap.put("timestamp", timestamp);
        hashMap.put("uuid", uuid);
        hashMap.put("version", version);
        // The signature is only added for a logged-in user
        if (!(TextUtils.isEmpty(token) || TextUtils.isEmpty(account))) {
            // Hash input order is account, timestamp, uuid, version, token; e.g. "a", "1", "u",
            // "v", "t" gives md5("a1uvt").
            hashMap.put("sign", AppInfo.md5(account + timestamp + uuid + version + token));
        }
        return hashMap;
    }
}
