/*
 * Shows one party-message item fetched by id and lets a reviewer approve, reject, hide, show, pin
 * or unpin it, reporting changes back to the caller. initData reads the id from the intent, and
 * each onResume fetches the item through getAll. The fetch callback stores the bean and calls
 * initRPDetail, which fills the views and derives the isVs and isTop flags. limitClick reads those
 * flags to choose a request, and each successful request refetches the item and sets the activity
 * result.
 */
package com.solnevex.funciton.view.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.funciton.bean.PartyAuthBean;
import com.solnevex.funciton.bean.RpImg;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.park.function.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The opener passes either a serialized MsgToBean or a plain "id" string extra.
 */
@Route(path = "/party_auth/detail")
public class PartyAuthDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.video_view)
    JZVideoPlayerStandard mPlayerStandard;
    @BindView(R.id.rp_text)
    TextView rpText;
    @BindView(R.id.rp_remark)
    TextView mRpRemark;
    @BindView(R.id.rp_state)
    ImageView mRpState;
    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.rp_time)
    TextView mRpTime;
    @BindView(R.id.rv_banner)
    RelativeLayout mRvBanner;

    @BindView(R.id.ll_bom)
    LinearLayout mLlBom;
    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    @BindView(R.id.ll_content)
    public LinearLayout mLLContent;

    /**
     * Set only when the opener passed a MsgToBean; its id then takes precedence over the "id"
     * extra.
     */
    private MsgToBean msgToBean;
    private String id;
    /**
     * True only for the fetch made by the first onResume; every later fetch, including those after
     * an update, passes false to NetHelper.reqGet.
     */
    private boolean load = true;
    @BindView(R.id.ll_switch_view)
    public LinearLayout llSwitchView;

    @BindView(R.id.is_open_sv)
    SwitchView mIsOpenSv;

    @BindView(R.id.is_last_sv)
    SwitchView mIsLastSv;

    /**
     * initRPDetail clears this only for status 3, and limitClick sends status 3 when it is true
     * and status 1 when it is false, so the open switch moves the item between 1 and 3.
     */
    private boolean isVs = false;
    /**
     * Mirrors is_top == 1 from the last fetch; limitClick sends its opposite to the top endpoint.
     */
    private boolean isTop = false;

    private PartyAuthBean partyAuthBean;

    /**
     * Starts at -1, the value of RESULT_OK, and becomes 10000 after any successful update; the
     * back button passes it to setResult.
     */
    private int resultValue = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_party_auth_detail);
    }

    /**
     * to_review and to_acceptance sit in the bottom bar, which is shown only for status 0, and
     * send status 2 and 1; the two switches sit in a row shown only for status 1 and 3.
     */
    @OnClick({R.id.back, R.id.to_review, R.id.to_acceptance, R.id.is_open_sv, R.id.is_last_sv, R.id.user_img})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int viewId = v.getId();
        if (viewId == R.id.back) {
            setResult(resultValue);
            finish();

        } else if (viewId == R.id.to_review) {
            reqUpStatus(2);

        } else if (viewId == R.id.to_acceptance) {
            reqUpStatus(1);

        } else if (viewId == R.id.is_open_sv) {
            // Example: a hidden item (status 3) has isVs false, so a tap sends status 1; a status
            // 1 item has isVs true and sends 3.
            if (!isVs){
                reqUpStatus(1);
            }else {
                reqUpStatus(3);
            }

        }else if (viewId == R.id.is_last_sv) {
            if (!isTop){
                reqSetToPartyItemIsTop(1);
            }else {
                reqSetToPartyItemIsTop(0);
            }

        }else if (viewId == R.id.user_img){
            // Opens the image viewer on the single avatar url, anchored on the tapped view, only
            // when a photo url exists.
            if (!StringUtils.isEmpty(partyAuthBean.getPhoto())) {
                PicController p = new PicController(this);
                p.addView(v);
                p.addImageUrls(partyAuthBean.getPhoto());
                p.setPosition(0);
                p.start();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        mTitle.setText("对党说详情");

        // Both stay hidden until the fetch callback shows the content and initRPDetail decides the
        // bottom bar.
        mLLContent.setVisibility(View.GONE);
        mLlBom.setVisibility(View.GONE);

        // The extra's key is MsgToBean's simple class name; without it the id comes from the "id"
        // extra, which may itself be null.
        msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (msgToBean != null) {
            id = msgToBean.getId();
        }
        else {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so the page reflects changes made elsewhere.
        getAll(load);
        load = false;
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Fills every view from partyAuthBean and derives isVs and isTop, the flags limitClick reads.
     */
    private void initRPDetail() {
        if (partyAuthBean == null)
            return;
        mLlBom.setVisibility(View.GONE);
        List<RpImg> rpImgs;
        // attachment_urls holds a JSON array of RpImg; a parse failure counts as no attachments,
        // and a null result is caught by the check below.
        try {
            rpImgs = JSONObject.parseArray(partyAuthBean.getAttachment_urls(), RpImg.class);
        } catch (Exception e) {
            rpImgs = new ArrayList<>();
        }
        if (rpImgs != null && rpImgs.size() > 0) {
            mRvBanner.setVisibility(View.VISIBLE);
            RpImg rpImg = rpImgs.get(0);
            // Only the first item decides the mode: if its type is 3 just its url plays as video;
            // otherwise every url, whatever its type, goes into the banner. Example: [video a,
            // image b] shows video a only.
            if (rpImg.getType() == 3) {
                initVideoView(rpImg.getUrl());
            } else {
                initBanner(rpImgs);
            }
        } else
            mRvBanner.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(partyAuthBean.getContent())) {
            mRpRemark.setText(partyAuthBean.getContent());
            mRpRemark.setVisibility(View.VISIBLE);
        } else
            mRpRemark.setVisibility(View.GONE);
        // Re-reads created_time with one DateUtil pattern and writes it out with another.
        mRpTime.setText(DateUtil.formatString(partyAuthBean.getCreated_time(), DateUtil.PATTERN_YMD_HMS,
                DateUtil.PATTERN_YMD_HM));
        mLlBom.setVisibility(View.GONE);
        llSwitchView.setVisibility(View.GONE);

        // Default for statuses 0, 1 and 2; only case 3 clears it, and a status outside 0 to 3
        // leaves the label and icon from the previous fill.
        isVs = true;
        switch (partyAuthBean.getTo_party_status()) {
            case 0:
                rpText.setText("待审核");
                mRpState.setImageResource(R.mipmap.bg_red_status);
                mLlBom.setVisibility(View.VISIBLE);
                llSwitchView.setVisibility(View.GONE);
                break;
            case 1:
                rpText.setText("正常");
                mRpState.setImageResource(R.mipmap.bg_green_status);
                llSwitchView.setVisibility(View.VISIBLE);
                break;
            case 2:
                llSwitchView.setVisibility(View.GONE);
                rpText.setText("不通过");
                mRpState.setImageResource(R.mipmap.bg_wathet_status);
                break;
            case 3:
                llSwitchView.setVisibility(View.VISIBLE);
                isVs = false;
                rpText.setText("隐藏");
                mRpState.setImageResource(R.mipmap.bg_gray_status);
                break;
        }


        if (partyAuthBean.getIs_top() == 1){
            isTop = true;
        }else {
            isTop = false;
        }
        // Sets both switches to the fetched state so the next tap sends the opposite value.
        mIsOpenSv.toggleSwitch(isVs);
        mIsLastSv.toggleSwitch(isTop);

        GlideUtils.loadImageViewIcon(this, partyAuthBean.getPhoto(), mUserImg);
        mUserName.setText(partyAuthBean.getNickname());
    }

    private void initBanner(List<RpImg> rpImgs) {
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setDelayTime(4000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Final so the click listener below hands the same list to the viewer.
        final List<String> images = new ArrayList<>();
        for (RpImg rpImg : rpImgs) {
            images.add(rpImg.getUrl());
        }
        mBanner.setImages(images);
        mBanner.start();
        // The viewer opens out of the banner on all its urls, at the tapped one.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PicController p = new PicController(PartyAuthDetailActivity.this);
                p.addView(mBanner);
                p.addImageListUrls(images);
                p.setPosition(position);
                p.start();
            }
        });
    }

    private void initVideoView(String url) {
        mPlayerStandard.setVisibility(View.VISIBLE);
        // Plays the url in the normal, non-fullscreen layout and loads a frame of the video as its
        // thumbnail.
        mPlayerStandard.setUp(url, JZVideoPlayer.SCREEN_LAYOUT_NORMAL);
        GlideUtils.loadVideoScreenshot(this, url, mPlayerStandard.thumbImageView, 1L);
    }

    /**
     * GETs the item by id; on success it reveals the content and rebuilds all views. The load
     * argument goes straight to NetHelper.reqGet.
     */
    private void getAll(boolean load) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/sp_service/GetToPartyItem");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("id", id);
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mLLContent.setVisibility(View.VISIBLE);
                // Replaces the cached bean each time, so later clicks act on the latest fetched
                // state.
                partyAuthBean = JSONObject.parseObject(result.getRepData(), PartyAuthBean.class);
                initRPDetail();
            }
        }, load);

    }

    /**
     * Puts id and status in the query string and id also in the params map; partyAuthBean must
     * already be fetched.
     */
    private void reqUpStatus(int status) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(partyAuthBean.getId()));
        String url = SolneVexConfig.getZLParkHttpUrl("/api/sp_service/UpdateToPartyItemStatus");
        url = url + "?id=" + partyAuthBean.getId()+"&status="+status;
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Refetches to redraw with the new status, then sets the result so it holds even
                // when the user leaves by the system back key.
                getAll(load);
                ToastUtils.toast("操作成功");

                resultValue = 10000;
                setResult(resultValue);
            }
        }, true);
    }

    /**
     * Same flow as reqUpStatus, but against the top endpoint with isTop 1 or 0 in the query.
     */
    private void reqSetToPartyItemIsTop(int top) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(partyAuthBean.getId()));
        String url = SolneVexConfig.getZLParkHttpUrl("/api/sp_service/SetToPartyItemIsTop");
        url = url + "?id=" + partyAuthBean.getId()+"&isTop="+top;
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                getAll(load);
                ToastUtils.toast("操作成功");

                resultValue = 10000;
                setResult(resultValue);
            }
        }, true);
    }
}
