/*
 * Read-only view of the stored ID card record, filled reflectively; pictures are referred to by
 * int file ids, and every card field stays text.
 */
package com.zk.frame.bean2;

/**
 * The saved real-name (ID card) record: three picture file ids and the card's fields as text.
 */
public class RealNameAuthinfoBean {
    /**
     * Each picture is an int file id; a missing key leaves 0, the int default.
     */
    private int frontPicture;
    private int backPicture;
    private int handPicture;
    private String name;
    private String sex;
    /**
     * The card number is a String, so leading zeros and letters survive.
     */
    private String no;
    private String address;
    private String ethnic;
    private String organization;
    /**
     * validFrom, validTo and birthday are the texts as sent; nothing here parses them as dates.
     */
    private String validFrom;
    private String validTo;
    private String birthday;

    public int getFrontPicture() {
        return frontPicture;
    }

    public int getBackPicture() {
        return backPicture;
    }

    public int getHandPicture() {
        return handPicture;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNo() {
        return no;
    }

    public String getAddress() {
        return address;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getOrganization() {
        return organization;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getBirthday() {
        return birthday;
    }
}
