/*
 * Maps each kind of gift transaction to its fixed wire number, which getValue returns; the numbers
 * run from 1 to 5 and then jump to 10 for a gift return.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

public enum PBGiftTransactionType implements ProtoEnum {
    RECEIVED(1),  //收礼
    REDEMPTE(2),  //兑换
    PW_VIEWED_INCOME(3),//查看收益
    PW_VIEWED_RETURN(4),//查看退回
    POST_VIEWED_INCOME(5),//作品查看收益
    GIFT_RETURN(10);//礼物退回

    private final int value;

    private PBGiftTransactionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
