package com.alveria.mtb.utils.maneger;

import android.util.Log;

import com.alveria.mtb.net.RetrofitClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The device's token for the backend, and the remote config: the switches go into SPUtils, each
 * rule list to its manager's setJson.
 */
public class ConfigNetManager {
    private static final String TAG = "ConfigNetManager";
    public static final String[] SWITCHES = {"VIDEOSWITCH", "ADVERTISINGSWITCH", "开启公众号广告", "WTBSHARL"};

    /** Made once, then kept. */
    public static String getDeviceToken() {
        String token = SPUtils.getInstance().getString("deviceToken");
        if (StringUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString();
            SPUtils.getInstance().put("deviceToken", token);
        }
        return token;
    }

    /** Asks the backend for the remote config and applies it on the main thread. */
    public static void getConfig() {
        RetrofitClient.getInstance().getTestApi().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject config) throws Exception {
                        setConfig(config);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "getConfig: " + throwable);
                    }
                });
    }

    public static void setConfig(JsonObject config) {
        // The switches first: the managers' Calls reload lists that read them.
        for (String key : SWITCHES) {
            if (config.has(key)) {
                SPUtils.getInstance().put(key, config.get(key).getAsString());
            }
        }
        if (config.has("CosJsoupBean")) {
            CosJsoupBeanManager.getInstance().setJson(config.get("CosJsoupBean").toString());
        }
        if (config.has("MoiveJsoupBean")) {
            MoiveJsoupBeanManager.getInstance().setJson(config.get("MoiveJsoupBean").toString());
        }
        if (config.has("CosSearchBean")) {
            CosSearchBeanManager.getInstance().setJson(config.get("CosSearchBean").toString());
        }
        if (config.has("MovieSearchBean")) {
            MovieSearchBeanManager.getInstance().setJson(config.get("MovieSearchBean").toString());
        }
    }
}
