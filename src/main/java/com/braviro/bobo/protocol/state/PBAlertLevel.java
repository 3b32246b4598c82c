/*
 * Protobuf enum with wire numbers 1 to 4, from ALERT_LEVEL_CRITICAL to ALERT_LEVEL_LOW; no
 * constant uses 0.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.ProtoEnum;

public enum PBAlertLevel implements ProtoEnum {
  ALERT_LEVEL_CRITICAL(1),
  ALERT_LEVEL_HIGH(2),
  ALERT_LEVEL_MEDIUM(3),
  ALERT_LEVEL_LOW(4);

  private final int value;

  private PBAlertLevel(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
