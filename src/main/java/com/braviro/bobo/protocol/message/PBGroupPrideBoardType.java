/*
 * Enumerates two board kinds, each bound to the integer that Wire encodes through getValue. These
 * integers start at 1, so they never equal ordinal().
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.ProtoEnum;

public enum PBGroupPrideBoardType implements ProtoEnum {
  /**
   * 总榜
   */
  OVERALL_BOARD(1),
  /**
   * 周榜
   */
  WEEKLY_BOARD(2);

  private final int value;

  PBGroupPrideBoardType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
