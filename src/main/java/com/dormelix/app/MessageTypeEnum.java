/*
 * Maps each message type code to a Chinese label and a mipmap icon, using linear lookups over
 * values(). getByCode and getByName return null when nothing matches. The String helpers return an
 * empty string for null or unknown input. getIconIdByCode falls back to the driver icon, not to
 * the default head picture that BillEnum uses.
 */
package com.dormelix.app;

import com.zuoyuan.R;

public enum MessageTypeEnum {
    identity("identity", "身份证认证", R.mipmap.pic_head_default),
    driver_license("driver_license", "驾驶员身份认证", R.mipmap.ic_driver),
    /**
     * This entry's label is empty, so getNameByCode("entitle_license") returns the same empty
     * string as an unknown code, and getCodeByName("") returns "entitle_license".
     */
    entitle_license("entitle_license", "", R.mipmap.ic_driver),
    tyre_user_company("tyre_user_company", "补胎公司", R.mipmap.ic_tire_repair_factory),
    oiler_user_company("oiler_user_company", "加油公司", R.mipmap.ic_oil_depot),
    garage_user_company("garage_user_company", "维修公司", R.mipmap.ic_fix_factory),
    site_user_company("site_user_company", "货场公司", R.mipmap.ic_goods_owner),

    site_owner("site_owner", "货场发布", R.mipmap.ic_goods_owner),
    site_truck("site_truck", "申请车辆绑定货场", R.mipmap.ic_driver),
    site_truck_audit("site_truck_audit", "审核车辆绑定货场", R.mipmap.ic_driver),

    truck_driver_recruit("truck_driver_recruit", "申请发布车辆驾驶员招聘", R.mipmap.ic_driver),

    truck_boss("truck_boss", "车辆发布", R.mipmap.ic_driver),
    truck_driver("truck_driver", "申请驾驶员绑定车辆", R.mipmap.ic_driver),
    truck_driver_audit("truck_driver_audit", "审核驾驶员绑定车辆", R.mipmap.ic_driver);

    public String code;
    public String name;
    public int iconId;

    MessageTypeEnum(String code, String name, int iconId) {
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

    public static MessageTypeEnum getByCode(String code) {
        for (MessageTypeEnum re : MessageTypeEnum.values()) {
            if (re.getCode().equals(code)) {
                return re;
            }
        }
        return null;
    }

    public static String getNameByCode(String code) {
        if (code == null) return "";
        MessageTypeEnum re = getByCode(code);
        if (re == null) return "";
        return re.getName();
    }


    /**
     * Scans in declaration order and stops at the first label match; a null name matches nothing
     * and returns null.
     */
    public static MessageTypeEnum getByName(String name) {
        for (MessageTypeEnum re : MessageTypeEnum.values()) {
            if (re.getName().equals(name)) {
                return re;
            }
        }
        return null;
    }

    public static String getCodeByName(String name) {
        if (name == null) return "";
        MessageTypeEnum re = getByName(name);
        if (re == null) return "";
        return re.getCode();
    }

    /**
     * Null and unknown codes both fall back to ic_driver, the icon already used by eight of the
     * fourteen constants.
     */
    public static int getIconIdByCode(String code){
        if (code == null) return R.mipmap.ic_driver;
        MessageTypeEnum re = getByCode(code);
        if (re == null) return R.mipmap.ic_driver;
        return re.getIconId();
    }
}
