/*
 * Holds seven int permission values for role-specific actions. The existing notes give 0 for no
 * permission and 1 for permission on the two truck values, while the other values carry no stated
 * encoding and store any int as given.
 */
package com.zk.frame.bean2;

public class RoleFuncBean {

    //自己挂靠的车才有权限
    private int addTruck;//添加车辆：0无权限；1有权限
    private int bindTruck;//解绑车辆：0无权限；1有权限

    //地磅管理员才有的权限
    private int postSite;

    //轮胎工作人员才有的权限
    private int postTirePlz;

    //维修工才有的权限
    private int postRepairPlz;

    //加油工才有的权限
    private int postGasPlz;

    public int getAddTruck() {
        return addTruck;
    }

    public void setAddTruck(int addTruck) {
        this.addTruck = addTruck;
    }

    public int getPostSite() {
        return postSite;
    }

    public void setPostSite(int postSite) {
        this.postSite = postSite;
    }

    public int getPostTirePlz() {
        return postTirePlz;
    }

    public void setPostTirePlz(int postTirePlz) {
        this.postTirePlz = postTirePlz;
    }

    public int getPostRepairPlz() {
        return postRepairPlz;
    }

    public void setPostRepairPlz(int postRepairPlz) {
        this.postRepairPlz = postRepairPlz;
    }

    public int getPostGasPlz() {
        return postGasPlz;
    }

    public void setPostGasPlz(int postGasPlz) {
        this.postGasPlz = postGasPlz;
    }

    public int getPostHire() {
        return postHire;
    }

    public void setPostHire(int postHire) {
        this.postHire = postHire;
    }

    public int getBindTruck() {
        return bindTruck;
    }

    public void setBindTruck(int bindTruck) {
        this.bindTruck = bindTruck;
    }

    /**
     * postHire is declared last, after the accessors, but is an ordinary field like the others and
     * defaults to 0. Unlike them, it has no note saying which role holds it.
     */
    private int postHire;
}
