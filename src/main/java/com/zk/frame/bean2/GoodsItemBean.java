/*
 * Empty BaseEntity subclass that adds no fields or methods, so it exposes only what BaseEntity
 * provides.
 */
package com.zk.frame.bean2;

import com.zk.frame.bean.BaseEntity;

public class GoodsItemBean extends BaseEntity {
}
