/*
 * Protobuf enum of client device kinds. Each constant's explicit number, returned by getValue, is
 * its wire value, so these numbers must stay fixed.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.ProtoEnum;

public enum PBWinDeviceType implements ProtoEnum {
//	0 不限，1 Android移动端，2 IOS移动端，3 PC端，4 WAP端
	MI_ALL(0),
	ANDROID(1),
	IOS(2),
	PC(3),
	WAP(4);

	private final int value;

	private PBWinDeviceType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
