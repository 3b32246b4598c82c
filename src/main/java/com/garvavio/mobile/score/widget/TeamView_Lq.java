/*
 * A TextView that lays out one table row as centred columns in a single spannable line. The row is
 * one 35 dp team column followed by five narrower columns. The narrow width is 19 dp, or 24 dp
 * when the screen is at least 720 px wide. Centring comes from SpaceSpan widths on a space before
 * and after each text.
 */
package com.garvavio.mobile.score.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.RefreshMode;
import unnamed.SpaceSpan;
import unnamed.ResourceCompat;
import unnamed.StringUtil;

@SuppressLint("AppCompatCustomView")
public class TeamView_Lq extends TextView {
    public TeamView_Lq(Context context) {
        super(context);
        initPaintAndSizes();
    }

    public TeamView_Lq(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintAndSizes();
    }

    public TeamView_Lq(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaintAndSizes();
    }

    int columnWidth = 19;
    int textSize;
    TextPaint paint;

    protected void initPaintAndSizes() {
        columnWidth = 19;
        // The check uses raw pixels, not dp.
        if (getContext().getResources().getDisplayMetrics().widthPixels >= 720) {
            columnWidth = 24;
        }
        paint = new TextPaint(getPaint());

        textSize = StringUtil.dpToPx(getContext(), 14);

        paint.setTextSize(textSize);
    }

    public void setColumnTexts(String team, String one, String two, String three, String four, String five) {
        SpannableStringBuilder str = new SpannableStringBuilder();
        appendColumn(str, 35, team, true);
        appendColumn(str, columnWidth, one, false);
        appendColumn(str, columnWidth, two, false);
        appendColumn(str, columnWidth, three, false);
        appendColumn(str, columnWidth, four, false);
        appendColumn(str, columnWidth, five, false);
        setText(str);
    }

    /**
     * The leftover width is split in half, and any odd pixel goes to the trailing side. Example: a
     * 57 px column with 20 px text gives 18 before and 19 after. Text wider than the column gives
     * negative gaps.
     */
    private void appendColumn(SpannableStringBuilder str, int columnWidth, String text, boolean bold) {
        int width = StringUtil.dpToPx(getContext(), columnWidth);
        int textWidth = (int) getPaint().measureText(text);
        int spaceStart = (width - textWidth) / 2;
        int spaceEnd = width - textWidth - spaceStart;
        int index = str.length();

        str.append(" ");
        int textStart = str.length();
        str.append(text);
        int textEnd = str.length();
        str.append(" ");
        int trailEnd = str.length();

        str.setSpan(new SpaceSpan(spaceStart), index, textStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The flag only colours the text blue, or dark_blue in dark mode; it does not change the
        // font weight.
        if (bold) {
            int color = RefreshMode.isDarkMode() ? ColorIds.dark_blue : ColorIds.blue;
            str.setSpan(new ForegroundColorSpan(ResourceCompat.getColor(getContext(), color)), textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        str.setSpan(new SpaceSpan(spaceEnd), textEnd, trailEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
