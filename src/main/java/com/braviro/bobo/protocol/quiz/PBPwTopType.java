/*
 * Leaderboard kinds stored as ints in PBPwTopUser.type; the value 3 is unassigned, so the codes
 * are not contiguous.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBPwTopType implements ProtoEnum {

	WEEK(0),	// 周榜
	MONTH(1),	// 月榜
	OVERALL(2),	// 总榜
	WEEK_FOR_AWARD(4),	// 红包中奖周榜
	MONTH_FOR_AWARD(5),	// 红包中奖月榜
	AWARD_COUNT(6);	// 红包数量榜

	private final int value;

	private PBPwTopType(int value) {
		this.value = value;
	}

	@Override public int getValue() {
		return value;
	}
}
