package com.zalderix.driver2.home.bean;

/**
 * One banner of the home page (v1/banner): the picture shown in the top pager.
 */
public class BannerData {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
