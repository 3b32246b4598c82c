/*
 * Gives the three states of an order's crediting as protobuf enum values, where 0 marks an order
 * still waiting for payment and getValue returns each constant's wire number.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

/**
 * 订单状态
 */
public enum PBOrderStatusType
        implements ProtoEnum {
  /**
   * 待支付，未入账
   */
  WAIT_PAYMENT_CONFIRM(0),

  /**
   * 入账成功
   */
  CONFIRM_SUCCESS(1),

  /**
   * 入账失败
   */
  CONFIRM_FAILURE(2);

  private final int value;

  private PBOrderStatusType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
