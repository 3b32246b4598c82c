/*
 * Two message classes whose wire numbers, 0 and 1, happen to equal their ordinals; getValue still
 * holds the wire number.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.ProtoEnum;

public enum PBMessageClass
		implements ProtoEnum {
	/**
	 * 普通消息
	 */
	PUSH_MSG(0),
	/**
	 * 官方消息
	 */
	OFFICIAL_MSG(1);
	
	/**
	 * Wire number returned by getValue for the encoded form.
	 */
	private final int value;
	
	private PBMessageClass(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
}
