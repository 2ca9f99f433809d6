package com.zalderix.driver2.business.bill.bean;

import java.util.List;

/**
 * One planned route of a bill: origin and destination as "longitude,latitude" strings, their
 * addresses, and the planned line as points whose coordinates are strings.
 */
public class TrackPlanData {

    private String origin;
    private String destination;
    private String sendAddress;
    private String receiveAddress;
    private List<Latlon> polyline;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public List<Latlon> getPolyline() {
        return polyline;
    }

    /**
     * One point of the planned line.
     */
    public static class Latlon {
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
