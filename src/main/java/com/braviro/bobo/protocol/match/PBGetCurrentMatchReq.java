/*
 * Carries the query for the current matches: language, match, group, sport and quiz type codes,
 * the requesting user's id and device id, and a flag limiting the reply to leagues only. Values
 * are set on the Builder through chained setters. build() passes all eight values through the
 * private constructor into final fields, then hands the builder to the base Message. Equality
 * compares all eight fields, and the cached hash folds them in declaration order, multiplying by
 * 37 at each step.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetCurrentMatchReq extends Message {

  /**
   * These are fallbacks for the string fields; an unset field is null, not empty, until a reader
   * substitutes these values.
   */
  public static final String DEFAULT_REQUESTUSERDEVICEID = "";
  public static final String DEFAULT_REQUESTUSERID = "";

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_LANGUAGETYPE = 0;
  public static final Integer DEFAULT_MATCHTYPE = 0;
  public static final Integer DEFAULT_GROUPTYPE = 0;
  public static final Integer DEFAULT_SPORTTYPE = 0;
  /**
   * An unset flag reads as false once this fallback is applied.
   */
  public static final Boolean DEFAULT_ONLYRETURNLEAGUES = false;
  public static final Integer DEFAULT_QUIZTYPE = 0;

  /**
   * UINT32 fields map to Java Integer, so a wire value above Integer.MAX_VALUE appears negative;
   * for example, 4294967295 arrives as -1.
   */
  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer languageType;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer matchType;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String requestUserId;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer groupType;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String requestUserDeviceId;

  /**
   * Tags jump from 5 to 10, 12 and 20. Peers match fields on the wire by these tag numbers, so
   * renumbering a field breaks exchange with code built against them.
   */
  @ProtoField(tag = 10, type = Datatype.UINT32)
  public final Integer sportType;

  @ProtoField(tag = 12, type = Datatype.BOOL)
  public final Boolean onlyReturnLeagues;

  @ProtoField(tag = 20, type = Datatype.UINT32)
  public final Integer quizType;

  public PBGetCurrentMatchReq(Integer languageType, Integer matchType, String requestUserId, Integer groupType, String requestUserDeviceId, Integer sportType, Boolean onlyReturnLeagues, Integer quizType) {
    this.languageType = languageType;
    this.matchType = matchType;
    this.requestUserId = requestUserId;
    this.groupType = groupType;
    this.requestUserDeviceId = requestUserDeviceId;
    this.sportType = sportType;
    this.onlyReturnLeagues = onlyReturnLeagues;
    this.quizType = quizType;
  }

  private PBGetCurrentMatchReq(PBGetCurrentMatchReq.Builder builder) {
    // The argument order must match the public constructor's parameter order exactly, since
    // several neighbouring parameters share the type Integer and a swap would still compile.
    this(builder.languageType, builder.matchType, builder.requestUserId, builder.groupType, builder.requestUserDeviceId, builder.sportType, builder.onlyReturnLeagues, builder.quizType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetCurrentMatchReq)) return false;
    PBGetCurrentMatchReq o = (PBGetCurrentMatchReq) obj;
    return equals(languageType, o.languageType)
        && equals(matchType, o.matchType)
        && equals(requestUserId, o.requestUserId)
        && equals(groupType, o.groupType)
        && equals(requestUserDeviceId, o.requestUserDeviceId)
        && equals(sportType, o.sportType)
        && equals(onlyReturnLeagues, o.onlyReturnLeagues)
        && equals(quizType, o.quizType);
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false. With only onlyReturnLeagues set to
    // true and all other fields null, the first six steps stay 0, the flag step gives 0*37+1231 =
    // 1231, and quizType gives 1231*37+0 = 45547.
    int result = hashCode;
    if (result == 0) {
      result = languageType != null ? languageType.hashCode() : 0;
      result = result * 37 + (matchType != null ? matchType.hashCode() : 0);
      result = result * 37 + (requestUserId != null ? requestUserId.hashCode() : 0);
      result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
      result = result * 37 + (requestUserDeviceId != null ? requestUserDeviceId.hashCode() : 0);
      result = result * 37 + (sportType != null ? sportType.hashCode() : 0);
      result = result * 37 + (onlyReturnLeagues != null ? onlyReturnLeagues.hashCode() : 0);
      result = result * 37 + (quizType != null ? quizType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetCurrentMatchReq> {

    public Integer languageType;
    public Integer matchType;
    public String requestUserId;
    public Integer groupType;
    public String requestUserDeviceId;
    public Integer sportType;
    public Boolean onlyReturnLeagues;
    public Integer quizType;

    public Builder() {
    }

    /**
     * Copies every field by reference from the source; a null source returns early and leaves an
     * empty builder, the same as the no-argument constructor.
     */
    public Builder(PBGetCurrentMatchReq message) {
      super(message);
      if (message == null) return;
      this.languageType = message.languageType;
      this.matchType = message.matchType;
      this.requestUserId = message.requestUserId;
      this.groupType = message.groupType;
      this.requestUserDeviceId = message.requestUserDeviceId;
      this.sportType = message.sportType;
      this.onlyReturnLeagues = message.onlyReturnLeagues;
      this.quizType = message.quizType;
    }

    public PBGetCurrentMatchReq.Builder languageType(Integer languageType) {
      this.languageType = languageType;
      return this;
    }

    public PBGetCurrentMatchReq.Builder matchType(Integer matchType) {
      this.matchType = matchType;
      return this;
    }

    public PBGetCurrentMatchReq.Builder requestUserId(String requestUserId) {
      this.requestUserId = requestUserId;
      return this;
    }

    public PBGetCurrentMatchReq.Builder groupType(Integer groupType) {
      this.groupType = groupType;
      return this;
    }

    public PBGetCurrentMatchReq.Builder requestUserDeviceId(String requestUserDeviceId) {
      this.requestUserDeviceId = requestUserDeviceId;
      return this;
    }

    public PBGetCurrentMatchReq.Builder sportType(Integer sportType) {
      this.sportType = sportType;
      return this;
    }

    public PBGetCurrentMatchReq.Builder onlyReturnLeagues(Boolean onlyReturnLeagues) {
      this.onlyReturnLeagues = onlyReturnLeagues;
      return this;
    }

    public PBGetCurrentMatchReq.Builder quizType(Integer quizType) {
      this.quizType = quizType;
      return this;
    }

    @Override
    public PBGetCurrentMatchReq build() {
      return new PBGetCurrentMatchReq(this);
    }
  }
}
