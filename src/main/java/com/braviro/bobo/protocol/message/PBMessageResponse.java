/*
 * Defines the envelope every response travels in, as an immutable Wire message. It holds encrypt
 * and compress flags, a numeric message type, an opaque byte payload, a request ID, a numeric
 * result code and a result text. The request ID uses the same tag 5 and uint64 type as in
 * PBMessageRequest. The class only stores these values: it does not act on the flags or decode
 * messageData. Instances come from the constructor or from Builder.build(), and equals and
 * hashCode cover all seven fields in tag order.
 */
package com.braviro.bobo.protocol.message;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;

/**
 * 通信协议响应头
 */
public final class PBMessageResponse extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * The constructors do not fall back to these values, so an unset resultCode stays null rather
     * than 0, and readers must supply the default themselves.
     */
    public static final Boolean DEFAULT_ENCRYPT = false;
    public static final Boolean DEFAULT_COMPRESS = false;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_MESSAGEDATA = ByteString.EMPTY;
    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTINFO = "";

    /** 是否进行响应协议包内容加密，默认不加密 */
    @ProtoField(tag = 1, type = BOOL)
    public final Boolean encrypt;

    /** 是否进行响应协议包内容压缩 */
    @ProtoField(tag = 2, type = BOOL)
    public final Boolean compress;

    /** 消息类型 */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer type;

    /** 响应包内容 */
    @ProtoField(tag = 4, type = BYTES)
    public final ByteString messageData;

    /** 请求 ID */
    @ProtoField(tag = 5, type = UINT64)
    public final Long requestId;

    /** 响应结果码 */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer resultCode;

    /** 响应信息 */
    @ProtoField(tag = 7, type = STRING)
    public final String resultInfo;

    /**
     * resultCode is uint32 on the wire but an Integer here, so codes above 2147483647 show as
     * negative numbers. Null arguments are stored as given.
     */
    public PBMessageResponse(Boolean encrypt, Boolean compress, Integer type, ByteString messageData, Long requestId, Integer resultCode, String resultInfo) {
        this.encrypt = encrypt;
        this.compress = compress;
        this.type = type;
        this.messageData = messageData;
        this.requestId = requestId;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    private PBMessageResponse(Builder builder) {
        // The argument order must match the public constructor's. type and resultCode are both
        // Integer, so a swap would compile and go unnoticed.
        this(builder.encrypt, builder.compress, builder.type, builder.messageData, builder.requestId, builder.resultCode, builder.resultInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBMessageResponse)) return false;
        PBMessageResponse o = (PBMessageResponse) other;
        // Stops at the first differing field. Only another PBMessageResponse can match, since the
        // class is final.
        return equals(encrypt, o.encrypt)
                && equals(compress, o.compress)
                && equals(type, o.type)
                && equals(messageData, o.messageData)
                && equals(requestId, o.requestId)
                && equals(resultCode, o.resultCode)
                && equals(resultInfo, o.resultInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored 0 means not yet computed. For example, a response with type 0, requestId 0,
        // resultCode 0, resultInfo "" and null flags and payload hashes to 0, so it is recomputed
        // on every call. A Boolean false flag contributes 1237, not 0.
        if (result == 0) {
            result = encrypt != null ? encrypt.hashCode() : 0;
            result = result * 37 + (compress != null ? compress.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (messageData != null ? messageData.hashCode() : 0);
            result = result * 37 + (requestId != null ? requestId.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultInfo != null ? resultInfo.hashCode() : 0);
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

        public Builder() {
        }

        public Builder(PBMessageResponse message) {
            super(message);
            // super(message) has already run. A null message leaves all seven fields null, the
            // same as new Builder().
            if (message == null) return;
            this.encrypt = message.encrypt;
            this.compress = message.compress;
            this.type = message.type;
            this.messageData = message.messageData;
            this.requestId = message.requestId;
            this.resultCode = message.resultCode;
            this.resultInfo = message.resultInfo;
        }

        /** 是否进行响应协议包内容加密，默认不加密 */
        public Builder encrypt(Boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        /** 是否进行响应协议包内容压缩 */
        public Builder compress(Boolean compress) {
            this.compress = compress;
            return this;
        }

        /** 消息类型 */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        /** 响应包内容 */
        public Builder messageData(ByteString messageData) {
            // Keeps the given ByteString reference without copying its bytes; null yields a null
            // messageData.
            this.messageData = messageData;
            return this;
        }

        /** 请求 ID */
        public Builder requestId(Long requestId) {
            this.requestId = requestId;
            return this;
        }

        /** 响应结果码 */
        public Builder resultCode(Integer resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        /** 响应信息 */
        public Builder resultInfo(String resultInfo) {
            this.resultInfo = resultInfo;
            return this;
        }

        @Override
        public PBMessageResponse build() {
            // Each call makes a new response from the current builder values, so later setter
            // calls do not change responses already built.
            return new PBMessageResponse(this);
        }
    }
}
