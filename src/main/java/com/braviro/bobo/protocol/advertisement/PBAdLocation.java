package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

/**
 * Protobuf enum of three ad positions whose wire numbers 1 to 3 are returned by getValue; no
 * constant has the number 0.
 */
public enum PBAdLocation implements ProtoEnum {

  FIRST(1),

  SECOND(2),

  THIRD(3);

  private final int value;

  private PBAdLocation(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
