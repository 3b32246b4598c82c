/*
 * Protobuf enum for how an ad opens: AD_APP is 0 and AD_BROWSER is 1. getValue returns the number
 * that is written on the wire.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

/**
 * 广告打开方式
 */
public enum PBAdOpenMode implements ProtoEnum {

  /**
   * APP
   */
  AD_APP(0),

  /**
   * 网页
   */
  AD_BROWSER(1);

  private final int value;

  private PBAdOpenMode(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
