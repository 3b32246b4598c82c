/*
 * Maps five post actions to fixed protobuf enum numbers 1 to 5, which getValue() returns.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.ProtoEnum;

/**
 * 帖子操作
 */
public enum PBPostActionType implements ProtoEnum {
	TOP(1),
	UNTOP(2),
	REPORT(3),
	UP(4),
	CANCEL_UP(5);

	private final int value;

	private PBPostActionType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
