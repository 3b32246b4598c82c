/*
 * Protobuf enum of three states whose getValue gives wire numbers 1, 2 and 3; none maps to 0.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.ProtoEnum;

public enum PBOperationState implements ProtoEnum {
  OPERATION_GREEN(1),
  OPERATION_YELLOW(2),
  OPERATION_RED(3);

  private final int value;

  private PBOperationState(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
