/*
 * Enumerates the payment channels used to top up an account, each mapped to a fixed protobuf wire
 * number returned by getValue; numbers 8 and 9 are unused, and OTHERS sits at 10.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

/**
 * 充值渠道
 */
public enum PBPaymentChannel
        implements ProtoEnum {
  /**
   * 快钱
   */
  BILL99(1),

  /**
   * 连连
   */
  LIANLIAN(2),

  /**
   * AppStore内购
   */
  APPSTORE_IAP(3),

  /**
   * 微信移动网页
   */
  WECHAT_PAY(4),

  /**
   * 支付宝
   */
  ALIPAY(5),

  /**
   * 微信pc网页
   */
  WECHAT_PC_PAY(6),

  /**
   * Google内购
   */
  GOOGLE_PAY(7),

  /**
   * 其他方式
   */
  OTHERS(10);

  private final int value;

  private PBPaymentChannel(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
