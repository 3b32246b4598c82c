/*
 * Pairs a repeated list of PBPwTopUser (tag 1) with a PBPageInfo (tag 2) in an immutable Wire
 * message. Values reach the message either through the public constructor, which runs the list
 * through immutableCopyOf, or through Builder.build(), which delegates to that constructor and
 * then calls setBuilder. Lists are compared and hashed in order, so the same users in a different
 * sequence make a different message.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBPwTopUserList extends Message {

  public static final List<PBPwTopUser> DEFAULT_PWTOPUSERS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(label = Label.REPEATED, messageType = PBPwTopUser.class, tag = 1)
  public final List<PBPwTopUser> pwTopUsers;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBPwTopUserList(List<PBPwTopUser> pwTopUsers, PBPageInfo pageInfo) {
    this.pwTopUsers = immutableCopyOf(pwTopUsers);
    this.pageInfo = pageInfo;
  }

  private PBPwTopUserList(Builder builder) {
    // build() always comes through here, so two builds from one builder give two distinct
    // instances whose fields compare equal.
    this(builder.pwTopUsers, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwTopUserList)) return false;
    PBPwTopUserList other = (PBPwTopUserList) o;
    return equals(pwTopUsers, other.pwTopUsers)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The list term comes first and falls back to 1 for null. Example: an empty list (hash 1)
      // and a pageInfo hashing to 5 give 1*37+5 = 42.
      result = pwTopUsers != null ? pwTopUsers.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwTopUserList> {

    public List<PBPwTopUser> pwTopUsers;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    /**
     * Calling super(message) happens before the null check. A null message therefore yields an
     * empty builder rather than an exception.
     */
    public Builder(PBPwTopUserList message) {
      super(message);
      if (message == null) return;
      this.pwTopUsers = copyOf(message.pwTopUsers);
      this.pageInfo = message.pageInfo;
    }

    public Builder pwTopUsers(List<PBPwTopUser> pwTopUsers) {
      // checkForNulls screens the list for null elements, keeping null users out of the repeated
      // field.
      this.pwTopUsers = checkForNulls(pwTopUsers);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBPwTopUserList build() {
      return new PBPwTopUserList(this);
    }
  }

}
