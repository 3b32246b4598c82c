/*
 * Wraps a single PBPwUserQuiz as a Wire protobuf request message whose only field, tag 1, is
 * marked REQUIRED. Callers either pass the quiz to the public constructor or set it on the Builder
 * and call build, which checks required fields first.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class PBPwUserPlaceMatchReq extends Message {
  private static final long serialVersionUID = 0L;

  public static final class Builder extends Message.Builder<PBPwUserPlaceMatchReq> {

    public PBPwUserQuiz userQuiz;

    public Builder() {
    }

    public Builder(PBPwUserPlaceMatchReq message) {
      super(message);
      if (message == null) return;
      this.userQuiz = message.userQuiz;
    }

    public PBPwUserPlaceMatchReq.Builder userQuiz(PBPwUserQuiz userQuiz) {
      this.userQuiz = userQuiz;
      return this;
    }

    public PBPwUserPlaceMatchReq build() {
      // Runs before construction, so the REQUIRED userQuiz is checked here. The public constructor
      // skips this check and stores a null quiz as given.
      checkRequiredFields();
      return new PBPwUserPlaceMatchReq(this);
    }
  }

  @ProtoField(tag = 1, label = REQUIRED)
  public final PBPwUserQuiz userQuiz;

  public PBPwUserPlaceMatchReq(PBPwUserQuiz userQuiz) {
    this.userQuiz = userQuiz;
  }

  private PBPwUserPlaceMatchReq(PBPwUserPlaceMatchReq.Builder builder) {
    this(builder.userQuiz);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUserPlaceMatchReq)) return false;
    PBPwUserPlaceMatchReq other = (PBPwUserPlaceMatchReq) o;
    return equals(userQuiz, other.userQuiz);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited hashCode field means the hash is not yet computed. The value is just
    // userQuiz's hash, or 0 when it is null.
    int result = hashCode;
    if (result == 0) {
      result = userQuiz != null ? userQuiz.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }
}
