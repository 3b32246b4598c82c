/*
 * Lists the reasons an audio live session can be ended; its single constant carries wire value 1.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.ProtoEnum;

public enum PBAudioLiveKillReasonType implements ProtoEnum {

	START_AUDIO_LIVE_AT_OTHER_DEVICE(1);

	private final int value;

	private PBAudioLiveKillReasonType(final int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
