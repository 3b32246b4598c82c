/*
 * Status codes for a daily reward record, kept as plain ints in PBPwRewardDaily.status: 0 means
 * unprocessed and 1 means processed.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBPwRewardDailyStatus implements ProtoEnum {

	NOT_PROCESS(0),	// 未处理
	ALREADY_PROCESSED(1);	// 已处理

	private final int value;

	private PBPwRewardDailyStatus(int value) {
		this.value = value;
	}

	@Override public int getValue() {
		return value;
	}
}
