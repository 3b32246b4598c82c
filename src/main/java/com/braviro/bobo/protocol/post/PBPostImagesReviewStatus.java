/*
 * Gives image review outcomes wire numbers 0 to 2; PIRS_TBD's 0 matches PBPost's
 * DEFAULT_IMAGESREVIEWSTATUS.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.ProtoEnum;

/**
 * 帖子图片审核结果
 */
public enum PBPostImagesReviewStatus implements ProtoEnum {
	PIRS_TBD(0),
	PIRS_PASS(1),
	PIRS_REFUSE(2);

	private final int value;

	private PBPostImagesReviewStatus(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
