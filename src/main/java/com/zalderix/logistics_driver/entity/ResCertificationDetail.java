/*
 * Holds one certification record as plain String fields for identity, licence, qualification,
 * vehicle and trailer details, each with a getter and a setter. Each accessor reads or writes a
 * single field, so the methods share no state and need no call order. Values are stored exactly as
 * given: dates, weights and flags stay text, nothing is parsed or checked, and any field may be
 * null. Four fields carry Gson @SerializedName keys that differ from their Java names, while every
 * other field maps to a JSON key spelled exactly like the field.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets the String fields of an instance travel through Java serialization. Fields
 * declared in ResBase are included only if ResBase itself implements Serializable; if it does not,
 * ResBase needs an accessible no-argument constructor for deserialization to succeed.
 */
public class ResCertificationDetail extends ResBase implements Serializable {
    /**
     * This is text, not a boolean, so callers must compare its string value. If Gson finds no
     * matching key, the field stays null, and that matches none of the values callers compare
     * against.
     */
    private String certInfoCompletion;//能否填写基本资料点
    private String address;
    private String transportBusinessQualificationNo;
    private String issuingDrivingOrganizations;//发证机关
    private String transportBusinessLicenseKey;

    /**
     * Separate from drivingLicenseExpirationTime. Nothing in this class keeps the two in step or
     * checks their date format, so a caller may see one set and the other null.
     */
    private String drivingLicenseValidTime;
    private String loginName;
    private String semiCarNo;//当前挂车号牌号码
    private String semiDrivingLicenseSubPageUrl;//当前挂车行驶证副页URL
    private String useCharacter;//使用性质
    private String vehicleEnergyType;//能源性类型

    /**
     * Stored alongside qualificationValidTime with no link between them; a setter on one never
     * changes the other.
     */
    private String qualificationExpirationTime;//从业资格证-到期时间
    private String semiDrivingLicenseUrl;//当前挂车行车证正页URL
    private String drivingLicenseSubPageKey;
    private String drivingLicenseKey;
    private String environ;//环保
    private String transportBusinessLicenseNo;//道路运输经营许可证编号
    private String carId;
    private String fullName;//姓名
    private String transportBusinessQualification;//从业资格-qualification
    private String idCardBackKey;
    private String transportBusinessQualificationKey;
    /**
     * Gson reads and writes this field under the JSON key runningLicenseValidityData, not
     * carSelectValidDate. The field can be renamed freely, but the annotation value must match the
     * key in the data.
     */
    @SerializedName("runningLicenseValidityData")
    private String carSelectValidDate;//车辆综检时间
    /**
     * Kept apart from idCardExpirationTime; neither setter touches the other field.
     */
    private String idCardValidTime;//身份证有效期
    private String carSize;
    private String carType;//车辆类型
    /**
     * Mapped by Gson to the key runningLicenseValidityUrl, so a JSON key named carValidImgUrl
     * would not fill it.
     */
    @SerializedName("runningLicenseValidityUrl")
    private String carValidImgUrl;
    private String semiVehicleHolder;//当前挂车车辆所有人
    private String userId;
    private String runningLicenseKey;
    private String runningLicense;
    private String runningLicenseNo;
    private String idCardFrontKey;
    private String drivingLicenseSubPage;//行车证副页
    private String licensePlateTypeCode;
    private String drivingLicenseNo;
    private String runningLicenseSubPageKey;
    private String vehicleHolder;//车辆所有人
    /**
     * Unannotated, so Gson matches the JSON key spelled exactly issuingRuningOrganizitions.
     * Renaming this field changes the key and stops the value from being filled.
     */
    private String issuingRuningOrganizitions;//行驶证领取机关
    private String runningRegisterDate;
    /**
     * Independent of driverSignUrl at the end of the class. The two are filled from different
     * keys, and neither getter falls back to the other.
     */
    private String signatureUrl;//签名
    private String drivingLicense;
    private String runningIssueDate;
    private String drivingPermitType;
    private String remark;
    private String carNo;//车牌号码
    private String environUrl;//环保图片
    /**
     * Gson uses the key semiDrivingLicenseValidityData for this field, both when reading and when
     * writing JSON.
     */
    @SerializedName("semiDrivingLicenseValidityData")
    private String trailerSelectValidDate;//挂车综检时间
    private String drivingLicenseExpirationTime;
    private String vehicleIdentificationNumber;
    /**
     * Filled from and written to the key semiDrivingLicenseValidityUrl rather than its Java name.
     */
    @SerializedName("semiDrivingLicenseValidityUrl")
    private String trailerValidImgUrl;




    /**
     * Declared above its field idCardExpirationTime. Java resolves the field regardless of
     * declaration order, so moving either one changes nothing this method returns.
     */
    public String getIdCardExpirationTime() {
        return idCardExpirationTime;
    }

    public void setIdCardExpirationTime(String idCardExpirationTime) {
        this.idCardExpirationTime = idCardExpirationTime;
    }

    private String idCardExpirationTime;
    private String transportBusinessLicense;
    /**
     * Kept as text, so any caller doing arithmetic must parse it and handle null or non-numeric
     * content itself.
     */
    private String ownWeight;//整备质量
    private String idCardNo;
    private String idCardBackUrl;
    private String qualificationValidTime;
    private String runningLicenseSubPage;
    private String idCardFrontUrl;

    public String getAddress() {
        return address;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    /**
     * Returns what Gson read from runningLicenseValidityData, or null when that key was absent and
     * no setter ran.
     */
    public String getCarSelectValidDate() {
        return carSelectValidDate;
    }

    public String getCarSize() {
        return carSize;
    }

    public String getCarType() {
        return carType;
    }

    /**
     * Reads carUnit, declared just below. Like every field here, it is null until set or filled
     * from a carUnit key.
     */
    public String getCarUnit() {
        return carUnit;
    }

    private String carUnit;

    /**
     * Holds the value that came from the runningLicenseValidityUrl key.
     */
    public String getCarValidImgUrl() {
        return carValidImgUrl;
    }

    /**
     * Returns the raw text, so compare it with equals; a null result means the value was never
     * supplied.
     */
    public String getCertInfoCompletion() {
        return certInfoCompletion;
    }

    /**
     * Reads driverSignUrl, declared at the end of the class, and not signatureUrl.
     */
    public String getDriverSignUrl() {
        return driverSignUrl;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getDrivingLicenseExpirationTime() {
        return drivingLicenseExpirationTime;
    }

    public String getDrivingLicenseKey() {
        return drivingLicenseKey;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public String getDrivingLicenseSubPage() {
        return drivingLicenseSubPage;
    }

    public String getDrivingLicenseSubPageKey() {
        return drivingLicenseSubPageKey;
    }

    public String getDrivingLicenseValidTime() {
        return drivingLicenseValidTime;
    }

    public String getDrivingPermitType() {
        return drivingPermitType;
    }

    public String getEnviron() {
        return environ;
    }

    public String getEnvironUrl() {
        return environUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIdCardBackKey() {
        return idCardBackKey;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFrontKey() {
        return idCardFrontKey;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardValidTime() {
        return idCardValidTime;
    }

    public String getIssuingDrivingOrganizations() {
        return issuingDrivingOrganizations;
    }

    public String getIssuingRuningOrganizitions() {
        return issuingRuningOrganizitions;
    }

    public String getLicensePlateTypeCode() {
        return licensePlateTypeCode;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Returns the unparsed text; no unit or number format is enforced here.
     */
    public String getOwnWeight() {
        return ownWeight;
    }

    public String getQualificationExpirationTime() {
        return qualificationExpirationTime;
    }

    public String getQualificationValidTime() {
        return qualificationValidTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getRunningIssueDate() {
        return runningIssueDate;
    }

    public String getRunningLicense() {
        return runningLicense;
    }

    public String getRunningLicenseKey() {
        return runningLicenseKey;
    }

    public String getRunningLicenseNo() {
        return runningLicenseNo;
    }

    public String getRunningLicenseSubPage() {
        return runningLicenseSubPage;
    }

    public String getRunningLicenseSubPageKey() {
        return runningLicenseSubPageKey;
    }

    public String getRunningRegisterDate() {
        return runningRegisterDate;
    }

    public String getSemiCarNo() {
        return semiCarNo;
    }

    public String getSemiDrivingLicenseSubPageUrl() {
        return semiDrivingLicenseSubPageUrl;
    }

    public String getSemiDrivingLicenseUrl() {
        return semiDrivingLicenseUrl;
    }

    public String getSemiVehicleHolder() {
        return semiVehicleHolder;
    }

    /**
     * Returns signatureUrl only; a null result does not fall back to driverSignUrl.
     */
    public String getSignatureUrl() {
        return signatureUrl;
    }

    /**
     * Returns the value Gson read from semiDrivingLicenseValidityData.
     */
    public String getTrailerSelectValidDate() {
        return trailerSelectValidDate;
    }

    /**
     * Returns the value taken from semiDrivingLicenseValidityUrl.
     */
    public String getTrailerValidImgUrl() {
        return trailerValidImgUrl;
    }

    public String getTransportBusinessLicense() {
        return transportBusinessLicense;
    }

    public String getTransportBusinessLicenseKey() {
        return transportBusinessLicenseKey;
    }

    public String getTransportBusinessLicenseNo() {
        return transportBusinessLicenseNo;
    }

    public String getTransportBusinessQualification() {
        return transportBusinessQualification;
    }

    public String getTransportBusinessQualificationKey() {
        return transportBusinessQualificationKey;
    }

    public String getTransportBusinessQualificationNo() {
        return transportBusinessQualificationNo;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleEnergyType() {
        return vehicleEnergyType;
    }

    public String getVehicleHolder() {
        return vehicleHolder;
    }

    public String getVehicleIdentificationNumber() {
        return vehicleIdentificationNumber;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation; the last
     * call wins.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * A value set here is emitted as runningLicenseValidityData if the object is serialized with
     * Gson.
     */
    public void setCarSelectValidDate(String carSelectValidDate) {
        this.carSelectValidDate = carSelectValidDate;
    }

    public void setCarSize(String carSize) {
        this.carSize = carSize;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarUnit(String carUnit) {
        this.carUnit = carUnit;
    }

    /**
     * Emitted by Gson under the key runningLicenseValidityUrl.
     */
    public void setCarValidImgUrl(String carValidImgUrl) {
        this.carValidImgUrl = carValidImgUrl;
    }

    /**
     * Accepts any text; nothing restricts it to particular flag values.
     */
    public void setCertInfoCompletion(String certInfoCompletion) {
        this.certInfoCompletion = certInfoCompletion;
    }

    /**
     * Writes only driverSignUrl; signatureUrl keeps its own value.
     */
    public void setDriverSignUrl(String driverSignUrl) {
        this.driverSignUrl = driverSignUrl;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setDrivingLicenseExpirationTime(String drivingLicenseExpirationTime) {
        this.drivingLicenseExpirationTime = drivingLicenseExpirationTime;
    }

    public void setDrivingLicenseKey(String drivingLicenseKey) {
        this.drivingLicenseKey = drivingLicenseKey;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public void setDrivingLicenseSubPage(String drivingLicenseSubPage) {
        this.drivingLicenseSubPage = drivingLicenseSubPage;
    }

    public void setDrivingLicenseSubPageKey(String drivingLicenseSubPageKey) {
        this.drivingLicenseSubPageKey = drivingLicenseSubPageKey;
    }

    /**
     * No date parsing happens here: a malformed string is stored as is and surfaces only where a
     * caller parses it.
     */
    public void setDrivingLicenseValidTime(String drivingLicenseValidTime) {
        this.drivingLicenseValidTime = drivingLicenseValidTime;
    }

    public void setDrivingPermitType(String drivingPermitType) {
        this.drivingPermitType = drivingPermitType;
    }

    public void setEnviron(String environ) {
        this.environ = environ;
    }

    public void setEnvironUrl(String environUrl) {
        this.environUrl = environUrl;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdCardBackKey(String idCardBackKey) {
        this.idCardBackKey = idCardBackKey;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFrontKey(String idCardFrontKey) {
        this.idCardFrontKey = idCardFrontKey;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardValidTime(String idCardValidTime) {
        this.idCardValidTime = idCardValidTime;
    }

    public void setIssuingDrivingOrganizations(String issuingDrivingOrganizations) {
        this.issuingDrivingOrganizations = issuingDrivingOrganizations;
    }

    public void setIssuingRuningOrganizitions(String issuingRuningOrganizitions) {
        this.issuingRuningOrganizitions = issuingRuningOrganizitions;
    }

    public void setLicensePlateTypeCode(String licensePlateTypeCode) {
        this.licensePlateTypeCode = licensePlateTypeCode;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Stores the weight text unchecked. A value such as 12.5 is kept as the string "12.5", and a
     * blank or non-numeric string is accepted too.
     */
    public void setOwnWeight(String ownWeight) {
        this.ownWeight = ownWeight;
    }

    public void setQualificationExpirationTime(String qualificationExpirationTime) {
        this.qualificationExpirationTime = qualificationExpirationTime;
    }

    public void setQualificationValidTime(String qualificationValidTime) {
        this.qualificationValidTime = qualificationValidTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRunningIssueDate(String runningIssueDate) {
        this.runningIssueDate = runningIssueDate;
    }

    public void setRunningLicense(String runningLicense) {
        this.runningLicense = runningLicense;
    }

    public void setRunningLicenseKey(String runningLicenseKey) {
        this.runningLicenseKey = runningLicenseKey;
    }

    public void setRunningLicenseNo(String runningLicenseNo) {
        this.runningLicenseNo = runningLicenseNo;
    }

    public void setRunningLicenseSubPage(String runningLicenseSubPage) {
        this.runningLicenseSubPage = runningLicenseSubPage;
    }

    public void setRunningLicenseSubPageKey(String runningLicenseSubPageKey) {
        this.runningLicenseSubPageKey = runningLicenseSubPageKey;
    }

    public void setRunningRegisterDate(String runningRegisterDate) {
        this.runningRegisterDate = runningRegisterDate;
    }

    public void setSemiCarNo(String semiCarNo) {
        this.semiCarNo = semiCarNo;
    }

    public void setSemiDrivingLicenseSubPageUrl(String semiDrivingLicenseSubPageUrl) {
        this.semiDrivingLicenseSubPageUrl = semiDrivingLicenseSubPageUrl;
    }

    public void setSemiDrivingLicenseUrl(String semiDrivingLicenseUrl) {
        this.semiDrivingLicenseUrl = semiDrivingLicenseUrl;
    }

    public void setSemiVehicleHolder(String semiVehicleHolder) {
        this.semiVehicleHolder = semiVehicleHolder;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    /**
     * Emitted by Gson under the key semiDrivingLicenseValidityData.
     */
    public void setTrailerSelectValidDate(String trailerSelectValidDate) {
        this.trailerSelectValidDate = trailerSelectValidDate;
    }

    /**
     * Emitted by Gson under the key semiDrivingLicenseValidityUrl.
     */
    public void setTrailerValidImgUrl(String trailerValidImgUrl) {
        this.trailerValidImgUrl = trailerValidImgUrl;
    }

    public void setTransportBusinessLicense(String transportBusinessLicense) {
        this.transportBusinessLicense = transportBusinessLicense;
    }

    public void setTransportBusinessLicenseKey(String transportBusinessLicenseKey) {
        this.transportBusinessLicenseKey = transportBusinessLicenseKey;
    }

    public void setTransportBusinessLicenseNo(String transportBusinessLicenseNo) {
        this.transportBusinessLicenseNo = transportBusinessLicenseNo;
    }

    public void setTransportBusinessQualification(String transportBusinessQualification) {
        this.transportBusinessQualification = transportBusinessQualification;
    }

    public void setTransportBusinessQualificationKey(String transportBusinessQualificationKey) {
        this.transportBusinessQualificationKey = transportBusinessQualificationKey;
    }

    public void setTransportBusinessQualificationNo(String transportBusinessQualificationNo) {
        this.transportBusinessQualificationNo = transportBusinessQualificationNo;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleEnergyType(String vehicleEnergyType) {
        this.vehicleEnergyType = vehicleEnergyType;
    }

    public void setVehicleHolder(String vehicleHolder) {
        this.vehicleHolder = vehicleHolder;
    }

    public void setVehicleIdentificationNumber(String vehicleIdentificationNumber) {
        this.vehicleIdentificationNumber = vehicleIdentificationNumber;
    }

    /**
     * Backing field for getDriverSignUrl and setDriverSignUrl. As an unannotated field, it maps to
     * the JSON key driverSignUrl.
     */
    private String driverSignUrl;

}
