/*
 * Two review outcomes for a member application, with protobuf numbers 1 and 2 returned by
 * getValue. No constant uses 0.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.ProtoEnum;

/**
 * 审核结果
 */
public enum PBProcessGroupMemberResultType implements ProtoEnum {
	/**
	 * 通过申请
	 */
	APPROVE_MEMBER(1),

	/**
	 * 拒绝申请
	 */
	REJECT_MEMBER(2),
	;

	private final int value;

	private PBProcessGroupMemberResultType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
