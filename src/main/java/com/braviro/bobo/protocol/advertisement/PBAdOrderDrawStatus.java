/*
 * Protobuf enum for an ad order's draw status: 0 for a normal order and 1 for a paid-out order.
 * PBAdOrder's drawStatus field is a plain Integer, not this enum type.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

/**
 * 出款状态
 */
public enum PBAdOrderDrawStatus implements ProtoEnum {

  /**
   * 正常订单
   */
  AD_ORDER_NORMAL(0),

  /**
   * 已出款订单
   */
  AD_ORDER_DRAWED(1);

  private final int value;

  private PBAdOrderDrawStatus(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
