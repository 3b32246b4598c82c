/*
 * Wraps one page of PBEncouragement messages together with a PBPageInfo in a Wire protobuf
 * message. The list is set through the nested Builder, and build() passes it to the constructor,
 * which keeps an immutable copy, so later changes to the caller's list do not show in the message.
 */
package com.braviro.bobo.protocol.user;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBEncouragementList extends Message
{
    
    private static final long serialVersionUID = 0L;
    
    public static final List<PBEncouragement> DEFAULT_ENCOURAGES = Collections
            .emptyList();
    
    /**
     * REPEATED under tag 1: each element is written as a separate PBEncouragement entry on the
     * wire, in list order.
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBEncouragement.class)
    public final List<PBEncouragement> encourages;
    
    @ProtoField(tag = 2)
    public final PBPageInfo pageInfo;
    
    public PBEncouragementList(final List<PBEncouragement> encourages, final PBPageInfo pageInfo)
    {
        // Taking a copy here means the list held by the message cannot change after construction,
        // even if the caller keeps editing its own list.
        this.encourages = immutableCopyOf(encourages);
        this.pageInfo = pageInfo;
    }
    
    private PBEncouragementList(final Builder builder)
    {
        this(builder.encourages, builder.pageInfo);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof PBEncouragementList))
        {
            return false;
        }
        final PBEncouragementList o = (PBEncouragementList) obj;
        return equals(encourages, o.encourages) && equals(pageInfo, o.pageInfo);
    }
    
    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // A null list hashes as 1, the same value the List contract gives an empty list. So
            // with no pageInfo, both cases yield 1 * 37 + 0 = 37.
            result = (encourages != null ? encourages.hashCode() : 1);
            result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PBEncouragementList>
    {
        
        public List<PBEncouragement> encourages;
        
        public PBPageInfo pageInfo;
        
        public Builder()
        {
        }
        
        public Builder(final PBEncouragementList message)
        {
            super(message);
            if (message == null) return;
            // copyOf gives the builder a list of its own, so adding to it cannot reach the
            // immutable list inside the message.
            encourages = copyOf(message.encourages);
            pageInfo = message.pageInfo;
        }
        
        public Builder encourages(final List<PBEncouragement> encourages)
        {
            // checkForNulls is Wire's check against null elements; the defensive copy is made
            // later, in the constructor, not here.
            this.encourages = checkForNulls(encourages);
            return this;
        }
        
        public Builder pageInfo(final PBPageInfo pageInfo)
        {
            this.pageInfo = pageInfo;
            return this;
        }
        
        @Override
        public PBEncouragementList build()
        {
            return new PBEncouragementList(this);
        }
    }
    
}
