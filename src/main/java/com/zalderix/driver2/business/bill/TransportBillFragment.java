/*
 * Shows a tab strip over a ViewPager with five list pages, each a TransportBillTabFragment given
 * its tab title as the "arg1" argument. initView must run first: it empties the child fragment
 * manager, styles the tabs, builds the adapter from buildTabData and links the strip to the pager.
 * After that, switchTab picks a page by its title and calls onRetry on that page's fragment.
 * switchTab runs from onLoaded, and from onResume when a sticky EventSwitch is stored.
 * onActivityResult is forwarded to whichever page is current, so results requested by a page reach
 * that page.
 */
package com.zalderix.driver2.business.bill;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderix.common.ui.IRetry;
import app.map.DisplayUtils;
import com.zalderix.driver2.BaseFragment;
import com.zalderix.logistics_driver.eventbus.EventSwitch;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.BaseFragmentPagerAdapter;
import com.quabevik.core.util.BundleBuilder;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.MainThreadRunner;
import com.quabevik.java.base.util.Predicates;
import com.quabevik.java.visitor.collection.KeyValuePair;
import com.quabevik.java.visitor.collection.VisitServices;

import java.util.ArrayList;
import java.util.List;

import org.heaven7.core.view.SlidingTabLayout;

import com.quabevik.java.visitor.PredicateVisitor;
import stickyevent.StickyEventStore;

/**
 * 运输新增 的运单
 */

public class TransportBillFragment extends BaseFragment {

    /**
     * Assigned by TransportBillFragment_ViewBinding and set back to null by its unbind, so it is
     * only usable while the view is bound.
     */
    @BindView(R.id.stl_sliding_tab)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.frl_container)
    ViewPager mVp;

    /**
     * Created in initView. switchTab and onActivityResult dereference it without a null check, so
     * both rely on initView having run.
     */
    private BaseFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport_bill;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Removes every fragment the child manager holds, in a single transaction. commitNow applies
     * the removals before this returns, so the manager is already empty when initView installs the
     * new adapter.
     */
    private void removeChildFragments(){
        FragmentManager cfm = getChildFragmentManager();
        List<Fragment> list = cfm.getFragments();
        if(!Predicates.isEmpty(list)){
            FragmentTransaction transaction = cfm.beginTransaction();
            for(Fragment item: list){
                transaction.remove(item);
            }
            transaction.commitNow();
        }
    }
    /**
     * Builds five tabs in a fixed order from string resources. Each title is used twice: as the
     * tab label and as "arg1". TransportBillTabFragment sends "arg1" as its "search" parameter,
     * and switchTab matches tabs by this same text, so renaming a resource changes both.
     */
    private List<BaseFragmentPagerAdapter.FragmentData> buildTabData() {
        Resources res = getResources();
        List<BaseFragmentPagerAdapter.FragmentData> list = new ArrayList<>();
        final String[] data = new String[]{
                res.getString(R.string.title_waybill_order_not_active),
                res.getString(R.string.wait_accept),
                res.getString(R.string.waybill_done),
                res.getString(R.string.in_receipt),
                res.getString(R.string.in_review),
        };
        for (String item : data) {
            BundleBuilder bundleHelper = new BundleBuilder();
            bundleHelper.put("arg1", item);
            list.add(new BaseFragmentPagerAdapter.FragmentData(item,
                    TransportBillTabFragment.class, bundleHelper.build()
            ));
        }
        return list;
    }

    private void initSlidingTabLayout() {
        FragmentActivity context = getActivity();

        mSlidingTabLayout.setDrawBottomUnderLine(false);
        mSlidingTabLayout.setDrawHorizontalIndicator(true);
        mSlidingTabLayout.setBackgroundColor(getContext().getResources().getColor(R.color.colorSlidingTabTitleBackground));
        // The indicator height is 2 dp, converted to pixels for this screen's density.
        mSlidingTabLayout.setSelectIndicatorHeight(DisplayUtils.dpToPx(context, 2.0f));
        mSlidingTabLayout.setTitleColors(R.color.white, R.color.black);
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.SimpleTabColorizer(context) {
            @Override
            protected int getDividerColor(int position) {
                return android.R.color.transparent;
            }

            @Override
            protected int getIndicatorColor(int position) {
                return R.color.white;
            }
        });
        mSlidingTabLayout.setCustomTabView(R.layout.view_tab_item_transport_bill, R.id.sl_tab_item_text_view_transport_bill);
        // When a page is selected, the matching tab is selected and only its title is drawn
        // fake-bold. For example, with five tabs and position 2, indices 0, 1, 3 and 4 get false
        // and index 2 gets true.
        mSlidingTabLayout.setOnPageChangeListener(new SlidingTabLayout.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSlidingTabLayout.selectTab(position);
                List<TextView> list = mSlidingTabLayout.getTitleTextViews();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    list.get(i).getPaint().setFakeBoldText(i == position);
                }
            }
        });
        // The indicator bar is 3 dp tall, converted to pixels once and captured by the decoration
        // below.
        final int bottomOffset = DisplayUtils.dpToPx(context, 3.0f);
        mSlidingTabLayout.setTabDecoration(new SlidingTabLayout.TabDecoration() {

            // A single RectF is reused on every draw, so drawing the indicator allocates nothing.
            final RectF rectF = new RectF();

            @Override
            public boolean drawIndicator(Canvas canvas, Paint paint, Rect rect) {
                // The Rect passed in is changed in place. It is narrowed by a quarter of its width
                // on each side, so a 200 px tab gives a 100 px centred bar. Its top is then raised
                // to bottomOffset above its bottom, and the bar is drawn with 9 px rounded
                // corners.
                rect.inset(rect.width() / 4, 0);
                rect.top = rect.bottom - bottomOffset;
                rectF.set(rect);
                canvas.drawRoundRect(rectF, 9f, 9f, paint);
                return true;
            }

            @Override
            public boolean drawDivider(Canvas canvas, Paint paint, Rect bounds) {
                return false;
            }

            @Override
            public boolean drawUnderline(Canvas canvas, ViewGroup v, Paint paint, int index, int param) {
                return false;
            }
        });

    }

    private void switchTab(final String title){
        // Looks for the first FragmentData whose title equals the given title. The pair's key is
        // that entry's index in the adapter, and it is used as the pager position.
        final KeyValuePair pair = VisitServices.from(pagerAdapter.getFragmentDatas())
                .queryPair(null, new PredicateVisitor<BaseFragmentPagerAdapter.FragmentData>() {
                    @Override
                    public Boolean visit(BaseFragmentPagerAdapter.FragmentData fragmentData, Object o) {
                        return fragmentData.title.equals(title);
                    }
                });
        if(pair != null){
            mVp.setCurrentItem((Integer) pair.getKey());
            // Casts the page fragment to IRetry, so every page fragment must implement it.
            // getFragment can return null for a page that has not been created yet.
            IRetry retry = (IRetry) pagerAdapter.getFragment((Integer) pair.getKey());
            if(retry != null){
                retry.onRetry();
            }else {
                // the fragment may not be created yet, so try again a little later
                MainThreadRunner.postDelayed(100L, new Runnable() {
                    @Override
                    public void run() {
                        // A second lookup, run once after 100 ms. If the fragment is still
                        // missing, the reload is skipped without any log.
                        IRetry retry = (IRetry) pagerAdapter.getFragment((Integer) pair.getKey());
                        if(retry != null){
                            retry.onRetry();
                        }
                    }
                });
            }
        }else {
            // An unknown title leaves the current page unchanged and only logs a warning.
            Logger.w("TransportBillFragment", "switchTab", "can't find tab");
        }
    }

    @Override
    public void onLoaded(Object item) {
        // The loaded item is cast to String and treated as a tab title. Any other type fails with
        // a cast exception.
        switchTab((String) item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the page currently shown receives the result. If that page's fragment is not
        // available, the result is logged and dropped.
        Fragment fragment = pagerAdapter.getFragment(mVp.getCurrentItem());
        if(fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }else {
            Logger.d("TransportBillFragment", "onActivityResult",
                    "can't find fragment for " + mVp.getCurrentItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If an EventSwitch is stored under key 1, its param is cast to String and used as the tab
        // title to switch to on every resume.
        EventSwitch se = StickyEventStore.get(EventSwitch.class, 1);
        if(se != null){
            switchTab((String) se.getParam());
        }
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // must call it.
        removeChildFragments();

        applyStatusBarMargin(mSlidingTabLayout);
        initSlidingTabLayout();
        // The adapter is assigned to pagerAdapter and installed on the pager in the same
        // statement.
        mVp.setAdapter(pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), buildTabData()));
        // Keeps up to three pages on each side of the current one alive. From page 0 that covers
        // pages 0 to 3, while page 4 is created only when the user nears it. This is why switchTab
        // can find no fragment yet.
        mVp.setOffscreenPageLimit(3);
        // The strip is linked only after the adapter is set, so the tabs are built from the
        // adapter's five titles.
        mSlidingTabLayout.setViewPager(mVp);
        mVp.setCurrentItem(0);
    }

}
