/*
 * Shows one casual-photo record: its reporter, state, media (a video or an image banner), type
 * name, remark, times and handling details, with actions that open review, feedback and work-order
 * pages. Each onResume calls getAll, which loads the "casualpicture" dictionary into list and only
 * then fetches the record by photoId, so initRPDetail can turn type_id into a name. initRPDetail
 * hides every state-specific section and re-shows those matching the record's state. Toggling the
 * open switch posts the new value, reloads the record and sets the result to 10000; a 10000 result
 * from a page started here does the same.
 */
package com.solnevex.funciton.view.repairphoto;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.jd.operation.park.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.funciton.bean.ReadilyPhotoBean;
import com.solnevex.funciton.bean.RpImg;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.model.DictModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.WaterMarkUtil;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.library.widget.SwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @category 随手拍 -》详情
 */
@Route(path = "/readily_photo/detail")
public class ReadilyPhotoDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.rp_state)
    ImageView mRp_state;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rp_remark)
    TextView mRpRemark;
    @BindView(R.id.user_img)
    ImageView mUserImg;
    @BindView(R.id.video_view)
    JZVideoPlayerStandard mPlayerStandard;
    @BindView(R.id.rp_text)
    TextView retrunText;
    @BindView(R.id.ll_content)
    public LinearLayout mLLContent;
    @BindView(R.id.rp_time)
    TextView mRpTime;
    //审阅
    @BindView(R.id.is_open_sv)
    SwitchView mIsOpenSv;
    //详情
    @BindView(R.id.rp_type)
    TextView mStates;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.order_no)
    TextView mOrderNo;
    @BindView(R.id.handle_user)
    TextView mHandleUser;
    @BindView(R.id.handle_time)
    TextView handleTime;
    @BindView(R.id.ll_bom)
    LinearLayout mLlBom;
    @BindView(R.id.ll_to_handle)
    LinearLayout mLlToHandle;
    @BindView(R.id.ll_to_be_treated)
    LinearLayout mLlToBeTreated;
    @BindView(R.id.ll_order_no)
    LinearLayout mLlOrderNo;
    //--end

    @BindView(R.id.view_water_mark)
    public LinearLayout viewWaterMark;

    /**
     * True only until the first onResume finishes. The loading dialog therefore shows on the first
     * load, but not on later reloads after returning from another page or toggling the switch.
     */
    private boolean load = true;
    private MsgToBean msgToBean;
    private DialogLoading dialogLoading;
    private String photoId;
    private ReadilyPhotoBean readilyPhoto;
    /**
     * Result code handed back to the caller. It stays -1 unless the open status changed here or a
     * started page returned 10000; then it becomes 10000.
     */
    private int resultValue = -1;
    /**
     * Dictionary entries used for the type name. Each dictionary response replaces this list
     * before the detail request starts, and initRPDetail reads it.
     */
    private volatile List<Dict> list;

    @Override
    public void setRootView() {
        setContentView(R.layout.rp_item_detail);
    }

    @Override
    @OnClick({R.id.back, R.id.phone, R.id.to_review, R.id.to_acceptance, R.id.is_open_sv, R.id.order_no, R.id.user_img})
    public void limitClick(View view) {
        super.limitClick(view);
        // Branches that set intent open their page with request code 10000; the other branches act
        // directly. The phone, review, work-order and photo branches read readilyPhoto, which
        // stays null until a detail request succeeds.
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.back) {
            // Back passes resultValue, so the caller learns whether anything changed on this
            // screen.
            setResult(resultValue);
            finish();
        } else if (id == R.id.phone) {
            PermissionUtils.reqTel(this, new PrivateInfo(readilyPhoto.getCreated_user_account()));
        } else if (id == R.id.to_review) {
            intent = new Intent(this, ReadilyPhotoReviewActivity.class);
            intent.putExtra("id", readilyPhoto.getId());
        } else if (id == R.id.to_acceptance) {
            // The feedback page is keyed by photoId, the id this screen was opened with, not by
            // the loaded record's id.
            String mUrl = "/v2/app.html/workorder/fedback" + "?id=" + photoId;
            intent = new Intent(this, WebViewJsActivity.class);
            intent.putExtra("title", "运营服务工单");
            intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
        } else if (id == R.id.order_no) { //工单详情
            String mUrl = "/v2/app.html/workorder/workflow" + "?instance_id=" + readilyPhoto.getInstance_id() + "&type=1";
            intent = new Intent(this, WebViewJsActivity.class);
            intent.putExtra("title", "工单详情");
            intent.putExtra("url", SolneVexConfig.getZLParkHttpUrl(mUrl));
        } else if (id == R.id.is_open_sv) {
            reqUpdateOpenStatus();
        } else if (id == R.id.user_img) {
            // The viewer opens only when the record has a reporter photo URL, and shows that
            // single image at position 0.
            if (!StringUtils.isEmpty(readilyPhoto.getPhoto())) {
                PicController controller = new PicController(this);
                controller.addView(view);
                controller.addImageUrls(readilyPhoto.getPhoto());
                controller.setPosition(0);
                controller.start();
            }
        }
        if (intent != null) {
            startActivityForResult(intent, 10000);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        viewWaterMark.setBackground(WaterMarkUtil.drawWhiteBitmap(this));
        dialogLoading = new DialogLoading(this);
        mTitle.setText("随手拍详情");
        // A MsgToBean extra, keyed by its class's simple name, takes precedence for the id.
        // Without it, the plain "id" string extra is used.
        msgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (msgToBean != null) {
            photoId = msgToBean.getId();
        } else {
            photoId = getIntent().getStringExtra("id");
        }

        // Content and the bottom bar stay hidden until the detail arrives; getRPDetail's success
        // then makes the content visible.
        mLLContent.setVisibility(View.GONE);
        mLlBom.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Reloads everything on every resume, so changes made on pages started from here show up.
        // The dialog appears only on the first pass, since load is cleared right after.
        super.onResume();
        getAll(load);
        load = false;
    }

    //视频退回
    @Override
    public void onBackPressed() {
        // The activity closes only when the video player has not handled the back press itself.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    //释放视频
    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player whenever the screen leaves the foreground. The reload in onResume
        // calls initVideoView again when the record is a video.
        JZVideoPlayer.releaseAllVideos();
    }

    private void initRPDetail() {
        if (readilyPhoto != null) {
            // All state-dependent sections are hidden first, so a reload after a state change
            // leaves none of the old state's views showing. The switch then re-shows the sections
            // for states 0, 1 or 2; any other state leaves them all hidden.
            mLlToHandle.setVisibility(View.GONE);
            mLlToBeTreated.setVisibility(View.GONE);
            mLlBom.setVisibility(View.GONE);
            mLlOrderNo.setVisibility(View.GONE);

            retrunText.setVisibility(View.GONE);
            switch (readilyPhoto.getStates()) {
                case 0: //待处理
                    mLlToBeTreated.setVisibility(View.VISIBLE);
                    mLlBom.setVisibility(View.VISIBLE);
                    break;
                case 1: //已处理
                    mLlToHandle.setVisibility(View.VISIBLE);
                    mLlOrderNo.setVisibility(View.VISIBLE);
                    mLlBom.setVisibility(View.GONE);
                    break;
                case 2: //已审阅
                    String mRetrueText = readilyPhoto.getReply();
                    mLlToHandle.setVisibility(View.VISIBLE);
                    mLlOrderNo.setVisibility(View.GONE);
                    mLlBom.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(mRetrueText)) {
                        retrunText.setVisibility(View.VISIBLE);
                        retrunText.setText("园区回复：" + mRetrueText);
                    } else {
                        retrunText.setVisibility(View.GONE);
                    }
                    break;
            }

            // image_url holds a JSON array, and only the first item's type decides the layout.
            // Type 2 plays that one URL as video; any other type puts every item's URL in the
            // banner. If parsing yields null or an empty list, neither is shown.
            List<RpImg> rpImgs = JSONObject.parseArray(readilyPhoto.getImage_url(), RpImg.class);
            if (rpImgs != null && rpImgs.size() > 0) {
                RpImg rpImg = rpImgs.get(0);
                if (rpImg.getType() == 2) {
                    initVideoView(rpImg.getUrl());
                } else {
                    initBanner(rpImgs);
                }
            }

            // Scans every entry without stopping, so if several share the record's type_id, the
            // last one's name wins. With no match, the type text is left unchanged.
            for (Dict d : list) {
                if (d.getValue_id() == readilyPhoto.getType_id()) {
                    mStates.setText(d.getValue_name());
                }
            }
            if (!StringUtils.isEmpty(readilyPhoto.getRemark())) {
                mRpRemark.setText(readilyPhoto.getRemark());
                mRpRemark.setVisibility(View.VISIBLE);
            } else {
                mRpRemark.setVisibility(View.GONE);
            }
            mRpTime.setText(DateUtil.formatString(readilyPhoto.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));

            // The state icon uses the same 0/1/2 codes as the sections above; any other state
            // keeps the icon already set.
            switch (readilyPhoto.getStates()) {
                case 0: //待处理
                    mRp_state.setImageResource(R.mipmap.rp_processed);
                    break;
                case 1: //已处理
                    mRp_state.setImageResource(R.mipmap.rp_admissible);
                    break;
                case 2: //已审阅
                    mRp_state.setImageResource(R.mipmap.rp_reviewed);
                    break;
            }
            GlideUtils.loadImageViewIcon(this, readilyPhoto.getPhoto(), mUserImg);
            mUserName.setText(readilyPhoto.getCreated_user_name());
            mPhone.setText(readilyPhoto.getCreated_user_account());

            // The empty-string prefix turns each value into text whatever its type.
            mOrderNo.setText("" + readilyPhoto.getProcessing_number());
            mHandleUser.setText("" + readilyPhoto.getProcessing_user_name());
            handleTime.setText(DateUtil.formatString(readilyPhoto.getProcessing_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
            // The switch follows the record: on when it is open, off when it is not.
            mIsOpenSv.toggleSwitch(readilyPhoto.isIs_open());
        }
    }

    private void initBanner(List<RpImg> rpImgs) {
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setDelayTime(4000);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // images is final so the click listener below can open the viewer on the same URL list the
        // banner shows.
        final List<String> images = new ArrayList<String>();
        for (RpImg r : rpImgs) {
            images.add(r.getUrl());
        }
        mBanner.setImages(images);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the viewer out of the banner on all its URLs, at the clicked position.
                PicController controller = new PicController(ReadilyPhotoDetailActivity.this);
                controller.addView(mBanner);
                controller.addImageListUrls(images);
                controller.setPosition(position);
                controller.start();
            }
        });
    }

    //视频
    private void initVideoView(String url) {
        mPlayerStandard.setVisibility(View.VISIBLE);
        mPlayerStandard.setUp(url, JZVideoPlayer.SCREEN_LAYOUT_NORMAL);
        // Loads a frame of the video into the player's thumbnail view.
        GlideUtils.loadVideoScreenshot(this, url, mPlayerStandard.thumbImageView, 1);
    }

    private void getAll(boolean show) {
        if (show) {
            dialogLoading.show();
        }
        // The detail request starts only from the dictionary's success callback, so list is filled
        // before initRPDetail uses it. If the dictionary request fails, the dialog is dismissed
        // and no detail is requested.
        new DictModel(this).reqGetPark("casualpicture", false, new DictModel.DictResult() {
            @Override
            public void onSuccess(List<Dict> mItems) {
                // A fresh list on every response keeps entries from an earlier load from piling up
                // on reload.
                list = new ArrayList<>();
                if (mItems.size() > 0) {
                    list.addAll(mItems);
                }
                //请求详情数据
                getRPDetail(photoId);
            }

            @Override
            public void onError(NetBean error) {
                dialogLoading.dismiss();
            }
        });
    }

    private void getRPDetail(String id) {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/get_casualpicturedetails");
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("id", id);
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mLLContent.setVisibility(View.VISIBLE);
                // The response data is parsed into the bean before initRPDetail runs, since
                // initRPDetail does nothing while readilyPhoto is null.
                readilyPhoto = JSONObject.parseObject(result.getRepData(), ReadilyPhotoBean.class);
                initRPDetail();
                dialogLoading.dismiss();
            }

            // Each of the three outcomes dismisses the loading dialog that getAll may have shown.
            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                dialogLoading.dismiss();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                dialogLoading.dismiss();
            }
        }, false);
    }

    private void reqUpdateOpenStatus() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/CasualPicture/UpdateOpenStatus");
        // Requests the opposite of the record's current is_open value in the query string. For
        // example, an open record yields is_open=false.
        url = url + "?id=" + readilyPhoto.getId() + "&is_open=" + !readilyPhoto.isIs_open();
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("id", readilyPhoto.getId());
        reqParams.put("is_open", !readilyPhoto.isIs_open());
        NetHelper.reqPostJson(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the record is reloaded without the dialog, since load is already
                // false by the time the switch can be clicked, so the switch follows the server.
                // The result is also set to 10000 for the caller.
                getAll(load);
                resultValue = 10000;
                setResult(resultValue);
            }
        }, true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A started page returning 10000 to request 10000 means something changed there, so this
        // screen passes 10000 on to its own caller. The reload in onResume then refreshes the
        // view.
        if (requestCode == 10000 && resultCode == 10000){
            resultValue = 10000;
            setResult(resultValue);
        }
    }
}
