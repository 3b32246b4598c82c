/*
 * Two-state validity flag whose wire numbers, returned by getValue(), are 0 for invalid and 1 for
 * valid.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.ProtoEnum;

/**
 * 有效/失效
 */
public enum PBAdPublishStatus implements ProtoEnum {

	/**
	 * 失效
	 */
	AD_PUBLISH_INVALID(0),

	/**
	 * 有效
	 */
	AD_PUBLISH_VALID(1);

	private final int value;

	PBAdPublishStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return this.value;
	}
}
