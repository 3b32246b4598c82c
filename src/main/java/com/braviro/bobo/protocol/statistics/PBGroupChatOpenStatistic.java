/*
 * Immutable Wire protobuf message carrying a set of 64-bit counters (totalCount,
 * iosFirstViewCount, andFirstViewCount, iosSwitchCount, andSwitchCount, uvCount) for a group id
 * and a date, together with an embedded PBGroup. A message is made either through the public
 * constructor or by filling the nested Builder and calling build. The build path goes through the
 * private constructor, which also attaches the builder's unknown fields. Equality compares all ten
 * fields null-safely, and hashCode folds the same ten fields in declaration order and caches the
 * result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatOpenStatistic extends Message {

  /**
   * The constructors below do not apply these DEFAULT_ constants, so a field that is never set
   * stays null rather than taking its default.
   */
  public static final String DEFAULT_GROUPID = "";
  public static final Long DEFAULT_ID = 0L;
  public static final Long DEFAULT_DATE = 0L;
  public static final Long DEFAULT_TOTALCOUNT = 0L;
  public static final Long DEFAULT_IOSFIRSTVIEWCOUNT = 0L;
  public static final Long DEFAULT_ANDFIRSTVIEWCOUNT = 0L;
  public static final Long DEFAULT_IOSSWITCHCOUNT = 0L;
  public static final Long DEFAULT_ANDSWITCHCOUNT = 0L;
  public static final Long DEFAULT_UVCOUNT = 0L;
  private static final long serialVersionUID = 0L;
  /**
   * Tags 1 to 9 are consecutive and group jumps to 15; the tag number, not field order, identifies
   * each value on the wire, so renumbering breaks compatibility with peers using the old number.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long id;
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String groupId;
  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long date;
  @ProtoField(tag = 4, type = Message.Datatype.INT64)
  public final Long totalCount;
  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long iosFirstViewCount;
  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public final Long andFirstViewCount;
  @ProtoField(tag = 7, type = Message.Datatype.INT64)
  public final Long iosSwitchCount;
  @ProtoField(tag = 8, type = Message.Datatype.INT64)
  public final Long andSwitchCount;
  @ProtoField(tag = 9, type = Message.Datatype.INT64)
  public final Long uvCount;
  /**
   * Omitting type leaves the annotation's default, which is used here for the nested PBGroup
   * message.
   */
  @ProtoField(tag = 15)
  public final PBGroup group;

  public PBGroupChatOpenStatistic(
      Long id,
      String groupId,
      Long date,
      Long totalCount,
      Long iosFirstViewCount,
      Long andFirstViewCount,
      Long iosSwitchCount,
      Long andSwitchCount,
      Long uvCount,
      PBGroup group) {
    // Each argument is stored exactly as passed, null included, so a message created here may lack
    // any field.
    this.id = id;
    this.groupId = groupId;
    this.date = date;
    this.totalCount = totalCount;
    this.iosFirstViewCount = iosFirstViewCount;
    this.andFirstViewCount = andFirstViewCount;
    this.iosSwitchCount = iosSwitchCount;
    this.andSwitchCount = andSwitchCount;
    this.uvCount = uvCount;
    this.group = group;
  }

  private PBGroupChatOpenStatistic(Builder builder) {
    this(
        builder.id,
        builder.groupId,
        builder.date,
        builder.totalCount,
        builder.iosFirstViewCount,
        builder.andFirstViewCount,
        builder.iosSwitchCount,
        builder.andSwitchCount,
        builder.uvCount,
        builder.group);
    // setBuilder runs after the field copy and carries over the builder's unknown fields, so tags
    // seen while parsing survive re-serialization.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PBGroupChatOpenStatistic)) {
      return false;
    }
    PBGroupChatOpenStatistic other = (PBGroupChatOpenStatistic) o;
    // The inherited two-argument equals is null-safe, so two messages with the same fields unset
    // compare equal; unknown fields take no part in the comparison.
    return (equals(id, other.id))
        && (equals(groupId, other.groupId))
        && (equals(date, other.date))
        && (equals(totalCount, other.totalCount))
        && (equals(iosFirstViewCount, other.iosFirstViewCount))
        && (equals(andFirstViewCount, other.andFirstViewCount))
        && (equals(iosSwitchCount, other.iosSwitchCount))
        && (equals(andSwitchCount, other.andSwitchCount))
        && (equals(uvCount, other.uvCount))
        && (equals(group, other.group));
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field is a cache where 0 means not yet computed, so a message whose
    // fields fold to 0 (for example all null) is recomputed on every call; this is harmless
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      // A null field adds 0 but still has the running value multiplied by 37 at the next step, so
      // position matters: swapping the values of two fields changes the hash.
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
      result = result * 37 + (iosFirstViewCount != null ? iosFirstViewCount.hashCode() : 0);
      result = result * 37 + (andFirstViewCount != null ? andFirstViewCount.hashCode() : 0);
      result = result * 37 + (iosSwitchCount != null ? iosSwitchCount.hashCode() : 0);
      result = result * 37 + (andSwitchCount != null ? andSwitchCount.hashCode() : 0);
      result = result * 37 + (uvCount != null ? uvCount.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * A mutable counterpart with public, unsynchronized fields; build can be called more than once,
   * and each call produces a new immutable message from the current fields.
   */
  public static final class Builder extends Message.Builder<PBGroupChatOpenStatistic> {

    public Long id;
    public String groupId;
    public Long date;
    public Long totalCount;
    public Long iosFirstViewCount;
    public Long andFirstViewCount;
    public Long iosSwitchCount;
    public Long andSwitchCount;
    public Long uvCount;
    public PBGroup group;

    public Builder() {}

    /**
     * Copy constructor for editing an existing message: super copies its unknown fields, then each
     * field is copied by reference, so the PBGroup is shared, not cloned. A null message yields an
     * empty builder.
     */
    public Builder(PBGroupChatOpenStatistic message) {
      super(message);
      if (message == null) {
        return;
      }
      this.id = message.id;
      this.groupId = message.groupId;
      this.date = message.date;
      this.totalCount = message.totalCount;
      this.iosFirstViewCount = message.iosFirstViewCount;
      this.andFirstViewCount = message.andFirstViewCount;
      this.iosSwitchCount = message.iosSwitchCount;
      this.andSwitchCount = message.andSwitchCount;
      this.uvCount = message.uvCount;
      this.group = message.group;
    }

    /**
     * Each setter returns this for chaining and accepts null, which clears the field.
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    public Builder totalCount(Long totalCount) {
      this.totalCount = totalCount;
      return this;
    }

    public Builder iosFirstViewCount(Long iosFirstViewCount) {
      this.iosFirstViewCount = iosFirstViewCount;
      return this;
    }

    public Builder andFirstViewCount(Long andFirstViewCount) {
      this.andFirstViewCount = andFirstViewCount;
      return this;
    }

    public Builder iosSwitchCount(Long iosSwitchCount) {
      this.iosSwitchCount = iosSwitchCount;
      return this;
    }

    public Builder andSwitchCount(Long andSwitchCount) {
      this.andSwitchCount = andSwitchCount;
      return this;
    }

    public Builder uvCount(Long uvCount) {
      this.uvCount = uvCount;
      return this;
    }

    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    @Override
    public PBGroupChatOpenStatistic build() {
      // Passing this lets the private constructor read every field and attach the unknown fields;
      // reassigning builder fields afterwards does not affect the returned message.
      return new PBGroupChatOpenStatistic(this);
    }
  }
}
