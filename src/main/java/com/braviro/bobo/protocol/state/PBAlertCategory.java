/*
 * Protobuf enum whose getValue gives the wire number, from 0 for ALERT_CATEGORY_COMMON to 3 for
 * ALERT_CATEGORY_CHAT.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.ProtoEnum;

public enum PBAlertCategory implements ProtoEnum {
  ALERT_CATEGORY_COMMON(0),
  ALERT_CATEGORY_PAYMENT(1),
  ALERT_CATEGORY_VIDEO(2),
  ALERT_CATEGORY_CHAT(3);

  private final int value;

  private PBAlertCategory(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
