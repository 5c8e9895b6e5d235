package com.zk.scrolldelete.viewholder;

/**
 * What ScrollDeleteItemLayout asks of the row holder kept in its tag while the row is dragged.
 */
public interface ScrollDeleteBaseViewHolder {

    //工具栏是否已打开
    boolean isOpenTool();

    //向左拖动打开，moveX为负的位移
    void startOpenScroll(int moveX, boolean ani);

    //向右拖动关闭，moveX为正的位移
    void startCloseScroll(int moveX, boolean ani);
}
