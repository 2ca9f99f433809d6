/*
 * Describes one candidate route: an id, a project label, time, distance, its start point, end
 * point and waypoints, the full point list, and a selected flag exposed through ISelectable. The
 * route numbers can be absent, so they are boxed Integers, and the Parcel code writes a presence
 * byte in front of each nullable one. writeToParcel and the Parcel constructor must keep exactly
 * the same field order, because a Parcel carries no field names.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.quabevik.adapter.ISelectable;

import java.io.Serializable;
import java.util.List;

public class MapMultilineModel implements ISelectable, Serializable, Parcelable {
    @Override
    public boolean isSelected() {
        return check;
    }

    @Override
    public void setSelected(boolean b) {
        this.check = b;
    }

    private boolean check;
    private Integer routeId;
    private String project;
    private Integer time;
    private Integer distance;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLng> wayPoints;
    private List<LatLng> allLatLng;

    public List<LatLng> getAllLatLng() {
        return allLatLng;
    }

    public Integer getDistance() {
        return distance;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public String getProject() {
        return project;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public Integer getTime() {
        return time;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public void setAllLatLng(List<LatLng> allLatLng) {
        this.allLatLng = allLatLng;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setWayPoints(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        // A null Integer is written as a single 0 byte with no int after it, while a value such as
        // 1200 becomes byte 1 followed by int 1200. This keeps null apart from 0, which a bare
        // writeInt could not do.
        if (this.routeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.routeId);
        }
        dest.writeString(this.project);
        if (this.time == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.time);
        }
        if (this.distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.distance);
        }
        // LatLng is itself Parcelable, so each point is written with its class name and read back
        // through LatLng's class loader. A null point is written as null and read back as null.
        dest.writeParcelable(this.startPoint, flags);
        dest.writeParcelable(this.endPoint, flags);
        // Typed lists leave out the class name for each item and rely on LatLng.CREATOR when read.
        // A null list comes back as null, not as an empty list.
        dest.writeTypedList(this.wayPoints);
        dest.writeTypedList(this.allLatLng);
    }

    public MapMultilineModel() {
    }

    protected MapMultilineModel(Parcel in) {
        this.check = in.readByte() != 0;
        // Each presence byte is read before its int, so a 0 byte leaves the field null and
        // consumes nothing more. Reading the int regardless would shift every later field.
        if (in.readByte() == 0) {
            this.routeId = null;
        } else {
            this.routeId = in.readInt();
        }
        this.project = in.readString();
        if (in.readByte() == 0) {
            this.time = null;
        } else {
            this.time = in.readInt();
        }
        if (in.readByte() == 0) {
            this.distance = null;
        } else {
            this.distance = in.readInt();
        }
        this.startPoint = in.readParcelable(LatLng.class.getClassLoader());
        this.endPoint = in.readParcelable(LatLng.class.getClassLoader());
        this.wayPoints = in.createTypedArrayList(LatLng.CREATOR);
        this.allLatLng = in.createTypedArrayList(LatLng.CREATOR);
    }

    public static final Parcelable.Creator<MapMultilineModel> CREATOR = new Parcelable.Creator<MapMultilineModel>() {
        @Override
        public MapMultilineModel createFromParcel(Parcel source) {
            return new MapMultilineModel(source);
        }

        @Override
        public MapMultilineModel[] newArray(int size) {
            return new MapMultilineModel[size];
        }
    };
}
