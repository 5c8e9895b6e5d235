/*
 * Describes one goods yard as read from the server, with its owner company and owner user nested
 * inside. Nothing in the code assigns the fields, so they are filled reflectively by JSON parsing
 * and are only read through the getters.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

import java.io.Serializable;

/**
 * A goods yard (site). truckNum trucks of maxTrucks have joined; price is the price per truck.
 * origin and terminalLocationNames are the start and end names, operatorUserNames the ticket
 * staff. siteOwnerCompanyValue and siteOwnerValue describe the company and the user that own it.
 */
public class GoodsYardBean extends BaseEntity implements Serializable {
    /**
     * Server id of the yard; 0 if the JSON had none, since that is the int default.
     */
    private int siteId;
    private String name;
    private String origin;
    /**
     * All end place names together in one String, not a list of places.
     */
    private String terminalLocationNames;
    private String owner;
    /**
     * The ticket staff's names joined in one String; their ids travel separately, as
     * operatorUserIds, when a yard is published.
     */
    private String operatorUserNames;
    /**
     * Joined trucks; with maxTrucks it gives the free places, e.g. 3 joined of 10 leaves 7.
     */
    private int truckNum;
    private int maxTrucks;
    /**
     * A whole number per truck: the int cannot hold fractional prices, unlike the float price of a
     * project.
     */
    private int price;
    /**
     * Kept as the server's text; nothing here parses or checks it.
     */
    private String sendDate;
    private String remark;
    private String createTime;
    private LocationValueBean locationValue;
    /**
     * The nested classes below are Serializable too, because Java serialization of this bean fails
     * on any field value whose class is not.
     */
    private SiteOwnerCompanyValueBean siteOwnerCompanyValue;
    private SiteOwnerValueBean siteOwnerValue;

    public int getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTerminalLocationNames() {
        return terminalLocationNames;
    }

    public String getOwner() {
        return owner;
    }

    public String getOperatorUserNames() {
        return operatorUserNames;
    }

    public int getTruckNum() {
        return truckNum;
    }

    public int getMaxTrucks() {
        return maxTrucks;
    }

    public int getPrice() {
        return price;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public LocationValueBean getLocationValue() {
        return locationValue;
    }

    public SiteOwnerCompanyValueBean getSiteOwnerCompanyValue() {
        return siteOwnerCompanyValue;
    }

    public SiteOwnerValueBean getSiteOwnerValue() {
        return siteOwnerValue;
    }

    /**
     * The company that owns the goods yard.
     */
    public static class SiteOwnerCompanyValueBean implements Serializable {
        /**
         * Only the company name is kept from the nested JSON object.
         */
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The user who owns the goods yard.
     */
    public static class SiteOwnerValueBean implements Serializable {
        /**
         * Only the owner's phone is kept; JSON parsing ignores the nested object's other keys.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
