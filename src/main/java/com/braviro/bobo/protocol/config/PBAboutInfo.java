/*
 * Wire protobuf message holding five optional strings of contact details: a logo, a business
 * contact, two QQ entries and a website. Callers either fill a Builder and call build(), which
 * goes through the private constructor and setBuilder, or use the five-argument public constructor
 * directly. equals and hashCode walk the same five fields in tag order.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAboutInfo extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied here. The constructor keeps nulls for unset fields.
   */
  public static final String DEFAULT_LOGO = "";
  public static final String DEFAULT_BUSINESSCONTACT = "";
  public static final String DEFAULT_BUSINESSQQ = "";
  public static final String DEFAULT_FEEDBACKQQ = "";
  public static final String DEFAULT_WEBSITE = "";

  /**
   * Tag numbers, not field names, identify each value on the wire. Renaming a field therefore
   * leaves the wire format unchanged, while changing a tag breaks existing peers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String logo;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String businessContact;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String businessQQ;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String feedbackQQ;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String website;

  public PBAboutInfo(String logo, String businessContact, String businessQQ, String feedbackQQ, String website) {
    this.logo = logo;
    this.businessContact = businessContact;
    this.businessQQ = businessQQ;
    this.feedbackQQ = feedbackQQ;
    this.website = website;
  }

  private PBAboutInfo(Builder builder) {
    // Java requires the delegating this(...) call first, so the builder's fields are stored before
    // setBuilder passes the builder to the base class.
    this(builder.logo, builder.businessContact, builder.businessQQ, builder.feedbackQQ, builder.website);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBAboutInfo)) return false;
    PBAboutInfo other = (PBAboutInfo) o;
    return equals(logo, other.logo)
        && equals(businessContact, other.businessContact)
        && equals(businessQQ, other.businessQQ)
        && equals(feedbackQQ, other.feedbackQQ)
        && equals(website, other.website);
  }

  @Override
  public int hashCode() {
    // The hash folds the fields together with multiplier 37, and nulls count as 0. Example: if
    // only logo is set, with hash h, the result is h*37^4 (h*1874161), and int overflow wraps.
    int result = hashCode;
    if (result == 0) {
      result = logo != null ? logo.hashCode() : 0;
      result = result * 37 + (businessContact != null ? businessContact.hashCode() : 0);
      result = result * 37 + (businessQQ != null ? businessQQ.hashCode() : 0);
      result = result * 37 + (feedbackQQ != null ? feedbackQQ.hashCode() : 0);
      result = result * 37 + (website != null ? website.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAboutInfo> {

    public String logo;
    public String businessContact;
    public String businessQQ;
    public String feedbackQQ;
    public String website;

    public Builder() {
    }

    public Builder(PBAboutInfo message) {
      super(message);
      // With a null message, the builder starts with every field null.
      if (message == null) return;
      this.logo = message.logo;
      this.businessContact = message.businessContact;
      this.businessQQ = message.businessQQ;
      this.feedbackQQ = message.feedbackQQ;
      this.website = message.website;
    }
    public Builder logo(String logo) {
      this.logo = logo;
      return this;
    }
    public Builder businessContact(String businessContact) {
      this.businessContact = businessContact;
      return this;
    }
    public Builder businessQQ(String businessQQ) {
      this.businessQQ = businessQQ;
      return this;
    }
    public Builder feedbackQQ(String feedbackQQ) {
      this.feedbackQQ = feedbackQQ;
      return this;
    }
    public Builder website(String website) {
      this.website = website;
      return this;
    }
    @Override
    public PBAboutInfo build() {
      return new PBAboutInfo(this);
    }
  }
}
