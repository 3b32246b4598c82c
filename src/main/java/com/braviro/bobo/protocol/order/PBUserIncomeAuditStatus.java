/*
 * Audit states of a user income request, each holding the wire number getValue returns; numbering
 * starts at 1, so 0 matches none.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 用户提现审核状态
 */
public enum PBUserIncomeAuditStatus implements ProtoEnum {

	/**
	 * 待审核状态
	 */
	INCOME_AUDIT_TO_BE_APPROVED(1),

	/**
	 * 审核通过状态
	 */
	INCOME_AUDIT_PASS(2),

	/**
	 * 驳回状态
	 */
	INCOME_AUDIT_REJECT(3);

	private final int value;

	private PBUserIncomeAuditStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
