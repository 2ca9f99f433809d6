package com.zalderix.logistics_driver.entity;

/**
 * One recognized text line of an OCR reply's word list.
 */
public class ResScanWord extends ResBase {

    private String word;

    public String getWord() {
        return word;
    }
}
