/*
 * Wire enum whose getValue returns the number given to each constant, 1 or 2, not its ordinal 0 or
 * 1.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

public enum PBGetUserIncomeHistorySearchType implements ProtoEnum {
    INCOME_HISTORY_SEARCH_USER_NAME(1), // 1
    INCOME_HISTORY_SEARCH_IP(2);        // 2

    private final int value;
    private PBGetUserIncomeHistorySearchType(int value) { this.value = value; }
    @Override public int getValue() { return value; }
}
