package com.braviro.bobo.protocol.mall;

import com.squareup.wire.ProtoEnum;

/**
 * 商品状态
 */
public enum PBMallGoodsStatus implements ProtoEnum {
    /**
     * 显示
     */
    GOODS_STATUS_SHOWN(0),
    /**
     * 隐藏
     */
    GOODS_STATUS_HIDDEN(1);

    /**
     * 0 is the protobuf default, so a status left unset reads as SHOWN wherever the default is
     * applied.
     */
    private final int value;

    private PBMallGoodsStatus(int value) {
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
