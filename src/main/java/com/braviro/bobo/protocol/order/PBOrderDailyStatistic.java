/*
 * Holds one day's money summary as an immutable Wire protobuf message with 44 string fields,
 * grouped by tag range: charge totals (tags 1 to 4), income entries (5 to 23), outcome entries (30
 * to 48), and a balance and date (50, 51). Values go in through the nested Builder. Its build()
 * passes the builder to a private constructor, which copies every field and then hands the builder
 * to the Message base class. equals and hashCode walk all 44 fields in the same fixed order, and
 * the hash is cached after its first nonzero result. Nothing here parses, sums or checks amounts;
 * totals are stored exactly as given.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Every field is public final, so an instance never changes after construction. To change a value,
 * build a new instance, usually with new Builder(old), some setter calls, then build().
 */
public final class PBOrderDailyStatistic extends Message {

  /**
   * There is one empty-string default per field, 44 in all, listed alphabetically rather than by
   * tag. Neither constructor applies them, so a field left unset stays null in the message. Any
   * fallback to these constants has to happen where the field is read.
   */
  public static final String DEFAULT_ALIPAYCHARGETOTAL = "";
  public static final String DEFAULT_APPLECHARGETOTAL = "";
  public static final String DEFAULT_BILL99CHARGETOTAL = "";
  public static final String DEFAULT_DATE = "";
  public static final String DEFAULT_DEDUCTOUTCOME = "";
  public static final String DEFAULT_DONATEINCOME = "";
  public static final String DEFAULT_DONATEOUTCOME = "";
  public static final String DEFAULT_GIFTOFFICIALINCOME = "";
  public static final String DEFAULT_GIFTOUTCOME = "";
  public static final String DEFAULT_GIFTUSERINCOME = "";
  public static final String DEFAULT_GROUPCHARGEINCOME = "";
  public static final String DEFAULT_GROUPCHARGEOUTCOME = "";
  public static final String DEFAULT_GROUPUPDATENAMEINCOME = "";
  public static final String DEFAULT_GROUPUPDATENAMEOUTCOME = "";
  public static final String DEFAULT_OTHERINCOME = "";
  public static final String DEFAULT_OTHEROUTCOME = "";
  public static final String DEFAULT_POSTPROMOTIONINCOME = "";
  public static final String DEFAULT_POSTPROMOTIONOUTCOME = "";
  public static final String DEFAULT_POSTPROMOTIONRETURNINCOME = "";
  public static final String DEFAULT_POSTPROMOTIONRETURNOUTCOME = "";
  public static final String DEFAULT_POSTVIEWOFFICIALINCOME = "";
  public static final String DEFAULT_POSTVIEWOUTCOME = "";
  public static final String DEFAULT_POSTVIEWREWARDINCOME = "";
  public static final String DEFAULT_POSTVIEWREWARDOUTCOME = "";
  public static final String DEFAULT_POSTVIEWUSERINCOME = "";
  public static final String DEFAULT_PWCLEARINCOME = "";
  public static final String DEFAULT_PWCLEAROUTCOME = "";
  public static final String DEFAULT_PWRETURNINCOME = "";
  public static final String DEFAULT_PWRETURNOFFICIALOUTCOME = "";
  public static final String DEFAULT_PWRETURNUSEROUTCOME = "";
  public static final String DEFAULT_PWVIEWOFFICIALINCOME = "";
  public static final String DEFAULT_PWVIEWOUTCOME = "";
  public static final String DEFAULT_PWVIEWUSERINCOME = "";
  public static final String DEFAULT_REDEMPTEGIFTOUTCOME = "";
  public static final String DEFAULT_REDPACKINCOME = "";
  public static final String DEFAULT_REDPACKOUTCOME = "";
  public static final String DEFAULT_REDPACKRETURNINCOME = "";
  public static final String DEFAULT_REWARDCHARGEINCOME = "";
  public static final String DEFAULT_REWARDCHARGEOUTCOME = "";
  public static final String DEFAULT_TAXOUTCOME = "";
  public static final String DEFAULT_TOTALBALANCE = "";
  public static final String DEFAULT_TOTALINCOME = "";
  public static final String DEFAULT_TOTALOUTCOME = "";
  public static final String DEFAULT_WECHATCHARGETOTAL = "";

  /**
   * Fixed serial version for Java serialization of the message. Changing it makes previously
   * serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 0L;

  /** 充值汇总 */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String bill99ChargeTotal;

  /**
   * Encoded under tag 2. Wire matches fields by tag number, not by name or declaration position.
   * Renaming a field therefore has no effect on the wire, but renumbering it breaks reading of
   * data written with the old number.
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String appleChargeTotal;

  /**
   * Tag 3, the same string type as its neighbours. Like every field here, it is null when the
   * value was never set.
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String wechatChargeTotal;

  /**
   * Tag 4 closes the charge-total block; the income entries start at tag 5.
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String alipayChargeTotal;

  /** 收入 */
  /** 官方礼物收入 */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String giftOfficialIncome;

  /** 普通用户礼物打赏收入 */
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String giftUserIncome;

  /** 官方悬赏打赏收入 */
  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String pwViewOfficialIncome;

  /** 普统用户悬赏打赏收入 */
  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String pwViewUserIncome;

  /** 官方帖子打赏收入 */
  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String postViewOfficialIncome;

  /** 普通用户帖子打赏收入 */
  @ProtoField(tag = 10, type = Message.Datatype.STRING)
  public final String postViewUserIncome;

  /** 帖子打赏中奖用户收入 */
  @ProtoField(tag = 11, type = Message.Datatype.STRING)
  public final String postViewRewardIncome;

  /** 悬赏退回金豆收入 */
  @ProtoField(tag = 12, type = Message.Datatype.STRING)
  public final String pwReturnIncome;

  /** 悬赏结算金豆收入 */
  @ProtoField(tag = 13, type = Message.Datatype.STRING)
  public final String pwClearIncome;

  /** 帖子推广收入 */
  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String postPromotionIncome;

  /** 群充值收入 */
  @ProtoField(tag = 15, type = Message.Datatype.STRING)
  public final String groupChargeIncome;

  /** 改群名收入 */
  @ProtoField(tag = 16, type = Message.Datatype.STRING)
  public final String groupUpdateNameIncome;

  /** 红包收入 */
  @ProtoField(tag = 17, type = Message.Datatype.STRING)
  public final String redpackIncome;

  /** 红包退回收入 */
  @ProtoField(tag = 18, type = Message.Datatype.STRING)
  public final String redpackReturnIncome;

  /**
   * Tag 19, inside the income block between the red packet return entry and the donation entry.
   * This class treats the value as an opaque string.
   */
  @ProtoField(tag = 19, type = Message.Datatype.STRING)
  public final String rewardChargeIncome;

  /** 捐赠收入 */
  @ProtoField(tag = 20, type = Message.Datatype.STRING)
  public final String donateIncome;

  /** 其他收入 */
  @ProtoField(tag = 21, type = Message.Datatype.STRING)
  public final String otherIncome;

  /** 总收入 */
  @ProtoField(tag = 22, type = Message.Datatype.STRING)
  public final String totalIncome;

  /**
   * Tag 23 is the last income tag and is assigned after totalIncome (22), so declaration order
   * follows tag order rather than grouping. Tags 24 to 29 are not used by this message; outcome
   * entries start at 30.
   */
  @ProtoField(tag = 23, type = Message.Datatype.STRING)
  public final String postPromotionReturnIncome;

  /** 支出 */
  /** 系统礼物兑换金豆支出 */
  @ProtoField(tag = 30, type = Message.Datatype.STRING)
  public final String redempteGiftOutcome;

  /** 单个礼物打赏支出 */
  @ProtoField(tag = 31, type = Message.Datatype.STRING)
  public final String giftOutcome;

  /** 悬赏打赏支出 */
  @ProtoField(tag = 32, type = Message.Datatype.STRING)
  public final String pwViewOutcome;

  /** 悬赏发起退回用户金豆支出 */
  @ProtoField(tag = 33, type = Message.Datatype.STRING)
  public final String pwReturnUserOutcome;

  /**
   * Tag 34, next to pwReturnUserOutcome at tag 33 in the outcome block.
   */
  @ProtoField(tag = 34, type = Message.Datatype.STRING)
  public final String pwReturnOfficialOutcome;

  /** 悬赏结算支出 */
  @ProtoField(tag = 35, type = Message.Datatype.STRING)
  public final String pwClearOutcome;

  /** 帖子打赏支出 */
  @ProtoField(tag = 36, type = Message.Datatype.STRING)
  public final String postViewOutcome;

  /** 帖子推广支出 */
  @ProtoField(tag = 37, type = Message.Datatype.STRING)
  public final String postPromotionOutcome;

  /** 帖子打赏获奖支出 */
  @ProtoField(tag = 38, type = Message.Datatype.STRING)
  public final String postViewRewardOutcome;

  /** 群充值支出 */
  @ProtoField(tag = 39, type = Message.Datatype.STRING)
  public final String groupChargeOutcome;

  /** 改群名支出 */
  @ProtoField(tag = 40, type = Message.Datatype.STRING)
  public final String groupUpdateNameOutcome;

  /** 红包支出 */
  @ProtoField(tag = 41, type = Message.Datatype.STRING)
  public final String redpackOutcome;

  /**
   * Tag 42, the outcome-side field with the same stem as rewardChargeIncome at tag 19.
   */
  @ProtoField(tag = 42, type = Message.Datatype.STRING)
  public final String rewardChargeOutcome;

  /**
   * Tag 43. No income field shares this stem.
   */
  @ProtoField(tag = 43, type = Message.Datatype.STRING)
  public final String deductOutcome;

  /** 捐赠支出 */
  @ProtoField(tag = 44, type = Message.Datatype.STRING)
  public final String donateOutcome;

  /** 其他支出 */
  @ProtoField(tag = 45, type = Message.Datatype.STRING)
  public final String otherOutcome;

  /** 税 */
  @ProtoField(tag = 46, type = Message.Datatype.STRING)
  public final String taxOutcome;

  /** 总支出 */
  @ProtoField(tag = 47, type = Message.Datatype.STRING)
  public final String totalOutcome;

  /**
   * Tag 48, the outcome-side field with the same stem as postPromotionReturnIncome. Like that
   * field, it is placed after its block's total. Tag 49 is left unused; the balance and date take
   * 50 and 51.
   */
  @ProtoField(tag = 48, type = Message.Datatype.STRING)
  public final String postPromotionReturnOutcome;

  /** 余额 */
  /** 总余额 */
  @ProtoField(tag = 50, type = Message.Datatype.STRING)
  public final String totalBalance;

  /** 日期 */
  @ProtoField(tag = 51, type = Message.Datatype.STRING)
  public final String date;

  /**
   * Takes all 44 values positionally, in the same order as the field declarations, which is
   * ascending tag order. Every parameter is a String, so swapping two arguments still compiles and
   * silently stores amounts under the wrong tags; the Builder avoids this by naming each value.
   * This path does not call setBuilder, so the base class receives nothing from a builder.
   */
  public PBOrderDailyStatistic(String bill99ChargeTotal, String appleChargeTotal, String wechatChargeTotal, String alipayChargeTotal, String giftOfficialIncome, String giftUserIncome, String pwViewOfficialIncome, String pwViewUserIncome, String postViewOfficialIncome, String postViewUserIncome, String postViewRewardIncome, String pwReturnIncome, String pwClearIncome, String postPromotionIncome, String groupChargeIncome, String groupUpdateNameIncome, String redpackIncome, String redpackReturnIncome, String rewardChargeIncome, String donateIncome, String otherIncome, String totalIncome, String postPromotionReturnIncome, String redempteGiftOutcome, String giftOutcome, String pwViewOutcome, String pwReturnUserOutcome, String pwReturnOfficialOutcome, String pwClearOutcome, String postViewOutcome, String postPromotionOutcome, String postViewRewardOutcome, String groupChargeOutcome, String groupUpdateNameOutcome, String redpackOutcome, String rewardChargeOutcome, String deductOutcome, String donateOutcome, String otherOutcome, String taxOutcome, String totalOutcome, String postPromotionReturnOutcome, String totalBalance, String date) {
    // Plain reference assignments with no null check, copying or trimming, so whatever the caller
    // passes is what gets encoded.
    this.bill99ChargeTotal = bill99ChargeTotal;
    this.appleChargeTotal = appleChargeTotal;
    this.wechatChargeTotal = wechatChargeTotal;
    this.alipayChargeTotal = alipayChargeTotal;
    this.giftOfficialIncome = giftOfficialIncome;
    this.giftUserIncome = giftUserIncome;
    this.pwViewOfficialIncome = pwViewOfficialIncome;
    this.pwViewUserIncome = pwViewUserIncome;
    this.postViewOfficialIncome = postViewOfficialIncome;
    this.postViewUserIncome = postViewUserIncome;
    this.postViewRewardIncome = postViewRewardIncome;
    this.pwReturnIncome = pwReturnIncome;
    this.pwClearIncome = pwClearIncome;
    this.postPromotionIncome = postPromotionIncome;
    this.groupChargeIncome = groupChargeIncome;
    this.groupUpdateNameIncome = groupUpdateNameIncome;
    this.redpackIncome = redpackIncome;
    this.redpackReturnIncome = redpackReturnIncome;
    this.rewardChargeIncome = rewardChargeIncome;
    this.donateIncome = donateIncome;
    this.otherIncome = otherIncome;
    this.totalIncome = totalIncome;
    this.postPromotionReturnIncome = postPromotionReturnIncome;
    this.redempteGiftOutcome = redempteGiftOutcome;
    this.giftOutcome = giftOutcome;
    this.pwViewOutcome = pwViewOutcome;
    this.pwReturnUserOutcome = pwReturnUserOutcome;
    this.pwReturnOfficialOutcome = pwReturnOfficialOutcome;
    this.pwClearOutcome = pwClearOutcome;
    this.postViewOutcome = postViewOutcome;
    this.postPromotionOutcome = postPromotionOutcome;
    this.postViewRewardOutcome = postViewRewardOutcome;
    this.groupChargeOutcome = groupChargeOutcome;
    this.groupUpdateNameOutcome = groupUpdateNameOutcome;
    this.redpackOutcome = redpackOutcome;
    this.rewardChargeOutcome = rewardChargeOutcome;
    this.deductOutcome = deductOutcome;
    this.donateOutcome = donateOutcome;
    this.otherOutcome = otherOutcome;
    this.taxOutcome = taxOutcome;
    this.totalOutcome = totalOutcome;
    this.postPromotionReturnOutcome = postPromotionReturnOutcome;
    this.totalBalance = totalBalance;
    this.date = date;
  }

  /**
   * Used by Builder.build(). It reads the builder's 44 public fields in declaration order and
   * passes them to the public constructor.
   */
  private PBOrderDailyStatistic(Builder builder) {
    this(builder.bill99ChargeTotal, builder.appleChargeTotal, builder.wechatChargeTotal, builder.alipayChargeTotal, builder.giftOfficialIncome, builder.giftUserIncome, builder.pwViewOfficialIncome, builder.pwViewUserIncome, builder.postViewOfficialIncome, builder.postViewUserIncome, builder.postViewRewardIncome, builder.pwReturnIncome, builder.pwClearIncome, builder.postPromotionIncome, builder.groupChargeIncome, builder.groupUpdateNameIncome, builder.redpackIncome, builder.redpackReturnIncome, builder.rewardChargeIncome, builder.donateIncome, builder.otherIncome, builder.totalIncome, builder.postPromotionReturnIncome, builder.redempteGiftOutcome, builder.giftOutcome, builder.pwViewOutcome, builder.pwReturnUserOutcome, builder.pwReturnOfficialOutcome, builder.pwClearOutcome, builder.postViewOutcome, builder.postPromotionOutcome, builder.postViewRewardOutcome, builder.groupChargeOutcome, builder.groupUpdateNameOutcome, builder.redpackOutcome, builder.rewardChargeOutcome, builder.deductOutcome, builder.donateOutcome, builder.otherOutcome, builder.taxOutcome, builder.totalOutcome, builder.postPromotionReturnOutcome, builder.totalBalance, builder.date);
    // Runs after all fields are assigned. It hands the builder to the Message base class, so any
    // state the base keeps from a builder is carried into the built message.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Identity check first, so comparing an instance with itself skips all 44 field comparisons.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false here. The class is final, so no
    // subclass can make this comparison asymmetric.
    if (!(other instanceof PBOrderDailyStatistic)) return false;
    PBOrderDailyStatistic o = (PBOrderDailyStatistic) other;
    // Compares field by field with the inherited two-argument equals helper and stops at the first
    // mismatch. Two nulls count as equal, but null never equals the empty string, so an unset
    // field differs from one explicitly set to "".
    return equals(bill99ChargeTotal, o.bill99ChargeTotal)
        && equals(appleChargeTotal, o.appleChargeTotal)
        && equals(wechatChargeTotal, o.wechatChargeTotal)
        && equals(alipayChargeTotal, o.alipayChargeTotal)
        && equals(giftOfficialIncome, o.giftOfficialIncome)
        && equals(giftUserIncome, o.giftUserIncome)
        && equals(pwViewOfficialIncome, o.pwViewOfficialIncome)
        && equals(pwViewUserIncome, o.pwViewUserIncome)
        && equals(postViewOfficialIncome, o.postViewOfficialIncome)
        && equals(postViewUserIncome, o.postViewUserIncome)
        && equals(postViewRewardIncome, o.postViewRewardIncome)
        && equals(pwReturnIncome, o.pwReturnIncome)
        && equals(pwClearIncome, o.pwClearIncome)
        && equals(postPromotionIncome, o.postPromotionIncome)
        && equals(groupChargeIncome, o.groupChargeIncome)
        && equals(groupUpdateNameIncome, o.groupUpdateNameIncome)
        && equals(redpackIncome, o.redpackIncome)
        && equals(redpackReturnIncome, o.redpackReturnIncome)
        && equals(rewardChargeIncome, o.rewardChargeIncome)
        && equals(donateIncome, o.donateIncome)
        && equals(otherIncome, o.otherIncome)
        && equals(totalIncome, o.totalIncome)
        && equals(postPromotionReturnIncome, o.postPromotionReturnIncome)
        && equals(redempteGiftOutcome, o.redempteGiftOutcome)
        && equals(giftOutcome, o.giftOutcome)
        && equals(pwViewOutcome, o.pwViewOutcome)
        && equals(pwReturnUserOutcome, o.pwReturnUserOutcome)
        && equals(pwReturnOfficialOutcome, o.pwReturnOfficialOutcome)
        && equals(pwClearOutcome, o.pwClearOutcome)
        && equals(postViewOutcome, o.postViewOutcome)
        && equals(postPromotionOutcome, o.postPromotionOutcome)
        && equals(postViewRewardOutcome, o.postViewRewardOutcome)
        && equals(groupChargeOutcome, o.groupChargeOutcome)
        && equals(groupUpdateNameOutcome, o.groupUpdateNameOutcome)
        && equals(redpackOutcome, o.redpackOutcome)
        && equals(rewardChargeOutcome, o.rewardChargeOutcome)
        && equals(deductOutcome, o.deductOutcome)
        && equals(donateOutcome, o.donateOutcome)
        && equals(otherOutcome, o.otherOutcome)
        && equals(taxOutcome, o.taxOutcome)
        && equals(totalOutcome, o.totalOutcome)
        && equals(postPromotionReturnOutcome, o.postPromotionReturnOutcome)
        && equals(totalBalance, o.totalBalance)
        && equals(date, o.date);
  }

  @Override
  public int hashCode() {
    // Starts from the value cached in the inherited hashCode field, where 0 means not yet
    // computed.
    int result = hashCode;
    // Recomputes only while the cache holds 0. A message whose hash genuinely comes out 0, for
    // example one with every field null, recomputes on each call but still returns 0 every time.
    if (result == 0) {
      // Seeds the result with the first field's hash, counting null as 0. Example:
      // bill99ChargeTotal "a" gives 97. If appleChargeTotal is null, the next line yields 97 * 37
      // + 0 = 3589. Each later field multiplies by 37 again before adding its own hash, and int
      // overflow wraps silently.
      result = bill99ChargeTotal != null ? bill99ChargeTotal.hashCode() : 0;
      // Multiplying by 37 makes the result depend on field order, so the same two values placed in
      // swapped fields usually hash differently. This matches equals, which also compares position
      // by position.
      result = result * 37 + (appleChargeTotal != null ? appleChargeTotal.hashCode() : 0);
      result = result * 37 + (wechatChargeTotal != null ? wechatChargeTotal.hashCode() : 0);
      result = result * 37 + (alipayChargeTotal != null ? alipayChargeTotal.hashCode() : 0);
      result = result * 37 + (giftOfficialIncome != null ? giftOfficialIncome.hashCode() : 0);
      result = result * 37 + (giftUserIncome != null ? giftUserIncome.hashCode() : 0);
      result = result * 37 + (pwViewOfficialIncome != null ? pwViewOfficialIncome.hashCode() : 0);
      result = result * 37 + (pwViewUserIncome != null ? pwViewUserIncome.hashCode() : 0);
      result = result * 37 + (postViewOfficialIncome != null ? postViewOfficialIncome.hashCode() : 0);
      result = result * 37 + (postViewUserIncome != null ? postViewUserIncome.hashCode() : 0);
      result = result * 37 + (postViewRewardIncome != null ? postViewRewardIncome.hashCode() : 0);
      result = result * 37 + (pwReturnIncome != null ? pwReturnIncome.hashCode() : 0);
      result = result * 37 + (pwClearIncome != null ? pwClearIncome.hashCode() : 0);
      result = result * 37 + (postPromotionIncome != null ? postPromotionIncome.hashCode() : 0);
      result = result * 37 + (groupChargeIncome != null ? groupChargeIncome.hashCode() : 0);
      result = result * 37 + (groupUpdateNameIncome != null ? groupUpdateNameIncome.hashCode() : 0);
      result = result * 37 + (redpackIncome != null ? redpackIncome.hashCode() : 0);
      result = result * 37 + (redpackReturnIncome != null ? redpackReturnIncome.hashCode() : 0);
      result = result * 37 + (rewardChargeIncome != null ? rewardChargeIncome.hashCode() : 0);
      result = result * 37 + (donateIncome != null ? donateIncome.hashCode() : 0);
      result = result * 37 + (otherIncome != null ? otherIncome.hashCode() : 0);
      result = result * 37 + (totalIncome != null ? totalIncome.hashCode() : 0);
      result = result * 37 + (postPromotionReturnIncome != null ? postPromotionReturnIncome.hashCode() : 0);
      result = result * 37 + (redempteGiftOutcome != null ? redempteGiftOutcome.hashCode() : 0);
      result = result * 37 + (giftOutcome != null ? giftOutcome.hashCode() : 0);
      result = result * 37 + (pwViewOutcome != null ? pwViewOutcome.hashCode() : 0);
      result = result * 37 + (pwReturnUserOutcome != null ? pwReturnUserOutcome.hashCode() : 0);
      result = result * 37 + (pwReturnOfficialOutcome != null ? pwReturnOfficialOutcome.hashCode() : 0);
      result = result * 37 + (pwClearOutcome != null ? pwClearOutcome.hashCode() : 0);
      result = result * 37 + (postViewOutcome != null ? postViewOutcome.hashCode() : 0);
      result = result * 37 + (postPromotionOutcome != null ? postPromotionOutcome.hashCode() : 0);
      result = result * 37 + (postViewRewardOutcome != null ? postViewRewardOutcome.hashCode() : 0);
      result = result * 37 + (groupChargeOutcome != null ? groupChargeOutcome.hashCode() : 0);
      result = result * 37 + (groupUpdateNameOutcome != null ? groupUpdateNameOutcome.hashCode() : 0);
      result = result * 37 + (redpackOutcome != null ? redpackOutcome.hashCode() : 0);
      result = result * 37 + (rewardChargeOutcome != null ? rewardChargeOutcome.hashCode() : 0);
      result = result * 37 + (deductOutcome != null ? deductOutcome.hashCode() : 0);
      result = result * 37 + (donateOutcome != null ? donateOutcome.hashCode() : 0);
      result = result * 37 + (otherOutcome != null ? otherOutcome.hashCode() : 0);
      result = result * 37 + (taxOutcome != null ? taxOutcome.hashCode() : 0);
      result = result * 37 + (totalOutcome != null ? totalOutcome.hashCode() : 0);
      result = result * 37 + (postPromotionReturnOutcome != null ? postPromotionReturnOutcome.hashCode() : 0);
      result = result * 37 + (totalBalance != null ? totalBalance.hashCode() : 0);
      // date is mixed in last. Any field added to equals must be added here too, or equal messages
      // could get different hashes.
      result = result * 37 + (date != null ? date.hashCode() : 0);
      // Caches the result in the inherited field. Two threads computing at the same time both
      // store the same value, because every input field is final.
      hashCode = result;
    }
    // Returns the local variable, so a cached value and a freshly computed one come back the same
    // way.
    return result;
  }

  /**
   * Mutable counterpart of the message. Its public fields can be assigned directly or through the
   * chained setters, and build() snapshots them into a new immutable message. A builder stays
   * independent of the messages it produced, so it can be edited and built again.
   */
  public static final class Builder extends Message.Builder<PBOrderDailyStatistic> {

    /**
     * The builder fields mirror the message fields one for one and start as null. The private
     * message constructor reads them in declaration order, and no value is validated.
     */
    public String bill99ChargeTotal;

    public String appleChargeTotal;

    public String wechatChargeTotal;

    public String alipayChargeTotal;

    public String giftOfficialIncome;

    public String giftUserIncome;

    public String pwViewOfficialIncome;

    public String pwViewUserIncome;

    public String postViewOfficialIncome;

    public String postViewUserIncome;

    public String postViewRewardIncome;

    public String pwReturnIncome;

    public String pwClearIncome;

    public String postPromotionIncome;

    public String groupChargeIncome;

    public String groupUpdateNameIncome;

    public String redpackIncome;

    public String redpackReturnIncome;

    public String rewardChargeIncome;

    public String donateIncome;

    public String otherIncome;

    public String totalIncome;

    public String postPromotionReturnIncome;

    public String redempteGiftOutcome;

    public String giftOutcome;

    public String pwViewOutcome;

    public String pwReturnUserOutcome;

    public String pwReturnOfficialOutcome;

    public String pwClearOutcome;

    public String postViewOutcome;

    public String postPromotionOutcome;

    public String postViewRewardOutcome;

    public String groupChargeOutcome;

    public String groupUpdateNameOutcome;

    public String redpackOutcome;

    public String rewardChargeOutcome;

    public String deductOutcome;

    public String donateOutcome;

    public String otherOutcome;

    public String taxOutcome;

    public String totalOutcome;

    public String postPromotionReturnOutcome;

    public String totalBalance;

    public String date;

    /**
     * Empty builder with every field null. Calling build() right away gives a message with all 44
     * fields unset.
     */
    public Builder() {
    }

    /**
     * Copy constructor for deriving an edited message from an existing one. Passing null leaves
     * the same state as the empty constructor.
     */
    public Builder(PBOrderDailyStatistic message) {
      // Lets the base builder take its own state from the message before the fields are copied. It
      // runs before the null check below.
      super(message);
      // A null message stops here, leaving every field null.
      if (message == null) return;
      // Copies references only. Strings are immutable, so later builder edits never change the
      // source message.
      this.bill99ChargeTotal = message.bill99ChargeTotal;
      this.appleChargeTotal = message.appleChargeTotal;
      this.wechatChargeTotal = message.wechatChargeTotal;
      this.alipayChargeTotal = message.alipayChargeTotal;
      this.giftOfficialIncome = message.giftOfficialIncome;
      this.giftUserIncome = message.giftUserIncome;
      this.pwViewOfficialIncome = message.pwViewOfficialIncome;
      this.pwViewUserIncome = message.pwViewUserIncome;
      this.postViewOfficialIncome = message.postViewOfficialIncome;
      this.postViewUserIncome = message.postViewUserIncome;
      this.postViewRewardIncome = message.postViewRewardIncome;
      this.pwReturnIncome = message.pwReturnIncome;
      this.pwClearIncome = message.pwClearIncome;
      this.postPromotionIncome = message.postPromotionIncome;
      this.groupChargeIncome = message.groupChargeIncome;
      this.groupUpdateNameIncome = message.groupUpdateNameIncome;
      this.redpackIncome = message.redpackIncome;
      this.redpackReturnIncome = message.redpackReturnIncome;
      this.rewardChargeIncome = message.rewardChargeIncome;
      this.donateIncome = message.donateIncome;
      this.otherIncome = message.otherIncome;
      this.totalIncome = message.totalIncome;
      this.postPromotionReturnIncome = message.postPromotionReturnIncome;
      this.redempteGiftOutcome = message.redempteGiftOutcome;
      this.giftOutcome = message.giftOutcome;
      this.pwViewOutcome = message.pwViewOutcome;
      this.pwReturnUserOutcome = message.pwReturnUserOutcome;
      this.pwReturnOfficialOutcome = message.pwReturnOfficialOutcome;
      this.pwClearOutcome = message.pwClearOutcome;
      this.postViewOutcome = message.postViewOutcome;
      this.postPromotionOutcome = message.postPromotionOutcome;
      this.postViewRewardOutcome = message.postViewRewardOutcome;
      this.groupChargeOutcome = message.groupChargeOutcome;
      this.groupUpdateNameOutcome = message.groupUpdateNameOutcome;
      this.redpackOutcome = message.redpackOutcome;
      this.rewardChargeOutcome = message.rewardChargeOutcome;
      this.deductOutcome = message.deductOutcome;
      this.donateOutcome = message.donateOutcome;
      this.otherOutcome = message.otherOutcome;
      this.taxOutcome = message.taxOutcome;
      this.totalOutcome = message.totalOutcome;
      this.postPromotionReturnOutcome = message.postPromotionReturnOutcome;
      this.totalBalance = message.totalBalance;
      this.date = message.date;
    }

    /**
     * 充值汇总
     */
    public Builder bill99ChargeTotal(String bill99ChargeTotal) {
      // Each setter stores the value, null included, and returns this, so calls chain, for example
      // new Builder().date(d).totalIncome(t).build(). Passing null clears a value taken from a
      // copied message.
      this.bill99ChargeTotal = bill99ChargeTotal;
      return this;
    }

    public Builder appleChargeTotal(String appleChargeTotal) {
      this.appleChargeTotal = appleChargeTotal;
      return this;
    }

    public Builder wechatChargeTotal(String wechatChargeTotal) {
      this.wechatChargeTotal = wechatChargeTotal;
      return this;
    }

    public Builder alipayChargeTotal(String alipayChargeTotal) {
      this.alipayChargeTotal = alipayChargeTotal;
      return this;
    }

    /**
     * 收入
     * 官方礼物收入
     */
    public Builder giftOfficialIncome(String giftOfficialIncome) {
      // Sets the first income entry, tag 5; the income block runs through tag 23.
      this.giftOfficialIncome = giftOfficialIncome;
      return this;
    }

    /**
     * 普通用户礼物打赏收入
     */
    public Builder giftUserIncome(String giftUserIncome) {
      this.giftUserIncome = giftUserIncome;
      return this;
    }

    /**
     * 官方悬赏打赏收入
     */
    public Builder pwViewOfficialIncome(String pwViewOfficialIncome) {
      this.pwViewOfficialIncome = pwViewOfficialIncome;
      return this;
    }

    /**
     * 普统用户悬赏打赏收入
     */
    public Builder pwViewUserIncome(String pwViewUserIncome) {
      this.pwViewUserIncome = pwViewUserIncome;
      return this;
    }

    /**
     * 官方帖子打赏收入
     */
    public Builder postViewOfficialIncome(String postViewOfficialIncome) {
      this.postViewOfficialIncome = postViewOfficialIncome;
      return this;
    }

    /**
     * 普通用户帖子打赏收入
     */
    public Builder postViewUserIncome(String postViewUserIncome) {
      this.postViewUserIncome = postViewUserIncome;
      return this;
    }

    /**
     * 帖子打赏中奖用户收入
     */
    public Builder postViewRewardIncome(String postViewRewardIncome) {
      this.postViewRewardIncome = postViewRewardIncome;
      return this;
    }

    /**
     * 悬赏退回金豆收入
     */
    public Builder pwReturnIncome(String pwReturnIncome) {
      this.pwReturnIncome = pwReturnIncome;
      return this;
    }

    /**
     * 悬赏结算金豆收入
     */
    public Builder pwClearIncome(String pwClearIncome) {
      this.pwClearIncome = pwClearIncome;
      return this;
    }

    /**
     * 帖子推广收入
     */
    public Builder postPromotionIncome(String postPromotionIncome) {
      this.postPromotionIncome = postPromotionIncome;
      return this;
    }

    /**
     * 群充值收入
     */
    public Builder groupChargeIncome(String groupChargeIncome) {
      this.groupChargeIncome = groupChargeIncome;
      return this;
    }

    /**
     * 改群名收入
     */
    public Builder groupUpdateNameIncome(String groupUpdateNameIncome) {
      this.groupUpdateNameIncome = groupUpdateNameIncome;
      return this;
    }

    /**
     * 红包收入
     */
    public Builder redpackIncome(String redpackIncome) {
      this.redpackIncome = redpackIncome;
      return this;
    }

    /**
     * 红包退回收入
     */
    public Builder redpackReturnIncome(String redpackReturnIncome) {
      this.redpackReturnIncome = redpackReturnIncome;
      return this;
    }

    /**
     * No validation or formatting: any string, empty or null, is stored as given and encoded under
     * tag 19.
     */
    public Builder rewardChargeIncome(String rewardChargeIncome) {
      this.rewardChargeIncome = rewardChargeIncome;
      return this;
    }

    /**
     * 捐赠收入
     */
    public Builder donateIncome(String donateIncome) {
      this.donateIncome = donateIncome;
      return this;
    }

    /**
     * 其他收入
     */
    public Builder otherIncome(String otherIncome) {
      this.otherIncome = otherIncome;
      return this;
    }

    /**
     * 总收入
     */
    public Builder totalIncome(String totalIncome) {
      // Stores the total as given. It is not recomputed from, or checked against, the entries at
      // tags 5 to 21 and 23.
      this.totalIncome = totalIncome;
      return this;
    }

    /**
     * Sets the tag 23 value. totalIncome is left unchanged when this or any other income entry
     * changes.
     */
    public Builder postPromotionReturnIncome(String postPromotionReturnIncome) {
      this.postPromotionReturnIncome = postPromotionReturnIncome;
      return this;
    }

    /**
     * 支出
     * 系统礼物兑换金豆支出
     */
    public Builder redempteGiftOutcome(String redempteGiftOutcome) {
      // Sets the first outcome entry, tag 30; the outcome block runs through tag 48.
      this.redempteGiftOutcome = redempteGiftOutcome;
      return this;
    }

    /**
     * 单个礼物打赏支出
     */
    public Builder giftOutcome(String giftOutcome) {
      this.giftOutcome = giftOutcome;
      return this;
    }

    /**
     * 悬赏打赏支出
     */
    public Builder pwViewOutcome(String pwViewOutcome) {
      this.pwViewOutcome = pwViewOutcome;
      return this;
    }

    /**
     * 悬赏发起退回用户金豆支出
     */
    public Builder pwReturnUserOutcome(String pwReturnUserOutcome) {
      this.pwReturnUserOutcome = pwReturnUserOutcome;
      return this;
    }

    /**
     * Sets the tag 34 value, independently of pwReturnUserOutcome.
     */
    public Builder pwReturnOfficialOutcome(String pwReturnOfficialOutcome) {
      this.pwReturnOfficialOutcome = pwReturnOfficialOutcome;
      return this;
    }

    /**
     * 悬赏结算支出
     */
    public Builder pwClearOutcome(String pwClearOutcome) {
      this.pwClearOutcome = pwClearOutcome;
      return this;
    }

    /**
     * 帖子打赏支出
     */
    public Builder postViewOutcome(String postViewOutcome) {
      this.postViewOutcome = postViewOutcome;
      return this;
    }

    /**
     * 帖子推广支出
     */
    public Builder postPromotionOutcome(String postPromotionOutcome) {
      this.postPromotionOutcome = postPromotionOutcome;
      return this;
    }

    /**
     * 帖子打赏获奖支出
     */
    public Builder postViewRewardOutcome(String postViewRewardOutcome) {
      this.postViewRewardOutcome = postViewRewardOutcome;
      return this;
    }

    /**
     * 群充值支出
     */
    public Builder groupChargeOutcome(String groupChargeOutcome) {
      this.groupChargeOutcome = groupChargeOutcome;
      return this;
    }

    /**
     * 改群名支出
     */
    public Builder groupUpdateNameOutcome(String groupUpdateNameOutcome) {
      this.groupUpdateNameOutcome = groupUpdateNameOutcome;
      return this;
    }

    /**
     * 红包支出
     */
    public Builder redpackOutcome(String redpackOutcome) {
      this.redpackOutcome = redpackOutcome;
      return this;
    }

    /**
     * Sets the tag 42 value, stored as given like every other amount.
     */
    public Builder rewardChargeOutcome(String rewardChargeOutcome) {
      this.rewardChargeOutcome = rewardChargeOutcome;
      return this;
    }

    /**
     * Sets the tag 43 value, stored as given.
     */
    public Builder deductOutcome(String deductOutcome) {
      this.deductOutcome = deductOutcome;
      return this;
    }

    /**
     * 捐赠支出
     */
    public Builder donateOutcome(String donateOutcome) {
      this.donateOutcome = donateOutcome;
      return this;
    }

    /**
     * 其他支出
     */
    public Builder otherOutcome(String otherOutcome) {
      this.otherOutcome = otherOutcome;
      return this;
    }

    /**
     * 税
     */
    public Builder taxOutcome(String taxOutcome) {
      // Sets tag 46, which lies inside the outcome block, so it sits alongside the other outcome
      // entries rather than forming a separate section.
      this.taxOutcome = taxOutcome;
      return this;
    }

    /**
     * 总支出
     */
    public Builder totalOutcome(String totalOutcome) {
      // Stores the outcome total as given. It is not derived from the entries at tags 30 to 46 and
      // 48.
      this.totalOutcome = totalOutcome;
      return this;
    }

    /**
     * Sets the tag 48 value; totalOutcome is left unchanged.
     */
    public Builder postPromotionReturnOutcome(String postPromotionReturnOutcome) {
      this.postPromotionReturnOutcome = postPromotionReturnOutcome;
      return this;
    }

    /**
     * 余额
     * 总余额
     */
    public Builder totalBalance(String totalBalance) {
      // Sets tag 50. The balance is not derived from totalIncome and totalOutcome here.
      this.totalBalance = totalBalance;
      return this;
    }

    /**
     * 日期
     */
    public Builder date(String date) {
      // Sets tag 51. The date is a free-form string with no format check.
      this.date = date;
      return this;
    }

    /**
     * Each call creates a new message from the builder's current values. One builder can therefore
     * produce several messages, and edits made after build() affect only later builds.
     */
    @Override
    public PBOrderDailyStatistic build() {
      // Goes through the private constructor so that the builder is also handed to the base class
      // via setBuilder.
      return new PBOrderDailyStatistic(this);
    }
  }
}
