/*
 * Pairs a type string with a TickBean of six balance figures held as strings. tick stays null
 * until setTick is called, so a chained call such as getTick().getUsable() throws until then.
 */
package com.zk.frame.bean;

public class UserMoneyBean {

    private String type;
    private TickBean tick;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TickBean getTick() {
        return tick;
    }

    public void setTick(TickBean tick) {
        this.tick = tick;
    }

    /**
     * Static nested, so it can be created without an outer UserMoneyBean. It keeps carrying,
     * freezing, occupied, pl, rate and usable as unparsed strings, and no sum or other relation
     * among them is enforced.
     */
    public static class TickBean {

        private String carrying;
        private String freezing;
        private String occupied;
        private String pl;
        private String rate;
        private String usable;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getPl() {
            return pl;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        public String getCarrying() {
            return carrying;
        }

        public void setCarrying(String carrying) {
            this.carrying = carrying;
        }

        public String getFreezing() {
            return freezing;
        }

        public void setFreezing(String freezing) {
            this.freezing = freezing;
        }

        public String getOccupied() {
            return occupied;
        }

        public void setOccupied(String occupied) {
            this.occupied = occupied;
        }

        public String getUsable() {
            return usable;
        }

        public void setUsable(String usable) {
            this.usable = usable;
        }
    }
}
