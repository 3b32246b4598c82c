/*
 * Carries one encouragement record as an immutable Wire protobuf message: an id, two user id
 * strings, a coin amount, a type and a status code, two timestamps, a device id and an order id.
 * Values are set on the nested Builder through chained setters. build() passes the builder to a
 * private constructor, which copies each value into the final public fields. Builder(message) goes
 * the other way, so a message can be copied, changed and rebuilt. equals and hashCode cover all
 * ten fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBEncouragement extends Message
{
    
    private static final long serialVersionUID = 0L;
    
    /**
     * The constructors never apply these constants: an unset field stays null in the message, so
     * code that needs a non-null value has to fall back to the matching DEFAULT_ constant itself.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_SYSUSERID = "";
    public static final String DEFAULT_RECEIVEDUSERID = "";
    public static final Long DEFAULT_WINCOINS = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Long DEFAULT_ALLOTDATE = 0L;
    public static final String DEFAULT_DEVICEID = "";
    public static final Long DEFAULT_ORDERID = 0L;
    
    /**
     * Each tag and Datatype fixes how the field is laid out on the wire, so changing either breaks
     * the decoding of data written with the old values.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;
    
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String sysUserId;
    
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String receivedUserId;
    
    /**
     * 赢币
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long winCoins;
    
    /**
     * 鼓励金类型,现有2种
     */
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer type;
    
    /**
     * Like type, this is a plain INT32, so any integer decodes into it; nothing in this class
     * checks the value against a fixed set.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer status;
    
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long createDate;
    
    @ProtoField(tag = 8, type = Datatype.INT64)
    public final Long allotDate;
    
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String deviceId;
    
    /**
     * No field of this message uses tag 10, so orderId sits at 11, and a tag-10 value in incoming
     * data maps to none of these fields.
     */
    @ProtoField(tag = 11, type = Datatype.INT64)
    public final Long orderId;
    
    /**
     * Stores each argument as given, nulls included, with no copying or validation; it does not
     * call setBuilder, so a message made here carries no builder state.
     */
    public PBEncouragement(final Long id, final String sysUserId, final String receivedUserId,
            final Long winCoins, final Integer type, final Integer status,
            final Long createDate, final Long allotDate, final String deviceId,
            final Long orderId)
    {
        this.id = id;
        this.sysUserId = sysUserId;
        this.receivedUserId = receivedUserId;
        this.winCoins = winCoins;
        this.type = type;
        this.status = status;
        this.createDate = createDate;
        this.allotDate = allotDate;
        this.deviceId = deviceId;
        this.orderId = orderId;
    }
    
    /**
     * Only build() calls this constructor. After the ten values are copied, setBuilder hands the
     * builder to the Wire base class so it can take over state held outside these fields, such as
     * unknown fields.
     */
    private PBEncouragement(final Builder builder)
    {
        this(builder.id, builder.sysUserId, builder.receivedUserId, builder.winCoins, builder.type,
                builder.status, builder.createDate, builder.allotDate, builder.deviceId,
                builder.orderId);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof PBEncouragement))
        {
            return false;
        }
        final PBEncouragement o = (PBEncouragement) obj;
        // Wire's two-argument equals helper counts two nulls as equal, so two messages with every
        // field unset compare equal.
        return equals(id, o.id) && equals(sysUserId, o.sysUserId)
                && equals(receivedUserId, o.receivedUserId) && equals(winCoins, o.winCoins)
                && equals(type, o.type) && equals(status, o.status)
                && equals(createDate, o.createDate) && equals(allotDate, o.allotDate)
                && equals(deviceId, o.deviceId) && equals(orderId, o.orderId);
    }
    
    @Override
    public int hashCode()
    {
        int result = hashCode;
        // A cached value of 0 means "not yet computed", so a message whose hash really is 0 (all
        // ten fields null, for instance) is recomputed on every call; the result is still correct.
        if (result == 0)
        {
            // For example, id 2 with sysUserId null gives 2 and then 2 * 37 + 0 = 74; each later
            // field multiplies by 37 again, and int overflow simply wraps.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (sysUserId != null ? sysUserId.hashCode() : 0);
            result = result * 37 + (receivedUserId != null ? receivedUserId.hashCode() : 0);
            result = result * 37 + (winCoins != null ? winCoins.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            result = result * 37 + (allotDate != null ? allotDate.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (orderId != null ? orderId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<PBEncouragement>
    {
        
        public Long id;
        
        public String sysUserId;
        
        public String receivedUserId;
        
        public Long winCoins;
        
        public Integer type;
        
        public Integer status;
        
        public Long createDate;
        
        public Long allotDate;
        
        public String deviceId;
        
        public Long orderId;
        
        public Builder()
        {
        }
        
        /**
         * A null message leaves the builder empty. Otherwise super(message) copies the base-class
         * state and each field is copied by reference, so the builder starts equal to the message,
         * and later setter calls change only the builder.
         */
        public Builder(final PBEncouragement message)
        {
            super(message);
            if (message == null) return;
            id = message.id;
            sysUserId = message.sysUserId;
            receivedUserId = message.receivedUserId;
            winCoins = message.winCoins;
            type = message.type;
            status = message.status;
            createDate = message.createDate;
            allotDate = message.allotDate;
            deviceId = message.deviceId;
            orderId = message.orderId;
        }
        
        public Builder id(final Long id)
        {
            this.id = id;
            return this;
        }
        
        public Builder sysUserId(final String sysUserId)
        {
            this.sysUserId = sysUserId;
            return this;
        }
        
        public Builder receivedUserId(final String receivedUserId)
        {
            this.receivedUserId = receivedUserId;
            return this;
        }
        
        public Builder winCoins(final Long winCoins)
        {
            this.winCoins = winCoins;
            return this;
        }
        
        public Builder type(final Integer type)
        {
            this.type = type;
            return this;
        }
        
        public Builder status(final Integer status)
        {
            this.status = status;
            return this;
        }
        
        public Builder createDate(final Long createDate)
        {
            this.createDate = createDate;
            return this;
        }
        
        public Builder allotDate(final Long allotDate)
        {
            this.allotDate = allotDate;
            return this;
        }
        
        public Builder deviceId(final String deviceId)
        {
            this.deviceId = deviceId;
            return this;
        }
        
        public Builder orderId(final Long orderId)
        {
            this.orderId = orderId;
            return this;
        }
        
        @Override
        public PBEncouragement build()
        {
            // Each call makes a new message from the builder's current values, so one builder can
            // produce several messages as it is changed between calls.
            return new PBEncouragement(this);
        }
    }
    
}
