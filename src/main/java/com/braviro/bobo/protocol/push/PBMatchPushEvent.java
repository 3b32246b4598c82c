/*
 * Match event kinds with fixed wire numbers 0, 1, 5, 6 and 7; getValue returns these numbers, so
 * for START_EVENT ordinal() is 2 while getValue() is 5.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.ProtoEnum;

/**
 * 推播事件类型
 */
public enum PBMatchPushEvent
		implements ProtoEnum {
	/**
	 * 球队得分
	 */
	SCORE_EVENT(0),
	/**
	 * 红牌
	 */
	RED_EVENT(1),
	/**
	 * 开赛
	 */
	START_EVENT(5),
	/**
	 * 半场
	 */
	HALFTIME_EVENT(6),
	/**
	 * 完场
	 */
	FINISH_EVENT(7);
	
	/**
	 * Wire number of the constant, fixed at declaration and independent of ordinal.
	 */
	private final int value;
	
	private PBMatchPushEvent(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}
}
