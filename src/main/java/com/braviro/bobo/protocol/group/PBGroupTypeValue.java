/*
 * Five group type constants whose getValue returns the protobuf enum number Wire encodes, running
 * 0 through 4 in declaration order.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

/**
 * 数字作为类型
 */
public enum PBGroupTypeValue implements ProtoEnum {
	/**
	 * 足球
	 */
	FOOTBALL(0),

	/**
	 * 篮球
	 */
	BASKETBALL(1),

	/**
	 * 网球
	 */
	TENNIS(2),

	/**
	 * 斯诺克
	 */
	SNOOKER(3),

	/**
	 * 游戏
	 */
	GAME(4),
	;

	private final int value;

	private PBGroupTypeValue(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
