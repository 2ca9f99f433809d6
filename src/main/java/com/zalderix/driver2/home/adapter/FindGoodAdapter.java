/*
 * Binds recommended goods into list rows. Each row shows start and end addresses, unit price,
 * distance, a type icon and a multi-line info block, and it opens the goods detail screen when
 * tapped. The constructor computes the left column width and two row heights once. onBindData then
 * applies them to every row, picking the taller height when the info block has three or more
 * lines. Row height and top margin are set on every bind because rows are recycled.
 */
package com.zalderix.driver2.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalderix.common.utils.CommonUtils;
import app.map.DisplayUtils;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.zalderix.driver2.business.utils.ItemViewGetter;
import com.zalderix.driver2.home.bean.RecommendGoodData;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.view.ItemInfoView;
import com.zalderix.logistics_driver.R;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;
import com.quabevik.core.util.Toaster;
import com.quabevik.core.util.ViewHelper;
import com.quabevik.core.util.viewhelper.action.Getters;
import com.quabevik.core.util.viewhelper.action.IViewGetter;
import android.text.TextUtils;

import java.util.List;

public class FindGoodAdapter extends QuickRecycleViewAdapter<RecommendGoodData> {

    private Activity activity;
    private int mLeftWidth;
    private int mNormalHeight;
    private int mMinHeight;

    public FindGoodAdapter(Activity activity, List<RecommendGoodData> data) {
        super(R.layout.item_goods_src2, data);
        this.activity = activity;

        final int pad = activity.getResources().getDimensionPixelSize(R.dimen.good_src_padding_start_end);
        // The left column takes 70 percent of the screen width minus the start and end padding,
        // using integer math: 1080 px wide with 30 px padding gives (1080 - 60) * 7 / 10 = 714.
        mLeftWidth = (CommonUtils.getDisplayMetrics(activity).widthPixels - 2 * pad) * 7 / 10;
        // When isScaleMax reports the largest font scale, the large-font normal and minimum
        // heights are used instead.
        if (CommonUtils.isScaleMax(activity)) {
            mNormalHeight = activity.getResources().getDimensionPixelSize(R.dimen.good_src_normal_item_height_large_font);
            mMinHeight = activity.getResources().getDimensionPixelSize(R.dimen.good_src_min_item_height_large_font);
        } else {
            mNormalHeight = activity.getResources().getDimensionPixelSize(R.dimen.good_src_normal_item_height);
            mMinHeight = activity.getResources().getDimensionPixelSize(R.dimen.good_src_min_item_height);
        }

    }

    @Override
    protected void onBindData(Context context, final int position, final RecommendGoodData item,
                              int itemViewType, final ViewHelper2 helper) {
        // 8 dp converted to pixels, used as the top margin of the first row only.
        final int px = DisplayUtils.dpToPx(context, 8F);
        // The unit code is turned into a string with + "" for unitPriceTwoLine, while formatAmount
        // below takes it unchanged.
        helper.setText(R.id.tv_addr_start, item.getStartAttr())
                .setText(R.id.tv_addr_end, item.getEndAttr())
                .setText(R.id.tv_amount, AmountFormatter.unitPriceTwoLine(
                        item.getTransportPrice(), item.getTransportUnit() + ""))
                .setText(R.id.tv_mileage, AmountFormatter.formatDistance(item.getTransportDistance()));

        //set left width.
        helper.performViewGetter(R.id.vg_left, new IViewGetter<View>() {
            @Override
            public void onGotView(View v, ViewHelper p0) {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.width = mLeftWidth;
                v.setLayoutParams(params);
            }
        });
        helper.performViewGetter(R.id.itemView, new ItemViewGetter() {
            @Override
            public void onGotView(ItemInfoView v, ViewHelper viewHelper) {
                final ItemInfoView iiv = v;
                iiv.clear();
                //first line
                String line1 = item.getSourceBrand() + " " +
                        AmountFormatter.formatAmount(item.getTransportUnit(), item.getAmountStr());
                // The title is the brand plus the formatted amount, with the car spec appended
                // only when present.
                if (!TextUtils.isEmpty(item.getCarSpec())) {
                    line1 = line1 + " " + item.getCarSpec();
                }
                iiv.setTitle(line1);

                // Owner, label and source lines are added only when non-empty, so a row gets
                // between zero and three extra lines.
                if (!TextUtils.isEmpty(item.getSourceOwner())) {
                    iiv.addLine("货主: " + item.getSourceOwner());
                }
                if (!TextUtils.isEmpty(item.getLabel())) {
                    iiv.addLine("标签: " + item.getLabel());
                }
                if (!TextUtils.isEmpty(item.getOfferorUserName())) {
                    iiv.addLine("来源: " + item.getOfferorUserName());
                }

                iiv.apply();

                View rootView = helper.getRootView();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                // Three or more lines from getLines() select mNormalHeight, and fewer select
                // mMinHeight. Position 0 gets the 8 dp top margin and every other row is set back
                // to 0, since a recycled first row would otherwise keep it.
                params.height = iiv.getLines().size() >= 3 ? mNormalHeight : mMinHeight;
                params.topMargin = position == 0 ? px : 0;
                rootView.setLayoutParams(params);
            }
        });

        //set icon
        helper.performViewGetter(R.id.iv_type, new Getters.ImageViewGetter() {
            @Override
            public void onGotView(ImageView iv, ViewHelper p0) {
                iv.setImageResource(getGoodTypeIcon(item.getSourceType()));
            }
        });
        //click
        helper.setRootOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network, only a toast is shown. Otherwise the detail screen opens with
                // the same id and online extras and the same request code 1 that UriResolver uses.
                if (NetworkType.isDisconnected(v.getContext())) {
                    Toaster.show(v.getContext(), "网络不给力");
                } else {
                    new LauncherIntent.Builder()
                            .setClass(activity, GoodDetailActivity.class)
                            .putExtra("arg1", item.getId())
                            .putExtra("arg2", item.isOnlineGood())
                            .build()
                            .startActivityForResult(1);
                }
            }
        });
    }

    /**
     * Maps the source type code in two steps: "1" to offline, "2" to single, "3" to batch, and any
     * other code to the single icon as well.
     */
    private int getGoodTypeIcon(String sourceType) {
        int type;
        switch (sourceType) {
            case "1":
                type = 3;
                break;
            case "2":
                type = 1;
                break;
            // 批量
            case "3":
                type = 2;
                break;
            default:
                type = -1;
        }
        switch (type) {
            case 1:
                return R.drawable.ic_good_single;
            case 2:
                return R.drawable.ic_good_batch;
            case 3:
                return R.drawable.ic_good_offline;
            default:
                return R.drawable.ic_good_single;
        }
    }
}
