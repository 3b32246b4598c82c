/*
 * Turns MatchListItem entries into rows of a match list, choosing a row layout for each item from
 * the sport channel and the view mode, and sending clicks either to a MatchListener or straight to
 * other screens. getItemViewType picks a type code, newHolder inflates the holder for that code,
 * and bindItem passes the item to that holder's bind. The football and basketball holders build on
 * BaseMatchViewHolder, and each calls super.bind first, because that call stores the match and the
 * odds flags their own code then reads. An expanded row is highlighted, and a timer later
 * collapses it and asks for the row to be redrawn.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.view.OddsView;
import com.braviro.bobo.view.TeamView;

import java.util.concurrent.TimeUnit;
import rx.Observable;

/**
 * 赛事列表自定义适配器
 */
public class LiveMatchListAdapter extends ItemListAdapter<MatchListItem> {

    /**
     * Read on every getItemViewType call and on every bind, for row types, icon visibility and
     * refresh delays. A change therefore shows only in rows bound after it, and setSportType does
     * not redraw anything.
     */
    private SportChannel sportType;


    /**
     * For football this chooses between the compact row (type 1) and the odds-column row (type 3).
     * It is also passed to the settings store to decide which kinds of odds are shown.
     */
    private ViewMode listMode;

    /**
     * Receives row, analysis, data and ad clicks. It may be null, and then each of those clicks
     * does nothing.
     */
    private MatchListener listener;

    /**
     * Shared match manager from the app component. It classifies a status through
     * isCurrentSelected and supplies status colours and the overtime text.
     */
    private MatchManager statusHelper;


    /**
     * The stored match view style read on the last line replaces the horizontal mode assigned two
     * lines earlier.
     */
    public LiveMatchListAdapter(Context context) {
        super(context);
        sportType = SportChannel.FOOTBALL;
        listMode = ViewMode.MODE_HORIZONTAL;
        statusHelper = AppContext.component().matchManager();
        listMode = ViewMode.fromCode(AppContext.component().localConfigStore().getMatchViewStyle());
    }

    public void setSportType(SportChannel sportType) {
        this.sportType = sportType;
    }

    public SportChannel getSportType() {
        return sportType;
    }

    public ViewMode getListMode() {
        return listMode;
    }

    /**
     * Null is rejected with IllegalArgumentException. A new mode reaches only rows bound
     * afterwards, because getItemViewType and the odds flags read it at bind time.
     */
    public void setListMode(ViewMode listMode) {
        if (null == listMode) {
            throw new IllegalArgumentException("matchListMode can not null");
        }
        this.listMode = listMode;
    }

    public void setListener(MatchListener listener) {
        this.listener = listener;
    }

    /**
     * Any code other than 1, 2, 3 or 5 gets the advertisement row. That includes the 0 that
     * getItemViewType returns for an item whose isVisible() is true, or for a sport that is
     * neither football nor basketball. Views are inflated without a parent. Every branch yields a
     * BindableViewHolder, which bindItem relies on.
     */
    @Override
    public BaseViewHolder<MatchListItem> newHolder(Context context, ViewGroup parent, int viewType) {
        Logger.logDebug(String.format("call createView(): viewType = [%s]", viewType));
        BindableViewHolder viewHolder;
        // 1: football, 2: basketball, 3: football with odds columns, 5: live match, others: advertisement
        switch (viewType) {
            case 1:
                viewHolder = new FootballViewHolder(View.inflate(getContext(), R.layout.list_item_football, null));
                break;
            case 2:
                viewHolder = new BasketballViewHolder(View.inflate(getContext(), R.layout.list_item_basketball, null));
                break;
            case 3:
                viewHolder = new FootballOddsViewHolder(View.inflate(getContext(), R.layout.list_item_football_odds, null));
                break;
            case 5:
                viewHolder = new LiveMatchViewHolder(View.inflate(getContext(), R.layout.list_item_match_live, null));
                break;
            default:
                viewHolder = new AdViewHolder(View.inflate(getContext(), R.layout.list_item_advertisement, null));
                break;
        }
        return viewHolder;
    }

    @Override
    public void bindItem(BaseViewHolder<MatchListItem> holder, int position, MatchListItem item) {
        // Each holder made by newHolder passes this check, and the cast routes the item to the
        // row-specific bind. Any other holder is left unbound.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bind(item);
        }
    }

    /**
     * Worked cases: a football item whose isVisible() is false gives 3 in MODE_VERTICAL and 1 in
     * any other mode, and a basketball item gives 2. An item whose isVisible() is true gives 0 for
     * every sport, as does any other sport. newHolder draws 0 as an advertisement row.
     */
    @Override
    public int getItemViewType(int position) {
        MatchListItem item = getItem(position);
        if (item.isVisible()) {
            return 0;
        } else if (sportType == SportChannel.FOOTBALL) {
            return listMode == ViewMode.MODE_VERTICAL ? 3 : 1;
        } else if (sportType == SportChannel.BASKETBALL) {
            return 2;
        } else {
            return 0;
        }
    }


    /**
     * Common base so that bindItem can bind any row through a single abstract call. The subclasses
     * are inner classes, so they read the adapter's sportType, listMode, listener and statusHelper
     * directly.
     */
    abstract class BindableViewHolder extends BaseViewHolder<MatchListItem> {

        BindableViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(MatchListItem item);
    }

    /**
     * Shared part of the football and basketball rows: league label, match-time text, follow icon,
     * highlight or live icon, and the highlight of a recently expanded row. The match that bind
     * stores here is what the subclasses and the click handlers work on.
     */
    class BaseMatchViewHolder extends BindableViewHolder {
        RelativeLayout container;
        TextView leagueText;
        TextView statusText;
        TextView timeText;
        /**
         * Replaced on every bind, so the click handlers act on the match most recently bound to
         * this row.
         */
        PBMatch match;


        TextView analyzeButton;
        private ImageView highlightIcon;
        private ImageView followIcon;
        TextView extraText;
        /**
         * Reset at the start of every bind and set to true for any status other than finished.
         */
        boolean notFinished;

        BaseMatchViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.main);
            leagueText = (TextView) itemView.findViewById(R.id.league_text);
            statusText = (TextView) itemView.findViewById(R.id.status_text);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            analyzeButton = (TextView) itemView.findViewById(R.id.btn_analyze);
            highlightIcon = (ImageView) itemView.findViewById(R.id.icon_record);
            extraText = (TextView) itemView.findViewById(R.id.text_extra);
            followIcon = (ImageView) itemView.findViewById(R.id.icon_favorite);
            // The listeners are attached once here and receive this holder, not a match. The
            // fields they can reach are the ones that each bind updates.
            container.setOnClickListener(MatchFinishedClickListener.create(this));
            analyzeButton.setOnClickListener(MatchLiveClickListener.create(this));
            followIcon.setOnClickListener(MatchRowClickListener.create(this));
            leagueText.setOnClickListener(MatchAnalyzeClickListener.create(this));
        }

        @Override
        public void bind(MatchListItem item) {
            match = item.getData();
            followIcon.setSelected(NullSafe.toBoolean(match.isFollow));

            // A missing league gives an empty label, so a reused row does not keep the previous
            // league name.
            leagueText.setText(match.league == null ? "" : NullSafe.nullToEmpty(match.league.name));
            statusText.setText(item.getMatchTimeText());

            // Cleared first because the holder may have last shown a different match. Only the
            // unfinished branch below sets it to true again.
            notFinished = false;

            // A finished match shows the icon only when it has a highlight. An unfinished match
            // shows it enabled when hasLive is set. Otherwise the icon is disabled, and it is
            // hidden only when the channel's sport value equals the football channel id. In every
            // other case it stays visible but disabled. INVISIBLE keeps the icon's space in the
            // layout.
            if (match.status == PBMatchStatus.FINISH.getValue()) {
                if (NullSafe.toBoolean(match.hasHighlight)) {
                    highlightIcon.setEnabled(true);
                    highlightIcon.setVisibility(View.VISIBLE);
                } else {
                    highlightIcon.setEnabled(false);
                    highlightIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                if (NullSafe.toBoolean(match.hasLive)) {
                    highlightIcon.setEnabled(true);
                    highlightIcon.setVisibility(View.VISIBLE);
                } else {
                    highlightIcon.setEnabled(false);
                    if (sportType.getSportType().getValue() == SportChannel.FOOTBALL.getChannelId()) {
                        highlightIcon.setVisibility(View.INVISIBLE);
                    } else {
                        highlightIcon.setVisibility(View.VISIBLE);
                    }
                }

                notFinished = true;
            }

            // An expanded row stays highlighted only within 20000 ms of item.getTimestamp(),
            // measured against the match manager's server time. When the only-alert-followed
            // setting is on, the match must also be followed. Example: expanded 5000 ms ago → the
            // row is selected and a refresh is scheduled; expanded 25000 ms ago → the row is
            // deselected and collapsed right here. Every bind that passes this check schedules
            // another timer.
            if (item.isExpanded()) {
                if (AppContext.component().localConfigStore().isOnlyAlertFollow()) {
                    if (item.getBuilder().isFollow) {
                        if (AppContext.component().matchManager().getServerTime() - item.getTimestamp() < 20000L) {
                            container.setSelected(true);
                            scheduleRefresh(item);
                        } else {
                            container.setSelected(false);
                            item.setExpanded(false);
                        }
                    } else {
                        container.setSelected(false);
                        item.setExpanded(false);
                    }
                } else {
                    if (AppContext.component().matchManager().getServerTime() - item.getTimestamp() < 20000L) {
                        container.setSelected(true);
                        scheduleRefresh(item);
                    } else {
                        container.setSelected(false);
                        item.setExpanded(false);
                    }
                }
            } else {
                container.setSelected(false);
            }
        }

        /**
         * Waits 10000 ms on the football channel and 1000 ms on any other channel. The timer's
         * value passes through RxThreadUtils.ioToMainThread() before it reaches the success and
         * error callbacks, which are built from this holder and this item.
         */
        private void scheduleRefresh(final MatchListItem item) {
            int delay = sportType == SportChannel.FOOTBALL ? 10000 : 1000;

            Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .compose(RxThreadUtils.ioToMainThread())
                    .subscribe(FollowModelCallback.create(this, item), FollowErrorCallback.instance());
        }

        /**
         * Collapses the item and asks the adapter to rebind the row at this holder's layout
         * position. That rebind sees isExpanded() as false and clears the container's selected
         * state.
         */
        void refreshItem(final MatchListItem item, Long l) {
            item.setExpanded(false);
            notifyItemChanged(getLayoutPosition());
        }


        /**
         * The message carries the throwable's string form in addition to the throwable itself.
         */
        static void logError(Throwable throwable) {
            Logger.logError(throwable, "execution occurs error:" + throwable);
        }

        /**
         * Opens the group screen on the Data tab for a finished match and on the Groups tab
         * otherwise. The match must be bound and have a non-null status, because intValue()
         * unboxes it.
         */
        final void onFinishedClick(View view) {
            openLiveGroup(match.status.intValue() == PBMatchStatus.FINISH.getValue() ? MainTab.Data.getCode() : MainTab.Groups.getCode());
        }

        /**
         * Chooses the Data tab when statusHelper.isCurrentSelected accepts the status and the
         * Analyze tab otherwise. The subclasses use the same test to label the button as data or
         * analysis.
         */
        final void onLiveClick(View view) {
            openLiveGroup(statusHelper.isCurrentSelected(match.status.intValue()) ? MainTab.Data.getCode() : MainTab.Analyze.getCode());
        }

        /**
         * Reports the holder's current item to listener.onMatchClick, and does nothing when no
         * listener is set.
         */
        void onRowClick(View view) {
            if (listener != null) {
                listener.onMatchClick(getItem());
            }
        }

        /**
         * Reports the holder's current item to listener.onAnalyzeClick, and does nothing when no
         * listener is set.
         */
        void onAnalyzeClick(View view) {
            if (listener != null) {
                listener.onAnalyzeClick(getItem());
            }
        }

        /**
         * Puts the match id under KEY_LIVE_MATCH and the tab code under KEY_LIVE_MATCH_TYPE. The
         * context must be an Activity, or the cast throws ClassCastException.
         */
        void openLiveGroup(int tabCode) {
            Intent intent = new Intent(context, LiveGroupActivity.class);
            intent.putExtra("KEY_LIVE_MATCH", match.matchId);
            intent.putExtra("KEY_LIVE_MATCH_TYPE", tabCode);
            Navigator.launch((Activity) context, intent);
        }
    }

    /**
     * Adds the football-only parts: odds visibility flags, corner counts, the top and kaipan
     * controls, a colour-coded status time, and an overtime line inflated only when it is needed.
     */
    abstract class BaseFootballViewHolder extends BaseMatchViewHolder {
        /**
         * Recomputed on every bind and read by each subclass's bindOdds, which is why bindOdds
         * runs only after super.bind.
         */
        boolean showRangQiu;
        boolean showDaXiao;
        boolean showOuPei;

        private TextView kaiPanText;
        private TextView cornerText;
        private ImageView topIcon;
        private ViewStub overtimeStub;
        private TextView overtimeText;
        /**
         * Settings store captured once when the holder is created and reused by every bind.
         */
        private LocalConfigStore appSettings = AppContext.component().localConfigStore();

        BaseFootballViewHolder(View itemView) {
            super(itemView);
            kaiPanText = (TextView) itemView.findViewById(R.id.text_kaipan);
            cornerText = (TextView) itemView.findViewById(R.id.corner_text);
            topIcon = (ImageView) itemView.findViewById(R.id.icon_top);
            kaiPanText.setOnClickListener(FootballRowClickListener.create(this));
            topIcon.setOnClickListener(FootballAnalyzeClickListener.create(this));
        }


        @Override
        public void bind(MatchListItem item) {
            super.bind(item);
            // Each kind of odds needs both its visibility setting for the current listMode and
            // MatchListItem.isSbOpen for this match. When isSbOpen is false, all three flags are
            // false whatever the settings say.
            showRangQiu = appSettings.isRqOddsVisible(listMode) && MatchListItem.isSbOpen(item.getData());
            showDaXiao = appSettings.isDxOddsVisible(listMode) && MatchListItem.isSbOpen(item.getData());
            showOuPei = appSettings.isOpOddsVisible(listMode) && MatchListItem.isSbOpen(item.getData());

            topIcon.setSelected(NullSafe.toBoolean(match.isTop));

            int homeCorner = NullSafe.toInt(match.homeCorner);
            int awayCorner = NullSafe.toInt(match.awayCorner);
            // When both counts are zero, the text is INVISIBLE and keeps its space, so the row
            // does not shift. Otherwise home and away fill the pattern; for example, 3 and 1 give
            // 3-1.
            if (homeCorner == 0 && awayCorner == 0) {
                cornerText.setVisibility(View.INVISIBLE);
            } else {
                //角球
                cornerText.setText(StringUtils.format("{0}-{1}", homeCorner, awayCorner));
                cornerText.setVisibility(View.VISIBLE);
            }

            // Outside the Google channel, the label follows isSBKaiPan and is GONE when that is
            // false. On the Google channel it is left to hideIfGuest. hideIfRestricted runs after
            // either branch, so nothing those branches do can show what it hides.
            if (!AppContext.component().localConfigStore().isGoogleChannel()) {
                kaiPanText.setVisibility(NullSafe.toBoolean(match.isSBKaiPan) ? View.VISIBLE : View.GONE);
            } else {
                LocalConfigStore.hideIfGuest(kaiPanText);
            }

            LocalConfigStore.hideIfRestricted(kaiPanText);

            // The status text comes from MatchListItem.getStatusDisplay, and its colour from
            // statusHelper.getSelectedIndex for the numeric status.
            timeText.setText(MatchListItem.getStatusDisplay(match));
            int status = NullSafe.toInt(match.status);
            timeText.setTextColor(statusHelper.getSelectedIndex(status));

            // The overtime line sits in a ViewStub that is inflated only the first time a match
            // with overtimeInfo is bound. After inflate() the stub leaves the view tree, so the
            // stub reference is kept. Calling setVisibility on an inflated stub shows or hides the
            // inflated view. With no overtime info and no inflation yet, there is nothing to hide.
            if (StringUtils.isEmpty(match.overtimeInfo)) {
                if (null != overtimeStub) {
                    overtimeStub.setVisibility(View.GONE);
                }
            } else {
                if ((null == overtimeStub) || (null == overtimeText)) {
                    overtimeStub = (ViewStub) getItemView().findViewById(R.id.live_status_text_stub);
                    overtimeStub.inflate();
                    overtimeText = (TextView) getItemView().findViewById(R.id.live_status_text);
                } else {
                    overtimeStub.setVisibility(View.VISIBLE);
                }
                // The text is rebuilt on every bind that has overtime info, by
                // statusHelper.buildMatchUrl from that info and both team names.
                overtimeText.setText(statusHelper.buildMatchUrl(match.overtimeInfo, match.homeTeamName, match.awayTeamName));
            }
        }

        /**
         * Starts the KingPanDetailIntentBuilder screen directly rather than through the listener.
         * It uses the item's builder for both the match id (empty when null) and the built match.
         * The adapter context must be an Activity.
         */
        void onFootballRowClick(View view) {
            KingPanDetailIntentBuilder.newBuilder()
                    .setMatchId(NullSafe.nullToEmpty(getItem().getBuilder().matchId))
                    .setMatch(getItem().getBuilder().build())
                    .setNotLazy(true)
                    .setShowH5Ad(false)
                    .start((Activity) LiveMatchListAdapter.this.getContext());
        }

        /**
         * Reports the item to listener.onDataClick, and does nothing when no listener is set.
         */
        void onFootballAnalyzeClick(View view) {
            if (listener != null) {
                listener.onDataClick(getItem());
            }
        }

    }

    /**
     * Live-match row built directly on BindableViewHolder rather than on BaseMatchViewHolder. It
     * therefore binds its own follow icon, teams, logos, score, handicap and kick-off date, and
     * keeps its own click handlers.
     */
    class LiveMatchViewHolder extends BindableViewHolder {
        private RelativeLayout container;
        TeamView homeTeam;
        TextView scoreText;
        TeamView awayTeam;
        TextView groupNameText;
        TextView dateText;
        TextView handicapText;    //让球赔率

        private ImageView homeLogo;
        private ImageView awayLogo;
        private ImageView followIcon;
        /**
         * Set by bind and read by onLiveClick and openLiveGroup.
         */
        PBMatch match;


        LiveMatchViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.main);
            homeTeam = (TeamView) itemView.findViewById(R.id.home_team);
            scoreText = (TextView) itemView.findViewById(R.id.score_text);
            groupNameText = (TextView) itemView.findViewById(R.id.league_text);
            dateText = (TextView) itemView.findViewById(R.id.status_text);
            handicapText = (TextView) itemView.findViewById(R.id.text_handicap);

            awayTeam = (TeamView) itemView.findViewById(R.id.away_team);
            awayLogo = (ImageView) itemView.findViewById(R.id.image_away_logo);
            homeLogo = (ImageView) itemView.findViewById(R.id.image_home_logo);
            followIcon = (ImageView) itemView.findViewById(R.id.icon_favorite);

            container.setOnClickListener(LiveMatchGroupClickListener.create(this));
            followIcon.setOnClickListener(LiveMatchRowClickListener.create(this));
        }

        @Override
        public void bind(MatchListItem item) {
            match = item.getData();

            followIcon.setSelected(NullSafe.toBoolean(match.isFollow));
            // Each team view gets the name, red and yellow card counts and rank. The last argument
            // is false for home and true for away.
            homeTeam.setTeamInfo(MatchListItem.getHomeTeamName(match),
                    NullSafe.toInt(match.homeRed),
                    NullSafe.toInt(match.homeYellow),
                    NullSafe.nullToEmpty(match.homeRank),
                    false);

            awayTeam.setTeamInfo(MatchListItem.getAwayTeamName(match),
                    NullSafe.toInt(match.awayRed),
                    NullSafe.toInt(match.awayYellow),
                    NullSafe.nullToEmpty(match.awayRank),
                    true);

            // A logo is loaded only for a non-empty URL. Otherwise the image is set GONE, so a
            // reused row does not keep showing the previous match's logo.
            if (StringUtils.isNotEmpty(NullSafe.nullToEmpty(match.homeLogo))) {
                homeLogo.setVisibility(View.VISIBLE);
                ImageLoader.displayCover(NullSafe.nullToEmpty(match.homeLogo), homeLogo);
            } else {
                homeLogo.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(NullSafe.nullToEmpty(match.awayLogo))) {
                awayLogo.setVisibility(View.VISIBLE);
                ImageLoader.displayCover(NullSafe.nullToEmpty(match.awayLogo), awayLogo);
            } else {
                awayLogo.setVisibility(View.GONE);
            }

            int status = NullSafe.toInt(match.status);
            // When isCurrentSelected accepts the status, the score reads home:away, for example
            // 2:1, in bold at size 14. It uses the end colour when finished and the selected
            // colour otherwise. Any other status shows a plain "vs" at size 13 in the
            // getMatchIndex colour. Both branches set text, typeface, size and colour, so a reused
            // row keeps none of the other branch's style.
            if (statusHelper.isCurrentSelected(status)) {
                scoreText.setText(StringUtils.format("{0}:{1}", NullSafe.toInt(match.homeScore), NullSafe.toInt(match.awayScore)));
                scoreText.setTypeface(Typeface.DEFAULT_BOLD);
                scoreText.setTextSize(14.0f);

                if (status == PBMatchStatus.FINISH.getValue()) {
                    scoreText.setTextColor(ViewUtils.getColor(R.color.match_index_end));
                } else {
                    scoreText.setTextColor(ViewUtils.getColor(R.color.livescore_selected_color));
                }
            } else {
                scoreText.setTextSize(13.0f);
                scoreText.setTypeface(Typeface.DEFAULT);
                scoreText.setText("vs");
                scoreText.setTextColor(statusHelper.getMatchIndex(status));
            }

            //让球盘
            handicapText.setText("");
            // The text was just cleared, so the row shows nothing when neither handicap field is
            // set or no handicap odds result. updateHandicapOdds runs before getHandicapOdds is
            // read. Only the second value of the pair is shown, through
            // OddsFormatter.formatHandicap.
            if (match.rangQiuHandicap != null || match.rangQiuChuPanHandicap != null) {
                item.updateHandicapOdds();

                if (item.getHandicapOdds() != null) {
                    handicapText.setText(OddsFormatter.formatHandicap(item.getHandicapOdds().getSecondValue()));
                }
            }

            // The group name is always grey in this row, while the other rows colour the league by
            // item.getLeagueColor().
            groupNameText.setTextColor(ViewUtils.getColor(R.color.gray));
            groupNameText.setText(NullSafe.nullToEmpty(match.matchGroupName));
            // matchDate reads as yyyyMMddHHmmss in GMT+8, like the rest of the match rows;
            // "20180618200000" shows 06月18日 20:00 there, and a missing or unreadable date shows
            // nothing.
            dateText.setText(FormatUtils.reformatDate(match.matchDate, "MM月dd日 HH:mm"));// 开赛时间
        }

        /**
         * A match linked to a group opens on the Data tab when finished and on the Groups tab
         * otherwise. A match without hasConnectGroup opens on the Analyze tab. A null status
         * counts through NullSafe.toInt here rather than being unboxed.
         */
        void onLiveClick(View view) {
            if (NullSafe.toBoolean(match.hasConnectGroup)) {
                openLiveGroup(NullSafe.toInt(match.status) == PBMatchStatus.FINISH.getValue() ? MainTab.Data.getCode() : MainTab.Groups.getCode());
            } else {
                openLiveGroup(MainTab.Analyze.getCode());
            }

        }

        void onRowClick(View view) {
            if (listener != null) {
                listener.onMatchClick(getItem());
            }
        }

        /**
         * Uses the same extras and the same Activity cast as BaseMatchViewHolder.openLiveGroup.
         */
        private void openLiveGroup(int tabCode) {
            Intent intent = new Intent(context, LiveGroupActivity.class);
            intent.putExtra("KEY_LIVE_MATCH", match.matchId);
            intent.putExtra("KEY_LIVE_MATCH_TYPE", tabCode);
            Navigator.launch((Activity) context, intent);
        }
    }

    /**
     * Compact football row (type 1) with teams, the score or "vs", the first-half score and up to
     * two odds slots.
     */
    class FootballViewHolder extends BaseFootballViewHolder {

        TeamView homeTeam;
        TextView scoreText;
        TeamView awayTeam;
        TextView handicapText;

        private OddsView rangQiuOdds;
        private OddsView daXiaoOdds;

        FootballViewHolder(View itemView) {
            super(itemView);
            homeTeam = (TeamView) itemView.findViewById(R.id.home_team);
            scoreText = (TextView) itemView.findViewById(R.id.score_text);
            awayTeam = (TeamView) itemView.findViewById(R.id.away_team);
            handicapText = (TextView) itemView.findViewById(R.id.half_score_text);
            rangQiuOdds = (OddsView) itemView.findViewById(R.id.rangqiu_odds);
            daXiaoOdds = (OddsView) itemView.findViewById(R.id.daxiao_odds);
        }

        @Override
        public void bind(MatchListItem item) {
            super.bind(item);

            leagueText.setTextColor(item.getLeagueColor());
            homeTeam.setTeamInfo(MatchListItem.getHomeTeamName(match),
                    NullSafe.toInt(match.homeRed),
                    NullSafe.toInt(match.homeYellow),
                    NullSafe.nullToEmpty(match.homeRank),
                    false);

            awayTeam.setTeamInfo(MatchListItem.getAwayTeamName(match),
                    NullSafe.toInt(match.awayRed),
                    NullSafe.toInt(match.awayYellow),
                    NullSafe.nullToEmpty(match.awayRank),
                    true);

            int status = NullSafe.toInt(match.status);
            // The score branch also sets the analysis button label: "数据" while isCurrentSelected
            // holds and "分析" otherwise. That matches the Data and Analyze tabs chosen by
            // onLiveClick.
            if (statusHelper.isCurrentSelected(status)) {
                scoreText.setText(StringUtils.format("{0}:{1}", NullSafe.toInt(match.homeScore), NullSafe.toInt(match.awayScore)));
                scoreText.setTypeface(Typeface.DEFAULT_BOLD);
                scoreText.setTextSize(14.0f);

                if (status == PBMatchStatus.FINISH.getValue()) {
                    scoreText.setTextColor(ViewUtils.getColor(R.color.match_index_end));
                } else {
                    scoreText.setTextColor(ViewUtils.getColor(R.color.livescore_selected_color));
                }

                analyzeButton.setText("数据");
            } else {
                scoreText.setTextSize(13.0f);
                scoreText.setTypeface(Typeface.DEFAULT);
                scoreText.setText("vs");
                scoreText.setTextColor(statusHelper.getMatchIndex(status));
                analyzeButton.setText("分析");
            }
            int homeFirstScore = NullSafe.toInt(match.homeFirstHalfScore);
            int awayFirstScore = NullSafe.toInt(match.awayFirstHalfScore);

            // The view in handicapText holds the first-half score, shown only at half time, in the
            // second half, in overtime, when finished or in penalties. For example, 1 and 0 show
            // 1:0. For any earlier status the view is INVISIBLE and keeps its space.
            if (status == PBMatchStatus.HALF_TIME.getValue()
                    || status == PBMatchStatus.SECOND_HALF.getValue()
                    || status == PBMatchStatus.OVERTIME.getValue()
                    || status == PBMatchStatus.FINISH.getValue()
                    || status == PBMatchStatus.PENALTY.getValue()) {
                handicapText.setText(StringUtils.format("{0}:{1}", homeFirstScore, awayFirstScore));
                handicapText.setVisibility(View.VISIBLE);
            } else {
                handicapText.setVisibility(View.INVISIBLE);
            }

            bindOdds(item);

            extraText.setVisibility(View.INVISIBLE);
        }

        /**
         * Fills up to two slots in the order handicap, totals, win-draw: the rangQiuOdds view
         * takes the first enabled kind and the daXiaoOdds view the next one. Both start GONE, so
         * disabled kinds leave no gap. Example: with only totals and win-draw on, totals goes
         * first and win-draw second. With all three on, win-draw is written into the second view
         * after totals, so totals ends up not shown.
         */
        private void bindOdds(final MatchListItem item) {
            rangQiuOdds.setVisibility(View.GONE);
            daXiaoOdds.setVisibility(View.GONE);

            if (showRangQiu) {
                rangQiuOdds.setOdds(match.matchId, OddValue.OddType.RangQiu, item.getHandicapOdds());
                rangQiuOdds.setVisibility(View.VISIBLE);
            }

            if (showDaXiao) {
                if (rangQiuOdds.getVisibility() != View.VISIBLE) {
                    rangQiuOdds.setOdds(match.matchId, OddValue.OddType.DaXiao, item.getTotalOdds());
                    rangQiuOdds.setVisibility(View.VISIBLE);
                } else {
                    daXiaoOdds.setOdds(match.matchId, OddValue.OddType.DaXiao, item.getTotalOdds());
                    daXiaoOdds.setVisibility(View.VISIBLE);
                }
            }

            if (showOuPei) {
                if (rangQiuOdds.getVisibility() != View.VISIBLE) {
                    rangQiuOdds.setOdds(match.matchId, OddValue.OddType.OuPei, item.getWinDrawOdds());
                    rangQiuOdds.setVisibility(View.VISIBLE);
                } else {
                    daXiaoOdds.setOdds(match.matchId, OddValue.OddType.OuPei, item.getWinDrawOdds());
                    daXiaoOdds.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Football row with fixed odds columns (type 3, vertical mode). It has separate home and away
     * score views, a bracketed first-half score, and one column each for handicap, totals and
     * win-draw odds.
     */
    class FootballOddsViewHolder extends BaseFootballViewHolder {
        /**
         * This initializer runs after super(itemView) returns and before the rest of the
         * constructor body.
         */
        private View background = findView(R.id.main_background);
        TextView handicapText;
        TeamView homeTeam;
        TeamView awayTeam;
        TextView homeScoreText;
        TextView awayScoreText;
        private OddsView rangQiuOdds;
        private OddsView daXiaoOdds;
        private OddsView ouPeiOdds;

        FootballOddsViewHolder(View itemView) {
            super(itemView);

            handicapText = (TextView) itemView.findViewById(R.id.half_score_text);
            homeTeam = (TeamView) itemView.findViewById(R.id.home_team);
            awayTeam = (TeamView) itemView.findViewById(R.id.away_team);
            homeScoreText = (TextView) itemView.findViewById(R.id.away_score_text);
            awayScoreText = (TextView) itemView.findViewById(R.id.home_score_text_copy3);

            rangQiuOdds = (OddsView) itemView.findViewById(R.id.odds_rangqiu);
            daXiaoOdds = (OddsView) itemView.findViewById(R.id.odds_daxiao);
            ouPeiOdds = (OddsView) itemView.findViewById(R.id.oupei_odds);
        }

        @Override
        public void bind(MatchListItem item) {
            super.bind(item);

            // The league colour fills the row background here instead of tinting the league text.
            background.setBackgroundColor(item.getLeagueColor());

            homeTeam.setTeamInfo(MatchListItem.getHomeTeamName(match),
                    NullSafe.toInt(match.homeRed),
                    NullSafe.toInt(match.homeYellow),
                    NullSafe.nullToEmpty(match.homeRank),
                    false);

            awayTeam.setTeamInfo(MatchListItem.getAwayTeamName(match),
                    NullSafe.toInt(match.awayRed),
                    NullSafe.toInt(match.awayYellow),
                    NullSafe.nullToEmpty(match.awayRank),
                    false);

            int status = NullSafe.toInt(match.status);
            // Scores go into two separate views. Outside isCurrentSelected both are blanked
            // instead of showing "vs". The button label follows the same rule as the compact row.
            if (statusHelper.isCurrentSelected(status)) {
                homeScoreText.setText("" + NullSafe.toInt(match.homeScore));
                awayScoreText.setText("" + NullSafe.toInt(match.awayScore));

                if (status == PBMatchStatus.FINISH.getValue()) {
                    homeScoreText.setTextColor(ViewUtils.getColor(R.color.match_index_end));
                    awayScoreText.setTextColor(ViewUtils.getColor(R.color.match_index_end));
                } else {
                    homeScoreText.setTextColor(ViewUtils.getColor(R.color.livescore_selected_color));
                    awayScoreText.setTextColor(ViewUtils.getColor(R.color.livescore_selected_color));
                }

                analyzeButton.setText("数据");
            } else {
                homeScoreText.setText("");
                awayScoreText.setText("");
                analyzeButton.setText("分析");
            }

            int homeFirstScore = NullSafe.toInt(match.homeFirstHalfScore);
            int awayFirstScore = NullSafe.toInt(match.awayFirstHalfScore);

            // Penalties are not in this list, unlike in the compact row, so a match in penalties
            // hides the half-time score here. For example, 2 and 1 show (2:1).
            if (status == PBMatchStatus.HALF_TIME.getValue()
                    || status == PBMatchStatus.SECOND_HALF.getValue()
                    || status == PBMatchStatus.OVERTIME.getValue()
                    || status == PBMatchStatus.FINISH.getValue()) {
                handicapText.setText(StringUtils.format("({0}:{1})", homeFirstScore, awayFirstScore));
                handicapText.setVisibility(View.VISIBLE);
            } else {
                handicapText.setVisibility(View.INVISIBLE);
            }
            bindOdds(item);

            extraText.setVisibility(View.INVISIBLE);
        }

        /**
         * Each kind of odds has its own fixed column, and disabled kinds become INVISIBLE, so the
         * columns keep their positions. Handicap uses the RangQiuCN type here, not RangQiu.
         */
        private void bindOdds(final MatchListItem item) {
            if (showRangQiu) {
                rangQiuOdds.setOdds(match.matchId, OddValue.OddType.RangQiuCN, item.getHandicapOdds());
                rangQiuOdds.setVisibility(View.VISIBLE);
            } else {
                rangQiuOdds.setVisibility(View.INVISIBLE);
            }

            if (showDaXiao) {
                daXiaoOdds.setOdds(match.matchId, OddValue.OddType.DaXiao, item.getTotalOdds());
                daXiaoOdds.setVisibility(View.VISIBLE);
            } else {
                daXiaoOdds.setVisibility(View.INVISIBLE);
            }

            if (showOuPei) {
                ouPeiOdds.setOdds(match.matchId, OddValue.OddType.OuPei, item.getWinDrawOdds());
                ouPeiOdds.setVisibility(View.VISIBLE);
            } else {
                ouPeiOdds.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Basketball row (type 2) with scores for up to five periods, totals, and a status label
     * followed by the time left in the period.
     */
    class BasketballViewHolder extends BaseMatchViewHolder {
        TextView homeName;
        TextView awayName;

        TextView homeQ1;
        TextView homeQ2;
        TextView homeQ3;
        TextView homeQ4;
        TextView homeQ5;
        TextView awayQ1;
        TextView awayQ2;
        TextView awayQ3;
        TextView awayQ4;
        TextView awayQ5;

        TextView homeScore;
        TextView awayScore;

        BasketballViewHolder(View itemView) {
            super(itemView);
            homeName = (TextView) itemView.findViewById(R.id.home_team);
            awayName = (TextView) itemView.findViewById(R.id.away_team);

            homeQ1 = (TextView) itemView.findViewById(R.id.home_q1);
            homeQ2 = (TextView) itemView.findViewById(R.id.home_q2);
            homeQ3 = (TextView) itemView.findViewById(R.id.home_q3);
            homeQ4 = (TextView) itemView.findViewById(R.id.home_q4);
            homeQ5 = (TextView) itemView.findViewById(R.id.home_q5);
            awayQ1 = (TextView) itemView.findViewById(R.id.away_q1);
            awayQ2 = (TextView) itemView.findViewById(R.id.away_q2);
            awayQ3 = (TextView) itemView.findViewById(R.id.away_q3);
            awayQ4 = (TextView) itemView.findViewById(R.id.away_q4);
            awayQ5 = (TextView) itemView.findViewById(R.id.away_q5);

            homeScore = (TextView) itemView.findViewById(R.id.home_score);
            awayScore = (TextView) itemView.findViewById(R.id.away_score);
        }

        @Override
        public void bind(MatchListItem item) {
            super.bind(item);
            leagueText.setTextColor(item.getLeagueColor());
            homeName.setText(MatchListItem.getHomeTeamName(match));
            awayName.setText(MatchListItem.getAwayTeamName(match));

            // The label and the time left are joined by a space, so a null time leaves the label
            // with a trailing space. The colour comes from getSelectedIndex, as in the football
            // rows.
            timeText.setText(String.format("%s %s", MatchListItem.getStatusLabel(match), match.sectionLeftTime == null ? "" : match.sectionLeftTime));
            int status = NullSafe.toInt(match.status);
            timeText.setTextColor(statusHelper.getSelectedIndex(status));

            // While isCurrentSelected holds, a period is shown only if either side has scored in
            // it, so an unplayed period stays blank. For example, a fifth period at 0 and 0 shows
            // nothing, while 25 and 0 shows both numbers.
            if (statusHelper.isCurrentSelected(status)) {
                if (NullSafe.toInt(match.homeFirstSectionScore) > 0 || NullSafe.toInt(match.awayFirstSectionScore) > 0) {
                    homeQ1.setText(String.valueOf(match.homeFirstSectionScore));
                    awayQ1.setText(String.valueOf(match.awayFirstSectionScore));
                } else {
                    homeQ1.setText("");
                    awayQ1.setText("");
                }

                if (NullSafe.toInt(match.homeSecondSectionScore) > 0 || NullSafe.toInt(match.awaySecondSectionScore) > 0) {
                    homeQ2.setText(String.valueOf(match.homeSecondSectionScore));
                    awayQ2.setText(String.valueOf(match.awaySecondSectionScore));
                } else {
                    homeQ2.setText("");
                    awayQ2.setText("");
                }

                if (NullSafe.toInt(match.homeThirdSectionScore) > 0 || NullSafe.toInt(match.awayThirdSectionScore) > 0) {
                    homeQ3.setText(String.valueOf(match.homeThirdSectionScore));
                    awayQ3.setText(String.valueOf(match.awayThirdSectionScore));
                } else {
                    homeQ3.setText("");
                    awayQ3.setText("");
                }

                if (NullSafe.toInt(match.homeFourthSectionScore) > 0 || NullSafe.toInt(match.awayFourthSectionScore) > 0) {
                    homeQ4.setText(String.valueOf(match.homeFourthSectionScore));
                    awayQ4.setText(String.valueOf(match.awayFourthSectionScore));
                } else {
                    homeQ4.setText("");
                    awayQ4.setText("");
                }

                if (NullSafe.toInt(match.homeFifthSectionScore) > 0 || NullSafe.toInt(match.awayFifthSectionScore) > 0) {
                    homeQ5.setText(String.valueOf(match.homeFifthSectionScore));
                    awayQ5.setText(String.valueOf(match.awayFifthSectionScore));
                } else {
                    homeQ5.setText("");
                    awayQ5.setText("");
                }

                // A total of zero shows as empty. Both totals take the getMatchIndex colour rather
                // than the finished or live colours used by the football rows.
                homeScore.setText(NullSafe.toInt(match.homeScore) == 0 ? "" : String.valueOf(match.homeScore));
                awayScore.setText(NullSafe.toInt(match.awayScore) == 0 ? "" : String.valueOf(match.awayScore));

                int color = statusHelper.getMatchIndex(status);
                homeScore.setTextColor(color);
                awayScore.setTextColor(color);

                analyzeButton.setText("数据");
            } else {
                // Every score view is blanked, so a reused row shows no numbers from the previous
                // match.
                homeQ1.setText("");
                homeQ2.setText("");
                homeQ3.setText("");
                homeQ4.setText("");
                homeQ5.setText("");
                homeScore.setText("");
                awayQ1.setText("");
                awayQ2.setText("");
                awayQ3.setText("");
                awayQ4.setText("");
                awayQ5.setText("");
                awayScore.setText("");

                analyzeButton.setText("分析");
            }

            extraText.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Row showing one advertisement image. AdClickListener sends image clicks to onAdClick.
     */
    class AdViewHolder extends BindableViewHolder {
        private ImageView adImage;
        private PBAd ad;


        AdViewHolder(View itemView) {
            super(itemView);

            adImage = (ImageView) itemView.findViewById(R.id.ad_image);
            adImage.setOnClickListener(AdClickListener.create(this));
        }

        @Override
        public void bind(MatchListItem item) {
            // ad is replaced even when the item has none, but the image is reloaded only for a
            // non-null ad. The image view then keeps what it showed before, and a click reports
            // null to the listener.
            ad = item.getAd();
            if (null != ad) {
                ImageLoader.displayCover(ad.picUrl, adImage);
            }
        }

        void onAdClick(View view) {
            if (listener != null) {
                listener.onAdClick(ad);
            }
        }
    }

    /**
     * Implemented by the list's owner. onMatchClick comes from BaseMatchViewHolder and
     * LiveMatchViewHolder, onAnalyzeClick from BaseMatchViewHolder, onDataClick from
     * BaseFootballViewHolder and onAdClick from AdViewHolder. None of them is called while no
     * listener is set.
     */
    public interface MatchListener {
        void onMatchClick(MatchListItem item);

        void onAdClick(PBAd item);

        void onDataClick(MatchListItem item);

        void onAnalyzeClick(MatchListItem item);
    }
}
