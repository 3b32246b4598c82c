/*
 * Wire enum of lock types; getValue, not ordinal, is the wire number, so LT_ALL has ordinal 2 but
 * sends 99.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

/**
 * 锁定类型
 */
public enum PBLockType implements ProtoEnum {
	LT_LOCK(0),
	LT_MUTE(1),
	LT_ALL(99);

	private final int value;

	private PBLockType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
