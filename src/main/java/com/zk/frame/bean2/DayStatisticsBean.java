/*
 * Mutable holder that the caller builds through its setters; every field starts null or false
 * until set.
 */
package com.zk.frame.bean2;

/**
 * One day's bar of the month chart. money is empty on a day without bills; payOrIncome is true
 * for a payment.
 */
public class DayStatisticsBean {
    private String dateWeek;
    private String month;
    private String day;
    /**
     * Held as display text, so the caller formats the amount before setting it.
     */
    private String money;
    /**
     * Left false unless set, so a bar built without it counts as not a payment.
     */
    private boolean payOrIncome;

    public String getDateWeek() {
        return dateWeek;
    }

    public void setDateWeek(String dateWeek) {
        this.dateWeek = dateWeek;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isPayOrIncome() {
        return payOrIncome;
    }

    public void setPayOrIncome(boolean payOrIncome) {
        this.payOrIncome = payOrIncome;
    }
}
