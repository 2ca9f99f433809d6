/*
 * A title bar container that builds a bar with a back icon, a title, two text menu labels and a
 * slot for icon buttons, and styles all of it from XML attributes when it is constructed.
 * Construction reads the attributes, adds the inflated bar as its only child, and can make that
 * child taller by the status-bar height. It then binds the child views and applies visibility and
 * theme. Every setter relies on that binding having already run. The text setters show a view only
 * when given non-empty text and hide it otherwise.
 */
package com.zalderix.logistics_driver.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.map.DisplayUtils;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.logistics_driver.R;

public class Actionbar extends LinearLayout {

    /**
     * These fields are filled by ButterKnife.bind in initAttributes and are null before that call.
     */
    @BindView(R.id.view_actionbar_back)
    ImageView mViewActionbarBack;
    @BindView(R.id.view_actionbar_title)
    TextView mViewActionbarTitle;
    /**
     * Menu2 is the left-hand label and Menu1 the right-hand one, as setMenuLeftLabel and
     * setMenuRightLabel use them.
     */
    @BindView(R.id.view_actionbar_menu_2)
    TextView mViewActionbarMenu2;
    @BindView(R.id.view_actionbar_menu_1)
    TextView mViewActionbarMenu1;
    @BindView(R.id.fl_actionbar_content)
    FrameLayout mFlActionbarContent;
    @BindView(R.id.fl_actionbar_group)
    FrameLayout mFlActionbarGroup;
    /**
     * Holds the icon buttons added by addMenuButton.
     */
    @BindView(R.id.vg_menus)
    ViewGroup mVg_menus;

    public ImageView getmViewActionbarBack() {
        return mViewActionbarBack;
    }

    public TextView getmViewActionbarTitle() {
        return mViewActionbarTitle;
    }

    public TextView getmViewActionbarMenu2() {
        return mViewActionbarMenu2;
    }

    public TextView getmViewActionbarMenu1() {
        return mViewActionbarMenu1;
    }

    /**
     * With null attributes, every value falls back to the defaults in initAttributes: the back
     * icon shown, the status-bar height added, theme value 2 and the black background.
     */
    public Actionbar(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public Actionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    /**
     * Reads the styleable values by position, then inflates and configures the bar; views can be
     * touched only after the bind step below.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Actionbar, defStyle, 0);

        // These indices are positional, so each one must match the attribute order inside
        // R.styleable.Actionbar, or the wrong value is read.
        CharSequence menuRight = a.getText(4);
        CharSequence menuLeft = a.getText(3);
        CharSequence title = a.getText(6);
        int theme = a.getInt(5, 2);
        boolean isShowBack = a.getBoolean(0, true);
        boolean applyTransparentStatusBar = a.getBoolean(2, true);
        int backgroundPic = a.getResourceId(1, R.drawable.black_background);
        // Only a theme value outside 1 to 4 keeps this background, because every setTheme branch
        // replaces it.
        setBackgroundResource(backgroundPic);
        // Recycled before inflation, since every needed value has already been copied into locals.
        a.recycle();

        //addActionbarView
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so the wrapper gets params that the height change below can edit;
        // it becomes child 0, which removeStatusBarHeight relies on.
        View actionbarWrapper = inflater.inflate(R.layout.view_actionbar, this, false);
        addView(actionbarWrapper);
        if (applyTransparentStatusBar) {
            //透明状态栏
            int height = StatusBarUtil.getStatusBarHeight(getContext());
            // For a fixed 48px bar and a 24px status bar, the wrapper becomes 72px, so its content
            // sits below the status bar.
            actionbarWrapper.getLayoutParams().height += height;
            actionbarWrapper.requestLayout();
        }
        ButterKnife.bind(this);

        setShowBack(isShowBack);

        // Only a missing attribute (null) hides the view here, whereas setTitle also hides it on
        // empty text.
        if (title != null) {
            mViewActionbarTitle.setVisibility(VISIBLE);
            mViewActionbarTitle.setText(title);
        } else {
            mViewActionbarTitle.setVisibility(GONE);
        }
        if (menuRight != null) {
            mViewActionbarMenu1.setVisibility(VISIBLE);
            mViewActionbarMenu1.setText(menuRight);
        } else {
            mViewActionbarMenu1.setVisibility(GONE);
        }
        if (menuLeft != null) {
            mViewActionbarMenu2.setVisibility(VISIBLE);
            mViewActionbarMenu2.setText(menuLeft);
        } else {
            mViewActionbarMenu2.setVisibility(GONE);
        }

        // A value outside 1 to 4 applies no theme.
        switch (theme) {
            case 1:  // white
                setTheme("white");
                break;
            case 2:  // blue
                setTheme("blue");
                break;
            case 3:  // gradient_blue
                setTheme("gradient_blue");
                break;
            case 4:  // trans
                setTheme("trans");
                break;
        }
    }

    /**
     * Returns the same view as getmViewActionbarMenu1.
     */
    public TextView getMenuRightView() {
        return mViewActionbarMenu1;
    }

    /**
     * Null or empty text hides the title instead of showing it blank.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mViewActionbarTitle.setVisibility(VISIBLE);
            mViewActionbarTitle.setText(title);
        } else {
            mViewActionbarTitle.setVisibility(GONE);
        }
    }

    public void setMenuLeftLabel(String text) {
        if (!TextUtils.isEmpty(text)) {
            mViewActionbarMenu2.setVisibility(VISIBLE);
            mViewActionbarMenu2.setText(text);
        } else {
            mViewActionbarMenu2.setVisibility(GONE);
        }
    }

    public void setMenuRightLabel(String text) {
        if (!TextUtils.isEmpty(text)) {
            mViewActionbarMenu1.setVisibility(VISIBLE);
            mViewActionbarMenu1.setText(text);
        } else {
            mViewActionbarMenu1.setVisibility(GONE);
        }
    }

    /**
     * Changes visibility only; unlike setShowBack, it leaves any click listener untouched.
     */
    public void setShowActionbarBack(boolean isShowBack) {
        mViewActionbarBack.setVisibility(isShowBack ? VISIBLE : GONE);
    }

    /**
     * When shown, it replaces any back listener with one that hides the soft keyboard and finishes
     * the Activity; when hidden, the existing listener stays.
     */
    public void setShowBack(boolean isShowBack) {
        mViewActionbarBack.setVisibility(isShowBack ? VISIBLE : GONE);
        if (isShowBack) mViewActionbarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Nothing happens when the view's context is not itself an Activity.
                if (context instanceof Activity) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setOnMenuRightClick(OnClickListener listener) {
        mViewActionbarMenu1.setOnClickListener(listener);
    }

    public void setOnMenuLeftClick(OnClickListener listener) {
        mViewActionbarMenu2.setOnClickListener(listener);
    }

    /**
     * Replaces the finishing listener from setShowBack, and a later setShowBack(true) replaces
     * this one again.
     */
    public void setOnActionbarBackClick(OnClickListener listener) {
        mViewActionbarBack.setOnClickListener(listener);
    }

    /**
     * theme must be non-null, because switching on a null String throws NullPointerException; any
     * unmatched name, including gradient_blue, takes the default gradient branch.
     */
    public void setTheme(String theme) {
        switch (theme) {
            case "blue":
                setBackgroundColor(getResources().getColor(R.color.colorTheme));
                mFlActionbarContent.setBackgroundColor(Color.TRANSPARENT);
                mViewActionbarBack.setImageResource(R.drawable.arrow_left);
                mViewActionbarTitle.setTextColor(Color.WHITE);
                mViewActionbarMenu1.setTextColor(Color.WHITE);
                mViewActionbarMenu2.setTextColor(Color.WHITE);
                break;

            case "trans":
                setBackgroundResource(R.color.actionbar_trans);
                mFlActionbarContent.setBackgroundColor(Color.TRANSPARENT);
                mViewActionbarBack.setImageResource(R.drawable.arrow_left);
                mViewActionbarTitle.setTextColor(Color.WHITE);
                mViewActionbarMenu1.setTextColor(Color.WHITE);
                mViewActionbarMenu2.setTextColor(Color.WHITE);
                // Only this theme also forces the back icon to be visible.
                setShowActionbarBack(true);
                break;

            case "white":
                setBackgroundColor(Color.WHITE);
                mFlActionbarContent.setBackgroundColor(Color.WHITE);
                mViewActionbarBack.setImageResource(R.drawable.icon_left_black_middle_arrow);
                mViewActionbarTitle.setTextColor(0xff424952);
                mViewActionbarMenu1.setTextColor(0xff1c73ff);
                mViewActionbarMenu2.setTextColor(0xff1c73ff);
                break;

            default:
                setBackgroundResource(R.drawable.hybrid_actionbar_gradient_blue);
                mFlActionbarContent.setBackgroundColor(Color.TRANSPARENT);
                mViewActionbarBack.setImageResource(R.drawable.arrow_left);
                mViewActionbarTitle.setTextColor(Color.WHITE);
                mViewActionbarMenu1.setTextColor(Color.WHITE);
                mViewActionbarMenu2.setTextColor(Color.WHITE);
                break;
        }
    }

    /**
     * The bar's alpha already applies to its children, so the back icon ends up at alpha times
     * alpha; for example, 0.5 gives 0.25.
     */
    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        mViewActionbarBack.setAlpha(alpha);
    }

    /**
     * Clears the slot first, so it holds at most one button, and returns that button so the caller
     * can adjust it.
     */
    public View addMenuButton(int resId, OnClickListener onClickListener) {
        mVg_menus.removeAllViews();
        int padding = DisplayUtils.dpToPx(getContext(), 6.0f);
        ImageButton btn = new ImageButton(getContext());
        btn.setPadding(padding, padding, padding, padding);
        // A null background drops the default button frame, leaving only the icon.
        btn.setBackground(null);
        btn.setImageResource(resId);
        btn.setOnClickListener(onClickListener);
        mVg_menus.addView(btn);
        return btn;
    }

    /**
     * Returns the first visible child of the icon slot, or null when the slot is empty or every
     * child is hidden.
     */
    public View getVisibleMenuView() {
        final int childCount = mVg_menus.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = mVg_menus.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /**
     * Subtracts from child 0, the wrapper added in initAttributes; each call subtracts again, and
     * nothing checks whether the height was ever added.
     */
    public void removeStatusBarHeight() {
        int height = StatusBarUtil.getStatusBarHeight(getContext());
        View actionbarWrapper = getChildAt(0);
        actionbarWrapper.getLayoutParams().height -= height;
        actionbarWrapper.requestLayout();
    }
}
