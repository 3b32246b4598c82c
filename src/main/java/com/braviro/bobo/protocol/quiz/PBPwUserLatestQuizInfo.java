/*
 * Bundles a PBWinUser (tag 1), a repeated list of PBPwUserQuiz (tag 2) and an isRemind flag (tag
 * 3) into an immutable Wire message. The public constructor stores the list through
 * immutableCopyOf, and Builder.build() feeds the builder's three fields into that constructor.
 * equals and hashCode both cover the user, the quiz list in order and the flag.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class PBPwUserLatestQuizInfo extends Message {

  public static final List<PBPwUserQuiz> DEFAULT_USERQUIZES = Collections.emptyList();
  /**
   * build() never applies this default, so an unset isRemind stays null. Null and false hash
   * differently (0 against 1237), so the two are distinct values.
   */
  public static final Boolean DEFAULT_ISREMIND = false;
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1)
  public final PBWinUser user;
  @ProtoField(label = Label.REPEATED, messageType = PBPwUserQuiz.class, tag = 2)
  public final List<PBPwUserQuiz> userQuizes;
  @ProtoField(tag = 3, type = BOOL)
  public final Boolean isRemind;

  public PBPwUserLatestQuizInfo(PBWinUser user, List<PBPwUserQuiz> userQuizes, Boolean isRemind) {
    this.user = user;
    this.userQuizes = immutableCopyOf(userQuizes);
    this.isRemind = isRemind;
  }

  private PBPwUserLatestQuizInfo(Builder builder) {
    this(builder.user, builder.userQuizes, builder.isRemind);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUserLatestQuizInfo)) return false;
    PBPwUserLatestQuizInfo other = (PBPwUserLatestQuizInfo) o;
    return equals(user, other.user)
        && equals(userQuizes, other.userQuizes)
        && equals(isRemind, other.isRemind);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = user != null ? user.hashCode() : 0;
      // The list term falls back to 1 for null, matching an empty list. Example: null user, empty
      // list and isRemind true give 0*37+1 = 1, then 1*37+1231 = 1268.
      result = result * 37 + (userQuizes != null ? userQuizes.hashCode() : 1);
      result = result * 37 + (isRemind != null ? isRemind.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwUserLatestQuizInfo> {

    public PBWinUser user;
    public List<PBPwUserQuiz> userQuizes;
    public Boolean isRemind;

    public Builder() {
    }

    /**
     * A null message leaves all fields null. Otherwise the list goes through copyOf, while user
     * and isRemind keep the source's references.
     */
    public Builder(PBPwUserLatestQuizInfo message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
      this.userQuizes = copyOf(message.userQuizes);
      this.isRemind = message.isRemind;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public Builder userQuizes(List<PBPwUserQuiz> userQuizes) {
      // checkForNulls screens the incoming list for null entries before it is stored.
      this.userQuizes = checkForNulls(userQuizes);
      return this;
    }

    public Builder isRemind(Boolean isRemind) {
      this.isRemind = isRemind;
      return this;
    }

    @Override
    public PBPwUserLatestQuizInfo build() {
      return new PBPwUserLatestQuizInfo(this);
    }
  }

}
