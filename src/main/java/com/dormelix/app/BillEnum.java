/*
 * Maps each bill party type between a code string, a Chinese display label and a mipmap icon.
 * Lookups scan values() in declaration order with equals, one pass over the nine constants. The
 * String-returning helpers turn a null or unknown input into an empty string, and the icon helper
 * turns it into the default head picture.
 */
package com.dormelix.app;

import com.zuoyuan.R;

public enum BillEnum {
    siteOwner("siteOwner", "货场主", R.mipmap.ic_goods_owner), // 货场
    truckBoss("truckBoss", "车主", R.mipmap.ic_driver), // 车主
    driverLicense("driverLicense", "驾驶员", R.mipmap.ic_driver), // 司机
    billOp("billOp", "发票员", R.mipmap.pic_head_default), // 票
    oiler("oiler", "加油员", R.mipmap.ic_oil_depot), // 加油
    tyrer("tyrer", "补胎员", R.mipmap.ic_tire_repair_factory), // 补胎
    garager("garager", "维修员", R.mipmap.ic_fix_factory), // 修理员
    /**
     * The two transfer entries have no icon of their own; they use the same default head picture
     * that getIconIdByCode returns for unknown codes.
     */
    transfer_user("transfer_user", "用户转账", R.mipmap.pic_head_default),
    transfer_company("transfer_company", "单位转账", R.mipmap.pic_head_default);

    public String code;
    public String name;
    public int iconId;

    BillEnum(String code, String name, int iconId) {
        this.code = code;
        this.name = name;
        this.iconId = iconId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Returns null rather than throwing when nothing matches; a null code also gives null, since
     * equals(null) is false for every constant.
     */
    public static BillEnum getByCode(String code){
        for (BillEnum re : BillEnum.values()) {
            if (re.getCode().equals(code)) {
                return re;
            }
        }
        return null;
    }

    public static String getNameByCode(String code){
        if (code == null) return "";
        BillEnum re = getByCode(code);
        if (re == null) return "";
        return re.getName();
    }


    /**
     * Matches the exact label, e.g. getByName("车主") gives truckBoss, while a label with an extra
     * space gives null.
     */
    public static BillEnum getByName(String name){
        for (BillEnum re : BillEnum.values()) {
            if (re.getName().equals(name)) {
                return re;
            }
        }
        return null;
    }

    public static String getCodeByName(String name){
        if (name == null) return "";
        BillEnum re = getByName(name);
        if (re == null) return "";
        return re.getCode();
    }

    public static int getIconIdByCode(String code){
        if (code == null) return R.mipmap.pic_head_default;
        BillEnum re = getByCode(code);
        if (re == null) return R.mipmap.pic_head_default;
        return re.getIconId();
    }
}
