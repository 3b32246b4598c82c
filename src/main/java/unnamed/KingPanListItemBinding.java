/*
 * setVariable(5) reaches setData, which moves observed slot 0 to the new model, marks the whole
 * item dirty and asks for a rebind. Later property changes on that model arrive through
 * onFieldChange and onChangeData, which only set dirty bits. executeBindings takes and clears the
 * bits under the lock, reads from the model only the groups those bits call for, and writes the
 * views that the constructor looked up once from the mapped bindings array.
 */
package unnamed;

import com.braviro.bobo.view.OddsView;
import com.braviro.bobo.view.TeamView;

/**
 * Binds one MatchViewModel (variable data, id 5) to a KingPan match row. Dirty bits: 0x1 whole
 * item, 0x2 data.rangQiuOdds, 0x4 data.daXiaoOdds, 0x8 full refresh. The odds have their own bits
 * because the model notifies them alone (11 and 20) on every odds push.
 */
public class KingPanListItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null: there are no included layouts and no views picked out by id, so all 14 views
     * come by their binding index.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    /** The top toggle. */
    public final android.widget.ImageView loadingPanel;
    /** The odds panel, which opens the bet page. */
    public final android.widget.LinearLayout emptyPanel;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView leagueText;
    private final android.widget.TextView timeText;
    private final android.widget.TextView statusText;
    private final TeamView homeTeamView;
    private final android.widget.TextView scoreText;
    private final TeamView awayTeamView;
    private final android.widget.TextView halfScoreText;
    private final android.widget.TextView quizCountText;
    private final OddsView rangQiuView;
    private final OddsView daXiaoView;
    private final android.widget.TextView overtimeText;
    // variables
    private MatchViewModel mData;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     * Only executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public KingPanListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot: the row model, slot 0.
        super(bindingComponent, root, 1);
        // The views come back by binding index, 0 to 13. Each setTag(null) below drops the binding
        // tag the mapping read.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leagueText = (android.widget.TextView) bindings[1];
        this.leagueText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.homeTeamView = (TeamView) bindings[4];
        this.homeTeamView.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[5];
        this.scoreText.setTag(null);
        this.awayTeamView = (TeamView) bindings[6];
        this.awayTeamView.setTag(null);
        this.halfScoreText = (android.widget.TextView) bindings[7];
        this.halfScoreText.setTag(null);
        this.quizCountText = (android.widget.TextView) bindings[8];
        this.quizCountText.setTag(null);
        this.loadingPanel = (android.widget.ImageView) bindings[9];
        this.loadingPanel.setTag(null);
        this.emptyPanel = (android.widget.LinearLayout) bindings[10];
        this.emptyPanel.setTag(null);
        this.rangQiuView = (OddsView) bindings[11];
        this.rangQiuView.setTag(null);
        this.daXiaoView = (OddsView) bindings[12];
        this.daXiaoView.setTag(null);
        this.overtimeText = (android.widget.TextView) bindings[13];
        this.overtimeText.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from the view later.
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
                // because 0x8 alone passes every mask in executeBindings: 0xf, 0x9, 0xb and 0xd.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 5 returns false, telling the caller that the variable does not belong
        // to this layout.
        switch(variableId) {
            case 5 :
                setData((MatchViewModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setData(MatchViewModel data) {
        // Moves observed slot 0 from the old model to the new one, so the old model's changes stop
        // reaching onFieldChange. With null it only unregisters.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, set by setData, is the only registered slot. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MatchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (notifyChange) marks the whole row; 11 and 20 mark only the handicap and the
     * over/under odds.
     */
    private boolean onChangeData(MatchViewModel data, int fieldId) {
        // Returning true makes the framework schedule a rebind. Any other field id returns false
        // and sets no bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchViewModel data = mData;
        com.braviro.bobo.protocol.match.PBMatch dataMatch = null;
        java.lang.String dataMatchMatchId = null;
        OddValue dataRangQiuOdds = null;
        OddValue.OddType dataRangQiuMarket = null;
        OddValue dataDaXiaoOdds = null;
        OddValue.OddType dataDaXiaoMarket = null;

        // 0xf covers every known bit, so this is false only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                if (data != null) {
                    // read data.match, for the odds and the teams
                    dataMatch = data.match;
                }
                // The match id is read whenever any group is dirty, because both odds views need
                // it.
                if (dataMatch != null) {
                    dataMatchMatchId = dataMatch.matchId;
                }
            // 0xb is whole item, handicap odds or full refresh. Example: a handicap push sets 0x2,
            // and 0x2 & 0xb is nonzero while 0x2 & 0xd is zero, so only the handicap values are
            // read and only rangQiuView is rebound.
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (data != null) {
                        dataRangQiuOdds = data.getRangQiuOdds();
                        dataRangQiuMarket = data.getRangQiuMarket();
                    }
            }
            // 0xd is whole item, over/under odds or full refresh.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (data != null) {
                        dataDaXiaoOdds = data.getDaXiaoOdds();
                        dataDaXiaoMarket = data.getDaXiaoMarket();
                    }
            }
        }
        // A null row leaves the views as they are; a row always comes with its match.
        if ((dirtyFlags & 0x9L) != 0 && data != null && dataMatch != null) {

            // Reached only on a whole-item change or a full refresh (0x9), so an odds push alone
            // never rewrites these texts, colors, icons or teams.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leagueText, data.getLeagueName());
            this.leagueText.setTextColor(data.getLeagueColorId());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, data.getMatchTime());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, data.getMatchInfo());
            this.statusText.setTextColor(data.getStatusColor());
            // The home and away teams use the same call, differing only in the fields read and the
            // final flag: false here, true for away.
            BindingAdapters.bindTeam(this.homeTeamView, MatchListItem.getHomeTeamName(dataMatch), NullSafe.toInt(dataMatch.homeRed), NullSafe.toInt(dataMatch.homeYellow), dataMatch.homeRank, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, data.getCurrentScore());
            this.scoreText.setTypeface(data.getTypeface());
            BindingAdapters.bindTeam(this.awayTeamView, MatchListItem.getAwayTeamName(dataMatch), NullSafe.toInt(dataMatch.awayRed), NullSafe.toInt(dataMatch.awayYellow), dataMatch.awayRank, true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.halfScoreText, data.getHalfTimeScore());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quizCountText, data.getQuizCountText());
            this.quizCountText.setTextColor(data.getQuizTextColor());
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.quizCountText, data.getQuizIcon());
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loadingPanel, data.getTopDrawable());
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, data.getTopUserIcon());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.overtimeText, data.getOvertimeText());
            this.overtimeText.setVisibility(BindingAdapters.visibilityFromBoolean(data.hasOvertimeInfo()));
        }
        // This runs even when data is null, and the odds views then get a null id, market and
        // odds. The block above, by contrast, skips a null row.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.bindOdds(this.rangQiuView, dataMatchMatchId, dataRangQiuMarket, dataRangQiuOdds);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindOdds(this.daXiaoView, dataMatchMatchId, dataDaXiaoMarket, dataDaXiaoOdds);
        }
    }

    public static KingPanListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or one with no tag, is rejected
        // before a binding is made.
        if (!"layout/king_pan_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KingPanListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.rangQiuOdds
        flag 2 (0x4L): data.daXiaoOdds
        flag 3 (0x8L): null
    flag mapping end*/
}
