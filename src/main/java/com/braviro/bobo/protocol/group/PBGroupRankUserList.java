/*
 * Carries a page of ranked users for one ranking type, with its paging info, as an immutable Wire
 * message. The Builder gathers the type, the entries and the page info; build() sends them through
 * the constructor, which stores an unmodifiable copy of the entry list, and the private
 * constructor then attaches the builder's unknown fields.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupRankUserList extends Message {

    public static final Integer DEFAULT_TYPE = 0;

    private static final long serialVersionUID = 0;
    public static final List<PBGroupRankUser> DEFAULT_RANKUSERS = Collections.emptyList();
    /**
     * Unsigned 32-bit stored in a signed Integer, so values past Integer.MAX_VALUE read back as
     * negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer type;
    @ProtoField(label = Label.REPEATED, messageType = PBGroupRankUser.class, tag = 2)
    public final List<PBGroupRankUser> rankUsers;
    @ProtoField(tag = 3)
    public final PBPageInfo pageInfo;

    public PBGroupRankUserList(Integer type, List<PBGroupRankUser> rankUsers, PBPageInfo pageInfo) {
        this.type = type;
        // Copied so the caller's list can change later without affecting this message; entry order
        // is kept as given.
        this.rankUsers = immutableCopyOf(rankUsers);
        this.pageInfo = pageInfo;
    }

    private PBGroupRankUserList(Builder builder) {
        this(builder.type, builder.rankUsers, builder.pageInfo);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupRankUserList)) return false;
        PBGroupRankUserList o = (PBGroupRankUserList) other;
        return equals(type, o.type)
                && equals(rankUsers, o.rankUsers)
                && equals(pageInfo, o.pageInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            // A null list counts as 1, the same as an empty one; for example, type 1, an empty
            // list and a null pageInfo give 1*37+1 = 38, then 38*37+0 = 1406.
            result = result * 37 + (rankUsers != null ? rankUsers.hashCode() : 1);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupRankUserList> {

        public Integer type;
        public List<PBGroupRankUser> rankUsers;
        public PBPageInfo pageInfo;

        public Builder() {
        }

        public Builder(PBGroupRankUserList message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            // The builder gets its own mutable copy of the entries, separate from the message's
            // list.
            this.rankUsers = copyOf(message.rankUsers);
            this.pageInfo = message.pageInfo;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder rankUsers(List<PBGroupRankUser> rankUsers) {
            // Throws if any entry is null.
            this.rankUsers = checkForNulls(rankUsers);
            return this;
        }

        public Builder pageInfo(PBPageInfo pageInfo) {
            this.pageInfo = pageInfo;
            return this;
        }

        @Override
        public PBGroupRankUserList build() {
            return new PBGroupRankUserList(this);
        }
    }
}
