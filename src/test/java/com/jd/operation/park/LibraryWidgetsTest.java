/*
 * Exercises shared library base classes under Robolectric: a lazy-loading page fragment that
 * counts its first-visible and load hooks, a dialog fragment that reads its arguments, and a tab
 * indicator bound to a view pager. Each test builds a bare FragmentActivity through host and
 * places test views in it. It then drives fragment transactions, pager selection or tab clicks,
 * and checks the counters, the showing state or the text colours. The nested fragments keep their
 * counters and id in package-private fields that the tests read directly.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.widget.TabPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's shared base classes and widgets, through small test-only pages. */
@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest {

    /** Counts the lazy-load hooks. */
    public static class Page extends ViewPagerFragment {
        /**
         * first counts calls to onFragmentFirstVisible and loads counts calls to onLoadData. The
         * tests compare both after each visibility change, so a page shown twice on one view ends
         * with first 1 and loads 2.
         */
        int first, loads;

        @Override
        protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty FrameLayout is enough view for the lazy-load hooks to run; the page
            // displays nothing.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void onFragmentFirstVisible() {
            first++;
        }

        @Override
        protected void onLoadData() {
            loads++;
        }
    }

    /** Keeps the arguments it was created with. */
    public static class AskDialog extends BaseDialogFragment {
        String id;

        @Override
        protected void initBundle(Bundle bundle) {
            // A null bundle leaves id null instead of throwing. The dialog test expects id to hold
            // an argument set after showDialog, so it relies on this hook running after that call.
            id = bundle == null ? null : bundle.getString("id");
        }

        @Override
        protected Dialog setDialogView(Bundle savedInstanceState) {
            // mActivity comes from the base class. The dialog needs only some content view to be
            // shown.
            Dialog dialog = new Dialog(mActivity);
            dialog.setContentView(new TextView(mActivity));
            return dialog;
        }
    }

    /**
     * Builds and sets up a FragmentActivity, swaps in content when it is not null, and calls idle
     * before returning. A null content keeps the activity's default content view.
     */
    private static FragmentActivity host(View content) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (content != null) {
            a.setContentView(content);
        }
        idle();
        return a;
    }

    @Test
    public void pageShownByAPlainTransactionLoadsEachTimeItShows() {
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        // The generated id gives add and replace a container to target.
        content.setId(View.generateViewId());
        FragmentActivity a = host(content);
        Page page = new Page();
        // commitNow runs each transaction at once, so the counters can be checked right after each
        // call.
        a.getSupportFragmentManager().beginTransaction().add(content.getId(), page).commitNow();
        assertEquals(1, page.first);
        assertEquals(1, page.loads);
        // Hide then show keeps the same view: the load hook fires again but the first-visible hook
        // does not, so first stays 1 while loads becomes 2.
        a.getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        a.getSupportFragmentManager().beginTransaction().show(page).commitNow();
        assertEquals(1, page.first);
        assertEquals(2, page.loads);
        // the main screen's tabs remove a page and put it back: a new view is visible for the first time
        a.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        a.getSupportFragmentManager().beginTransaction().replace(content.getId(), page).commitNow();
        // Each counter has risen by exactly one since the show.
        assertEquals(2, page.first);
        assertEquals(3, page.loads);
    }

    @Test
    public void viewPagerPageLoadsOnlyWhenSelected() {
        final ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.setId(View.generateViewId());
        FragmentActivity a = host(pager);
        // The adapter hands out these fixed instances, so the test can read their counters
        // afterwards.
        final Page[] pages = {new Page(), new Page()};
        pager.setAdapter(new FragmentPagerAdapter(a.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        idle();
        // The pager has already resumed the off-screen second page, yet its loads is still 0;
        // being resumed alone must not trigger onLoadData.
        assertTrue(pages[1].isResumed());
        assertEquals(1, pages[0].loads);
        assertEquals(0, pages[1].loads);
        // Selecting page 1 fires its first-visible and load hooks once each. Going back to page 0
        // raises its loads to 2 while its first stays 1.
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, pages[1].first);
        assertEquals(1, pages[1].loads);
        pager.setCurrentItem(0);
        idle();
        assertEquals(1, pages[0].first);
        assertEquals(2, pages[0].loads);
    }

    @Test
    public void dialogReadsTheArgumentsSetAfterShowDialog() {
        FragmentActivity a = host(null);
        AskDialog dialog = new AskDialog();
        // The arguments are set only after showDialog. The checks after idle show that initBundle
        // still saw the later bundle.
        dialog.showDialog(a.getSupportFragmentManager());
        Bundle bundle = new Bundle();
        bundle.putString("id", "42");
        dialog.setArguments(bundle);
        idle();
        assertTrue(dialog.isShowing());
        assertEquals("42", dialog.id);
    }

    @Test
    public void tabClickShowsItsPageAndMarksItsTab() {
        Context c = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        TabPageIndicator tabs = new TabPageIndicator(c);
        // -1 is MATCH_PARENT, so the tab strip spans the width at a fixed height of 120 pixels and
        // the pager fills the rest.
        root.addView(tabs, new LinearLayout.LayoutParams(-1, 120));
        ViewPager pager = new ViewPager(c);
        root.addView(pager, new LinearLayout.LayoutParams(-1, -1));
        final String[] titles = {"处理中", "已完成", "已关闭"};
        // A minimal PagerAdapter whose pages are plain TextViews. getPageTitle supplies the tab
        // labels, and isViewFromObject compares by identity because instantiateItem returns the
        // view itself.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tabs.setViewPager(pager);
        // The mode and colours are set before host attaches and lays out the root.
        tabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        tabs.setTextColor(Color.GRAY);
        tabs.setTextColorSelected(Color.RED);
        host(root);

        // The indicator's first child is the strip holding one TextView per title in adapter
        // order, so index 2 is the third title.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals("已关闭", ((TextView) strip.getChildAt(2)).getText().toString());
        strip.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // After the click, only the clicked tab uses the selected colour; the first tab keeps the
        // normal gray.
        assertEquals(Color.RED, ((TextView) strip.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) strip.getChildAt(0)).getCurrentTextColor());
    }
}
