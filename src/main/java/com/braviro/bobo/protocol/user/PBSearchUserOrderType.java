/*
 * Maps each user-search sort choice to the fixed integer that getValue() returns for it, numbered
 * 0 through 6 in declaration order.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBSearchUserOrderType implements ProtoEnum {
    ORDER_BY_REG_DATE(0), ORDER_BY_LAST_LOGIN_DATE(1), ORDER_BY_PRIDE(2), ORDER_BY_UP_RECEIVED(3), ORDER_BY_WIN_COINS(4), ORDER_BY_LOCK_DATE(5), ORDER_BY_DESC(6);
    
    private final int value;
    
    private PBSearchUserOrderType(int value) {
        this.value = value;
    }
    
    @Override public int getValue() { return value; }
}
