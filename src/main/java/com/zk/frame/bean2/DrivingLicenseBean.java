/*
 * Carries a vehicle licence's fields, set once by the constructor in field order and then only
 * read. Serializable lets the bean go into an Intent extra or a Bundle.
 */
package com.zk.frame.bean2;

import java.io.Serializable;

/**
 * Vehicle licence (行驶证) details. pic1 and pic2 are the front and back picture file ids. The
 * weights and capacity are kept as the text typed.
 */
public class DrivingLicenseBean implements Serializable {
    /**
     * Plain int ids; a 0 passed in is stored as 0.
     */
    private int pic1;//正面图片
    private int pic2;//反面图片
    /**
     * The plate as typed; nothing here normalises its case or spacing.
     */
    private String plateNo;//号牌号码
    private String vehicleType;//车辆类型
    private String owner;//所有人
    private String address;//住址
    private String useCharacter;//使用性质
    private String model;//品牌型号
    /**
     * Stored as passed; nothing here checks its length or characters.
     */
    private String vin;//车辆识别代号
    private String engineNo;//发动机号码
    /**
     * Dates stay as text; nothing here parses or orders them.
     */
    private String registerDate;//注册日期
    private String issueDate;//发证日期
    /**
     * Held as typed: "2" stays the string "2", and text that is not a number is kept too.
     */
    private String capacity;//核定载人数
    /**
     * Weights are strings as well, so a value such as "4495kg" keeps its unit, and nothing here
     * converts or compares them.
     */
    private String totalWeight;//总质量
    private String curbWeight;//整备质量
    private String loadWeight;//核定载质量
    /**
     * One string for the whole outline size; nothing here splits it into parts.
     */
    private String shapeSize;//外廓尺寸
    private String tollWeight;//准牵引总质量
    /**
     * Free text, null when the caller passes null.
     */
    private String remarks;//备注
    private String maintainRec;//检验记录
    private String issueDepart;//发证机关
    private String archiveNo;//档案编号

    public DrivingLicenseBean(int pic1, int pic2, String plateNo, String vehicleType, String owner, String address, String useCharacter, String model, String vin, String engineNo, String registerDate, String issueDate, String capacity, String totalWeight, String curbWeight, String loadWeight, String shapeSize, String tollWeight, String remarks, String maintainRec, String issueDepart, String archiveNo) {
        // Unlike DriverLicenseBean, the two picture arguments come first, in front-then-back
        // order, so pic1 takes the first argument.
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.plateNo = plateNo;
        this.vehicleType = vehicleType;
        this.owner = owner;
        this.address = address;
        this.useCharacter = useCharacter;
        this.model = model;
        this.vin = vin;
        this.engineNo = engineNo;
        this.registerDate = registerDate;
        this.issueDate = issueDate;
        this.capacity = capacity;
        this.totalWeight = totalWeight;
        this.curbWeight = curbWeight;
        this.loadWeight = loadWeight;
        this.shapeSize = shapeSize;
        this.tollWeight = tollWeight;
        this.remarks = remarks;
        this.maintainRec = maintainRec;
        this.issueDepart = issueDepart;
        this.archiveNo = archiveNo;
    }

    /**
     * There are no setters, so a change means building a new bean with all twenty-two arguments.
     */
    public int getPic1() {
        return pic1;
    }

    public int getPic2() {
        return pic2;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getOwner() {
        return owner;
    }

    public String getAddress() {
        return address;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public String getModel() {
        return model;
    }

    public String getVin() {
        return vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getCurbWeight() {
        return curbWeight;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getShapeSize() {
        return shapeSize;
    }

    public String getTollWeight() {
        return tollWeight;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getMaintainRec() {
        return maintainRec;
    }

    public String getIssueDepart() {
        return issueDepart;
    }

    public String getArchiveNo() {
        return archiveNo;
    }
}
