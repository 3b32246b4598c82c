/*
 * Holds one push notification as an immutable Wire protobuf message with nineteen fields:
 * identifiers, type codes, text and link strings, a scheduling flag and time string, a creation
 * stamp, result and class codes, group and alias targets, an account, and two more integer
 * settings. Instances come from the public all-field constructor or from the nested Builder, whose
 * build call goes through the private constructor so the base Message also receives the builder.
 * Equality and hashing cover every field, and the hash is computed once and cached in the
 * inherited hashCode field.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

public final class PBPushMessage extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are never applied by the constructors, so a field that was not set
     * stays null and readers must fall back to the matching constant themselves.
     */
    public static final Long DEFAULT_MESSAGEID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_DEVICETYPE = 0;
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final Boolean DEFAULT_ISTIMETOSEND = false;
    public static final String DEFAULT_TIMETOSEND = "";
    public static final String DEFAULT_WEBURL = "";
    public static final String DEFAULT_EXTERNALMSGINFO = "";
    public static final Long DEFAULT_CREATEDATE = 0L;
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_MESSAGECLASS = 0;
    public static final String DEFAULT_COVERIMAGEURL = "";
    public static final Integer DEFAULT_MESSAGEACTION = 0;
    public static final String DEFAULT_GROUPID = "";
    /**
     * Shared empty list that stands for an absent alias field; it cannot be modified, so callers
     * must not try to add to it.
     */
    public static final java.util.List<String> DEFAULT_ALIAS = Collections.emptyList();
    public static final String DEFAULT_USERACCOUNT = "";
    public static final Integer DEFAULT_TIMETOLIVE = 0;
    public static final Integer DEFAULT_NOTIFYID = 0;

    /**
     * The tag numbers, not the order of declaration, decide how each field is encoded, so changing
     * a tag breaks compatibility with peers that still use the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long messageId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer type;

    /**
     * deviceType sits between tags 2 and 3 in the source but is encoded as tag 7; moving this
     * declaration changes nothing on the wire.
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer deviceType;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String title;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String description;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String webUrl;

    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean isTimeToSend;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String timeToSend;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String externalMsgInfo;

    @ProtoField(tag = 15, type = Message.Datatype.INT64)
    public final Long createDate;

    @ProtoField(tag = 16, type = Message.Datatype.INT32)
    public final Integer result;

    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public final Integer messageClass;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String coverImageUrl;

    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer messageAction;

    @ProtoField(tag = 30, type = Message.Datatype.STRING)
    public final String groupId;

    /**
     * Repeated string field, so it may hold any number of values, including none, in the order
     * they were added.
     */
    @ProtoField(tag = 40, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final java.util.List<String> alias;

    @ProtoField(tag = 41, type = Message.Datatype.STRING)
    public final String userAccount;

    @ProtoField(tag = 50, type = Message.Datatype.INT32)
    public final Integer timeToLive;

    @ProtoField(tag = 51, type = Message.Datatype.INT32)
    public final Integer notifyId;

    /**
     * Assigns each argument as given, so null arguments stay null; only alias is passed through a
     * base-class helper instead of being stored directly.
     */
    public PBPushMessage(Long messageId, Integer type, Integer deviceType, String title, String description, String webUrl, Boolean isTimeToSend, String timeToSend, String externalMsgInfo, Long createDate, Integer result, Integer messageClass, String coverImageUrl, Integer messageAction, String groupId, java.util.List<String> alias, String userAccount, Integer timeToLive, Integer notifyId) {
        this.messageId = messageId;
        this.type = type;
        this.deviceType = deviceType;
        this.title = title;
        this.description = description;
        this.webUrl = webUrl;
        this.isTimeToSend = isTimeToSend;
        this.timeToSend = timeToSend;
        this.externalMsgInfo = externalMsgInfo;
        this.createDate = createDate;
        this.result = result;
        this.messageClass = messageClass;
        this.coverImageUrl = coverImageUrl;
        this.messageAction = messageAction;
        this.groupId = groupId;
        // Goes through immutableCopyOf so the message holds its own unmodifiable list and later
        // changes to the caller's list do not show up here.
        this.alias = immutableCopyOf(alias);
        this.userAccount = userAccount;
        this.timeToLive = timeToLive;
        this.notifyId = notifyId;
    }

    /**
     * Used only by Builder.build; it spreads the builder's fields into the public constructor.
     */
    private PBPushMessage(Builder builder) {
        this(builder.messageId, builder.type, builder.deviceType, builder.title, builder.description, builder.webUrl, builder.isTimeToSend, builder.timeToSend, builder.externalMsgInfo, builder.createDate, builder.result, builder.messageClass, builder.coverImageUrl, builder.messageAction, builder.groupId, builder.alias, builder.userAccount, builder.timeToLive, builder.notifyId);
        // Called after every field is assigned, so the base Message receives the builder only once
        // the message is fully built.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PBPushMessage)) return false;
        PBPushMessage other = (PBPushMessage) o;
        // Compares all nineteen fields with the base Message's null-tolerant helper, so two fields
        // that are both null count as equal, while null never equals a set value.
        return equals(messageId, other.messageId)
                && equals(type, other.type)
                && equals(deviceType, other.deviceType)
                && equals(title, other.title)
                && equals(description, other.description)
                && equals(webUrl, other.webUrl)
                && equals(isTimeToSend, other.isTimeToSend)
                && equals(timeToSend, other.timeToSend)
                && equals(externalMsgInfo, other.externalMsgInfo)
                && equals(createDate, other.createDate)
                && equals(result, other.result)
                && equals(messageClass, other.messageClass)
                && equals(coverImageUrl, other.coverImageUrl)
                && equals(messageAction, other.messageAction)
                && equals(groupId, other.groupId)
                && equals(alias, other.alias)
                && equals(userAccount, other.userAccount)
                && equals(timeToLive, other.timeToLive)
                && equals(notifyId, other.notifyId);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet; a message whose real hash
        // is 0 just recomputes it on each call, with the same result.
        int result = hashCode;
        if (result == 0) {
            result = messageId != null ? messageId.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // for null; for example, messageId 5 and type 2 give 5 * 37 + 2 = 187 after this line.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (webUrl != null ? webUrl.hashCode() : 0);
            result = result * 37 + (isTimeToSend != null ? isTimeToSend.hashCode() : 0);
            result = result * 37 + (timeToSend != null ? timeToSend.hashCode() : 0);
            result = result * 37 + (externalMsgInfo != null ? externalMsgInfo.hashCode() : 0);
            result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
            // The local variable is named result, so the field must be reached through this.result
            // here.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (messageClass != null ? messageClass.hashCode() : 0);
            result = result * 37 + (coverImageUrl != null ? coverImageUrl.hashCode() : 0);
            result = result * 37 + (messageAction != null ? messageAction.hashCode() : 0);
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            // A null alias adds 1 rather than 0, which matches the hash of an empty list, so null
            // and empty alias lists hash the same.
            result = result * 37 + (alias != null ? alias.hashCode() : 1);
            result = result * 37 + (userAccount != null ? userAccount.hashCode() : 0);
            result = result * 37 + (timeToLive != null ? timeToLive.hashCode() : 0);
            result = result * 37 + (notifyId != null ? notifyId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder whose public fields and chained setters collect values before build makes the
     * immutable message; one builder can be reused to build several messages.
     */
    public static final class Builder extends Message.Builder<PBPushMessage> {

        public Long messageId;
        public Integer type;
        public Integer deviceType;
        public String title;
        public String description;
        public String webUrl;
        public Boolean isTimeToSend;
        public String timeToSend;
        public String externalMsgInfo;
        public Long createDate;
        public Integer result;
        public Integer messageClass;
        public String coverImageUrl;
        public Integer messageAction;
        public String groupId;
        public java.util.List<String> alias;
        public String userAccount;
        public Integer timeToLive;
        public Integer notifyId;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message so a changed copy can be built; a null message
         * leaves every field null.
         */
        public Builder(PBPushMessage message) {
            super(message);
            // The super call runs before this guard, so the base builder receives the message even
            // when it is null.
            if (message == null) return;
            this.messageId = message.messageId;
            this.type = message.type;
            this.deviceType = message.deviceType;
            this.title = message.title;
            this.description = message.description;
            this.webUrl = message.webUrl;
            this.isTimeToSend = message.isTimeToSend;
            this.timeToSend = message.timeToSend;
            this.externalMsgInfo = message.externalMsgInfo;
            this.createDate = message.createDate;
            this.result = message.result;
            this.messageClass = message.messageClass;
            this.coverImageUrl = message.coverImageUrl;
            this.messageAction = message.messageAction;
            this.groupId = message.groupId;
            // The alias list goes through copyOf rather than a plain assignment like the scalar
            // fields above.
            this.alias = copyOf(message.alias);
            this.userAccount = message.userAccount;
            this.timeToLive = message.timeToLive;
            this.notifyId = message.notifyId;
        }

        public Builder messageId(Long messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder deviceType(Integer deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder webUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public Builder isTimeToSend(Boolean isTimeToSend) {
            this.isTimeToSend = isTimeToSend;
            return this;
        }

        public Builder timeToSend(String timeToSend) {
            this.timeToSend = timeToSend;
            return this;
        }

        public Builder externalMsgInfo(String externalMsgInfo) {
            this.externalMsgInfo = externalMsgInfo;
            return this;
        }

        public Builder createDate(Long createDate) {
            this.createDate = createDate;
            return this;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder messageClass(Integer messageClass) {
            this.messageClass = messageClass;
            return this;
        }

        public Builder coverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
            return this;
        }

        public Builder messageAction(Integer messageAction) {
            this.messageAction = messageAction;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder alias(java.util.List<String> alias) {
            // checkForNulls from the Wire builder base checks that the list holds no null elements
            // before it is stored.
            this.alias = checkForNulls(alias);
            return this;
        }

        public Builder userAccount(String userAccount) {
            this.userAccount = userAccount;
            return this;
        }

        public Builder timeToLive(Integer timeToLive) {
            this.timeToLive = timeToLive;
            return this;
        }

        public Builder notifyId(Integer notifyId) {
            this.notifyId = notifyId;
            return this;
        }

        @Override
        public PBPushMessage build() {
            return new PBPushMessage(this);
        }
    }
}
