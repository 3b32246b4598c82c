/*
 * Describes one response envelope as an immutable protobuf message: encrypt and compress flags,
 * type, an opaque messageData payload, the request id, a result code with its text, a timestamp
 * and an app key. The nested Builder gathers these nine fields with chained setters, and build()
 * passes them positionally into the private constructor. equals and the cached hashCode cover the
 * same nine fields in declaration order.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

// com.braviro.bobo.protocol.common.PBMessageResponse
public final class PBMessageResponse extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * The defaults are constants only; an unset field stays null in the built message.
	 */
	public static final Boolean DEFAULT_ENCRYPT = false;
	public static final Boolean DEFAULT_COMPRESS = false;
	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_MESSAGEDATA = ByteString.EMPTY;
	public static final Long DEFAULT_REQUESTID = 0L;
	public static final Integer DEFAULT_RESULTCODE = 0;
	public static final String DEFAULT_RESULTINFO = "";
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final String DEFAULT_APPKEY = "";

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public final Boolean encrypt;

	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean compress;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer type;

	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString messageData;

	@ProtoField(tag = 5, type = Message.Datatype.UINT64)
	public final Long requestId;

	/**
	 * resultCode is UINT32 held in a signed Integer, so codes above 2147483647 read back negative.
	 */
	@ProtoField(tag = 6, type = Message.Datatype.UINT32)
	public final Integer resultCode;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String resultInfo;

	/**
	 * Here the timestamp uses tag 8 and the lowercase name timestamp, while the request envelope
	 * uses timeStamp at tag 7.
	 */
	@ProtoField(tag = 8, type = Message.Datatype.UINT64)
	public final Long timestamp;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String appKey;

	public PBMessageResponse(Boolean encrypt, Boolean compress, Integer type, ByteString messageData, Long requestId,
			Integer resultCode, String resultInfo, Long timestamp, String appKey) {
		this.encrypt = encrypt;
		this.compress = compress;
		this.type = type;
		this.messageData = messageData;
		this.requestId = requestId;
		this.resultCode = resultCode;
		this.resultInfo = resultInfo;
		this.timestamp = timestamp;
		this.appKey = appKey;
	}

	private PBMessageResponse(Builder builder) {
		// The argument order must match the public constructor, because several parameters share
		// the same Java type.
		this(builder.encrypt, builder.compress, builder.type, builder.messageData, builder.requestId,
				builder.resultCode, builder.resultInfo, builder.timestamp, builder.appKey);
		// Attaching the builder keeps state it holds beyond the nine declared fields, such as
		// unknown fields.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBMessageResponse))
			return false;
		PBMessageResponse o = (PBMessageResponse) obj;
		// Every declared field must match, with null equal only to null. Undeclared state takes no
		// part in equality.
		return equals(encrypt, o.encrypt) && equals(compress, o.compress) && equals(type, o.type)
				&& equals(messageData, o.messageData) && equals(requestId, o.requestId)
				&& equals(resultCode, o.resultCode) && equals(resultInfo, o.resultInfo) && equals(timestamp, o.timestamp)
				&& equals(appKey, o.appKey);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each later field is added after multiplying by 37. With only resultCode 1 set, the
			// value is 1 multiplied by 37 three times (50653), then 37 times more, which gives
			// 1874161 before overflow becomes possible.
			int hash = encrypt != null ? encrypt.hashCode() : 0;
			hash = hash * 37 + (compress != null ? compress.hashCode() : 0);
			hash = hash * 37 + (type != null ? type.hashCode() : 0);
			hash = hash * 37 + (messageData != null ? messageData.hashCode() : 0);
			hash = hash * 37 + (requestId != null ? requestId.hashCode() : 0);
			hash = hash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
			hash = hash * 37 + (resultInfo != null ? resultInfo.hashCode() : 0);
			hash = hash * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hash = hash * 37 + (appKey != null ? appKey.hashCode() : 0);
			result = hash;
			// The cached value is reused while it is non-zero, which relies on every field being
			// final.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBMessageResponse> {

		public Boolean encrypt;
		public Boolean compress;
		public Integer type;
		public ByteString messageData;
		public Long requestId;
		public Integer resultCode;
		public String resultInfo;
		public Long timestamp;
		public String appKey;

		public Builder() {
		}

		public Builder(PBMessageResponse message) {
			super(message);
			// A null source leaves all nine fields null, as with the no-argument builder.
			if (message == null)
				return;
			this.encrypt = message.encrypt;
			this.compress = message.compress;
			this.type = message.type;
			this.messageData = message.messageData;
			this.requestId = message.requestId;
			this.resultCode = message.resultCode;
			this.resultInfo = message.resultInfo;
			this.timestamp = message.timestamp;
			this.appKey = message.appKey;
		}

		public Builder encrypt(Boolean encrypt) {
			this.encrypt = encrypt;
			return this;
		}

		public Builder compress(Boolean compress) {
			this.compress = compress;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder messageData(ByteString messageData) {
			this.messageData = messageData;
			return this;
		}

		public Builder requestId(Long requestId) {
			this.requestId = requestId;
			return this;
		}

		public Builder resultCode(Integer resultCode) {
			this.resultCode = resultCode;
			return this;
		}

		public Builder resultInfo(String resultInfo) {
			this.resultInfo = resultInfo;
			return this;
		}

		public Builder timestamp(Long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder appKey(String appKey) {
			this.appKey = appKey;
			return this;
		}

		@Override
		public PBMessageResponse build() {
			return new PBMessageResponse(this);
		}
	}

}
