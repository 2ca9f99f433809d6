/*
 * Wraps one RequestUserVehicle so it can be posted as a single event object. The constructor and
 * setter store the given reference directly, and the getter returns it.
 */
package com.zalderix.logistics_driver.eventbus;

import com.zalderix.logistics_driver.entity.RequestUserVehicle;

public class StickEventUserVehicle {

    private RequestUserVehicle requestUserVehicle;

    public StickEventUserVehicle(RequestUserVehicle requestUserVehicle){
        this.requestUserVehicle = requestUserVehicle;
    }

    public RequestUserVehicle getRequestUserVehicle() {
        return requestUserVehicle;
    }

    public void setRequestUserVehicle(RequestUserVehicle requestUserVehicle) {
        this.requestUserVehicle = requestUserVehicle;
    }
}
