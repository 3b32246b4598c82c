/*
 * Carries five lists of league messages in one response, each under its own repeated field tag
 * from 1 to 5. The public constructor passes each list through immutableCopyOf before storing it.
 * The Builder takes lists from an existing message with copyOf, and its setters run each new list
 * through checkForNulls. build() feeds the five builder lists into the private constructor, which
 * delegates to the public one and then hands the builder to the base Message. Equality compares
 * all five lists, and the hash, cached after first use, folds them together in tag order.
 */
package com.braviro.bobo.protocol.match;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGetAllCurrentLeaguesRsp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are the fallback values for the five list fields: shared immutable empty lists from
   * Collections.emptyList().
   */
  public static final List<PBLeague> DEFAULT_ALLLEAGUES = Collections.emptyList();
  public static final List<PBLeague> DEFAULT_FIRSTLEAGUES = Collections.emptyList();
  public static final List<PBLeague> DEFAULT_ZUCAILEAGUES = Collections.emptyList();
  public static final List<PBLeague> DEFAULT_JINGCAILEAGUES = Collections.emptyList();
  public static final List<PBLeague> DEFAULT_DANCHANGELEAGUES = Collections.emptyList();

  /**
   * Label.REPEATED together with messageType marks the field as a list whose elements decode as
   * PBLeague; the tag numbers 1 to 5 fix each list's place on the wire.
   */
  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBLeague.class)
  public final List<PBLeague> allLeagues;

  @ProtoField(tag = 2, label = Label.REPEATED, messageType = PBLeague.class)
  public final List<PBLeague> firstLeagues;

  @ProtoField(tag = 3, label = Label.REPEATED, messageType = PBLeague.class)
  public final List<PBLeague> zuCaiLeagues;

  @ProtoField(tag = 4, label = Label.REPEATED, messageType = PBLeague.class)
  public final List<PBLeague> jingCaiLeagues;

  @ProtoField(tag = 5, label = Label.REPEATED, messageType = PBLeague.class)
  public final List<PBLeague> danChangeLeagues;

  public PBGetAllCurrentLeaguesRsp(List<PBLeague> allLeagues, List<PBLeague> firstLeagues, List<PBLeague> zuCaiLeagues, List<PBLeague> jingCaiLeagues, List<PBLeague> danChangeLeagues) {
    this.allLeagues = immutableCopyOf(allLeagues);
    this.firstLeagues = immutableCopyOf(firstLeagues);
    this.zuCaiLeagues = immutableCopyOf(zuCaiLeagues);
    this.jingCaiLeagues = immutableCopyOf(jingCaiLeagues);
    this.danChangeLeagues = immutableCopyOf(danChangeLeagues);
  }

  private PBGetAllCurrentLeaguesRsp(PBGetAllCurrentLeaguesRsp.Builder builder) {
    this(builder.allLeagues, builder.firstLeagues, builder.zuCaiLeagues, builder.jingCaiLeagues, builder.danChangeLeagues);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetAllCurrentLeaguesRsp)) return false;
    PBGetAllCurrentLeaguesRsp o = (PBGetAllCurrentLeaguesRsp) obj;
    return equals(allLeagues, o.allLeagues)
        && equals(firstLeagues, o.firstLeagues)
        && equals(zuCaiLeagues, o.zuCaiLeagues)
        && equals(jingCaiLeagues, o.jingCaiLeagues)
        && equals(danChangeLeagues, o.danChangeLeagues);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Unlike the single-value messages, a null list here contributes 1, the same value an empty
      // list's hashCode gives, so null and empty hash alike; with all five lists empty the steps
      // run 1, 38, 1407, 52060, 1926221.
      result = allLeagues != null ? allLeagues.hashCode() : 1;
      result = result * 37 + (firstLeagues != null ? firstLeagues.hashCode() : 1);
      result = result * 37 + (zuCaiLeagues != null ? zuCaiLeagues.hashCode() : 1);
      result = result * 37 + (jingCaiLeagues != null ? jingCaiLeagues.hashCode() : 1);
      result = result * 37 + (danChangeLeagues != null ? danChangeLeagues.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetAllCurrentLeaguesRsp> {

    public List<PBLeague> allLeagues;
    public List<PBLeague> firstLeagues;
    public List<PBLeague> zuCaiLeagues;
    public List<PBLeague> jingCaiLeagues;
    public List<PBLeague> danChangeLeagues;

    public Builder() {
    }

    /**
     * A null source returns before any copyOf call, which leaves every list null.
     */
    public Builder(PBGetAllCurrentLeaguesRsp message) {
      super(message);
      if (message == null) return;
      this.allLeagues = copyOf(message.allLeagues);
      this.firstLeagues = copyOf(message.firstLeagues);
      this.zuCaiLeagues = copyOf(message.zuCaiLeagues);
      this.jingCaiLeagues = copyOf(message.jingCaiLeagues);
      this.danChangeLeagues = copyOf(message.danChangeLeagues);
    }

    /**
     * Each of the five setters stores the value checkForNulls returns for the list, not the
     * argument itself, and returns this so calls can be chained.
     */
    public PBGetAllCurrentLeaguesRsp.Builder allLeagues(List<PBLeague> allLeagues) {
      this.allLeagues = checkForNulls(allLeagues);
      return this;
    }

    public PBGetAllCurrentLeaguesRsp.Builder firstLeagues(List<PBLeague> firstLeagues) {
      this.firstLeagues = checkForNulls(firstLeagues);
      return this;
    }

    public PBGetAllCurrentLeaguesRsp.Builder zuCaiLeagues(List<PBLeague> zuCaiLeagues) {
      this.zuCaiLeagues = checkForNulls(zuCaiLeagues);
      return this;
    }

    public PBGetAllCurrentLeaguesRsp.Builder jingCaiLeagues(List<PBLeague> jingCaiLeagues) {
      this.jingCaiLeagues = checkForNulls(jingCaiLeagues);
      return this;
    }

    public PBGetAllCurrentLeaguesRsp.Builder danChangeLeagues(List<PBLeague> danChangeLeagues) {
      this.danChangeLeagues = checkForNulls(danChangeLeagues);
      return this;
    }

    @Override
    public PBGetAllCurrentLeaguesRsp build() {
      return new PBGetAllCurrentLeaguesRsp(this);
    }
  }
}
