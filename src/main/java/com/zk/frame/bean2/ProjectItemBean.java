/*
 * One service item in the picker; id and itemName arrive reflectively, while checked is the
 * dialog's own selection.
 */
package com.zk.frame.bean2;

/**
 * A repair or tyre service item that can be picked in the project dialog.
 */
public class ProjectItemBean {
    private int id;
    private String itemName;
    /**
     * false on each newly parsed item unless the JSON carries it.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
