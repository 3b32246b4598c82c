/*
 * Enumerates the two receive outcomes, success as 0 and failure as 1, exposed through getValue for
 * protobuf encoding.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.ProtoEnum;

public enum PBRedPackReceiveResult implements ProtoEnum {
  RED_PACK_SUCCESS(0), // 领取成功
  RED_PACK_FAIL(1); // 领取失败

  private final int value;

  private PBRedPackReceiveResult(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
