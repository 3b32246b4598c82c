/*
 * Carries one winning user's entry in a plan-group win list: the user, that user's total stake in
 * the current quiz, and a list of per-plan win results. Instances come either from the public
 * constructor or from a Builder whose build() goes through the private constructor. equals and
 * hashCode both cover all three fields, and the hash is computed once and then cached in the
 * inherited hashCode field.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBWinListGroupUserData extends Message {

  /**
   * The constructor never substitutes these defaults, so an unset quizTotalAmount stays null in
   * the built message.
   */
  public static final Integer DEFAULT_QUIZTOTALAMOUNT = 0;
  public static final List<PBWinUserQuiz> DEFAULT_WINUSERQUIZS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  /**
   * 中奖用户
   */
  @ProtoField(tag = 1)
  public final PBWinUser user;
  /**
   * 该用户在当前竞猜参与方案的下注总额
   */
  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer quizTotalAmount;
  /**
   * 各方案中奖结果
   */
  @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = PBWinUserQuiz.class)
  public final List<PBWinUserQuiz> winUserQuizs;

  public PBWinListGroupUserData(PBWinUser user, Integer quizTotalAmount, List<PBWinUserQuiz> winUserQuizs) {
    this.user = user;
    this.quizTotalAmount = quizTotalAmount;
    // Only the list goes through the base class's immutableCopyOf; user and quizTotalAmount are
    // stored exactly as passed.
    this.winUserQuizs = immutableCopyOf(winUserQuizs);
  }

  private PBWinListGroupUserData(Builder builder) {
    this(builder.user, builder.quizTotalAmount, builder.winUserQuizs);
    // Java requires this(...) to come first, so the builder is handed to the base class only after
    // all fields are assigned.
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBWinListGroupUserData)) return false;
    PBWinListGroupUserData o = (PBWinListGroupUserData) other;
    return equals(user, o.user)
        && equals(quizTotalAmount, o.quizTotalAmount)
        && equals(winUserQuizs, o.winUserQuizs);
  }

  @Override public int hashCode() {
    // Zero marks the hash as not yet computed, so a message whose hash really is 0 is recomputed
    // on every call.
    int result = hashCode;
    if (result == 0) {
      result = user != null ? user.hashCode() : 0;
      result = result * 37 + (quizTotalAmount != null ? quizTotalAmount.hashCode() : 0);
      // A null list adds 1, the same as an empty list's hash of 1, so the two hash alike; e.g.
      // user null, quizTotalAmount 5 and an empty list give 0, then 0*37+5 = 5, then 5*37+1 = 186.
      result = result * 37 + (winUserQuizs != null ? winUserQuizs.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinListGroupUserData> {

    public PBWinUser user;

    public Integer quizTotalAmount;

    public List<PBWinUserQuiz> winUserQuizs;

    public Builder() {
    }

    public Builder(PBWinListGroupUserData message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
      this.quizTotalAmount = message.quizTotalAmount;
      this.winUserQuizs = copyOf(message.winUserQuizs);
    }

    /**
     * 中奖用户
     */
    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    /**
     * 该用户在当前竞猜参与方案的下注总额
     */
    public Builder quizTotalAmount(Integer quizTotalAmount) {
      this.quizTotalAmount = quizTotalAmount;
      return this;
    }

    /**
     * 各方案中奖结果
     */
    public Builder winUserQuizs(List<PBWinUserQuiz> winUserQuizs) {
      // Unlike the copy constructor, which runs the message's list through copyOf, this setter
      // stores whatever checkForNulls returns for the caller's list.
      this.winUserQuizs = checkForNulls(winUserQuizs);
      return this;
    }

    @Override public PBWinListGroupUserData build() {
      return new PBWinListGroupUserData(this);
    }
  }
}
