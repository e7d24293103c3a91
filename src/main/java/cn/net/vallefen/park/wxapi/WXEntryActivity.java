/*
 * Receives WeChat SDK callbacks: the launching intent and any later one are handed to the SDK,
 * which calls back onReq or onResp here. A non-empty authorization code from a response is posted
 * on the default EventBus as a LoginEvent, and the activity then closes.
 */
package cn.net.vallefen.park.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solnevex.library.callback.LoginEvent;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The api is created before the first handleIntent call, and onNewIntent reuses it because
        // onCreate has already run for this instance.
        api = WXAPIFactory.createWXAPI(this, ZLConfig.WECHAT_APP_KEY);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        ZLLogger.debug(TAG, "onPayFinish, errCode = BaseReq");
    }

    static private final String WX_PAY_ERRMSG_1 = "您没有安装微信...";
    static private final String WX_PAY_ERRMSG_2 = "当前版本不支持支付功能...";
    static private final String WX_PAY_ERRMSG_3 = "微信支付失败...";

    @Override
    public void onResp(BaseResp resp) {
        // The response is read as a SendAuth.Resp, and only a non-empty code is forwarded, with 0
        // as the LoginEvent's first argument.
        String code = ((SendAuth.Resp) resp).code;
        if (!StringUtils.isEmpty(code)) {
            ZLLogger.debug("接受到回调");
            EventBus.getDefault().post(new LoginEvent(0, code));
        }
        // finish runs whether or not a code was posted, so the activity closes after each handled
        // response.
        finish();
    }
}
