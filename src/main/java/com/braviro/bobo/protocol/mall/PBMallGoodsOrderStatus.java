package com.braviro.bobo.protocol.mall;

import com.squareup.wire.ProtoEnum;

/**
 * 商品订单状态
 */
public enum PBMallGoodsOrderStatus implements ProtoEnum {
    /**
     * 待定
     */
    GOODS_ORDER_STATUS_TBD(0),
    /**
     * 待发货
     */
    GOODS_ORDER_STATUS_WAIT_DELIVERY(1),
    /**
     * 已发货
     */
    GOODS_ORDER_STATUS_DELIVERED(2),
    /**
     * 已完成
     */
    GOODS_ORDER_STATUS_DONE(3),
    /**
     * 取消
     */
    GOODS_ORDER_STATUS_CANCEL(4),
    /**
     * 已付款
     */
    GOODS_ORDER_STATUS_PAID(5);

    /**
     * These are the wire numbers stored in order status fields, and 0 is the unset default.
     * Numbers do not follow the lifecycle: PAID is 5 while DELIVERED is 2.
     */
    private final int value;

    private PBMallGoodsOrderStatus(int value) {
        this.value = value;
    }

    /**
     * @return Integer The integer value for this enum value.
     */
    @Override
    public int getValue() {
        return value;
    }

}
