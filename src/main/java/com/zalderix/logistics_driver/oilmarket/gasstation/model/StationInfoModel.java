/*
 * Describes one gas station as delivered in JSON, with Gson key names set by SerializedName, and
 * lets it travel between Android components as a Parcelable or through Java serialization. Nested
 * FuelsDTO holds each fuel's prices, and OilFuelGunListDTO holds each fuel's gun numbers and money
 * values, which it turns on demand into selectable ChooseGunModel and ChooseFixMoneyModel lists.
 * Several getters convert rather than return a field: lat and lng are parsed to doubles, distance
 * passes through NumberFormatter, and the payment type is derived from isInputMoney. Each Parcel
 * constructor must read its fields in exactly the order its writeToParcel writes them.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderix.logistics_driver.utils.NumberFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StationInfoModel
        implements IStationInfoModel<StationInfoModel.FuelsDTO, StationInfoModel.OilFuelGunListDTO>, Serializable, Parcelable {
    public static final int TYPE_ROUTE_STATION_GAS = 0;

    public static final int TYPE_ROUTE_STATION_NATURAL_GAS = 1;
    /**
     * 单位 1 元 2 升
     */
    public static final String UNIT_MONEY = "1";
    /**
     * These codes match the ones described on oilUnit, which is also a String.
     */
    public static final String UNIT_LITRE = "2";

    /**
     * 需要计算优惠金额
     */
    public static final int NEED_CALCULATE = 1;

    public static final String PLATFORM_WJY = "0";
    public static final String PLATFORM_G7 = "1";
    public static final String PLATFORM_TY = "2";


    /**
     * 0 图片
     */
    public static final String PAY_IMG_URL = "0";
    /**
     * 1 base64
     */
    public static final String PAY_IMG_BASE_64 = "1";

    /**
     * 1 支持定额页面数据
     */
    public static final String SUPPORT_FIX_MONEY = "1";

    /**
     * 2 支持输入任意页面数据
     */
    public static final String SUPPORT_INPUT_MONEY = "2";

    /**
     * stationId and id come from separate JSON keys; getId returns id, not stationId, and the two
     * are parceled separately.
     */
    @SerializedName("stationId")
    private String stationId;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("provinceCode")
    private String provinceCode;

    @SerializedName("cityCode")
    private String cityCode;

    @SerializedName("areaCode")
    private String areaCode;

    /**
     * Coordinates stay as the JSON text; getLng and getLat parse them on every call.
     */
    @SerializedName("lng")
    private String lng;

    @SerializedName("lat")
    private String lat;

    @SerializedName("address")
    private String address;

    /**
     * Boxed so that a missing JSON key stays null; writeToParcel and the Parcel constructor carry
     * that null through with a presence byte, as they do for channel, isInputMoney and
     * favoriteFlag.
     */
    @SerializedName("isStop")
    private Integer isStop;

    @SerializedName("logo")
    private String logo;

    @SerializedName("openTime")
    private String openTime;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("channel")
    private Integer channel;

    /**
     * Only its zero or non-zero state is exposed, through getPaymentType.
     */
    @SerializedName("isInputMoney")
    private Integer isInputMoney;

    @SerializedName("tel")
    private String tel;

    @SerializedName("platform")
    private String platform;

    @SerializedName("favoriteFlag")
    private Integer favoriteFlag;

    @SerializedName("oilFuelGunList")
    private List<OilFuelGunListDTO> oilFuelGunList;

    @SerializedName("fuels")
    private List<FuelsDTO> fuels;

    @SerializedName("id")
    private String id;

    /**
     * Has no SerializedName, so Gson matches a "distance" key by the field name if one is sent;
     * setDistance stores the raw value and getDistance converts it on read.
     */
    private double distance;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 单位 1 元 2 升
     */
    @SerializedName("oilUnit")
    private String oilUnit;

    /**
     * Fields without SerializedName are matched by their Java names, unless Gson is set up with
     * another naming policy.
     */
    private String fixedFaceValueTransaction;
    private String stationTransaction;
    private int stationRouteType;
    private String price;
    /**
     * The JSON key isHighspeed fills highSpeed; being an int, it is left at 0 when the key is
     * missing.
     */
    @SerializedName("isHighspeed")
    private int highSpeed;

    private String platformName;
    /**
     * 是不是需要计算优惠金额
     */
    private int needCountMoneyQuantity;


    /**
     * Reads fields in the order writeToParcel writes them, which is not the declaration order (id
     * comes first); adding or moving a field on one side without the other shifts every later
     * value into the wrong field.
     */
    protected StationInfoModel(Parcel in) {
        id = in.readString();
        stationId = in.readString();
        stationName = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        areaCode = in.readString();
        lng = in.readString();
        lat = in.readString();
        address = in.readString();
        // Presence byte: 0 means the value was null and no int follows, anything else means an int
        // follows. For example a null isStop is written as byte 0 alone, and isStop 1 as byte 1
        // then int 1.
        if (in.readByte() == 0) {
            isStop = null;
        } else {
            isStop = in.readInt();
        }
        logo = in.readString();
        openTime = in.readString();
        brandName = in.readString();
        if (in.readByte() == 0) {
            channel = null;
        } else {
            channel = in.readInt();
        }
        if (in.readByte() == 0) {
            isInputMoney = null;
        } else {
            isInputMoney = in.readInt();
        }
        tel = in.readString();
        platform = in.readString();
        // fuels sits between platform and favoriteFlag, matching writeTypedList in writeToParcel;
        // a null list written there reads back as null and an empty list as empty.
        fuels = in.createTypedArrayList(FuelsDTO.CREATOR);
        if (in.readByte() == 0) {
            favoriteFlag = null;
        } else {
            favoriteFlag = in.readInt();
        }
        oilFuelGunList = in.createTypedArrayList(OilFuelGunListDTO.CREATOR);
        supplierName = in.readString();
        oilUnit = in.readString();
        fixedFaceValueTransaction = in.readString();
        stationTransaction = in.readString();
        price = in.readString();
        // Primitive fields cannot be null, so they are read directly with no presence byte.
        stationRouteType = in.readInt();
        highSpeed = in.readInt();
        distance = in.readDouble();
        needCountMoneyQuantity = in.readInt();
        platformName = in.readString();
    }


    public String getBrandName() {
        return brandName;
    }

    @Override
    public double getDistance() {
        // Passes distance through NumberFormatter.formatTwoDecimals and parses the returned string
        // back to a double; the stored field itself is never changed.
        return Double.parseDouble(NumberFormatter.formatTwoDecimals(distance));
    }


    public Integer getFavoriteFlag() {
        return favoriteFlag;
    }

    public String getFixedFaceValueTransaction() {
        return fixedFaceValueTransaction;
    }

    @Override
    public List<FuelsDTO> getFuelList() {
        return fuels;
    }

    public int getHighSpeed() {
        return highSpeed;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public double getLat() {
        // TextUtils.isEmpty covers both null and "", which give 0; any other text goes to
        // Double.parseDouble, which throws NumberFormatException if it is not a number.
        return TextUtils.isEmpty(lat) ? 0 : Double.parseDouble(lat);
    }


    @Override
    public double getLng() {
        // Same rule as getLat, applied to lng.
        return TextUtils.isEmpty(lng) ? 0 : Double.parseDouble(lng);
    }

    public String getLogo() {
        return logo;
    }

    public int getNeedCountMoneyQuantity() {
        return needCountMoneyQuantity;
    }

    @Override
    public List<OilFuelGunListDTO> getOilGunList() {
        return oilFuelGunList;
    }

    public String getOilUnit() {
        return oilUnit;
    }

    @Override
    public int getPaymentType() {
        // Collapses isInputMoney to two values: null or 0 gives 0, and any other value, for
        // example 2, gives NEED_CALCULATE, which is 1.
        return isInputMoney != null && isInputMoney != 0 ? StationInfoModel.NEED_CALCULATE : 0;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String getStationAddress() {
        return address;
    }

    public String getStationId() {
        return stationId;
    }

    @Override
    public String getStationName() {
        return stationName;
    }

    public int getStationRouteType() {
        return stationRouteType;
    }

    public String getStationTransaction() {
        return stationTransaction;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTel() {
        return tel;
    }


    @Override
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFavoriteFlag(Integer favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public void setFixedFaceValueTransaction(String fixedFaceValueTransaction) {
        this.fixedFaceValueTransaction = fixedFaceValueTransaction;
    }

    public void setOilUnit(String oilUnit) {
        this.oilUnit = oilUnit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStationRouteType(int stationRouteType) {
        this.stationRouteType = stationRouteType;
    }

    public void setStationTransaction(String stationTransaction) {
        this.stationTransaction = stationTransaction;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Android rebuilds instances through this field; createFromParcel hands the parcel to the
     * protected constructor above.
     */
    public static final Creator<StationInfoModel> CREATOR = new Creator<StationInfoModel>() {
        @Override
        public StationInfoModel createFromParcel(Parcel in) {
            return new StationInfoModel(in);
        }

        @Override
        public StationInfoModel[] newArray(int size) {
            return new StationInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationId);
        dest.writeString(stationName);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(areaCode);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(address);
        if (isStop == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isStop);
        }
        dest.writeString(logo);
        dest.writeString(openTime);
        dest.writeString(brandName);
        if (channel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(channel);
        }
        if (isInputMoney == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isInputMoney);
        }
        dest.writeString(tel);
        dest.writeString(platform);
        dest.writeTypedList(fuels);
        if (favoriteFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(favoriteFlag);
        }
        dest.writeTypedList(oilFuelGunList);
        dest.writeString(supplierName);
        dest.writeString(oilUnit);
        dest.writeString(fixedFaceValueTransaction);
        dest.writeString(stationTransaction);
        dest.writeString(price);
        dest.writeInt(stationRouteType);
        dest.writeInt(highSpeed);
        dest.writeDouble(distance);
        dest.writeInt(needCountMoneyQuantity);
        dest.writeString(platformName);
    }


    /**
     * One fuel sold at a station. The IStationFuelModel getters rename fields: getNewPrice returns
     * price, getStationPrice returns guidePrice and getSalePrice returns isDiscount.
     */
    public static class FuelsDTO implements IStationFuelModel, Serializable, Parcelable {
        @SerializedName("stationId")
        private String stationId;

        @SerializedName("fuelNo")
        private String fuelNo;

        @SerializedName("fuelName")
        private String fuelName;

        @SerializedName("status")
        private Integer status;

        @SerializedName("price")
        private String price;

        @SerializedName("guidePrice")
        private String guidePrice;

        @SerializedName("isDiscount")
        private String isDiscount;

        @SerializedName("id")
        private String id;

        @Override
        public String getFuelName() {
            return fuelName;
        }

        @Override
        public String getFuelNo() {
            // Falls back to fuelName when fuelNo is null or empty, so callers get a value whenever
            // either key was sent.
            return TextUtils.isEmpty(fuelNo) ? fuelName : fuelNo;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getNewPrice() {
            return price;
        }

        @Override
        public String getSalePrice() {
            // Returns isDiscount as the sale price, or the text "0.00" when it is null or empty.
            return TextUtils.isEmpty(isDiscount) ? "0.00" : isDiscount;
        }

        @Override
        public String getStationPrice() {
            return guidePrice;
        }

        /**
         * Same ordering rule as the outer class, matching the writeToParcel below; status uses the
         * presence byte.
         */
        protected FuelsDTO(Parcel in) {
            id = in.readString();
            stationId = in.readString();
            fuelNo = in.readString();
            fuelName = in.readString();
            if (in.readByte() == 0) {
                status = null;
            } else {
                status = in.readInt();
            }
            price = in.readString();
            guidePrice = in.readString();
            isDiscount = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each element of fuels.
         */
        public static final Creator<FuelsDTO> CREATOR = new Creator<FuelsDTO>() {
            @Override
            public FuelsDTO createFromParcel(Parcel in) {
                return new FuelsDTO(in);
            }

            @Override
            public FuelsDTO[] newArray(int size) {
                return new FuelsDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(stationId);
            dest.writeString(fuelNo);
            dest.writeString(fuelName);
            if (status == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(status);
            }
            dest.writeString(price);
            dest.writeString(guidePrice);
            dest.writeString(isDiscount);
        }
    }

    /**
     * 选择油号油枪等信息Model
     */
    public static class OilFuelGunListDTO implements IChooseOilModel, Serializable, Parcelable {
        @SerializedName("fuelNo")
        private String fuelNo;

        @SerializedName("fuelName")
        private String fuelName;

        /**
         * Gun numbers as sent; getGunList turns each non-empty one into a ChooseGunModel.
         */
        @SerializedName("gunNumList")
        private List<String> gunNumList;

        /**
         * Money values as text; getFixMoneyList turns each non-empty one into a
         * ChooseFixMoneyModel.
         */
        @SerializedName("couponList")
        private List<String> couponList;

        @SerializedName("id")
        private String id;

        /**
         * Filled lazily by getGunList and never written to the parcel, so a copy rebuilt from a
         * parcel starts empty and builds new models from gunNumList, without any selection made on
         * the old ones.
         */
        List<ChooseGunModel> chooseGunModelList = new ArrayList<>();

        /**
         * Same lazy cache for getFixMoneyList, built from couponList and also not parceled.
         */
        List<ChooseFixMoneyModel> chooseFixMoneyModels = new ArrayList<>();

        /**
         * Selection flag for this fuel entry; it is parceled, unlike the selections inside the two
         * caches.
         */
        private boolean checked;

        /** Used by Gson, so that the two caches above start empty, not null. */
        OilFuelGunListDTO() {
        }


        /**
         * Field initializers run in this constructor too, so both caches start empty after
         * unparceling.
         */
        protected OilFuelGunListDTO(Parcel in) {
            id = in.readString();
            fuelNo = in.readString();
            fuelName = in.readString();
            gunNumList = in.createStringArrayList();
            couponList = in.createStringArrayList();
            checked = in.readByte() != 0;
        }

        public static final Creator<OilFuelGunListDTO> CREATOR = new Creator<OilFuelGunListDTO>() {
            @Override
            public OilFuelGunListDTO createFromParcel(Parcel in) {
                return new OilFuelGunListDTO(in);
            }

            @Override
            public OilFuelGunListDTO[] newArray(int size) {
                return new OilFuelGunListDTO[size];
            }
        };


        @Override
        public boolean getChecked() {
            return checked;
        }

        public List<String> getCouponList() {
            return couponList;
        }

        public List<ChooseFixMoneyModel> getFixMoneyList() {
            // Builds only while the cache is empty and couponList has entries; after that it
            // returns the same list on every call. Null or empty entries are skipped but keep
            // their index, so couponList ["", "100", "200"] under id "7" gives "7-1" and "7-2",
            // neither checked, because only index 0 starts checked.
            if (chooseFixMoneyModels.isEmpty() && couponList != null && couponList.size() > 0) {
                for (int i = 0; i < couponList.size(); i++) {
                    if (!TextUtils.isEmpty(couponList.get(i))) {
                        ChooseFixMoneyModel chooseFixMoneyModel = new ChooseFixMoneyModel();
                        // A null id still concatenates, giving ids such as "null-0".
                        chooseFixMoneyModel.setId(id + "-" + i);
                        chooseFixMoneyModel.setChecked(i == 0);
                        chooseFixMoneyModel.setMoney(couponList.get(i));
                        chooseFixMoneyModels.add(chooseFixMoneyModel);
                    }
                }
            }
            return chooseFixMoneyModels;
        }

        public String getFuelName() {
            return fuelName;
        }

        public String getFuelNo() {
            return fuelNo;
        }

        @Override
        public List<ChooseGunModel> getGunList() {
            // Same lazy build as getFixMoneyList, from gunNumList: empty strings are skipped, each
            // id is id plus "-" plus the original index, only index 0 starts checked, and the list
            // is kept for later calls.
            if (chooseGunModelList.isEmpty() && gunNumList != null && gunNumList.size() > 0) {
                for (int i = 0; i < gunNumList.size(); i++) {
                    if (!gunNumList.get(i).isEmpty()) {
                        ChooseGunModel chooseGunModel = new ChooseGunModel();
                        chooseGunModel.setId(id + "-" + i);
                        chooseGunModel.setChecked(i == 0);
                        chooseGunModel.setOilNoName(gunNumList.get(i));
                        chooseGunModelList.add(chooseGunModel);
                    }
                }
            }
            return chooseGunModelList;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getOilNoName() {
            // Returns fuelName, not fuelNo.
            return fuelName;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Does not clear chooseFixMoneyModels, so once getFixMoneyList has built its list, a new
         * coupon list does not change what it returns.
         */
        public void setCouponList(List<String> couponList) {
            this.couponList = couponList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor's order; the two Choose caches are not written.
            dest.writeString(id);
            dest.writeString(fuelNo);
            dest.writeString(fuelName);
            dest.writeStringList(gunNumList);
            dest.writeStringList(couponList);
            dest.writeByte((byte) (checked ? 1 : 0));
        }
    }

}
