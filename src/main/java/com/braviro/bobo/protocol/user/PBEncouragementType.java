/*
 * Names the encouragement kinds and the integer code Wire writes for each; no constant has code 0.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

/**
 * 鼓励金类型
 */
public enum PBEncouragementType implements ProtoEnum
{
    /**
     * 首次加群
     */
    FIRST_JOIN_GROUP(1),
    
    /**
     * 分享奖励
     */
    SHARE_REWARD(2),;
    
    private final int value;
    
    private PBEncouragementType(final int value)
    {
        this.value = value;
    }
    
    @Override
    public int getValue()
    {
        return value;
    }
}
