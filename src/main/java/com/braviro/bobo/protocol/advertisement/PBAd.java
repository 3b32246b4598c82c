/*
 * Immutable Wire protobuf message describing one advertisement with ten optional fields. A Builder
 * collects values through chained setters, and build() hands it to the private constructor. That
 * constructor copies every field and calls setBuilder. equals and hashCode cover all ten fields.
 * hashCode caches its result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAd extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructor never applies these defaults, so a field left unset stays null on the
   * instance.
   */
  public static final Integer DEFAULT_ADID = 0;
  public static final Integer DEFAULT_DEVICETYPE = 0;
  public static final Integer DEFAULT_LOCATION = 0;
  public static final String DEFAULT_PICURL = "";
  public static final String DEFAULT_LINK = "";
  public static final Boolean DEFAULT_VISIBLE = false;
  public static final Boolean DEFAULT_SHOWLINK = false;
  public static final Integer DEFAULT_OPENMODE = 0;
  public static final Integer DEFAULT_SHOWMINUTE = 0;
  public static final Integer DEFAULT_SHOWDURATION = 0;

  /**
   * Tag numbers, not field order, identify each field on the wire; tags run 1 to 7 and then 9 to
   * 11, and changing any of them breaks decoding of data encoded before.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer adId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String picUrl;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String link;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer deviceType;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer location;

  @ProtoField(tag = 6, type = Message.Datatype.BOOL)
  public final Boolean visible;

  @ProtoField(tag = 7, type = Message.Datatype.BOOL)
  public final Boolean showLink;

  @ProtoField(tag = 9, type = Message.Datatype.INT32)
  public final Integer openMode;

  @ProtoField(tag = 10, type = Message.Datatype.INT32)
  public final Integer showMinute;

  @ProtoField(tag = 11, type = Message.Datatype.INT32)
  public final Integer showDuration;

  /**
   * Values are stored as given with no null checks, so any field may be null.
   */
  public PBAd(Integer adId, String picUrl, String link, Integer deviceType, Integer location, Boolean visible, Boolean showLink, Integer openMode, Integer showMinute, Integer showDuration) {
    this.adId = adId;
    this.picUrl = picUrl;
    this.link = link;
    this.deviceType = deviceType;
    this.location = location;
    this.visible = visible;
    this.showLink = showLink;
    this.openMode = openMode;
    this.showMinute = showMinute;
    this.showDuration = showDuration;
  }

  private PBAd(Builder builder) {
    // Every field comes from the builder, so a builder setter that was never called yields a null
    // field.
    this(builder.adId, builder.picUrl, builder.link, builder.deviceType, builder.location, builder.visible, builder.showLink, builder.openMode, builder.showMinute, builder.showDuration);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Identity and type are checked first; each field then goes through the null-tolerant equals
    // helper, so two nulls count as equal.
    if (other == this) return true;
    if (!(other instanceof PBAd)) return false;
    PBAd o = (PBAd) other;
    return equals(adId, o.adId)
        && equals(picUrl, o.picUrl)
        && equals(link, o.link)
        && equals(deviceType, o.deviceType)
        && equals(location, o.location)
        && equals(visible, o.visible)
        && equals(showLink, o.showLink)
        && equals(openMode, o.openMode)
        && equals(showMinute, o.showMinute)
        && equals(showDuration, o.showDuration);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a message whose hash really is 0 is
    // recomputed on every call. With adId 2 and picUrl null, the first two steps give 2 and then
    // 2*37+0 = 74; the chain continues through all ten fields in int arithmetic that may wrap.
    int result = hashCode;
    if (result == 0) {
      result = adId != null ? adId.hashCode() : 0;
      result = result * 37 + (picUrl != null ? picUrl.hashCode() : 0);
      result = result * 37 + (link != null ? link.hashCode() : 0);
      result = result * 37 + (deviceType != null ? deviceType.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (visible != null ? visible.hashCode() : 0);
      result = result * 37 + (showLink != null ? showLink.hashCode() : 0);
      result = result * 37 + (openMode != null ? openMode.hashCode() : 0);
      result = result * 37 + (showMinute != null ? showMinute.hashCode() : 0);
      result = result * 37 + (showDuration != null ? showDuration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable, chainable holder for the message fields; its public fields can also be set directly
   * before build().
   */
  public static final class Builder extends Message.Builder<PBAd> {

    public Integer adId;
    public String picUrl;
    public String link;
    public Integer deviceType;
    public Integer location;
    public Boolean visible;
    public Boolean showLink;
    public Integer openMode;
    public Integer showMinute;
    public Integer showDuration;

    public Builder() {
    }

    /**
     * A null message leaves every field null, the same as the no-argument constructor.
     */
    public Builder(PBAd message) {
      super(message);
      if (message == null) return;
      this.adId = message.adId;
      this.picUrl = message.picUrl;
      this.link = message.link;
      this.deviceType = message.deviceType;
      this.location = message.location;
      this.visible = message.visible;
      this.showLink = message.showLink;
      this.openMode = message.openMode;
      this.showMinute = message.showMinute;
      this.showDuration = message.showDuration;
    }

    public Builder adId(Integer adId) {
      this.adId = adId;
      return this;
    }

    public Builder picUrl(String picUrl) {
      this.picUrl = picUrl;
      return this;
    }

    public Builder link(String link) {
      this.link = link;
      return this;
    }

    public Builder deviceType(Integer deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    public Builder location(Integer location) {
      this.location = location;
      return this;
    }

    public Builder visible(Boolean visible) {
      this.visible = visible;
      return this;
    }

    public Builder showLink(Boolean showLink) {
      this.showLink = showLink;
      return this;
    }

    public Builder openMode(Integer openMode) {
      this.openMode = openMode;
      return this;
    }

    public Builder showMinute(Integer showMinute) {
      this.showMinute = showMinute;
      return this;
    }

    public Builder showDuration(Integer showDuration) {
      this.showDuration = showDuration;
      return this;
    }

    /**
     * No validation happens here, so the built message can have any field null.
     */
    @Override
    public PBAd build() {
      return new PBAd(this);
    }
  }
}
