/*
 * Shows a splash image, then an advertisement saved on an earlier launch with a countdown, and
 * finally opens the welcome, home or login screen. onCreate either hands off to AgreementActivity
 * when no agreement is stored, or reads the saved ad, schedules SPLASHCODE after 2000 ms and, on
 * platformMode 0, requests environment details that overwrite SolneVexConfig URLs and
 * ZLConfig.envMode. The handler drives the flow: SPLASHCODE shows the ad and starts the ADVCODE
 * countdown, and the end of the countdown or a tap calls skipToActivity. Ad lists handed to the
 * handler are parsed, one is picked at random, and it is saved under "advertisement" for a later
 * launch.
 */
package com.belvivo.solnevex.park.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belvivo.solnevex.park.ApplicationHelper;
import com.belvivo.solnevex.park.R;
import com.solnevex.library.BuildConfig;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.AdvertFile;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.bean.EnvironmentBean;
import com.solnevex.library.config.ZLCacheConfig;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.NetUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SP;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashActivity extends Activity {

    /**
     * Time the plain splash image stays up before SPLASHCODE decides between the ad and the next
     * screen.
     */
    private static final int mDelayMillis = 2000;

    /**
     * Sent once from onCreate; fires when the splash delay ends.
     */
    private static final int SPLASHCODE = 111;

    /**
     * Countdown tick, reposted every 1000 ms while maxTime is above zero.
     */
    private static final int ADVCODE = 112;

    @BindView(R.id.advertisement)
    ImageView mIvAdver;

    @BindView(R.id.video_view)
    VideoView mVideoView;

    @BindView(R.id.splash_iv)
    ImageView mSplashIv;

    @BindView(R.id.time)
    TextView mTime;
    /**
     * Ad read from preferences in onCreate; null when none is saved, in which case SPLASHCODE goes
     * straight to the next screen. The rl_detail click reads its advert_url.
     */
    private Advertisement mAdvertisement;

    /**
     * Seconds left on the ad. Each tick decrements before displaying, so 5 gives the shown values
     * 4, 3, 2, 1, 0 and the skip happens on the fifth tick, about five seconds after the ad
     * appears.
     */
    private int maxTime = 5;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // obj carries an EnvironmentBean as JSON; apptypeId 0 to 3 picks which user and
                // WeChat site pair to replace and sets envMode to match, any other id changes
                // nothing. Unlike getAppEnvironmentDetails, no park site is set here.
                case 34:
                    String environmentJson = (String) msg.obj;
                    EnvironmentBean environmentBean = JSONObject.parseObject(environmentJson, EnvironmentBean.class);
                    if (environmentBean != null) {
                        switch (environmentBean.getApptypeId()) {
                            case 0:
                                SolneVexConfig.USER_DEVELOP_SOLNEVEX = environmentBean.getApiSite();
                                SolneVexConfig.USER_DEVELOP_WEIXINSITE = environmentBean.getWeiXinSite();
                                ZLConfig.envMode = 0;
                                break;
                            case 1:
                                SolneVexConfig.USER_TEST_SOLNEVEX = environmentBean.getApiSite();
                                SolneVexConfig.USER_TEST_WEIXINSITE = environmentBean.getWeiXinSite();
                                ZLConfig.envMode = 1;
                                break;
                            case 2:
                                SolneVexConfig.USER_PROD_SOLNEVEX = environmentBean.getApiSite();
                                SolneVexConfig.USER_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                                ZLConfig.envMode = 2;
                                break;
                            case 3:
                                SolneVexConfig.USER_PRE_SOLNEVEX = environmentBean.getApiSite();
                                SolneVexConfig.USER_PRE_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                                ZLConfig.envMode = 3;
                                break;
                        }
                    }
                    break;
                /**
                 * 广告相关
                 */
                case 333:
                    // obj is a JSON array; each advert_file field is itself a JSON string, parsed
                    // into an AdvertFile so isWifiDown can read its type, url and name.
                    String objAdv = (String) msg.obj;
                    List<Advertisement> advertisements = JSONObject.parseArray(objAdv, Advertisement.class);
                    if (advertisements != null && advertisements.size() > 0) {
                        for (Advertisement adver : advertisements) {
                            String advert_file = adver.getAdvert_file();
                            AdvertFile advertFile = JSONObject.parseObject(advert_file, AdvertFile.class);
                            adver.setAdvertFile(advertFile);
                        }
                        isWifiDown(advertisements);
                    } else {//移除广告数据
                        // An empty or missing list deletes the saved ad, so the next launch shows
                        // none.
                        SharedPreferencesHelper.remove(SplashActivity.this, "advertisement");
                    }

                    break;

                // The renderer is chosen by the type prefix: "video/mp4" plays the local copy at
                // savePath + "/" + name, "image/gif" loads the remote url as an animation,
                // anything else such as "image/png" or an empty type loads it as a still image.
                case SPLASHCODE:
                    if (mAdvertisement != null && mAdvertisement.getAdvertFile() != null) {
                        mSplashIv.setVisibility(View.GONE);

                        ZLLogger.debug("读取的广告类型为==" + mAdvertisement.getAdvertFile().getType());

                        // The countdown starts before the media is set up and runs regardless of
                        // how long the media takes to load.
                        handler.sendEmptyMessageDelayed(ADVCODE, 1000);

                        AdvertFile advertFile = mAdvertisement.getAdvertFile();
                        String type = advertFile.getType();
                        if (StringUtils.isNotEmpty(type) && type.startsWith("video")) {
                            playVider(advertFile.getSavePath() + "/" + advertFile.getName());
                        } else if (StringUtils.isNotEmpty(type) && type.startsWith("image/gif")) {
                            setAdvGitImage(advertFile.getUrl());
                        } else {
                            setAdvImage(advertFile.getUrl());
                        }
                    } else {
                        skipToActivity();
                    }
                    break;
                case ADVCODE:
                    maxTime--;
                    mTime.setText(maxTime + "");

                    if (maxTime > 0) {
                        handler.sendEmptyMessageDelayed(ADVCODE, 1000);
                    } else {
                        // Clears any tick still queued so skipToActivity is not reached twice.
                        handler.removeMessages(ADVCODE);
                        skipToActivity();
                    }

                    break;

                case 113:
                    String objMenu = (String) msg.obj;
                    // Clears the common data kept through SP.
                    SP.cleanCommonData(SplashActivity.this);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        String agreement = ZLCacheUtil.readFileData(this, ZLCacheUtil.CACHE_AGREEMENT_NAME);
        // Without a stored agreement, AgreementActivity opens and this activity finishes, so no
        // timer, ad or environment request is set up.
        if (StringUtils.isEmpty(agreement)) {
            Intent mIntent = new Intent(this, AgreementActivity.class);
            startActivityForResult(mIntent, 10000);
            finish();
        } else {
            ZLCacheConfig.initConfig(this);
            // Safe to schedule before mAdvertisement is assigned below, because the message cannot
            // run until onCreate returns on the same thread.
            handler.sendEmptyMessageDelayed(SPLASHCODE, mDelayMillis);

            mAdvertisement = (Advertisement) SharedPreferencesHelper.getObjectFromPreferences(SplashActivity.this, "advertisement");

            ApplicationHelper.getInstance().firstLoad = true;

            ZLConfig.initConfig();

            mSplashIv.setImageResource(ZLConfig.getProjectConfig().getSplashResId());

            // Only platformMode 0 asks the server for environment details; other modes keep the
            // configured URLs.
            switch (BuildConfig.platformMode) {
                case 0:
                    getAppEnvironmentDetails();
                    break;
            }
        }
    }

    /**
     * The MediaController is attached but hidden, so no playback controls appear; the end of the
     * video only logs, and leaving the screen is left to the countdown or a tap.
     */
    private void playVider(String url) {
        ZLLogger.debug("视频播放地址" + url);
        mIvAdver.setVisibility(View.GONE);
        final MediaController mediaController = new MediaController(this);

        mediaController.setVisibility(View.GONE);
        mVideoView.setMediaController(mediaController);

        mVideoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
        mVideoView.requestFocus();

    }

    /**
     * Hides the video view and loads the remote url into the ad image view through GlideUtils.
     */
    private void setAdvImage(String url) {
        ZLLogger.debug("图片地址" + url);
        mVideoView.setVisibility(View.GONE);

        GlideUtils.loadImageViewGray(this, url, mIvAdver);
    }

    /**
     * Same as setAdvImage but loaded as an animated GIF.
     */
    private void setAdvGitImage(String url) {
        ZLLogger.debug("图片地址" + url);
        mVideoView.setVisibility(View.GONE);

        GlideUtils.loadImageViewDynamicGif(this, url, mIvAdver);
    }

    /**
     * Empty on purpose in effect: the back key does nothing, so the screen is left only through
     * skipToActivity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video player when the activity goes away mid-ad.
        mVideoView.stopPlayback();
    }

    /**
     * Both targets cancel the countdown first, because a remaining tick would call skipToActivity
     * again and open a second next screen. rl_detail then opens the ad's advert_url in
     * WebViewActivity on top of the screen skipToActivity started.
     */
    @OnClick({R.id.rl_detail, R.id.rl_adv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_detail:
                handler.removeMessages(ADVCODE);
                skipToActivity();
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", mAdvertisement.getAdvert_url());
                startActivity(intent);
                break;
            case R.id.rl_adv_time:
                handler.removeMessages(ADVCODE);
                skipToActivity();
                break;
        }
    }

    private class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Logging only; completion does not advance the flow.
            ZLLogger.debug("播放完成了");
        }
    }

    /**
     * Reached from the countdown's end, from either tap, and from SPLASHCODE when no ad is saved.
     */
    private void skipToActivity() {
        // first_boot stays true until WelcomeActivity stores false. The first boot opens the welcome
        // screen; after it a logged-in user goes to the home route, anyone else to the login route.
        boolean first_switch = (boolean) SharedPreferencesHelper.get(SplashActivity.this, "first_boot", true);
        if (first_switch) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            if (LoginUtils.isLogin(SplashActivity.this)) {
                ARouter.getInstance().build("/main/main_home").navigation();
            } else {
                ARouter.getInstance().build("/login/home").navigation();
            }
        }
        finish();
    }

    private void getAppEnvironmentDetails() {

        // Sends the current envMode as apptypeId and, on success, applies the same id-to-site
        // mapping as message 34, additionally storing the park site for that environment.
        String url = SolneVexConfig.getZLUserHttpUrl("/api/SystemUpdate/GetappenvironmentDetails");
        Map<String, String> params = new HashMap<String, String>();
        ZLLogger.debug(" ZLConfig.envMode " + ZLConfig.envMode);
        params.put("apptypeId", ZLConfig.envMode + "");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                EnvironmentBean environmentBean = JSONObject.parseObject(result.getRepData(), EnvironmentBean.class);
                if (environmentBean != null) {
                    switch (environmentBean.getApptypeId()) {
                        case 0:
                            SolneVexConfig.USER_DEVELOP_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_DEVELOP_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_DEVELOP_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 0;
                            break;
                        case 1:
                            SolneVexConfig.USER_TEST_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_TEST_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_TEST_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 1;
                            break;
                        case 2:
                            SolneVexConfig.USER_PROD_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PROD_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 2;
                            break;
                        case 3:
                            SolneVexConfig.USER_PRE_SOLNEVEX = environmentBean.getApiSite();
                            SolneVexConfig.USER_PRE_PROD_WEIXINSITE = environmentBean.getWeiXinSite();
                            SolneVexConfig.PARK_PRE_SOLNEVEX = environmentBean.getParkSite();
                            ZLConfig.envMode = 3;
                            break;
                    }
                }
            }
        }, false);
    }

    private void getAdvTypeList() {
    }

    private void getParkModuleTree() {
    }

    private void downVideo(Advertisement advertisement) {
        // Ignores an ad without a parsed file.
        if (advertisement != null && advertisement.getAdvertFile() != null) {

            AdvertFile advertFile = advertisement.getAdvertFile();

            // The save path is set on the file before the ad is stored, so the saved copy carries
            // the folder SPLASHCODE later plays the video from.
            advertFile.setSavePath(SDCardUtils.getSavePath("SolneVex"));
            NetHelper.downloadFile(this, advertFile.getUrl(), advertFile.getSavePath(), advertFile.getName());
            // The ad is stored right after downloadFile is called.
            SharedPreferencesHelper.saveObjectToSP(SplashActivity.this, advertisement, "advertisement");

            ZLLogger.debug("保存的广告类型为==" + advertisement.getAdvertFile().getType());
        }
    }

    /**
     * Needs a non-empty list whose entries have an AdvertFile; nextInt throws for size 0. The list
     * is shrunk in place. Example: [video, video, image] off Wi-Fi, picking index 0 removes it,
     * the next pick is from two, and so on until an image is saved or a single video remains and
     * nothing is saved.
     */
    private void isWifiDown(List<Advertisement> advertisements) {
        Random random = new Random();
        int index = random.nextInt(advertisements.size());   //获取数组的随机角标
        Advertisement advertisement = advertisements.get(index);

        String type = advertisement.getAdvertFile().getType();
        // A video ad is cached only while Wi-Fi is connected; otherwise another random pick is
        // made among the ads not yet picked, and when only videos are left nothing is cached. Any
        // other type is cached at once.
        if (StringUtils.isNotEmpty(type) && type.startsWith("video")) {
            //判断wifi是否可用
            if (NetUtils.isWifiConnected(SplashActivity.this)) {
                ZLLogger.debug("wifi下载");
                downVideo(advertisement);
            } else if (advertisements.size() > 1) {
                advertisements.remove(index);
                isWifiDown(advertisements);
            }
        } else {
            SharedPreferencesHelper.saveObjectToSP(SplashActivity.this, advertisement, "advertisement");
            ZLLogger.debug("保存的广告类型为==" + advertisement.getAdvertFile().getType());
        }
    }

}
