/*
 * Enumerates the red-pack check outcomes with fixed wire numbers 0 to 3, exposed through getValue
 * for protobuf encoding.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.ProtoEnum;

// 红包检查结果
public enum PBRedPackCheckResult implements ProtoEnum {
  RED_PACK_READY(0), // 正常
  RED_PACK_EMPTY(1), // 红包已经发完
  RED_PACK_RECEIVED(2), // 已经领过了
  RED_PACK_EXPIRED(3); // 红包已过期

  private final int value;

  private PBRedPackCheckResult(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }
}
