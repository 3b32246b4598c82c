/*
 * Match-stage codes for a quiz: 1 is pre-match and 2 is in-play, and no constant uses 0.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.ProtoEnum;

public enum PBPwStageType implements ProtoEnum {

	PW_SAI_QIAN(1),	// 赛前
	PW_ZOU_DI(2);	// 走地

	private final int value;

	private PBPwStageType(int value) {
		this.value = value;
	}

	@Override public int getValue() {
		return value;
	}
}
