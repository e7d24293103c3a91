package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.MsgToBean;

/**
 * Opening screens from data.
 */
public class ActivityTool {

    /**
     * Opens a message's target: msgParam is a MsgToBean (JSON). Its app_view is the route of the
     * screen, which gets the bean as the extra "MsgToBean"; without one, its url opens in the web
     * page. A message without a target opens nothing.
     */
    public static void goMsgTarget(Context context, String msgParam) {
        MsgToBean bean;
        try {
            bean = JSONObject.parseObject(msgParam, MsgToBean.class);
        } catch (Exception e) {
            bean = null;
        }
        if (bean == null) {
            return;
        }
        if (StringUtils.isNotEmpty(bean.getApp_view()) && bean.getApp_view().startsWith("/")) {
            ARouter.getInstance().build(bean.getApp_view()).withSerializable("MsgToBean", bean).navigation(context);
        } else if (StringUtils.isNotEmpty(bean.getUrl())) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", bean.getUrl());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
