// Part of the AMap SDK stand-ins (not an AMap class): the small local data set that the search,
// geocode, district and location stand-ins work on instead of AMap's servers. A handful of Chinese
// provinces, cities, districts and places, with approximate GCJ-02 coordinates. Searches over it
// are real (name matching, nearest entry by great-circle distance); places outside it are unknown.
package com.amap.api.services.core;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public final class LocalPlaces {
    /** Reverse geocoding finds nothing farther than this from every district. */
    private static final double MAX_DISTRICT_DISTANCE_M = 150000;

    // province | city | district | adcode | latitude | longitude. A city row has no district, a
    // province row has neither city nor district.
    private static final String[] REGIONS = {
            "广东省|||440000|23.1317|113.2663", "浙江省|||330000|30.2741|120.1551",
            "四川省|||510000|30.6516|104.0759", "湖北省|||420000|30.5454|114.3423",
            "江苏省|||320000|32.0617|118.7633", "陕西省|||610000|34.2655|108.9542",
            "河北省|||130000|38.0428|114.5149", "山东省|||370000|36.6683|117.0204",
            "河南省|||410000|34.7655|113.7536",
            "北京市|北京市||110100|39.9042|116.4074", "上海市|上海市||310100|31.2304|121.4737",
            "天津市|天津市||120100|39.0842|117.2009", "重庆市|重庆市||500100|29.5630|106.5516",
            "广东省|广州市||440100|23.1291|113.2644", "广东省|深圳市||440300|22.5431|114.0579",
            "浙江省|杭州市||330100|30.2741|120.1551", "四川省|成都市||510100|30.5728|104.0668",
            "湖北省|武汉市||420100|30.5928|114.3055", "江苏省|南京市||320100|32.0603|118.7969",
            "陕西省|西安市||610100|34.3416|108.9398", "河北省|石家庄市||130100|38.0428|114.5149",
            "山东省|济南市||370100|36.6512|117.1201", "河南省|郑州市||410100|34.7466|113.6253",
            "北京市|北京市|东城区|110101|39.9288|116.4160", "北京市|北京市|朝阳区|110105|39.9215|116.4431",
            "北京市|北京市|海淀区|110108|39.9593|116.2981", "北京市|北京市|丰台区|110106|39.8585|116.2867",
            "上海市|上海市|黄浦区|310101|31.2317|121.4846", "上海市|上海市|浦东新区|310115|31.2215|121.5447",
            "上海市|上海市|闵行区|310112|31.1129|121.3816", "天津市|天津市|和平区|120101|39.1172|117.1950",
            "天津市|天津市|滨海新区|120116|39.0032|117.7107", "重庆市|重庆市|渝中区|500103|29.5567|106.5690",
            "广东省|广州市|天河区|440106|23.1246|113.3612", "广东省|广州市|白云区|440111|23.1573|113.2730",
            "广东省|广州市|番禺区|440113|22.9380|113.3843", "广东省|深圳市|福田区|440304|22.5211|114.0550",
            "广东省|深圳市|宝安区|440306|22.5550|113.8830", "浙江省|杭州市|西湖区|330106|30.2595|120.1300",
            "浙江省|杭州市|上城区|330102|30.2425|120.1692", "浙江省|杭州市|萧山区|330109|30.1830|120.2645",
            "四川省|成都市|武侯区|510107|30.6423|104.0432", "四川省|成都市|锦江区|510104|30.6571|104.0833",
            "湖北省|武汉市|江汉区|420103|30.6015|114.2706", "湖北省|武汉市|武昌区|420106|30.5539|114.3160",
            "江苏省|南京市|玄武区|320102|32.0485|118.7978", "江苏省|南京市|江宁区|320115|31.9530|118.8399",
            "陕西省|西安市|雁塔区|610113|34.2132|108.9480", "陕西省|西安市|未央区|610112|34.2929|108.9468",
            "河北省|石家庄市|长安区|130102|38.0366|114.5390", "山东省|济南市|历下区|370102|36.6664|117.0763",
            "河南省|郑州市|金水区|410105|34.8004|113.6606",
    };

    // name | type | address | district adcode | latitude | longitude
    private static final String[] POIS = {
            "天安门广场|风景名胜|北京市东城区东长安街|110101|39.9031|116.3976",
            "北京站|火车站|北京市东城区毛家湾胡同甲13号|110101|39.9029|116.4270",
            "北京西站|火车站|北京市丰台区莲花池东路118号|110106|39.8949|116.3215",
            "中国石化北京东三环加油站|加油站|北京市朝阳区东三环中路|110105|39.9140|116.4610",
            "中国石油北京四季青加油站|加油站|北京市海淀区四季青路|110108|39.9530|116.2650",
            "大红门物流园|物流园区|北京市丰台区南三环中路|110106|39.8400|116.4000",
            "上海虹桥站|火车站|上海市闵行区申贵路1500号|310112|31.1941|121.3200",
            "东方明珠|风景名胜|上海市浦东新区世纪大道1号|310115|31.2397|121.4998",
            "中国石化上海浦东南路加油站|加油站|上海市浦东新区浦东南路|310115|31.2250|121.5100",
            "天津港物流中心|物流园区|天津市滨海新区新港|120116|38.9890|117.7300",
            "广州南站|火车站|广州市番禺区石壁街道|440113|22.9886|113.2690",
            "中国石油广州天河路加油站|加油站|广州市天河区天河路|440106|23.1330|113.3300",
            "深圳福田站|火车站|深圳市福田区益田路|440304|22.5380|114.0550",
            "深圳宝安国际机场|机场|深圳市宝安区|440306|22.6393|113.8107",
            "杭州东站|火车站|杭州市上城区天城路1号|330102|30.2910|120.2120",
            "西湖风景区|风景名胜|杭州市西湖区龙井路1号|330106|30.2450|120.1400",
            "中国石化杭州市心路加油站|加油站|杭州市萧山区市心路|330109|30.1700|120.2650",
            "天府广场|风景名胜|成都市锦江区人民南路一段|510104|30.6574|104.0657",
            "汉口站|火车站|武汉市江汉区发展大道|420103|30.6180|114.2560",
            "南京站|火车站|南京市玄武区龙蟠路111号|320102|32.0877|118.7970",
            "西安北站|火车站|西安市未央区元朔路|610112|34.3770|108.9390",
            "大雁塔|风景名胜|西安市雁塔区雁塔路|610113|34.2190|108.9640",
            "中国石油石家庄中山东路加油站|加油站|石家庄市长安区中山东路|130102|38.0450|114.5300",
            "趵突泉|风景名胜|济南市历下区趵突泉南路1号|370102|36.6610|117.0170",
            "中国石化郑州花园路加油站|加油站|郑州市金水区花园路|410105|34.7900|113.6700",
    };

    private LocalPlaces() {
    }

    /**
     * The district nearest to the point, as {province, city, district, adcode}, or null when no
     * district of the data set lies within 150 km.
     */
    public static String[] nearestDistrict(double lat, double lng) {
        String[] best = null;
        double bestDistance = MAX_DISTRICT_DISTANCE_M;
        for (String line : REGIONS) {
            String[] r = line.split("\\|", -1);
            if (r[2].isEmpty()) {
                continue;
            }
            double d = distance(lat, lng, Double.parseDouble(r[4]), Double.parseDouble(r[5]));
            if (d <= bestDistance) {
                bestDistance = d;
                best = r;
            }
        }
        return best == null ? null : new String[]{best[0], best[1], best[2], best[3]};
    }

    /**
     * Regions (province, city or district) whose own name is the keyword, with or without its
     * 省/市/区/县 suffix, as {name, adcode, latitude, longitude}.
     */
    public static List<String[]> regionsNamed(String keyword) {
        List<String[]> found = new ArrayList<>();
        String key = stripSuffix(keyword == null ? "" : keyword.trim());
        if (key.isEmpty()) {
            return found;
        }
        for (String line : REGIONS) {
            String[] r = line.split("\\|", -1);
            String name = !r[2].isEmpty() ? r[2] : !r[1].isEmpty() ? r[1] : r[0];
            if (stripSuffix(name).equals(key)) {
                found.add(new String[]{name, r[3], r[4], r[5]});
            }
        }
        return found;
    }

    /**
     * Places whose name, type or address contains the keyword, of the given type (empty: any) and
     * in the given city (name or adcode; empty: anywhere), as {id, name, address, latitude,
     * longitude}. The id is the place's index in the data set.
     */
    public static List<String[]> searchPlaces(String keyword, String type, String city) {
        List<String[]> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        String wantType = type == null ? "" : type.trim();
        String wantCity = stripSuffix(city == null ? "" : city.trim());
        for (int i = 0; i < POIS.length; i++) {
            String[] p = POIS[i].split("\\|", -1);
            if (!key.isEmpty() && !p[0].contains(key) && !p[1].contains(key) && !p[2].contains(key)) {
                continue;
            }
            if (!wantType.isEmpty() && !p[1].contains(wantType)) {
                continue;
            }
            if (!wantCity.isEmpty() && !inCity(p[3], wantCity)) {
                continue;
            }
            found.add(new String[]{String.valueOf(i), p[0], p[2], p[4], p[5]});
        }
        return found;
    }

    /** The nearest place within radiusMetres of the point, as {name, address}, or null. */
    public static String[] nearestPlace(double lat, double lng, double radiusMetres) {
        String[] best = null;
        double bestDistance = radiusMetres;
        for (String line : POIS) {
            String[] p = line.split("\\|", -1);
            double d = distance(lat, lng, Double.parseDouble(p[4]), Double.parseDouble(p[5]));
            if (d <= bestDistance) {
                bestDistance = d;
                best = new String[]{p[0], p[2]};
            }
        }
        return best;
    }

    private static boolean inCity(String adcode, String wantCity) {
        if (wantCity.matches("\\d{6}")) {
            return adcode.startsWith(wantCity.substring(0, 4));
        }
        for (String line : REGIONS) {
            String[] r = line.split("\\|", -1);
            if (r[3].equals(adcode)) {
                return stripSuffix(r[1]).equals(wantCity);
            }
        }
        return false;
    }

    private static String stripSuffix(String name) {
        if (name.length() > 2 && (name.endsWith("省") || name.endsWith("市") || name.endsWith("区") || name.endsWith("县"))) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        return CoordinateConverter.calculateLineDistance(new DPoint(lat1, lng1), new DPoint(lat2, lng2));
    }
}
