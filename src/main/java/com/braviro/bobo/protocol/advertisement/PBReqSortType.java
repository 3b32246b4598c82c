/*
 * Wire protobuf enum of sort orders for ad statistics; getValue returns the fixed wire number
 * given to each constant.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

public enum PBReqSortType implements ProtoEnum {
  SORT_DEFAULT(0),
  AD_STAT_SORT_IP(1),
  AD_STAT_SORT_PV(2);

  private final int value;

  private PBReqSortType(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
