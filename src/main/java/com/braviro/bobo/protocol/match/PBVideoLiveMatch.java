/*
 * Immutable protocol-buffer message for a live video match. It carries a match, two RTMP
 * addresses, begin and stop request timestamps and URLs, and a repeated list of recording
 * statuses, each bound to a wire tag through @ProtoField. Instances come from the public
 * constructor or from the nested Builder, whose build() hands its fields to the private
 * constructor, which delegates to the public one and then records the builder. Equality compares
 * all eight fields, and the hash is computed lazily and cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.match;

import com.braviro.bobo.protocol.channel.PBVideoRecordStatus;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBVideoLiveMatch extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never fill the scalar fields from these defaults, so a scalar field left
   * unset stays null in the message.
   */
  public static final String DEFAULT_RTMP = "";
  public static final Long DEFAULT_BEGINREQUESTDATE = 0L;
  public static final Long DEFAULT_STOPREQUESTDATE = 0L;
  public static final String DEFAULT_BEGINREQUESTURL = "";
  public static final String DEFAULT_STOPREQUESTURL = "";
  public static final java.util.List<PBVideoRecordStatus> DEFAULT_RECORDSTATUSES = Collections.emptyList();

  public static final String DEFAULT_PUBLICRTMP = "";

  @ProtoField(tag = 1)
  public final PBMatch match;

  @ProtoField(tag = 2, type = STRING)
  public final String rtmp;

  @ProtoField(tag = 3, type = UINT64)
  public final Long beginRequestDate;

  @ProtoField(tag = 4, type = UINT64)
  public final Long stopRequestDate;

  @ProtoField(tag = 5, type = STRING)
  public final String beginRequestUrl;

  @ProtoField(tag = 6, type = STRING)
  public final String stopRequestUrl;

  @ProtoField(tag = 7, label = REPEATED, messageType = PBVideoRecordStatus.class)
  public final java.util.List<PBVideoRecordStatus> recordStatuses;

  /**
   * publicRtmp has the highest tag, 8, yet it sits third in the constructor, builder, equals and
   * hashCode order; its place on the wire follows the tag, not the source order.
   */
  @ProtoField(tag = 8, type = STRING)
  public final String publicRtmp;

  /**
   * Parameter order does not follow tag order: publicRtmp is third, between rtmp and
   * beginRequestDate. Positional callers must keep that slot, because swapping the adjacent String
   * arguments still compiles.
   */
  public PBVideoLiveMatch(PBMatch match, String rtmp, String publicRtmp, Long beginRequestDate, Long stopRequestDate, String beginRequestUrl, String stopRequestUrl, java.util.List<PBVideoRecordStatus> recordStatuses) {
    this.match = match;
    this.rtmp = rtmp;
    this.publicRtmp = publicRtmp;
    this.beginRequestDate = beginRequestDate;
    this.stopRequestDate = stopRequestDate;
    this.beginRequestUrl = beginRequestUrl;
    this.stopRequestUrl = stopRequestUrl;
    // Only the list goes through the inherited immutableCopyOf helper; every other reference is
    // stored as passed.
    this.recordStatuses = immutableCopyOf(recordStatuses);
  }

  private PBVideoLiveMatch(Builder builder) {
    this(builder.match, builder.rtmp, builder.publicRtmp, builder.beginRequestDate, builder.stopRequestDate, builder.beginRequestUrl, builder.stopRequestUrl, builder.recordStatuses);
    // setBuilder is called only after the delegated constructor has assigned every field.
    setBuilder(builder);
  }
@Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof PBVideoLiveMatch)) return false;
    PBVideoLiveMatch other = (PBVideoLiveMatch)o;
    // Each field is compared with the inherited two-argument equals helper, including the nested
    // match and the list, so two messages are equal only when all eight fields match.
    return equals(match, other.match)
        && equals(rtmp, other.rtmp)
        && equals(publicRtmp, other.publicRtmp)
        && equals(beginRequestDate, other.beginRequestDate)
        && equals(stopRequestDate, other.stopRequestDate)
        && equals(beginRequestUrl, other.beginRequestUrl)
        && equals(stopRequestUrl, other.stopRequestUrl)
        && equals(recordStatuses, other.recordStatuses);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose fields hash to exactly 0 recomputes on every call. Each field folds in as
    // result*37 plus its hash, and a null counts as 0, except a null list, which counts as 1. With
    // every field null the result is 0*37+1 = 1.
    int result = hashCode;
    if (result == 0) {
      result = match != null ? match.hashCode() : 0;
      result = result * 37 + (rtmp != null ? rtmp.hashCode() : 0);
      result = result * 37 + (publicRtmp != null ? publicRtmp.hashCode() : 0);
      result = result * 37 + (beginRequestDate != null ? beginRequestDate.hashCode() : 0);
      result = result * 37 + (stopRequestDate != null ? stopRequestDate.hashCode() : 0);
      result = result * 37 + (beginRequestUrl != null ? beginRequestUrl.hashCode() : 0);
      result = result * 37 + (stopRequestUrl != null ? stopRequestUrl.hashCode() : 0);
      result = result * 37 + (recordStatuses != null ? recordStatuses.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBVideoLiveMatch> {

    public PBMatch match;
    public String rtmp;
    public String publicRtmp;
    public Long beginRequestDate;
    public Long stopRequestDate;
    public String beginRequestUrl;
    public String stopRequestUrl;
    public java.util.List<PBVideoRecordStatus> recordStatuses;

    public Builder() {
    }

    /**
     * A null message leaves every builder field null. The list goes through copyOf rather than
     * being shared directly.
     */
    public Builder(PBVideoLiveMatch message) {
      super(message);
      if (message == null) return;
      this.match = message.match;
      this.rtmp = message.rtmp;
      this.publicRtmp = message.publicRtmp;
      this.beginRequestDate = message.beginRequestDate;
      this.stopRequestDate = message.stopRequestDate;
      this.beginRequestUrl = message.beginRequestUrl;
      this.stopRequestUrl = message.stopRequestUrl;
      this.recordStatuses = copyOf(message.recordStatuses);
    }

    public Builder match(PBMatch match) {
      this.match = match;
      return this;
    }

    public Builder rtmp(String rtmp) {
      this.rtmp = rtmp;
      return this;
    }

    public Builder publicRtmp(String publicRtmp) {
      this.publicRtmp = publicRtmp;
      return this;
    }

    public Builder beginRequestDate(Long beginRequestDate) {
      this.beginRequestDate = beginRequestDate;
      return this;
    }

    public Builder stopRequestDate(Long stopRequestDate) {
      this.stopRequestDate = stopRequestDate;
      return this;
    }

    public Builder beginRequestUrl(String beginRequestUrl) {
      this.beginRequestUrl = beginRequestUrl;
      return this;
    }

    public Builder stopRequestUrl(String stopRequestUrl) {
      this.stopRequestUrl = stopRequestUrl;
      return this;
    }

    public Builder recordStatuses(java.util.List<PBVideoRecordStatus> recordStatuses) {
      // Unlike the scalar setters, which store their argument unchecked, this setter passes the
      // list through checkForNulls before storing it.
      this.recordStatuses = checkForNulls(recordStatuses);
      return this;
    }

    @Override
    public PBVideoLiveMatch build() {
      // build() makes no required-field check of its own, so scalar fields left unset reach the
      // message as null.
      return new PBVideoLiveMatch(this);
    }
  }

}
