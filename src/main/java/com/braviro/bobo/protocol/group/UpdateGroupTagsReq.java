/*
 * Carries a list of group type tag entries as a Wire protobuf message, built either through the
 * public constructor or through Builder, whose build() feeds its list to the private constructor.
 * Equality and the cached hash depend on that single list only.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 集团标签设置
 */
public final class UpdateGroupTagsReq
    extends Message
{

    public static final List<PBGroupTypeTagList> DEFAULT_GROUPTYPETAGS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    /**
     * Repeated embedded messages carried under field number 2.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = PBGroupTypeTagList.class, tag = 2)
    public final List<PBGroupTypeTagList> groupTypeTags;

    public UpdateGroupTagsReq(List<PBGroupTypeTagList> groupTypeTags)
    {
        this.groupTypeTags = immutableCopyOf(groupTypeTags);
    }

    private UpdateGroupTagsReq(Builder builder)
    {
        // this(...) must come first, so the builder is handed to the base class only after the
        // list is stored.
        this(builder.groupTypeTags);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof UpdateGroupTagsReq))
        {
            return false;
        }
        return equals(groupTypeTags, ((UpdateGroupTagsReq) other).groupTypeTags);
    }

    @Override
    public int hashCode()
    {
        // The base class's hashCode field caches the result, with 0 meaning not yet computed; a
        // null list hashes to 1, and so does an empty one, since an empty List has hash 1.
        int result = hashCode;
        if (result == 0)
        {
            result = (groupTypeTags != null ? groupTypeTags.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
        extends Message.Builder<UpdateGroupTagsReq>
    {

        public List<PBGroupTypeTagList> groupTypeTags;

        public Builder()
        {
        }

        public Builder(UpdateGroupTagsReq message)
        {
            super(message);
            // A null message leaves the list unset, the same as the no-argument constructor.
            if (message == null)
            {
                return;
            }
            this.groupTypeTags = copyOf(message.groupTypeTags);
        }

        public Builder groupTypeTags(List<PBGroupTypeTagList> groupTypeTags)
        {
            // Stores whatever checkForNulls returns in place of the argument.
            this.groupTypeTags = checkForNulls(groupTypeTags);
            return this;
        }

        @Override
        public UpdateGroupTagsReq build()
        {
            return new UpdateGroupTagsReq(this);
        }
    }

}
