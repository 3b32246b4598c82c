/*
 * Protobuf enum for a query date range. getValue returns the explicit number sent on the wire, not
 * the ordinal.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.ProtoEnum;

public enum PBQueryDateType implements ProtoEnum {
	LAST_THREE_MONTH(0),
	LAST_ONE_MONTH(1),
	LAST_ONE_WEEK(2);

	private final int value;

	private PBQueryDateType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
