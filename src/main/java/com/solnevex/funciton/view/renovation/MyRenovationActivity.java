/*
 * Shows a five-tab screen titled 装修出入证 with an add button, each tab a list fragment set up through
 * arguments. initData sets the texts, builds the title-and-fragment list, attaches the pager
 * adapter and then styles the tab strip. The adapter serves titles, counts and fragments from that
 * shared list. Each page's bundle carries an audit status chosen by its title plus a type value of
 * 0. Back finishes the activity, and the add button starts AddRenovationActivity.
 */
package com.solnevex.funciton.view.renovation;

import android.content.Intent;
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
import com.solnevex.funciton.fragment.MyItemRenovationFrament;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.ViewFragmentBase;
import com.solnevex.library.widget.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * This route path lets ARouter navigation open the screen.
 */
@Route(path= "/my_renovation/home")
public class MyRenovationActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.tabs)
    TabPageIndicator mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Built in bindViewPage and read by every adapter method, so no page may be requested before
     * it exists.
     */
    private List<ViewFragmentBase> fragmentList;
    private ManagerPagerAdapter managerPagerAdapter;
    private Decoration decoration;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.function.R.layout.activity_my_renovation);
    }

    @Override
    protected void initData() {
        // These views are bound fields, so initData depends on binding having happened first.
        more.setText("新增");
        mTitle.setText("装修出入证");
        bindViewPage();
        initTabStrip();
    }

    @Override
    @OnClick({com.solnevex.park.function.R.id.back, com.solnevex.park.function.R.id.more})
    public void limitClick(View v) {
        // The base handler runs for both ids before this method decides between finishing and
        // opening the add screen.
        super.limitClick(v);
        if (v.getId()==com.solnevex.park.function.R.id.back){
            this.finish();
        }else if (v.getId()==com.solnevex.park.function.R.id.more){
            startActivity(new Intent(this,AddRenovationActivity.class));
        }

    }

    private void initTabStrip() {
        //设置宽度
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        this.mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.park.function.R.color.park_first_gray));
        this.mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.park.function.R.color.red_1));
    }

    /** viewpage **/
    private void bindViewPage() {

        // The order of adds sets the page order. A title must also appear as a case in getItem, or
        // its page gets no audit status.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ViewFragmentBase("待审核",new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已审核",new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已发放",new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("未通过",new MyItemRenovationFrament()));
        fragmentList.add(new ViewFragmentBase("已回收",new MyItemRenovationFrament()));
        managerPagerAdapter = new ManagerPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(managerPagerAdapter);
        mTabs.setViewPager(mViewpager);

    }

    /** 获取装修和施工tab数据 **/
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
            // Reuses the fragment held in the list instead of creating one, so the arguments are
            // attached to that stored instance.
            ViewPagerFragment frm = fragmentList.get(position).getBaseFragment();
            Bundle bundle=new Bundle();
            // Written before the switch, so every page of this screen carries the value 0 under
            // this key.
            bundle.putInt("audit_stconstruction_typeatus",0);
            // The choice is by title text, with no default case. Example: position 3 is 未通过, which
            // puts audit_status 2 next to the type value 0. Position 4, 已回收, gets 4.
            switch (fragmentList.get(position).getTitle()){
                case "待审核":
                    //待审核
                    bundle.putInt("audit_status", 0);
                    break;
                case "已审核":
                    //已审核
                    bundle.putInt("audit_status", 1);
                    break;
                case "已发放":
                    //已发放
                    bundle.putInt("audit_status", 3);
                    break;
                case "未通过":
                    //未通过
                    bundle.putInt("audit_status", 2);
                    break;
                case "已回收":
                    //已回收
                    bundle.putInt("audit_status", 4);
                    break;
            }
            frm.setArguments(bundle);
            return frm;
        }

    }
}
