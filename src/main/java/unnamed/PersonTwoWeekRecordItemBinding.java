/*
 * Binds a TwoWeekRecordItemViewModel to one row of a two-week quiz record list. The row shows
 * match title, date, odds, handicap, score and minutes, the user's avatar, name and rank texts,
 * and the quiz result with its color. The view model is observed at slot 0 and marks bit 0x1,
 * while invalidateAll marks 0x2, and executeBindings rebinds everything when either is set. Values
 * come from model getters plus a null-guarded walk through quiz, quiz.match and match.league,
 * where each missing link leaves later values null. Visibility of several views follows the
 * priority, walkover and open flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonTwoWeekRecordItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two layouts at slots 19 and 20 are found by id. Slots 0 to 18 come from binding
     * tags, which is why those views, and not these two, have their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CircleImageView avatarView;
    public final LinearLayout rootLayout;
    public final LinearLayout winLayout;
    public final LinearLayout extraLayout;
    public final RelativeLayout emptyLayout;
    private final RelativeLayout headerLayout;
    public final TextView dateView;
    public final TextView opponentView;
    public final TextView scoreView;
    public final TextView leagueView;
    public final TextView stageView;
    public final TextView resultView;
    public final TextView statusView;
    public final TextView quizView;
    public final TextView nameView;
    public final TextView userView;
    public final TextView rateView;
    public final TextView teamView;
    public final TextView oddsView;
    public final TextView profitView;
    public final TextView tagView;
    /**
     * Observed at local field slot 0. When null, every value binds as null, false or 0.
     */
    private TwoWeekRecordItemViewModel viewModel;
    /**
     * 0x1 means the view model changed and 0x2 means invalidateAll; -1 covers both at start.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.two_week_extra_layout, 19);
        sViewsWithIds.put(R.id.two_week_empty_layout, 20);
    }

    public PersonTwoWeekRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 21 slots: the tag-found views 0 to 18 plus the two id-mapped layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.winLayout = (LinearLayout) bindings[15];
        this.winLayout.setTag(null);
        // extraLayout and emptyLayout are never written by executeBindings.
        this.extraLayout = (LinearLayout) bindings[19];
        this.emptyLayout = (RelativeLayout) bindings[20];
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.dateView = (TextView) bindings[14];
        this.dateView.setTag(null);
        this.opponentView = (TextView) bindings[12];
        this.opponentView.setTag(null);
        this.scoreView = (TextView) bindings[13];
        this.scoreView.setTag(null);
        this.leagueView = (TextView) bindings[11];
        this.leagueView.setTag(null);
        this.stageView = (TextView) bindings[10];
        this.stageView.setTag(null);
        this.resultView = (TextView) bindings[8];
        this.resultView.setTag(null);
        this.statusView = (TextView) bindings[18];
        this.statusView.setTag(null);
        this.quizView = (TextView) bindings[16];
        this.quizView.setTag(null);
        this.nameView = (TextView) bindings[9];
        this.nameView.setTag(null);
        this.userView = (TextView) bindings[7];
        this.userView.setTag(null);
        this.rateView = (TextView) bindings[5];
        this.rateView.setTag(null);
        this.teamView = (TextView) bindings[3];
        this.teamView.setTag(null);
        this.oddsView = (TextView) bindings[6];
        this.oddsView.setTag(null);
        this.profitView = (TextView) bindings[4];
        this.profitView.setTag(null);
        this.tagView = (TextView) bindings[17];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit is separate from the model's 0x1; both pass the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 5 is the view model; any other id returns false.
            case 5:
                setViewModel((TwoWeekRecordItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TwoWeekRecordItemViewModel viewModel) {
        // Re-points the slot-0 observer at the new model before storing it, and null removes it,
        // so only the current model's changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((TwoWeekRecordItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(TwoWeekRecordItemViewModel viewModel, int fieldId) {
        // Only field id 0 marks the row dirty; other property ids return false and leave it
        // unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear the flags atomically, so a notification during binding schedules a
            // new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        final TwoWeekRecordItemViewModel viewModel = this.viewModel;
        String viewModelHandicap = null;
        int viewModelQuizResultValue = 0;
        String viewModelDate = null;
        PBWinUser viewModelUser = null;
        String viewModelMatchSlugLeague = null;
        Spanned viewModelShowRank = null;

        PBPwUserQuiz viewModelQuiz = null;
        String viewModelLeagueName = null;
        String viewModelUserText = null;
        Integer viewModelQuizResult = null;
        Spanned viewModelShowRecentStatus = null;
        String viewModelOpponentText = null;
        PBMatch viewModelMatch = null;
        String viewModelTitle = null;
        boolean viewModelPriority = false;
        boolean viewModelNotOpen = false;
        String viewModelAvatar = null;
        String viewModelUserName = null;
        String viewModelMatchLeagueName = null;
        boolean viewModelWalkover = false;
        Spanned viewModelShowWinRate = null;

        PBLeague viewModelLeague = null;
        boolean viewModelNotPriority = false;
        boolean viewModelOpen = false;
        // When either bit is set, every value is read again and every view below is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // The getters feed these views: getMatchTitle to nameView, getMatchDate to dateView,
            // getOdds1 to opponentView, getOdds2 to userView and getHandicapText to scoreView.
            // getMatchMinutes goes to leagueView, getScore to stageView, getMonthRankText to
            // rateView, getRecentForm to oddsView and getWeekRankText to profitView.
            if (viewModel != null) {
                // read viewModel.getHandicap()
                viewModelHandicap = viewModel.getHandicapText();
                // read viewModel.getUserText()
                viewModelUserText = viewModel.getOdds2();
                // read viewModel.user
                viewModelUser = viewModel.user;
                // read viewModel.getMatchSlugLeague()
                viewModelMatchSlugLeague = viewModel.getMatchMinutes();
                // read viewModel.isPriority()
                viewModelPriority = viewModel.isViewPriority();
                // read viewModel.showWinRate()
                viewModelShowWinRate = viewModel.getMonthRankText();
                // read viewModel.getOpponentText()
                viewModelOpponentText = viewModel.getOdds1();
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getMatchTitle();
                // read viewModel.isNotOpen()
                viewModelNotOpen = viewModel.isNotOpen();

                // read viewModel.quiz
                viewModelQuiz = viewModel.quiz;
                // read viewModel.getMatchLeagueName()
                viewModelMatchLeagueName = viewModel.getScore();
                // read viewModel.showRecentStatus()
                viewModelShowRecentStatus = viewModel.getRecentForm();
                // read viewModel.isWalkover()
                viewModelWalkover = viewModel.isWalkover();
                // read viewModel.getDate()
                viewModelDate = viewModel.getMatchDate();
                // read viewModel.showRank()
                viewModelShowRank = viewModel.getWeekRankText();
            }

            // Without a user, the avatar and teamView's text are bound as null.
            if (viewModelUser != null) {
                // read viewModel.user.avatar
                viewModelAvatar = viewModelUser.avatar;
                // read viewModel.user.userName
                viewModelUserName = viewModelUser.userName;
            }

            // read !viewModel.isPriority()
            viewModelNotPriority = !viewModelPriority;
            // read !viewModel.isNotOpen()
            viewModelOpen = !viewModelNotOpen;

            // quiz.result is an Integer that may be null; it is unboxed just below.
            if (viewModelQuiz != null) {
                // read viewModel.quiz.result
                viewModelQuizResult = viewModelQuiz.result;
                // read viewModel.quiz.match
                viewModelMatch = viewModelQuiz.match;
            }

            // a missing quiz result is bound as 0
            viewModelQuizResultValue = DynamicUtil.safeUnbox(viewModelQuizResult);

            // Each hop from quiz to match to league to name is guarded. For example, a quiz whose
            // match is null leaves the league, and so resultView's text, null instead of throwing.
            if (viewModelMatch != null) {
                // read viewModel.quiz.match.league
                viewModelLeague = viewModelMatch.league;
            }

            if (viewModelLeague != null) {
                // read viewModel.quiz.match.league.name
                viewModelLeagueName = viewModelLeague.name;
            }
        }
        // All views are written in one pass, so values from an earlier model are replaced even
        // when the new ones are null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindAvatar(this.avatarView, viewModelAvatar);
            // winLayout receives isViewPriority and statusView receives its negation, so the two
            // always get opposite flags.
            this.winLayout.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelPriority));
            TextViewBindingAdapter.setText(this.dateView, viewModelDate);
            TextViewBindingAdapter.setText(this.opponentView, viewModelOpponentText);
            TextViewBindingAdapter.setText(this.scoreView, viewModelHandicap);
            TextViewBindingAdapter.setText(this.leagueView, viewModelMatchSlugLeague);
            // leagueView and stageView share the same walkover flag for their visibility.
            this.leagueView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelWalkover));
            TextViewBindingAdapter.setText(this.stageView, viewModelMatchLeagueName);
            this.stageView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelWalkover));
            // resultView gets the league name through plain setText rather than through
            // TextViewBindingAdapter.
            this.resultView.setText(viewModelLeagueName);
            this.statusView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelNotPriority));
            // bindQuizResult receives the whole quiz object, which is null when the model or its
            // quiz is missing.
            BindingAdapters.bindQuizResult(this.quizView, viewModelQuiz);
            TextViewBindingAdapter.setText(this.nameView, viewModelTitle);
            TextViewBindingAdapter.setText(this.userView, viewModelUserText);
            TextViewBindingAdapter.setText(this.rateView, viewModelShowWinRate);
            TextViewBindingAdapter.setText(this.teamView, viewModelUserName);
            TextViewBindingAdapter.setText(this.oddsView, viewModelShowRecentStatus);
            TextViewBindingAdapter.setText(this.profitView, viewModelShowRank);
            // tagView's visibility follows the negation of isNotOpen. Its color follows the
            // unboxed result, which is 0 when the quiz or its result is missing.
            this.tagView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelOpen));
            BindingAdapters.bindQuizResultColor(this.tagView, viewModelQuizResultValue);
        }
    }

    public static PersonTwoWeekRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this row layout's tag.
        if (!"layout/king_pan_person_two_week_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonTwoWeekRecordItemBinding(bindingComponent, view);
    }

}
