// Stand-in for the AMap navi SDK's AimLessModeCongestionInfo: a type AMapNaviListener's guidance callbacks carry. The
// stand-in navi only plans routes and never guides, so it makes none and the class holds nothing.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
