/*
 * Lets the user attach receipt images to one waybill and submit them, with an actual amount in
 * some modes. The waybill, a finish-on-success flag and a mode string ("1", "2" or "3") come from
 * the launching intent. The mode sets the image limit, which views are shown, and whether an
 * amount is required and sent. A four-column grid holds newly picked local images, images already
 * stored remotely, and a trailing add item that opens a tip dialog or the image picker. On submit,
 * local files are uploaded first, the returned values are merged with the existing remote keys,
 * and all of them are sent in one request.
 */
package com.zalderix.driver2.business.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.zalderix.common.network.HttpResult;
import app.map.DisplayUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.business.bill.bean.WlhyUpload;
import com.zalderix.driver2.business.bill.dialog.BillUploadTipDialog;
import com.zalderix.driver2.business.bill.dialog.ImagePickDialog;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.zalderix.driver2.business.bill.liststate.ListStatePerformerManager;
import com.zalderix.driver2.business.bill.liststate.ListStatePerformer;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.utils.DecimalInputFilter;
import com.zalderix.driver2.utils.GridSpacingDecoration;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.eventbus.EventRefresh;
import com.zalderix.logistics_driver.view.Actionbar;
import com.google.android.material.card.MaterialCardView;
import com.quabevik.adapter.AdapterManager;
import com.quabevik.adapter.BaseSelector;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.adapter.RecyclerViewUtils;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.imagepick.pub.BigImageSelectParameter;
import com.quabevik.android.imagepick.pub.ImageItem;
import com.quabevik.core.util.SimpleTextWatcher;
import com.quabevik.core.util.Toaster;
import com.quabevik.java.visitor.collection.VisitServices;

import dialog.DialogHelper;

import image.ImageRequest;

import imagepicker.ImagePicker;

import org.greenrobot.eventbus.EventBus;

import lifecycle.LifecycleComponent;

import com.quabevik.java.visitor.ItemMapper;
import com.quabevik.java.visitor.PredicateVisitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillUploadActivity extends BaseActivity {

    private static final String TAG = BillUploadActivity.class.getName();

    @BindView(R.id.action_bar)
    Actionbar actionBar;
    @BindView(R.id.rv_uploads)
    RecyclerView mRvUploads;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_reject_title)
    TextView mTvRejectTitle;
    @BindView(R.id.tv_reject_desc)
    TextView mTvRejectDesc;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.et_real_load)
    EditText mEtRealLoad;
    @BindView(R.id.tv_weight_unit)
    TextView mEtRealLoadUnit;
    @BindView(R.id.vg_reject)
    ViewGroup mVgReject;

    @BindView(R.id.mc_reject)
    MaterialCardView mcReject;

    /**
     * Waybill read from the "arg1" intent extra; its status, images and keys decide what the grid
     * starts with and what is submitted.
     */
    private BillItemDelegate billItem;

    /**
     * When true, a successful submit sets RESULT_OK before finishing; the screen finishes after
     * success either way.
     */
    private boolean finishOnSuccess;

    /**
     * Read from "arg3". "1" allows 5 images and ignores the amount, "2" shows the reject cause,
     * and "3" retitles the screen; "2" and "3" require and send an amount.
     */
    private String mode;

    private final BillUploadTipDialog tipDialog = new BillUploadTipDialog();
    /**
     * Pixel size of one grid cell, computed in initRecyclerView from the screen width; image cells
     * are forced to this square size.
     */
    private int itemWidth;

    private int itemImageSize;
    /**
     * Only true in mode "1" at start, and cleared once the tip dialog is confirmed, so the tip
     * appears at most once per screen instance.
     */
    private boolean showTip = true;

    private final ListStatePerformerManager delegateFactory = new ListStatePerformerManager();

    /**
     * Collects the value reported for each uploaded file during one upload run; it is cleared on
     * error and after being copied on completion, so values never carry over between submits.
     */
    private final List<String> uploadedUrls = new ArrayList<>();

    /**
     * Image cap including remote images; reset to 5 or 10 in populateBillInfo before any images
     * are added.
     */
    private int maxImageCount = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_receipt;
    }

    private void initRecyclerView() {
        // The grid starts with only the add item (type 1); image items are inserted before it so
        // it stays last while the cap is not reached.
        List<UploadItem> allItems = new ArrayList<>();
        UploadItem fakeItem = new UploadItem();
        fakeItem.setType(1);
        allItems.add(fakeItem);
        UploadAdapter adapter = new UploadAdapter(allItems);
        GridLayoutManager gridLayoutManager = RecyclerViewUtils.createGridLayoutManager(adapter, this, 4);
        mRvUploads.setLayoutManager(gridLayoutManager);

        final int space = DisplayUtils.dpToPx(this, 12);

        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(4, space, false);

        // Total horizontal inset on one side, shifted left by one to count both sides.
        final int paddingLR = DisplayUtils.dpToPx(this, 8) + DisplayUtils.dpToPx(this, 16) + DisplayUtils.dpToPx(this, 14);
        DisplayMetrics dm = CommonUtils.getDisplayMetrics((Context) this);
        // Width left after both insets and the three gaps between four columns, split four ways;
        // e.g. at 3 px per dp on a 1080 px screen: inset 114, gap 36, so (1080 - 228 - 108) / 4 =
        // 186 px.
        itemWidth = (dm.widthPixels - (paddingLR << 1) - (space * 3)) / 4;

        // The inner image is the cell width minus a fixed dimension, leaving room around the
        // picture inside each cell.
        itemImageSize = itemWidth - getResources().getDimensionPixelSize(R.dimen.dimen_23);

        mRvUploads.addItemDecoration(gridSpacingDecoration);
        mRvUploads.setAdapter(adapter);

        tipDialog.setListener(new BillUploadTipDialog.Callback() {
            @Override
            public void onConfirm() {
                // Clearing the flag before opening the picker means later taps on the add item go
                // straight to the picker.
                showTip = false;
                showImagePicker();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void showImagePicker() {
        // The add item is always last whenever it can be tapped, so the item count minus one is
        // the number of images already in the grid.
        int size = ((UploadAdapter) mRvUploads.getAdapter()).getItemCount() - 1;
        ImagePickDialog dialog = new ImagePickDialog(permissionHelper, new ImagePicker.PickResultListener() {
            @Override
            public void onPickResult(Activity activity, List<String> data) {
                com.quabevik.core.util.Logger.w("UploadOperator", "onPickResult", data + "");
                List<UploadItem> chosenItems = VisitServices.from(data)
                        .map(new ItemMapper<String, UploadItem>() {
                            @Override
                            public UploadItem map(String s, Object param) {
                                UploadItem uploadItem = new UploadItem();
                                uploadItem.setType(2);
                                uploadItem.setFilePath(s);
                                return uploadItem;
                            }
                        }).getAsList();

                AdapterManager<UploadItem> adapterManager = ((UploadAdapter) mRvUploads.getAdapter()).getAdapterManager();
                // Position of the add item, which equals the number of images currently in the
                // grid.
                int index = adapterManager.getItemSize() - 1;
                // If the new picks reach the cap, the add item is removed and the picks are
                // appended, so a full grid has no add item. For example, with a cap of 10, 7
                // images and 3 picks, 3 + 7 = 10: the add item is dropped and 10 images remain.
                // With 2 picks the images are inserted at position 7, before the add item.
                if (data.size() + index >= maxImageCount) {
                    adapterManager.removeItem(index);
                    adapterManager.addItems(chosenItems);
                } else {
                    adapterManager.addItems(index, chosenItems);
                }

                updateSubmitState();
            }
        }, getLoader());
        // Limits the picker to the free slots, e.g. a cap of 10 with 3 images allows 7 more.
        dialog.setMaxCount(maxImageCount - size);
        dialog.show(this);
    }

    /**
     * Submit is enabled only when at least one image is present and, in modes "2" and "3" (the
     * only ones that show and send it), the amount text parses to a number above 0.
     */
    private void updateSubmitState() {
        // Runs the check through MainThreadRunner instead of inline, so the view reads and
        // setEnabled happen on the main thread.
        com.quabevik.core.util.MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                boolean flag1 = mEtRealLoad.getText().length() > 0;
                if(TextUtils.equals(mode, "1")){
                    flag1 = true;
                }else if(flag1){
                    try {
                        flag1 = Double.parseDouble(mEtRealLoad.getText().toString()) > 0;
                    } catch (NumberFormatException e) {
                        flag1 = false;
                    }
                }

                // Needs at least one image item as well as a valid amount flag.
                mTvSubmit.setEnabled(flag1 && !isWindowTranslucent().isEmpty());
            }
        });
    }

    // Image items only, without the add button.
    private List<UploadItem> isWindowTranslucent() {
        // Filters out type 1 so only real images are counted or submitted, whichever of the grid
        // positions they occupy.
        return VisitServices.from(((UploadAdapter) mRvUploads.getAdapter()).getAdapterManager().getItems())
                .filter(new PredicateVisitor<UploadItem>() {
                    @Override
                    public Boolean visit(UploadItem i, Object param) {
                        return i.getType() == 2;
                    }
                }).getAsList();
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        billItem = getIntent().getParcelableExtra("arg1");
        finishOnSuccess = getIntent().getBooleanExtra("arg2", false);
        mode = getIntent().getStringExtra("arg3");

        // The tip dialog is only offered in mode "1".
        showTip = TextUtils.equals("1", mode);

        tipDialog.setContent(getString(R.string.upload_bill_tip_title), Collections.singletonList(getString(R.string.upload_bill_tip_content)));

        // Must run before populateBillInfo, which inserts existing images into the adapter created
        // here.
        initRecyclerView();

        populateBillInfo();

        // Sets the initial enabled state from the prefilled amount and images before any user
        // input.
        updateSubmitState();
    }

    private void populateBillInfo() {
        if (TextUtils.equals(mode, "3")) {
            actionBar.setTitle(getString(R.string.add_receipt_order));
        }
        ViewHelper2 helper = new ViewHelper2(getWindow().getDecorView());
        helper.setText(R.id.tv_wayBillNo, "运单编号: " + billItem.getWaybillOrderNo())
                .setText(R.id.tv_status, TransportBillStatusHelper.getStatusText(billItem.getWaybillOrderStatus()))
                .setTextColorRes(R.id.tv_status, TransportBillStatusHelper.getStatusTextColor(billItem.getWaybillOrderStatus()))
                .setText(R.id.tv_start, billItem.getSendAddress())
                .setText(R.id.tv_end, billItem.getReceiveAddress())
                .setText(R.id.tv_money, billItem.getFreight())
                .setText(R.id.tv_freight_unit, AmountFormatter.getFreightUnit(billItem.getUnit()))
                .setImageResource(R.id.iv_status, TransportBillStatusHelper.getStatusBackground(billItem.getWaybillOrderStatus()))
                .setVisibility(R.id.iv_unloading, false);

        helper.setVisibility(R.id.tv_transport_no, true);


        // Status-specific binding of the shared waybill views is delegated to the performer that
        // ListStatePerformerManager picks for this waybill.
        ListStatePerformer performer = delegateFactory.getPerformer(billItem);
        performer.setHost(this);
        performer.bindBillItem(this, 0, billItem, helper);


        // Mode "1" has no reject card and a lower cap; maxImageCount must be set before existing
        // images are trimmed below.
        if (TextUtils.equals(mode, "1")) {
            mcReject.setVisibility(View.GONE);
            maxImageCount = 5;
        } else {
            maxImageCount = 10;
        }

        if (TextUtils.equals(mode, "3")) {
            mTvRejectDesc.setVisibility(View.GONE);
            mTvRejectTitle.setVisibility(View.GONE);

            // Modes "3" and "2" prefill the amount with the waybill's actual amount and recheck
            // submit on every edit; mode "1" adds no watcher because its check ignores the amount.
            mEtRealLoad.setFilters(new InputFilter[]{new DecimalInputFilter(4)});
            mEtRealLoad.setText(billItem.getActualAmount());
            mEtRealLoadUnit.setText(AmountFormatter.getAmountUnit(billItem.getUnit()));
            mEtRealLoad.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    Log.d(TAG, "afterTextChanged: "+s.toString());
                    updateSubmitState();
                }
            });
        }

        String rejectCause = billItem.getRejectCause();
        if (TextUtils.equals(mode, "2")) {
            mTvRejectDesc.setText(TextUtils.isEmpty(rejectCause) ? "" : rejectCause);
            mEtRealLoad.setFilters(new InputFilter[]{new DecimalInputFilter(4)});
            mEtRealLoad.setText(billItem.getActualAmount());
            mEtRealLoadUnit.setText(AmountFormatter.getAmountUnit(billItem.getUnit()));
            mEtRealLoad.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                    updateSubmitState();
                }
            });


        }

        List<String> imageList = billItem.getReturnImages();
        // Existing image URLs and their keys are paired by index, so a null key list or a length
        // mismatch makes the data unusable and the screen closes.
        if (!com.quabevik.java.base.util.Predicates.isEmpty(imageList)) {
            List<String> imageKeyList = billItem.getReturnImageKeys();
            if (imageKeyList == null || imageList.size() != imageKeyList.size()) {
                Toaster.show(this, "数据异常");
                finish();
                return;
            }
            // For status 2 the existing images are not shown in the grid; their keys are added
            // back at submit time in uploadImagesThenSubmit instead.
            if (billItem.getWaybillOrderStatus() != 2) {
                List<UploadItem> chosenItems = new ArrayList<>();

                for (int i = 0, size = imageList.size(); i < size; i++) {
                    UploadItem uploadItem = new UploadItem();
                    uploadItem.setType(2);
                    // setImageUrl marks the item as chosen, meaning it is already remote and only
                    // its key is resent.
                    uploadItem.setImageUrl(imageList.get(i));
                    uploadItem.setRemoteKey(imageKeyList.get(i));
                    chosenItems.add(uploadItem);
                }

                UploadAdapter adapter = (UploadAdapter) mRvUploads.getAdapter();
                // Existing images go first, ahead of the add item.
                adapter.getAdapterManager().addItems(0, chosenItems);
                // Drops the trailing add item when the grid already holds the cap; e.g. in mode
                // "1" with 5 existing images the list has 6 items, which is at least 5 + 1, so the
                // last item is removed.
                if (adapter.getAdapterManager().getItemSize() >= maxImageCount + 1) {
                    adapter.getAdapterManager().getItems().remove(adapter.getAdapterManager().getItemSize() - 1);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker and camera results are passed to the same loader that was handed to
        // ImagePickDialog.
        getLoader().onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * One grid cell: either the add item or an image, which is either a local file waiting for
     * upload or a remote image with a stored key.
     */
    private static class UploadItem extends BaseSelector {

        private String filePath;

        private String remoteKey;

        private String imageUrl;
        // 1: the add button, 2: an image
        private int type;
        /**
         * True for remote images (set through setImageUrl), false for local files (set through
         * setFilePath); uploadImagesThenSubmit uses it to choose between resending the key and
         * uploading the file.
         */
        private boolean chosen;

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            setChosen(true);
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRemoteKey() {
            return remoteKey;
        }

        public boolean isChosen() {
            return chosen;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setRemoteKey(String remoteKey) {
            this.remoteKey = remoteKey;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
            setChosen(false);
        }
    }
    private class UploadAdapter extends QuickRecycleViewAdapter<UploadItem> {

        public UploadAdapter(List<UploadItem> allItems){super(0,allItems);}

        @Override
        protected int getItemLayoutId(int position, UploadItem item) {
            // The add item and image items use different layouts.
            if (item.getType() == 1) {
                return R.layout.item_add_upload;
            }
            return R.layout.item_image_upload;
        }

        @Override
        protected void onBindData(Context context, int position, UploadItem item, int itemLayoutId, ViewHelper2 helper) {
            if (item.getType() == 1) {
                helper.setRootOnClickListener(v -> {
                    // showTip decides whether the tip dialog or the picker opens; confirming the
                    // dialog clears the flag and opens the picker.
                    if (showTip) {
                        DialogHelper.DialogBuilder builder = getPageHelper();
                        builder.setDialog(tipDialog);
                        builder.show();
                    } else {
                        showImagePicker();
                    }
                });
            } else {
                // Forces each image cell and its inner image to the sizes computed in
                // initRecyclerView so four columns fit the screen.
                ViewGroup.LayoutParams params = helper.getRootView().getLayoutParams();
                params.width = itemWidth;
                params.height = itemWidth;

                ImageView imageView = (ImageView) helper.getView(R.id.iv_content);
                ViewGroup.LayoutParams innerParams = imageView.getLayoutParams();
                innerParams.width = itemImageSize;
                innerParams.height = itemImageSize;

                // Local picks are loaded from disk; remote images (no file path) are loaded from
                // their URL.
                if (item.getFilePath() != null) {
                    ImageRequest fileRef = getAppComponents().with(context);
                    fileRef.load(new File(item.getFilePath()));
                    fileRef.into(imageView);
                } else {
                    ImageRequest objRef = getAppComponents().with(context);
                    objRef.load(item.getImageUrl());
                    objRef.into(imageView);
                }

                helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdapterManager<UploadItem> adapterManager = getAdapterManager();
                        // The last item is checked before removal: if it is not the add item, the
                        // grid was full and had no add item.
                        UploadItem last = adapterManager.getItemAt(adapterManager.getItemSize() - 1);

                        boolean addFake = last.getType() == 1;
                        getAdapterManager().removeItem(item);
                        // After deleting from a full grid, the add item is appended again so more
                        // images can be picked.
                        if (!addFake) {
                            UploadItem fakeItem = new UploadItem();
                            fakeItem.setType(1);
                            adapterManager.addItem(fakeItem);
                        }

                        updateSubmitState();
                    }
                }).setRootOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position doubles as the image index, because the add item is
                        // always last.
                        previewImages(position);
                    }
                });
            }
        }
    }
    @SingleClick
    @OnClick({R.id.tv_submit})
    public void onClickSubmit(View view) {
        // Read in every mode but only sent in modes "2" and "3".
        String actualAmount = mEtRealLoad.getText().toString();

        final List<UploadItem> uploadItems = isWindowTranslucent();
        // Does nothing if no image is present, which also covers a click made while the button is
        // meant to be disabled.
        if (com.quabevik.java.base.util.Predicates.isEmpty(uploadItems)) {
            return;
        }


        setLoading(false);
        uploadImagesThenSubmit(billItem.getId(), uploadItems, actualAmount);
    }

    private void uploadImagesThenSubmit(String id, List<UploadItem> uploadItems, String actualAmount) {
        List<String> filePathList = new ArrayList<>();

        final List<String> fileList = new ArrayList<>();

        // For status 2 the existing keys never entered the grid, so they are taken straight from
        // the waybill.
        if (billItem.getWaybillOrderStatus() == 2 && billItem.getReturnImageKeys() != null) {
            fileList.addAll(billItem.getReturnImageKeys());
        }

        // Remote items contribute their key as is; local items are gathered for upload.
        for (UploadItem item : uploadItems) {
            if (item.isChosen()) {
                fileList.add(item.getRemoteKey());
            } else {
                filePathList.add(item.getFilePath());
            }
        }

        // With nothing local to upload, the request is sent at once with the keys alone.
        if(com.quabevik.java.base.util.Predicates.isEmpty(filePathList)){
            submitReceipts(id, fileList, actualAmount);
            return;
        }

        final LifecycleComponent.UploadRequest builder = getPresenter().upload(WebUrls.buildApiUrl("v1/image"), filePathList);
        // Called once per uploaded file; each reported value is collected in the shared list.
        builder.onUploaded(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                uploadedUrls.add(s);
            }
        });
        builder.onError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // On failure, partial results are discarded so a retry starts from an empty list.
                release();
                uploadedUrls.clear();
                t.printStackTrace();
                Toaster.show(getApplicationContext(), "上传回单失败!");
                getStateView().showError(t);
            }
        });
        builder.onComplete(new Runnable() {
            @Override
            public void run() {
                // Newly uploaded values come first, followed by the existing keys; the shared list
                // is copied before it is cleared.
                final List<String> ossFiles = new ArrayList<>(uploadedUrls);
                ossFiles.addAll(fileList);
                uploadedUrls.clear();

                submitReceipts(id, ossFiles, actualAmount);
            }
        });
        builder.start();
    }

    /**
     * Builds the preview list from image items only, in grid order, carrying both file path and
     * URL so local and remote images can be shown.
     */
    private void previewImages(int index) {
        List<ImageItem> imageItemList = VisitServices.from(((UploadAdapter) mRvUploads.getAdapter()).getAdapterManager()
        .getItems()).filter(new PredicateVisitor<UploadItem>() {
            @Override
            public Boolean visit(UploadItem i, Object param) {
                return i.getType() == 2;
            }
        }).map(new ItemMapper<UploadItem, ImageItem>() {
            @Override
            public ImageItem map(UploadItem i, Object param) {
                ImageItem item = new ImageItem();
                item.setFilePath(i.getFilePath());
                item.setUrl(i.getImageUrl());
                return item;
            }
        }).getAsList();
        requestStoragePermission(new Runnable() {
            @Override
            public void run() {

                BigImageSelectParameter.Builder builder = new BigImageSelectParameter.Builder();
                // The current position is passed as the adapter index plus one.
                builder.setCurrentPosition(index + 1);
                builder.setTotalCount(imageItemList.size());
                builder.setPageMargin(0);
                builder.setWindowAnimations(0);
                builder.setOffscreenPageLimit(1);
                builder.setShowIndicator(true);
                BigImageSelectParameter imageSelectParameter = builder.build();

                com.quabevik.android.imagepick.pub.ImagePicker.getInstance().getConfig().showBigImages(BillUploadActivity.this, imageSelectParameter, imageItemList, null);
            }
        });
    }

    private void submitReceipts(String orderNo, List<String> ossFiles, String actualAmount) {

        final Runnable success;

        if (finishOnSuccess) {
            success = new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            };
        } else {
            success = null;
        }

        // The waybill id is sent as "waybillOrderId" together with all image keys and values as
        // "receipts".
        MapUtil.CustomerHashMap params = MapUtil.newMap()
                .append("waybillOrderId", orderNo)
                .append("receipts", ossFiles);
        // The amount is added only in modes "2" and "3" and only when the text is not empty.
        if ((TextUtils.equals(mode, "2") || TextUtils.equals(mode, "3")) && !TextUtils.isEmpty(actualAmount)) {
            params.append("actualAmount", actualAmount);
        }


        LifecycleComponent.RequestBuilder req = getPresenter().request(WebUrls.buildApiUrl("v1/waybill/order/uploadReceipts"), params);
        final Runnable finalSuccess = success;

        req.onSuccess(new com.google.gson.reflect.TypeToken<HttpResult<WlhyUpload>>() {
        }, upload -> {
            // The waybill's check is run when the response marks the upload as stopped, before the
            // success handling.
            if ("1".equals(upload.getIsStopWlhyUpload())) {
                checkUploadSdk(self);
            }
            onUploadSuccess(finalSuccess);
        });
        req.onError(t -> {
            release();
            if (t instanceof NullPointerException) {
                onUploadSuccess(finalSuccess);
            } else {
                t.printStackTrace();
                Toaster.show(self, t.getMessage());
            }
        });
        req.execute();
    }

    private void checkUploadSdk(Context context) {
        if (!billItem.uploadSdk()) {

        }
    }
    /**
     * Announces success with a toast and an EventRefresh(11) post, then either runs the
     * result-setting callback or simply finishes.
     */
    private void onUploadSuccess(final Runnable success) {
        Toaster.show(self, "上传回单 成功!");
        EventBus.getDefault().post(new EventRefresh(11));

        if (success != null) {
            success.run();
        } else {
            self.finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the tip dialog if it is still open when the screen is destroyed.
        if (tipDialog.isShowing()) {
            tipDialog.dismissDialog();
        }
    }
}
