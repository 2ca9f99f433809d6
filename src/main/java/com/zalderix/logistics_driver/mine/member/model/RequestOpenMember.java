/*
 * Serializable request holding the chosen meal id, payment method, entered amount and type, all as
 * strings. Values are set only through the constructor, and the class exposes no way to read them
 * back.
 */
package com.zalderix.logistics_driver.mine.member.model;

import java.io.Serializable;

public class RequestOpenMember implements Serializable {
    private String setMealId;
    private String paymentMethod;
    private String inputMoney;
    private String type ;

    public RequestOpenMember(String setMealId, String paymentMethod, String inputMoney, String type) {
        this.setMealId = setMealId;
        this.paymentMethod = paymentMethod;
        this.inputMoney = inputMoney;
        this.type = type;

    }
}
