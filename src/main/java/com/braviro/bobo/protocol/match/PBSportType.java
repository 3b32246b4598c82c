/*
 * Lists the sport kinds as protobuf enum constants, each tied to a wire number from 0 to 5.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.ProtoEnum;

public enum PBSportType implements ProtoEnum {

	FOOTBALL_MATCH(0), // 足球
	BASKETBALL_MATCH(1), // 篮球
	TENNIS_MATCH(2), // 网球
	SNOOKER_MATCH(3), // 斯诺克
	GAME_MATCH(4), // 电竞
	WORLD_CUP_MATCH(5), // 世界杯
	;

	private final int value;

	private PBSportType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
