/*
 * Lists the video recording states, each tied to the integer written on the wire and returned by
 * getValue.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.ProtoEnum;

public enum PBVideoRecordStatusValue implements ProtoEnum {

	RUN(1),

	END(2),

	NO(3),

	ERROR(4),

	DISKFULL(5);

	private final int value;

	private PBVideoRecordStatusValue(final int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
