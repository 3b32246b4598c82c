/*
 * Lists the audio live status update types, each mapped to its wire integer; start and heartbeat
 * are positive, and the ending states are negative.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.ProtoEnum;

public enum PBAudioLiveStatusUpdateType implements ProtoEnum {

	START_AUDIO_LIVE(1),

	HEARTBEAT_AUDIO_LIVE(2),

	STOP_AUDIO_LIVE(-1),

	NO_AUDIO_LIVE(-2),

	BROKEN_AUDIO_LIVE(-3);

	private final int value;

	private PBAudioLiveStatusUpdateType(final int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
