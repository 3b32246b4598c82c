/*
 * Holds the post editor's bindable state: text fields, visibility and enable flags, and a
 * highlighted gift label. Each setter stores its value and notifies its binding id. tagEditable,
 * submitEnabled, anonymous and expanded have no setter here, so they keep their initial values:
 * editable and enabled are true, anonymous and expanded are false.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.text.Spannable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.gift.PBGiftType;

/**
 * The post editor's model, bound by GroupPostSendActivityBinding: the title (tagText), the text (title), the
 * paid text (content), the gift label (submitText) and the agreement tick (anonymous).
 */
public class PostSendViewModel extends BaseObservable {
    private String tagText;
    private String title;
    private String content;
    private boolean expanded = false;
    private Spannable highlightedText;
    private boolean titleVisible = true;
    private boolean contentVisible = true;
    private boolean tagEditable = true;
    private boolean submitEnabled = true;
    private boolean anonymous;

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
    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(14);
    }

    @Bindable
    public boolean isTagEditable() {
        return tagEditable;
    }

    @Bindable
    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    @Bindable
    public boolean isAnonymous() {
        return anonymous;
    }

    @Bindable
    public boolean isExpanded() {
        return expanded;
    }

    @Bindable
    public Spannable getSubmitText() {
        return highlightedText;
    }

    /**
     * Builds the gift label from the request prefix in resources, then two spaces, the gift name
     * and, for any non-default gift type, the coin count with its unit in parentheses. Only the
     * gift name is colored red. For example, giftName Rose with a paid type and coinCount 5
     * appends two spaces, Rose and "(5" followed by the unit and ")". With the default type, only
     * the spaces and Rose are appended.
     */
    public void updateHighlight(String giftName, int giftType, long coinCount) {
        String value = "  " + giftName + (giftType == PBGiftType.DEFAULT_TYPE ? "" : "(" + coinCount + "Win币)");
        StringBuilder sb = new StringBuilder();
        sb.append(AppContext.me().getResources().getString(R.string.request_moment_defail)).append(value);
        value = sb.toString();
        // colorStart is the first occurrence of giftName in the whole string, prefix included.
        int colorStart = value.indexOf(giftName);
        highlightedText = FormatUtils.colorSpan(value,
                Color.RED, colorStart, colorStart + giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Notifying after highlightedText is replaced makes getSubmitText hand the new label to
        // the binding.
        notifyPropertyChanged(24);
    }
}
