package com.solnevex.library.net.connection;

import android.content.Context;

import com.solnevex.library.net.callback.HttpCallback;

import java.util.Map;

/**
 * Client of the gateway API (getGatewayUrl/getGatewayParkUrl): JSON posts, the same envelope and token.
 */
public class NetHelper2 {

    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean showLoading) {
        NetHelper.reqPostJson(context, url, params, callback, showLoading, 0);
    }
}
