/*
 * Action codes whose wire numbers are 0 to 4 plus 10, so MATCH_CHANGE has ordinal 5 but getValue()
 * 10. Code that reads these must use getValue, not ordinal.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.ProtoEnum;

public enum PBMessageAction
		implements ProtoEnum {
	/**
	 * 主页
	 */
	HOME_PAGE(0),
	/**
	 * 官方页
	 */
	OFFICIAL_PAGE(1),
	/**
	 * 直播频道
	 */
	LIVE_CHANNEL(2),
	/**
	 * 群频道
	 */
	GROUP_CHANNEL(3),
	/**
	 * 用户圈
	 */
	USER_GROUP_PAGE(4),
	
	MATCH_CHANGE(10);
	
	/**
	 * Wire number set by the constructor; never derive it from declaration position.
	 */
	private final int value;
	
	private PBMessageAction(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
}
