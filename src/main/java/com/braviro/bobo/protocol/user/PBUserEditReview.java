/*
 * Defines an immutable Wire protocol-buffer message for one user edit-review record: a record id,
 * the user's id, name, avatar and description, an integer status and two date values. Instances
 * come either from the public constructor or from filling the nested Builder and calling build().
 * build() goes through a private constructor that also passes the builder to the Message base via
 * setBuilder. A Builder seeded from an existing message copies all its field values, so callers
 * can change a few fields and build a new message. Equality compares all eight fields, and the
 * hash is derived from them once and cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBUserEditReview extends Message {

    /**
     * Default values for each field. Nothing in this class applies them, so a field left unset
     * stays null and a reader needing a value has to fall back on these constants itself.
     */
    public static final Long DEFAULT_RECORDID = 0L;
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_USERAVATAR = "";
    public static final String DEFAULT_USERDESC = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_MODIFYDATE = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * The tag number identifies the field in encoded data, so changing a tag or datatype breaks
     * reading of data encoded earlier. A UINT64 value is held in a signed Long, so values above
     * Long.MAX_VALUE appear negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long recordId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String userId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String userName;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String userAvatar;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String userDesc;
    /**
     * status is carried as a raw int32 rather than an enum type, so any integer decodes here.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer status;
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long createDate;
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long modifyDate;

    /**
     * Stores each argument as given, with no validation, so null stays null.
     */
    public PBUserEditReview(Long recordId, String userId, String userName, String userAvatar, String userDesc, Integer status, Long createDate, Long modifyDate) {
        this.recordId = recordId;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userDesc = userDesc;
        this.status = status;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
    }

    /**
     * Used only by build(); after copying the fields, setBuilder hands the builder to the Message
     * base so state held there carries over.
     */
    private PBUserEditReview(Builder builder) {
        this(builder.recordId, builder.userId, builder.userName, builder.userAvatar, builder.userDesc, builder.status, builder.createDate, builder.modifyDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PBUserEditReview)) return false;
        PBUserEditReview o = (PBUserEditReview) obj;
        return equals(recordId, o.recordId)
                && equals(userId, o.userId)
                && equals(userName, o.userName)
                && equals(userAvatar, o.userAvatar)
                && equals(userDesc, o.userDesc)
                && equals(status, o.status)
                && equals(createDate, o.createDate)
                && equals(modifyDate, o.modifyDate);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not computed yet". If every field is null each step yields 0, so the
        // result stays 0 and is recomputed on every call. Each step multiplies by 37 before adding
        // the next field's hash, so the order of the fields affects the result.
        int result = hashCode;
        if (result == 0) {
            result = recordId != null ? recordId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (userAvatar != null ? userAvatar.hashCode() : 0);
            result = result * 37 + (userDesc != null ? userDesc.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBUserEditReview> {

        public Long recordId;
        public String userId;
        public String userName;
        public String userAvatar;
        public String userDesc;
        public Integer status;
        public Long createDate;
        public Long modifyDate;

        public Builder() {
        }

        /**
         * Calls super(message) first, then returns an empty builder when message is null;
         * otherwise it copies every field so a modified copy can be built.
         */
        public Builder(PBUserEditReview message) {
            super(message);
            if (message == null) return;
            this.recordId = message.recordId;
            this.userId = message.userId;
            this.userName = message.userName;
            this.userAvatar = message.userAvatar;
            this.userDesc = message.userDesc;
            this.status = message.status;
            this.createDate = message.createDate;
            this.modifyDate = message.modifyDate;
        }

        /**
         * Each setter stores its value without checks and returns this for chaining; passing null
         * clears the field.
         */
        public Builder recordId(Long recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder userAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
            return this;
        }

        public Builder userDesc(String userDesc) {
            this.userDesc = userDesc;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder modifyDate(Long modifyDate) {
            this.modifyDate = modifyDate;
            return this;
        }

        /**
         * Nothing is validated here, so a builder with no fields set yields a message whose fields
         * are all null.
         */
        public PBUserEditReview build() {
            return new PBUserEditReview(this);
        }
    }
}
