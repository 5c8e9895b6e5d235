/*
 * Carries a road transport certificate's fields, set once by the constructor in field order and
 * then only read. Serializable lets the bean go into an Intent extra or a Bundle.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

/**
 * Road transport certificate (道路运输证) details. certPic1 is the picture file id.
 */
public class DrivingTransportBean implements Serializable {
    /**
     * Only one picture id, unlike the two-sided licences; a 0 is stored like any other value.
     */
    private int certPic1;//道路运输证图片
    private String plateNo;//车辆号牌
    private String certNo;//道路运输证号
    private String licenseNo;//经营许可证号
    private String color;//颜色
    private String ownName;//业户名称
    private String address;//地址
    private String businessType;//经济类型
    private String vehicleType;//车辆类型
    /**
     * Text as typed, so a value in tons or seats keeps whatever wording it was given.
     */
    private String weight;//吨(座)位
    /**
     * One string; nothing here splits it into parts.
     */
    private String shapeSize;//尺寸

    public DrivingTransportBean(int certPic1, String plateNo, String certNo, String licenseNo, String color, String ownName, String address, String businessType, String vehicleType, String weight, String shapeSize) {
        this.certPic1 = certPic1;
        this.plateNo = plateNo;
        this.certNo = certNo;
        this.licenseNo = licenseNo;
        this.color = color;
        this.ownName = ownName;
        this.address = address;
        this.businessType = businessType;
        this.vehicleType = vehicleType;
        this.weight = weight;
        this.shapeSize = shapeSize;
    }

    /**
     * There are no setters, so a change means building a new bean with all eleven arguments.
     */
    public int getCertPic1() {
        return certPic1;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getColor() {
        return color;
    }

    public String getOwnName() {
        return ownName;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getWeight() {
        return weight;
    }

    public String getShapeSize() {
        return shapeSize;
    }
}
