/*
 * RecyclerView adapter for a list of matches, where each row shows league, time text, teams and
 * either a score, a status label or "vs". The sport type read from MatchManager at construction
 * picks one row layout for the whole adapter: the football holder adds card counts, half-time
 * score and overtime info, and other sports use the basic holder. The mode given to the
 * constructor switches every row between result display and plain "vs". Rows can carry a date
 * header, and tapping a row's group entry opens LiveGroupActivity for that match.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.view.TeamView;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MatchListItem> matches;
    private LayoutInflater inflater;

    /**
     * Shared settings taken from the app component and used for the sport type, the status checks,
     * status colors and overtime text.
     */
    private MatchManager settings;
    /**
     * Fixed by the constructor, so every row bound by one adapter uses the same display branch.
     */
    private int mode = 0;
    /**
     * Read only once in the constructor, so a later sport change in settings does not change the
     * layouts of this adapter; a new adapter is needed for that.
     */
    private int sportType = 0;

    public MatchListAdapter(Context context, int mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.matches = new ArrayList<>();
        this.settings = AppContext.component().matchManager();
        this.mode = mode;
        this.sportType = settings.getSportTypeValue();
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    private MatchListItem getMatch(int index) {
        // Out-of-range positions return null instead of throwing, and the bind step skips the row
        // in that case.
        if (index < 0 || index >= matches.size()) {
            return null;
        }

        return matches.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow a match when the list is reordered.
        return position;
    }

    public void setMatches(List<MatchListItem> matches) {
        // Null or empty input is replaced with a new list, so the field is never null; for
        // example, setMatches(null) leaves an item count of 0.
        if (matches == null || matches.size() == 0) {
            matches = new ArrayList<>();
        }
        // The caller's list is stored as it is, not copied.
        this.matches = matches;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMatchViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMatchViewHolder((MatchViewHolder) holder, position);
    }

    public MatchViewHolder createMatchViewHolder(ViewGroup parent, int viewType) {
        MatchViewHolder holder;
        // viewType is ignored, so all holders of this adapter share one class: football layout for
        // football, basic layout for every other sport.
        if (sportType == PBSportType.FOOTBALL_MATCH.getValue()) {
            View view = inflater.inflate(R.layout.item_match_football, null);
            holder = new FootballMatchViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_match_basic, null);
            holder = new BasicMatchViewHolder(view);
        }
        return holder;
    }

    public void bindMatchViewHolder(MatchViewHolder holder, final int position) {
        MatchListItem viewModel = getMatch(position);
        if (viewModel != null && holder instanceof MatchViewHolder) {
            holder.bind(viewModel);
        }
    }

    class MatchViewHolder extends RecyclerView.ViewHolder {
        private PBMatch match;

        private LinearLayout headerLayout;
        private TextView dateText;
        private TextView weekdayText;
        private TextView leagueText;
        private TextView groupText;
        private TextView scoreText;

        public MatchViewHolder(View view) {
            super(view);
            headerLayout = (LinearLayout) view.findViewById(R.id.matchHeaderLayout);
            dateText = (TextView) view.findViewById(R.id.date);
            weekdayText = (TextView) view.findViewById(R.id.day);
            leagueText = (TextView) view.findViewById(R.id.leagueText);
            groupText = (TextView) view.findViewById(R.id.groupText);
            scoreText = (TextView) view.findViewById(R.id.score);

            View groupEnter = view.findViewById(R.id.groupEnter);
            // Each holder gets its own listener, which calls back into this holder and uses the
            // match it holds at click time.
            groupEnter.setOnClickListener(MatchViewHolderClickListener.create(this));
        }

        void openLiveGroup(View view) {
            Intent intent = new Intent(context, LiveGroupActivity.class);
            intent.putExtra("KEY_LIVE_MATCH", match.matchId);
            int status = NullSafe.toInt(match.status);
            // A match with finished status opens on the Data tab, and any other status, such as
            // one not yet started, opens on the Analyze tab.
            int liveMatchType = (status == PBMatchStatus.FINISH.getValue()) ?
                    MainTab.Data.getCode() :
                    MainTab.Analyze.getCode();
            intent.putExtra("KEY_LIVE_MATCH_TYPE", liveMatchType);
            // The adapter context must be an Activity, or this cast throws when the group entry is
            // tapped.
            Navigator.launch((Activity) context, intent);
        }

        public void bind(MatchListItem viewModel) {
            PBMatch match = viewModel.getData();
            // Stored so the click handler and the subclass bind methods can reach the same match
            // after this call.
            this.match = match;

            // The header shows only for items marked selected; GONE, not INVISIBLE, takes back its
            // space and clears a header left on a recycled row.
            if (viewModel.isSelected()) {
                headerLayout.setVisibility(View.VISIBLE);
                // The match date is parsed with the compact pattern and printed again as
                // year-month-day.
                String date = DateFormats.formatDate("yyyy-MM-dd", DateFormats.parseDate(DateFormats.FULL_COMPACT_FORMAT, match.matchDate));
                dateText.setText(date);

                String day = DateFormats.toWeekdayName(match.matchDate);
                weekdayText.setText(String.format("（星期%s）", day));
            } else {
                headerLayout.setVisibility(View.GONE);
            }

            leagueText.setText(match.league.name);
            leagueText.setTextColor(viewModel.getLeagueColor());

            String statusText = viewModel.getMatchTimeText();
            groupText.setText(statusText);
        }
    }

    class BasicMatchViewHolder extends MatchViewHolder {
        private TextView homeNameText;
        private TextView awayNameText;

        public BasicMatchViewHolder(View view) {
            super(view);
            homeNameText = (TextView) view.findViewById(R.id.homeName);
            awayNameText = (TextView) view.findViewById(R.id.awayName);
        }

        @Override
        public void bind(MatchListItem viewModel) {
            // super.bind must run first, because it sets match, which the lines below read.
            super.bind(viewModel);

            PBMatch match = super.match;

            String homeName = MatchListItem.getHomeTeamName(match);
            homeNameText.setText(homeName);

            String awayName = MatchListItem.getAwayTeamName(match);
            awayNameText.setText(awayName);

            // any non-zero mode shows "vs" instead of a score
            if (mode != 0) {
                super.scoreText.setText("vs");
                super.scoreText.setTextColor(ViewUtils.getColor(R.color.orange_text_color));

            } else {
                int status = NullSafe.toInt(match.status);
                // isCurrentSelected decides whether this status shows numbers or a status label.
                if (settings.isCurrentSelected(status)) {
                    int home = NullSafe.toInt(match.homeScore);
                    int away = NullSafe.toInt(match.awayScore);
                    // The lower side is colored: home 1, away 2 gives a colored 1 before ":2",
                    // while a tie such as 2:2 colors the away score.
                    if (home < away) {
                        String str = String.format("<font color=\"#5899fd\">%s</font>", home) + ":" + away;
                        super.scoreText.setText(Html.fromHtml(str));

                    } else {
                        String str = home + ":" + String.format("<font color=\"#5899fd\">%s</font>", away);
                        super.scoreText.setText(Html.fromHtml(str));
                    }
                    // The color is set on every bind because a recycled row may still have the
                    // status color from the other branch.
                    super.scoreText.setTextColor(ViewUtils.getColor(R.color.list_item_score));
                } else {
                    String statusText = MatchListItem.getStatusLabel(match);
                    super.scoreText.setText(statusText);
                    // The status label takes its color from settings.getSelectedIndex for the raw
                    // status.
                    super.scoreText.setTextColor(settings.getSelectedIndex(match.status));
                }
            }
        }
    }

    class FootballMatchViewHolder extends MatchViewHolder {
        private LinearLayout overtimeLayout;
        private TeamView homeTeam;
        private TeamView awayTeam;
        private TextView scoreView;
        private TextView halfScoreView;


        public FootballMatchViewHolder(View view) {
            super(view);
            overtimeLayout = (LinearLayout) view.findViewById(R.id.overtimeLayout);
            homeTeam = (TeamView) view.findViewById(R.id.homeName);
            awayTeam = (TeamView) view.findViewById(R.id.awayName);
            scoreView = (TextView) view.findViewById(R.id.overtimeText);
            halfScoreView = (TextView) view.findViewById(R.id.halfScoreText);
        }

        @Override
        public void bind(MatchListItem viewModel) {
            super.bind(viewModel);

            // As in the basic holder, the parent bind must have set match before it is read here.
            PBMatch match = super.match;

            String homeName = MatchListItem.getHomeTeamName(match);
            String awayName = MatchListItem.getAwayTeamName(match);

            super.leagueText.setText(match.league.name);
            super.leagueText.setTextColor(viewModel.getLeagueColor());

            String statusText = viewModel.getMatchTimeText();
            super.groupText.setText(statusText);

            // The overtime line shows only when overtimeInfo is not empty, and its text is built
            // by settings.buildMatchUrl from that info and both team names.
            if (!StringUtils.isEmpty(match.overtimeInfo)) {
                overtimeLayout.setVisibility(View.VISIBLE);
                String overtimeText = settings.buildMatchUrl(match.overtimeInfo, homeName, awayName);
                scoreView.setText(overtimeText);
            } else {
                // It is hidden explicitly so a recycled row does not keep overtime text from an
                // earlier match.
                overtimeLayout.setVisibility(View.GONE);
            }

            // any non-zero mode shows "vs" instead of a score
            if (mode != 0) {
                homeTeam.setText(homeName);
                awayTeam.setText(awayName);
                super.scoreText.setText("vs");
                super.scoreText.setTextColor(ViewUtils.getColor(R.color.orange_text_color));
                // The half-time line is hidden in this branch and in the status branch, so it
                // shows only next to a live score.
                halfScoreView.setVisibility(View.GONE);

            } else {
                // The home and away calls differ only in their counts and in the last flag, false
                // for home and true for away.
                homeTeam.setTeamInfo(homeName, NullSafe.toInt(match.homeRed), NullSafe.toInt(match.homeYellow), "", false);
                awayTeam.setTeamInfo(awayName, NullSafe.toInt(match.awayRed), NullSafe.toInt(match.awayYellow), "", true);

                int status = NullSafe.toInt(match.status);
                if (settings.isCurrentSelected(status)) {
                    int home = NullSafe.toInt(match.homeScore);
                    int away = NullSafe.toInt(match.awayScore);
                    String str = home + ":" + away;
                    super.scoreText.setText(str);
                    super.scoreText.setTextColor(ViewUtils.getColor(R.color.list_item_score));

                    halfScoreView.setVisibility(View.VISIBLE);
                    // Example: first-half scores 1 and 0 print as "(1:0)" next to a full score
                    // such as "2:1".
                    halfScoreView.setText(String.format("(%s:%s)", match.homeFirstHalfScore, match.awayFirstHalfScore));

                } else {
                    String statusTitle = MatchListItem.getStatusLabel(match);
                    super.scoreText.setText(statusTitle);
                    // Same color source as the basic holder, so both layouts show a status in the
                    // same color.
                    super.scoreText.setTextColor(settings.getSelectedIndex(match.status));
                    halfScoreView.setVisibility(View.GONE);
                }
            }
        }
    }
}
