/*
 * Carries two user ids, userId (tag 1) and requestUserId (tag 2), as an immutable Wire request. It
 * is created through the two-argument constructor or through a Builder whose build() delegates to
 * it. equals and hashCode compare and hash the two strings in that order.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwUserLatestQuizInfoReq extends Message {

  /**
   * The constants are declared in the opposite order from the tags, which has no effect. build()
   * applies neither of them, so an unset id stays null.
   */
  public static final String DEFAULT_REQUESTUSERID = "";
  public static final String DEFAULT_USERID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = STRING)
  public final String userId;
  @ProtoField(tag = 2, type = STRING)
  public final String requestUserId;

  /**
   * Both parameters are Strings, so passing them in the wrong order compiles silently. The named
   * Builder setters make the roles explicit.
   */
  public PBPwUserLatestQuizInfoReq(String userId, String requestUserId) {
    this.userId = userId;
    this.requestUserId = requestUserId;
  }

  private PBPwUserLatestQuizInfoReq(Builder builder) {
    this(builder.userId, builder.requestUserId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUserLatestQuizInfoReq)) return false;
    PBPwUserLatestQuizInfoReq other = (PBPwUserLatestQuizInfoReq) o;
    return equals(userId, other.userId)
        && equals(requestUserId, other.requestUserId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      // Order matters for the hash: userId "a" (97) with requestUserId "b" (98) gives 97*37+98 =
      // 3687, while the swapped pair gives 98*37+97 = 3723.
      result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwUserLatestQuizInfoReq> {

    public String userId;
    public String requestUserId;

    public Builder() {
    }

    /**
     * A null message leaves both ids null after super(message). Otherwise the builder takes the
     * message's two strings as they are.
     */
    public Builder(PBPwUserLatestQuizInfoReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.requestUserId = message.requestUserId;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder requestUserId(String requestUserId) {
      this.requestUserId = requestUserId;
      return this;
    }

    @Override
    public PBPwUserLatestQuizInfoReq build() {
      return new PBPwUserLatestQuizInfoReq(this);
    }
  }

}
