/*
 * Wire protocol enum of the gift type numbers 1 to 5; getValue returns each constant's number.
 */
package com.braviro.bobo.protocol.gift;

import com.squareup.wire.ProtoEnum;

public enum PBGiftTypeValue implements ProtoEnum {
	G1(1),
	G2(2),
	G3(3),
	G4(4),
	G5(5);

	private final int value;

	private PBGiftTypeValue(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
