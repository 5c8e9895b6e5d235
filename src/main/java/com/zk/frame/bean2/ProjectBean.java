/*
 * Pairs a project string with a checked flag. The no-argument constructor leaves project null and
 * isChecked false.
 */
package com.zk.frame.bean2;

public class ProjectBean {
    private String project;
    private boolean isChecked;

    public ProjectBean() {
    }

    public ProjectBean(String project, boolean isChecked) {
        this.project = project;
        this.isChecked = isChecked;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Named setChecked to match the isChecked getter, the pair bean tools expect for a boolean
     * property named checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
