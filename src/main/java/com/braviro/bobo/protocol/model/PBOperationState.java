/*
 * Lists three operation states, green, yellow and red, each carrying the protobuf number 1, 2 or 3
 * that getValue returns.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.ProtoEnum;

public enum PBOperationState implements ProtoEnum {

	/** 绿色 */
	OPERATION_GREEN(1),

	/** 黄色 */
	OPERATION_YELLOW(2),

	/** 红色 */
	OPERATION_RED         (3);

	private final int value;

	private PBOperationState(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
