/*
 * Defines the immutable wire message for a post: 32 Java fields mapped onto protobuf tags 1 to 32
 * through ProtoField annotations, with the nested Builder as the usual way to assemble one.
 * Callers fill the builder's public fields or chained setters, then build() passes the builder to
 * a private constructor. That constructor delegates to the public all-arguments constructor and
 * then registers the builder with the Message base. Builder(PBPost) works the other way, copying a
 * message's fields back out for editing. equals and hashCode both cover all 32 fields, and the
 * hash is cached in the inherited hashCode field once computed.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBPost extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults for every field in tag order. Neither constructor nor builder applies them, so a
	 * field left unset stays null in the message, and a reader has to fall back to the matching
	 * constant itself.
	 */
	public static final String DEFAULT_POSTID = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final List<String> DEFAULT_IMAGES = Collections.emptyList();
	public static final String DEFAULT_TEXT = "";
	public static final String DEFAULT_POSTTITLE = "";
	public static final Integer DEFAULT_REWARDAMOUNT = 0;
	public static final Integer DEFAULT_VIEWCOUNT = 0;
	public static final Boolean DEFAULT_ISTOP = false;
	public static final Integer DEFAULT_UPCOUNT = 0;
	public static final Long DEFAULT_DATE = 0L;
	public static final Long DEFAULT_MODIFYDATE = 0L;
	public static final Boolean DEFAULT_ALREADYUP = false;
	public static final Boolean DEFAULT_ISQRCODE = false;
	public static final List<PBGiftTransaction> DEFAULT_TRANSACTIONS = Collections.emptyList();
	public static final String DEFAULT_SHOWTITLE = "";
	public static final Long DEFAULT_SETDATE = 0L;
	public static final Long DEFAULT_OFFDATE = 0L;
	public static final Boolean DEFAULT_ISSHOWICON = false;
	public static final Integer DEFAULT_ONSHELVESORDERNUM = 0;
	public static final List<String> DEFAULT_PAIDIMAGES = Collections.emptyList();
	public static final String DEFAULT_PAIDTEXT = "";
	public static final Integer DEFAULT_PAIDGIFTTYPE = 0;
	public static final Boolean DEFAULT_HASVIEWPAIDPRIORITY = false;
	public static final Integer DEFAULT_VIEWPAIDCOUNT = 0;
	public static final Boolean DEFAULT_ISPROMOTION = false;
	public static final Long DEFAULT_PROMOTIONENDDATE = 0L;
	public static final Boolean DEFAULT_ALREADYVIEW = false;
	public static final Integer DEFAULT_POSTUSERROLE = 0;
	public static final Integer DEFAULT_IMAGESREVIEWSTATUS = 0;
	public static final Boolean DEFAULT_ISDELETE = false;

	/**
	 * Fields are identified on the wire by tag, not by name or declaration order. Renumbering a
	 * tag breaks exchange with data or peers that use the old number, and new fields need unused
	 * tags, here 33 onward.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public final String postId;

	/**
	 * UINT32 values live in a signed Integer, so a wire value above 2147483647 reads back negative
	 * in Java; this holds for all nine UINT32 fields.
	 */
	@ProtoField(tag = 2, type = Datatype.UINT32)
	public final Integer type;

	/**
	 * One of three repeated fields, with transactions and paidImages; each is held as a List and
	 * runs through immutableCopyOf in the constructor and copyOf in the builder's copy
	 * constructor.
	 */
	@ProtoField(tag = 3, type = Datatype.STRING, label = REPEATED)
	public final List<String> images;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public final String text;

	/**
	 * A nested message field needs no type attribute because the Java field type itself names the
	 * message class.
	 */
	@ProtoField(tag = 5)
	public final PBWinUser user;

	@ProtoField(tag = 6)
	public final PBGroup group;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public final String postTitle;

	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer rewardAmount;

	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer viewCount;

	@ProtoField(tag = 10, type = Datatype.BOOL)
	public final Boolean isTop;

	@ProtoField(tag = 11, type = Datatype.UINT32)
	public final Integer upCount;

	/**
	 * UINT64 values live in a signed Long, so values of 2^63 and above read back negative; the
	 * same holds for modifyDate, setDate, offDate and promotionEndDate.
	 */
	@ProtoField(tag = 12, type = Datatype.UINT64)
	public final Long date;

	@ProtoField(tag = 13, type = Datatype.UINT64)
	public final Long modifyDate;

	@ProtoField(tag = 14, type = Datatype.BOOL)
	public final Boolean alreadyUp;

	@ProtoField(tag = 15, type = Datatype.BOOL)
	public final Boolean isQRCode;

	/**
	 * Repeated message fields name their element class through messageType, since the element type
	 * of a List is erased at runtime and cannot be read from the field.
	 */
	@ProtoField(tag = 16, messageType = PBGiftTransaction.class, label = REPEATED)
	public final List<PBGiftTransaction> transactions;

	@ProtoField(tag = 17, type = Datatype.STRING)
	public final String showTitle;

	@ProtoField(tag = 18, type = Datatype.UINT64)
	public final Long setDate;

	@ProtoField(tag = 19, type = Datatype.UINT64)
	public final Long offDate;

	@ProtoField(tag = 20, type = Datatype.BOOL)
	public final Boolean isShowIcon;

	@ProtoField(tag = 21, type = Datatype.UINT32)
	public final Integer onShelvesOrderNum;

	@ProtoField(tag = 22, type = Datatype.STRING, label = REPEATED)
	public final List<String> paidImages;

	@ProtoField(tag = 23, type = Datatype.STRING)
	public final String paidText;

	@ProtoField(tag = 24, type = Datatype.UINT32)
	public final Integer paidGiftType;

	@ProtoField(tag = 25, type = Datatype.BOOL)
	public final Boolean hasViewPaidPriority;

	@ProtoField(tag = 26, type = Datatype.UINT32)
	public final Integer viewPaidCount;

	@ProtoField(tag = 27, type = Datatype.BOOL)
	public final Boolean isPromotion;

	@ProtoField(tag = 28, type = Datatype.UINT64)
	public final Long promotionEndDate;

	@ProtoField(tag = 29, type = Datatype.BOOL)
	public final Boolean alreadyView;

	@ProtoField(tag = 30, type = Datatype.UINT32)
	public final Integer postUserRole;

	/**
	 * Stored as a plain Integer rather than the PBPostImagesReviewStatus enum, so any UINT32 value
	 * is accepted here, not only that enum's 0 to 2.
	 */
	@ProtoField(tag = 31, type = Datatype.UINT32)
	public final Integer imagesReviewStatus;

	@ProtoField(tag = 32, type = Datatype.BOOL)
	public final Boolean isDelete;

	/**
	 * Takes values in tag order and stores scalars and nested messages exactly as given, with no
	 * null or range checks; only the three list parameters go through immutableCopyOf. Argument
	 * order must follow the tags precisely, because many neighbouring parameters share a type,
	 * such as the Integer and Boolean runs, and a swapped pair would still compile.
	 */
	public PBPost(String postId, Integer type, List<String> images, String text, PBWinUser user, PBGroup group, String postTitle, Integer rewardAmount, Integer viewCount, Boolean isTop, Integer upCount, Long date, Long modifyDate, Boolean alreadyUp, Boolean isQRCode, List<PBGiftTransaction> transactions, String showTitle, Long setDate, Long offDate, Boolean isShowIcon, Integer onShelvesOrderNum, List<String> paidImages, String paidText, Integer paidGiftType, Boolean hasViewPaidPriority, Integer viewPaidCount, Boolean isPromotion, Long promotionEndDate, Boolean alreadyView, Integer postUserRole, Integer imagesReviewStatus, Boolean isDelete) {
		
		this.postId = postId;
		this.type = type;
		this.images = immutableCopyOf(images);
		this.text = text;
		this.user = user;
		this.group = group;
		this.postTitle = postTitle;
		this.rewardAmount = rewardAmount;
		this.viewCount = viewCount;
		this.isTop = isTop;
		this.upCount = upCount;
		this.date = date;
		this.modifyDate = modifyDate;
		this.alreadyUp = alreadyUp;
		this.isQRCode = isQRCode;
		this.transactions = immutableCopyOf(transactions);
		this.showTitle = showTitle;
		this.setDate = setDate;
		this.offDate = offDate;
		this.isShowIcon = isShowIcon;
		this.onShelvesOrderNum = onShelvesOrderNum;
		this.paidImages = immutableCopyOf(paidImages);
		this.paidText = paidText;
		this.paidGiftType = paidGiftType;
		this.hasViewPaidPriority = hasViewPaidPriority;
		this.viewPaidCount = viewPaidCount;
		this.isPromotion = isPromotion;
		this.promotionEndDate = promotionEndDate;
		this.alreadyView = alreadyView;
		this.postUserRole = postUserRole;
		this.imagesReviewStatus = imagesReviewStatus;
		this.isDelete = isDelete;
	}

	/**
	 * Reached only from Builder.build(). It delegates to the public constructor first because Java
	 * requires this(...) to be the opening statement, and only then hands the builder to the
	 * Message base through setBuilder.
	 */
	private PBPost(Builder builder) {
		this(builder.postId, builder.type, builder.images, builder.text, builder.user, builder.group, builder.postTitle, builder.rewardAmount, builder.viewCount, builder.isTop, builder.upCount, builder.date, builder.modifyDate, builder.alreadyUp, builder.isQRCode, builder.transactions, builder.showTitle, builder.setDate, builder.offDate, builder.isShowIcon, builder.onShelvesOrderNum, builder.paidImages, builder.paidText, builder.paidGiftType, builder.hasViewPaidPriority, builder.viewPaidCount, builder.isPromotion, builder.promotionEndDate, builder.alreadyView, builder.postUserRole, builder.imagesReviewStatus, builder.isDelete);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		// instanceof is false for null, so equals(null) returns false; the class is final, so no
		// subclass can make the comparison asymmetric.
		if (!(obj instanceof PBPost)) return false;
		PBPost o = (PBPost) obj;
		// Compares fields in tag order with short-circuit &&, so a mismatch on postId skips the
		// other 31 comparisons. A field added to the class must be added both here and in
		// hashCode, or equal messages could hash differently.
		return equals(postId, o.postId)
				&& equals(type, o.type)
				&& equals(images, o.images)
				&& equals(text, o.text)
				&& equals(user, o.user)
				&& equals(group, o.group)
				&& equals(postTitle, o.postTitle)
				&& equals(rewardAmount, o.rewardAmount)
				&& equals(viewCount, o.viewCount)
				&& equals(isTop, o.isTop)
				&& equals(upCount, o.upCount)
				&& equals(date, o.date)
				&& equals(modifyDate, o.modifyDate)
				&& equals(alreadyUp, o.alreadyUp)
				&& equals(isQRCode, o.isQRCode)
				&& equals(transactions, o.transactions)
				&& equals(showTitle, o.showTitle)
				&& equals(setDate, o.setDate)
				&& equals(offDate, o.offDate)
				&& equals(isShowIcon, o.isShowIcon)
				&& equals(onShelvesOrderNum, o.onShelvesOrderNum)
				&& equals(paidImages, o.paidImages)
				&& equals(paidText, o.paidText)
				&& equals(paidGiftType, o.paidGiftType)
				&& equals(hasViewPaidPriority, o.hasViewPaidPriority)
				&& equals(viewPaidCount, o.viewPaidCount)
				&& equals(isPromotion, o.isPromotion)
				&& equals(promotionEndDate, o.promotionEndDate)
				&& equals(alreadyView, o.alreadyView)
				&& equals(postUserRole, o.postUserRole)
				&& equals(imagesReviewStatus, o.imagesReviewStatus)
				&& equals(isDelete, o.isDelete);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field serves as a cache in which 0 means not yet computed, and
		// later calls return the stored value. A message whose hash works out to exactly 0 is
		// recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash in tag order. With only
			// postId "a" set, the start is 97; type adds 0, giving 97*37 = 3589.
			result = postId != null ? postId.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			// A null list adds 1 where a null scalar adds 0. Continuing the example, images unset
			// gives 3589*37 + 1 = 132794. Later steps overflow int and wrap silently, which only
			// changes the number produced.
			result = result * 37 + (images != null ? images.hashCode() : 1);
			result = result * 37 + (text != null ? text.hashCode() : 0);
			result = result * 37 + (user != null ? user.hashCode() : 0);
			result = result * 37 + (group != null ? group.hashCode() : 0);
			result = result * 37 + (postTitle != null ? postTitle.hashCode() : 0);
			result = result * 37 + (rewardAmount != null ? rewardAmount.hashCode() : 0);
			result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
			result = result * 37 + (isTop != null ? isTop.hashCode() : 0);
			result = result * 37 + (upCount != null ? upCount.hashCode() : 0);
			result = result * 37 + (date != null ? date.hashCode() : 0);
			result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
			result = result * 37 + (alreadyUp != null ? alreadyUp.hashCode() : 0);
			result = result * 37 + (isQRCode != null ? isQRCode.hashCode() : 0);
			result = result * 37 + (transactions != null ? transactions.hashCode() : 1);
			result = result * 37 + (showTitle != null ? showTitle.hashCode() : 0);
			result = result * 37 + (setDate != null ? setDate.hashCode() : 0);
			result = result * 37 + (offDate != null ? offDate.hashCode() : 0);
			result = result * 37 + (isShowIcon != null ? isShowIcon.hashCode() : 0);
			result = result * 37 + (onShelvesOrderNum != null ? onShelvesOrderNum.hashCode() : 0);
			result = result * 37 + (paidImages != null ? paidImages.hashCode() : 1);
			result = result * 37 + (paidText != null ? paidText.hashCode() : 0);
			result = result * 37 + (paidGiftType != null ? paidGiftType.hashCode() : 0);
			result = result * 37 + (hasViewPaidPriority != null ? hasViewPaidPriority.hashCode() : 0);
			result = result * 37 + (viewPaidCount != null ? viewPaidCount.hashCode() : 0);
			result = result * 37 + (isPromotion != null ? isPromotion.hashCode() : 0);
			result = result * 37 + (promotionEndDate != null ? promotionEndDate.hashCode() : 0);
			result = result * 37 + (alreadyView != null ? alreadyView.hashCode() : 0);
			result = result * 37 + (postUserRole != null ? postUserRole.hashCode() : 0);
			result = result * 37 + (imagesReviewStatus != null ? imagesReviewStatus.hashCode() : 0);
			result = result * 37 + (isDelete != null ? isDelete.hashCode() : 0);
			// Stored without synchronization. Concurrent callers may each compute the hash, but
			// the result is deterministic, so a race only repeats the work.
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable, unsynchronized accumulator whose fields mirror the message one-to-one; every setter
	 * returns this so calls can be chained before build().
	 */
	public static final class Builder extends Message.Builder<PBPost> {

		/**
		 * Public fields can be assigned directly, but doing that for the three lists skips the
		 * checkForNulls call their setters make.
		 */
		public String postId;
		public Integer type;
		public List<String> images;
		public String text;
		public PBWinUser user;
		public PBGroup group;
		public String postTitle;
		public Integer rewardAmount;
		public Integer viewCount;
		public Boolean isTop;
		public Integer upCount;
		public Long date;
		public Long modifyDate;
		public Boolean alreadyUp;
		public Boolean isQRCode;
		public List<PBGiftTransaction> transactions;
		public String showTitle;
		public Long setDate;
		public Long offDate;
		public Boolean isShowIcon;
		public Integer onShelvesOrderNum;
		public List<String> paidImages;
		public String paidText;
		public Integer paidGiftType;
		public Boolean hasViewPaidPriority;
		public Integer viewPaidCount;
		public Boolean isPromotion;
		public Long promotionEndDate;
		public Boolean alreadyView;
		public Integer postUserRole;
		public Integer imagesReviewStatus;
		public Boolean isDelete;

		/**
		 * Starts with every field null, so build() on a fresh builder yields a message whose 32
		 * fields are all null.
		 */
		public Builder() {
		}

		/**
		 * super(message) runs before the null check, so the base builder is set up either way; a
		 * null message then leaves every field null, as the no-argument constructor does.
		 */
		public Builder(PBPost message) {
			super(message);
			if (message == null) return;
			this.postId = message.postId;
			this.type = message.type;
			// Lists go through copyOf, while scalars and the nested user and group messages are
			// assigned by reference.
			this.images = copyOf(message.images);
			this.text = message.text;
			this.user = message.user;
			this.group = message.group;
			this.postTitle = message.postTitle;
			this.rewardAmount = message.rewardAmount;
			this.viewCount = message.viewCount;
			this.isTop = message.isTop;
			this.upCount = message.upCount;
			this.date = message.date;
			this.modifyDate = message.modifyDate;
			this.alreadyUp = message.alreadyUp;
			this.isQRCode = message.isQRCode;
			this.transactions = copyOf(message.transactions);
			this.showTitle = message.showTitle;
			this.setDate = message.setDate;
			this.offDate = message.offDate;
			this.isShowIcon = message.isShowIcon;
			this.onShelvesOrderNum = message.onShelvesOrderNum;
			this.paidImages = copyOf(message.paidImages);
			this.paidText = message.paidText;
			this.paidGiftType = message.paidGiftType;
			this.hasViewPaidPriority = message.hasViewPaidPriority;
			this.viewPaidCount = message.viewPaidCount;
			this.isPromotion = message.isPromotion;
			this.promotionEndDate = message.promotionEndDate;
			this.alreadyView = message.alreadyView;
			this.postUserRole = message.postUserRole;
			this.imagesReviewStatus = message.imagesReviewStatus;
			this.isDelete = message.isDelete;
		}

		public Builder postId(String postId) {
			this.postId = postId;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder images(List<String> images) {
			// Unlike the scalar setters, each list setter routes its value through checkForNulls
			// before storing it.
			this.images = checkForNulls(images);
			return this;
		}

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder user(PBWinUser user) {
			this.user = user;
			return this;
		}

		public Builder group(PBGroup group) {
			this.group = group;
			return this;
		}

		public Builder postTitle(String postTitle) {
			this.postTitle = postTitle;
			return this;
		}

		public Builder rewardAmount(Integer rewardAmount) {
			this.rewardAmount = rewardAmount;
			return this;
		}

		public Builder viewCount(Integer viewCount) {
			this.viewCount = viewCount;
			return this;
		}

		public Builder isTop(Boolean isTop) {
			this.isTop = isTop;
			return this;
		}

		public Builder upCount(Integer upCount) {
			this.upCount = upCount;
			return this;
		}

		public Builder date(Long date) {
			this.date = date;
			return this;
		}

		public Builder modifyDate(Long modifyDate) {
			this.modifyDate = modifyDate;
			return this;
		}

		public Builder alreadyUp(Boolean alreadyUp) {
			this.alreadyUp = alreadyUp;
			return this;
		}

		public Builder isQRCode(Boolean isQRCode) {
			this.isQRCode = isQRCode;
			return this;
		}

		public Builder transactions(List<PBGiftTransaction> transactions) {
			this.transactions = checkForNulls(transactions);
			return this;
		}

		public Builder showTitle(String showTitle) {
			this.showTitle = showTitle;
			return this;
		}

		public Builder setDate(Long setDate) {
			this.setDate = setDate;
			return this;
		}

		public Builder offDate(Long offDate) {
			this.offDate = offDate;
			return this;
		}

		public Builder isShowIcon(Boolean isShowIcon) {
			this.isShowIcon = isShowIcon;
			return this;
		}

		public Builder onShelvesOrderNum(Integer onShelvesOrderNum) {
			this.onShelvesOrderNum = onShelvesOrderNum;
			return this;
		}

		public Builder paidImages(List<String> paidImages) {
			this.paidImages = checkForNulls(paidImages);
			return this;
		}

		public Builder paidText(String paidText) {
			this.paidText = paidText;
			return this;
		}

		public Builder paidGiftType(Integer paidGiftType) {
			this.paidGiftType = paidGiftType;
			return this;
		}

		public Builder hasViewPaidPriority(Boolean hasViewPaidPriority) {
			this.hasViewPaidPriority = hasViewPaidPriority;
			return this;
		}

		public Builder viewPaidCount(Integer viewPaidCount) {
			this.viewPaidCount = viewPaidCount;
			return this;
		}

		public Builder isPromotion(Boolean isPromotion) {
			this.isPromotion = isPromotion;
			return this;
		}

		public Builder promotionEndDate(Long promotionEndDate) {
			this.promotionEndDate = promotionEndDate;
			return this;
		}

		public Builder alreadyView(Boolean alreadyView) {
			this.alreadyView = alreadyView;
			return this;
		}

		public Builder postUserRole(Integer postUserRole) {
			this.postUserRole = postUserRole;
			return this;
		}

		public Builder imagesReviewStatus(Integer imagesReviewStatus) {
			this.imagesReviewStatus = imagesReviewStatus;
			return this;
		}

		public Builder isDelete(Boolean isDelete) {
			this.isDelete = isDelete;
			return this;
		}

		@Override
		public PBPost build() {
			// Performs no validation of its own; each call constructs a new PBPost from the
			// builder's current values, so one builder can produce several messages.
			return new PBPost(this);
		}
	}

}
