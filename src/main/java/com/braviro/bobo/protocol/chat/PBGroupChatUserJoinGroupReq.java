/*
 * Carries a request for a user to join a group chat: the user record, the target groupId and a
 * request timestamp. Fields are set once by the constructor, and the Builder's build() passes
 * itself to the private constructor so the base class receives it. Equality compares the three
 * fields null-safely, and the hash is computed lazily and cached.
 */
package com.braviro.bobo.protocol.chat;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBGroupChatUserJoinGroupReq extends Message {

    /**
     * Only the scalar fields have fallbacks; user has none. Like the others, it stays null when
     * unset, because the constructors never apply these values.
     */
    public static final String DEFAULT_GROUPID = "";
    public static final Long DEFAULT_DATE = 0L;

    /**
     * 用户user
     */
    @ProtoField(tag = 1)
    public final PBWinUser user;

    /**
     * 聊天群 groupId
     */
    @ProtoField(tag = 2, type = STRING)
    public final String groupId;

    /**
     * 请求时间
     */
    @ProtoField(tag = 3, type = UINT64)
    public final Long date;

    private static final long serialVersionUID = 0L;

    public PBGroupChatUserJoinGroupReq(PBWinUser user, String groupId, Long date) {
        this.user = user;
        this.groupId = groupId;
        this.date = date;
    }

    /**
     * Takes the builder's values once, then hands the builder to the base class through
     * setBuilder.
     */
    private PBGroupChatUserJoinGroupReq(Builder builder) {
        this(builder.user, builder.groupId, builder.date);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PBGroupChatUserJoinGroupReq)) return false;
        PBGroupChatUserJoinGroupReq o = (PBGroupChatUserJoinGroupReq) other;
        return equals(user, o.user)
                && equals(groupId, o.groupId)
                && equals(date, o.date);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with a multiplier of 37, counting nulls as 0. For example,
        // with user null, groupId "g" (hash 103) and date 5: 0, then 103, then 103 * 37 + 5 =
        // 3816.
        int result = hashCode;
        if (result == 0) {
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (date != null ? date.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBGroupChatUserJoinGroupReq> {

        public PBWinUser user;
        public String groupId;
        public Long date;

        public Builder() {
        }

        public Builder(PBGroupChatUserJoinGroupReq message) {
            super(message);
            // A null source leaves all three fields null.
            if (message == null) return;
            this.user = message.user;
            this.groupId = message.groupId;
            this.date = message.date;
        }

        public Builder user(PBWinUser user) {
            this.user = user;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder date(Long date) {
            this.date = date;
            return this;
        }

        @Override
        public PBGroupChatUserJoinGroupReq build() {
            return new PBGroupChatUserJoinGroupReq(this);
        }
    }
}
