/*
 * Wire protocol-buffer envelope for one entry in a notice feed. It holds an isSystem flag, three
 * alternative payloads (system, circle or private notice) and an integer noticeType. Messages come
 * from the public constructor or from Builder.build(). equals and hashCode cover all five fields,
 * with the hash cached after its first non-zero result.
 */
package com.braviro.bobo.protocol.notice;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 消息Feed
 */
public final class PBNoticeFeed extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * 是否为系统通知
     */
    public static final Boolean DEFAULT_ISSYSTEM = false;
    /**
     * noticeType is a plain INT32 with default 0. The code neither binds it to PBNoticeType, whose
     * constants carry 0 to 3, nor checks that it agrees with isSystem or with which payload is
     * set.
     */
    public static final Integer DEFAULT_NOTICETYPE = 0;

    /**
     * 是否为系统通知
     */
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public final Boolean isSystem;

    /**
     * 系统消息
     */
    @ProtoField(tag = 2)
    public final PBSystemNotice systemNotice;

    /**
     * 圈消息
     */
    @ProtoField(tag = 3)
    public final PBGroupNotice groupNotice;

    /**
     * 私信
     */
    @ProtoField(tag = 4)
    public final PBPrivateNotice privateNotice;

    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer noticeType;

    /**
     * Nothing requires exactly one payload to be present; any combination, including none, is
     * stored as given. Readers should therefore test each payload for null rather than rely on
     * isSystem or noticeType alone.
     */
    public PBNoticeFeed(Boolean isSystem, PBSystemNotice systemNotice, PBGroupNotice groupNotice, PBPrivateNotice privateNotice, Integer noticeType) {
        this.isSystem = isSystem;
        this.systemNotice = systemNotice;
        this.groupNotice = groupNotice;
        this.privateNotice = privateNotice;
        this.noticeType = noticeType;
    }

    /**
     * Passes the builder's five values over in parameter order.
     */
    private PBNoticeFeed(Builder builder) {
        this(builder.isSystem,
             builder.systemNotice,
             builder.groupNotice,
             builder.privateNotice,
             builder.noticeType);
        // Lets the Wire base class keep what the builder holds beyond the declared fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBNoticeFeed)) return false;
        PBNoticeFeed o = (PBNoticeFeed) other;
        // Compares all five fields null-safely, nested notices through their own equals, so two
        // feeds are equal only if their payloads are equal field by field.
        return equals(isSystem, o.isSystem)
                && equals(systemNotice, o.systemNotice)
                && equals(groupNotice, o.groupNotice)
                && equals(privateNotice, o.privateNotice)
                && equals(noticeType, o.noticeType);
    }

    @Override
    public int hashCode() {
        // Zero marks an empty cache. For example, isSystem true hashes to 1231, and with the other
        // four fields null it is multiplied by 37 four times. 1231 * 1874161 = 2307092191 wraps
        // past the int range to -1987875105, which is then cached.
        int result = hashCode;
        if (result == 0) {
            result = isSystem != null ? isSystem.hashCode() : 0;
            result = result * 37 + (systemNotice != null ? systemNotice.hashCode() : 0);
            result = result * 37 + (groupNotice != null ? groupNotice.hashCode() : 0);
            result = result * 37 + (privateNotice != null ? privateNotice.hashCode() : 0);
            result = result * 37 + (noticeType != null ? noticeType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable collector for the five feed values; build() may be called more than once, each time
     * producing a new message.
     */
    public static final class Builder extends Message.Builder<PBNoticeFeed> {

        /**
         * 是否为系统通知
         */
        public Boolean isSystem;

        /**
         * 系统消息
         */
        public PBSystemNotice systemNotice;

        /**
         * 圈消息
         */
        public PBGroupNotice groupNotice;

        /**
         * 私信
         */
        public PBPrivateNotice privateNotice;

        public Integer noticeType;

        public Builder() {
        }

        public Builder(PBNoticeFeed message) {
            super(message);
            // A null source leaves every field unset; otherwise payloads are copied by reference.
            if (message == null) return;
            this.isSystem = message.isSystem;
            this.systemNotice = message.systemNotice;
            this.groupNotice = message.groupNotice;
            this.privateNotice = message.privateNotice;
            this.noticeType = message.noticeType;
        }

        /**
         * 是否为系统通知
         */
        public Builder isSystem(Boolean isSystem) {
            this.isSystem = isSystem;
            return this;
        }

        /**
         * 系统消息
         */
        public Builder systemNotice(PBSystemNotice systemNotice) {
            this.systemNotice = systemNotice;
            return this;
        }

        /**
         * 圈消息
         */
        public Builder groupNotice(PBGroupNotice groupNotice) {
            this.groupNotice = groupNotice;
            return this;
        }

        /**
         * 私信
         */
        public Builder privateNotice(PBPrivateNotice privateNotice) {
            this.privateNotice = privateNotice;
            return this;
        }

        public Builder noticeType(Integer noticeType) {
            this.noticeType = noticeType;
            return this;
        }

        /**
         * Performs no check that any payload or flag is set.
         */
        @Override
        public PBNoticeFeed build() {
            return new PBNoticeFeed(this);
        }
    }
}
