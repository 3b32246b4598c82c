/*
 * Lists the kinds of ad ledger entries, each tied to a fixed wire number that getValue() returns.
 * The numbers skip 3, 8 and 9, so ordinal() never equals getValue() and cannot replace it.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

/**
 * 类型
 */
public enum PBAdOrderType implements ProtoEnum {

	/**
	 * 广告主充值
	 */
	AD_RECHARGE(1),

	/**
	 * 广告主提现
	 */
	AD_DEDUCTION(2),

	/**
	 * 平台收益
	 */
	AD_PLATFORM_INCOME(4),

	/**
	 * 发布者收益
	 */
	AD_GROUP_INCOME(5),

	/**
	 * 发布者提现
	 */
	AD_GROUP_DRAW(6),

	/**
	 * 广告主支出
	 */
	AD_PAY(7),

	/**
	 * 平台扣款
	 */
	AD_DEDUCT_OFFICIAL(10),

	/**
	 * 广告主点播补偿
	 */
	AD_REPAIR_PAY(11),

	/**
	 * 发布者点播补偿
	 */
	AD_REPAIR_GROUP_DRAW(12);

	private final int value;

	PBAdOrderType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return this.value;
	}
}
