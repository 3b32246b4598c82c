/*
 * Carries a user name, a mobile number, a phone area id, a code and a password together as one
 * immutable Wire protobuf message. Values are set on the nested Builder through chained setters,
 * and build() passes the builder to a private constructor that copies all five into final fields.
 * Builder(message) copies a message back into a builder so that a variant can be built. equals and
 * hashCode cover all five fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBForgetPasswordReq extends Message
{
    
    private static final long serialVersionUID = 0L;
    
    /**
     * These constants are never applied automatically: an unset field stays null, and readers must
     * fall back to the constant themselves.
     */
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_PASSWORD = "";
    public static final Integer DEFAULT_PHONEAREAID = 0;
    
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String userName;
    
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String mobile;
    
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String code;
    
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String password;
    
    /**
     * An INT32 sent separately from the mobile string; nothing in this class joins the two or
     * checks either one.
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer phoneAreaId;
    
    /**
     * Stores the five arguments exactly as given, nulls included, without validating or trimming
     * any string.
     */
    public PBForgetPasswordReq(final String userName, final String mobile, final String code,
            final String password, final Integer phoneAreaId)
    {
        this.userName = userName;
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.phoneAreaId = phoneAreaId;
    }
    
    /**
     * Only build() calls this; setBuilder passes state the builder carries beyond the five fields,
     * such as unknown fields, to the Wire base class.
     */
    private PBForgetPasswordReq(final Builder builder)
    {
        this(builder.userName, builder.mobile, builder.code, builder.password, builder.phoneAreaId);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof PBForgetPasswordReq))
        {
            return false;
        }
        final PBForgetPasswordReq o = (PBForgetPasswordReq) obj;
        // Every field takes part, code and password included, so two requests that differ only in
        // password do not compare equal.
        return equals(userName, o.userName) && equals(mobile, o.mobile) && equals(code, o.code)
                && equals(password, o.password) && equals(phoneAreaId, o.phoneAreaId);
    }
    
    @Override
    public int hashCode()
    {
        int result = hashCode;
        // 0 means "not cached yet". With every field null, each step adds 0 and the result stays
        // 0, so such a message is rehashed on every call. With userName hashing to 1 and the rest
        // null, the result is 1 * 37^4 = 1874161.
        if (result == 0)
        {
            result = (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            result = result * 37 + (phoneAreaId != null ? phoneAreaId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PBForgetPasswordReq>
    {
        
        public String userName;
        
        public String mobile;
        
        public String code;
        
        public String password;
        
        public Integer phoneAreaId;
        
        public Builder()
        {
        }
        
        /**
         * A null message leaves the builder empty; otherwise the five references are copied, and
         * super(message) brings over the base-class state.
         */
        public Builder(final PBForgetPasswordReq message)
        {
            super(message);
            if (message == null) return;
            userName = message.userName;
            mobile = message.mobile;
            code = message.code;
            password = message.password;
            phoneAreaId = message.phoneAreaId;
        }
        
        public Builder userName(final String userName)
        {
            this.userName = userName;
            return this;
        }
        
        public Builder mobile(final String mobile)
        {
            this.mobile = mobile;
            return this;
        }
        
        public Builder code(final String code)
        {
            this.code = code;
            return this;
        }
        
        public Builder password(final String password)
        {
            this.password = password;
            return this;
        }
        
        public Builder phoneAreaId(final Integer phoneAreaId)
        {
            this.phoneAreaId = phoneAreaId;
            return this;
        }
        
        @Override
        public PBForgetPasswordReq build()
        {
            // A new message is built on each call from whatever the builder holds at that moment.
            return new PBForgetPasswordReq(this);
        }
    }
    
}
