/*
 * Shows a grid of picked images. Each image can be tapped to preview it and, in editable mode, has
 * a delete button, and an add cell follows the images while the count stays below max.
 * refreshItems rebuilds every child from the list it is given, placing images row by row, then
 * calls addAddButton and addSpacer. Tapping the add cell asks for storage permission; openPicker
 * then opens an ImagePickDialog limited to the free slots and hands the picked paths to the host
 * page as an activity result. Deleting removes the entry from the shared list, notifies the
 * listeners and rebuilds the grid.
 */
package com.zalderix.logistics_driver.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import app.map.DisplayUtils;
import com.zalderix.common.utils.DeviceInfo;
import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.dialog.ImagePickDialog;
import com.zalderix.driver2.utils.PermissionRequest;
import com.zalderix.driver2.utils.PermissionRequester;
import com.zalderix.logistics_driver.R;
import com.bumptech.glide.Glide;
import com.quabevik.android.imagepick.pub.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 显示多个图片控件.
 *
 * @see ImageItem
 */
public class ImageGroupView extends GridLayout {
    // 是否展示添加按钮
    private boolean showAddButton = true;
    // 拍照图片结果
    private List<ImageItem> images;
    // 图片最大数量
    private int max;
    // 图片数量改变
    private OnChangeListener changeListener;
    // 图片删除监听
    private OnDelClickListener delListener;
    // 预览监听
    private OnPreviewClickListener previewListener;
    // 需要拍照页面
    private PageView pickerHost;
    /**
     * Passed to ImagePickDialog when the picker opens.
     */
    private PermissionRequester permissionWrapper;

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the image's position, set in refreshItems. It stays valid because every
            // delete rebuilds all views with fresh indices.
            int index = (int) view.getTag();
            // The delete listener runs before the removal, so it still sees the image at index.
            if (delListener != null) {
                delListener.onDelete(index);
            }
            // This removes the entry from the very list the caller passed to setData, not from a
            // copy.
            images.remove(index);
            if (changeListener != null) {
                changeListener.onChanged(max, images.size());
            }
            // setData always rebuilds in editable mode, which is the only mode in which this
            // listener is attached.
            setData(images);
        }
    };

    public ImageGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public ImageGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ImageGroupView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public int getMax() {
        return max;
    }

    public void setChangeListener(OnChangeListener l) {
        this.changeListener = l;
    }

    /**
     * openPicker and the permission request cast this host to Fragment and use its component
     * owner's activity, so the host must be set before the add cell is tapped.
     */
    public void setContent(PageView host) {
        this.pickerHost = host;
    }

    public void setData(List<ImageItem> data) {
        refreshItems(data, true);
    }

    public void setMax(int maxNum) {
        max = maxNum;
    }

    public void setOnDelClickListener(OnDelClickListener l) {
        this.delListener = l;
    }

    public void setOnPreviewClickListener(OnPreviewClickListener l) {
        this.previewListener = l;
    }

    public void setPermissionWrapper(PermissionRequester wrapper) {
        this.permissionWrapper = wrapper;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Without attributes, max stays 0 until setMax is called, and until then addAddButton
        // never adds the add cell.
        if (attrs == null)
            return;
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ImageGroupView, defStyle, 0);
        int hSpace = array.getDimensionPixelSize(R.styleable.ImageGroupView_ImageGroupView_hSpace, 0);
        int vSpace = array.getDimensionPixelSize(R.styleable.ImageGroupView_ImageGroupView_vSpace, 0);
        // Defaults to 5 when the attribute is absent.
        max = array.getInt(R.styleable.ImageGroupView_ImageGroupView_max, 5);
        array.recycle();
    }

    private void openPicker() {
        // The picked paths reach the page as the result it reads: request 999, paths under "result".
        ImagePickDialog dialog = new ImagePickDialog(permissionWrapper, (activity, paths) -> ((Fragment) pickerHost)
                .onActivityResult(999, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(paths))),
                pickerHost.getLoader());
        // Only the free slots may be picked: with max 5 and 2 images, the dialog allows 3.
        dialog.setMaxCount(max - (images == null ? 0 : images.size()));
        dialog.show((FragmentActivity) pickerHost.getComponentOwner().getActivity());
    }

    private void addAddButton(int itemLength) {
        int columnCount = getColumnCount();
        // requestCount is the 1-based position the add cell would take, one past the last image.
        int requestCount;
        if (images == null || images.isEmpty()) {
            requestCount = 1;
        } else {
            requestCount = images.size() + 1;
        }
        // At max images there is no add cell: with max 5 and 5 images, requestCount 6 exceeds max.
        if (requestCount > max) {
            return;
        }
        // Row and column come from that position. With 3 columns and 4 images, requestCount 5
        // gives row ceil(5/3)=2 and column 3-(6-5)-1=1, so the cell sits at row index 1, column 1,
        // right after the fourth image.
        int row = (requestCount + columnCount - 1) / columnCount;
        View addButtonLayout = LayoutInflater.from(getContext()).inflate(R.layout.image_item_add, this, false);
        Spec rowSpec = GridLayout.spec(row - 1, 1f);
        Spec columnSpec = GridLayout.spec(columnCount - (row * columnCount - requestCount) - 1, 1f);
        LayoutParams params = new LayoutParams(rowSpec, columnSpec);
        params.setGravity(Gravity.LEFT);
        params.bottomMargin = DisplayUtils.dpToPx(getContext(), 12f);
        params.height = itemLength;
        params.width = itemLength;

        addButtonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionAndPick();
            }
        });
        addView(addButtonLayout, params);
    }

    public void refreshItems(List<ImageItem> picItems, boolean addAddButton) {
        showAddButton = addAddButton;
        images = picItems;
        removeAllViews();
        int columnCount = getColumnCount();
        // Despite its name, this is the side length of one cell: the screen width split evenly
        // among the columns, whose count must be positive.
        int screenWidth = DeviceInfo.getScreenWidth(getContext()) / columnCount;
        // With no images, only the add cell (if enabled) and the spacer are placed.
        if (picItems == null || picItems.isEmpty()) {
            if (addAddButton) {
                addAddButton(screenWidth);
            }
            addSpacer();
            return;
        }

        int totalCount = picItems.size();

        // The row count is rounded up and the last row takes the remainder: 5 images in 3 columns
        // give 2 rows, holding 3 and 2 images.
        int row = (totalCount + columnCount - 1) / columnCount;
        Context context = getContext();

        List<String> list = new ArrayList<>(totalCount);
        int m = DisplayUtils.dpToPx(context, 2f);
        for (int i = 0; i < row; i++) {
            int start = i * columnCount;
            int count = Math.min(columnCount, totalCount - start);
            for (int j = 0; j < count; j++) {
                View itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.image_item_show, this, false);
                final int index = start + j;
                ImageItem item = picItems.get(index);
                list.add(item.getFilePath());
                ImageView img = itemLayout.findViewById(R.id.img);
                ImageView btn = itemLayout.findViewById(R.id.btn_img_cancel);

                img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (previewListener != null) {
                            previewListener.onPreview(v, index);
                        }
                    }
                });
                // In read-only mode the delete button becomes INVISIBLE rather than GONE, so the
                // cell layout stays the same.
                if (addAddButton) {
                    btn.setTag(index);
                    btn.setVisibility(VISIBLE);
                    btn.setOnClickListener(deleteClickListener);
                } else {
                    btn.setVisibility(INVISIBLE);
                    btn.setOnClickListener(null);
                }
                Glide.with(context).load(item.getFilePath()).into(img);
                Spec rowSpec = GridLayout.spec(i, 1f);
                Spec columnSpec = GridLayout.spec(j, 1f);
                LayoutParams params = new LayoutParams(rowSpec, columnSpec);
                params.setGravity(Gravity.CENTER);
                params.bottomMargin = DisplayUtils.dpToPx(context, 12f);
                params.height = screenWidth;
                params.width = screenWidth;
                addView(itemLayout, params);
            }
        }
        // The add cell goes after the images so that its computed position continues their
        // sequence.
        if (addAddButton) {
            addAddButton(screenWidth);
        }
        addSpacer();
    }

    private void addSpacer() {
        int requestCount = 0;
        if (images != null && !images.isEmpty()) {
            requestCount = images.size();
        }
        if (requestCount >= max) {
            return;
        }
        // realCount counts the images plus the add cell when it is shown; the spacer is added only
        // when realCount is 2 or less.
        int realCount = showAddButton ? requestCount + 1 : requestCount;
        if (realCount > 2) {
            return;
        }
        // The spacer sits in row 0 right after the occupied cells and is (3 - realCount) cell
        // widths wide. With 3 columns, no images and an add cell, realCount 1 places it at column
        // 1, two cells wide.
        Space space = new Space(getContext());
        Spec rowSpec = GridLayout.spec(0, 1f);
        Spec columnSpec = GridLayout.spec(realCount, 1f);
        LayoutParams params = new LayoutParams(rowSpec, columnSpec);
        params.setGravity(Gravity.LEFT);
        params.width = DeviceInfo.getScreenWidth(getContext()) / getColumnCount() * (3 - realCount);
        addView(space, params);
    }

    private void requestPermissionAndPick() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                openPicker();
            }
        };
        PermissionRequest.Builder builder = new PermissionRequest.Builder();
        builder.setActivity(pickerHost.getComponentOwner().getActivity());
        // Only the storage write permission is requested, and openPicker runs only from the
        // granted callback.
        builder.setPermissions(Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        builder.setPermissionNames(Arrays.asList("存储权限"));
        builder.setOnGranted(task);
        PermissionRequest request = builder.build();
        request.request();
    }

    /**
     * 图片数量改变
     */
    public interface OnChangeListener {
        /**
         * @param max   最大的数量
         * @param total 当前数量
         */
        void onChanged(int max, int total);
    }

    /**
     * 图片删除的监听器
     */
    public interface OnDelClickListener {
        /**
         * @param position 对应的position
         */
        void onDelete(int position);
    }

    /**
     * 图片预览的监听器
     */
    public interface OnPreviewClickListener {
        /**
         * @param view     被点击的图片
         * @param position 对应的position
         */
        void onPreview(View view, int position);
    }
}
