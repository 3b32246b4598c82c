/*
 * Holds one video recording status as an immutable Wire protobuf message with six optional fields
 * on tags 1 to 6. It compares by value and caches its hashCode. A nested Builder collects field
 * values, and its build() goes through the private constructor so that the builder reaches the
 * base Message.
 */
package com.braviro.bobo.protocol.channel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBVideoRecordStatus extends Message {

	/**
	 * Each field has a declared default, but this class never substitutes them, so a field left
	 * unset stays null.
	 */
	public static final Integer DEFAULT_VIDEOLEVEL = Integer.valueOf(0);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	public static final Integer DEFAULT_RETRYTIMES = Integer.valueOf(0);
	public static final Long DEFAULT_BEGINRECORDDATE = Long.valueOf(0L);
	public static final Long DEFAULT_RECORDEDLENGTH = Long.valueOf(0L);
	public static final String DEFAULT_M3U8URL = "";

	private static final long serialVersionUID = 0L;

	/**
	 * UINT32 values are held in a signed Integer, so wire values above 2147483647 read back as
	 * negative numbers in Java.
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer videoLevel;

	@ProtoField(tag = 2, type = UINT32)
	public final Integer status;

	@ProtoField(tag = 3, type = UINT32)
	public final Integer retryTimes;

	/**
	 * UINT64 values are likewise held in a signed Long, so values above Long.MAX_VALUE appear
	 * negative.
	 */
	@ProtoField(tag = 4, type = UINT64)
	public final Long beginRecordDate;

	@ProtoField(tag = 5, type = UINT64)
	public final Long recordedLength;

	@ProtoField(tag = 6, type = STRING)
	public final String m3u8Url;

	public PBVideoRecordStatus(final Integer videoLevel, final Integer status, final Integer retryTimes, final
	Long beginRecordDate, final Long recordedLength, final String m3u8Url) {
		this.videoLevel = videoLevel;
		this.status = status;
		this.retryTimes = retryTimes;
		this.beginRecordDate = beginRecordDate;
		this.recordedLength = recordedLength;
		this.m3u8Url = m3u8Url;
	}

	/**
	 * Copies the builder's current values through the public constructor, then passes the builder
	 * itself to the base Message with setBuilder.
	 */
	private PBVideoRecordStatus(final PBVideoRecordStatus.Builder builder) {
		this(builder.videoLevel, builder.status, builder.retryTimes, builder.beginRecordDate, builder
				.recordedLength, builder.m3u8Url);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PBVideoRecordStatus)) {
			return false;
		}
		final PBVideoRecordStatus o = (PBVideoRecordStatus) other;
		// equals(a, b) is the inherited Message helper for fields that may be null; all six fields
		// must match for the messages to be equal.
		return equals(videoLevel, o.videoLevel) && equals(status, o.status) && equals(retryTimes, o.retryTimes)
				&& equals(beginRecordDate, o.beginRecordDate) && equals(recordedLength, o.recordedLength)
				&& equals(m3u8Url, o.m3u8Url);
	}

	@Override
	public int hashCode() {
		// hashCode is a field inherited from Message that caches the result, and 0 means it has
		// not been computed yet. A message whose hash really is 0, for example one with all fields
		// null, recomputes it on every call.
		int result = hashCode;
		if (result == 0) {
			result = videoLevel != null ? videoLevel.hashCode() : 0;
			// Each step multiplies the running value by 37 and adds the next field's hash. With
			// videoLevel 1 and every other field null, the result is 1 × 37^5 = 69343957.
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (retryTimes != null ? retryTimes.hashCode() : 0);
			result = result * 37 + (beginRecordDate != null ? beginRecordDate.hashCode() : 0);
			result = result * 37 + (recordedLength != null ? recordedLength.hashCode() : 0);
			result = result * 37 + (m3u8Url != null ? m3u8Url.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * A mutable, unsynchronized holder for field values. Each build() call creates a new message
	 * from whatever values it holds at that moment.
	 */
	public static final class Builder extends Message.Builder<PBVideoRecordStatus> {

		public Integer videoLevel;
		public Integer status;
		public Integer retryTimes;
		public Long beginRecordDate;
		public Long recordedLength;
		public String m3u8Url;

		public Builder() {
		}

		/**
		 * Starts from an existing message's values, or stays empty when message is null.
		 */
		public Builder(final PBVideoRecordStatus message) {
			super(message);
			if (message == null) {
				return;
			}
			videoLevel = message.videoLevel;
			status = message.status;
			retryTimes = message.retryTimes;
			beginRecordDate = message.beginRecordDate;
			recordedLength = message.recordedLength;
			m3u8Url = message.m3u8Url;
		}

		/**
		 * Each setter returns this so that calls can be chained before build().
		 */
		public Builder videoLevel(final Integer videoLevel) {
			this.videoLevel = videoLevel;
			return this;
		}

		public Builder status(final Integer status) {
			this.status = status;
			return this;
		}

		public Builder retryTimes(final Integer retryTimes) {
			this.retryTimes = retryTimes;
			return this;
		}

		public Builder beginRecordDate(final Long beginRecordDate) {
			this.beginRecordDate = beginRecordDate;
			return this;
		}

		public Builder recordedLength(final Long recordedLength) {
			this.recordedLength = recordedLength;
			return this;
		}

		public Builder m3u8Url(final String m3u8Url) {
			this.m3u8Url = m3u8Url;
			return this;
		}

		@Override
		public PBVideoRecordStatus build() {
			return new PBVideoRecordStatus(this);
		}
	}
}
