/*
 * Serializable pair of a privilege's display name and an int resource id.
 */
package com.zalderix.logistics_driver.mine.member.model;

import java.io.Serializable;

public class MemberPrivilegesModel implements Serializable {

    private String privilegesName;
    private int resId; //resource id

    /**
     * Leaves the name null and resId 0, which is not a valid Android resource id.
     */
    public MemberPrivilegesModel() {
    }

    public String getPrivilegesName() {
        return privilegesName;
    }

    public int getResId() {
        return resId;
    }

    public void setPrivilegesName(String privilegesName) {
        this.privilegesName = privilegesName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public MemberPrivilegesModel(String privilegesName, int resId) {
        this.privilegesName = privilegesName;
        this.resId = resId;
    }
}
