/*
 * Payment channels an order can be paid through, each bound to the wire number Wire encodes via
 * getValue.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 支付渠道
 */
public enum PBPaymentChannel implements ProtoEnum {
    /**
     * 快钱
     */
    BILL99(1),

    /**
     * 连连
     */
    LIANLIAN(2),

    /**
     * App Store 内购
     */
    APPSTORE_IAP(3),

    /**
     * 微信app支付
     */
    WECHAT_PAY(4),

    /**
     * 支付宝
     */
    ALIPAY(5),


    /**
     * 微信PC支付
     */
    WECHAT_PC_PAY(6),

    /**
     * 谷歌Play支付
     */
    GOOGLE_PAY(7),
    /**
     * 其他
     */
    OTHERS(10);

    private final int value;

    private PBPaymentChannel(int value) {
        this.value = value;
    }

    /**
     * Numbers 1 to 7 are consecutive and the catch-all OTHERS sits at 10, leaving 8 and 9 unused.
     */
    @Override
    public int getValue() {
        return value;
    }
}
