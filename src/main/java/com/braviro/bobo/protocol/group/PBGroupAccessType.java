package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

/**
 * 群组加入访问权限
 */
public enum PBGroupAccessType implements ProtoEnum {
  /**
   * These numbers are what getValue puts on the wire. No constant has value 0, and renumbering
   * breaks data already encoded.
   */
  ALLOW_ALL(1), // 允许任何人进入
  NEED_APPROVE(2), // 批准后才能进入
  ALLOW_NONE(3); // 不允许任何人进入

  private final int value;

  private PBGroupAccessType(int value) {
    this.value = value;
  }

  /**
   * Returns the value corresponding to this enum constant.
   */
  @Override
  public int getValue() {
    return value;
  }
}
