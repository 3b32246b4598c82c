/*
 * Enumerates three sort orders for group online statistics, each carrying the fixed integer that
 * getValue puts on the wire.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.ProtoEnum;

public enum PBGroupOnlineStatisticOrderType implements ProtoEnum {
  ONLINE_DAYS(1),
  ONLINE_TIMES(2),
  GROUP_OWNER_CHAT_COUNT(3);

  private final int value;

  PBGroupOnlineStatisticOrderType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
