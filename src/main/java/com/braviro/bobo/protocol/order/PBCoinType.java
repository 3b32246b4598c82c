package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * The number in each constant is what goes on the wire, not its position. WIN_COIN at 0 is the
 * proto default. Keep existing numbers fixed.
 */
public enum PBCoinType
    implements ProtoEnum {

  /**
   * 输赢平台币
   */
  WIN_COIN(0),

  /**
   * 人民币
   */
  RMB(1),

  /**
   * 港币
   */
  HONG_KONG_DOLLAR(2);

  private final int value;

  private PBCoinType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for this enum type.
   */
  public int getValue() {
    return value;
  }
}
