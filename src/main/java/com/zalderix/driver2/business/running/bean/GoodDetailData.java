/*
 * Holds the full record of one goods listing (sender and receiver contacts, freight, amounts,
 * timing, two nested SourceOwner records and the oil settings) and carries it between Android
 * components as a Parcelable. writeToParcel lays every field into the parcel in one fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two methods form a single format that must change together. Outside parcelling the object is a
 * mutable holder whose setters and getters pass values and references straight through, with no
 * checks or copies.
 */
package com.zalderix.driver2.business.running.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodDetailData implements Parcelable {

    private String id;
    private String offerorUserId;
    private String offerorUserName;
    private String sourceBrand;
    private String sourceGoodsWorth;
    private String freight;
    private String sourceDescribe;
    private String sourceKinds;
    private String label;
    private String amount;
    private String leftAmount;
    private String transportUnit;
    /**
     * timing and timingUnit are the only primitive fields, so an object that never had them set
     * carries 0 for both rather than null, and they travel as ints rather than strings.
     */
    private int timing;
    private int timingUnit;
    private String sourcePathLoss;
    private String claimArrange;
    private String transitArrange;
    private String otherArrange;
    private String sourceSupplier;
    private String sendAddress;
    private String sendName;
    private String sendPhone;
    private String sendProvinceCity;
    private String sendCounty;
    private String receiveProvinceCity;
    private String receiveCounty;
    private String receiveAddress;
    private String receiveName;
    private String receivePhone;
    /**
     * sourceOwner and agentInfo share the SourceOwner type and are written as nested Parcelables,
     * so each may be null independently of the other.
     */
    private SourceOwner sourceOwner;
    private SourceOwner agentInfo;
    private String payType;
    private String sourceType;
    private String vehicleSpecification;
    /**
     * 货源提供方式
     */
    private String sourceSupplyType;

    /**
     * 油配置
     */
    private String oilConfig;

    /**
     * 油配置说明文表示列表
     */
    private List<String> oilConfigCharList;

    /**
     * 油分配规则
     * <pre>
     *     0 - 无
     *     1 - 定额
     *     2 - 定比
     *     3 - 不定额
     *     4 - 不定比
     * </pre>
     */
    private String oilAssignRule;

    /**
     * 油配置比例/定额
     */
    private List<String> oilRateList;

    /**
     * Reads each field in exactly the order writeToParcel writes it; a field added, removed or
     * moved on only one side shifts every later read, so values land in the wrong fields or the
     * read runs past the data.
     */
    protected GoodDetailData(Parcel in) {
        id = in.readString();
        offerorUserId = in.readString();
        offerorUserName = in.readString();
        sourceBrand = in.readString();
        sourceGoodsWorth = in.readString();
        freight = in.readString();
        sourceDescribe = in.readString();
        sourceKinds = in.readString();
        label = in.readString();
        amount = in.readString();
        leftAmount = in.readString();
        transportUnit = in.readString();
        timing = in.readInt();
        timingUnit = in.readInt();
        sourcePathLoss = in.readString();
        claimArrange = in.readString();
        transitArrange = in.readString();
        otherArrange = in.readString();
        sourceSupplier = in.readString();
        sendAddress = in.readString();
        sendName = in.readString();
        sendPhone = in.readString();
        sendProvinceCity = in.readString();
        sendCounty = in.readString();
        receiveProvinceCity = in.readString();
        receiveCounty = in.readString();
        receiveAddress = in.readString();
        receiveName = in.readString();
        receivePhone = in.readString();
        // readParcelable uses the given class loader to find SourceOwner's CREATOR, and a null
        // that writeParcelable wrote comes back as null.
        sourceOwner = in.readParcelable(SourceOwner.class.getClassLoader());
        agentInfo = in.readParcelable(SourceOwner.class.getClassLoader());
        payType = in.readString();
        sourceType = in.readString();
        vehicleSpecification = in.readString();
        sourceSupplyType = in.readString();
        oilConfig = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // stays null after the round trip and an empty list stays empty.
        oilConfigCharList = in.createStringArrayList();
        oilAssignRule = in.readString();
        oilRateList = in.createStringArrayList();
    }

    /**
     * Leaves every reference field null and both ints at 0, so callers must fill the object
     * through the setters before use.
     */
    public GoodDetailData() {
    }

    /**
     * Android rebuilds a Parcelable through this public static CREATOR field; createFromParcel
     * hands the parcel to the protected constructor, which consumes the fields in write order.
     */
    public static final Creator<GoodDetailData> CREATOR = new Creator<GoodDetailData>() {
        @Override
        public GoodDetailData createFromParcel(Parcel in) {
            return new GoodDetailData(in);
        }

        @Override
        public GoodDetailData[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new GoodDetailData[size];
        }
    };

    /**
     * Getters return the stored references themselves, so a caller holding the returned
     * SourceOwner or list sees later changes to it and can change this object's state.
     */
    public SourceOwner getAgentInfo() {
        return agentInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getClaimArrange() {
        return claimArrange;
    }

    public String getFreight() {
        return freight;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public String getOfferorUserId() {
        return offerorUserId;
    }

    public String getOfferorUserName() {
        return offerorUserName;
    }

    /**
     * The value is compared as text against the codes documented on the field; OilAssignRuleData
     * declares the same codes as constants.
     */
    public String getOilAssignRule() {
        return oilAssignRule;
    }

    public String getOilConfig() {
        return oilConfig;
    }

    /**
     * Returns the field itself, so adding to or removing from this list also changes what the next
     * writeToParcel call sends.
     */
    public List<String> getOilConfigCharList() {
        return oilConfigCharList;
    }

    public List<String> getOilRateList() {
        return oilRateList;
    }

    public String getOtherArrange() {
        return otherArrange;
    }

    public String getPayType() {
        return payType;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveCounty() {
        return receiveCounty;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveProvinceCity() {
        return receiveProvinceCity;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getSendProvinceCity() {
        return sendProvinceCity;
    }

    public String getSourceBrand() {
        return sourceBrand;
    }

    public String getSourceDescribe() {
        return sourceDescribe;
    }

    public String getSourceGoodsWorth() {
        return sourceGoodsWorth;
    }

    public String getSourceKinds() {
        return sourceKinds;
    }

    public SourceOwner getSourceOwner() {
        return sourceOwner;
    }

    public String getSourcePathLoss() {
        return sourcePathLoss;
    }

    public String getSourceSupplier() {
        return sourceSupplier;
    }

    public String getSourceSupplyType() {
        return sourceSupplyType;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Returns 0 when the timing was never set or was parcelled as 0; the value alone cannot tell
     * those two cases apart.
     */
    public int getTiming() {
        return timing;
    }

    public int getTimingUnit() {
        return timingUnit;
    }

    public String getTransitArrange() {
        return transitArrange;
    }

    public String getTransportUnit() {
        return transportUnit;
    }

    public String getVehicleSpecification() {
        return vehicleSpecification;
    }

    public void setAgentInfo(SourceOwner agentInfo) {
        this.agentInfo = agentInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClaimArrange(String claimArrange) {
        this.claimArrange = claimArrange;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public void setOfferorUserId(String offerorUserId) {
        this.offerorUserId = offerorUserId;
    }

    public void setOfferorUserName(String offerorUserName) {
        this.offerorUserName = offerorUserName;
    }

    public void setOilAssignRule(String oilAssignRule) {
        this.oilAssignRule = oilAssignRule;
    }

    public void setOilConfig(String oilConfig) {
        this.oilConfig = oilConfig;
    }

    /**
     * Stores the caller's list reference, so later edits by the caller show up in this object.
     */
    public void setOilConfigCharList(List<String> oilConfigCharList) {
        this.oilConfigCharList = oilConfigCharList;
    }

    public void setOilRateList(List<String> oilRateList) {
        this.oilRateList = oilRateList;
    }

    public void setOtherArrange(String otherArrange) {
        this.otherArrange = otherArrange;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveCounty(String receiveCounty) {
        this.receiveCounty = receiveCounty;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setReceiveProvinceCity(String receiveProvinceCity) {
        this.receiveProvinceCity = receiveProvinceCity;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setSendProvinceCity(String sendProvinceCity) {
        this.sendProvinceCity = sendProvinceCity;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    public void setSourceDescribe(String sourceDescribe) {
        this.sourceDescribe = sourceDescribe;
    }

    public void setSourceGoodsWorth(String sourceGoodsWorth) {
        this.sourceGoodsWorth = sourceGoodsWorth;
    }

    public void setSourceKinds(String sourceKinds) {
        this.sourceKinds = sourceKinds;
    }

    public void setSourceOwner(SourceOwner sourceOwner) {
        this.sourceOwner = sourceOwner;
    }

    public void setSourcePathLoss(String sourcePathLoss) {
        this.sourcePathLoss = sourcePathLoss;
    }

    public void setSourceSupplier(String sourceSupplier) {
        this.sourceSupplier = sourceSupplier;
    }

    public void setSourceSupplyType(String sourceSupplyType) {
        this.sourceSupplyType = sourceSupplyType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTiming(int timing) {
        this.timing = timing;
    }

    public void setTimingUnit(int timingUnit) {
        this.timingUnit = timingUnit;
    }

    public void setTransitArrange(String transitArrange) {
        this.transitArrange = transitArrange;
    }

    public void setTransportUnit(String transportUnit) {
        this.transportUnit = transportUnit;
    }

    public void setVehicleSpecification(String vehicleSpecification) {
        this.vehicleSpecification = vehicleSpecification;
    }

    /**
     * Returns 0 because the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each of the 39 fields exactly once, in the order the Parcel constructor reads them;
     * the strings may be null, since writeString keeps null distinct from the empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(offerorUserId);
        dest.writeString(offerorUserName);
        dest.writeString(sourceBrand);
        dest.writeString(sourceGoodsWorth);
        dest.writeString(freight);
        dest.writeString(sourceDescribe);
        dest.writeString(sourceKinds);
        dest.writeString(label);
        dest.writeString(amount);
        dest.writeString(leftAmount);
        dest.writeString(transportUnit);
        // The two int fields sit between the transportUnit and sourcePathLoss strings, so readInt
        // must be called at the same position on the reading side.
        dest.writeInt(timing);
        dest.writeInt(timingUnit);
        dest.writeString(sourcePathLoss);
        dest.writeString(claimArrange);
        dest.writeString(transitArrange);
        dest.writeString(otherArrange);
        dest.writeString(sourceSupplier);
        dest.writeString(sendAddress);
        dest.writeString(sendName);
        dest.writeString(sendPhone);
        dest.writeString(sendProvinceCity);
        dest.writeString(sendCounty);
        dest.writeString(receiveProvinceCity);
        dest.writeString(receiveCounty);
        dest.writeString(receiveAddress);
        dest.writeString(receiveName);
        dest.writeString(receivePhone);
        // flags are passed down so the nested SourceOwner is written with the same write flags as
        // this object.
        dest.writeParcelable(sourceOwner, flags);
        dest.writeParcelable(agentInfo, flags);
        dest.writeString(payType);
        dest.writeString(sourceType);
        dest.writeString(vehicleSpecification);
        dest.writeString(sourceSupplyType);
        dest.writeString(oilConfig);
        // writeStringList writes the list length and then each element, writing -1 for a null
        // list, which createStringArrayList then turns back into null.
        dest.writeStringList(oilConfigCharList);
        dest.writeString(oilAssignRule);
        dest.writeStringList(oilRateList);
    }
}
