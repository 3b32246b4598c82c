/*
 * Gives the three group join policies (allow anyone, require approval, allow no one) with wire
 * numbers 1 to 3.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

public enum PBGroupAccessType implements ProtoEnum {
    ALLOW_ALL(1),//允许任何人加入
    NEED_APPROVE(2),//需要批准
    ALLOW_NONE(3);//不允许加入

    private final int value;

    private PBGroupAccessType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
