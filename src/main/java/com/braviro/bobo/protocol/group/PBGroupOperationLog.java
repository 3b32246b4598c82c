/*
 * Holds one group operation log entry as an immutable Wire protocol message: a record id, the
 * member and admin involved, the group, a post id, free text, an integer kind, the operator's name
 * and a creation time. Values are gathered on the nested Builder, and build() hands them to the
 * private constructor, which also keeps any unknown fields held on the builder. equals and
 * hashCode both cover all nine fields, so two logs match only when every field matches.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupOperationLog extends Message {

    /**
     * Fallback values for fields left unset; the fields themselves remain null when absent, so
     * readers must substitute these with a null check.
     */
    public static final Long DEFAULT_LOGID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_OPERATORNAME = "";
    public static final String DEFAULT_POSTID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Long DEFAULT_CREATEDATE = 0L;

    private static final long serialVersionUID = 0;
    /**
     * Unsigned 64-bit on the wire but held in a signed Long, so ids above Long.MAX_VALUE read back
     * as negative numbers; createDate behaves the same way.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long logId;
    @ProtoField(tag = 2)
    public final PBWinUser user;
    @ProtoField(tag = 3)
    public final PBAdminUser admin;
    @ProtoField(tag = 4)
    public final PBGroup group;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String postId;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String content;
    /**
     * A plain int32 rather than an enum field, so any number decodes here without a range check.
     */
    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String operatorName;
    /**
     * Tag 9 is not used in this message; fields are matched on the wire by tag number, not by
     * declaration order, so existing tags must stay unchanged for already encoded data to decode.
     */
    @ProtoField(tag = 10, type = Datatype.UINT64)
    public final Long createDate;

    public PBGroupOperationLog(Long logId, PBWinUser user, PBAdminUser admin, PBGroup group, String postId, String content, Integer type, String operatorName, Long createDate) {
        this.logId = logId;
        this.user = user;
        this.admin = admin;
        this.group = group;
        this.postId = postId;
        this.content = content;
        this.type = type;
        this.operatorName = operatorName;
        this.createDate = createDate;
    }

    /**
     * setBuilder carries the builder's unknown fields onto the message, so fields this class does
     * not declare survive a decode and rebuild.
     */
    private PBGroupOperationLog(Builder builder) {
        this(builder.logId, builder.user, builder.admin, builder.group, builder.postId, builder.content, builder.type, builder.operatorName, builder.createDate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupOperationLog)) return false;
        PBGroupOperationLog o = (PBGroupOperationLog) other;
        return equals(logId, o.logId)
                && equals(user, o.user)
                && equals(admin, o.admin)
                && equals(group, o.group)
                && equals(postId, o.postId)
                && equals(content, o.content)
                && equals(type, o.type)
                && equals(operatorName, o.operatorName)
                && equals(createDate, o.createDate);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose real hash is 0 is recomputed on each call; caching is valid because
        // every field is final.
        int result = hashCode;
        if (result == 0) {
            result = logId != null ? logId.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for example, logId 2 and a null user give 2*37+0 = 74 at this point.
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (admin != null ? admin.hashCode() : 0);
            result = result * 37 + (group != null ? group.hashCode() : 0);
            result = result * 37 + (postId != null ? postId.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (operatorName != null ? operatorName.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupOperationLog> {

        public Long logId;
        public PBWinUser user;
        public PBAdminUser admin;
        public PBGroup group;
        public String postId;
        public String content;
        public Integer type;
        public String operatorName;
        public Long createDate;

        public Builder() {
        }

        /**
         * Copies every field of an existing message, and through super its unknown fields, so a
         * caller can change one value and rebuild; a null message yields an empty builder.
         */
        public Builder(PBGroupOperationLog message) {
            super(message);
            if (message == null) return;
            this.logId = message.logId;
            this.user = message.user;
            this.admin = message.admin;
            this.group = message.group;
            this.postId = message.postId;
            this.content = message.content;
            this.type = message.type;
            this.operatorName = message.operatorName;
            this.createDate = message.createDate;
        }

        /**
         * Setters assign without checks and return the builder for chaining; calling the same
         * setter again overwrites the earlier value.
         */
        public Builder logId(Long logId) {
            this.logId = logId;
            return this;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder admin(PBAdminUser admin) {
            this.admin = admin;
            return this;
        }

        public Builder group(PBGroup group) {
            this.group = group;
            return this;
        }

        public Builder postId(String postId) {
            this.postId = postId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder operatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        @Override
        public PBGroupOperationLog build() {
            return new PBGroupOperationLog(this);
        }
    }
}
