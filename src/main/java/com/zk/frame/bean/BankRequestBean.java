/*
 * Carries a payment-method request: a pay type code, a password, the holder's name, the bank name,
 * the card number and the bank address. All six are set through one constructor and can be edited
 * afterwards through setters.
 */
package com.zk.frame.bean;

public class BankRequestBean  {
    private int pay_type;
    private String password;
    private String name;
    private String bank;
    private String bankcard;
    private String bankaddr;

    /**
     * The argument order is pay_type, password, name, bank, bankcard, bankaddr. The five String
     * parameters can be swapped without a compile error, so call sites must follow this order.
     */
    public BankRequestBean(int pay_type, String password, String name, String bank, String bankcard, String bankaddr) {
        this.pay_type = pay_type;
        this.password = password;
        this.name = name;
        this.bank = bank;
        this.bankcard = bankcard;
        this.bankaddr = bankaddr;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankaddr() {
        return bankaddr;
    }

    public void setBankaddr(String bankaddr) {
        this.bankaddr = bankaddr;
    }

    /**
     * String fields are wrapped in single quotes and pay_type is not, so pay_type 1 with a null
     * name prints pay_type=1, name='null'.
     */
    @Override
    public String toString() {
        return "BankRequestBean{" +
                "pay_type=" + pay_type +
                ", password='" + password + '\'' +
                ", name='" + name + '\'' +
                ", bank='" + bank + '\'' +
                ", bankcard='" + bankcard + '\'' +
                ", bankaddr='" + bankaddr + '\'' +
                '}';
    }
}
