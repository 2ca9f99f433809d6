// Stand-in for the Baidu OCR SDK (not served by any registry): the bank card recognition result. OCR never
// produces one here (the licence is refused), so the fields stay unset.
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    /** Kind of card read from the image. */
    public enum CardType {
        UNKNOWN, DEBIT, CREDIT
    }

    private String cardNumber;
    private CardType cardType = CardType.UNKNOWN;
    private String bankName;

    /** Card number. */
    public String b() {
        return cardNumber;
    }

    /** Card type. */
    public CardType c() {
        return cardType;
    }

    /** Issuing bank. */
    public String d() {
        return bankName;
    }
}
