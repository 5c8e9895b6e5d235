package com.dormelix.app;

/**
 * Ties each user role code to a Chinese label and a numeric role id. Unlike the other enums it has
 * no icon, and it offers lookups by code and by label but none by id.
 */
public enum RoleEnum {
    /**
     * Ids do not follow declaration order. Individual roles use 1 to 8 with a gap at 6, and the
     * companies plus the goods yard use 21 to 24, the values FindGoodsSearchActivity switches on.
     */
    driver("driver", "驾驶员", 3),
    carOwner("carOwner", "车主", 2),
    goodsOwner("goodsOwner", "货主", 1),
    ticket("ticket", "发票员", 4),
    oilCompany("oilCompany", "加油公司", 22),
    oilBoy("oilBoy", "加油员", 5),
    tireCompany("tireCompany", "补胎公司", 21),
    tireBoy("tireBoy", "胎娃儿", 7),
    fixCompany("fixCompany", "修理厂", 23),
    fixBoy("fixBoy", "修理工", 8),
    goodsYard("goodsYard", "货场", 24);

    public String code;
    public String name;
    public int roleId;

    RoleEnum(String code, String name, int roleId) {
        this.code = code;
        this.name = name;
        this.roleId = roleId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * A null code never matches and gives null; getNameByCode checks for null first and returns an
     * empty string.
     */
    public static RoleEnum getByCode(String code){
        for (RoleEnum re : RoleEnum.values()) {
            if (re.getCode().equals(code)) {
                return re;
            }
        }
        return null;
    }

    public static String getNameByCode(String code){
        if (code == null) return "";
        RoleEnum re = getByCode(code);
        if (re == null) return "";
        return re.getName();
    }


    public static RoleEnum getByName(String name){
        for (RoleEnum re : RoleEnum.values()) {
            if (re.getName().equals(name)) {
                return re;
            }
        }
        return null;
    }

    public static String getCodeByName(String name){
        if (name == null) return "";
        RoleEnum re = getByName(name);
        if (re == null) return "";
        return re.getCode();
    }
}
