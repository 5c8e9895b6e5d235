/*
 * A marker interface with no members; it bounds the model type parameter of BasePresenter.
 */
package com.zk.frame.base.mvp;

public interface BaseModel {
}
