/*
 * Immutable Wire protobuf message describing one locked device. It carries a device id, a lock
 * time held in a Long as an unsigned 64-bit number, a nested PBAdminUser message, a repeated list
 * of PBWinUser entries, a reason code and a memo. The constructor passes only the list through
 * immutableCopyOf and stores every other field as given. Builder collects the same six fields and
 * runs its list through checkForNulls, and build() hands the builder to the private constructor.
 * equals and hashCode cover all six fields in declaration order.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBAdminUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 被锁定的设备信息
 */
public final class PBLockedDevice extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor substitutes these defaults, so unset scalar fields and an unset
     * adminUser stay null.
     */
    public static final String DEFAULT_DEVICEID = "";
    public static final Long DEFAULT_LOCKDATE = 0L;
    public static final List<PBWinUser> DEFAULT_LOCKEDUSERS = Collections.emptyList();
    public static final Integer DEFAULT_LOCKREASON = 0;
    public static final String DEFAULT_LOCKMEMO = "";

    /**
     * 设备id
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String deviceId;

    /**
     * 锁定时间
     */
    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long lockDate;

    /**
     * 锁定管理员
     */
    @ProtoField(tag = 3)
    public final PBAdminUser adminUser;

    /**
     * 锁定用户
     */
    @ProtoField(tag = 4, messageType = PBWinUser.class, label = REPEATED)
    public final List<PBWinUser> lockedUsers;

    /**
     * 锁定原因
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer lockReason;

    /**
     * 备注
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String lockMemo;

    /**
     * Unlike the other five arguments, lockedUsers is not stored directly but through
     * immutableCopyOf.
     */
    public PBLockedDevice(String deviceId, Long lockDate, PBAdminUser adminUser, List<PBWinUser> lockedUsers, Integer lockReason, String lockMemo) {
        this.deviceId = deviceId;
        this.lockDate = lockDate;
        this.adminUser = adminUser;
        this.lockedUsers = immutableCopyOf(lockedUsers);
        this.lockReason = lockReason;
        this.lockMemo = lockMemo;
    }

    private PBLockedDevice(Builder builder) {
        // setBuilder has to follow this(...), which Java requires to be the first statement.
        this(builder.deviceId, builder.lockDate, builder.adminUser, builder.lockedUsers, builder.lockReason, builder.lockMemo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBLockedDevice)) return false;
        PBLockedDevice o = (PBLockedDevice) other;
        return equals(deviceId, o.deviceId)
                && equals(lockDate, o.lockDate)
                && equals(adminUser, o.adminUser)
                && equals(lockedUsers, o.lockedUsers)
                && equals(lockReason, o.lockReason)
                && equals(lockMemo, o.lockMemo);
    }

    @Override
    public int hashCode() {
        // A hash of 0 doubles as "not yet computed", so only a nonzero result is effectively
        // cached.
        int result = hashCode;
        if (result == 0) {
            result = deviceId != null ? deviceId.hashCode() : 0;
            result = result * 37 + (lockDate != null ? lockDate.hashCode() : 0);
            result = result * 37 + (adminUser != null ? adminUser.hashCode() : 0);
            // A null list contributes 1 instead of 0. With every field null the steps give 0, 0,
            // 0, 1, 37 and finally 1369, so that hash is nonzero and stays cached.
            result = result * 37 + (lockedUsers != null ? lockedUsers.hashCode() : 1);
            result = result * 37 + (lockReason != null ? lockReason.hashCode() : 0);
            result = result * 37 + (lockMemo != null ? lockMemo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBLockedDevice> {

        public String deviceId;
        public Long lockDate;
        public PBAdminUser adminUser;
        public List<PBWinUser> lockedUsers;
        public Integer lockReason;
        public String lockMemo;

        public Builder() {
        }

        /**
         * A null message yields an empty builder. Otherwise the list goes through copyOf, while
         * the scalars and the adminUser reference are assigned directly.
         */
        public Builder(PBLockedDevice message) {
            super(message);
            if (message == null) return;
            this.deviceId = message.deviceId;
            this.lockDate = message.lockDate;
            this.adminUser = message.adminUser;
            this.lockedUsers = copyOf(message.lockedUsers);
            this.lockReason = message.lockReason;
            this.lockMemo = message.lockMemo;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder lockDate(Long lockDate) {
            this.lockDate = lockDate;
            return this;
        }

        public Builder adminUser(PBAdminUser adminUser) {
            this.adminUser = adminUser;
            return this;
        }

        public Builder lockedUsers(List<PBWinUser> lockedUsers) {
            // Only the list setter runs its argument through checkForNulls; the other setters keep
            // what they are given unchecked.
            this.lockedUsers = checkForNulls(lockedUsers);
            return this;
        }

        public Builder lockReason(Integer lockReason) {
            this.lockReason = lockReason;
            return this;
        }

        public Builder lockMemo(String lockMemo) {
            this.lockMemo = lockMemo;
            return this;
        }

        @Override
        public PBLockedDevice build() {
            // Each call creates a new message from the builder's current values, so the same
            // builder can build more than once.
            return new PBLockedDevice(this);
        }
    }

}
