/*
 * Coin operation kinds, each holding the wire number getValue returns; numbering starts at 1, so 0
 * matches no constant.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.ProtoEnum;

/**
 * 玩币操作类型
 */
public enum PBWinOperatonType implements ProtoEnum {

	/**
	 * 充值
	 */
	WIN_CHARGE(1),

	/**
	 * 扣除
	 */
	WIN_DEDUCT(2),

	/**
	 * 直接扣除
	 */
	WIN_DIRECTLY_DEDUCT(3);

	private final int value;

	private PBWinOperatonType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
