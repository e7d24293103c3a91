/*
 * Shows one Decoration's item-release passes as four swipeable tabs. initData reads the Decoration
 * from the launching Intent, builds the tab list, attaches the pager adapter and then styles the
 * tab strip. The inner adapter reads fragmentList and decoration from the activity, so the
 * Decoration has to be read before bindViewPage runs. When a page is needed, the adapter gives its
 * fragment a Bundle holding the Decoration and a numeric "state" chosen by the tab's title.
 */
package com.solnevex.funciton.view.article;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.operation.park.R;
import com.solnevex.funciton.bean.Decoration;
import com.solnevex.funciton.fragment.MyArticleFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.park.function.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述我的放行列表
 */
@Route(path = "/my_article/home")
public class MyArticleActivity extends BaseFragmentActivity {
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Each entry pairs a tab title with its fragment. List order is tab order, and getItem matches
     * these exact titles to pick the state code.
     */
    private List<ViewFragmentBase> fragmentList; //标题和fragment合体
    private ManagerPagerAdapter managerPagerAdapter;
    @BindView(R2.id.title)
    TextView title;

    /**
     * Comes from the Intent extra keyed by the class's simple name. If that extra is absent, it is
     * null and null is passed on to every tab.
     */
    private Decoration decoration;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.activity_my_decoration);
    }


    @Override
    protected void initData() {
        title.setText("物品放行列表");
        // This must stay before bindViewPage, because the adapter copies this field into each
        // page's arguments.
        decoration = (Decoration) getIntent().getSerializableExtra(Decoration.class.getSimpleName());
        bindViewPage();
        initTabStrip();
    }

    @OnClick({R2.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // super.limitClick runs for every click, but only the back view closes the screen.
        if (v.getId()==com.solnevex.park.function.R.id.back){
            this.finish();
        }
    }

    private void bindViewPage() {
        // All four fragments are created up front, one per tab, each a fresh MyArticleFrament.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("待放行", new MyArticleFrament()));
        fragmentList.add(new ViewFragmentBase("已放行", new MyArticleFrament()));
        fragmentList.add(new ViewFragmentBase("已禁行", new MyArticleFrament()));
        fragmentList.add(new ViewFragmentBase("已过期", new MyArticleFrament()));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mViewpager);

    }

    /**
     * Count, titles and pages all come from fragmentList, so adding a tab there adds it here too.
     * A new tab also needs a branch in getItem to get a state.
     */
    private class ManagerPagerAdapter extends FragmentPagerAdapter {
        private ManagerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(Decoration.class.getSimpleName(), decoration);
            // Titles map to states: 待放行 is 1, 已放行 is 3, 已禁行 is 5 and 已过期 is 4. For example,
            // position 1 has title 已放行, so its state is 3. A title outside these four leaves the
            // bundle without a "state" key.
            if (fragmentList.get(position).getTitle().equals("待放行"))
                bundle.putInt("state", 1);
            else if (fragmentList.get(position).getTitle().equals("已放行"))
                bundle.putInt("state", 3);
            else if (fragmentList.get(position).getTitle().equals("已禁行"))
                bundle.putInt("state", 5);
            else if (fragmentList.get(position).getTitle().equals("已过期"))
                bundle.putInt("state", 4);
            frm.setArguments(bundle);
            return frm;
        }
    }



    private void initTabStrip() {
        // Sets the tab layout mode, then gray text for unselected tabs and near-black text for the
        // selected one.
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.park_first_gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.light_black));
    }

}
