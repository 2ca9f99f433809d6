/*
 * Shows a three-row filter bar (area, oil, all), each row with a label and an arrow icon, and
 * reports taps on the rows to a PinFilterClickListener. The constructor reads an optional layout
 * mode and row height from XML, then inflates and binds the child views. Three flags, all starting
 * true, track the arrows. A handled tap fires the listener, sets every flag back to true, then
 * clears only the tapped row's flag and turns its arrow. The set...Text methods push labels and
 * highlight colours in from the host, and each of them also sets all flags back to true.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import aspect.SingleClick;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.ViewRotator;

public class PinFilterView extends FrameLayout {
    /**
     * Layout-mode value that centres row contents; any other value, including the default 0,
     * aligns them to the start.
     */
    private static final int VERTICAL = 1;

    @BindView(R.id.area_filter)
    LinearLayout areaFilter;
    @BindView(R.id.oil_filter)
    LinearLayout oilFilter;
    @BindView(R.id.all_filter)
    LinearLayout allFilter;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.img_area)
    ImageView imgArea;
    @BindView(R.id.tv_oil)
    TextView tvOil;
    @BindView(R.id.img_oil)
    ImageView imgOil;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.img_all)
    ImageView imgAll;

    /**
     * Both are read from XML in the constructor and stay 0 when no attributes are given, so rows
     * are start-aligned and keep their layout heights.
     */
    private int layoutMode;
    private int itemHeight;

    private PinFilterClickListener filterListener;
    /**
     * True means the row's arrow is up; after any handled tap exactly one of these is false.
     */
    private boolean allSelected = true;
    private boolean areaSelected = true;
    private boolean oilSelected = true;

    public PinFilterView(Context context) {
        this(context, null);
    }

    public PinFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views built from code pass null attrs and skip attribute reading.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinFilterView, defStyleAttr, 0);
            // index 0: layout mode, index 1: item height
            layoutMode = typedArray.getInteger(0, 0);
            itemHeight = typedArray.getDimensionPixelSize(1, 0);
            typedArray.recycle();
        }
        // Must run after the attributes are read, because initViews uses layoutMode and
        // itemHeight.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_map_filter, this);
        // Binding has to follow inflation, since the bound ids live in the inflated layout and a
        // missing required view makes binding fail.
        ButterKnife.bind(this);
        if (layoutMode == VERTICAL){
            areaFilter.setGravity(Gravity.CENTER);
            oilFilter.setGravity(Gravity.CENTER);
            allFilter.setGravity(Gravity.CENTER);
        }else {
            areaFilter.setGravity(Gravity.START);
            oilFilter.setGravity(Gravity.START);
            allFilter.setGravity(Gravity.START);
        }
        // A height of 0 means no override, so the heights from the layout XML are kept.
        if (itemHeight == 0){
            return;
        }
        // The rows were inflated into this view and already have layout params; handing them back
        // through setLayoutParams makes the new height take effect.
        ViewGroup.LayoutParams layoutParams = areaFilter.getLayoutParams();
        layoutParams.height = itemHeight;
        areaFilter.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = oilFilter.getLayoutParams();
        layoutParams1.height = itemHeight;
        oilFilter.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = allFilter.getLayoutParams();
        layoutParams2.height = itemHeight;
        allFilter.setLayoutParams(layoutParams2);
    }

    /**
     * Only flags that are false are flipped back, so an arrow that is already up is not rotated
     * again.
     */
    private void resetSelection() {
        if (!allSelected){
            allSelected = true;
            setIconState(imgAll,true);
        }
        if (!areaSelected){
            areaSelected = true;
            setIconState(imgArea,true);
        }
        if (!oilSelected){
            oilSelected = true;
            setIconState(imgOil,true);
        }
    }

    @SingleClick
    @OnClick({R.id.area_filter, R.id.oil_filter, R.id.all_filter})
    public void onClick(View view) {
        // With no listener set, no branch matches and neither the flags nor the arrows change. The
        // listener is called first, then the reset and the flip; for example, tapping oil while
        // area is down turns area back up and then turns oil down.
        if (view.getId() == R.id.all_filter && filterListener != null){
            filterListener.onAllClick();
            resetSelection();
            // Always true right after resetSelection, so this branch always runs, and the same
            // holds for the two branches below.
            if (allSelected){
                allSelected = false;
                setIconState(imgAll,false);
            }
        }else if (view.getId() == R.id.area_filter && filterListener != null){
            filterListener.onAreaClick();
            resetSelection();
            if (areaSelected){
                areaSelected = false;
                setIconState(imgArea,false);
            }
        }else if (view.getId() == R.id.oil_filter && filterListener != null) {
            filterListener.onOilClick();
            resetSelection();
            if (oilSelected){
                oilSelected = false;
                setIconState(imgOil,false);
            }
        }
    }

    public void setFilterClick(PinFilterClickListener listener){
        this.filterListener = listener;
    }
    private void setIconState(ImageView view, boolean isUp){
        ViewRotator.rotateArrow(view, isUp);
    }
    /**
     * Resets every arrow flag before the icon image is swapped; isUp picks the blue arrow and the
     * c_ff8400 colour, otherwise the plain arrow and the normal text colour.
     */
    public void setFilterLabel(TextView tv, boolean isUp, String label, ImageView icon){
        resetSelection();
        icon.setImageResource(isUp ? R.drawable.ic_arrow_down_blue : R.drawable.ic_arrow_down);
        tv.setTextColor(getResources().getColor(isUp ? R.color.c_ff8400 : R.color.filter_text_normal));
        tv.setText(label);
    }
    /**
     * The most specific non-empty value wins: district over city over area. For example, area "X",
     * city "" and district "Y" give the label "Y" with highlight, while all three empty give the
     * R.string.area text with no highlight.
     */
    public void setAreaText(String area,String city,String district){
        if (!TextUtils.isEmpty(district)){
            city = district;
        }
        if (!TextUtils.isEmpty(city)){
            area = city;
        }
        setFilterLabel(tvArea,!TextUtils.isEmpty(area),TextUtils.isEmpty(area)? getContext().getResources().getString(R.string.area):area,imgArea);
    }
    public void setOilText(boolean isUp){
        setFilterLabel(tvOil,isUp, getContext().getResources().getString(R.string.filter_oil_number),imgOil);
    }
    /**
     * filterType must be non-null, because a switch on a null String throws NullPointerException;
     * "-1", "0" and "1" pick their own labels, and any other value keeps R.string.all_type.
     */
    public void setAllText(boolean isUp, String filterType) {
        String label = getContext().getResources().getString(R.string.all_type);
        switch (filterType) {
            case "-1":
                label = getContext().getResources().getString(R.string.all);
                break;
            case "0":
                label = getContext().getResources().getString(R.string.offline_highSpeed_station);
                break;
            case "1":
                label = getContext().getResources().getString(R.string.highSpeed_station);
                break;
            default:
                break;
        }
        setFilterLabel(tvAll,isUp,label,imgAll);
    }

    /**
     * Callbacks for the three rows; each fires on a tap before the view changes its arrow flags.
     */
    public interface PinFilterClickListener{
        void onAllClick();
        void onAreaClick();
        void onOilClick();
    }
}
