/*
 * A compound view for picking one upload image: a preview image that opens the photo picker and a
 * delete button that clears the current image. Its layout is inflated and its two fields and click
 * handling are bound through UpdateImageView_ViewBinding. setActivity must be called before an
 * image is set or the preview is tapped, because the Activity is passed to both the image loader
 * and the picker. imgList holds the chosen paths, and only its first entry is shown.
 */
package com.zalderix.logistics_driver.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import com.zalderix.logistics_driver.utils.glide.GlideUtils;

import aspect.SingleClick;

import java.util.ArrayList;

public class UpdateImageView extends LinearLayout {

    @BindView(R.id.ivUpdate)
    ImageView ivUpdate;//图片更新按钮
    @BindView(R.id.ivDel)
    ImageView ivDel;//删除按钮

    private Activity activity;

    private ArrayList<String> imgList = new ArrayList<>();

    private int imgTag;//区分是什么图片

    private String netUrl;

    private OnImageUpdateClickListener imageUpdateListener;

    public interface OnImageUpdateClickListener{
        void onUpdateClick();
    }

    public UpdateImageView(Context context) {
        super(context);
        initView(null, 0);
    }

    public UpdateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_update_image, this);
        ButterKnife.bind(this);
        // The delete button starts hidden until an image is set.
        ivDel.setVisibility(INVISIBLE);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        // Keeps a reference to the caller's list, not a copy, and clears netUrl.
        this.imgList = imgList;
        netUrl = null;
        ivDel.setVisibility(VISIBLE);
        // Shows the first entry only; the list must hold at least one item, because get(0) throws
        // on an empty list.
        GlideUtils.loadImageView(activity, imgList.get(0), ivUpdate);
    }

    public int getImgTag() {
        return imgTag;
    }

    public void setImgTag(int imgTag) {
        this.imgTag = imgTag;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setDelFlag(boolean flag) {
        if (flag) {
            ivDel.setVisibility(VISIBLE);
        } else {
            ivDel.setVisibility(INVISIBLE);
        }
    }

    /**
     * Disabling also hides the delete button, but enabling does not show it again; that takes
     * setDelFlag or setImgList.
     */
    public void setEditFlag(boolean flag) {
        ivUpdate.setEnabled(flag);
        if (!flag) {
            ivDel.setVisibility(INVISIBLE);
        }
    }

    /**
     * 处理图片选择逻辑
     */
    private void openImagePicker() {
        // A new empty list is passed, so the picker starts with nothing preselected, whatever
        // imgList holds.
        PhotoUtils.openPhotoPicker(activity, new ArrayList<String>());
    }

    /**
     * 清除已有图片
     */
    private void clearImage() {
        // Clears the list object itself, which is the one passed to setImgList or returned by
        // getImgList.
        imgList.clear();
        netUrl = null;
        ivDel.setVisibility(INVISIBLE);
        ivUpdate.setImageResource(R.drawable.icon_upload_file);
    }

    @OnClick({R.id.ivUpdate, R.id.ivDel})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUpdate:
                // The picker opens before the listener is told of the tap.
                openImagePicker();
                if (imageUpdateListener != null){
                    imageUpdateListener.onUpdateClick();
                }
                break;
            case R.id.ivDel:
                clearImage();
                break;
        }
    }

    public void setOnImageUpdateClickListener(OnImageUpdateClickListener imageUpdateListener){
        this.imageUpdateListener = imageUpdateListener;
    }
}
