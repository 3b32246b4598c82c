/*
 * Defines eight bet-type constants, each bound through getValue() to a fixed wire number 1 to 8,
 * one above its ordinal 0 to 7.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBPwUserBetType implements ProtoEnum {

  RANGQIU_HOME(1),

  RANGQIU_AWAY(2),

  DAXIAO_BIG(3),

  DAXIAO_SMALL(4),

  PW_DRAW(5),

  WIN_HOME_WIN(6),

  WIN_AWAY_WIN(7),

  WIN_DRAW(8);

  private final int value;

  private PBPwUserBetType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

}
