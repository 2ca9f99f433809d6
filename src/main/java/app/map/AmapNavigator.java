package app.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class AmapNavigator {


    /**
     * Start coordinates; a 0 in either one makes both URI builders leave the origin out.
     */
    private final double startLatitude;
    private final double startLongitude;
    private final double destLatitude;
    private final double destLongitude;
    private final Context context;
    /**
     * Passed through Uri.encode before it goes into a URI, so spaces or ampersands in the name
     * can't split the query parameters.
     */
    private final String destName;

    public AmapNavigator(Context context, double startLatitude, double startLongitude,
                         double destLatitude, double destLongitude, String destName) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
        this.context = context;
        this.destName = destName;
    }

    private void openAmapWeb() {
        String loc;
        // The web URI writes each point as longitude,latitude; for example, a start of latitude
        // 31.2 and longitude 121.5 becomes from=121.5,31.2.
        if (startLatitude != 0 && startLongitude != 0) {
            loc = "http://uri.amap.com/navigation?from=" + startLongitude + "," + startLatitude + "&" +
                    "to=" + destLongitude + "," + destLatitude + "," + Uri.encode(destName) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        } else {
            loc = "http://uri.amap.com/navigation?to=" + destLongitude + "," + destLatitude + ","
                    + Uri.encode(destName) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loc));
        context.startActivity(intent);
    }

    private void launchAmapApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Log.i("高德定位：", "经度：" + startLongitude + " ,纬度：" + startLatitude);
        String loc;
        // The app URI uses separate slat/slon and dlat/dlon keys, not the comma pair of the web
        // form.
        if (startLatitude != 0 && startLongitude != 0) {
            loc = "androidamap://route?" +
                    "sourceApplication=amap" + "&" +
                    "slat=" + startLatitude + "&" +
                    "slon=" + startLongitude + "&" +
                    "dlat=" + destLatitude + "&" +
                    "dlon=" + destLongitude + "&" +
                    "dname=" + Uri.encode(destName) + "&" +
                    "dev=0" + "&" +
                    "t=0";
        } else {
            loc = "androidamap://route?" +
                    "sourceApplication=amap" + "&" +
                    "dlat=" + destLatitude + "&" +
                    "dlon=" + destLongitude + "&" +
                    "dname=" + Uri.encode(destName) + "&" +
                    "dev=0" + "&" +
                    "t=0";
        }
        intent.setData(Uri.parse(loc));
        context.startActivity(intent);
    }

    public void navigate() {
        // The package-name check decides which of the two intents is started.
        if (DisplayUtils.isAppInstalled(context, "com.autonavi.minimap")) {
            launchAmapApp();
        } else {
            openAmapWeb();
        }
    }
}
