/*
 * Shows a waybill's details and lets the driver record a loading weight, a loading time and up to
 * five receipt photos, then uploads any new photos and posts the loading record to the server.
 * initView reads the bill from the "Data" intent extra, builds the photo grid, fills the form and
 * then attaches the weight listener, in that order, because fillBillInfo inserts the bill's
 * existing photos into the grid's adapter. Photos are kept in the adapter's list as UploadItem
 * rows: type 2 rows are photos, and a type 1 add tile sits after them while fewer than five photos
 * are present. updateSubmitState recomputes whether submit is enabled after each change to the
 * weight or the photos. Submitting uploads only photos not yet on the server, merges the returned
 * keys with the existing ones and calls submitOrder, which can broadcast a refresh event and
 * finish with RESULT_OK.
 */
package com.zalderix.driver2.business.bill;

import com.zalderix.logistics_driver.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.DateFormatter;
import app.map.DisplayUtils;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.CommonUtils;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.business.bill.bean.WlhyUpload;
import com.zalderix.driver2.business.bill.dialog.BillUploadTipDialog;
import com.zalderix.driver2.business.bill.dialog.ImagePickDialog;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.driver2.utils.DecimalInputFilter;
import com.zalderix.driver2.utils.GridSpacingDecoration;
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
import com.quabevik.android.imagepick.pub.ImagePicker;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.SimpleTextWatcher;
import com.quabevik.core.util.Toaster;
import com.quabevik.java.base.util.Predicates;
import com.quabevik.java.visitor.collection.VisitServices;

import org.greenrobot.eventbus.EventBus;

import lifecycle.LifecycleComponent;
import image.ImageRequest;
import com.google.gson.reflect.TypeToken;
import com.zalderix.driver2.common.wheel.DateWheelCallback;
import com.zalderix.driver2.common.wheel.DateWheelHelper;
import dialog.DialogHelper;
import com.quabevik.java.visitor.PredicateVisitor;
import com.quabevik.java.visitor.ItemMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BillShipmentActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_good_start)
    TextView tvGoodStart;
    @BindView(R.id.tv_good_end)
    TextView tvGoodEnd;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_loading_time)
    TextView tvLoadingTime;
    @BindView(R.id.et_loading_weight)
    EditText etLoadingWeight;
    @BindView(R.id.m_rv_uploads)
    RecyclerView mRvUploads;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.card_reason)
    MaterialCardView cardReason;
    @BindView(R.id.tv_call_back_reason)
    TextView tvCallBackReason;
    /**
     * Parcelable bill read from the "Data" intent extra in initView; fillBillInfo returns early
     * when it is null, leaving only the loading time filled.
     */
    private BillItemDelegate billItem;

    /**
     * Created once and reused on every add-tile tap while showUploadTip is true; its content is
     * set in initView, its callback in setupUploadGrid, and onDestroy dismisses it if still
     * showing.
     */
    private final BillUploadTipDialog uploadTipDialog = new BillUploadTipDialog();

    /**
     * Cleared on the first confirm of the tip dialog, so later taps on the add tile open the
     * picker directly for the rest of this activity's life.
     */
    private boolean showUploadTip = true;

    private void initInputListeners() {
        // DecimalInputFilter(4) restricts the weight text as it is typed; every edit then
        // recomputes whether submit may be enabled.
        etLoadingWeight.setFilters(new InputFilter[]{new DecimalInputFilter(4)});
        etLoadingWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Log.d("BillShipmentActivity", "afterTextChanged: " + s.toString());
                updateSubmitState();
            }
        });
    }
    private void fillBillInfo() {
        // The loading time defaults to the current moment before the null check, so the time
        // condition in updateSubmitState is met from the start.
        tvLoadingTime.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", new Date().getTime()));
        final BillItemDelegate bidg = this.billItem;
        if(bidg == null){
            return;
        }
        tvOrderId.setText(getString(R.string.waybill_number, bidg.getWaybillOrderNo()));
        tvGoodStart.setText(bidg.getSendAddress());
        tvGoodEnd.setText(bidg.getReceiveAddress());
        tvAmount.setText(AmountFormatter.formatPrice(bidg.getFreight(), bidg.getTransportUnit()));
        tvGoodsName.setText(bidg.getSourceBrand());
        tvOwnerName.setText(bidg.getSourceOwner());
        tvLabel.setText(bidg.getLabel());
        // Prefills a weight saved earlier; the text watcher is attached only after this method in
        // initView, which is why updateSubmitState is called explicitly at the end.
        if (!TextUtils.isEmpty(bidg.getActualAmount())) {
            etLoadingWeight.setText(bidg.getActualAmount());
        }
        if (!TextUtils.isEmpty(bidg.getFreightDesc())) {
            tvGoodsWeight.setText(getString(R.string.ton_unit, bidg.getFreightDesc()));
        }
        // State -1 changes the title and shows the reason card and state label; state 1 sets the
        // default title again; any other state leaves the layout as initView set it.
        switch (bidg.getOrderState()) {
            case -1: // 回调单
                actionbar.setTitle(getString(R.string.bill_turn_down));
                cardReason.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(getString(R.string.call_back_the_receipt));
                tvCallBackReason.setText(TextUtils.isEmpty(bidg.getRejectionDesc()) ? "" : bidg.getRejectionDesc());
                break;

            case 1:
                actionbar.setTitle(getString(R.string.bill_shipment));
                break;
        }
        // 装货单
        final List<String> urls = bidg.getReturnImages();
        // Existing receipt photos arrive as two parallel lists, display URLs and server keys; a
        // missing key list or a size mismatch shows a toast and closes the page, since each photo
        // needs its key to be resubmitted.
        if (!Predicates.isEmpty(urls)) {
            List<String> keys = bidg.getReturnImageKeys();
            if(keys == null || urls.size() != keys.size()){
                Toaster.show(this, "数据异常");
                finish();
                return;
            }
            List<UploadItem> items = new ArrayList<>();
            for (int i = 0, size = urls.size(); i < size; i++) {
                final UploadItem item = new UploadItem();
                // setImageUrl also marks the item as uploaded, so uploadImagesAndSubmit reuses its
                // key instead of uploading the image again.
                item.setType(2);
                item.setImageUrl(urls.get(i));
                item.setUploadedUrl(keys.get(i));
                items.add(item);
            }
            final PhotoAdapter adapter = (PhotoAdapter) mRvUploads.getAdapter();
            // Inserted before the add tile. With five photos plus the tile the list holds six
            // items and index 5 is the tile, which is removed so no more can be added; with three
            // photos there are four items and the tile stays.
            adapter.getAdapterManager().addItems(0, items);
            if (adapter.getAdapterManager().getItemSize() >= 6) {
                // remove last
                adapter.getAdapterManager().getItems().remove(5);
            }
        }
        updateSubmitState();
    }

    //设置提交按钮的enable状态
    private void updateSubmitState() {
        // Posted to the main thread so it can be called from the text watcher, the picker callback
        // and the delete handler. Submit is disabled first and enabled only if weight text,
        // loading time and at least one type 2 photo are all present; the first unmet condition
        // returns early.
        com.quabevik.core.util.MainThreadRunner.post(() -> {
            tvSubmit.setEnabled(false);

            //装货重量未填写
            if (etLoadingWeight.getText().length() == 0) {
                return;
            }

            //装货时间未填写
            if (TextUtils.isEmpty(tvLoadingTime.getText().toString())) {
                return;
            }

            //上传图片数量为0
            if (Predicates.isEmpty(getPhotoItems())) {
                return;
            }

            tvSubmit.setEnabled(true);
        });
    }

    /**
     * Pixel side of each photo cell and of its image, computed in setupUploadGrid and applied in
     * PhotoAdapter.onBindData; both stay 0 until setupUploadGrid runs.
     */
    private int itemWidth;
    private int itemImageSize;

    //设置图片上传布局
    private void setupUploadGrid() {
        // The grid starts with only the add tile (type 1); photos are later placed in front of it.
        List<UploadItem> items = new ArrayList<>();
        UploadItem addItem = new UploadItem();
        addItem.setType(1);
        items.add(addItem);

        final PhotoAdapter adapter = new PhotoAdapter(items);
        GridLayoutManager glm = RecyclerViewUtils.createGridLayoutManager(adapter, this, 4);

        mRvUploads.setLayoutManager(glm);
        // width
        final int spacing = DisplayUtils.dpToPx(this, 12.0F); // item spacing
        final int location0 = DisplayUtils.dpToPx(this, 16.0F);
        final int marginStart = DisplayUtils.dpToPx(this, 8.0F);
        final int cardPadding = DisplayUtils.dpToPx(this, 14.0F);
        // Usable width is the screen width minus 8 + 16 + 14 dp on each side. E.g. a 1080 px
        // screen at density 3 loses 114 px per side, leaving 852 px; minus three 36 px gaps, each
        // of the four columns gets (852 - 108) / 4 = 186 px.
        final int width = CommonUtils.getDisplayMetrics((Context) this).widthPixels - (marginStart + location0 + cardPadding) * 2;
        itemWidth = (width - spacing * 3) / 4;
        // The image is smaller than its cell by the spc_12 dimension, so it sits inside the cell
        // rather than filling it.
        itemImageSize = itemWidth - getResources().getDimensionPixelSize(R.dimen.spc_12);

        mRvUploads.addItemDecoration(new GridSpacingDecoration(4, spacing, false));
        mRvUploads.setAdapter(adapter);

        // Confirming both turns the tip off for later taps and opens the picker; cancel leaves
        // showUploadTip set, so the tip appears again on the next tap.
        uploadTipDialog.setListener(new BillUploadTipDialog.Callback() {
            @Override
            public void onConfirm() {
                showUploadTip = false;
                openImagePicker();
            }

            @Override
            public void cancel() {

            }
        });
    }

    //打开相片选择器
    private void openImagePicker() {
        // The picker only opens from the add tile, so item count minus one is the current photo
        // count and the picker may add 5 minus that many; e.g. two photos plus the tile give 3
        // items and allow 3 more.
        int startRequestCode= ((PhotoAdapter) mRvUploads.getAdapter()).getItemCount() - 1;
        //打开图片选取器
        final ImagePickDialog dg = new ImagePickDialog(permissionHelper, (activity, paths) -> {
            Logger.w("UploadOperator", "onPickResult", "" + paths);
            // Each picked path becomes a type 2 item; setFilePath marks it as not uploaded, so it
            // is uploaded on submit.
            final List<UploadItem> items = VisitServices.from(paths)
                    .map((ItemMapper<String, UploadItem>) (path, index) -> {
                        final UploadItem item = new UploadItem();
                        item.setType(2);
                        item.setFilePath(path);
                        return item;
                    }).getAsList();

            final AdapterManager manager = ((PhotoAdapter) mRvUploads.getAdapter()).getAdapterManager();
            // index is the add tile's position. If the new total reaches five, the tile is removed
            // and the photos appended, leaving no tile; otherwise they go in before the tile. E.g.
            // three photos plus two picked removes the tile; one photo plus two picked inserts
            // them at 1.
            int index = manager.getItemSize() - 1;
            if (paths.size() + index >= 5) {
                manager.removeItem(index);
                manager.addItems(items);
            } else {
                manager.addItems(index, items); //add to last
            }
            updateSubmitState();
        }, getLoader());
        dg.setMaxCount(5 - startRequestCode);
        dg.show(this);
    }

    //显示装货时间选择器
    private void showLoadingTimePicker() {
        // The lower bound is fixed to the start of a constant day; only fields down to seconds are
        // set, so milliseconds keep their current value.
        final Calendar minC = Calendar.getInstance();
        minC.set(Calendar.YEAR, 2020);
        minC.set(Calendar.MONTH, Calendar.JANUARY);
        minC.set(Calendar.DATE, 1);
        minC.set(Calendar.HOUR_OF_DAY, 0);
        minC.set(Calendar.MINUTE, 0);
        minC.set(Calendar.SECOND, 0);
        Date minDate = minC.getTime();

        final Calendar maxC = Calendar.getInstance();
        // The upper bound is now plus 10 seconds, leaving slack for the time spent in the wheel;
        // onClickOk still rejects any later pick with a toast and keeps the shown time.
        maxC.add(Calendar.SECOND, 10);
        Date maxDate = maxC.getTime();

        final DateWheelHelper.Builder d = new DateWheelHelper.Builder();
        d.setActivity(this);
        d.setStartDate(minDate);
        d.setEndDate(maxDate);
        d.setShowFlag(4);
        d.setCallback(new DateWheelCallback() {
            @Override
            public void onClickTitle(String s) {
            }

            @Override
            public void onClickOk(Date date, Object tag) {
                if (date.getTime() > maxDate.getTime()) {
                    Toaster.show(BillShipmentActivity.this, "选择的时间不能大于当前时间");
                } else {
                    tvLoadingTime.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", date.getTime()));
                }
            }
        });
        DateWheelHelper dg = d.build();
        dg.show();
    }

    //获取上传的图片Item
    private List<UploadItem> getPhotoItems() {
        // Filters the adapter's rows down to type 2, so the add tile is never counted or submitted
        // as a photo.
        final AdapterManager<UploadItem> manager = ((PhotoAdapter) mRvUploads.getAdapter()).getAdapterManager();
        return VisitServices.from(manager.getItems())
                .filter((PredicateVisitor<UploadItem>) (t, formIndex) -> t.getType() == 2)
                .getAsList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to getLoader(), the same loader passed to ImagePickDialog; super is
        // not called.
        getLoader().onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_submit, R.id.tv_loading_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_loading_time:
                showLoadingTimePicker();
                break;
            case R.id.tv_submit:
                // Reached only when updateSubmitState enabled the button, so the weight text is
                // non-empty. Values above 200 or below 0 show a toast and abort; e.g. 200.5 is
                // rejected, 200 is accepted.
                String loading = etLoadingWeight.getText().toString();
                double v = Double.parseDouble(loading);

                if (v > 200) {
                    Toaster.show(this, "装货量最大为200吨，请重新输入!");
                    return;
                }
                if (v < 0) {
                    Toaster.show(this, "装货量最小为0吨，请重新输入!");
                    return;
                }

                // Needs at least one photo; the raw weight string and the shown time text are
                // sent, not the parsed number.
                List<UploadItem> items = getPhotoItems();
                if (Predicates.isEmpty(items)) {
                    return;
                }
                setLoading(false);
                uploadImagesAndSubmit(billItem.getId(), items, tvLoadingTime.getText().toString(), loading);
                break;
        }
    }

    /**
     * Binds both row kinds from one AdapterManager: type 1 is the add tile, type 2 a photo. It is
     * an inner class because it reads the activity's itemWidth, itemImageSize and showUploadTip
     * and opens its dialogs.
     */
    private class PhotoAdapter extends QuickRecycleViewAdapter<UploadItem> {

        public PhotoAdapter(List<UploadItem> data) {
            super(0, data);
        }

        @Override
        protected void onBindData(Context context, int position, UploadItem item, int layoutId, ViewHelper2 helper) {
            if (item.getType() == 1) {
                helper.setRootOnClickListener(v -> {
                    // Until the tip has been confirmed once, tapping the add tile shows the tip
                    // dialog instead of the picker.
                    if (showUploadTip) {
                        final DialogHelper.DialogBuilder db = getPageHelper();
                        db.setDialog(uploadTipDialog);
                        db.show();
                    } else {
                        openImagePicker();
                    }
                });
            } else {
                //调整大小
                final View root = helper.getRootView();
                // Photo cells take the sizes computed in setupUploadGrid; the add tile keeps its
                // layout's own size.
                root.getLayoutParams().width = itemWidth;
                root.getLayoutParams().height = itemWidth;

                ImageView iv = helper.getView(R.id.iv);
                iv.getLayoutParams().width = itemImageSize;
                iv.getLayoutParams().height = itemImageSize;

                // A local file path means a newly picked photo not yet uploaded; otherwise the
                // item came from the bill and loads its URL.
                if (item.getFilePath() != null) {
                    final ImageRequest d = getAppComponents().with(context);
                    d.load(new File(item.getFilePath()));
                    d.into(iv);
                } else {
                    final ImageRequest d = getAppComponents().with(context);
                    d.load(item.getImageUrl());
                    d.into(iv);
                }
                helper.setOnClickListener(R.id.iv_delete, v -> {
                    AdapterManager<UploadItem> manager = getAdapterManager();
                    // A photo in the last row means the grid was full with no add tile, so after
                    // the removal a new tile is appended; e.g. deleting one of five photos leaves
                    // four photos plus the tile.
                    boolean isLastAdd_item = manager.getItemAt(manager.getItemSize() - 1).getType() == 1;//最后一个是添加
                    manager.removeItem(item);
                    if (!isLastAdd_item) {
                        UploadItem newItem = new UploadItem();
                        newItem.setType(1);
                        manager.addItem(newItem);
                    }
                    updateSubmitState();
                }).setRootOnClickListener(v -> openBigImagePreview(position));
            }
        }

        @Override
        protected int getItemLayoutId(int i, UploadItem uploadItem) {
            // Type 1 uses item_upload_1; every other type uses item_uploads_1.
            final int type = uploadItem.getType();
            if (type == 1) {
                return R.layout.item_upload_1;
            }
            return R.layout.item_uploads_1;
        }
    }

    /**
     * One grid row: type 1 is the add tile; type 2 is a photo with either a local filePath or an
     * imageUrl plus its server key. The uploaded flag is set as a side effect of setImageUrl and
     * setFilePath, so whichever was called last decides it.
     */
    private static class UploadItem extends BaseSelector {
        private String filePath;
        private String imageUrl;
        private int type;
        private boolean uploaded;
        /**
         * Server key sent in loadReceipt; set only for photos that came from the bill.
         */
        private String uploadedUrl;

        public void setUploaded(boolean uploaded) {
            this.uploaded = uploaded;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            setUploaded(true);
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUploadedUrl() {
            return uploadedUrl;
        }

        public boolean isUploaded() {
            return uploaded;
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

        public void setUploadedUrl(String uploadedUrl) {
            this.uploadedUrl = uploadedUrl;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
            setUploaded(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadTipDialog.isShowing()) {
            uploadTipDialog.dismissDialog();
        }
    }

    /**
     * Collects keys reported by the upload request one at a time; cleared on error and after
     * completion so the next attempt starts empty.
     */
    private final List<String> uploadedUrls = new ArrayList<>();

    /**
     * Splits the photos into those on the server, whose keys are reused, and local files. With no
     * local files it submits at once; otherwise it uploads them to v1/image and submits on
     * completion, new keys first and reused ones after. E.g. two bill photos and one new file give
     * three keys.
     */
    private void uploadImagesAndSubmit(String orderId, List<UploadItem> items, String loadingTime, String loading) {
        //上传图片
        List<String> uploadedKeys = new ArrayList<>();
        List<String> noUploads = new ArrayList<>();
        for (UploadItem i : items) {
            if (i.isUploaded()) {
                uploadedKeys.add(i.getUploadedUrl());
            } else {
                noUploads.add(i.getFilePath());
            }
        }
        if (Predicates.isEmpty(noUploads)) {
            // all uploaded
            submitOrder(orderId, uploadedKeys, loadingTime, loading);
            return;
        }

        String url = WebUrls.buildApiUrl("v1/image");
        final LifecycleComponent.UploadRequest r = getPresenter()
                .upload(url, noUploads);
        r.onUploaded(uploadedUrls::add);
        // On failure nothing is submitted: collected keys are dropped, release() is called, and a
        // toast and the error state are shown.
        r.onError(e -> {
            uploadedUrls.clear();
            release();
            e.printStackTrace();
            Toaster.show(getApplicationContext(), "上传回单失败!");
            getStateView().showError(e);
        });
        r.onComplete(() -> {
            List<String> urls = new ArrayList<>(uploadedUrls);
            urls.addAll(uploadedKeys);
            uploadedUrls.clear();
            //提交回调单
            submitOrder(orderId, urls, loadingTime, loading);
        });
        r.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_shipment;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        // Order matters: the grid must exist before fillBillInfo adds photos to it, and the
        // listeners come last.
        billItem = getIntent().getParcelableExtra("Data");
        actionbar.setTitle(getString(R.string.bill_shipment));
        uploadTipDialog.setContent(getString(R.string.upload_bill_shipment_tip), Collections.singletonList(getString(R.string.upload_bill_shipment_tip_protrude)));
        //图片控件
        setupUploadGrid();
        //填充回单信息
        fillBillInfo();
        //初始化表单监听器
        initInputListeners();
    }

    //打开大图预览
    private void openBigImagePreview(int cPos){
        //打开大图预览
        final List<ImageItem> items = VisitServices.from(((PhotoAdapter) mRvUploads.getAdapter()).getAdapterManager().getItems())
                .filter((PredicateVisitor<UploadItem>) (t, index) -> t.getType() == 2)
                .map((ItemMapper<UploadItem, ImageItem>) (t, index) -> {
                    final ImageItem item = new ImageItem();
                    item.setFilePath(t.getFilePath());
                    item.setUrl(t.getImageUrl());
                    return item;
                })
                .getAsList();

        // The preview opens only from the storage permission callback; items is built first and
        // lists only photos, matching adapter positions.
        requestStoragePermission(() -> {
            //大图预览
            final BigImageSelectParameter.Builder build = new BigImageSelectParameter.Builder();
            // The viewer is given the tapped position plus one and the number of photos.
            build.setCurrentPosition(cPos + 1);
            build.setTotalCount(items.size());
            build.setPageMargin(0);
            build.setWindowAnimations(0);
            build.setOffscreenPageLimit(1);
            build.setShowIndicator(true);

            final BigImageSelectParameter parent = build.build();
            ImagePicker.getInstance()
                    .getConfig()
                    .showBigImages(this, parent, items, null);
        });
    }

    //提交装货信息
    private void submitOrder(String orderId, List<String> urlList, String loadingTime, String loading) {
        // Returns RESULT_OK to the caller and closes; shared by both completion paths below.
        final Runnable success = () -> {
            setResult(RESULT_OK);
            finish();
        };
        final MapUtil.CustomerHashMap map = MapUtil.newMap()
                .append("orderId", orderId)
                .append("loading", loading)
                .append("loadTime", loadingTime)
                .append("loadReceipt", urlList);
        String url = WebUrls.buildApiUrl("v1/waybill/order/onPassage");
        final LifecycleComponent.RequestBuilder req = getPresenter().request(url, (Map) map);
        req.onSuccess(new TypeToken<HttpResult<WlhyUpload>>() {
        }, r -> {
            // The page closes only when isStartWlhyUpload is exactly "1"; any other value,
            // including null, leaves it open with no message.
            if (!"1".equals(r.getIsStartWlhyUpload())) {
                return;
            }
            finishWithRefresh(success);
        });
        req.onError(e -> {
            // A NullPointerException from the request is handled like success, with a refresh
            // event and finish; other errors show their message and keep the page open.
            if (e instanceof NullPointerException) {
                finishWithRefresh(success);
            } else {
                e.printStackTrace();
                Toaster.show(self, e.getMessage());
            }
        });
        req.execute();
    }

    private void finishWithRefresh(Runnable success) {
        // Posts EventRefresh(11) on the default EventBus so subscribers can reload, then runs
        // success, or finishes without setting a result when none is given.
        EventBus.getDefault().post(new EventRefresh(11));
        if (success != null) {
            success.run();
        } else {
            self.finish();
        }
    }
}
