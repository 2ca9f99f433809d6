package app.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.amap.api.maps.model.LatLng;

public class BaiduNavigator {

    private final double startLatitude;
    private final double startLongitude;
    private final double destLatitude;
    private final double destLongitude;
    private final Context context;
    private final String destName;

    public BaiduNavigator(Context context, double startLatitude, double startLongitude,
                          double destLatitude, double destLongitude, String destName) {
        // A zero component skips conversion, which keeps it at 0 so the later "!= 0" checks still
        // see the start as missing. Converting it would add the fixed offsets: (0,0) converts to
        // about (0.006, 0.0065), which is no longer zero.
        if (startLatitude == 0 || startLongitude == 0) {
            this.startLatitude = startLatitude;
            this.startLongitude = startLongitude;
        } else {
            LatLng start = DisplayUtils.convertToBaidu(new LatLng(startLatitude, startLongitude));
            this.startLatitude = start.latitude;
            this.startLongitude = start.longitude;
        }
        // The destination gets the same zero rule, though neither builder tests it for zero.
        if (destLatitude == 0 || destLongitude == 0) {
            this.destLatitude = destLatitude;
            this.destLongitude = destLongitude;
        } else {
            LatLng end = DisplayUtils.convertToBaidu(new LatLng(destLatitude, destLongitude));
            this.destLatitude = end.latitude;
            this.destLongitude = end.longitude;
        }
        this.context = context;
        this.destName = destName;
    }

    private void launchBaiduApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Log.i("百度定位：", "经度：" + startLongitude + " ,纬度：" + startLatitude);
        String loc;
        if (startLatitude != 0 && startLongitude != 0) {
            // Each point is written as name:...|latlng:lat,lng with latitude first, and coord_type
            // declares the converted system; the origin label is a fixed literal and is not
            // encoded.
            loc = "baidumap://map/direction?origin=name:" + "我的位置" + "|latlng:" + startLatitude + "," + startLongitude + "&" +
                    "destination=name:" + Uri.encode(destName) + "|latlng:" + destLatitude + "," + destLongitude + "&" +
                    "coord_type=bd09ll" + "&" +
                    "mode=driving" + "&" +
                    "src=" + context.getPackageName();
        } else {
            // With no start, the app gets only the destination, with latlng before name.
            loc = "baidumap://map/direction?destination=latlng:" + destLatitude + "," + destLongitude + "|" +
                    "name:" + Uri.encode(destName) + "&mode=driving" + "&" +
                    "src=" + context.getPackageName();
        }
        intent.setData(Uri.parse(loc));
        context.startActivity(intent);
    }

    private void openBaiduWeb() {
        String loc;
        if (startLatitude != 0 && startLongitude != 0) {
            // The web form puts latlng before name, and region is also filled with the encoded
            // destination name.
            loc = "http://api.map.baidu.com/direction?origin=latlng:" + startLatitude + "," + startLongitude +
                    "|name:" + "我的位置" + "&" +
                    "destination=latlng:" + destLatitude + "," + destLongitude + "|" +
                    "name:" + Uri.encode(destName) + "&mode=driving" + "&" +
                    "region=" + Uri.encode(destName) + "&" +
                    "output=html" + "&" +
                    "src=" + context.getPackageName();
        } else {
            // With no start, the web URI leaves out the destination's name: parameter and sends
            // only its coordinates and the region.
            loc = "http://api.map.baidu.com/direction?destination=latlng:" + destLatitude + "," +
                    destLongitude + "&mode=driving" + "&" +
                    "region=" + Uri.encode(destName) + "&" +
                    "output=html" + "&" +
                    "src=" + context.getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loc));
        context.startActivity(intent);
    }

    public void navigate() {
        // The package-name check chooses between the app intent and the browser intent.
        if (DisplayUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {
            launchBaiduApp();
        } else {
            openBaiduWeb();
        }
    }
}
