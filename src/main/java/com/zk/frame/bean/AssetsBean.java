/*
 * Groups an asset summary: one AssetsTotalBean total plus a per-coin list of AssetsItemBean
 * entries.
 */
package com.zk.frame.bean;

import java.util.List;

/**
 * 安全中心 美元折合
 */

public class AssetsBean {

    private AssetsTotalBean total;

    /**
     * Stays null, not empty, until it is set, so callers must check before iterating.
     */
    private List<AssetsItemBean> coin_list;

    public List<AssetsItemBean> getCoin_list() {
        return coin_list;
    }

    public void setCoin_list(List<AssetsItemBean> coin_list) {
        this.coin_list = coin_list;
    }

    public AssetsTotalBean getTotal() {
        return total;
    }

    public void setTotal(AssetsTotalBean total) {
        this.total = total;
    }
}
