/*
 * Stand-in for Taobao agoo (see com.taobao.accs.AccsClientConfig): the configuration tag in use.
 */
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    static String accsConfigTag;

    public static void setAccsConfigTag(Context context, String tag) {
        accsConfigTag = tag;
    }
}
