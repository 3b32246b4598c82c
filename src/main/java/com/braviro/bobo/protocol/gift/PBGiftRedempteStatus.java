/*
 * Wire protocol enum for a gift's redemption state; getValue returns each constant's wire number,
 * 0 or 1.
 */
package com.braviro.bobo.protocol.gift;

import com.squareup.wire.ProtoEnum;

// 礼物兑换状态
public enum PBGiftRedempteStatus implements ProtoEnum {

	NOT_REDEMPTE (0), //未兑换

	ALREADY_REDEMPTE (1); //已兑换

	private final int value;

	PBGiftRedempteStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
