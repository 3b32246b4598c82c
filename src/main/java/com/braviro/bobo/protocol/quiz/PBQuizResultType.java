/*
 * Enumerates bet result kinds, each bound to a fixed integer that getValue returns as its protobuf
 * wire value, so the numbers, not the declaration order, identify a constant.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

/**
 * 投注结果
 */
public enum PBQuizResultType implements ProtoEnum {

    /** 主胜 */
    QUIZ_HOME_WIN(3),

    /** 平 */
    QUIZ_DRAW(1),

    /** 主负 */
    QUIZ_AWAY_WIN(0),

    /** 欧赔 */
    WIN_QUIZ_OU_PEI(5), // 0x5

    /** 大/小 */
    WIN_QUIZ_DA_XIAO(6), // 0x6

    /** 让球 */
    WIN_QUIZ_RANG_QIU(7); // 0x7

    private final int value;

    PBQuizResultType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
