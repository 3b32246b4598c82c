/*
 * Protobuf enum of match states with scattered wire numbers: 0, negative values for states such as
 * FINISH or CANCEL, and positive values for in-play phases. Always encode and compare with
 * getValue, never ordinal(); FINISH, for instance, has ordinal 1 but value -1.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

public enum PBMatchStatus implements ProtoEnum
{
    NOT_START(0),
    FINISH(-1),
    CANCEL(-10),
    TBD(-11),
    CUT(-12),
    SUSPEND(-13),
    POSTPONE(-14),
    FIRST_HALF(1),
    HALF_TIME(2),
    SECOND_HALF(3),
    OVERTIME(4),
    PENALTY(5),
    FIRST_SECTION(11),
    SECOND_SECTION(12),
    THIRD_SECTION(13),
    FOURTH_SECTION(14),
    FIRST_OVERTIME(16),
    SECOND_OVERTIME(17),
    THIRD_OVERTIME(18),
    FOURTH_OVERTIME(19),
    FIFTH_OVERTIME(20);

    private final int value;

    private PBMatchStatus(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
