/*
 * Carries five lists of PBLeague records as a Wire protobuf message, one repeated field for each
 * tag from 1 to 5. Callers either pass all five lists to the public constructor, or fill a Builder
 * through its chained setters and call build(), which leads into that same constructor. Every
 * field is final, so hashCode can cache its result in the base class's hashCode field. Equality
 * and hashing both cover all five lists in tag order.
 */
package com.braviro.bobo.protocol.message;

import com.braviro.bobo.protocol.model.PBLeague;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class GetAllLeaguesRsp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Empty-list defaults, one for each repeated field, all taken from Collections.emptyList.
	 */
	public static final List<PBLeague> DEFAULT_ALLLEAGUES = Collections.emptyList();
	public static final List<PBLeague> DEFAULT_FIRSTLEAGUES = Collections.emptyList();
	public static final List<PBLeague> DEFAULT_ZUCAILEAGUES = Collections.emptyList();
	public static final List<PBLeague> DEFAULT_JINGCAILEAGUES = Collections.emptyList();
	public static final List<PBLeague> DEFAULT_DANCHANGELEAGUES = Collections.emptyList();

	/**
	 * The tag fixes each list's identity on the wire, so renumbering a tag breaks decoding of data
	 * written with the old number.
	 */
	@ProtoField(tag = 1, label = REPEATED, messageType = PBLeague.class)
	public final List<PBLeague> allLeagues;

	@ProtoField(tag = 2, label = REPEATED, messageType = PBLeague.class)
	public final List<PBLeague> firstLeagues;

	@ProtoField(tag = 3, label = REPEATED, messageType = PBLeague.class)
	public final List<PBLeague> zuCaiLeagues;

	@ProtoField(tag = 4, label = REPEATED, messageType = PBLeague.class)
	public final List<PBLeague> jingCaiLeagues;

	@ProtoField(tag = 5, label = REPEATED, messageType = PBLeague.class)
	public final List<PBLeague> danChangeLeagues;

	public GetAllLeaguesRsp(List<PBLeague> allLeagues, List<PBLeague> firstLeagues, List<PBLeague> zuCaiLeagues, List<PBLeague> jingCaiLeagues, List<PBLeague> danChangeLeagues) {
		this.allLeagues = immutableCopyOf(allLeagues);
		this.firstLeagues = immutableCopyOf(firstLeagues);
		this.zuCaiLeagues = immutableCopyOf(zuCaiLeagues);
		this.jingCaiLeagues = immutableCopyOf(jingCaiLeagues);
		this.danChangeLeagues = immutableCopyOf(danChangeLeagues);
	}

	GetAllLeaguesRsp(Builder builder) {
		this(builder.allLeagues, builder.firstLeagues, builder.zuCaiLeagues, builder.jingCaiLeagues, builder.danChangeLeagues);
		// Runs only after this(...) has assigned every field, and hands the builder to the Message
		// base.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetAllLeaguesRsp)) return false;
		GetAllLeaguesRsp o = (GetAllLeaguesRsp) other;
		// Compares the lists one by one with the base class's equals helper. Because the class is
		// final, instanceof already limits matches to this exact type.
		return equals(allLeagues, o.allLeagues)
				&& equals(firstLeagues, o.firstLeagues)
				&& equals(zuCaiLeagues, o.zuCaiLeagues)
				&& equals(jingCaiLeagues, o.jingCaiLeagues)
				&& equals(danChangeLeagues, o.danChangeLeagues);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the cache as empty, so a hash that truly works out to 0 is recomputed on
		// every call.
		if (result == 0) {
			// A null list contributes 1, the same as an empty list under List.hashCode. With all
			// five lists null, the result steps through 1, 38, 1407, 52060 and 1926221.
			result = allLeagues != null ? allLeagues.hashCode() : 1;
			result = result * 37 + (firstLeagues != null ? firstLeagues.hashCode() : 1);
			result = result * 37 + (zuCaiLeagues != null ? zuCaiLeagues.hashCode() : 1);
			result = result * 37 + (jingCaiLeagues != null ? jingCaiLeagues.hashCode() : 1);
			result = result * 37 + (danChangeLeagues != null ? danChangeLeagues.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetAllLeaguesRsp> {

		public List<PBLeague> allLeagues;
		public List<PBLeague> firstLeagues;
		public List<PBLeague> zuCaiLeagues;
		public List<PBLeague> jingCaiLeagues;
		public List<PBLeague> danChangeLeagues;

		public Builder() {
		}

		/**
		 * A null message leaves all five lists null; otherwise each list is taken from the message
		 * through copyOf.
		 */
		public Builder(GetAllLeaguesRsp message) {
			super(message);
			if (message == null) return;
			this.allLeagues = copyOf(message.allLeagues);
			this.firstLeagues = copyOf(message.firstLeagues);
			this.zuCaiLeagues = copyOf(message.zuCaiLeagues);
			this.jingCaiLeagues = copyOf(message.jingCaiLeagues);
			this.danChangeLeagues = copyOf(message.danChangeLeagues);
		}

		/**
		 * Unlike the constructor path, the list setters pass their argument through checkForNulls
		 * before storing it.
		 */
		public Builder allLeagues(List<PBLeague> allLeagues) {
			this.allLeagues = checkForNulls(allLeagues);
			return this;
		}

		public Builder firstLeagues(List<PBLeague> firstLeagues) {
			this.firstLeagues = checkForNulls(firstLeagues);
			return this;
		}

		public Builder zuCaiLeagues(List<PBLeague> zuCaiLeagues) {
			this.zuCaiLeagues = checkForNulls(zuCaiLeagues);
			return this;
		}

		public Builder jingCaiLeagues(List<PBLeague> jingCaiLeagues) {
			this.jingCaiLeagues = checkForNulls(jingCaiLeagues);
			return this;
		}

		public Builder danChangeLeagues(List<PBLeague> danChangeLeagues) {
			this.danChangeLeagues = checkForNulls(danChangeLeagues);
			return this;
		}

		@Override
		public GetAllLeaguesRsp build() {
			return new GetAllLeaguesRsp(this);
		}
	}

}
