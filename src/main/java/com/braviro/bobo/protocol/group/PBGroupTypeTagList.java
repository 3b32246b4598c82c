/*
 * Wire protobuf message that carries a group type number (tag 1) and a repeated list of PBTag
 * messages (tag 2). The public constructor and the nested Builder's build both end in the same
 * assignments. The list goes through Wire's immutableCopyOf rather than being stored as given.
 * Builder.tags rejects lists with null elements, while the copying Builder constructor takes the
 * list through copyOf.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBGroupTypeTagList extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_TYPE = 0;
	public static final List<PBTag> DEFAULT_TAGS = Collections.emptyList();

	/**
	 * 类型
	 */
	@ProtoField(tag = 1, type = UINT32)
	public final Integer type;

	/**
	 * 标签
	 */
	@ProtoField(tag = 2, label = REPEATED, messageType = PBTag.class)
	public final List<PBTag> tags;

	public PBGroupTypeTagList(Integer type, List<PBTag> tags) {
		this.type = type;
		this.tags = immutableCopyOf(tags);
	}

	private PBGroupTypeTagList(Builder builder) {
		this(builder.type, builder.tags);
		// Lets the Wire base class take the builder's unknown fields into the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PBGroupTypeTagList)) return false;
		PBGroupTypeTagList other = (PBGroupTypeTagList) o;
		return equals(type, other.type)
				&& equals(tags, other.tags);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			// A null list adds 1 here rather than 0, unlike a null type. For type 3 and null tags
			// the hash is 3 * 37 + 1 = 112.
			result = result * 37 + (tags != null ? tags.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PBGroupTypeTagList> {

		public Integer type;
		public List<PBTag> tags;

		public Builder() {
		}

		public Builder(PBGroupTypeTagList message) {
			super(message);
			if (message == null) return;
			this.type = message.type;
			this.tags = copyOf(message.tags);
		}

		/**
		 * 类型
		 */
		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		/**
		 * 标签
		 */
		public Builder tags(List<PBTag> tags) {
			// checkForNulls throws if the list holds a null element, so the error surfaces at this
			// setter call.
			this.tags = checkForNulls(tags);
			return this;
		}

		@Override
		public PBGroupTypeTagList build() {
			return new PBGroupTypeTagList(this);
		}
	}

}
