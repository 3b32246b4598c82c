package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.text.Spannable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.gift.PBGiftType;

public class GiftWinSummary extends BaseObservable {
    private String title;
    private String subtitle;
    private String summary;
    private boolean expanded = false;
    private Spannable highlightedText;
    private boolean titleVisible = true;
    private boolean contentVisible = true;

    @Bindable
    public boolean getTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        notifyPropertyChanged(27);
    }

    @Bindable
    public boolean getContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(14);
    }

    /**
     * No setter exists in this class, so this is always false.
     */
    @Bindable
    public boolean isExpanded() {
        return expanded;
    }

    @Bindable
    public Spannable getHighlightedText() {
        return highlightedText;
    }

    /**
     * Builds the detail prefix, two spaces, the gift name, and for non-default gift types the coin
     * count. For example, "Rose", 10 gives prefix + "  Rose(10Win币)". The first occurrence of the
     * gift name in the whole string, prefix included, is colored red.
     */
    public void updateHighlight(String giftName, int giftType, long coinCount) {
        String value = "  " + giftName + (giftType == PBGiftType.DEFAULT_TYPE ? "" : "(" + coinCount + "Win币)");
        StringBuilder sb = new StringBuilder();
        sb.append(AppContext.me().getResources().getString(R.string.request_moment_defail)).append(value);
        value = sb.toString();
        int colorStart = value.indexOf(giftName);
        highlightedText = TimeFormatter.colorSpan(value,
                Color.RED, colorStart, colorStart + giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notifyPropertyChanged(24);
    }
}
