/*
 * Describes one request envelope as an immutable protobuf message: encrypt and compress flags, a
 * numeric type, an opaque messageData payload, a request id, and device, app, credential and
 * location fields, plus a nested admin user message. Callers fill a Builder with chained setters
 * and call build(), which passes all twenty fields positionally to the private constructor and
 * attaches the builder to the base message. equals compares the same twenty fields, and hashCode
 * folds them in declaration order, caching the result once it is non-zero.
 */
package com.braviro.bobo.protocol.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

// com.braviro.bobo.protocol.common.PBMessageRequest
public final class PBMessageRequest extends Message {
	private static final long serialVersionUID = 0;

	/**
	 * These defaults are constants only: nothing here substitutes them, so an unset field stays
	 * null in the message.
	 */
	public static final Boolean DEFAULT_ENCRYPT = false;
	public static final Boolean DEFAULT_COMPRESS = false;
	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_MESSAGEDATA = ByteString.EMPTY;
	public static final Long DEFAULT_REQUESTID = 0L;
	public static final Integer DEFAULT_VERSION = 0;
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final String DEFAULT_QUALIFIER = "";
	public static final Integer DEFAULT_DEVICEOS = 0;
	public static final String DEFAULT_DEVICEMODEL = "";
	public static final String DEFAULT_DEVICEID = "";
	public static final Integer DEFAULT_DEVICETYPE = 0;
	public static final String DEFAULT_APPVERSION = "";
	public static final Integer DEFAULT_CHANNELTYPE = 0;
	public static final String DEFAULT_APPKEY = "";
	public static final String DEFAULT_TOKEN = "";
	public static final String DEFAULT_SIGNATURE = "";
	public static final Double DEFAULT_LONGITUDE = 0.0d;
	public static final Double DEFAULT_LATITUDE = 0.0d;

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public final Boolean encrypt;

	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean compress;

	/**
	 * UINT32 is unsigned on the wire but lands in a signed Integer. A wire value above 2147483647
	 * therefore reads back as a negative number.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer type;

	/**
	 * The payload is an okio ByteString, which is immutable. Sharing the same instance between a
	 * builder and the messages it built cannot change them.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString messageData;

	/**
	 * UINT64 values are held in a signed Long. Values of 2^63 and above show up as negative.
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT64)
	public final Long requestId;

	@ProtoField(tag = 6, type = Message.Datatype.UINT32)
	public final Integer version;

	@ProtoField(tag = 7, type = Message.Datatype.UINT64)
	public final Long timeStamp;

	/**
	 * Tags, not declaration order, identify fields on the wire. qualifier uses 18 although it sits
	 * among tags 7 and 8, and changing any tag breaks compatibility with peers.
	 */
	@ProtoField(tag = 18, type = Message.Datatype.STRING)
	public final String qualifier;

	@ProtoField(tag = 8, type = Message.Datatype.UINT32)
	public final Integer deviceOs;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String deviceModel;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public final String deviceId;

	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public final Integer deviceType;

	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public final String appVersion;

	/**
	 * channelType takes tag 19 despite its position. Its type is signed INT32, unlike the unsigned
	 * deviceOs.
	 */
	@ProtoField(tag = 19, type = Message.Datatype.INT32)
	public final Integer channelType;

	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public final String appKey;

	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public final String token;

	@ProtoField(tag = 15, type = Message.Datatype.STRING)
	public final String signature;

	/**
	 * Double.equals treats NaN as equal to NaN, and treats 0.0 and -0.0 as different. This affects
	 * equality and hashing of both coordinates.
	 */
	@ProtoField(tag = 16, type = Message.Datatype.DOUBLE)
	public final Double longitude;

	@ProtoField(tag = 17, type = Message.Datatype.DOUBLE)
	public final Double latitude;

	/**
	 * With no datatype given, the annotation's default type applies, so tag 20 is encoded as a
	 * nested message.
	 */
	@ProtoField(tag = 20)
	public final com.braviro.bobo.protocol.common.PBAdminUser adminUser;

	/**
	 * Arguments are positional and several share a type, for example many Strings and Integers.
	 * Swapping two of them compiles but puts data under the wrong tag.
	 */
	public PBMessageRequest(Boolean encrypt, Boolean compress, Integer type, ByteString messageData, Long requestId,
			Integer version, Long timeStamp, String qualifier, Integer deviceOs, String deviceModel, String deviceId,
			Integer deviceType, String appVersion, Integer channelType, String appKey, String token, String signature,
			Double longitude, Double latitude, com.braviro.bobo.protocol.common.PBAdminUser adminUser) {
		this.encrypt = encrypt;
		this.compress = compress;
		this.type = type;
		this.messageData = messageData;
		this.requestId = requestId;
		this.version = version;
		this.timeStamp = timeStamp;
		this.qualifier = qualifier;
		this.deviceOs = deviceOs;
		this.deviceModel = deviceModel;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.appVersion = appVersion;
		this.channelType = channelType;
		this.appKey = appKey;
		this.token = token;
		this.signature = signature;
		this.longitude = longitude;
		this.latitude = latitude;
		this.adminUser = adminUser;
	}

	private PBMessageRequest(Builder builder) {
		// This argument order must match the public constructor exactly. If it drifts, builder
		// values are silently stored in the wrong fields.
		this(builder.encrypt, builder.compress, builder.type, builder.messageData, builder.requestId, builder.version,
				builder.timeStamp, builder.qualifier, builder.deviceOs, builder.deviceModel, builder.deviceId,
				builder.deviceType, builder.appVersion, builder.channelType, builder.appKey, builder.token,
				builder.signature, builder.longitude, builder.latitude, builder.adminUser);
		// Passing the builder to the base class keeps state it carries beyond the declared fields,
		// such as unknown fields, on the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PBMessageRequest))
			return false;
		PBMessageRequest o = (PBMessageRequest) obj;
		// All twenty declared fields are compared, and the first mismatch stops the chain. Fields
		// not declared in this class, such as unknown ones, take no part in equality.
		return equals(encrypt, o.encrypt) && equals(compress, o.compress) && equals(type, o.type)
				&& equals(messageData, o.messageData) && equals(requestId, o.requestId) && equals(version, o.version)
				&& equals(timeStamp, o.timeStamp) && equals(qualifier, o.qualifier) && equals(deviceOs, o.deviceOs)
				&& equals(deviceModel, o.deviceModel) && equals(deviceId, o.deviceId)
				&& equals(deviceType, o.deviceType) && equals(appVersion, o.appVersion)
				&& equals(channelType, o.channelType) && equals(appKey, o.appKey) && equals(token, o.token)
				&& equals(signature, o.signature) && equals(longitude, o.longitude) && equals(latitude, o.latitude)
				&& equals(adminUser, o.adminUser);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folding starts from encrypt and multiplies by 37 before each later field. With only
			// encrypt true, the seed is Boolean's 1231, each null field adds 0, and the arithmetic
			// wraps silently on int overflow.
			int hash = encrypt != null ? encrypt.hashCode() : 0;
			hash = hash * 37 + (compress != null ? compress.hashCode() : 0);
			hash = hash * 37 + (type != null ? type.hashCode() : 0);
			hash = hash * 37 + (messageData != null ? messageData.hashCode() : 0);
			hash = hash * 37 + (requestId != null ? requestId.hashCode() : 0);
			hash = hash * 37 + (version != null ? version.hashCode() : 0);
			hash = hash * 37 + (timeStamp != null ? timeStamp.hashCode() : 0);
			hash = hash * 37 + (qualifier != null ? qualifier.hashCode() : 0);
			hash = hash * 37 + (deviceOs != null ? deviceOs.hashCode() : 0);
			hash = hash * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
			hash = hash * 37 + (deviceId != null ? deviceId.hashCode() : 0);
			hash = hash * 37 + (deviceType != null ? deviceType.hashCode() : 0);
			hash = hash * 37 + (appVersion != null ? appVersion.hashCode() : 0);
			hash = hash * 37 + (channelType != null ? channelType.hashCode() : 0);
			hash = hash * 37 + (appKey != null ? appKey.hashCode() : 0);
			hash = hash * 37 + (token != null ? token.hashCode() : 0);
			hash = hash * 37 + (signature != null ? signature.hashCode() : 0);
			hash = hash * 37 + (longitude != null ? longitude.hashCode() : 0);
			hash = hash * 37 + (latitude != null ? latitude.hashCode() : 0);
			hash = hash * 37 + (adminUser != null ? adminUser.hashCode() : 0);
			result = hash;
			// The hash is stored in the inherited field and reused while it is non-zero. This
			// relies on every field being final.
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBMessageRequest> {

		/**
		 * Builder fields are public and mutable. build() copies their current references, so later
		 * setter calls do not alter messages already built.
		 */
		public Boolean encrypt;
		public Boolean compress;
		public Integer type;
		public ByteString messageData;
		public Long requestId;
		public Integer version;
		public Long timeStamp;
		public String qualifier;
		public Integer deviceOs;
		public String deviceModel;
		public String deviceId;
		public Integer deviceType;
		public String appVersion;
		public Integer channelType;
		public String appKey;
		public String token;
		public String signature;
		public Double longitude;
		public Double latitude;
		public com.braviro.bobo.protocol.common.PBAdminUser adminUser;

		public Builder() {
		}

		public Builder(PBMessageRequest message) {
			super(message);
			// A null source leaves every field null, as with the no-argument constructor.
			if (message == null)
				return;
			this.encrypt = message.encrypt;
			this.compress = message.compress;
			this.type = message.type;
			this.messageData = message.messageData;
			this.requestId = message.requestId;
			this.version = message.version;
			this.timeStamp = message.timeStamp;
			this.qualifier = message.qualifier;
			this.deviceOs = message.deviceOs;
			this.deviceModel = message.deviceModel;
			this.deviceId = message.deviceId;
			this.deviceType = message.deviceType;
			this.appVersion = message.appVersion;
			this.channelType = message.channelType;
			this.appKey = message.appKey;
			this.token = message.token;
			this.signature = message.signature;
			this.longitude = message.longitude;
			this.latitude = message.latitude;
			this.adminUser = message.adminUser;
		}

		/**
		 * Each setter returns this, so calls can be chained before build(). A setter given null
		 * clears the field.
		 */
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

		public Builder version(Integer version) {
			this.version = version;
			return this;
		}

		public Builder timeStamp(Long timeStamp) {
			this.timeStamp = timeStamp;
			return this;
		}

		public Builder qualifier(String qualifier) {
			this.qualifier = qualifier;
			return this;
		}

		public Builder deviceOs(Integer deviceOs) {
			this.deviceOs = deviceOs;
			return this;
		}

		public Builder deviceModel(String deviceModel) {
			this.deviceModel = deviceModel;
			return this;
		}

		public Builder deviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public Builder deviceType(Integer deviceType) {
			this.deviceType = deviceType;
			return this;
		}

		public Builder appVersion(String appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		public Builder channelType(Integer channelType) {
			this.channelType = channelType;
			return this;
		}

		public Builder appKey(String appKey) {
			this.appKey = appKey;
			return this;
		}

		public Builder token(String token) {
			this.token = token;
			return this;
		}

		public Builder signature(String signature) {
			this.signature = signature;
			return this;
		}

		public Builder longitude(Double longitude) {
			this.longitude = longitude;
			return this;
		}

		public Builder latitude(Double latitude) {
			this.latitude = latitude;
			return this;
		}

		public Builder adminUser(com.braviro.bobo.protocol.common.PBAdminUser adminUser) {
			this.adminUser = adminUser;
			return this;
		}

		@Override
		public PBMessageRequest build() {
			return new PBMessageRequest(this);
		}
	}

}
