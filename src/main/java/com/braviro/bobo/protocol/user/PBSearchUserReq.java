/*
 * Carries a user search as an immutable Wire protobuf message. It holds date and lock-date
 * strings, user name, mobile, IP address and device id filters, flags, paging values offset and
 * limit, and the sort choice orderBy and isAsc. Values are gathered in the nested Builder. Its
 * build() hands itself to the private constructor, which copies every field through the public
 * constructor and then passes the builder to the base Message. Fields left unset stay null and do
 * not take the DEFAULT_ values. equals and a cached hashCode both cover all seventeen fields.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBSearchUserReq extends Message {

    /**
     * Fallback values for unset fields. No constructor or builder applies them, so a field never
     * set stays null, and code that wants the default has to use these constants itself.
     */
    public static final String DEFAULT_STARTDATE = "";
    public static final String DEFAULT_ENDDATE = "";
    public static final String DEFAULT_USERNAME = "";
    public static final Boolean DEFAULT_LOCKUSERONLY = false;
    public static final String DEFAULT_USERMOBILE = "";
    public static final String DEFAULT_IPADDRESS = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    /**
     * With DEFAULT_OFFSET 0, a request that relies only on defaults reads as offset 0 with a limit
     * of 30.
     */
    public static final Integer DEFAULT_LIMIT = 30;
    public static final Boolean DEFAULT_RETURNPAGEINFO = false;
    /**
     * 0 equals the value of PBSearchUserOrderType.ORDER_BY_REG_DATE. Because orderBy is a plain
     * Integer, nothing checks a value against that enum.
     */
    public static final Integer DEFAULT_ORDERBY = 0;
    public static final Boolean DEFAULT_ISASC = false;
    public static final Boolean DEFAULT_RETURNUSERCOUNTONLY = false;
    public static final Integer DEFAULT_USERTYPE = 0;
    public static final Integer DEFAULT_LOCKTYPE = 0;
    public static final String DEFAULT_LOCKSTARTDATE = "";
    public static final String DEFAULT_LOCKENDDATE = "";

    /**
     * Tags 1 to 17 identify each field on the wire. Renumbering a tag or reusing one for another
     * field breaks decoding between peers that disagree.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String startDate;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String endDate;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String userName;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean lockUserOnly;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String userMobile;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String ipAddress;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String deviceId;

    /**
     * Declared UINT32 but held in a signed Integer, so an encoded value of 2^31 or more reads back
     * here as a negative number.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer offset;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer limit;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean returnPageInfo;

    /**
     * Holds a PBSearchUserOrderType as its raw number. For example, ORDER_BY_WIN_COINS travels as
     * 4, so callers pass getValue() rather than the enum itself.
     */
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer orderBy;

    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public final Boolean isAsc;

    @ProtoField(tag = 13, type = Message.Datatype.BOOL)
    public final Boolean returnUserCountOnly;

    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer userType;

    @ProtoField(tag = 15, type = Message.Datatype.UINT32)
    public final Integer lockType;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String lockStartDate;

    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String lockEndDate;

    /**
     * A fixed serialVersionUID keeps Java-serialized forms compatible as long as the field layout
     * stays the same.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Stores each argument exactly as given, with no null check and no defaulting. The seventeen
     * parameters run in tag order, so swapping two parameters of the same type, such as two
     * Strings, silently fills the wrong field.
     */
    public PBSearchUserReq(String startDate, String endDate, String userName, Boolean lockUserOnly, String userMobile, String ipAddress, String deviceId, Integer offset, Integer limit, Boolean returnPageInfo, Integer orderBy, Boolean isAsc, Boolean returnUserCountOnly, Integer userType, Integer lockType, String lockStartDate, String lockEndDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.userName = userName;
        this.lockUserOnly = lockUserOnly;
        this.userMobile = userMobile;
        this.ipAddress = ipAddress;
        this.deviceId = deviceId;
        this.offset = offset;
        this.limit = limit;
        this.returnPageInfo = returnPageInfo;
        this.orderBy = orderBy;
        this.isAsc = isAsc;
        this.returnUserCountOnly = returnUserCountOnly;
        this.userType = userType;
        this.lockType = lockType;
        this.lockStartDate = lockStartDate;
        this.lockEndDate = lockEndDate;
    }

    /**
     * Used only by Builder.build(). It first fills the fields through the public constructor, then
     * calls setBuilder so the base Message can take any state the builder carries beyond these
     * fields.
     */
    private PBSearchUserReq(Builder builder) {
        this(builder.startDate, builder.endDate, builder.userName, builder.lockUserOnly, builder.userMobile, builder.ipAddress, builder.deviceId, builder.offset, builder.limit, builder.returnPageInfo, builder.orderBy, builder.isAsc, builder.returnUserCountOnly, builder.userType, builder.lockType, builder.lockStartDate, builder.lockEndDate);
        setBuilder(builder);
    }

    /**
     * Compares all seventeen fields with the base class's null-safe equals helper. Two nulls count
     * as equal, but an unset field does not equal one set to its default, so limit null differs
     * from limit 30.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBSearchUserReq)) return false;
        PBSearchUserReq other = (PBSearchUserReq) o;
        return equals(startDate, other.startDate)
                && equals(endDate, other.endDate)
                && equals(userName, other.userName)
                && equals(lockUserOnly, other.lockUserOnly)
                && equals(userMobile, other.userMobile)
                && equals(ipAddress, other.ipAddress)
                && equals(deviceId, other.deviceId)
                && equals(offset, other.offset)
                && equals(limit, other.limit)
                && equals(returnPageInfo, other.returnPageInfo)
                && equals(orderBy, other.orderBy)
                && equals(isAsc, other.isAsc)
                && equals(returnUserCountOnly, other.returnUserCountOnly)
                && equals(userType, other.userType)
                && equals(lockType, other.lockType)
                && equals(lockStartDate, other.lockStartDate)
                && equals(lockEndDate, other.lockEndDate);
    }

    /**
     * Folds the field hashes in tag order as result * 37 + hash, counting null as 0. Overflow
     * simply wraps around. For example, with only lockType = 1 set, earlier fields leave 0,
     * lockType gives 1, lockStartDate gives 37 and lockEndDate gives 1369.
     */
    @Override
    public int hashCode() {
        // hashCode is the base Message's cache field, where 0 means the hash has not been computed
        // yet.
        int result = hashCode;
        // A message whose fields are all null hashes to 0, so it never caches and recomputes on
        // every call. It still returns the same answer each time.
        if (result == 0) {
            result = startDate != null ? startDate.hashCode() : 0;
            result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
            result = result * 37 + (userName != null ? userName.hashCode() : 0);
            result = result * 37 + (lockUserOnly != null ? lockUserOnly.hashCode() : 0);
            result = result * 37 + (userMobile != null ? userMobile.hashCode() : 0);
            result = result * 37 + (ipAddress != null ? ipAddress.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (returnPageInfo != null ? returnPageInfo.hashCode() : 0);
            result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
            result = result * 37 + (isAsc != null ? isAsc.hashCode() : 0);
            result = result * 37 + (returnUserCountOnly != null ? returnUserCountOnly.hashCode() : 0);
            result = result * 37 + (userType != null ? userType.hashCode() : 0);
            result = result * 37 + (lockType != null ? lockType.hashCode() : 0);
            result = result * 37 + (lockStartDate != null ? lockStartDate.hashCode() : 0);
            result = result * 37 + (lockEndDate != null ? lockEndDate.hashCode() : 0);
            // Caching is sound because every field is final and holds an immutable String, Integer
            // or Boolean.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area with the same seventeen fields as public fields. Each setter assigns a
     * value and returns this for chaining. build() snapshots the current values, so changing the
     * builder afterwards does not alter messages already built.
     */
    public static final class Builder extends Message.Builder<PBSearchUserReq> {

        public String startDate;
        public String endDate;
        public String userName;
        public Boolean lockUserOnly;
        public String userMobile;
        public String ipAddress;
        public String deviceId;
        public Integer offset;
        public Integer limit;
        public Boolean returnPageInfo;
        public Integer orderBy;
        public Boolean isAsc;
        public Boolean returnUserCountOnly;
        public Integer userType;
        public Integer lockType;
        public String lockStartDate;
        public String lockEndDate;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a copy can be edited. super(message) lets
         * the base builder take its own share of that message. A null message leaves every field
         * null, the same as Builder().
         */
        public Builder(PBSearchUserReq message) {
            super(message);
            if (message == null) return;
            this.startDate = message.startDate;
            this.endDate = message.endDate;
            this.userName = message.userName;
            this.lockUserOnly = message.lockUserOnly;
            this.userMobile = message.userMobile;
            this.ipAddress = message.ipAddress;
            this.deviceId = message.deviceId;
            this.offset = message.offset;
            this.limit = message.limit;
            this.returnPageInfo = message.returnPageInfo;
            this.orderBy = message.orderBy;
            this.isAsc = message.isAsc;
            this.returnUserCountOnly = message.returnUserCountOnly;
            this.userType = message.userType;
            this.lockType = message.lockType;
            this.lockStartDate = message.lockStartDate;
            this.lockEndDate = message.lockEndDate;
        }

        /**
         * The setters do no validation. Passing null clears a field back to unset rather than
         * restoring its DEFAULT_ value.
         */
        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder lockUserOnly(Boolean lockUserOnly) {
            this.lockUserOnly = lockUserOnly;
            return this;
        }

        public Builder userMobile(String userMobile) {
            this.userMobile = userMobile;
            return this;
        }

        public Builder ipAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder returnPageInfo(Boolean returnPageInfo) {
            this.returnPageInfo = returnPageInfo;
            return this;
        }

        /**
         * Takes the raw sort number, for example PBSearchUserOrderType.ORDER_BY_DESC.getValue(),
         * which is 6. Numbers outside 0 to 6 are accepted unchecked.
         */
        public Builder orderBy(Integer orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public Builder isAsc(Boolean isAsc) {
            this.isAsc = isAsc;
            return this;
        }

        public Builder returnUserCountOnly(Boolean returnUserCountOnly) {
            this.returnUserCountOnly = returnUserCountOnly;
            return this;
        }

        public Builder userType(Integer userType) {
            this.userType = userType;
            return this;
        }

        public Builder lockType(Integer lockType) {
            this.lockType = lockType;
            return this;
        }

        public Builder lockStartDate(String lockStartDate) {
            this.lockStartDate = lockStartDate;
            return this;
        }

        public Builder lockEndDate(String lockEndDate) {
            this.lockEndDate = lockEndDate;
            return this;
        }

        /**
         * Checks no field, so a builder with nothing set still builds a message whose seventeen
         * fields are all null.
         */
        public PBSearchUserReq build() {
            return new PBSearchUserReq(this);
        }
    }
}
