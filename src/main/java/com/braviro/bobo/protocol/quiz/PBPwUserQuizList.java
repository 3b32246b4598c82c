/*
 * Carries one page of PBPwUserQuiz entries together with a PBPageInfo as an immutable Wire
 * protobuf message. It comes from the two-argument constructor or from the Builder, whose build
 * forwards both fields to that constructor, and equals and hashCode cover both fields.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBPwUserQuizList extends Message {
  private static final long serialVersionUID = 0L;

  public static final class Builder extends Message.Builder<PBPwUserQuizList> {

    public List<PBPwUserQuiz> userQuizes;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing list message so its fields can be changed and rebuilt. A
     * null message leaves both fields null because of the early return.
     */
    public Builder(PBPwUserQuizList message) {
      super(message);
      if (message == null) return;
      this.userQuizes = copyOf(message.userQuizes);
      this.pageInfo = message.pageInfo;
    }

    public PBPwUserQuizList.Builder userQuizes(List<PBPwUserQuiz> userQuizes) {
      // The list is passed through checkForNulls before it is stored. Assigning the public field
      // directly skips that call.
      this.userQuizes = checkForNulls(userQuizes);
      return this;
    }

    public PBPwUserQuizList.Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    public PBPwUserQuizList build() {
      return new PBPwUserQuizList(this);
    }
  }

  public static final List<PBPwUserQuiz> DEFAULT_USERQUIZES = Collections.emptyList();

  /**
   * Repeated message fields name their element class through messageType, since the generic List
   * type is erased at run time and cannot supply it.
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = PBPwUserQuiz.class)
  public final List<PBPwUserQuiz> userQuizes;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBPwUserQuizList(List<PBPwUserQuiz> userQuizes, PBPageInfo pageInfo) {
    this.userQuizes = immutableCopyOf(userQuizes);
    this.pageInfo = pageInfo;
  }

  private PBPwUserQuizList(PBPwUserQuizList.Builder builder) {
    this(builder.userQuizes, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUserQuizList)) return false;
    PBPwUserQuizList other = (PBPwUserQuizList) o;
    return equals(userQuizes, other.userQuizes)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts at 1 for a null list, matching an empty list's hash. With an empty list and no
      // pageInfo, the result is 1 * 37 + 0 = 37.
      result = userQuizes != null ? userQuizes.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
