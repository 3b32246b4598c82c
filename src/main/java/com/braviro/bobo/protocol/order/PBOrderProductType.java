/*
 * Product kinds an order can cover, each tied to the fixed number that Wire reads and writes
 * through getValue, so changing a number breaks already encoded data.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 订单商品类型
 */
public enum PBOrderProductType implements ProtoEnum {
    /**
     * 金币
     */
    PRODUCT_WIN_COIN(1),

    /**
     * 礼品
     */
    PRODUCT_GIFT(2),

    /**
     * 商城商品
     */
    PRODUCT_MALL_GOODS(3);

    private final int value;

    private PBOrderProductType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
