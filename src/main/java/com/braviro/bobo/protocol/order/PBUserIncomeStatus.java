package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 *  用户收益状态
 */
public enum PBUserIncomeStatus implements ProtoEnum {

	/**
	 *  收益发放: 失败
	 */
	INCOME_PAID_FAIL(1),

	/**
	 *  收益发放: 待发放
	 */
	INCOME_PAID_TO_BE_PAID(2),

	/**
	 *  收益发放: 成功
	 */
	INCOME_PAID_SUCCESS(3),

	/**
	 *  收益发放: 驳回
	 */
	INCOME_PAID_REJECT(4),

	/**
	 *  收益发放: 发放处理中
	 */
	INCOME_PAID_PROCESSING(5);

	/**
	 * Wire values 1 to 5 follow declaration order, and changing one changes how stored or sent
	 * statuses decode.
	 */
	private final int value;

	private PBUserIncomeStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
