/*
 * Fetches the entries of one park dictionary with a GET to the park API's dictionary list, passing
 * the key as dict_key. It hands either the parsed list or the failure to a DictResult. The model
 * keeps only the context, which NetHelper uses for the token and the loading dialog, so each call
 * is independent.
 */
package com.solnevex.library.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a park dictionary (e.g. "casualpicture", the casual-photo types) by its key.
 */
public class DictModel {

    /** The entries of the dictionary, or the failed reply (also for no connection). */
    public interface DictResult {
        void onSuccess(List<Dict> items);

        void onError(NetBean error);
    }

    private final Context context;

    public DictModel(Context context) {
        this.context = context;
    }

    public void reqGetPark(String dictKey, boolean showLoading, final DictResult result) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/SysDictionary/GetDictionaryList");
        Map<String, String> params = new HashMap<>();
        params.put("dict_key", dictKey);
        NetHelper.reqGet(context, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean bean) {
                // repData is parsed as a JSON array of Dict. A null parse result is replaced by an
                // empty list, so callers never receive null.
                List<Dict> items = JSONObject.parseArray(bean.getRepData(), Dict.class);
                result.onSuccess(items == null ? new ArrayList<Dict>() : items);
            }

            @Override
            public void onError(NetBean error) {
                // super runs first and shows the default toast with the server's message, then the
                // caller is told. onNetConned below does the same with the connection-failure
                // message.
                super.onError(error);
                result.onError(error);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                result.onError(error);
            }
        }, showLoading);
    }
}
