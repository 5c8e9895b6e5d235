/*
 * Gathers every text printed on one ticket. All values are Strings the caller has already
 * formatted, and only orderNo can change after construction, because the bill number may arrive
 * later.
 */
package com.zk.frame.bean2;

/**
 * The texts of one printed ticket. orderNo is the bill number, set once the server has made the
 * bill; price is the unit price as typed; carType is the capacity with its unit.
 */
public class PrintBean {
    private String orderNo;
    /**
     * A String so it prints as typed: "12.50" keeps its trailing zero, which a float would lose.
     */
    private String price;
    private String startLocAddress;
    private String endLocAddress;
    private String ticket;
    private String ticketPhone;
    private String goodsYarName;
    private String goodsOwnerName;
    private String plateNo;
    /**
     * Capacity and unit already joined into one text; no separate number is kept.
     */
    private String carType;
    private String driverName;
    private String driverPhone;
    private String carOwnerName;
    private String carOwnerPhone;
    private String remark;

    /**
     * There are fifteen String parameters: swapping two, say driverPhone and carOwnerPhone, still
     * compiles but prints the wrong data, so keep call sites in this exact order.
     */
    public PrintBean(String orderNo, String price, String startLocAddress, String endLocAddress, String ticket, String ticketPhone, String goodsYarName, String goodsOwnerName, String plateNo, String carType, String driverName, String driverPhone, String carOwnerName, String carOwnerPhone, String remark) {
        this.orderNo = orderNo;
        this.price = price;
        this.startLocAddress = startLocAddress;
        this.endLocAddress = endLocAddress;
        this.ticket = ticket;
        this.ticketPhone = ticketPhone;
        this.goodsYarName = goodsYarName;
        this.goodsOwnerName = goodsOwnerName;
        this.plateNo = plateNo;
        this.carType = carType;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.carOwnerName = carOwnerName;
        this.carOwnerPhone = carOwnerPhone;
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The only setter; call it once the server returns the bill number, before printing, or the
     * ticket shows whatever orderNo the constructor got.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrice() {
        return price;
    }

    public String getStartLocAddress() {
        return startLocAddress;
    }

    public String getEndLocAddress() {
        return endLocAddress;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTicketPhone() {
        return ticketPhone;
    }

    public String getGoodsYarName() {
        return goodsYarName;
    }

    public String getGoodsOwnerName() {
        return goodsOwnerName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public String getCarOwnerPhone() {
        return carOwnerPhone;
    }

    public String getRemark() {
        return remark;
    }
}
