/*
 * Lists the product kinds an order can carry, each tied to a fixed protobuf wire number that
 * getValue returns.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

/**
 * 商品类型
 */
public enum PBOrderProductType
        implements ProtoEnum {
  /**
   * 赢币充值
   */
  PRODUCT_WIN_COIN(1),

  /**
   * 礼物充值
   */
  PRODUCT_GIFT(2),

  /**
   * 商城商品
   */
  PRODUCT_MALL_GOODS(3);

  private final int value;

  private PBOrderProductType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
