package app.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class QqMapNavigator {

    private final double startLatitude;
    private final double startLongitude;
    private final double destLatitude;
    private final double destLongitude;
    private final Context context;
    private final String destName;

    public QqMapNavigator(Context context, double startLatitude, double startLongitude,
                          double destLatitude, double destLongitude, String destName) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
        this.context = context;
        this.destName = destName;
    }

    private void openQqWeb() {
        String loc;
        if (startLatitude != 0 && startLongitude != 0) {
            // Coordinates go into fromcoord and tocoord as lat,lng. The fixed origin label goes in
            // unencoded, and the destination name through Uri.encode.
            loc = "https://apis.map.qq.com/uri/v1/routeplan?type=drive" +
                    "&from=" + "我的位置"
                    + "&fromcoord=" + startLatitude + "," + startLongitude
                    + "&to=" + Uri.encode(destName) +
                    "&tocoord=" + destLatitude + "," + destLongitude +
                    "&referer=" + context.getPackageName();
        } else {
            // With no start, only the destination and the referer are sent.
            loc = "https://apis.map.qq.com/uri/v1/routeplan?type=drive" +
                    "&tocoord=" + destLatitude + "," + destLongitude + "&to=" + Uri.encode(destName) +
                    "&referer=" + context.getPackageName();
        }
        // Only the web URI carries a referer, set to this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loc));
        context.startActivity(intent);
    }

    private void launchQqApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Log.i("腾讯定位：", "经度：" + startLongitude + " ,纬度：" + startLatitude);
        String loc;
        // The same zero rule as the web form, applied to the stored values.
        if (startLatitude != 0 && startLongitude != 0) {
            loc = "qqmap://map/routeplan?type=drive" +
                    "&fromcoord=" + startLatitude + "," + startLongitude +
                    "&from=" + "我的位置" +
                    "&tocoord=" + destLatitude + "," + destLongitude +
                    "&to=" + Uri.encode(destName);
        } else {
            loc = "qqmap://map/routeplan?type=drive" +
                    "&tocoord=" + destLatitude + "," + destLongitude +
                    "&to=" + Uri.encode(destName);
        }
        intent.setData(Uri.parse(loc));
        context.startActivity(intent);
    }

    public void navigate() {
        // The package-name check chooses between the app and the browser.
        if (DisplayUtils.isAppInstalled(context, "com.tencent.map")) {
            launchQqApp();
        } else {
            openQqWeb();
        }
    }

}
