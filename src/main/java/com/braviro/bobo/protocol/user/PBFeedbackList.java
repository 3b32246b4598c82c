/*
 * Wraps one page of PBFeedback messages with a PBPageInfo in a Wire protobuf message. Callers fill
 * the nested Builder and call build(); the constructor stores an immutable copy of the list next
 * to the page info. equals and hashCode depend on both fields.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBFeedbackList extends Message
{
    
    private static final long serialVersionUID = 0L;
    
    public static final List<PBFeedback> DEFAULT_FEEDBACKS = Collections.emptyList();
    
    /**
     * REPEATED under tag 1: each PBFeedback is written as its own entry, and decoding gives them
     * back in list order.
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBFeedback.class)
    public final List<PBFeedback> feedbacks;
    
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;
    
    public PBFeedbackList(final List<PBFeedback> feedbacks, final PBPageInfo pageInfo)
    {
        // Because a copy is kept, the caller may change or reuse its list after construction
        // without affecting this message.
        this.feedbacks = immutableCopyOf(feedbacks);
        this.pageInfo = pageInfo;
    }
    
    private PBFeedbackList(final Builder builder)
    {
        this(builder.feedbacks, builder.pageInfo);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof PBFeedbackList))
        {
            return false;
        }
        final PBFeedbackList o = (PBFeedbackList) obj;
        return equals(feedbacks, o.feedbacks) && equals(pageInfo, o.pageInfo);
    }
    
    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // A null list hashes to 1, as does an empty list, so those two cases cannot be told
            // apart by hash. With a pageInfo whose hash is 5, the result is 1 * 37 + 5 = 42.
            result = (feedbacks != null ? feedbacks.hashCode() : 1);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PBFeedbackList>
    {
        
        public List<PBFeedback> feedbacks;
        
        public PBPageInfo pageInfo;
        
        public Builder()
        {
        }
        
        public Builder(final PBFeedbackList message)
        {
            super(message);
            if (message == null) return;
            // The builder gets its own copy of the list, so edits made through the builder leave
            // the source message's list untouched.
            feedbacks = copyOf(message.feedbacks);
            pageInfo = message.pageInfo;
        }
        
        public Builder feedbacks(final List<PBFeedback> feedbacks)
        {
            // Goes through Wire's checkForNulls, which guards against null elements; the immutable
            // copy is made later, when build() reaches the constructor.
            this.feedbacks = checkForNulls(feedbacks);
            return this;
        }
        
        public Builder pageInfo(final PBPageInfo pageInfo)
        {
            this.pageInfo = pageInfo;
            return this;
        }
        
        @Override
        public PBFeedbackList build()
        {
            return new PBFeedbackList(this);
        }
    }
    
}
