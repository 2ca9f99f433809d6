/*
 * Bundles lists of selectable options, each an ArrayList of ItemBean entries with an id, a name
 * and a checked flag, together with a popupId string. ItemBean supplies its name as the IWheel
 * display text. Both ResCommon and ItemBean implement Serializable and Parcelable. writeToParcel
 * writes the eighteen lists and then popupId, the Parcel constructor reads them back in the same
 * order into newly allocated lists, and each CREATOR connects that constructor to Android's
 * unparceling. Getters and setters pass list references straight through, so callers share the
 * stored lists.
 */
package com.zalderix.logistics_driver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import jsc.kit.wheel.base.IWheel;

/**
 * 通用资源
 *
 */
public class ResCommon extends ResBase implements Serializable, Parcelable {

    /**
     * Like every list here, this is null until a setter assigns it, but after a Parcel round trip
     * it is always a non-null list, possibly empty.
     */
    private ArrayList<ItemBean> payType;

    public ArrayList<ItemBean> getLgLocation() {
        return lgLocation;
    }

    public void setLgLocation(ArrayList<ItemBean> lgLocation) {
        this.lgLocation = lgLocation;
    }

    private ArrayList<ItemBean> lgLocation;

    public ArrayList<ItemBean> getPygtLocation() {
        return pygtLocation;
    }

    public void setPygtLocation(ArrayList<ItemBean> pygtLocation) {
        this.pygtLocation = pygtLocation;
    }

    private ArrayList<ItemBean> pygtLocation;

    private ArrayList<ItemBean> carType;

    private ArrayList<ItemBean> transportUnit;// 运输单位

    private ArrayList<ItemBean> invoiceType;

    private ArrayList<ItemBean> transportType;// 托运类型

    private ArrayList<ItemBean> timingUnit;// 单位

    private ArrayList<ItemBean> orderExceptionType;// 异常

    public ArrayList<ItemBean> getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(ArrayList<ItemBean> paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private ArrayList<ItemBean> paymentMethod;

    private ArrayList<ItemBean> vehicleEnergyType;

    private ArrayList<ItemBean> licensePlateType;

    private ArrayList<ItemBean> drivingPermitType;

    private ArrayList<ItemBean> environType;

    private ArrayList<ItemBean> steelMillLogo;

    /**
     * The only non-list field, and it is parceled last as a string.
     */
    private String popupId;

    private ArrayList<ItemBean> walletBillStatus;
    private ArrayList<ItemBean> walletBillType;


    private ArrayList<ItemBean> oilRateShow;

    public ArrayList<ItemBean> getCarType() {
        return carType;
    }

    public ArrayList<ItemBean> getDrivingPermitType() {
        return drivingPermitType;
    }

    public ArrayList<ItemBean> getInvoiceType() {
        return invoiceType;
    }

    public ArrayList<ItemBean> getLicensePlateType() {
        return licensePlateType;
    }

    public ArrayList<ItemBean> getOilRateShow() {
        return oilRateShow;
    }

    public ArrayList<ItemBean> getOrderExceptionType() {
        return orderExceptionType;
    }

    public ArrayList<ItemBean> getPayType() {
        return payType;
    }

    public String getPopupId() {
        return popupId;
    }

    public ArrayList<ItemBean> getSteelMillLogo() {
        return steelMillLogo;
    }

    public ArrayList<ItemBean> getTimingUnit() {
        return timingUnit;
    }

    public ArrayList<ItemBean> getTransportType() {
        return transportType;
    }

    public ArrayList<ItemBean> getTransportUnit() {
        return transportUnit;
    }

    public ArrayList<ItemBean> getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public ArrayList<ItemBean> getWalletBillStatus() {
        return walletBillStatus;
    }

    public ArrayList<ItemBean> getWalletBillType() {
        return walletBillType;
    }

    public ArrayList<ItemBean> getenvironType() {
        return environType;
    }

    public void setCarType(ArrayList<ItemBean> carType) {
        this.carType = carType;
    }

    public void setDrivingPermitType(ArrayList<ItemBean> drivingPermitType) {
        this.drivingPermitType = drivingPermitType;
    }

    public void setInvoiceType(ArrayList<ItemBean> invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setLicensePlateType(ArrayList<ItemBean> licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    public void setOilRateShow(ArrayList<ItemBean> oilRateShow) {
        this.oilRateShow = oilRateShow;
    }

    public void setOrderExceptionType(ArrayList<ItemBean> orderExceptionType) {
        this.orderExceptionType = orderExceptionType;
    }

    public void setPayType(ArrayList<ItemBean> payType) {
        this.payType = payType;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public void setSteelMillLogo(ArrayList<ItemBean> steelMillLogo) {
        this.steelMillLogo = steelMillLogo;
    }

    public void setTimingUnit(ArrayList<ItemBean> timingUnit) {
        this.timingUnit = timingUnit;
    }

    public void setTransportType(ArrayList<ItemBean> transportType) {
        this.transportType = transportType;
    }

    public void setTransportUnit(ArrayList<ItemBean> transportUnit) {
        this.transportUnit = transportUnit;
    }

    public void setVehicleEnergyType(ArrayList<ItemBean> vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setWalletBillStatus(ArrayList<ItemBean> walletBillStatus) {
        this.walletBillStatus = walletBillStatus;
    }

    public void setWalletBillType(ArrayList<ItemBean> walletBillType) {
        this.walletBillType = walletBillType;
    }

    public void setenvironType(ArrayList<ItemBean> environType) {
        this.environType = environType;
    }

    /**
     * One selectable option. Its id and name come from data, while checked holds selection state.
     * All three fields are parceled, and Java serialization covers all three too, since none is
     * transient.
     */
    public static class ItemBean implements Serializable, Parcelable, IWheel {
        /**
         * A fixed value, so Java serialization accepts previously stored ItemBean instances as
         * long as it stays the same; changing it makes such data unreadable.
         */
        private static final long serialVersionUID = 2132761721480747748L;
        private String id;
        private String name;
        private boolean checked; // 是否选择

        public ItemBean() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Supplies name as the IWheel display text, so a null name yields null text.
         */
        @Override
        public String getShowText() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this item. Because the getters return the stored lists, the change is seen
         * by every holder of the same ResCommon.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, name, then checked as one byte, 1 for true and 0 for false; the Parcel
         * constructor below must read in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in write order. Any nonzero byte counts as checked, so 1 becomes true and 0
         * becomes false.
         */
        protected ItemBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.checked = in.readByte() != 0;
        }

        /**
         * Android looks up this static field to rebuild ItemBean entries, including those inside
         * the outer lists, which are read with ItemBean's class loader.
         */
        public static final Parcelable.Creator<ItemBean> CREATOR = new Parcelable.Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel source) {
                return new ItemBean(source);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All lists and popupId are written, in this fixed order. Adding a list here requires a
     * matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each ItemBean through its Parcelable form along with its class name,
        // and a null list is written as a length of -1.
        dest.writeList(this.payType);
        dest.writeList(this.carType);
        dest.writeList(this.transportUnit);
        dest.writeList(this.invoiceType);
        dest.writeList(this.transportType);
        dest.writeList(this.timingUnit);
        dest.writeList(this.vehicleEnergyType);
        dest.writeList(this.licensePlateType);
        dest.writeList(this.drivingPermitType);
        dest.writeList(this.environType);
        dest.writeList(this.steelMillLogo);
        dest.writeList(this.lgLocation);
        dest.writeList(this.pygtLocation);
        dest.writeList(this.orderExceptionType);
        dest.writeList(this.paymentMethod);
        dest.writeList(this.walletBillStatus);
        dest.writeList(this.walletBillType);
        dest.writeList(this.oilRateShow);
        // Written after all lists, so it must also be read after them.
        dest.writeString(this.popupId);
    }

    /**
     * Leaves every list and popupId null.
     */
    public ResCommon() {
    }

    /**
     * Each list is allocated before readList fills it, so no list is null afterwards. A list
     * written as null (length -1) reads back empty; for example, a null payType returns as an
     * empty ArrayList. Fields from ResBase are not in the Parcel and are not restored.
     */
    protected ResCommon(Parcel in) {
        this.payType = new ArrayList<ItemBean>();
        // ItemBean's class loader lets the Parcel find ItemBean.CREATOR for each element.
        in.readList(this.payType, ItemBean.class.getClassLoader());
        this.carType = new ArrayList<ItemBean>();
        in.readList(this.carType, ItemBean.class.getClassLoader());
        this.transportUnit = new ArrayList<ItemBean>();
        in.readList(this.transportUnit, ItemBean.class.getClassLoader());
        this.invoiceType = new ArrayList<ItemBean>();
        in.readList(this.invoiceType, ItemBean.class.getClassLoader());
        this.transportType = new ArrayList<ItemBean>();
        in.readList(this.transportType, ItemBean.class.getClassLoader());
        this.timingUnit = new ArrayList<ItemBean>();
        in.readList(this.timingUnit, ItemBean.class.getClassLoader());
        this.vehicleEnergyType = new ArrayList<ItemBean>();
        in.readList(this.vehicleEnergyType, ItemBean.class.getClassLoader());
        this.licensePlateType = new ArrayList<ItemBean>();
        in.readList(this.licensePlateType, ItemBean.class.getClassLoader());
        this.drivingPermitType = new ArrayList<ItemBean>();
        in.readList(this.drivingPermitType, ItemBean.class.getClassLoader());
        this.environType = new ArrayList<ItemBean>();
        in.readList(this.environType, ItemBean.class.getClassLoader());
        this.steelMillLogo = new ArrayList<ItemBean>();
        in.readList(this.steelMillLogo, ItemBean.class.getClassLoader());
        this.lgLocation = new ArrayList<ItemBean>();
        in.readList(this.lgLocation, ItemBean.class.getClassLoader());
        this.pygtLocation = new ArrayList<ItemBean>();
        in.readList(this.pygtLocation, ItemBean.class.getClassLoader());
        this.orderExceptionType = new ArrayList<ItemBean>();
        in.readList(this.orderExceptionType, ItemBean.class.getClassLoader());
        this.paymentMethod = new ArrayList<ItemBean>();
        in.readList(this.paymentMethod, ItemBean.class.getClassLoader());
        this.walletBillStatus = new ArrayList<ItemBean>();
        in.readList(this.walletBillStatus, ItemBean.class.getClassLoader());
        this.walletBillType = new ArrayList<ItemBean>();
        in.readList(this.walletBillType, ItemBean.class.getClassLoader());
        this.oilRateShow = new ArrayList<ItemBean>();
        in.readList(this.oilRateShow, ItemBean.class.getClassLoader());
        // Read last to match its write position.
        this.popupId = in.readString();
    }

    /**
     * Android uses this to rebuild a ResCommon through the Parcel constructor and to size arrays
     * of them.
     */
    public static final Creator<ResCommon> CREATOR = new Creator<ResCommon>() {
        @Override
        public ResCommon createFromParcel(Parcel source) {
            return new ResCommon(source);
        }

        @Override
        public ResCommon[] newArray(int size) {
            return new ResCommon[size];
        }
    };

    /**
     * A fixed value, so Java serialization treats stored ResCommon data as compatible only while
     * this value is unchanged.
     */
    private static final long serialVersionUID = 4691116665374799144L;
}
