/*
 * A TextView that shows a team name alongside yellow and red card counts and an optional grey
 * league name. It trims the name so the whole line fits a width derived from the screen. Card
 * sizes and text metrics are read once in the constructor. setTeamNameWithCards then builds one
 * spannable line: home teams put the extras after the name, and away teams before it.
 */
package com.garvavio.mobile.score.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.CardSpan;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.ResourceCompat;
import unnamed.StringUtil;
import unnamed.StyleableIds;

/**
 * 带有球队红黄牌的TextView
 */
@SuppressLint("AppCompatCustomView")
public class TeamView extends TextView {
    /**
     * Card size and text size are in dp; padBottom and padTop are passed to CardSpan as they are.
     */
    int cardWidth = 14;
    int cardHeight = 17;
    int padBottom = 6;
    int padTop = 3;
    int paintSize = 11;

    public TeamView(Context context) {
        this(context, null);
    }

    public TeamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor, setup stops here, so the pixel fields stay 0 and measurePaint
        // stays null.
        if (this.isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TeamView);
            float density = context.getResources().getDisplayMetrics().density;
            // The dimension is converted to pixels and then divided by density back to dp, because
            // dpToPx converts it again below. The default is 17 dp.
            cardHeight = Math.round(typedArray.getDimension(StyleableIds.TeamView_cardHeight, 17 * density) / density);
            cardWidth = Math.round(typedArray.getDimension(StyleableIds.TeamView_cardWidth, 14 * density) / density);
            padBottom = typedArray.getDimensionPixelSize(StyleableIds.TeamView_padBottom, 6);
            padTop = typedArray.getDimensionPixelSize(StyleableIds.TeamView_padTop, 3);
            paintSize = typedArray.getDimensionPixelSize(StyleableIds.TeamView_paintSize, 11);
            typedArray.recycle();
        }
        // Each side gets half the screen width left after 132 dp. For example, 1080 px at density
        // 3 gives (1080-396)/2 = 342 px.
        availableWidth = (getContext().getResources().getDisplayMetrics().widthPixels - StringUtil.dpToPx(getContext(), 132)) / 2;
        cardWidthPx = StringUtil.dpToPx(getContext(), cardWidth);
        cardHeightPx = StringUtil.dpToPx(getContext(), cardHeight);
        measurePaint = new TextPaint(getPaint());
        paintSizePx = StringUtil.dpToPx(getContext(), paintSize);
        measurePaint.setTextSize(paintSizePx);
    }

    int availableWidth;
    int cardWidthPx;
    int cardHeightPx;
    TextPaint measurePaint;
    int paintSizePx;

    /**
     * Each part is a "*" placeholder carrying a CardSpan, or plain league text. For home, each
     * part is inserted at index 0, so it ends up before the earlier ones, which gives the order
     * name, league, red, yellow. Away appends, which gives yellow, red, league, name. width adds
     * up the pixels these parts take.
     */
    public void setTeamNameWithCards(String teamName, int rc, int yc, String leagueName, boolean isHome) {
        int width = 0;
        SpannableStringBuilder str = new SpannableStringBuilder();
        if (yc > 0) {
            int start;
            int end;
            int length;
            if (isHome) {
                length = str.length();
                str.insert(0, "*");
                start = 0;
                // The builder grew by the inserted length, so the span covers the new characters
                // at 0 through end.
                end = str.length() - length;
            } else {
                start = str.length();
                str.append("*");
                end = str.length();
            }
            Drawable cardDrawable = ResourceCompat.getDrawable(this.getContext(), DrawableIds.shape_yellowcard);
            cardDrawable.setBounds(0, 0, cardWidthPx, cardHeightPx);
            // The card count is passed as text to the span, which gets the drawable sized to the
            // card.
            str.setSpan(new CardSpan(getContext(), yc + "", cardDrawable, padBottom, padTop, paintSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            width += cardWidthPx;
        }
        if (rc > 0) {
            int start;
            int end;
            int length;
            if (isHome) {
                length = str.length();
                str.insert(0, "*");
                start = 0;
                end = str.length() - length;
            } else {
                start = str.length();
                str.append("*");
                end = str.length();
            }
            Drawable cardDrawable = ResourceCompat.getDrawable(this.getContext(), DrawableIds.shape_redcard);
            cardDrawable.setBounds(0, 0, cardWidthPx, cardHeightPx);
            str.setSpan(new CardSpan(getContext(), rc + "", cardDrawable, padBottom, padTop, paintSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            width += cardWidthPx;
        }
        int start;
        int end;
        int length;
        // A whitespace-only league name is skipped, but a non-blank one is inserted untrimmed.
        if (!TextUtils.isEmpty(leagueName) && !TextUtils.isEmpty(leagueName.trim())) {
            if (isHome) {
                length = str.length();
                str.insert(0, leagueName);
                start = 0;
                end = str.length() - length;
            } else {
                start = str.length();
                str.append(leagueName);
                end = str.length();
            }
            str.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getContext(), ColorIds.gray)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new AbsoluteSizeSpan(paintSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The compound += narrows the float measurement to int, so the fraction is dropped.
            width += measurePaint.measureText(leagueName);
        }
        // Remaining space for the name. If the name is too wide, the ellipsis width is reserved
        // first, then characters are dropped from the end until the prefix fits. Example: 100 px
        // left and "..." at 12 px keeps the longest prefix of 88 px or less. At least one
        // character is always dropped, and if nothing fits, the result is just "...".
        width = availableWidth - width;
        if (getPaint().measureText(teamName) > width) {
            width -= getPaint().measureText("...");
            int i = teamName.length() - 1;
            for (; getPaint().measureText(teamName, 0, i) > width && i > 0; i--);
            teamName = teamName.substring(0, i) + "...";
        }
        if (isHome) {
            str.insert(0, teamName);
        } else {
            str.append(teamName);
        }
        setText(str);
    }
}
