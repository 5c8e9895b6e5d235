/*
 * Gson fills every field, and there are no setters, so the data is read-only after parsing.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

import java.util.List;

/**
 * The answer of a bill query: the income and payment totals and the bills (a day's bills, or one
 * total per day for a month).
 */
public class BillBean {
    /**
     * Totals as the server sends them; nothing here sums billValues.
     */
    private float in;
    private float out;
    /**
     * Null, not empty, when the answer has no billValues key.
     */
    private List<BillValuesBean> billValues;

    public float getIn() {
        return in;
    }

    public float getOut() {
        return out;
    }

    public List<BillValuesBean> getBillValues() {
        return billValues;
    }

    /**
     * One bill. billType is "-" for a payment and "+" for an income; userRole is a BillEnum code;
     * time is "yyyy-MM-dd HH:mm:ss" and day its day of the month.
     */
    public static class BillValuesBean extends BaseEntity {
        /**
         * Taken from the answer as sent; nothing here derives it from time.
         */
        private int day;
        /**
         * A float, so an amount such as 0.1 is held only approximately.
         */
        private float fee;
        private String billType;
        private String userRole;
        private String payerName;
        private String receiverName;
        /**
         * Kept as text; nothing here parses it.
         */
        private String time;

        public int getDay() {
            return day;
        }

        public float getFee() {
            return fee;
        }

        public String getBillType() {
            return billType;
        }

        public String getUserRole() {
            return userRole;
        }

        public String getPayerName() {
            return payerName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getTime() {
            return time;
        }
    }
}
