/*
 * Describes one ad placement as a Wire protobuf message: a group, an ad owner (PBWinUser), three
 * FLOAT amounts, two URLs, display timing, counters and flags, each under a fixed tag. The object
 * is immutable once built. The Builder gathers values, and build() hands the Builder to the
 * private constructor, which passes every field to the public twenty-argument constructor and then
 * calls setBuilder. equals compares all twenty fields in declaration order, and hashCode folds
 * them in the same order, caching the result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBAdPublish extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are defaults for the scalar fields. The constructors never substitute them, so a field
   * the Builder never set stays null rather than 0, false or empty.
   */
  public static final Integer DEFAULT_YEARMONTH = 0;
  public static final Float DEFAULT_AVGRMBAMOUNT = 0.0F;
  public static final Float DEFAULT_TOTALRMBAMOUNT = 0.0F;
  public static final Float DEFAULT_RMBBALANCE = 0.0F;
  public static final String DEFAULT_ADURL = "";
  public static final String DEFAULT_ADLINKURL = "";
  public static final Integer DEFAULT_STATUS = 0;
  public static final Integer DEFAULT_SHOWMINUTE = 0;
  public static final Integer DEFAULT_SHOWDURATION = 0;
  public static final Long DEFAULT_ADPUBLISHID = 0L;
  public static final Boolean DEFAULT_ADVISIBLE = false;
  public static final Long DEFAULT_PUBLISHTIME = 0L;
  public static final Integer DEFAULT_ADOPENMODE = 0;
  public static final Long DEFAULT_CREATETIME = 0L;
  public static final Integer DEFAULT_VIEWCOUNT = 0;
  public static final Integer DEFAULT_IPCOUNT = 0;
  public static final Integer DEFAULT_PVCOUNT = 0;
  public static final Boolean DEFAULT_ADFREE = false;

  @ProtoField(tag = 1)
  public final PBGroup group;

  @ProtoField(tag = 2, type = INT32)
  public final Integer yearMonth;

  /**
   * The three amount fields are single-precision FLOAT. equals compares them with Float.equals, so
   * NaN matches NaN while 0.0f and -0.0f differ.
   */
  @ProtoField(tag = 3, type = FLOAT)
  public final Float avgRmbAmount;

  @ProtoField(tag = 4, type = FLOAT)
  public final Float totalRmbAmount;

  @ProtoField(tag = 5, type = FLOAT)
  public final Float rmbBalance;

  /**
   * Tag 6 is skipped here, and so are 13, 14, 19 and 24 to 29. Each tag identifies its field in
   * the encoded bytes, so renumbering a field breaks decoding of data written with the old number.
   */
  @ProtoField(tag = 7)
  public final PBWinUser adUser;

  @ProtoField(tag = 8, type = STRING)
  public final String adUrl;

  @ProtoField(tag = 9, type = STRING)
  public final String adLinkUrl;

  @ProtoField(tag = 10, type = INT32)
  public final Integer status;

  @ProtoField(tag = 11, type = INT32)
  public final Integer showMinute;

  @ProtoField(tag = 12, type = INT32)
  public final Integer showDuration;

  /**
   * INT64 fields map to Long and keep the full 64-bit range that the INT32 Integer fields lack.
   */
  @ProtoField(tag = 15, type = INT64)
  public final Long adPublishId;

  @ProtoField(tag = 16, type = BOOL)
  public final Boolean adVisible;

  @ProtoField(tag = 17, type = INT64)
  public final Long publishTime;

  @ProtoField(tag = 18, type = INT32)
  public final Integer adOpenMode;

  @ProtoField(tag = 20, type = INT64)
  public final Long createTime;

  /**
   * viewCount, ipCount and pvCount are INT32, so each holds at most Integer.MAX_VALUE
   * (2147483647).
   */
  @ProtoField(tag = 21, type = INT32)
  public final Integer viewCount;

  @ProtoField(tag = 22, type = INT32)
  public final Integer ipCount;

  @ProtoField(tag = 23, type = INT32)
  public final Integer pvCount;

  /**
   * Tag 30 is the highest in the message; a new field needs a tag that is not listed here.
   */
  @ProtoField(tag = 30, type = BOOL)
  public final Boolean adFree;

  /**
   * The argument order matches the field declaration order, and the private Builder constructor
   * relies on it. Many arguments share a type (eight Integer, three Float, three Long, two
   * Boolean, two String), so swapping two of them still compiles without any error.
   */
  public PBAdPublish(PBGroup group, Integer yearMonth, Float avgRmbAmount, Float totalRmbAmount, Float rmbBalance, PBWinUser adUser, String adUrl, String adLinkUrl, Integer status, Integer showMinute, Integer showDuration, Long adPublishId, Boolean adVisible, Long publishTime, Integer adOpenMode, Long createTime, Integer viewCount, Integer ipCount, Integer pvCount, Boolean adFree) {
    this.group = group;
    this.yearMonth = yearMonth;
    this.avgRmbAmount = avgRmbAmount;
    this.totalRmbAmount = totalRmbAmount;
    this.rmbBalance = rmbBalance;
    this.adUser = adUser;
    this.adUrl = adUrl;
    this.adLinkUrl = adLinkUrl;
    this.status = status;
    this.showMinute = showMinute;
    this.showDuration = showDuration;
    this.adPublishId = adPublishId;
    this.adVisible = adVisible;
    this.publishTime = publishTime;
    this.adOpenMode = adOpenMode;
    this.createTime = createTime;
    this.viewCount = viewCount;
    this.ipCount = ipCount;
    this.pvCount = pvCount;
    this.adFree = adFree;
  }

  /**
   * this(...) must be the first statement, so setBuilder can only run after all twenty fields are
   * assigned.
   */
  private PBAdPublish(Builder builder) {
    this(builder.group, builder.yearMonth, builder.avgRmbAmount, builder.totalRmbAmount, builder.rmbBalance, builder.adUser, builder.adUrl, builder.adLinkUrl, builder.status, builder.showMinute, builder.showDuration, builder.adPublishId, builder.adVisible, builder.publishTime, builder.adOpenMode, builder.createTime, builder.viewCount, builder.ipCount, builder.pvCount, builder.adFree);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // The class is final, so instanceof admits only PBAdPublish itself and keeps equals symmetric.
    if (other == this) return true;
    if (!(other instanceof PBAdPublish)) return false;
    PBAdPublish o = (PBAdPublish) other;
    // The && chain stops at the first field that differs, starting with the nested group.
    return equals(group, o.group)
        && equals(yearMonth, o.yearMonth)
        && equals(avgRmbAmount, o.avgRmbAmount)
        && equals(totalRmbAmount, o.totalRmbAmount)
        && equals(rmbBalance, o.rmbBalance)
        && equals(adUser, o.adUser)
        && equals(adUrl, o.adUrl)
        && equals(adLinkUrl, o.adLinkUrl)
        && equals(status, o.status)
        && equals(showMinute, o.showMinute)
        && equals(showDuration, o.showDuration)
        && equals(adPublishId, o.adPublishId)
        && equals(adVisible, o.adVisible)
        && equals(publishTime, o.publishTime)
        && equals(adOpenMode, o.adOpenMode)
        && equals(createTime, o.createTime)
        && equals(viewCount, o.viewCount)
        && equals(ipCount, o.ipCount)
        && equals(pvCount, o.pvCount)
        && equals(adFree, o.adFree);
  }

  @Override
  public int hashCode() {
    // A cached 0 means the hash is not yet computed. A message that really hashes to 0, such as
    // one with every field null, is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Each step is result*37 plus the field's hash, with null counting as 0, in declaration
      // order. With only adFree set to true, the earlier steps stay 0 and the result is
      // Boolean.TRUE.hashCode() = 1231; false gives 1237. Larger products overflow and wrap, which
      // a hash tolerates.
      result = group != null ? group.hashCode() : 0;
      result = result * 37 + (yearMonth != null ? yearMonth.hashCode() : 0);
      result = result * 37 + (avgRmbAmount != null ? avgRmbAmount.hashCode() : 0);
      result = result * 37 + (totalRmbAmount != null ? totalRmbAmount.hashCode() : 0);
      result = result * 37 + (rmbBalance != null ? rmbBalance.hashCode() : 0);
      result = result * 37 + (adUser != null ? adUser.hashCode() : 0);
      result = result * 37 + (adUrl != null ? adUrl.hashCode() : 0);
      result = result * 37 + (adLinkUrl != null ? adLinkUrl.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (showMinute != null ? showMinute.hashCode() : 0);
      result = result * 37 + (showDuration != null ? showDuration.hashCode() : 0);
      result = result * 37 + (adPublishId != null ? adPublishId.hashCode() : 0);
      result = result * 37 + (adVisible != null ? adVisible.hashCode() : 0);
      result = result * 37 + (publishTime != null ? publishTime.hashCode() : 0);
      result = result * 37 + (adOpenMode != null ? adOpenMode.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
      result = result * 37 + (ipCount != null ? ipCount.hashCode() : 0);
      result = result * 37 + (pvCount != null ? pvCount.hashCode() : 0);
      result = result * 37 + (adFree != null ? adFree.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Holds each field in a public, mutable slot until build(); setters return the Builder so calls
   * can be chained.
   */
  public static final class Builder extends Message.Builder<PBAdPublish> {

    public PBGroup group;
    public Integer yearMonth;
    public Float avgRmbAmount;
    public Float totalRmbAmount;
    public Float rmbBalance;
    public PBWinUser adUser;
    public String adUrl;
    public String adLinkUrl;
    public Integer status;
    public Integer showMinute;
    public Integer showDuration;
    public Long adPublishId;
    public Boolean adVisible;
    public Long publishTime;
    public Integer adOpenMode;
    public Long createTime;
    public Integer viewCount;
    public Integer ipCount;
    public Integer pvCount;
    public Boolean adFree;

    public Builder() {
    }

    /**
     * Starts from an existing message, so a caller can change a few fields and build a new one. A
     * null message leaves every field null.
     */
    public Builder(PBAdPublish message) {
      super(message);
      if (message == null) return;
      this.group = message.group;
      this.yearMonth = message.yearMonth;
      this.avgRmbAmount = message.avgRmbAmount;
      this.totalRmbAmount = message.totalRmbAmount;
      this.rmbBalance = message.rmbBalance;
      this.adUser = message.adUser;
      this.adUrl = message.adUrl;
      this.adLinkUrl = message.adLinkUrl;
      this.status = message.status;
      this.showMinute = message.showMinute;
      this.showDuration = message.showDuration;
      this.adPublishId = message.adPublishId;
      this.adVisible = message.adVisible;
      this.publishTime = message.publishTime;
      this.adOpenMode = message.adOpenMode;
      this.createTime = message.createTime;
      this.viewCount = message.viewCount;
      this.ipCount = message.ipCount;
      this.pvCount = message.pvCount;
      this.adFree = message.adFree;
    }

    /**
     * This setter and the ones below store the value as given, null included, and make no range or
     * format checks.
     */
    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    public Builder yearMonth(Integer yearMonth) {
      this.yearMonth = yearMonth;
      return this;
    }

    public Builder avgRmbAmount(Float avgRmbAmount) {
      this.avgRmbAmount = avgRmbAmount;
      return this;
    }

    public Builder totalRmbAmount(Float totalRmbAmount) {
      this.totalRmbAmount = totalRmbAmount;
      return this;
    }

    public Builder rmbBalance(Float rmbBalance) {
      this.rmbBalance = rmbBalance;
      return this;
    }

    public Builder adUser(PBWinUser adUser) {
      this.adUser = adUser;
      return this;
    }

    public Builder adUrl(String adUrl) {
      this.adUrl = adUrl;
      return this;
    }

    public Builder adLinkUrl(String adLinkUrl) {
      this.adLinkUrl = adLinkUrl;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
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

    public Builder adPublishId(Long adPublishId) {
      this.adPublishId = adPublishId;
      return this;
    }

    public Builder adVisible(Boolean adVisible) {
      this.adVisible = adVisible;
      return this;
    }

    public Builder publishTime(Long publishTime) {
      this.publishTime = publishTime;
      return this;
    }

    public Builder adOpenMode(Integer adOpenMode) {
      this.adOpenMode = adOpenMode;
      return this;
    }

    public Builder createTime(Long createTime) {
      this.createTime = createTime;
      return this;
    }

    public Builder viewCount(Integer viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    public Builder ipCount(Integer ipCount) {
      this.ipCount = ipCount;
      return this;
    }

    public Builder pvCount(Integer pvCount) {
      this.pvCount = pvCount;
      return this;
    }

    public Builder adFree(Boolean adFree) {
      this.adFree = adFree;
      return this;
    }

    @Override
    public PBAdPublish build() {
      // Each call builds a new, separate PBAdPublish from the Builder's current field values.
      return new PBAdPublish(this);
    }
  }
}
