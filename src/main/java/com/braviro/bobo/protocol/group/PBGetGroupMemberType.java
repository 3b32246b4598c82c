/*
 * Wire protobuf enum of two constants, where getValue returns each one's fixed wire number, 0 or
 * 1.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGetGroupMemberType implements ProtoEnum {
  STATUS_NORMAL(0),
  STATUS_TO_BE_APPROVED(1);

  private final int value;

  private PBGetGroupMemberType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
