/*
 * Holds constants shared by the driver's profile and certification screens. These are intent extra
 * keys, request parameter names, the file names for saved document photos, date field keys, list
 * type codes, camera permissions, activity request codes and tab indices. Interface fields are
 * implicitly public, static and final, so callers read them directly without creating an instance.
 */
package com.zalderix.logistics_driver.mine.model;

import android.Manifest;

public interface MineConstants {

    String EXT_DATA = "data";
    String EXT_URL = "url";
    String PARAM_IDENTITY_CARD = "identityCard";
    String PARAM_DRIVER_LICENCE = "driverLicence";
    String PARAM_CAR_LICENSE = "carLicense";
    String PARAM_TRAILER_LICENSE = "trailerLicense";
    String PARAM_ROAD_TRANSPORT_QUALIFICATION_CERTIFICATE = "roadTransportQualificationCertificate";
    String PARAM_WAYBILL_CAR_ID = "waybillCarId";

    /**
     * The certified status is a String, so it must be compared with equals and not with ==.
     */
    String STATUS_CERTIFIED = "3";
    //doc file name
    String FRONT_FILE_NAME = "front.jpg";
    String BACK_FILE_NAME = "back.jpg";
    String CERTIFICATE_FILE_NAME = "certificate.jpg";
    String LICENSE_FILE_NAME = "licenseFront.jpg";
    String LICENSE_BACK_FILE_NAME = "licenseBack.jpg";
    String VEHICLE_LICENSE_FILE_NAME = "vehicleLicense.jpg";
    String DRIVING_LICENSE_FILE_NAME = "carback.jpg";
    String VEHICLE_LICENSE_PAGE_FILE_NAME = "vehicleLicensePage.jpg";
    String VEHICLE_TRAILER_FILE_NAME = "vehicleTrailer.jpg";
    String VEHICLE_TRAILER_PAGE_FILE_NAME = "vehicleTrailerPage.jpg";
    String VEHICLE_TRAILER_TRANSPORT_FILE_NAME = "vehicleTrailerTransport.jpg";
    String TRAILER_FILE_NAME = "trailer_valid_date.jpg";
    String ENVIRON_FILE_NAME = "environ.jpg";


    String TYPE_ADD = "add";//增加
    String TYPE_UPDATE = "update";//编辑


    String ORC_BACK = "back";


    /**
     * The list type codes run from 1 to 4 and none is zero, so an int field left at its default of
     * 0 matches none of them.
     */
    int TYPE_CAR_LIST = 1;
    int TYPE_ENERGY_LIST = 2;
    int TYPE_LICENSE_LIST = 3;//3证合一
    int TYPE_ENVIRONMENTAL_LIST = 4;

    // date
    String ID_START_DATE = "idStartDate";
    String ID_END_DATE = "idEndDate";

    String DRIVERS_LICENCE_START_DATE = "driversLicenceStartDate";
    String DRIVERS_LICENCE_END_DATE = "driversLicenceEndDate";
    String QUALIFICATION_START_DATE = "qualificationStartDate";
    String QUALIFICATION_END_DATE = "qualificationEndDate";
    String DRIVING_LICENSE_DATE = "drivingLicenseDate";
    String DRIVING_LICENSE_CERTIFICATE_DATE = "drivingLicenseCertificateDate";
    String DRIVING_LICENSE_REGISTER_DATE = "drivingLicenseRegisterDate";
    String TRAILER_DATE = "trailerDate";

    // camera
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * All thirteen request codes are distinct, so a helper given several of them can tell results
     * apart by requestCode alone. DriversLicenseOcrScanHelper tests its front, back and transport
     * codes in that order, so if two codes were equal, every matching result would go to the first
     * branch.
     */
    int REQUEST_CODE_CAMERA_FRONT = 102;
    int REQUEST_CODE_CAMERA_BACK = 103;
    int REQUEST_CODE_DRIVING_LICENSE_FRONT = 121;
    int REQUEST_CODE_DRIVING_LICENSE_BACK = 122;
    int REQUEST_CODE_VEHICLE_LICENSE_BACK = 124;
    int REQUEST_CODE_TRANSPORT_CERTIFY = 126;
    int REQUEST_CODE_TRAILER_DATE = 128;
    int REQUEST_CODE_VEHICLE_LICENSE = 130;
    int REQUEST_CODE_VEHICLE_LICENSE_PAGE = 131;
    int REQUEST_CODE_VEHICLE_TRAILER = 132;
    int REQUEST_CODE_VEHICLE_TRAILER_PAGE = 133;
    int REQUEST_CODE_VEHICLE_TRAILER_TRANSPORT = 134;
    int REQUEST_CODE_ENVIRON = 140;

    /**
     * The tab indices are not declared in order: the user tab is 0, the car tab is 1 and the
     * certification tab is 2.
     */
    int CAR_INFO_TAB = 1;
    int USER_INFO_TAB = 0;
    int CERTIFICATION_INFO_TAB = 2;

}
