/*
 * Immutable Wire protobuf response carrying two repeated message lists, one of PBGroupType and one
 * of PBGroupTypeTagList. The constructor stores each list through immutableCopyOf. Builder's
 * setters pass lists through checkForNulls, and its copy constructor reads a message's lists
 * through copyOf. equals compares the lists, and hashCode combines their List hash codes.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBGetGroupTagsRsp extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBGroupType> DEFAULT_GROUPTYPES = Collections.emptyList();
  public static final List<PBGroupTypeTagList> DEFAULT_GROUPTYPETAGS = Collections.emptyList();

  /**
   * label = REPEATED together with messageType tells Wire which element class to read for each
   * occurrence of tag 1.
   */
  @ProtoField(label = REPEATED, messageType = PBGroupType.class, tag = 1)
  public final List<PBGroupType> groupTypes;

  @ProtoField(label = REPEATED, messageType = PBGroupTypeTagList.class, tag = 2)
  public final List<PBGroupTypeTagList> groupTypeTags;

  public PBGetGroupTagsRsp(List<PBGroupType> groupTypes, List<PBGroupTypeTagList> groupTypeTags) {
    this.groupTypes = immutableCopyOf(groupTypes);
    this.groupTypeTags = immutableCopyOf(groupTypeTags);
  }

  private PBGetGroupTagsRsp(Builder builder) {
    this(builder.groupTypes, builder.groupTypeTags);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetGroupTagsRsp)) return false;
    PBGetGroupTagsRsp o = (PBGetGroupTagsRsp) other;
    return equals(groupTypes, o.groupTypes)
        && equals(groupTypeTags, o.groupTypeTags);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes as 1, the same as an empty List. With both lists empty, the steps give
      // 1, then 1*37+1 = 38.
      result = groupTypes != null ? groupTypes.hashCode() : 1;
      result = result * 37 + (groupTypeTags != null ? groupTypeTags.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetGroupTagsRsp> {

    public List<PBGroupType> groupTypes;

    public List<PBGroupTypeTagList> groupTypeTags;

    public Builder() {
    }

    public Builder(PBGetGroupTagsRsp message) {
      super(message);
      if (message == null) return;
      this.groupTypes = copyOf(message.groupTypes);
      this.groupTypeTags = copyOf(message.groupTypeTags);
    }

    public Builder groupTypes(List<PBGroupType> groupTypes) {
      // checkForNulls runs when the list is set, so element checks happen at set time rather than
      // at build().
      this.groupTypes = checkForNulls(groupTypes);
      return this;
    }

    public Builder groupTypeTags(List<PBGroupTypeTagList> groupTypeTags) {
      this.groupTypeTags = checkForNulls(groupTypeTags);
      return this;
    }

    @Override
    public PBGetGroupTagsRsp build() {
      return new PBGetGroupTagsRsp(this);
    }
  }
}
