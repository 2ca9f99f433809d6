/*
 * Holds the full detail record of one transport bill, filled by Gson from JSON or through the
 * setters, and passed between Android components as a Parcelable. Two fields have Gson
 * annotations: one changes the JSON key, one changes how the value is converted. canAppraisal is
 * the one method that computes a result; every other accessor returns or stores a field unchanged.
 * writeToParcel and the Parcel constructor are a matched pair: a Parcel stores values by position,
 * not by name, so both must handle the same fields in the same order with matching types. CREATOR
 * connects the pair so the framework can rebuild an instance.
 */
package com.zalderix.driver2.business.bill.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderix.driver2.business.bill.adapter.StringToListAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field is optional. A key missing from the JSON leaves a String, List, SettleData or
 * Boolean field null and an int field 0, so any reader of these getters must handle both defaults.
 */
public class TransportBillDetailData implements Parcelable {
    private String buyerName;
    private String buyerPhone;
    private String carNum;
    /**
     * Amounts such as carrierAmount, actualAmount, arrivedAmount and freight are kept as text
     * exactly as received. Nothing in this class parses them, so callers must do any numeric
     * conversion and deal with null or empty values themselves.
     */
    private String carrierAmount;
    private String actualAmount;
    private String arrivedAmount;
    private String claimArrange;
    private String freight;
    private String id;
    /**
     * Gson fills receipts with its default list mapping, so the JSON must hold an array of strings
     * for this key.
     */
    private List<String> receipts;
    /**
     * Gson hands this field to StringToListAdapter rather than using its default list mapping, so
     * the JSON value for orderReceipts need not be an array. Anything that writes this field
     * through Gson also goes through that adapter.
     */
    @JsonAdapter(StringToListAdapter.class)
    private List<String> orderReceipts;
    private String otherArrange;
    private String receiveAddress;
    private String receiveAddressDetail;
    private String receiveName;
    private String receivePhone;
    private String sendAddress;
    private String sendAddressDetail;
    private String sendName;
    private String sendPhone;
    private String sourceBrand;
    private String sourceKinds;
    private String transitArrange;
    /**
     * 运单编号
     */
    private String waybillOrderNo;
    /**
     * 运单状态
     */
    private int waybillOrderStatus;
    /**
     * 运单类型
     */
    private int isWaybill;
    /**
     * 原始运单状态
     */
    private int originWaybillStatus;
    /**
     * 预计运输距离
     */
    private String transportDistance;
    /**
     * 货源发布时间
     */
    private String sourcePublicDate;
    /**
     * 运单生成时间
     */
    private String waybillOrderTime;
    /**
     * 运单装货时间
     */
    private String waybillLoadTime;
    /**
     * 货物到达时间
     */
    private String waybillArrivedTime;
    /**
     * 货物送达时间
     */
    private String waybillCompleteTime;
    /**
     * 回单拒收时间
     */
    private String orderReceiptsRefuseTime;
    /**
     * 下单支付时间
     */
    private String waybillPaymentTime;
    /**
     * 异常取消时间
     */
    private String orderExceptionCancelTime;
    /**
     * 回单上传时间
     */
    private String waybillReceiptsTime;
    /**
     * 异常类型
     */
    private String orderExceptionType;
    /**
     * 异常备注
     */
    private String orderExceptionRemark;
    /**
     * 异常时间
     */
    private String orderExceptionTime;
    /**
     * 回单拒收原因
     */
    private String orderReceiptsRefuse;
    /**
     * 付款方式
     */
    private String payType;
    /**
     * 评价状态，"0" 或 "2" 时可评价
     */
    private String assessStatus;
    /**
     * 计价单位
     */
    private String unit;
    /**
     * 货源供应商
     */
    private String sourceOwner;
    /**
     * 货物种类
     */
    private String label;
    /**
     * 发货区域编号
     */
    private String sendCode;
    /**
     * 收货区域编号
     */
    private String receiveCode;
    /**
     * 发货城市
     */
    private String origin;
    /**
     * 收货城市
     */
    private String destination;
    /**
     * 运单结算单
     */
    private SettleData settleAccounts;
    /**
     * 是否需要上传标记
     */
    private Boolean sdkUploading;

    /**
     * 物流平台二维码
     */
    private String pygtQrCode;

    /**
     * TMS 物流平台二维码
     */
    private String tmsQrCode;

    /**
     *  物流平台界面状态控制字段
     */
    @SerializedName("pygtDisplayApplyAdmittance")
    private String displayApplyAdmittance;

    /**
     *  TMS 物流平台界面状态控制字段
     */
    private String tmsDisplayApplyAdmittance;

    /**
     * 物流平台接单预约
     */
    private String pygtDispatchBackUp;

    /**
     * 确认卸货按钮屏蔽标记
     */
    private String shieldUnloadButton;

    /**
     * 订单例外上报凭证按钮屏蔽标记
     */
    private String shieldExceptionApplyButton;

    public String getPygtQrCode() {
        return pygtQrCode;
    }

    public void setPygtQrCode(String pygtQrCode) {
        this.pygtQrCode = pygtQrCode;
    }

    /**
     * Returns null when the JSON had no sdkUploading key. After an instance has been rebuilt from
     * a Parcel it is never null, because the Parcel stores only 1 or 0.
     */
    public Boolean getSdkUploading() {
        return sdkUploading;
    }

    public void setSdkUploading(Boolean sdkUploading) {
        this.sdkUploading = sdkUploading;
    }

    /**
     * True only when assessStatus is exactly "0" or "2". Calling equals on the literal means a
     * null status returns false without an exception. For example, "2" gives true, while "1", "02"
     * and null all give false.
     */
    public boolean canAppraisal() {
        return "0".equals(assessStatus) || "2".equals(assessStatus);
    }

    public String getTmsQrCode() {
        return tmsQrCode;
    }

    public void setTmsQrCode(String tmsQrCode) {
        this.tmsQrCode = tmsQrCode;
    }

    public String getShieldUnloadButton() {
        return shieldUnloadButton;
    }

    public void setShieldUnloadButton(String shieldUnloadButton) {
        this.shieldUnloadButton = shieldUnloadButton;
    }

    public String getShieldExceptionApplyButton() {
        return shieldExceptionApplyButton;
    }

    public void setShieldExceptionApplyButton(String shieldExceptionApplyButton) {
        this.shieldExceptionApplyButton = shieldExceptionApplyButton;
    }

    public SettleData getSettleAccounts() {
        return settleAccounts;
    }

    public void setSettleAccounts(SettleData settleAccounts) {
        this.settleAccounts = settleAccounts;
    }

    public String getPygtDispatchBackUp() {
        return pygtDispatchBackUp;
    }

    public void setPygtDispatchBackUp(String pygtDispatchBackUp) {
        this.pygtDispatchBackUp = pygtDispatchBackUp;
    }

    public String getDisplayApplyAdmittance() {
        return displayApplyAdmittance;
    }

    public void setDisplayApplyAdmittance(String displayApplyAdmittance) {
        this.displayApplyAdmittance = displayApplyAdmittance;
    }

    public String getTmsDisplayApplyAdmittance() {
        return tmsDisplayApplyAdmittance;
    }

    public void setTmsDisplayApplyAdmittance(String tmsDisplayApplyAdmittance) {
        this.tmsDisplayApplyAdmittance = tmsDisplayApplyAdmittance;
    }

    public String getSendCode() {
        return sendCode;
    }

    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * Returns the raw status string that canAppraisal tests. Use canAppraisal rather than
     * repeating the "0"/"2" check elsewhere.
     */
    public String getAssessStatus() {
        return assessStatus;
    }

    public void setAssessStatus(String assessStatus) {
        this.assessStatus = assessStatus;
    }

    public String getSourceOwner() {
        return sourceOwner;
    }

    public void setSourceOwner(String sourceOwner) {
        this.sourceOwner = sourceOwner;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderReceiptsRefuse() {
        return orderReceiptsRefuse;
    }

    public void setOrderReceiptsRefuse(String orderReceiptsRefuse) {
        this.orderReceiptsRefuse = orderReceiptsRefuse;
    }

    public String getOrderExceptionCancelTime() {
        return orderExceptionCancelTime;
    }

    public void setOrderExceptionCancelTime(String orderExceptionCancelTime) {
        this.orderExceptionCancelTime = orderExceptionCancelTime;
    }

    public String getOrderExceptionRemark() {
        return orderExceptionRemark;
    }

    public void setOrderExceptionRemark(String orderExceptionRemark) {
        this.orderExceptionRemark = orderExceptionRemark;
    }

    public String getOrderExceptionTime() {
        return orderExceptionTime;
    }

    public void setOrderExceptionTime(String orderExceptionTime) {
        this.orderExceptionTime = orderExceptionTime;
    }

    public String getOrderExceptionType() {
        return orderExceptionType;
    }

    public void setOrderExceptionType(String orderExceptionType) {
        this.orderExceptionType = orderExceptionType;
    }

    public String getOrderReceiptsRefuseTime() {
        return orderReceiptsRefuseTime;
    }

    public void setOrderReceiptsRefuseTime(String orderReceiptsRefuseTime) {
        this.orderReceiptsRefuseTime = orderReceiptsRefuseTime;
    }

    public String getTransportDistance() {
        return transportDistance;
    }

    public void setTransportDistance(String transportDistance) {
        this.transportDistance = transportDistance;
    }

    public String getSourcePublicDate() {
        return sourcePublicDate;
    }

    public void setSourcePublicDate(String sourcePublicDate) {
        this.sourcePublicDate = sourcePublicDate;
    }

    public String getWaybillOrderTime() {
        return waybillOrderTime;
    }

    public void setWaybillOrderTime(String waybillOrderTime) {
        this.waybillOrderTime = waybillOrderTime;
    }

    public String getWaybillLoadTime() {
        return waybillLoadTime;
    }

    public void setWaybillLoadTime(String waybillLoadTime) {
        this.waybillLoadTime = waybillLoadTime;
    }

    public String getWaybillArrivedTime() {
        return waybillArrivedTime;
    }

    public void setWaybillArrivedTime(String waybillArrivedTime) {
        this.waybillArrivedTime = waybillArrivedTime;
    }

    public String getWaybillCompleteTime() {
        return waybillCompleteTime;
    }

    public void setWaybillCompleteTime(String waybillCompleteTime) {
        this.waybillCompleteTime = waybillCompleteTime;
    }

    public String getWaybillPaymentTime() {
        return waybillPaymentTime;
    }

    public void setWaybillPaymentTime(String waybillPaymentTime) {
        this.waybillPaymentTime = waybillPaymentTime;
    }

    public String getWaybillReceiptsTime() {
        return waybillReceiptsTime;
    }

    public void setWaybillReceiptsTime(String waybillReceiptsTime) {
        this.waybillReceiptsTime = waybillReceiptsTime;
    }

    /**
     * isWaybill, originWaybillStatus and waybillOrderStatus are primitive ints, so a missing JSON
     * key and an explicit 0 look the same to callers.
     */
    public int getIsWaybill() {
        return isWaybill;
    }

    public void setIsWaybill(int isWaybill) {
        this.isWaybill = isWaybill;
    }

    public int getOriginWaybillStatus() {
        return originWaybillStatus;
    }

    public void setOriginWaybillStatus(int originWaybillStatus) {
        this.originWaybillStatus = originWaybillStatus;
    }

    public int getWaybillOrderStatus() {
        return waybillOrderStatus;
    }

    public void setWaybillOrderStatus(int waybillOrderStatus) {
        this.waybillOrderStatus = waybillOrderStatus;
    }

    public String getWaybillOrderNo() {
        return waybillOrderNo;
    }

    public void setWaybillOrderNo(String waybillOrderNo) {
        this.waybillOrderNo = waybillOrderNo;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarrierAmount() {
        return carrierAmount;
    }

    public void setCarrierAmount(String carrierAmount) {
        this.carrierAmount = carrierAmount;
    }

    public String getClaimArrange() {
        return claimArrange;
    }

    public void setClaimArrange(String claimArrange) {
        this.claimArrange = claimArrange;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so any change made by the caller also changes this object
     * and whatever is written to a Parcel later.
     */
    public List<String> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<String> receipts) {
        this.receipts = receipts;
    }

    /**
     * Returns the list that StringToListAdapter produced during Gson parsing, or whatever was last
     * passed to setOrderReceipts. It is the same reference, not a copy.
     */
    public List<String> getOrderReceipts() {
        return orderReceipts;
    }

    public void setOrderReceipts(List<String> orderReceipts) {
        this.orderReceipts = orderReceipts;
    }

    public String getOtherArrange() {
        return otherArrange;
    }

    public void setOtherArrange(String otherArrange) {
        this.otherArrange = otherArrange;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveAddressDetail() {
        return receiveAddressDetail;
    }

    public void setReceiveAddressDetail(String receiveAddressDetail) {
        this.receiveAddressDetail = receiveAddressDetail;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendAddressDetail() {
        return sendAddressDetail;
    }

    public void setSendAddressDetail(String sendAddressDetail) {
        this.sendAddressDetail = sendAddressDetail;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSourceBrand() {
        return sourceBrand;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    public String getSourceKinds() {
        return sourceKinds;
    }

    public void setSourceKinds(String sourceKinds) {
        this.sourceKinds = sourceKinds;
    }

    public String getTransitArrange() {
        return transitArrange;
    }

    public void setTransitArrange(String transitArrange) {
        this.transitArrange = transitArrange;
    }

    /**
     * Android finds this field by the name CREATOR through reflection when it unparcels the class,
     * so the name and the public static final modifiers must stay. createFromParcel passes the
     * Parcel to the protected constructor, which reads the fields in the order writeToParcel wrote
     * them.
     */
    public static final Creator<TransportBillDetailData> CREATOR = new Creator<TransportBillDetailData>() {
        @Override
        public TransportBillDetailData createFromParcel(Parcel source) {
            return new TransportBillDetailData(source);
        }

        @Override
        public TransportBillDetailData[] newArray(int size) {
            // Lets the framework build a typed array of the requested size, with every slot null,
            // when it unparcels arrays of this class.
            return new TransportBillDetailData[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag the
     * Parcelable contract defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back in the same
     * sequence. To add a field, append a write here and a read at the same position in the
     * constructor. A mismatch shifts every later value, so strings land in the wrong fields or
     * reads fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerPhone);
        dest.writeString(this.carNum);
        dest.writeString(this.carrierAmount);
        dest.writeString(this.actualAmount);
        dest.writeString(this.arrivedAmount);
        dest.writeString(this.claimArrange);
        dest.writeString(this.freight);
        dest.writeString(this.id);
        // writeStringList records a null list with a length marker, so a null receipts or
        // orderReceipts list comes back as null rather than an empty list.
        dest.writeStringList(this.receipts);
        dest.writeStringList(this.orderReceipts);
        dest.writeString(this.otherArrange);
        dest.writeString(this.receiveAddress);
        dest.writeString(this.receiveAddressDetail);
        dest.writeString(this.receiveName);
        dest.writeString(this.receivePhone);
        dest.writeString(this.sendAddress);
        dest.writeString(this.sendAddressDetail);
        dest.writeString(this.sendName);
        dest.writeString(this.sendPhone);
        dest.writeString(this.sourceBrand);
        dest.writeString(this.sourceKinds);
        dest.writeString(this.transitArrange);
        dest.writeString(this.waybillOrderNo);
        // The three int fields sit between waybillOrderNo and transportDistance, and the
        // constructor reads them with readInt at that same point. Changing one to a String here
        // without changing the matching read would misalign everything after it.
        dest.writeInt(this.waybillOrderStatus);
        dest.writeInt(this.isWaybill);
        dest.writeInt(this.originWaybillStatus);
        dest.writeString(this.transportDistance);
        dest.writeString(this.sourcePublicDate);
        dest.writeString(this.waybillOrderTime);
        dest.writeString(this.waybillLoadTime);
        dest.writeString(this.waybillArrivedTime);
        dest.writeString(this.waybillCompleteTime);
        dest.writeString(this.orderReceiptsRefuseTime);
        dest.writeString(this.waybillPaymentTime);
        dest.writeString(this.orderExceptionCancelTime);
        dest.writeString(this.waybillReceiptsTime);
        dest.writeString(this.orderExceptionType);
        dest.writeString(this.orderExceptionRemark);
        dest.writeString(this.orderExceptionTime);
        dest.writeString(this.orderReceiptsRefuse);
        dest.writeString(this.payType);
        dest.writeString(this.assessStatus);
        dest.writeString(this.unit);
        dest.writeString(this.sourceOwner);
        dest.writeString(this.label);
        dest.writeString(this.sendCode);
        dest.writeString(this.receiveCode);
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        // writeParcelable writes the SettleData class name before its contents, or a null marker
        // if it is null. That is why the read side needs a class loader able to resolve
        // SettleData.
        dest.writeParcelable(this.settleAccounts, flags);
        // The Boolean is stored as an int: 1 only when it is non-null and true, otherwise 0. A
        // null value is therefore written the same way as false.
        dest.writeInt(this.sdkUploading != null && this.sdkUploading ? 1 : 0);
        // The QR code, admittance and button flag fields come after sdkUploading in the stream.
        // The constructor must keep them after its readInt for sdkUploading in exactly this order.
        dest.writeString(this.pygtQrCode);
        dest.writeString(this.tmsQrCode);
        dest.writeString(this.displayApplyAdmittance);
        dest.writeString(this.tmsDisplayApplyAdmittance);
        dest.writeString(this.pygtDispatchBackUp);
        dest.writeString(this.shieldUnloadButton);
        dest.writeString(this.shieldExceptionApplyButton);
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove the implicit
     * default constructor. It leaves every field at its default so callers can create an empty
     * instance and fill it through the setters.
     */
    public TransportBillDetailData() {
    }

    /**
     * Rebuilds an instance by reading values positionally, mirroring writeToParcel line for line.
     * It is protected so that outside this package and its subclasses it is reached through
     * CREATOR rather than called directly.
     */
    protected TransportBillDetailData(Parcel in) {
        this.buyerName = in.readString();
        this.buyerPhone = in.readString();
        this.carNum = in.readString();
        this.carrierAmount = in.readString();
        this.actualAmount = in.readString();
        this.arrivedAmount = in.readString();
        this.claimArrange = in.readString();
        this.freight = in.readString();
        this.id = in.readString();
        // createStringArrayList returns null when the writer recorded a null list, and otherwise a
        // new ArrayList holding the written strings.
        this.receipts = in.createStringArrayList();
        this.orderReceipts = in.createStringArrayList();
        this.otherArrange = in.readString();
        this.receiveAddress = in.readString();
        this.receiveAddressDetail = in.readString();
        this.receiveName = in.readString();
        this.receivePhone = in.readString();
        this.sendAddress = in.readString();
        this.sendAddressDetail = in.readString();
        this.sendName = in.readString();
        this.sendPhone = in.readString();
        this.sourceBrand = in.readString();
        this.sourceKinds = in.readString();
        this.transitArrange = in.readString();
        this.waybillOrderNo = in.readString();
        // Read as ints at the same position where writeToParcel placed its three writeInt calls,
        // between waybillOrderNo and transportDistance.
        this.waybillOrderStatus = in.readInt();
        this.isWaybill = in.readInt();
        this.originWaybillStatus = in.readInt();
        this.transportDistance = in.readString();
        this.sourcePublicDate = in.readString();
        this.waybillOrderTime = in.readString();
        this.waybillLoadTime = in.readString();
        this.waybillArrivedTime = in.readString();
        this.waybillCompleteTime = in.readString();
        this.orderReceiptsRefuseTime = in.readString();
        this.waybillPaymentTime = in.readString();
        this.orderExceptionCancelTime = in.readString();
        this.waybillReceiptsTime = in.readString();
        this.orderExceptionType = in.readString();
        this.orderExceptionRemark = in.readString();
        this.orderExceptionTime = in.readString();
        this.orderReceiptsRefuse = in.readString();
        this.payType = in.readString();
        this.assessStatus = in.readString();
        this.unit = in.readString();
        this.sourceOwner = in.readString();
        this.label = in.readString();
        this.sendCode = in.readString();
        this.receiveCode = in.readString();
        this.origin = in.readString();
        this.destination = in.readString();
        // The SettleData class loader lets the Parcel resolve the class name that writeParcelable
        // stored. A null settleAccounts comes back as null.
        this.settleAccounts = in.readParcelable(SettleData.class.getClassLoader());
        // Any nonzero int becomes true, and 0 becomes false. A null sdkUploading that was written
        // as 0 therefore comes back as false, not null.
        this.sdkUploading = in.readInt() != 0;
        this.pygtQrCode = in.readString();
        this.tmsQrCode = in.readString();
        this.displayApplyAdmittance = in.readString();
        this.tmsDisplayApplyAdmittance = in.readString();
        this.pygtDispatchBackUp = in.readString();
        this.shieldUnloadButton = in.readString();
        // This is the last value written, so new fields added to writeToParcel after
        // shieldExceptionApplyButton must be read after this line.
        this.shieldExceptionApplyButton = in.readString();
    }
}
