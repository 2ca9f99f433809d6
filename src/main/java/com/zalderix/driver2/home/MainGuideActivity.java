/*
 * Shows a three-page image guide together with a row of dots that tracks the current page. The
 * pager's page-change listener selects the dot at the new position, and each image's click handler
 * reads that selection. A tap while the last dot is selected opens the main screen for a logged-in
 * user, or the login screen otherwise, and then closes the guide. The dot adapter's selection is
 * the state that the pager and the click handler share.
 */
package com.zalderix.driver2.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.map.DisplayUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.quabevik.adapter.BaseSelector;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.imagepick.page.ImagePagerAdapter;
import com.quabevik.java.base.util.Predicates;
import com.quabevik.java.visitor.collection.VisitServices;

import com.quabevik.core.util.viewhelper.action.IViewGetter;

import com.quabevik.java.visitor.ItemMapper;

import java.util.List;

import org.heaven7.core.view.SlidingTabLayout;

/**
 * @desc  app guide.
 */
public class MainGuideActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.rv)
    RecyclerView mRv_dots;


    /**
     * Dot model holding the color it shows when selected; its selection state comes from
     * BaseSelector.
     */
    private static class ColorItem extends BaseSelector{

        int color;

        public ColorItem(int color) {
            this.color = color;
        }
    }

    /**
     * Three dot colors, one per guide image. The size of this list sets the dot count, which
     * onClickVp uses to find the last page.
     */
    private List<ColorItem> initPointcuts(){
        return VisitServices.from(
                getResources().getColor(R.color.bill_link),
                Color.parseColor("#FDB15B"), /*fd b1 5b*/
                Color.parseColor("#F74042") /* f7 40 42*/)
                .map(new ItemMapper<Integer, ColorItem>() {
                    @Override
                    public ColorItem map(Integer color, Object o) {
                        return new ColorItem(color);
                    }
                }).getAsList();
    }

    /**
     * The three guide images, in page order.
     */
    private List<ImageItem2> unlockScreenOrientation(){
        return VisitServices.from(
                R.drawable.ic_boot_1, R.drawable.ic_boot_2, R.drawable.ic_boot_3)
                .map(new ItemMapper<Integer, ImageItem2>() {
                    @Override
                    public ImageItem2 map(Integer res, Object o) {
                        return new ImageItem2(res);
                    }
                }).getAsList();
    }

    /**
     * Sets up the guide pager, keeping one offscreen page on each side; a click on any page goes
     * to onClickVp.
     */
    private void checkAppVersion() {
        mVp.setOffscreenPageLimit(1);
        mVp.setAdapter(new ImagePagerAdapter<ImageItem2>(
                false,
                unlockScreenOrientation()
        ) {
            @Override
            protected void bindImage(ImageView imageView, int i, ImageItem2 imageItem2) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(imageItem2.imageRes);
                imageView.setOnClickListener(MainGuideActivity.this::onClickVp);
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Mirrors the page on the dots: swiping to the third page selects dot 2, which
            // onClickVp then treats as the last one.
            @Override
            public void onPageSelected(int position) {
                QuickRecycleViewAdapter adapter = (QuickRecycleViewAdapter) mRv_dots.getAdapter();
                adapter.getSelectHelper().select(position);
            }
        });
    }
    //on click  last image view.
    public void onClickVp(View v) {
         // With three dots the last index is 2, so only a tap while dot 2 is selected leaves the
         // guide; taps on earlier pages, or with no selection, do nothing.
         QuickRecycleViewAdapter adapter = (QuickRecycleViewAdapter) mRv_dots.getAdapter();
        int[] selectPosition = adapter.getSelectHelper().getSelectPosition();
        if(!Predicates.isEmpty(selectPosition)){
            //has last position.
            if(selectPosition[0] == adapter.getItemCount() - 1){
                //user was login.
                if(UserSession.isLoggedIn()){
                    PageNavigator.openMain(this);
                }else{
                    PageNavigator.logoutToLogin(this);
                }
                // Finishing after either navigation removes the guide from the back stack.
                finish();
            }
        }
    }

    private static class ImageItem2 {
        int imageRes;
        public ImageItem2(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    /**
     * The pager is set up before the dots; its listener looks up the dot adapter only when a page
     * changes.
     */
    @Override
    public void initView(Context context,  Bundle savedInstanceState) {
        checkAppVersion();
        initDots(context);
    }
    /**
     * Builds the dot row. A selected dot is filled and outlined with its own color; an unselected
     * one is filled with the unselected color and stroked with 0, which is transparent. Every dot
     * but the first gets a 16 dp left margin, and the dp sizes are converted once, outside
     * onBindData. Dot 0 is selected at the end because the pager does not report its starting page
     * through onPageSelected.
     */
    private void initDots(Context context) {

        QuickRecycleViewAdapter<ColorItem> adapter;
        mRv_dots.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        final int unselectColor = getResources().getColor(R.color.text_unselected_light);
        final int strokeWidth = DisplayUtils.dpToPx(context, 2);
        final int leftMargin = DisplayUtils.dpToPx(context, 16);

        mRv_dots.setAdapter(
                adapter =new QuickRecycleViewAdapter<ColorItem>(R.layout.item_main_guide, initPointcuts()){
                    @Override
                    protected void onBindData(Context context, int position, ColorItem item, int viewType, ViewHelper2 helper) {
                        helper.performViewGetter(R.id.vg, new IViewGetter<View>(){

                            @Override
                            public void onGotView(View view, com.quabevik.core.util.ViewHelper extra) {
                                com.quabevik.android.util2.ShapeBuilder background = com.quabevik.android.util2.ShapeBuilder.of(view, null);
                                background.oval();
                                background.fillColor(item.isSelected() ? item.color : unselectColor);
                                background.stroke(strokeWidth, item.isSelected() ? item.color : 0);
                                background.apply();
                                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                                lp.leftMargin = position  != 0 ? leftMargin : 0;
                                view.setLayoutParams(lp);
                            }
                        });
                    }});
        //select first
        adapter.getAdapterManager().getSelectHelper().select(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_main_guide;
    }
}
