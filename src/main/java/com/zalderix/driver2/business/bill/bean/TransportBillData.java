/*
 * Holds one transport waybill. Gson fills it from server JSON, and it is passed between Android
 * components as a Parcelable. Gson sets the fields by name, renaming some through SerializedName
 * and converting one through a JsonAdapter. List and button code then read it through the
 * BillItemInfo, BillItemDelegate and BillDataDelegate interfaces, whose methods mostly alias
 * fields or turn string flags equal to "1" into show or hide decisions. writeToParcel and the
 * Parcel constructor must move the same fields in the same order, and CREATOR is the entry point
 * Android uses to rebuild an instance. The status constants are plain ints, and nothing in this
 * class checks that a stored status matches one of them.
 */
package com.zalderix.driver2.business.bill.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.zalderix.driver2.business.bill.adapter.StringToListAdapter;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.zalderix.driver2.business.bill.liststate.BillOperation;
import com.zalderix.logistics_driver.common.WebUrls;
import com.quabevik.adapter.BaseSelector;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class TransportBillData extends BaseSelector implements BillOperation.BillItemInfo, BillItemDelegate,
        BillButtonOperator.BillDataDelegate {
    /**
     * 等待装货
     */
    public static final int STATE_WAIT_LOAD = 1;
    /**
     * 等待收货确认
     */
    public static final int STATE_WAIT_CONFIRM = 3;
    /**
     * 已装货
     */
    public static final int STATE_LOADED = 2;
    /**
     * 运单异常
     */
    public static final int STATE_EXCEPTION = 7;
    /**
     * 已完成
     */
    public static final int STATE_FINISHED = 4;
    /**
     * 退单处理
     */
    public static final int STATE_RETURN = 5;
    /**
     * 已冻结
     */
    public static final int STATE_FREEZE = 8;
    /**
     * The status codes are not in workflow order and include negative values, so compare them with
     * equality rather than with ranges or ordering.
     */
    public static final int STATE_FACTORY_READY = -5;
    /**
     * 司机已取消
     */
    public static final int STATE_DRIVER_CANCELLED = 9;
    /**
     * 物主已取消
     */
    public static final int STATE_OWNER_CANNELLED = 10;
    /**
     * 运输中
     */
    public static final int STATE_TRANSPORTING = 11;
    /**
     * 待结算
     */
    public static final int STATE_UN_SETTLE = 12;
    /**
     * 已结算
     */
    public static final int STATE_SETTLED = 13;
    /**
     * 已作废
     */
    public static final int STATE_INVALID = 14;
    /**
     * 等待付款
     */
    public static final int STATE_WAIT_PAY = 15;
    /**
     * 待结算
     */
    public static final int STATE_WAIT_SETTLE = 16;

    /**
     * 等待卸货
     */
    public static final int STATE_WAIT_UNLOAD = 17;
    /**
     * 对账中
     */
    public static final int STATE_CHECKING = 18;

    /**
     * 拒签
     */
    public static final int STATE_TURN_DOWN = -1;
    /**
     * 配货
     */
    public static final int STATE_ALLOCATION_CARGO = -2;

    /**
     * 进场申请
     */
    public static final int STATE_ADMISSION_REQUEST = -3;

    /**
     * 二次称重进行中
     */
    public static final int STATE_SECONDARY_MEASUREMENT = -10;

    public static final int STATE_SAMPLED = -7;

    /**
     * 单次称重进行中
     */
    public static final int STATE_SINGLE_MEASUREMENT = -6;

    /**
     * 装货单已被拒绝
     */
    public static final int STATE_SHIPMENT_DOCUMENT_REJECTED = -24;

    /**
     * 已确认装货
     */
    public static final int STATE_SHIPMENT_DOCUMENT_CONFIRMED = -26;

    /**
     * 确认收货
     */
    public static final int STATE_CONFIRM_RECEIPT = -8;

    /**
     * Fields without SerializedName bind to the JSON key of the same name, so renaming one of them
     * silently stops it from being filled. The amount fields are kept as text and only parsed
     * inside getFreightDesc.
     */
    private String actualAmount;
    /**
     * The JSON key differs from the field name here, so the annotation value, not the field name,
     * must match what the server sends.
     */
    @SerializedName("pygtDispatchUnloadAddressMap")
    private String addressMap;
    private String arrivedAmount;
    private String assessStatus;
    @SerializedName("pygtDispatchAuditResult")
    private String auditResult;
    private String carrierAmount;
    private String destination;
    @SerializedName("pygtDisplayApplyAdmittance")
    private String displayApplyAdmittance;
    private String freight;
    private String id;
    /**
     * Read by isOffline, where 0 means offline. Gson leaves the int at 0 when the key is absent,
     * so such a bill counts as offline.
     */
    private int isWaybill;
    private String label;
    /**
     * This list is deserialized through StringToListAdapter, while receipts below uses Gson's
     * default list handling. The two lists may therefore arrive in different JSON shapes.
     */
    @JsonAdapter(StringToListAdapter.class)
    private List<String> orderReceipts;
    private String orderReceiptsRefuse;
    private String origin;
    private int originWaybillStatus;
    private String payType;
    private String pygtDispatchBackUp;
    private String pygtQrCode;
    private List<String> receipts;
    private String receiveAddress;
    /**
     * A Boolean wrapper, so an absent JSON key leaves it null. uploadSdk and writeToParcel both
     * treat null as false.
     */
    private Boolean sdkUploading;
    private String sellerCompanyName;
    private String sellerId;
    private String sendAddress;
    /**
     * Each shield flag hides its button only when it is exactly "1". Null or any other value
     * leaves the button shown.
     */
    private String shieldExceptionApplyButton;
    private String shieldUnloadButton;
    @SerializedName("pygtDispatchSortNumber")
    private String sortNumber;
    private String sourceBrand;
    private String sourceId;
    private String sourceKinds;
    private String sourceOwner;
    private String sourceSupplier;
    /**
     * A second admittance flag. It is paired with displayApplyAdmittance in getJoinApi and
     * showJoin.
     */
    private String tmsDisplayApplyAdmittance;
    private String tmsQrCode;
    private String unit;
    @SerializedName("pygtDispatchUnloadAddress")
    private String unloadAddress;
    private String waybillCompleteTime;
    private String waybillLoadTime;
    private String waybillOrderNo;
    private int waybillOrderStatus;
    private String waybillOrderTime;
    /**
     * receiveCode, sendCode, carNum and buyerName have no setters. Only Gson or the Parcel
     * constructor assigns them.
     */
    private String receiveCode;
    private String sendCode;
    private String carNum;
    private String buyerName;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel written below holds no file descriptors.
        return 0;
    }

    @Override
    public boolean canAppraisal() {
        // Only the statuses "0" and "2" allow appraisal. Null, "1" or any other text returns
        // false, and calling equals on the literal keeps a null status from throwing.
        return "0".equals(assessStatus) || "2".equals(assessStatus);
    }

    @Override
    public String getActualAmount() {
        return actualAmount;
    }

    @Override
    public String getAddressMap() {
        return addressMap;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public String getAssessStatus() {
        return assessStatus;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public String getCarrierAmount() {
        return carrierAmount;
    }

    public String getDestination() {
        return destination;
    }

    public String getDisplayApplyAdmittance() {
        return displayApplyAdmittance;
    }

    @Override
    public String getFreight() {
        return freight;
    }

    @Override
    public String getId() {
        return id;
    }

    public int getIsWaybill() {
        return isWaybill;
    }

    @Override
    public String getJoinApi() {
        // The displayApplyAdmittance flag is checked first, so when both flags are "1" the
        // checkDispatchData path is returned. With neither flag set, the result is an empty
        // string, never null, under the same conditions in which showJoin returns false.
        if ("1".equals(displayApplyAdmittance)) {
            return WebUrls.buildApiUrl("v1/waybill/disoatch/checkDispatchData");
        } else if ("1".equals(tmsDisplayApplyAdmittance)) {
            return WebUrls.buildApiUrl("v1/waybill/disoatch/entrance");
        }
        return "";
    }

    @Override
    public String getLabel() {
        return label;
    }

    public List<String> getOrderReceipts() {
        return orderReceipts;
    }

    public String getOrderReceiptsRefuse() {
        return orderReceiptsRefuse;
    }

    public String getOrigin() {
        return origin;
    }

    public int getOriginWaybillStatus() {
        return originWaybillStatus;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    public String getPygtDispatchBackUp() {
        return pygtDispatchBackUp;
    }

    public String getPygtQrCode() {
        return pygtQrCode;
    }

    public List<String> getReceipts() {
        return receipts;
    }

    @Override
    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public String getScanQrCode() {
        // TextUtils.isEmpty treats null and "" alike, so the pygt code wins whenever it has text.
        // For example, pygtQrCode "" with tmsQrCode "T1" yields "T1". With both codes empty, the
        // result is "", never null.
        if (!TextUtils.isEmpty(pygtQrCode)) {
            return pygtQrCode;
        } else if (!TextUtils.isEmpty(tmsQrCode)) {
            return tmsQrCode;
        }
        return "";
    }

    public Boolean getSdkUploading() {
        return sdkUploading;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public String getSellerId() {
        return sellerId;
    }

    @Override
    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendCode() {
        return sendCode;
    }

    public String getShieldExceptionApplyButton() {
        return shieldExceptionApplyButton;
    }

    public String getShieldUnloadButton() {
        return shieldUnloadButton;
    }

    @Override
    public String getSortNumber() {
        return sortNumber;
    }

    @Override
    public String getSourceBrand() {
        return sourceBrand;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceKinds() {
        return sourceKinds;
    }

    @Override
    public String getSourceOwner() {
        return sourceOwner;
    }

    public String getSourceSupplier() {
        return sourceSupplier;
    }

    public String getTmsDisplayApplyAdmittance() {
        return tmsDisplayApplyAdmittance;
    }

    public String getTmsQrCode() {
        return tmsQrCode;
    }

    @Override
    public String getUnloadAddress() {
        return unloadAddress;
    }

    @Override
    public String getWaybillCompleteTime() {
        return waybillCompleteTime;
    }

    @Override
    public String getWaybillLoadTime() {
        return waybillLoadTime;
    }

    @Override
    public String getWaybillOrderNo() {
        return waybillOrderNo;
    }

    @Override
    public int getWaybillOrderStatus() {
        return waybillOrderStatus;
    }

    @Override
    public String getWaybillOrderTime() {
        return waybillOrderTime;
    }

    @Override
    public String getBillContractCarNo() {
        // Interface alias for carNum. This is the only getter for that field.
        return carNum;
    }

    @Override
    public String getBillNo() {
        // Same field as getWaybillOrderNo, so setWaybillOrderNo changes both results.
        return waybillOrderNo;
    }

    @Override
    public int getOriginState() {
        // Same field as getOriginWaybillStatus.
        return originWaybillStatus;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public int getOrderState() {
        // Same field as getWaybillOrderStatus, read by code that works with the interface.
        return waybillOrderStatus;
    }

    @Override
    public String getFreightDesc() {
        // Picks the first non-empty amount in the order arrived, actual, carrier. For example,
        // arrived null, actual "12.5" and carrier "30" gives "12.5".
        String arrivedAmount = getArrivedAmount();
        if (TextUtils.isEmpty(arrivedAmount)) {
            arrivedAmount = getActualAmount();
        }

        if (TextUtils.isEmpty(arrivedAmount)) {
            arrivedAmount = getCarrierAmount();
        }

        // A chosen amount that parses to zero is swapped for carrierAmount. For example, arrived
        // "0.00" with carrier "30" gives "30", while arrived "0" with carrier null gives null. Any
        // non-empty amount that reaches this check must be numeric text, or parseDouble throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(arrivedAmount) && Double.parseDouble(arrivedAmount) == 0) {
            arrivedAmount = getCarrierAmount();
        }

        return arrivedAmount;
    }

    @Override
    public String getTransportUnit() {
        // Returns the same field as getUnit.
        return unit;
    }

    @Override
    public List<String> getReturnImageKeys() {
        // The image keys come from orderReceipts, which was parsed through StringToListAdapter.
        // The images themselves come from receipts.
        return orderReceipts;
    }

    @Override
    public List<String> getReturnImages() {
        return receipts;
    }

    public boolean isOffline() {
        // A bill whose isWaybill was never set keeps the int default 0 and is treated as offline.
        return isWaybill == 0;
    }

    @Override
    public String getRejectCause() {
        // Interface alias for orderReceiptsRefuse.
        return orderReceiptsRefuse;
    }

    @Override
    public String getRejectionDesc() {
        // Interface alias for pygtDispatchBackUp.
        return pygtDispatchBackUp;
    }

    @Override
    public boolean isPygtLocation() {
        Log.d("TransportBillData", "isPygtLocation: " + tmsDisplayApplyAdmittance);
        // The result depends only on displayApplyAdmittance being exactly "1". The logged value
        // plays no part in it.
        return "1".equals(displayApplyAdmittance);
    }

    @Override
    public boolean uploadSdk() {
        // The null check comes before unboxing, so a missing sdkUploading gives false instead of a
        // NullPointerException.
        return sdkUploading != null && sdkUploading;
    }

    @Override
    public boolean showUnload() {
        // An absent or null flag keeps the unload button visible. Only "1" hides it.
        return !"1".equals(shieldUnloadButton);
    }

    @Override
    public boolean showExceptionApply() {
        // Follows the same rule as showUnload, applied to the exception-apply flag.
        return !"1".equals(shieldExceptionApplyButton);
    }

    @Override
    public boolean showJoin() {
        // True under exactly the two flag conditions that make getJoinApi return an endpoint
        // instead of "".
        return "1".equals(displayApplyAdmittance) || "1".equals(tmsDisplayApplyAdmittance);
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAddressMap(String addressMap) {
        this.addressMap = addressMap;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public void setAssessStatus(String assessStatus) {
        this.assessStatus = assessStatus;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public void setCarrierAmount(String carrierAmount) {
        this.carrierAmount = carrierAmount;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDisplayApplyAdmittance(String displayApplyAdmittance) {
        this.displayApplyAdmittance = displayApplyAdmittance;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsWaybill(int isWaybill) {
        this.isWaybill = isWaybill;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrderReceipts(List<String> orderReceipts) {
        this.orderReceipts = orderReceipts;
    }

    public void setOrderReceiptsRefuse(String orderReceiptsRefuse) {
        this.orderReceiptsRefuse = orderReceiptsRefuse;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginWaybillStatus(int originWaybillStatus) {
        this.originWaybillStatus = originWaybillStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPygtDispatchBackUp(String pygtDispatchBackUp) {
        this.pygtDispatchBackUp = pygtDispatchBackUp;
    }

    public void setPygtQrCode(String pygtQrCode) {
        this.pygtQrCode = pygtQrCode;
    }

    public void setReceipts(List<String> receipts) {
        this.receipts = receipts;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setSdkUploading(Boolean sdkUploading) {
        this.sdkUploading = sdkUploading;
    }

    public void setSellerCompanyName(String sellerCompanyName) {
        this.sellerCompanyName = sellerCompanyName;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setShieldExceptionApplyButton(String shieldExceptionApplyButton) {
        this.shieldExceptionApplyButton = shieldExceptionApplyButton;
    }

    public void setShieldUnloadButton(String shieldUnloadButton) {
        this.shieldUnloadButton = shieldUnloadButton;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceKinds(String sourceKinds) {
        this.sourceKinds = sourceKinds;
    }

    public void setSourceOwner(String sourceOwner) {
        this.sourceOwner = sourceOwner;
    }

    public void setSourceSupplier(String sourceSupplier) {
        this.sourceSupplier = sourceSupplier;
    }

    public void setTmsDisplayApplyAdmittance(String tmsDisplayApplyAdmittance) {
        this.tmsDisplayApplyAdmittance = tmsDisplayApplyAdmittance;
    }

    public void setTmsQrCode(String tmsQrCode) {
        this.tmsQrCode = tmsQrCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public void setWaybillCompleteTime(String waybillCompleteTime) {
        this.waybillCompleteTime = waybillCompleteTime;
    }

    public void setWaybillLoadTime(String waybillLoadTime) {
        this.waybillLoadTime = waybillLoadTime;
    }

    public void setWaybillOrderNo(String waybillOrderNo) {
        this.waybillOrderNo = waybillOrderNo;
    }

    public void setWaybillOrderStatus(int waybillOrderStatus) {
        this.waybillOrderStatus = waybillOrderStatus;
    }

    public void setWaybillOrderTime(String waybillOrderTime) {
        this.waybillOrderTime = waybillOrderTime;
    }

    public String getBillContractName() {
        // Interface alias for buyerName. This is the only way to read that field.
        return buyerName;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor must read back exactly. Adding,
     * removing or reordering a field here without the same change there shifts every later read
     * and corrupts the restored object. pygtQrCode and tmsQrCode are written last, so a copy
     * rebuilt from a parcel returns the same value from getScanQrCode.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this class's own fields are written, and no superclass method is called. Any state
        // kept by BaseSelector is therefore not carried through a parcel.
        dest.writeString(actualAmount);
        dest.writeString(arrivedAmount);
        dest.writeString(carrierAmount);
        dest.writeString(unit);
        dest.writeString(freight);
        dest.writeString(id);
        dest.writeString(receiveAddress);
        dest.writeString(sellerCompanyName);
        dest.writeString(sellerId);
        dest.writeString(sendAddress);
        dest.writeString(sourceBrand);
        dest.writeString(sourceId);
        dest.writeString(sourceKinds);
        dest.writeString(waybillCompleteTime);
        dest.writeString(waybillLoadTime);
        dest.writeString(waybillOrderTime);
        dest.writeString(waybillOrderNo);
        // The three ints sit in the middle of the string sequence. The reader must call readInt at
        // exactly these positions, or every value after them shifts.
        dest.writeInt(waybillOrderStatus);
        dest.writeInt(originWaybillStatus);
        dest.writeInt(isWaybill);
        dest.writeString(payType);
        dest.writeString(assessStatus);
        dest.writeString(sourceOwner);
        dest.writeString(label);
        dest.writeString(orderReceiptsRefuse);
        // writeStringList also records a null list, so a null receipts list reads back as null
        // rather than empty.
        dest.writeStringList(receipts);
        dest.writeStringList(orderReceipts);
        dest.writeString(sendCode);
        dest.writeString(receiveCode);
        dest.writeString(displayApplyAdmittance);
        dest.writeString(tmsDisplayApplyAdmittance);
        dest.writeString(auditResult);
        dest.writeString(unloadAddress);
        dest.writeString(sortNumber);
        dest.writeString(addressMap);
        dest.writeString(carNum);
        dest.writeString(buyerName);
        dest.writeString(origin);
        dest.writeString(destination);
        // The Boolean travels as an int. Null and false both become 0, so a restored copy holds
        // false where the original held null. uploadSdk gives the same answer either way.
        dest.writeInt(sdkUploading != null && sdkUploading ? 1 : 0);
        dest.writeString(pygtDispatchBackUp);
        dest.writeString(shieldUnloadButton);
        dest.writeString(shieldExceptionApplyButton);
        dest.writeString(sourceSupplier);
        dest.writeString(pygtQrCode);
        dest.writeString(tmsQrCode);
    }

    /**
     * Gson can use this no-arg constructor to create instances before filling the fields. Fields
     * absent from the JSON keep their Java defaults.
     */
    public TransportBillData() {
    }

    /**
     * Reads values in the exact order writeToParcel wrote them. Each read must match the written
     * type, string, int or string list, at the same position.
     */
    protected TransportBillData(Parcel in) {
        this.actualAmount = in.readString();
        this.arrivedAmount = in.readString();
        this.carrierAmount = in.readString();
        this.unit = in.readString();
        this.freight = in.readString();
        this.id = in.readString();
        this.receiveAddress = in.readString();
        this.sellerCompanyName = in.readString();
        this.sellerId = in.readString();
        this.sendAddress = in.readString();
        this.sourceBrand = in.readString();
        this.sourceId = in.readString();
        this.sourceKinds = in.readString();
        this.waybillCompleteTime = in.readString();
        this.waybillLoadTime = in.readString();
        this.waybillOrderTime = in.readString();
        this.waybillOrderNo = in.readString();
        this.waybillOrderStatus = in.readInt();
        this.originWaybillStatus = in.readInt();
        this.isWaybill = in.readInt();
        this.payType = in.readString();
        this.assessStatus = in.readString();
        this.sourceOwner = in.readString();
        this.label = in.readString();
        this.orderReceiptsRefuse = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written. This keeps getReturnImages and getReturnImageKeys consistent across the round
        // trip.
        this.receipts = in.createStringArrayList();
        this.orderReceipts = in.createStringArrayList();
        this.sendCode = in.readString();
        this.receiveCode = in.readString();
        this.displayApplyAdmittance = in.readString();
        this.tmsDisplayApplyAdmittance = in.readString();
        this.auditResult = in.readString();
        this.unloadAddress = in.readString();
        this.sortNumber = in.readString();
        this.addressMap = in.readString();
        this.carNum = in.readString();
        this.buyerName = in.readString();
        this.origin = in.readString();
        this.destination = in.readString();
        // Any nonzero int becomes true. Since only 0 or 1 is ever written, a restored object never
        // has a null sdkUploading.
        this.sdkUploading = in.readInt() != 0;
        this.pygtDispatchBackUp = in.readString();
        this.shieldUnloadButton = in.readString();
        this.shieldExceptionApplyButton = in.readString();
        this.sourceSupplier = in.readString();
        // Both QR codes are restored, so the priority rule in getScanQrCode applies to the copy as
        // well.
        this.pygtQrCode = in.readString();
        this.tmsQrCode = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     * Renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<TransportBillData> CREATOR = new Parcelable.Creator<TransportBillData>() {
        @Override
        public TransportBillData createFromParcel(Parcel source) {
            return new TransportBillData(source);
        }

        @Override
        public TransportBillData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new TransportBillData[size];
        }
    };
}
