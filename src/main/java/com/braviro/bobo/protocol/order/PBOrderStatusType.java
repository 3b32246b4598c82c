/*
 * Payment-confirmation states of an order, each bound to the number Wire encodes through getValue.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 订单支付状态
 */
public enum PBOrderStatusType implements ProtoEnum {
    /**
     * 等待支付确认
     */
    WAIT_PAYMENT_CONFIRM(0),

    /**
     * 充值确认成功
     */
    CONFIRM_SUCCESS(1),

    /**
     * 充值确认失败
     */
    CONFIRM_FAILURE(2),

    /**
     * 等待重试
     */
    CONFIRM_WAIT_RETRY(3),

    /**
     * 充值确认重试多次失败
     */
    CONFIRM_RETRY_FAILURE_MANY_TIME(4),

    /**
     * 人工确认
     */
    CONFIRM_MANUAL(10);

    private final int value;

    private PBOrderStatusType(int value) {
        this.value = value;
    }

    /**
     * The numbers run 0 to 4 and then jump to 10 for manual confirmation, so no constant here
     * carries 5 through 9.
     */
    @Override
    public int getValue() {
        return value;
    }
}
