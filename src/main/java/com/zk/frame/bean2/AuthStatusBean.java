/*
 * Holds eleven int status values, one per field such as identity, driverLicense or oilCompany,
 * each read and written only through its own getter and setter. No range or meaning is enforced,
 * so any int is stored as given.
 */
package com.zk.frame.bean2;

public class AuthStatusBean {
    /**
     * With only the implicit no-argument constructor, a new instance reports 0 for every one of
     * the eleven values until a setter fills it.
     */
    private int identity;
    private int driverLicense;
    private int billOp;
    private int garager;
    private int siteOwner;
    private int garageCompany;
    private int oilCompany;
    private int truckBoss;
    private int oiler;
    private int tyrer;
    private int tyreCompany;

    public int getTyrer() {
        return tyrer;
    }

    public void setTyrer(int tyrer) {
        this.tyrer = tyrer;
    }

    public int getTruckBoss() {
        return truckBoss;
    }

    public void setTruckBoss(int truckBoss) {
        this.truckBoss = truckBoss;
    }

    public int getTyreCompany() {
        return tyreCompany;
    }

    public void setTyreCompany(int tyreCompany) {
        this.tyreCompany = tyreCompany;
    }

    public int getOiler() {
        return oiler;
    }

    public void setOiler(int oiler) {
        this.oiler = oiler;
    }

    public int getOilCompany() {
        return oilCompany;
    }

    public void setOilCompany(int oilCompany) {
        this.oilCompany = oilCompany;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getGarageCompany() {
        return garageCompany;
    }

    public void setGarageCompany(int garageCompany) {
        this.garageCompany = garageCompany;
    }

    public int getGarager() {
        return garager;
    }

    public void setGarager(int garager) {
        this.garager = garager;
    }

    public int getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(int driverLicense) {
        this.driverLicense = driverLicense;
    }

    public int getSiteOwner() {
        return siteOwner;
    }

    public void setSiteOwner(int siteOwner) {
        this.siteOwner = siteOwner;
    }

    public int getBillOp() {
        return billOp;
    }

    public void setBillOp(int billOp) {
        this.billOp = billOp;
    }
}
