/*
 * Pairs a list of PBSuspiciousUser records, repeated on tag 1, with a PBPageInfo on tag 2 in one
 * immutable Wire message. The nested Builder gathers both, build() hands them to the constructor,
 * and equals and hashCode use the same two fields.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 可疑用户列表
 */
public final class PBSuspiciousUserList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty default for the list; the constructor does not substitute it for a null argument.
     */
    public static final List<PBSuspiciousUser> DEFAULT_SUSPICIOUSUSERS = Collections.emptyList();

    /**
     * 可疑用户列表
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBSuspiciousUser.class)
    public final List<PBSuspiciousUser> suspiciousUsers;

    /**
     * 分页信息
     */
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;

    public PBSuspiciousUserList(List<PBSuspiciousUser> suspiciousUsers, PBPageInfo pageInfo) {
        // The list passes through immutableCopyOf instead of being stored as given.
        this.suspiciousUsers = immutableCopyOf(suspiciousUsers);
        this.pageInfo = pageInfo;
    }

    private PBSuspiciousUserList(Builder builder) {
        this(builder.suspiciousUsers, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBSuspiciousUserList)) return false;
        PBSuspiciousUserList other = (PBSuspiciousUserList) o;
        return equals(suspiciousUsers, other.suspiciousUsers)
                && equals(pageInfo, other.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, not 0; an empty list also hashes to 1 under the List
            // contract, so with pageInfo null either gives 1 * 37 + 0 = 37.
            result = suspiciousUsers != null ? suspiciousUsers.hashCode() : 1;
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSuspiciousUserList> {

        public List<PBSuspiciousUser> suspiciousUsers;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBSuspiciousUserList message) {
            super(message);
            if (message == null) return;
            this.suspiciousUsers = copyOf(message.suspiciousUsers);
            this.pageInfo = message.pageInfo;
        }

        public Builder suspiciousUsers(List<PBSuspiciousUser> suspiciousUsers) {
            // checkForNulls runs only when the list is set through this setter; assigning the
            // public field directly skips it.
            this.suspiciousUsers = checkForNulls(suspiciousUsers);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBSuspiciousUserList build() {
            return new PBSuspiciousUserList(this);
        }
    }

}
