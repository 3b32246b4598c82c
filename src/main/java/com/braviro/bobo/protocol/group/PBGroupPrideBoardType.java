/*
 * Lists the group pride board kinds with wire numbers 1 to 3: a whole-server board, a weekly board
 * and a season board.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

public enum PBGroupPrideBoardType implements ProtoEnum {
    OVERALL_BOARD(1),// 全服榜
    WEEKLY_BOARD(2),// 周榜
    SEASON_BOARD(3);// 赛季榜

    private final int value;

    private PBGroupPrideBoardType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
