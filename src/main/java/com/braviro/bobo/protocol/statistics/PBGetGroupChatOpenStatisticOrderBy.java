/*
 * Sort keys for group-chat statistics, each carrying a fixed wire number that differs from its
 * ordinal.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.ProtoEnum;

public enum PBGetGroupChatOpenStatisticOrderBy implements ProtoEnum {
  GROUP_CHAT_TOTAL_VIEW(1),
  GROUP_CHAT_UV_COUNT(2);

  private final int value;

  private PBGetGroupChatOpenStatisticOrderBy(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
