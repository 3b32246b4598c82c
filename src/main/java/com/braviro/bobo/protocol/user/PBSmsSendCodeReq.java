/*
 * Immutable Wire message asking for a code to be sent by SMS, built from a mobile number, a
 * numeric type, a user name and a phone area id. Callers fill the nested Builder, and build()
 * hands it to the private constructor, which delegates to the public one and then calls
 * setBuilder. Unset fields remain null even though DEFAULT_TYPE is non-zero.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSmsSendCodeReq extends Message {

    public static final String DEFAULT_MOBILE = "";
    /**
     * 2 equals the value of PBSmsSendCodeType.FOR_REGISTER_USER. type is a plain Integer, so any
     * other number is accepted without a check against that enum.
     */
    public static final Integer DEFAULT_TYPE = 2;
    public static final String DEFAULT_USERNAME = "";
    public static final Integer DEFAULT_PHONEAREAID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String mobile;

    /**
     * Carries a PBSmsSendCodeType as its getValue() number. For example, FOR_BIND_MOBILE travels
     * as 4.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String userName;

    /**
     * Unlike type, this field is INT32, so negative values are sent as signed numbers.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer phoneAreaId;

    private static final long serialVersionUID = 0L;

    /**
     * Stores the four arguments as given. A null type stays null and is not replaced by
     * DEFAULT_TYPE 2.
     */
    public PBSmsSendCodeReq(String mobile, Integer type, String userName, Integer phoneAreaId) {
        this.mobile = mobile;
        this.type = type;
        this.userName = userName;
        this.phoneAreaId = phoneAreaId;
    }

    private PBSmsSendCodeReq(Builder builder) {
        this(builder.mobile, builder.type, builder.userName, builder.phoneAreaId);
        setBuilder(builder);
    }

    /**
     * Compares all four fields null-safely, so a type of null and a type of 2 are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBSmsSendCodeReq)) return false;
        PBSmsSendCodeReq other = (PBSmsSendCodeReq) o;
        return equals(mobile, other.mobile)
                && equals(type, other.type)
                && equals(userName, other.userName)
                && equals(phoneAreaId, other.phoneAreaId);
    }

    /**
     * Folds the four hashes in tag order with a multiplier of 37. For example, with only type = 2
     * set: 2, then 74 after userName, then 2738 after phoneAreaId. The result is cached unless it
     * comes out as 0.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = mobile != null ? mobile.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (phoneAreaId != null ? phoneAreaId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSmsSendCodeReq> {

        public String mobile;
        public Integer type;
        public String userName;
        public Integer phoneAreaId;

        public Builder() {
        }

        /**
         * Copies all four fields from a non-null message. A null message gives an empty builder.
         */
        public Builder(PBSmsSendCodeReq message) {
            super(message);
            if (message == null) return;
            this.mobile = message.mobile;
            this.type = message.type;
            this.userName = message.userName;
            this.phoneAreaId = message.phoneAreaId;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder phoneAreaId(Integer phoneAreaId) {
            this.phoneAreaId = phoneAreaId;
            return this;
        }

        /**
         * No field is required, so an empty builder builds a message with every field null.
         */
        public PBSmsSendCodeReq build() {
            return new PBSmsSendCodeReq(this);
        }
    }
}
