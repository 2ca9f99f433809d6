package api;

/**
 * Paths of the oil-market requests, relative to the default API base like the app's other oil
 * paths ("oilorder/oilOrder/listWithFlag", "oil/getOilAccount"). They name the same endpoints as
 * OilConstants' full urls. refuelImgUrl, a Base64 "data:" image, is handed from the order screens to
 * the payment result screen.
 */
public class ApiPaths {

    /** GET id, pageSize, pageNo: a page of OilStation records. */
    public static final String STATION_LIST = "oilstation/oilStation/listWithFlag";
    /** POST sid: adds the station to the driver's favourites. */
    public static final String ADD_FAVORITE = "oilstation/oilStationFavorite/favorite";
    /** POST sid: removes the station from the driver's favourites. */
    public static final String CANCEL_FAVORITE = "oilstation/oilStationFavorite/unfavorite";
    /** GET tradeType, column, order, pageSize, pageNo (or id): a page of OilAccountDetail records. */
    public static final String FUND_RECORD = "oilaccount/oilAccountDetail/list";
    /** GET: the driver's OilAccount (balance). */
    public static final String oilAccount = "oil/getOilAccount";
    /** POST orderID: sends the SMS code that confirms an order's payment. */
    public static final String SEND_VERIFY_CODE = "oilorder/oilOrder/sendSMSCode";
    /** POST the order (JSON body) to create it, or orderID and code to pay it: the OilOrder. */
    public static final String PAY_ORDER = "oilorder/oilOrder/payOrder";
    /** POST orderID: cancels an unpaid order. */
    public static final String CANCEL_ORDER = "oilorder/oilOrder/cancelOrder";
    /** DELETE ?id=: deletes an order. */
    public static final String DELETE_ORDER = "oilorder/oilOrder/delete";
    /** GET stationId: a QRCodeMsgVO, the payment code for the station. */
    public static final String QR_CODE = "oilorder/oilOrder/qrcode/new";
    /** GET orderId: the OilOrder, to see whether the code was paid. */
    public static final String ORDER_STATUS = "oilorder/oilOrder/qrcode/verify";

    public static String refuelImgUrl = "";
}
