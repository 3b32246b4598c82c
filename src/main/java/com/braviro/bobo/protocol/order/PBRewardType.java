/*
 * Enumerates reward kinds, each bound to the int that getValue() returns for encoding: 1, 2, 3 and
 * 10, so the values are not contiguous.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

public enum PBRewardType implements ProtoEnum {

	REWARD_PW_WEEK(1),

	REWARD_PW_MONTH(2),

	/**
	 * 中奖奖励
	 */
	REWARD_WIN_QUIZ(3),

	/**
	 * 其他
	 */
	REWARD_OTHER(10);

	private final int value;

	private PBRewardType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
