/*
 * Lists the three refund order states, each bound to the fixed int that getValue() returns for
 * encoding; no constant uses 0.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 退款工单状态枚举
 */
public enum PBRefundOrderStatus implements ProtoEnum {

	REFUND_STATUS_TO_BE_PROCESSED(1),

	REFUND_STATUS_ALREADY_REFUND(2),

	REFUND_STATUS_PAY_AGAIN(3);

	private final int value;

	private PBRefundOrderStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
