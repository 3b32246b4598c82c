/*
 * Immutable message carrying four strings for a push service: an app ID, an app key and two topic
 * names, one for subscribing to everything and one subscribed on registration. Wire encodes them
 * on tags 1 to 4. Builder fills them by name, and build() runs them through the private
 * constructor, which copies them and then calls setBuilder. Fields stay null when unset, and the
 * empty-string defaults are left for readers to apply.
 */
package com.braviro.bobo.protocol.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Xiaomi push application information
 */
public final class PBMiPush extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * An empty string and a null field are different values under equals and hashCode.
	 */
	public static final String DEFAULT_APPID = "";
	public static final String DEFAULT_APPKEY = "";
	public static final String DEFAULT_ALLTOPICNAME = "";
	public static final String DEFAULT_REGTOPICNAME = "";

	/**
	 * 应用签名ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String appId;

	/**
	 * 应用签名KEY
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String appKey;

	/**
	 * 应用Topic名，用以订阅所有
	 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String allTopicName;

	/**
	 * 应用Topic名，用以注册时订阅
	 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String regTopicName;

	/**
	 * All four parameters are Strings, so the compiler cannot catch swapped arguments such as the
	 * two topic names. The Builder's named setters avoid that.
	 */
	public PBMiPush(String appId, String appKey, String allTopicName, String regTopicName) {
		this.appId = appId;
		this.appKey = appKey;
		this.allTopicName = allTopicName;
		this.regTopicName = regTopicName;
	}

	private PBMiPush(Builder builder) {
		this(builder.appId, builder.appKey, builder.allTopicName, builder.regTopicName);
		// Runs only after all four fields are assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof PBMiPush)) return false;
		PBMiPush o = (PBMiPush) other;
		// Checks all four strings in declaration order with the null-safe base helper.
		return equals(appId, o.appId)
				&& equals(appKey, o.appKey)
				&& equals(allTopicName, o.allTopicName)
				&& equals(regTopicName, o.regTopicName);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Strings are mixed in declaration order with multiplier 37, so swapping the two topic
			// names gives a different hash unless the two names are equal. If all four are null
			// the result is 0, which is recomputed on every call instead of being cached.
			result = appId != null ? appId.hashCode() : 0;
			result = result * 37 + (appKey != null ? appKey.hashCode() : 0);
			result = result * 37 + (allTopicName != null ? allTopicName.hashCode() : 0);
			result = result * 37 + (regTopicName != null ? regTopicName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBMiPush> {

		public String appId;
		public String appKey;
		public String allTopicName;
		public String regTopicName;

		public Builder() {
			super();
		}

		public Builder(PBMiPush message) {
			super(message);
			// A null message leaves all four fields null.
			if (message == null) return;
			this.appId = message.appId;
			this.appKey = message.appKey;
			this.allTopicName = message.allTopicName;
			this.regTopicName = message.regTopicName;
		}

		/**
		 * 应用签名ID
		 */
		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		/**
		 * 应用签名KEY
		 */
		public Builder appKey(String appKey) {
			this.appKey = appKey;
			return this;
		}

		/**
		 * 应用Topic名，用以订阅所有
		 */
		public Builder allTopicName(String allTopicName) {
			this.allTopicName = allTopicName;
			return this;
		}

		/**
		 * 应用Topic名，用以注册时订阅
		 */
		public Builder regTopicName(String regTopicName) {
			this.regTopicName = regTopicName;
			return this;
		}

		@Override
		public PBMiPush build() {
			// Builds with any subset of fields set, because none is checked.
			return new PBMiPush(this);
		}
	}
}
