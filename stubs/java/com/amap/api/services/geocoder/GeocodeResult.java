// Stand-in for the AMap search SDK's GeocodeResult: the answer type of a forward geocode. The
// callers only reverse-geocode, so the stand-in never produces one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
