/*
 * A searchable scan screen with three time-range tabs whose pages are created only once typing
 * settles. Each edit to the search box cancels the pending run and reposts it 200ms later, so only
 * the last edit of a burst reaches the handler. The handler's first message builds the pager and
 * its fragments. Every later message pushes the building id, project id and current text into each
 * fragment and refreshes it. mList is shared between the tab builder, the handler and the pager
 * adapter, and list index equals page position.
 */
package com.solnevex.funciton.view.customerquery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.operation.park.R;
import com.solnevex.funciton.fragment.EnterpriseOperationScanFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseOperationScanActivity extends BaseFragmentActivity {


    @BindView(R.id.ed_search)
    EditText mEdSearch;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.ll_tabs)
    LinearLayout mLLTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String buildingId;
    private String projectId;

    public final String[] TITLES = {"近一周", "近一月", "近三月"};
    public final List<EnterpriseOperationScanFragment> mList = new ArrayList<>();
    private volatile String mEditString = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.enterprise_operation_scan);
    }

    @Override
    protected void initData() {
        this.buildingId=getIntent().getStringExtra("buildingId");
        this.projectId=getIntent().getStringExtra("projectId");
        // The tab strip stays hidden until the first settled edit, because the pages do not exist
        // before then.
        mLLTabs.setVisibility(View.INVISIBLE);
        mEdSearch.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {
                                             }

                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count,
                                                                           int after) {
                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {

                                                 if (delayRun != null) {
                                                     //每次editText有变化的时候，则移除上次发出的延迟线程
                                                     handler.removeCallbacks(delayRun);
                                                 }

                                                 // The handler reads mEditString when it fires, so it
                                                 // always uses the latest text. For example, typing
                                                 // "a" then "ab" 100ms apart removes the first post,
                                                 // and one message runs 200ms after "ab" with "ab".
                                                 mEditString = s.toString();
                                                 //延迟200ms，如果不再输入字符，则执行该线程的run方法

                                                 handler.postDelayed(delayRun, 200);
                                             }
                                         }
        );
        mEdSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand compound drawable. A release whose x lies within that
                // drawable's width left of the right padding clears the box. With width 600,
                // padding 20 and drawable width 40, any x above 540 clears it.
                Drawable drawable = mEdSearch.getCompoundDrawables()[2];
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (mEdSearch.getWidth()
                        - mEdSearch.getPaddingRight() - drawable.getIntrinsicWidth())) {
                    //清空文本
                    mEdSearch.setText("");
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });
    }

    /**
     * Stays false until the first message has built the pages. After that, messages refresh the
     * pages instead of building them.
     */
    private boolean load = false;
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // The work goes through a message rather than running here, and handleMessage ignores
            // the message's what value.
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so the
     * view work here runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing the text, including through the clear icon, also triggers afterTextChanged,
            // so an empty search shows the tabs and refreshes with "".
            mLLTabs.setVisibility(View.VISIBLE);
            if (!load) {
                initTabStrip();
                load = true;
            } else {
                for (EnterpriseOperationScanFragment s : mList) {
                    s.onRefreshID(buildingId,projectId, mEditString);
                    s.onRefresh();
                }
            }
        }
    };

    @OnClick({com.solnevex.park.function.R.id.back})
    @Override
    public void limitClick(View view) {
        // The base class handling runs first; only the back id then finishes the screen.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.function.R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A search still waiting to settle is dropped with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initTabStrip() {
        // One fragment per title, in order. An mList index equals its page position, which getItem
        // relies on. A recreated screen gets back the pages its pager had, and the pager shows
        // those, so they are the ones kept.
        for (String s : TITLES) {
            // mList.size() before the add is the position this page will take (0, 1, 2). The tag
            // has the form FragmentPagerAdapter gives a page at that position, so a page restored
            // by the fragment manager is found here.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mViewPager.getId() + ":" + mList.size());
            EnterpriseOperationScanFragment f = restored != null ? (EnterpriseOperationScanFragment) restored : new EnterpriseOperationScanFragment();
            // The filter is set before the pager exists, so each new page first loads with the
            // current ids and text; a restored page, loaded without them, loads again.
            f.onRefreshID(buildingId,projectId, mEditString);
            f.onRefresh();
            mList.add(f);
        }

        // The adapter is set only after mList holds every page, so getItem never indexes a short
        // list.
        mViewPager.setAdapter(new TagPagerAdapter(getSupportFragmentManager()));
        mTabs.setViewPager(mViewPager);
        // Mode and colors are applied after setViewPager has linked the strip to the pager.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.gray_c7));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));
    }

    /**
     * FragmentPagerAdapter
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0, 1 and 2 map to the last week, last month and last three months.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when no fragment with its tag exists. The
            // page then takes its position as the "type" argument, for example 1 for the one-month
            // tab.
            EnterpriseOperationScanFragment f = mList.get(position);
            Bundle b = new Bundle();
            b.putInt("type", position);
            f.setArguments(b);
            return f;
        }
    }
}
