/*
 * Shows the message home page: a title bar and a ViewPager with three MsgItemFragment tabs for
 * message type codes "1", "2" and "4". The tabs are built on first visibility, handed to
 * TagPagerAdapter and joined to a TabPageIndicator; initData sets the title texts, the status-bar
 * spacer and the hidden back icon. Tapping "more" marks every message read on the server, then
 * fetches the unread count again and refreshes each tab. The adapter and that refresh loop share
 * mFragments, and its order must match the adapter's titles.
 */
package com.solnevex.shop.msg.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.library.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description :消息首页
 */
@Route(path = "/main_stats_fm/main")
public class MsgFragment extends ViewPagerFragment {

    @BindView(com.solnevex.park.msg.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.park.msg.R.id.back_iv)
    ImageView backIv;
    @BindView(com.solnevex.park.msg.R.id.more)
    TextView mTvMore;
    @BindView(com.solnevex.park.msg.R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(com.solnevex.park.msg.R.id.msg_vp)
    ViewPager mMsgVp;
    @BindView(com.solnevex.park.msg.R.id.top_view)
    View mTopView;
    private List<MsgItemFragment> mFragments;
    private TagPagerAdapter adapter;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.park.msg.R.layout.msg_list, container, false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Built only once, on first visibility, and index i here must line up with titles[i] in
        // TagPagerAdapter, for example type "1" with the first title.
        mFragments = new ArrayList<>();
        mFragments.add(MsgItemFragment.newInstance("1"));
        mFragments.add(MsgItemFragment.newInstance("2"));
        mFragments.add(MsgItemFragment.newInstance("4"));

        // Uses the child fragment manager because the tab fragments are nested inside this
        // fragment.
        adapter = new TagPagerAdapter(getChildFragmentManager());
        mMsgVp.setAdapter(adapter);
        initTabPageIndicator();
    }

    @Override
    protected void initData() {
        mTvMore.setVisibility(View.VISIBLE);
        mTitle.setText("消息");
        mTvMore.setText("全标已读");
        backIv.setVisibility(View.GONE);
        setTitleHeight();
    }
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams topParams = mTopView.getLayoutParams();
        // Making the spacer as tall as the status bar keeps the title bar below it; the params
        // object is changed in place and not set back on the view.
        topParams.height=statusBarHeight;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
    }

    /**
     * 初始化顶部滚动标签
     */
    private void initTabPageIndicator() {
        mTabs.setViewPager(mMsgVp);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(getActivity(), com.solnevex.park.msg.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(getActivity(), com.solnevex.park.msg.R.color.red_3));
        mTabs.setTabBackground(com.solnevex.park.msg.R.color.light_white);
    }

    @Override
    @OnClick({com.solnevex.park.msg.R.id.back, com.solnevex.park.msg.R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        // Only the "more" id adds behaviour here; back and any other ids are left to
        // super.limitClick.
        if (v.getId() == com.solnevex.park.msg.R.id.more) {
            updateAllMsgRead();
        }
    }
    /*
     * 全部消息标为已读
     */
    public void updateAllMsgRead() {
        String url = SolneVexConfig.getZLParkHttpUrl("/api/MessageNotice/update__all_messagenotice_is_read");
        NetHelper.reqGet(getActivity(), url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the unread count is fetched again, then each tab reloads page 1
                // through onRefresh so its unread markers update; onRefresh skips tabs whose views
                // are not bound yet.
                NetHelper.getMsgNoRead(getActivity());
                for (MsgItemFragment f : mFragments) {
                    if (f != null) {
                        f.onRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private class TagPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = new String[]{"工单消息", "业务消息", "其他消息"};
        private String[] codes = new String[]{"1", "2", "4"};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, so titles and mFragments must stay the same length,
            // three here.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when the
            // manager has no fragment for that position yet.
            return mFragments.get(position);
        }


    }

}
