/*
 * Kinds of user income operation; getValue returns each one's wire number, and the numbers 0, 1
 * and 99 are not contiguous.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 用户收益操作类型
 */
public enum PBUserIncomeType implements ProtoEnum {

	/**
	 * 礼物兑换
	 */
	TYPE_GIFT_REDEMPTION(0),

	/**
	 * 奖励
	 */
	REWARD(1),

	/**
	 * 所有类型
	 */
	USER_INCOME_ALL_TYPE(99);

	private final int value;

	private PBUserIncomeType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
