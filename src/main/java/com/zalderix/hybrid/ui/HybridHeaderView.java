/*
 * Draws the title bar above hybrid web pages: a back button, a title, a row of menu items and an
 * optional tinted mask, inflated from the hybrid_header_view layout. bindData merges HeaderData
 * into the data it holds, rebuilds the menu row and then calls setTheme, which colours the header,
 * the content area, the title and the menu labels. Because the menus are added before setTheme
 * runs, their labels are recoloured too. Menu taps pass the item's tag to the JsCallback set with
 * setJsCallback. The static default theme is read by every instance whenever a theme is empty.
 */
package com.zalderix.hybrid.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.hybrid.R;
import com.bumptech.glide.Glide;

import hybrid.JsCallback;
import hybridmodel.HeaderData;
import hybridmodel.HeaderData.MenuItem;

import java.util.List;

public class HybridHeaderView extends LinearLayout {


    private static final String THEME_BLUE = "blue";

    /**
     * the current background color.
     */
    private int backgroundColor;
    /**
     * the current theme.
     */
    private String theme = defaultTheme;

    private TextView titleView;

    private ImageView backButton;

    private ViewGroup menuGroup;
    private FrameLayout headerGroup;
    private ViewGroup contentGroup;

    /**
     * Read when each view is constructed and whenever setTheme gets an empty theme, so changing it
     * affects only views created or themed afterwards; Application sets it to "white".
     */
    protected static String defaultTheme = THEME_BLUE;

    private HeaderData data;

    private JsCallback jsCallback;


    private View mask;

    public HybridHeaderView(Context context) {
        super(context);
        initView(null, 0);
    }

    public static String getDefaultTheme() {
        return defaultTheme;
    }

    public static void setDefaultTheme(String defaultTheme) {
        HybridHeaderView.defaultTheme = defaultTheme;
    }

    /**
     * get the current background color
     *
     * @return the current background color.
     */
    public int getCurrentBackgroundColor() {
        return backgroundColor;
    }

    /**
     * get the current theme.
     *
     * @return the current theme.
     */
    public String getCurrentTheme() {
        return theme;
    }

    /**
     * get the current data of header view.
     *
     * @return the current data of header view.
     */
    public HeaderData getData() {
        return data;
    }

    /**
     * set the js callback. this used for process the action callback.
     *
     * @param callback the js callback.
     */
    public void setJsCallback(JsCallback callback) {
        this.jsCallback = callback;
    }

    /**
     * One listener is shared by all menu items. It sends the tapped view's tag, which bindData
     * sets from the item's tag, as the action name, and it does nothing when there is no callback
     * or no tag.
     */
    private OnClickListener menuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            if (jsCallback != null && obj != null) {
                jsCallback.onHeaderAction((String) obj);
            }
        }
    };

    /**
     * Applies a theme in two passes. The first switch picks the background colour bc and the text
     * colour tc, defaulting to a blue background with white text, and swaps the back icon for blue
     * and white. The second switch paints the header and content areas, and only its default
     * branch uses bc directly. So "red" gives 0xffff0000 on both areas with white text, and an
     * unknown name such as "green" keeps the blue bc on both. backgroundColor stores bc even for
     * gradient_blue, where a drawable is drawn instead.
     */
    public void setTheme(String theme) {
        if (TextUtils.isEmpty(theme)) {
            theme = defaultTheme;
        }
        this.theme = theme;
        int bc = 0xff09a9e5;
        int tc = 0xffffffff;
        switch (theme) {
            case THEME_BLUE:
                bc = 0xff09a9e5;
                backButton.setImageResource(R.drawable.arrow_left);
                break;

            case "red":
                bc = 0xffff0000;
                break;

            case "white":
                bc = 0xffffffff;
                tc = 0xff424952;
                backButton.setImageResource(R.drawable.hybrid_icon_back_grey);
                break;
        }
        backgroundColor = bc;
        switch (theme) {
            case "gradient_blue":
                headerGroup.setBackgroundResource(R.drawable.hybrid_actionbar_gradient_blue);
                contentGroup.setBackgroundColor(Color.TRANSPARENT);
                break;

            case THEME_BLUE:
                headerGroup.setBackgroundColor(getResources().getColor(R.color.colorTheme));
                contentGroup.setBackgroundColor(Color.TRANSPARENT);
                break;

            case "white":
                headerGroup.setBackgroundColor(0xffcfcfd3);
                contentGroup.setBackgroundColor(0xffffffff);
                break;
            default:
                headerGroup.setBackgroundColor(bc);
                contentGroup.setBackgroundColor(bc);
                break;
        }
        titleView.setTextColor(tc);
        // Menu labels are recoloured only while the menu row is visible; bindData inflates the
        // menus before calling here so that new labels pick up tc.
        if (menuGroup.getVisibility() == View.VISIBLE) {
            int icount = menuGroup.getChildCount();
            for (int i = 0; i < icount; i++) {
                View view = menuGroup.getChildAt(i);
                TextView tv = view.findViewById(R.id.hybrid_headerview_menu_item_label);
                tv.setTextColor(tc);
            }
        }
    }

    /**
     * Inflates without attaching and then adds the root as this LinearLayout's single child; every
     * constructor calls it before any other method touches the child views.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        final Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.hybrid_header_view, this, false);
        mask = rootView.findViewById(R.id.hybrid_mask);
        headerGroup = rootView.findViewById(R.id.hybrid_header_group);
        // A one-shot listener: it removes itself before growing the header, so the status bar
        // height is added only once, after the first layout pass.
        headerGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerGroup.getLayoutParams().height += StatusBarUtil.getStatusBarHeight(getContext());
                headerGroup.requestLayout();
            }
        });
        contentGroup = rootView.findViewById(R.id.hybrid_header_content);
        titleView = rootView.findViewById(R.id.hybrid_headerview_title);
        menuGroup = rootView.findViewById(R.id.hybrid_headerview_menus);
        backButton = rootView.findViewById(R.id.hybrid_headerview_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host only when the view sits in an Activity; in any other
                // context the tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(rootView);
    }

    public HybridHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public HybridHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }


    /**
     * hide the mask
     */
    public void hideMask() {
        mask.setVisibility(GONE);
    }

    /**
     * show the mask with given color and alpha.
     *
     * @param color the color
     * @param alpha the alpha.
     */
    public void showMask(int color, float alpha) {
        // The alpha is set on the mask view itself, so it fades the whole view on top of any alpha
        // the colour carries.
        mask.setVisibility(VISIBLE);
        mask.setAlpha(alpha);
        mask.setBackgroundColor(color);
        // consume clicks so they do not reach the views below the mask
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * bind data for header-view.
     *
     * @param data the header data
     */
    public void bindData(HeaderData data) {
        // The first call keeps the given object itself. Later calls copy only the fields that are
        // set (a non-empty title, theme or menu list, or a non-null boolean) into it, so an empty
        // menu list or a missing title never clears what was shown before.
        if (this.data == null) {
            this.data = data;
        } else {
            String title = data.getTitle();
            if (!TextUtils.isEmpty(title)) {
                this.data.setTitle(title);
            }
            Boolean backVisible = data.isBackVisible();
            if (backVisible != null) {
                this.data.setBackVisible(backVisible);
            }
            Boolean fullscreen = data.isFullScreen();
            if (fullscreen != null) {
                this.data.setFullScreen(fullscreen);
            }
            Boolean visible = data.isVisible();
            if (visible != null) {
                this.data.setVisible(visible);
            }
            List<MenuItem> menus = data.getMenus();
            if (menus != null && !menus.isEmpty()) {
                this.data.setMenus(menus);
            }

            String html = data.getTheme();
            if (!TextUtils.isEmpty(html)) {
                this.data.setTheme(html);
            }
        }
        // A null or false visible flag hides the whole header and returns before the title, back
        // button, menus and theme are touched.
        if (this.data.isVisible() != null && this.data.isVisible()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        // set back icon.

        backButton.setVisibility(Boolean.TRUE.equals(this.data.isBackVisible()) ? VISIBLE : GONE);
        titleView.setText(this.data.getTitle());

        // load menus
        List<MenuItem> menus = this.data.getMenus();
        // The menu row is rebuilt from scratch on each bind, so repeated calls never duplicate
        // items; with no menus the theme is still applied before returning.
        menuGroup.removeAllViews();
        if (menus == null || menus.isEmpty()) {
            setTheme(this.data.getTheme());
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0, len = menus.size(); i < len; i++) {
            MenuItem item = menus.get(i);
            View rootView = inflater.inflate(R.layout.hybrid_headerview_menu_item, menuGroup, false);
            // handled records whether a built-in icon was used; only "calendar" has one, and every
            // other item has Glide load its icon URL into the image.
            boolean handled = false;
            String icon = item.getIcon();
            ImageView iv = rootView.findViewById(R.id.hybrid_headerview_menu_item_icon);
            if (!TextUtils.isEmpty(icon)) {
                switch (icon) {
                    case "calendar":
                        iv.setImageResource(R.drawable.hybrid_icon_calendar);
                        handled = true;
                        break;
                }
            }
            if (!handled) {
                Glide.with(getContext()).load(item.getIconUrl()).into(iv);
            }
            TextView tv = rootView.findViewById(R.id.hybrid_headerview_menu_item_label);
            String lable = item.getLabel();
            if (TextUtils.isEmpty(lable)) {
                tv.setVisibility(GONE);
            } else {
                tv.setVisibility(VISIBLE);
                tv.setText(lable);
            }
            // Only items with a non-empty tag become clickable, and that tag is also the action
            // name menuClickListener sends.
            String tag = item.getTag();
            if (!TextUtils.isEmpty(tag)) {
                rootView.setTag(tag);
                rootView.setOnClickListener(menuClickListener);
            }
            menuGroup.addView(rootView);
        }
        setTheme(this.data.getTheme());
    }

    /**
     * Changes only the displayed text; the bound HeaderData keeps its title, so the next bindData
     * shows that title again.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
