/*
 * Describes a system post entry as an immutable protocol message holding an integer position, a
 * title string and a post identifier string. Values are set on the Builder and turned into a
 * message by build(), which goes through the private constructor. equals and hashCode work over
 * the same three fields in tag order, and the hash is cached after its first use.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSystemPostConfig extends Message
{

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_POSITION = 0;
    /**
     * These empty-string defaults are only constants, and unset string fields remain null.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_POSTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer position;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String title;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String postId;

    public PBSystemPostConfig(Integer position, String title, String postId)
    {
        this.position = position;
        this.title = title;
        this.postId = postId;
    }

    private PBSystemPostConfig(Builder builder)
    {
        this(builder.position, builder.title, builder.postId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof PBSystemPostConfig))
        {
            return false;
        }
        PBSystemPostConfig o = (PBSystemPostConfig) other;
        // All three fields must match for the messages to be equal, and the first mismatch
        // short-circuits the rest.
        return equals(position, o.position) && equals(title, o.title) && equals(postId, o.postId);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        // The hash is computed lazily. For position 1 with a null title and postId the result is
        // 1*37=37, then 37*37=1369.
        if (result == 0)
        {
            result = position != null ? position.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (postId != null ? postId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PBSystemPostConfig>
    {

        public Integer position;

        public String title;

        public String postId;

        public Builder()
        {
        }

        public Builder(PBSystemPostConfig message)
        {
            super(message);
            // The guard lets a null message produce an empty builder instead of failing on the
            // field copies.
            if (message == null) return;
            this.position = message.position;
            this.title = message.title;
            this.postId = message.postId;
        }

        public Builder position(Integer position)
        {
            this.position = position;
            return this;
        }

        public Builder title(String title)
        {
            this.title = title;
            return this;
        }

        public Builder postId(String postId)
        {
            this.postId = postId;
            return this;
        }

        @Override
        public PBSystemPostConfig build()
        {
            return new PBSystemPostConfig(this);
        }
    }

}
