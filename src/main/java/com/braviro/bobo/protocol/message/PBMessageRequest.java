/*
 * Defines the envelope every request travels in, as an immutable Wire message. It holds flags, a
 * numeric message type, an opaque byte payload, a request ID and timestamp, device, app and
 * session details, a signature, coordinates, and a nested PBAdminUser at tag 20. The class stores
 * these values and does not interpret them: encrypt and compress are plain flags here, and
 * messageData is never decoded or transformed. Instances come from the 18-argument constructor or
 * from Builder.build(). equals and hashCode walk all 18 fields in declaration order.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBAdminUser;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

/** 通信协议请求头 */
public final class PBMessageRequest extends Message {

	/**
	 * Java serialization compares this ID when reading an instance back, so changing it rejects
	 * streams written with the old value.
	 */
	private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so any field left unset is null. adminUser has
     * no default constant, and a missing admin user is simply null.
     */
    public static final Boolean DEFAULT_ENCRYPT = false;
    public static final Boolean DEFAULT_COMPRESS = false;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_MESSAGEDATA = ByteString.EMPTY;
    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Integer DEFAULT_DEVICEOS = 0;
    public static final String DEFAULT_DEVICEMODEL = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final String DEFAULT_APPVERSION = "";
    public static final String DEFAULT_APPKEY = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_LATITUDE = 0.0;

    /** 是否进行请求协议包内容加密，默认不加密 */
    @ProtoField(tag = 1, type = BOOL)
    public final Boolean encrypt;

    /** 是否进行请求协议包内容压缩 */
    @ProtoField(tag = 2, type = BOOL)
    public final Boolean compress;

    /** 消息类型 */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer type;

    /** 请求包内容 */
    @ProtoField(tag = 4, type = BYTES)
    public final ByteString messageData;

    /** 请求 ID */
    @ProtoField(tag = 5, type = UINT64)
    public final Long requestId;

    /** 版本号 */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer version;

    /** 时间戳 */
    @ProtoField(tag = 7, type = UINT64)
    public final Long timeStamp;

    /** 设备操作系统 */
    @ProtoField(tag = 8, type = UINT32)
    public final Integer deviceOs;

    /** 设备型号 */
    @ProtoField(tag = 9, type = STRING)
    public final String deviceModel;

    /** 设备ID */
    @ProtoField(tag = 10, type = STRING)
    public final String deviceId;

    /** 设备类型 */
    @ProtoField(tag = 11, type = INT32)
    public final Integer deviceType;

    /** 应用版本号 */
    @ProtoField(tag = 12, type = STRING)
    public final String appVersion;

    /** 应用 Key */
    @ProtoField(tag = 13, type = STRING)
    public final String appKey;

    /** 会话令牌 */
    @ProtoField(tag = 14, type = STRING)
    public final String token;

    /** 请求签名 */
    @ProtoField(tag = 15, type = STRING)
    public final String signature;

    /** 经度 */
    @ProtoField(tag = 16, type = DOUBLE)
    public final Double longitude;

    /** 纬度 */
    @ProtoField(tag = 17, type = DOUBLE)
    public final Double latitude;

    /**
     * With no type given, this field is an embedded message, encoded as a nested PBAdminUser under
     * tag 20.
     */
    @ProtoField(tag = 20)
    public final PBAdminUser adminUser;

    /**
     * Values are bound by position, and many neighbouring parameters share a type. Swapping
     * deviceModel and deviceId, or appKey and token, still compiles, so the named Builder setters
     * are the less error-prone path. uint32 fields are held in Integer and uint64 fields in Long,
     * so the upper halves of those unsigned ranges appear as negative Java numbers.
     */
    public PBMessageRequest(Boolean encrypt, Boolean compress, Integer type, ByteString messageData, Long requestId, Integer version, Long timeStamp, Integer deviceOs, String deviceModel, String deviceId, Integer deviceType, String appVersion, String appKey, String token, String signature, Double longitude, Double latitude, PBAdminUser adminUser) {
        this.encrypt = encrypt;
        this.compress = compress;
        this.type = type;
        this.messageData = messageData;
        this.requestId = requestId;
        this.version = version;
        this.timeStamp = timeStamp;
        this.deviceOs = deviceOs;
        this.deviceModel = deviceModel;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.appKey = appKey;
        this.token = token;
        this.signature = signature;
        this.longitude = longitude;
        this.latitude = latitude;
        this.adminUser = adminUser;
    }

    private PBMessageRequest(Builder builder) {
        // The argument order here must match the public constructor's parameter order exactly. A
        // mismatch between two fields of the same type would silently put values in the wrong
        // fields.
        this(builder.encrypt, builder.compress, builder.type, builder.messageData, builder.requestId, builder.version, builder.timeStamp, builder.deviceOs, builder.deviceModel, builder.deviceId, builder.deviceType, builder.appVersion, builder.appKey, builder.token, builder.signature, builder.longitude, builder.latitude, builder.adminUser);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBMessageRequest)) return false;
        PBMessageRequest o = (PBMessageRequest) other;
        // The && chain stops at the first differing field. Because the class is final, instanceof
        // only admits another PBMessageRequest. Comparing adminUser relies on PBAdminUser's own
        // equals.
        return equals(encrypt, o.encrypt)
                && equals(compress, o.compress)
                && equals(type, o.type)
                && equals(messageData, o.messageData)
                && equals(requestId, o.requestId)
                && equals(version, o.version)
                && equals(timeStamp, o.timeStamp)
                && equals(deviceOs, o.deviceOs)
                && equals(deviceModel, o.deviceModel)
                && equals(deviceId, o.deviceId)
                && equals(deviceType, o.deviceType)
                && equals(appVersion, o.appVersion)
                && equals(appKey, o.appKey)
                && equals(token, o.token)
                && equals(signature, o.signature)
                && equals(longitude, o.longitude)
                && equals(latitude, o.latitude)
                && equals(adminUser, o.adminUser);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored 0 means not yet computed, so a request whose fields all hash to 0 is recomputed
        // each time. Example: with only signature "a" set, its 97 is multiplied by 37 three more
        // times (for longitude, latitude and adminUser), giving 4913341. int overflow simply
        // wraps, so negative hashes are normal.
        if (result == 0) {
            result = encrypt != null ? encrypt.hashCode() : 0;
            result = result * 37 + (compress != null ? compress.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (messageData != null ? messageData.hashCode() : 0);
            result = result * 37 + (requestId != null ? requestId.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (timeStamp != null ? timeStamp.hashCode() : 0);
            result = result * 37 + (deviceOs != null ? deviceOs.hashCode() : 0);
            result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
            result = result * 37 + (appKey != null ? appKey.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (signature != null ? signature.hashCode() : 0);
            // Double.hashCode gives 0 for 0.0, the same contribution as null, while -0.0 hashes
            // differently from 0.0.
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            // Folds in the nested message's own hashCode, so the cost of hashing grows with
            // PBAdminUser's contents.
            result = result * 37 + (adminUser != null ? adminUser.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The public fields and the chained setters are two ways to set the same state. Whatever is in
     * the fields when build() runs is what the message gets.
     */
    public static final class Builder extends Message.Builder<PBMessageRequest> {

        public Boolean encrypt;
        public Boolean compress;
        public Integer type;
        public ByteString messageData;
        public Long requestId;
        public Integer version;
        public Long timeStamp;
        public Integer deviceOs;
        public String deviceModel;
        public String deviceId;
        public Integer deviceType;
        public String appVersion;
        public String appKey;
        public String token;
        public String signature;
        public Double longitude;
        public Double latitude;
        public PBAdminUser adminUser;

        public Builder() {
        }

        public Builder(PBMessageRequest message) {
            super(message);
            // A null message leaves every field null, matching the no-argument Builder.
            if (message == null) return;
            this.encrypt = message.encrypt;
            this.compress = message.compress;
            this.type = message.type;
            // The same ByteString and PBAdminUser references are carried over; no bytes or nested
            // fields are copied here.
            this.messageData = message.messageData;
            this.requestId = message.requestId;
            this.version = message.version;
            this.timeStamp = message.timeStamp;
            this.deviceOs = message.deviceOs;
            this.deviceModel = message.deviceModel;
            this.deviceId = message.deviceId;
            this.deviceType = message.deviceType;
            this.appVersion = message.appVersion;
            this.appKey = message.appKey;
            this.token = message.token;
            this.signature = message.signature;
            this.longitude = message.longitude;
            this.latitude = message.latitude;
            this.adminUser = message.adminUser;
        }

        /** 是否进行请求协议包内容加密，默认不加密 */
        public Builder encrypt(Boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        /** 是否进行请求协议包内容压缩 */
        public Builder compress(Boolean compress) {
            this.compress = compress;
            return this;
        }

        /** 消息类型 */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        /** 请求包内容 */
        public Builder messageData(ByteString messageData) {
            // Stores the payload reference as given. A null here produces a message with a null
            // messageData, not DEFAULT_MESSAGEDATA.
            this.messageData = messageData;
            return this;
        }

        /** 请求 ID */
        public Builder requestId(Long requestId) {
            // uint64 on the wire but a signed Long here, so IDs above Long.MAX_VALUE can only be
            // passed as negative values.
            this.requestId = requestId;
            return this;
        }

        /** 版本号 */
        public Builder version(Integer version) {
            this.version = version;
            return this;
        }

        /** 时间戳 */
        public Builder timeStamp(Long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        /** 设备操作系统 */
        public Builder deviceOs(Integer deviceOs) {
            this.deviceOs = deviceOs;
            return this;
        }

        /** 设备型号 */
        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /** 设备ID */
        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /** 设备类型 */
        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /** 应用版本号 */
        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /** 应用 Key */
        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** 会话令牌 */
        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /** 请求签名 */
        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        /** 经度 */
        public Builder longitude(Double longitude) {
            // Stored without range checks, so values outside -180 to 180, and NaN, are accepted.
            // The same holds for latitude.
            this.longitude = longitude;
            return this;
        }

        /** 纬度 */
        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder adminUser(PBAdminUser adminUser) {
            // Replaces the whole nested admin-user message. Its fields are not merged with any
            // previous value.
            this.adminUser = adminUser;
            return this;
        }

        @Override
        public PBMessageRequest build() {
            // Each call returns a new message from the current builder state, so one builder can
            // produce several requests that differ only in the fields changed between calls.
            return new PBMessageRequest(this);
        }
    }
}
