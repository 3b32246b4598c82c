package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * Wire values 0 to 2. ALL_HISTORY at 0 is the proto default. Renumbering breaks peers that decode
 * the old numbers.
 */
public enum PBGetChargeCoinHistoryOrderType
    implements ProtoEnum {

  /**
   * 全部记录
   */
  ALL_HISTORY(0),

  /**
   * 收入记录
   */
  INCOME_HISTORY(1),

  /**
   * 消费记录
   */
  CONSUMPTION_HISTORY(2);

  private final int value;

  private PBGetChargeCoinHistoryOrderType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for this enum type.
   */
  public int getValue() {
    return value;
  }
}
