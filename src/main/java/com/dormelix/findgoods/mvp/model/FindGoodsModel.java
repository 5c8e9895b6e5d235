/*
 * Empty model for the find-goods screen; it holds no data or behaviour.
 */
package com.dormelix.findgoods.mvp.model;

import com.dormelix.findgoods.mvp.contract.FindGoodsContract;

public class FindGoodsModel implements FindGoodsContract.Model {
    public FindGoodsModel() {
    }
}
