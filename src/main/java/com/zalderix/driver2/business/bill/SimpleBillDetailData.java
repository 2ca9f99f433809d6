/*
 * Adapts a TransportBillDetailData to the bill detail, list item and button interfaces. Most
 * methods pass a single field through unchanged. A few combine fields, apply fallbacks or turn "1"
 * flags into booleans. The object parcels itself by writing only the wrapped bill.
 */
package com.zalderix.driver2.business.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderix.driver2.business.bill.bean.IBillDetailData;
import com.zalderix.driver2.business.bill.bean.SettleData;
import com.zalderix.driver2.business.bill.bean.TransportBillDetailData;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.driver2.business.bill.liststate.BillItemDelegate;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.common.WebUrls;

import java.util.List;

public class SimpleBillDetailData implements IBillDetailData, BillItemDelegate, BillButtonOperator.BillDataDelegate {
    /**
     * Every method dereferences this without a null check, so the constructor must be given a
     * non-null bill.
     */
    private TransportBillDetailData bill;

    public SimpleBillDetailData(TransportBillDetailData bill) {
        this.bill = bill;
    }

    @Override
    public boolean canAppraisal() {
        return bill.canAppraisal();
    }

    @Override
    public String getActualAmount() {
        return bill.getActualAmount();
    }

    @Override
    public String getBillContractCarNo() {
        return bill.getCarNum();
    }

    @Override
    public String getBillContractName() {
        return bill.getBuyerName();
    }

    @Override
    public String getBillContractPhone() {
        return bill.getBuyerPhone();
    }

    @Override
    public String getBillNo() {
        return bill.getWaybillOrderNo();
    }

    /**
     * Returns the same waybill order number as getBillNo.
     */
    @Override
    public String getBillOrderId() {
        return bill.getWaybillOrderNo();
    }

    /**
     * Appends entries to both caller-owned lists at matching indexes, in this fixed order,
     * skipping any time that is null or empty; the lists are not cleared first. For example, with
     * only the order and load times set, each list grows by two, and the tags are the order label
     * then the load label.
     */
    @Override
    public void getBillTimes(List<String> times, List<String> timeTags) {
        if (!TextUtils.isEmpty(bill.getSourcePublicDate())) {
            times.add(bill.getSourcePublicDate());
            timeTags.add("货源发布时间");
        }
        if (!TextUtils.isEmpty(bill.getWaybillOrderTime())) {
            times.add(bill.getWaybillOrderTime());
            timeTags.add("抢单时间");
        }
        if (!TextUtils.isEmpty(bill.getWaybillLoadTime())) {
            times.add(bill.getWaybillLoadTime());
            timeTags.add("装货时间");
        }
        if (!TextUtils.isEmpty(bill.getOrderReceiptsRefuseTime())) {
            times.add(bill.getOrderReceiptsRefuseTime());
            timeTags.add("回单驳回时间");
        }
        if (!TextUtils.isEmpty(bill.getWaybillPaymentTime())) {
            times.add(bill.getWaybillPaymentTime());
            timeTags.add("付款时间");
        }
        if (!TextUtils.isEmpty(bill.getWaybillCompleteTime())) {
            times.add(bill.getWaybillCompleteTime());
            timeTags.add("确认回单时间");
        }

        // The exception times are appended after the completion time regardless of when they
        // happened, so list order follows this code, not chronology.
        if (!TextUtils.isEmpty(bill.getOrderExceptionTime())) {
            times.add(bill.getOrderExceptionTime());
            timeTags.add("异常申请时间");
        }
        if (!TextUtils.isEmpty(bill.getOrderExceptionCancelTime())) {
            times.add(bill.getOrderExceptionCancelTime());
            timeTags.add("异常解除时间");
        }
        if (!TextUtils.isEmpty(bill.getWaybillReceiptsTime())) {
            times.add(bill.getWaybillReceiptsTime());
            timeTags.add("上传回单时间");
        }
    }

    @Override
    public String getDestination() {
        return bill.getDestination();
    }

    @Override
    public String getDistance() {
        return bill.getTransportDistance();
    }

    @Override
    public String getEndAddr() {
        return bill.getReceiveAddress();
    }

    @Override
    public String getExceptionCause() {
        return bill.getOrderExceptionRemark();
    }

    @Override
    public String getExceptionTypeStr() {
        return AmountFormatter.formatExceptionType(bill.getOrderExceptionType());
    }

    @Override
    public String getFreight() {
        return bill.getFreight();
    }

    @Override
    public String getFreightArrange() {
        return bill.getTransitArrange();
    }

    /**
     * Picks the first non-empty of arrived amount, actual amount and carrier amount. For example,
     * arrived "" and actual "120" gives "120". If all are empty, the carrier amount is returned as
     * is, which may itself be empty or null.
     */
    @Override
    public String getFreightDesc() {
        String freight = bill.getArrivedAmount();
        if (TextUtils.isEmpty(freight)) {
            freight = bill.getActualAmount();
            if (TextUtils.isEmpty(freight)) {
                freight = bill.getCarrierAmount();
            }
        }
        return freight;
    }

    @Override
    public String getFreightOtherArrange() {
        return bill.getOtherArrange();
    }

    @Override
    public String getFreightUnit() {
        return bill.getUnit();
    }

    @Override
    public String getFreightUnitPrice() {
        // Unlike getFreight, the concatenation turns a null freight into the text "null".
        return bill.getFreight() + "";
    }

    @Override
    public String getId() {
        return bill.getId();
    }

    /**
     * The dispatch-data flag wins when both flags are "1". Neither flag gives an empty string.
     * showJoin tests the same two flags.
     */
    @Override
    public String getJoinApi() {
        if ("1".equals(bill.getDisplayApplyAdmittance())) {
            return WebUrls.buildApiUrl("v1/waybill/disoatch/checkDispatchData");
        }
        if ("1".equals(bill.getTmsDisplayApplyAdmittance())) {
            return WebUrls.buildApiUrl("v1/waybill/disoatch/entrance");
        }
        return "";
    }

    @Override
    public String getLabel() {
        return bill.getLabel();
    }

    @Override
    public int getOrderState() {
        return bill.getWaybillOrderStatus();
    }

    @Override
    public String getOrigin() {
        return bill.getOrigin();
    }

    @Override
    public int getOriginState() {
        return bill.getOriginWaybillStatus();
    }

    @Override
    public String getPayType() {
        return bill.getPayType();
    }

    @Override
    public String getReceiveAddr() {
        // String concatenation turns a null part into the text "null" inside the result.
        // getSendAddr below does the same.
        return bill.getReceiveAddress() + bill.getReceiveAddressDetail();
    }

    @Override
    public String getReceiveAddress() {
        return bill.getReceiveAddress();
    }

    @Override
    public String getReceiveContractName() {
        return bill.getReceiveName();
    }

    @Override
    public String getReceiveContractPhone() {
        return bill.getReceivePhone();
    }

    @Override
    public String getRefuseCause() {
        return bill.getOrderReceiptsRefuse();
    }

    /**
     * Returns the same receipt refusal text as getRefuseCause.
     */
    @Override
    public String getRejectCause() {
        return bill.getOrderReceiptsRefuse();
    }

    @Override
    public String getRejectionDesc() {
        return bill.getPygtDispatchBackUp();
    }

    @Override
    public List<String> getReturnImageKeys() {
        return bill.getOrderReceipts();
    }

    @Override
    public List<String> getReturnImages() {
        return bill.getReceipts();
    }

    @Override
    public String getSendAddr() {
        return bill.getSendAddress() + bill.getSendAddressDetail();
    }

    @Override
    public String getSendAddress() {
        return bill.getSendAddress();
    }

    @Override
    public String getSendContractName() {
        return bill.getSendName();
    }

    @Override
    public String getSendContractPhone() {
        return bill.getSendPhone();
    }

    @Override
    public SettleData getSettleInfo() {
        return bill.getSettleAccounts();
    }

    @Override
    public String getSourceBrand() {
        return bill.getSourceBrand();
    }

    @Override
    public String getSourceOwner() {
        return bill.getSourceOwner();
    }

    @Override
    public String getStartAddr() {
        return bill.getSendAddress();
    }

    @Override
    public String getTransportUnit() {
        return bill.getUnit();
    }

    @Override
    public String getUnit() {
        return bill.getUnit();
    }

    @Override
    public String getWaybillCompleteTime() {
        return bill.getWaybillCompleteTime();
    }

    @Override
    public String getWaybillLoadTime() {
        return bill.getWaybillLoadTime();
    }

    @Override
    public String getWaybillOrderNo() {
        return bill.getWaybillOrderNo();
    }

    @Override
    public int getWaybillOrderStatus() {
        return bill.getWaybillOrderStatus();
    }

    @Override
    public String getWaybillOrderTime() {
        return bill.getWaybillOrderTime();
    }

    @Override
    public void setExceptionType(String orderExceptionType) {
        bill.setOrderExceptionType(orderExceptionType);
    }

    @Override
    public void setWaybillOrderStatus(int status) {
        bill.setWaybillOrderStatus(status);
    }

    /**
     * The flag is compared with "1" from the literal side, so a null flag is safe and still shows
     * the button; only "1" hides it.
     */
    @Override
    public boolean showExceptionApply() {
        return !"1".equals(bill.getShieldExceptionApplyButton());
    }

    @Override
    public boolean showJoin() {
        // True exactly when getJoinApi takes one of its two URL branches.
        return "1".equals(bill.getDisplayApplyAdmittance()) || "1".equals(bill.getTmsDisplayApplyAdmittance());
    }

    /**
     * As with the exception button, any flag value other than "1", including null, keeps the
     * unload button visible.
     */
    @Override
    public boolean showUnload() {
        return !"1".equals(bill.getShieldUnloadButton());
    }

    @Override
    public boolean uploadSdk() {
        return bill.getSdkUploading();
    }

    /**
     * This bill type supplies no map address, sort number or unload address, and is never a pygt
     * location; these four methods return fixed values.
     */
    @Override
    public String getAddressMap() {
        return null;
    }
    @Override
    public String getSortNumber() {
        return null;
    }

    @Override
    public String getUnloadAddress() {
        return null;
    }

    @Override
    public boolean isPygtLocation() {
        return false;
    }

    @Override
    public String getReceiveCode() {
        return bill.getReceiveCode();
    }

    @Override
    public String getSendCode() {
        return bill.getSendCode();
    }

    /**
     * Same rule as the list bill: isWaybill 0 means an offline bill.
     */
    @Override
    public boolean isOffline() {
        return bill.getIsWaybill() == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the wrapped bill is written, so the Parcel constructor must read exactly one parcelable
     * back. TransportBillDetailData must itself be Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bill, flags);
    }

    protected SimpleBillDetailData(Parcel in) {
        // The bill's class loader is passed so the unparcelling side can resolve
        // TransportBillDetailData.
        this.bill = in.readParcelable(TransportBillDetailData.class.getClassLoader());
    }

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SimpleBillDetailData> CREATOR = new Parcelable.Creator<SimpleBillDetailData>() {
        @Override
        public SimpleBillDetailData createFromParcel(Parcel source) {
            return new SimpleBillDetailData(source);
        }

        @Override
        public SimpleBillDetailData[] newArray(int size) {
            return new SimpleBillDetailData[size];
        }
    };
}
