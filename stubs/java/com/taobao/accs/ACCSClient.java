/*
 * Stand-in for Taobao ACCS (see AccsClientConfig): keeps the configurations by tag.
 */
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {

    static final Map<String, AccsClientConfig> configs = new HashMap<>();

    public static void init(Context context, AccsClientConfig config) {
        configs.put(config.tag, config);
    }
}
