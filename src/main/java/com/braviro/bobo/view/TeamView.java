/*
 * Renders one team label as a single spannable line of yellow and red card icons with their
 * counts, an optional bracketed rank and the team name, fitted to a fixed share of the screen
 * width. The constructor turns the styled sizes into pixel values and builds a smaller text paint
 * for measuring the rank. setTeamInfo then builds the string piece by piece. With rightAligned
 * every piece is inserted at the front, so the order mirrors the left-aligned one. The team name
 * is cut with an ellipsis so that icons, rank and name fit into availableWidth minus rightPadding.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;

import unnamed.DeviceUtils;
import unnamed.FormatUtils;
import unnamed.LabeledImageSpan;
import unnamed.LocalConfigStore;

/**
 * Team view item
 */
public class TeamView extends AppCompatTextView {
    /**
     * 可用的宽度
     */
    private int availableWidth = (DeviceUtils.getScreenWidth(AppContext.me()) - DeviceUtils
            .dpToPx(AppContext.me(), 132.0F)) / 2;

    /**
     * 图标的宽高
     */
    private int iconWidth;
    private int iconHeight;
    private int iconMargin = 6;
    private int iconOffset = 3;

    /**
     * tagTextSize is the pixel size used by the rank span and textPaint. tagTextSizeDp is the dp
     * value handed to each LabeledImageSpan.
     */
    private int tagTextSize;
    private int tagTextSizeDp = 11;
    /**
     * Read as dp in the constructor and converted to pixels afterwards. It is subtracted from the
     * width left for the team name.
     */
    private int rightPadding;
    private TextPaint textPaint;

    public TeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int localIconWidth = 14;
        int localIconHeight = 17;

        // In the layout editor none of this runs, which leaves icon sizes at 0 and textPaint null.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TeamView);
                float density = context.getResources().getDisplayMetrics().density;
                // Sizes are read as pixels and divided back to dp so that FormatUtils.dpToPx below
                // converts them once. With no attribute, 17 * density / density gives back 17.
                localIconHeight = Math.round(attributes.getDimension(2, localIconHeight * density) / density);
                localIconWidth = Math.round(attributes.getDimension(3, localIconWidth * density) / density);
                iconMargin = attributes.getDimensionPixelSize(0, iconMargin);
                iconOffset = attributes.getDimensionPixelSize(1, iconOffset);
                tagTextSizeDp = Math.round(attributes.getDimension(4, tagTextSizeDp * density) / density);
                rightPadding = Math.round(attributes.getDimension(5, 0) / density);
                attributes.recycle();
            }

            iconWidth = FormatUtils.dpToPx(getContext(), localIconWidth);
            iconHeight = FormatUtils.dpToPx(getContext(), localIconHeight);

            // A copy of the view's paint at the tag size, used only to measure the rank text.
            textPaint = new TextPaint(this.getPaint());
            tagTextSize = FormatUtils.dpToPx(getContext(), tagTextSizeDp);
            textPaint.setTextSize(tagTextSize);

            rightPadding = FormatUtils.dpToPx(getContext(), rightPadding);
        }
    }

    public TeamView(Context context) {
        this(context, null);
    }

    public TeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTeamInfo(String teamName, int redCount, int yellowCount, String rankingStr, boolean rightAligned) {

        LocalConfigStore configStore = AppContext.component().localConfigStore();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        int usedWidth = 0;
        int iconStart, iconEnd;
        // Yellow cards depend on the config flag and a positive count, while red cards below need
        // only a positive count.
        if (configStore.isShowYellow() && yellowCount > 0) {
            if (rightAligned) {
                iconStart = 0;
                //开头插入图标
                int originLength = stringBuilder.length();
                stringBuilder.insert(iconStart, "*");
                // After an insert at 0, iconEnd is the inserted length, 1 for the placeholder, so
                // the span covers just the new character.
                iconEnd = stringBuilder.length() - originLength;
            } else {
                iconStart = stringBuilder.length();
                stringBuilder.append("*");
                iconEnd = stringBuilder.length();
            }

            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.yellow_card);
            //图标宽高
            icon.setBounds(0, 0, iconWidth, iconHeight);
            LabeledImageSpan imageSpan = new LabeledImageSpan(getContext(), yellowCount + ""
                    , icon, iconMargin, iconOffset, tagTextSizeDp);

            stringBuilder.setSpan(imageSpan, iconStart, iconEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Only the icon width is counted, not iconMargin or the count text.
            usedWidth += iconWidth;
        }

        if (redCount > 0) {

            if (rightAligned) {
                iconStart = 0;
                //开头插入图标
                int originLength = stringBuilder.length();
                stringBuilder.insert(iconStart, "*");
                iconEnd = stringBuilder.length() - originLength;
            } else {
                //结尾
                iconStart = stringBuilder.length();
                stringBuilder.append("*");
                iconEnd = stringBuilder.length();
            }

            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.red_card);
            //图标宽高
            icon.setBounds(0, 0, iconWidth, iconHeight);
            LabeledImageSpan imageSpan = new LabeledImageSpan(getContext(), redCount + "", icon, iconMargin, iconOffset
                    , tagTextSizeDp);
            stringBuilder.setSpan(imageSpan, iconStart, iconEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            usedWidth += iconWidth;
        }

        //名次
        if (configStore.isShowRank() && rankingStr != null && rankingStr.trim().length() > 0) {
            // A rank of 5 becomes [5]. Null or blank ranks are skipped.
            rankingStr = String.format("[%s]", rankingStr);
            if (rightAligned) {
                iconStart = 0;
                //开头插入名次
                int originLength = stringBuilder.length();
                stringBuilder.insert(iconStart, rankingStr);
                iconEnd = stringBuilder.length() - originLength;
            } else {
                iconStart = stringBuilder.length();
                stringBuilder.append(rankingStr);
                iconEnd = stringBuilder.length();
            }

            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.primary_text)),
                    iconStart, iconEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置尺寸
            stringBuilder.setSpan(new AbsoluteSizeSpan(tagTextSize), iconStart, iconEnd, Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            // Measured with textPaint at tagTextSize to match the AbsoluteSizeSpan, not with the
            // view's own text size.
            usedWidth = (int) (usedWidth + textPaint.measureText(rankingStr));
        }

        //截取投队名称
        int useableContentWidth = availableWidth - usedWidth - rightPadding;
        // Example: with availableWidth 342, two card icons of 42 and rightPadding 0, the name gets
        // 342 - 84 = 258 pixels.
        float teamNameWith = getPaint().measureText(teamName);
        if (teamNameWith > useableContentWidth) {

            // This is the room left for the name's prefix once the ellipsis width is set aside.
            int cutFirst = (int) (useableContentWidth - getPaint().measureText("..."));
            // Starts one character short, so a cut name always loses at least its last character.
            // The loop stops at the first prefix that fits or at 0, where only the ellipsis
            // remains.
            int cutIndex = teamName.length() - 1;

            while (true) {
                if (getPaint().measureText(teamName, 0, cutIndex) <= cutFirst) {
                    break;
                }
                if (cutIndex <= 0) {
                    break;
                }
                cutIndex--;
            }
            teamName = teamName.substring(0, cutIndex) + "...";
        }

        // The name goes in last. It goes at the front when rightAligned, giving name, rank, red,
        // yellow, and at the end otherwise, giving yellow, red, rank, name.
        if (rightAligned) {
            stringBuilder.insert(0, teamName);
        } else {
            stringBuilder.append(teamName);
        }

        // Each call replaces the whole text, so nothing from the previous team is kept.
        this.setText(stringBuilder);
    }
}
