package com.zalderix.logistics_driver.entity;

/**
 * The latest app theme: the splash image url.
 */
public class ResAppTheme extends ResBase {

    private String themeImage;

    public String getThemeImage() {
        return themeImage;
    }
}
