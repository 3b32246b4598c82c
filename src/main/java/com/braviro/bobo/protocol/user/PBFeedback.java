/*
 * Holds one feedback entry as an immutable Wire protobuf message: an id, a nested PBWinUser,
 * contact and content text, creation and processing times, a processed flag, a memo, an app
 * version and a device type code. The nested Builder collects values through chained setters, and
 * build() hands them to a private constructor. Builder(message) copies a message back into a
 * builder for editing. equals and hashCode cover every field; for the nested user they rely on
 * PBWinUser's own equals and hashCode.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBFeedback extends Message
{
    
    private static final long serialVersionUID = 0L;
    
    /**
     * The constructors never substitute these values: an unset field stays null, and a caller
     * wanting a plain value must use the matching constant itself.
     */
    public static final Long DEFAULT_FEEDBACKID = 0L;
    public static final String DEFAULT_CONTACT = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Boolean DEFAULT_ISPROCESSED = false;
    public static final String DEFAULT_MEMO = "";
    public static final Long DEFAULT_PROCESSDATE = 0L;
    public static final String DEFAULT_APPVERSION = "";
    public static final Integer DEFAULT_DEVICETYPE = 0;
    
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long feedbackId;
    
    /**
     * A nested message field: no Datatype is given because Wire takes the encoding from the
     * PBWinUser type.
     */
    @ProtoField(tag = 2)
    public final PBWinUser user;
    
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String contact;
    
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String content;
    
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long createDate;
    
    /**
     * A Boolean rather than a boolean, so "not set" (null) stays distinct from false.
     */
    @ProtoField(tag = 6, type = Datatype.BOOL)
    public final Boolean isProcessed;
    
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String memo;
    
    /**
     * Declared UINT64, unlike createDate's INT64, so the two fields encode differently. Java still
     * holds the value in a signed Long, so a wire value above Long.MAX_VALUE appears negative
     * here.
     */
    @ProtoField(tag = 8, type = Datatype.UINT64)
    public final Long processDate;
    
    /**
     * No field of this message uses tag 9, so appVersion sits at 10 and deviceType at 11.
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String appVersion;
    
    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer deviceType;
    
    public PBFeedback(final Long feedbackId, final PBWinUser user, final String contact,
            final String content, final Long createDate, final Boolean isProcessed,
            final String memo, final Long processDate, final String appVersion,
            final Integer deviceType)
    {
        this.feedbackId = feedbackId;
        this.user = user;
        this.contact = contact;
        this.content = content;
        this.createDate = createDate;
        this.isProcessed = isProcessed;
        this.memo = memo;
        this.processDate = processDate;
        this.appVersion = appVersion;
        this.deviceType = deviceType;
    }
    
    /**
     * Only build() uses this constructor; setBuilder then passes builder-held state, such as
     * unknown fields, to the Wire base class.
     */
    private PBFeedback(final Builder builder)
    {
        this(builder.feedbackId, builder.user, builder.contact, builder.content, builder.createDate,
                builder.isProcessed, builder.memo, builder.processDate, builder.appVersion,
                builder.deviceType);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof PBFeedback))
        {
            return false;
        }
        final PBFeedback o = (PBFeedback) obj;
        // Null-safe comparison through Wire's helper, field by field; the nested user is compared
        // with PBWinUser.equals.
        return equals(feedbackId, o.feedbackId) && equals(user, o.user)
                && equals(contact, o.contact) && equals(content, o.content)
                && equals(createDate, o.createDate) && equals(isProcessed, o.isProcessed)
                && equals(memo, o.memo) && equals(processDate, o.processDate)
                && equals(appVersion, o.appVersion) && equals(deviceType, o.deviceType);
    }
    
    @Override
    public int hashCode()
    {
        int result = hashCode;
        // 0 doubles as "not computed", so a message whose hash comes out as 0 is rehashed on every
        // call. For example, feedbackId 3 with all other fields null gives 3, then 111, then 4107,
        // multiplying by 37 once per remaining field.
        if (result == 0)
        {
            result = (feedbackId != null ? feedbackId.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (contact != null ? contact.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (isProcessed != null ? isProcessed.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (processDate != null ? processDate.hashCode() : 0);
            result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PBFeedback>
    {
        
        public Long feedbackId;
        
        public PBWinUser user;
        
        public String contact;
        
        public String content;
        
        public Long createDate;
        
        public Boolean isProcessed;
        
        public String memo;
        
        public Long processDate;
        
        public String appVersion;
        
        public Integer deviceType;
        
        public Builder()
        {
        }
        
        /**
         * A null message gives an empty builder. Values are copied by reference, so the nested
         * user object is shared with the message, not duplicated.
         */
        public Builder(final PBFeedback message)
        {
            super(message);
            if (message == null) return;
            feedbackId = message.feedbackId;
            user = message.user;
            contact = message.contact;
            content = message.content;
            createDate = message.createDate;
            isProcessed = message.isProcessed;
            memo = message.memo;
            processDate = message.processDate;
            appVersion = message.appVersion;
            deviceType = message.deviceType;
        }
        
        public Builder feedbackId(final Long feedbackId)
        {
            this.feedbackId = feedbackId;
            return this;
        }
        
        public Builder user(final PBWinUser user)
        {
            this.user = user;
            return this;
        }
        
        public Builder contact(final String contact)
        {
            this.contact = contact;
            return this;
        }
        
        public Builder content(final String content)
        {
            this.content = content;
            return this;
        }
        
        public Builder createDate(final Long createDate)
        {
            this.createDate = createDate;
            return this;
        }
        
        public Builder isProcessed(final Boolean isProcessed)
        {
            this.isProcessed = isProcessed;
            return this;
        }
        
        public Builder memo(final String memo)
        {
            this.memo = memo;
            return this;
        }
        
        public Builder processDate(final Long processDate)
        {
            this.processDate = processDate;
            return this;
        }
        
        public Builder appVersion(final String appVersion)
        {
            this.appVersion = appVersion;
            return this;
        }
        
        public Builder deviceType(final Integer deviceType)
        {
            this.deviceType = deviceType;
            return this;
        }
        
        @Override
        public PBFeedback build()
        {
            // Each call builds a fresh message from the builder's current values.
            return new PBFeedback(this);
        }
    }
    
}
