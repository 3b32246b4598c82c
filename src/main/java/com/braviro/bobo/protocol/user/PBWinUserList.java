/*
 * Holds one page of PBWinUser entries plus aggregate user and charge counters as an immutable Wire
 * protobuf message. Callers fill the nested Builder through chained setters. build() passes the
 * builder to the private constructor, which delegates to the public constructor and then calls
 * setBuilder. The users list goes through immutableCopyOf on construction, and Builder(message)
 * brings it back through copyOf so it can be edited again. equals compares all ten fields, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBWinUserList extends Message {
    /**
     * These DEFAULT_ constants are fallback values a reader can use when a field is null. Neither
     * constructor applies them, so any field left unset stays null in the message.
     */
    public static final List<PBWinUser> DEFAULT_USERS = Collections.emptyList();

    public static final Long DEFAULT_TOTALUSERCOUNT = 0L;

    /**
     * 在线用户数
     */
    public static final Long DEFAULT_ONLINEUSERCOUNT = 0L;

    public static final Long DEFAULT_NEWREGUSERCOUNT = 0L;

    public static final Long DEFAULT_MAXONLINEUSERCOUNT = 0L;

    public static final Long DEFAULT_NEWIOSREGUSERCOUNT = 0L;

    public static final Long DEFAULT_NEWANDREGUSERCOUNT = 0L;

    public static final Long DEFAULT_CHARGEUSERCOUNT = 0L;

    public static final Long DEFAULT_CHARGETOTAL = 0L;

    private static final long serialVersionUID = 0L;
    /**
     * 用户
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = PBWinUser.class, tag = 1)
    public final List<PBWinUser> users;
    /**
     * 分页
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;
    /**
     * 总用户数
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long totalUserCount;
    /**
     * 在线用户数
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long onlineUserCount;
    /**
     * 新增注册用户数
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long newRegUserCount;
    /**
     * 最高在线用户数
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long maxOnlineUserCount;
    /**
     * 新增IOS用户数
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long newIosRegUserCount;
    /**
     * 新增安卓用户数
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long newAndRegUserCount;
    /**
     * 充值总人数
     */
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long chargeUserCount;
    /**
     * 充值总金额
     */
    @ProtoField(tag = 10, type = Message.Datatype.UINT64)
    public final Long chargeTotal;

    /**
     * Fields are taken in tag order. Only users is transformed, through the base class's
     * immutableCopyOf. The other fields are stored exactly as given, null included.
     */
    public PBWinUserList(List<PBWinUser> users, PBPageInfo pageInfo, Long totalUserCount, Long onlineUserCount, Long newRegUserCount, Long maxOnlineUserCount, Long newIosRegUserCount, Long newAndRegUserCount, Long chargeUserCount, Long chargeTotal) {
        this.users = immutableCopyOf(users);
        this.pageInfo = pageInfo;
        this.totalUserCount = totalUserCount;
        this.onlineUserCount = onlineUserCount;
        this.newRegUserCount = newRegUserCount;
        this.maxOnlineUserCount = maxOnlineUserCount;
        this.newIosRegUserCount = newIosRegUserCount;
        this.newAndRegUserCount = newAndRegUserCount;
        this.chargeUserCount = chargeUserCount;
        this.chargeTotal = chargeTotal;
    }

    /**
     * Only Builder.build() calls this. setBuilder runs after every field has been assigned by the
     * delegated constructor.
     */
    private PBWinUserList(PBWinUserList.Builder builder) {
        this(builder.users, builder.pageInfo, builder.totalUserCount, builder.onlineUserCount, builder.newRegUserCount, builder.maxOnlineUserCount, builder.newIosRegUserCount, builder.newAndRegUserCount, builder.chargeUserCount, builder.chargeTotal);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut that skips the field comparisons.
        if (obj == this) return true;
        // instanceof also rejects null, and because the class is final, no subclass instance can
        // compare equal.
        if (!(obj instanceof PBWinUserList)) return false;
        PBWinUserList o = (PBWinUserList) obj;
        // Compares fields one by one through the base class's static equals helper, in the same
        // order that hashCode combines them.
        return equals(users, o.users)
                && equals(pageInfo, o.pageInfo)
                && equals(totalUserCount, o.totalUserCount)
                && equals(onlineUserCount, o.onlineUserCount)
                && equals(newRegUserCount, o.newRegUserCount)
                && equals(maxOnlineUserCount, o.maxOnlineUserCount)
                && equals(newIosRegUserCount, o.newIosRegUserCount)
                && equals(newAndRegUserCount, o.newAndRegUserCount)
                && equals(chargeUserCount, o.chargeUserCount)
                && equals(chargeTotal, o.chargeTotal);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field acts as a cache where 0 means not yet computed. A message
        // whose hash really works out to 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // A null users list seeds the hash with 1, while every other null field adds 0. Each
            // step multiplies by 37 and then adds. With users and pageInfo both null the running
            // value is 1*37+0 = 37, and a null totalUserCount then gives 37*37 = 1369.
            result = users != null ? users.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            result = result * 37 + (totalUserCount != null ? totalUserCount.hashCode() : 0);
            result = result * 37 + (onlineUserCount != null ? onlineUserCount.hashCode() : 0);
            result = result * 37 + (newRegUserCount != null ? newRegUserCount.hashCode() : 0);
            result = result * 37 + (maxOnlineUserCount != null ? maxOnlineUserCount.hashCode() : 0);
            result = result * 37 + (newIosRegUserCount != null ? newIosRegUserCount.hashCode() : 0);
            result = result * 37 + (newAndRegUserCount != null ? newAndRegUserCount.hashCode() : 0);
            result = result * 37 + (chargeUserCount != null ? chargeUserCount.hashCode() : 0);
            result = result * 37 + (chargeTotal != null ? chargeTotal.hashCode() : 0);
            // Later calls return this stored value. This is consistent because all fields are
            // final.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart whose public fields mirror the message. Setters return this for chaining
     * and check no ranges, so any Long, including null, reaches the built message.
     */
    public static final class Builder extends Message.Builder<PBWinUserList> {

        public List<PBWinUser> users;

        public PBPageInfo pageInfo;

        public Long totalUserCount;

        /**
         * 在线用户数
         */
        public Long onlineUserCount;

        public Long newRegUserCount;

        public Long maxOnlineUserCount;

        public Long newIosRegUserCount;

        public Long newAndRegUserCount;

        public Long chargeUserCount;

        public Long chargeTotal;

        /**
         * Starts with every field null.
         */
        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so single fields can be changed and rebuilt.
         * super(message) runs first, and a null message leaves every field null.
         */
        public Builder(PBWinUserList message) {
            super(message);
            if (message == null) return;
            // Uses copyOf rather than keeping a reference to the message's wrapped list, so
            // setters on this builder never act on the message's list.
            this.users = PBWinUserList.copyOf(message.users);
            this.pageInfo = message.pageInfo;
            this.totalUserCount = message.totalUserCount;
            this.onlineUserCount = message.onlineUserCount;
            this.newRegUserCount = message.newRegUserCount;
            this.maxOnlineUserCount = message.maxOnlineUserCount;
            this.newIosRegUserCount = message.newIosRegUserCount;
            this.newAndRegUserCount = message.newAndRegUserCount;
            this.chargeUserCount = message.chargeUserCount;
            this.chargeTotal = message.chargeTotal;
        }

        /**
         * 用户
         */
        public Builder users(List<PBWinUser> users) {
            // The list passes through the base class's checkForNulls before it is stored. The
            // other setters store their value unchecked.
            this.users = checkForNulls(users);
            return this;
        }

        /**
         * 分页
         */
        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        /**
         * 总用户数
         */
        public Builder totalUserCount(Long totalUserCount) {
            this.totalUserCount = totalUserCount;
            return this;
        }

        /**
         * 在线用户数
         */
        public Builder onlineUserCount(Long onlineUserCount) {
            this.onlineUserCount = onlineUserCount;
            return this;
        }

        public Builder newRegUserCount(Long newRegUserCount) {
            this.newRegUserCount = newRegUserCount;
            return this;
        }

        public Builder maxOnlineUserCount(Long maxOnlineUserCount) {
            this.maxOnlineUserCount = maxOnlineUserCount;
            return this;
        }

        public Builder newIosRegUserCount(Long newIosRegUserCount) {
            this.newIosRegUserCount = newIosRegUserCount;
            return this;
        }

        /**
         * 新增安卓用户数
         */
        public Builder newAndRegUserCount(Long newAndRegUserCount) {
            this.newAndRegUserCount = newAndRegUserCount;
            return this;
        }

        /**
         * 充值总人数
         */
        public Builder chargeUserCount(Long chargeUserCount) {
            this.chargeUserCount = chargeUserCount;
            return this;
        }

        /**
         * 充值总金额
         */
        public Builder chargeTotal(Long chargeTotal) {
            this.chargeTotal = chargeTotal;
            return this;
        }

        @Override
        public PBWinUserList build() {
            // Performs no validation. Fields never set become null in the message.
            return new PBWinUserList(this);
        }
    }
}
