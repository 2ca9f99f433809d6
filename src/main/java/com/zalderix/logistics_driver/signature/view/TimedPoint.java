/*
 * A screen point with an optional event timestamp in milliseconds; it serves both as a stroke
 * sample and as a movable corner of the bounds.
 */
package com.zalderix.logistics_driver.signature.view;

public class TimedPoint {
    private float x;
    private float y;
    private long time;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public TimedPoint(float x, float y, long time) {
        this.x = x;
        this.y = y;
        this.time = time;
    }

    protected float distanceTo(TimedPoint point) {
        float dx = x - point.getX();
        float dy = y - point.getY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public float velocityFrom(TimedPoint start) {
        // Gives speed in pixels per millisecond. Equal timestamps divide by 1 instead of 0, so 10
        // px at the same time gives 10, while 10 px over 5 ms gives 2.
        return this.distanceTo(start) / (this.time == start.time ? 1 : this.time - start.time);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ") @ " + time;
    }

    public float getY() {
        return this.y;
    }

    public float getX() {
        return this.x;
    }
}
