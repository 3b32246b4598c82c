/*
 * Fills ten text views from one match-point view model. setItem moves the change listener to the
 * new model, stores it and sets bit 1, and invalidateAll sets bit 2. executeBindings runs when
 * either bit is set: it reads every getter of the model, takes the team name from the model's
 * match point and writes them all to the views. A property change the model reports with fieldId 0
 * sets bit 1 again, so the same read and write repeats.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.match.PBMatchPoint;

public class LiveWorldCupHeaderItemBinding extends ViewDataBinding {

    /**
     * Null: this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView awayScoreText;
    public final TextView dateText;
    public final TextView homeScoreText;
    public final TextView hostNameText;
    public final TextView matchTimeText;
    public final TextView rankText;
    public final TextView statusText;
    public final TextView teamNameText;
    /**
     * Model last passed to setItem; may be null.
     */
    private MatchPointViewModel item;
    private final TextView titleText;
    private final LinearLayout rootLayout;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public LiveWorldCupHeaderItemBinding(
            DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setItem fills with the model.
        super(bindingComponent, root, 1);
        // Index 0 is the root and indices 1 to 9 are text views; each setTag(null) below clears
        // the tag mapBindings used to find that view.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.matchTimeText = (TextView) bindings[5];
        this.matchTimeText.setTag(null);
        this.homeScoreText = (TextView) bindings[6];
        this.homeScoreText.setTag(null);
        this.awayScoreText = (TextView) bindings[8];
        this.awayScoreText.setTag(null);
        this.dateText = (TextView) bindings[9];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.teamNameText = (TextView) bindings[2];
        this.teamNameText.setTag(null);
        this.hostNameText = (TextView) bindings[3];
        this.hostNameText.setTag(null);
        this.rankText = (TextView) bindings[4];
        this.rankText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing; 2 falls inside mask 3, so the next pass rewrites every
            // view.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the id setItem notifies with; any other id returns false.
            case 5:
                setItem((MatchPointViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(MatchPointViewModel Item) {
        // Registering first stops the old model's listener before the field changes, so the old
        // model can no longer mark this binding dirty.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemChange((MatchPointViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemChange(MatchPointViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Same bit as setItem, since either way all views must be refreshed from the
                    // model.
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes during the pass set bits for the next
            // one.
            this.dirtyFlags = 0L;
        }

        String winText = null;
        String awayScoreText = null;
        String totalText = null;
        int _BackgroundColor = 0;
        PBMatchPoint _MatchPoint = null;
        String scoreText = null;
        String drawText = null;
        String lossText = null;
        MatchPointViewModel item = this.item;
        String teamName = null;
        String rankText = null;
        String dateText = null;
        if ((3L & dirtyFlags) != 0L) {
            // With a null model every text stays null and the colour stays 0, which is fully
            // transparent ARGB, so the views are blanked rather than left showing the old match.
            if (item != null) {
                winText = item.getWinText();
                awayScoreText = item.getNetText();
                totalText = item.getTotalText();
                _BackgroundColor = item.getBackgroundColor();
                _MatchPoint = item.getMatchPoint();
                scoreText = item.getScoreText();
                drawText = item.getDrawText();
                lossText = item.getLossText();
                dateText = item.getPointsText();
                rankText = item.getRankText();
            }

            // The team name is read only through the match point, which may be null even when the
            // model is not.
            if (_MatchPoint != null) {
                teamName = _MatchPoint.teamName;
            }
        }

        if ((3L & dirtyFlags) != 0L) {
            // The pairing of getters and views is fixed here, for example titleText shows
            // getScoreText and statusText shows getRankText, so changing what a view shows means
            // changing this block.
            TextViewBindingAdapter.setText(this.titleText, scoreText);
            TextViewBindingAdapter.setText(this.matchTimeText, drawText);
            TextViewBindingAdapter.setText(this.homeScoreText, lossText);
            TextViewBindingAdapter.setText(this.awayScoreText, awayScoreText);
            TextViewBindingAdapter.setText(this.dateText, dateText);
            TextViewBindingAdapter.setText(this.statusText, rankText);
            TextViewBindingAdapter.setText(this.teamNameText, teamName);
            // The model's background colour value is applied as the text colour of the team name.
            this.teamNameText.setTextColor(_BackgroundColor);
            TextViewBindingAdapter.setText(this.hostNameText, totalText);
            TextViewBindingAdapter.setText(this.rankText, winText);
        }
    }

    public static LiveWorldCupHeaderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails, as equals on null is false.
        if (!"layout/live_world_cup_header_data_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LiveWorldCupHeaderItemBinding(bindingComponent, view);
        }
    }
}
