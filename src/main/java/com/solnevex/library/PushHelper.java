/*
 * Sets up analytics and push messaging in two stages and sends incoming notification messages to
 * the app's own notification display. preInit configures the ACCS channel from the app key and
 * message secret, then pre-initialises UMConfigure. init finishes SDK setup, turns on crash
 * capture, installs the custom message handler and registers the device, saving the returned token
 * under "device_token". isMainProcess lets callers run this setup only in the main process.
 */
package com.solnevex.library;

import android.content.Context;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.service.NotificationCenter;
import com.solnevex.library.utils.SP;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

public class PushHelper {

    public static void preInit(Context context) {
        // ACCS setup errors are caught and printed here so that UMConfigure.preInit below still
        // runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // ACCS takes the app key with an "umeng:" prefix, while the UMConfigure calls take the
            // bare key.
            builder.setAppKey("umeng:" + ZLConfig.APP_KEY);
            builder.setAppSecret(ZLConfig.MESSAGE_SECRET);
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            // Uses the same "default" tag given to the builder above, so the two should change
            // together.
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        UMConfigure.preInit(context, ZLConfig.APP_KEY, "jd_park");
    }

    public static void init(Context context) {
        UMConfigure.init(context, ZLConfig.APP_KEY, "jd_park", UMConfigure.DEVICE_TYPE_PHONE, ZLConfig.MESSAGE_SECRET);
        // Manual page mode records page views only where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        final PushAgent pushAgent = PushAgent.getInstance(context);
        // The message handler is installed before register, so messages that arrive after
        // registration reach the custom handler.
        pushAdvancedFunction(context);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                ZLLogger.debug("DeviceToken --> " + deviceToken);
                // Stored through AppContext rather than the passed context, under the key
                // "device_token".
                SharedPreferencesHelper.put(AppContext.get(), "device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // The failure arguments are ignored and nothing is written, so any token saved by
                // an earlier run stays in preferences.
                ZLLogger.debug("DeviceToken --> 注册失败");
            }
        });
    }

    public static boolean isMainProcess(Context context){
        return UMUtils.isMainProgress(context);
    }


    private static void pushAdvancedFunction(Context context){
        PushAgent pushAgent = PushAgent.getInstance(context);

        pushAgent.setDisplayNotificationNumber(0);
        UmengMessageHandler msgHandler = new UmengMessageHandler() {
            /**
             * 通知由NotificationCenter自行展示，不调用super
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                try {
                    // The raw payload is turned into its JSON text and handed whole to
                    // NotificationCenter; a null raw payload throws here and ends in the catch
                    // below.
                    String message = msg.getRaw().toString();
                    if (StringUtils.isNotEmpty(message)){
                        // The user's receive switch is read on every message; when it is off, the
                        // message is only logged and dropped.
                        boolean receive = SP.getReceive(context);
                        ZLLogger.debug("用户是否开启 -->"+receive+" --> 收到message = "+message);
                        if (receive){
                            NotificationCenter.getInstance(context).showNotification(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        pushAgent.setMessageHandler(msgHandler);
    }
}
