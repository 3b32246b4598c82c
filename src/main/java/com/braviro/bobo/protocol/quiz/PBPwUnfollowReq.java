/*
 * Carries a userId string (tag 1) and a repeated list of unfollowUserIds strings (tag 2) as an
 * immutable Wire request. Either the public constructor or Builder.build() produces it, and both
 * store the list through immutableCopyOf. equals and hashCode cover exactly these two fields,
 * comparing the id list in order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwUnfollowReq extends Message {

  /**
   * Neither default is applied by build(). A userId never set stays null, not "".
   */
  public static final String DEFAULT_USERID = "";
  public static final List<String> DEFAULT_UNFOLLOWUSERIDS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = STRING)
  public final String userId;
  @ProtoField(label = Label.REPEATED, tag = 2, type = STRING)
  public final List<String> unfollowUserIds;

  public PBPwUnfollowReq(String userId, List<String> unfollowUserIds) {
    this.userId = userId;
    this.unfollowUserIds = immutableCopyOf(unfollowUserIds);
  }

  private PBPwUnfollowReq(Builder builder) {
    this(builder.userId, builder.unfollowUserIds);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUnfollowReq)) return false;
    PBPwUnfollowReq other = (PBPwUnfollowReq) o;
    // Comparison is exact and order-sensitive: a list ["x","y"] differs from ["y","x"], and ids
    // differing only in letter case differ too.
    return equals(userId, other.userId)
        && equals(unfollowUserIds, other.unfollowUserIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      // Unlike the list-first messages, the list term here is added last, with 1 for null.
      // Example: userId "a" (hash 97) with an empty list gives 97*37+1 = 3590, and a null userId
      // with an empty list gives 1.
      result = result * 37 + (unfollowUserIds != null ? unfollowUserIds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwUnfollowReq> {

    public String userId;
    public List<String> unfollowUserIds;

    public Builder() {
    }

    public Builder(PBPwUnfollowReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.unfollowUserIds = copyOf(message.unfollowUserIds);
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder unfollowUserIds(List<String> unfollowUserIds) {
      // checkForNulls screens out null elements, so the list itself may not hold null ids even
      // though userId may be null.
      this.unfollowUserIds = checkForNulls(unfollowUserIds);
      return this;
    }

    @Override
    public PBPwUnfollowReq build() {
      return new PBPwUnfollowReq(this);
    }
  }

}
