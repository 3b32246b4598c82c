/*
 * Immutable Wire protobuf request holding two string ids and three optional Boolean flags. Values
 * enter through the public five-argument constructor or through Builder, whose chained setters
 * fill public fields. Builder's build() passes those fields to the private constructor, which then
 * calls setBuilder to attach the builder. Fields left unset stay null, and this class never
 * applies the DEFAULT_ constants, so a reader has to fall back to them itself. equals and hashCode
 * cover all five fields in the same order.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBGetGroupByIdExtReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";
  /**
   * All three flag defaults are false. Once a reader applies the default, a null flag and an
   * explicit false mean the same thing, but equals still tells them apart.
   */
  public static final Boolean DEFAULT_RETURNUNVERFIEDMEMBERCOUNT = false;
  public static final Boolean DEFAULT_RETURNHASNEWPOST = false;
  public static final Boolean DEFAULT_ISBYADMIN = false;

  @ProtoField(tag = 1, type = STRING) public final String userId;

  @ProtoField(tag = 2, type = STRING) public final String groupId;

  @ProtoField(tag = 3, type = BOOL) public final Boolean returnUnverfiedMemberCount;

  @ProtoField(tag = 4, type = BOOL) public final Boolean returnHasNewPost;

  @ProtoField(tag = 5, type = BOOL) public final Boolean isByAdmin;

  /**
   * The arguments are positional, so swapping the two String ids or the three Booleans still
   * compiles without warning. The named Builder setters avoid this.
   */
  public PBGetGroupByIdExtReq(String userId, String groupId, Boolean returnUnverfiedMemberCount, Boolean returnHasNewPost, Boolean isByAdmin) {
    this.userId = userId;
    this.groupId = groupId;
    this.returnUnverfiedMemberCount = returnUnverfiedMemberCount;
    this.returnHasNewPost = returnHasNewPost;
    this.isByAdmin = isByAdmin;
  }

  private PBGetGroupByIdExtReq(Builder builder) {
    this(builder.userId, builder.groupId, builder.returnUnverfiedMemberCount, builder.returnHasNewPost, builder.isByAdmin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetGroupByIdExtReq)) return false;
    PBGetGroupByIdExtReq o = (PBGetGroupByIdExtReq) other;
    return equals(userId, o.userId)
        && equals(groupId, o.groupId)
        && equals(returnUnverfiedMemberCount, o.returnUnverfiedMemberCount)
        && equals(returnHasNewPost, o.returnHasNewPost)
        && equals(isByAdmin, o.isByAdmin);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A computed hash of 0 looks the same as "not cached", so such a message recomputes its hash
    // on every call. With every field null, the result is 0 at every step.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (returnUnverfiedMemberCount != null ? returnUnverfiedMemberCount.hashCode() : 0);
      result = result * 37 + (returnHasNewPost != null ? returnHasNewPost.hashCode() : 0);
      result = result * 37 + (isByAdmin != null ? isByAdmin.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetGroupByIdExtReq> {

    public String userId;

    public String groupId;

    public Boolean returnUnverfiedMemberCount;

    public Boolean returnHasNewPost;

    public Boolean isByAdmin;

    public Builder() {
    }

    /**
     * Copies each field from an existing message so it can be changed and rebuilt. A null message
     * leaves every field null, the same as the empty constructor.
     */
    public Builder(PBGetGroupByIdExtReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.groupId = message.groupId;
      this.returnUnverfiedMemberCount = message.returnUnverfiedMemberCount;
      this.returnHasNewPost = message.returnHasNewPost;
      this.isByAdmin = message.isByAdmin;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder returnUnverfiedMemberCount(Boolean returnUnverfiedMemberCount) {
      this.returnUnverfiedMemberCount = returnUnverfiedMemberCount;
      return this;
    }

    public Builder returnHasNewPost(Boolean returnHasNewPost) {
      this.returnHasNewPost = returnHasNewPost;
      return this;
    }

    public Builder isByAdmin(Boolean isByAdmin) {
      this.isByAdmin = isByAdmin;
      return this;
    }

    @Override
    public PBGetGroupByIdExtReq build() {
      return new PBGetGroupByIdExtReq(this);
    }
  }
}
