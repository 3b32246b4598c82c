/*
 * Shows matches for a group win-coin quiz, one row per PBMatch, with league, status, score, team
 * cards, and the handicap and big/small lines with their odds. Each row's holder renders its match
 * and enables or disables the four odds buttons from the match's flags. A tap opens an amount
 * dialog. The dialog checks the input against configured limits and the user's coin balance, then
 * sends a PBWinUserQuiz request. setGroupId must be called before any bet can be placed.
 * setSelectedMatchId picks which row shows the selected mark. The in-progress flag and minutes
 * captured while rendering are reused when the request is built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.view.TeamView;
import com.squareup.wire.Message;

public class WinQuizMatchAdapter extends ItemListAdapter<PBMatch> {

	/**
	 * Group the bet is placed in; null until setGroupId is called, and showBetDialog refuses to
	 * open while it is null.
	 */
	private String groupId;
	/**
	 * Compared with each row's match id, with a null id treated as empty, so at most rows with
	 * that exact id show the mark.
	 */
	private String selectedMatchId;

	public WinQuizMatchAdapter(Context context) {
		super(context);
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setSelectedMatchId(String selectedMatchId) {
		this.selectedMatchId = selectedMatchId;
	}

	/**
	 * Ignores the view type; every row inflates the same layout without a parent.
	 */
	@Override
	public BaseViewHolder<PBMatch> newHolder(Context context, ViewGroup parent, int type) {
		return new MatchViewHolder(View.inflate(getContext(), R.layout.item_win_quiz_match, null));
	}

	/**
	 * Position and item go unused; the holder renders from its own getItem().
	 */
	@Override
	public void bindItem(BaseViewHolder<PBMatch> holder, int position, PBMatch item) {
		((MatchViewHolder) holder).bind();
	}

	/**
	 * Holds one row's views, plus the two values that submitQuiz later reads back: whether the row
	 * rendered as in progress and the minutes text shown.
	 */
	class MatchViewHolder extends BaseViewHolder<PBMatch> implements View.OnClickListener {

		/**
		 * These initializers run right after super(itemView) returns and before the constructor
		 * body, so the buttons are already found when listeners are attached.
		 */
		TextView leagueText = (TextView) findView(R.id.league);
		TextView statusText = (TextView) findView(R.id.status);
		TextView selectedMark = (TextView) findView(R.id.selected_mark);
		TextView scoreText = (TextView) findView(R.id.score);
		TextView matchTimeText = (TextView) findView(R.id.match_time);

		TextView handicapTypeText = (TextView) findView(R.id.handicap_type);
		TextView ouTypeText = (TextView) findView(R.id.ou_type);

		TeamView homeTeam = (TeamView) findView(R.id.home_team);
		TextView homeHandicapText = (TextView) findView(R.id.home_rangqiu);
		TextView homeOddsButton = (TextView) findView(R.id.home_odds);

		TextView bigLineText = (TextView) findView(R.id.k_big);
		TextView bigOddsButton = (TextView) findView(R.id.big_odds);

		TeamView awayTeam = (TeamView) findView(R.id.away_team);
		TextView awayHandicapText = (TextView) findView(R.id.away_rangqiu);
		TextView awayOddsButton = (TextView) findView(R.id.away_odds);

		TextView smallLineText = (TextView) findView(R.id.k_small);
		TextView smallOddsButton = (TextView) findView(R.id.small_odds);

		private boolean inProgress;
		private String matchMinutes;

		/**
		 * All four odds buttons share this holder as their listener; onClick tells them apart by
		 * view id.
		 */
		public MatchViewHolder(View itemView) {
			super(itemView);

			inProgress = false;

			homeOddsButton.setOnClickListener(this);
			awayOddsButton.setOnClickListener(this);
			bigOddsButton.setOnClickListener(this);
			smallOddsButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Home and away map to PW_RANGQIU, and big and small to PW_DAXIAO, each with its own
			// bet side; any other id does nothing.
			switch (v.getId()) {
			case R.id.home_odds:
				showBetDialog(getItem(), PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_HOME);
				break;
			case R.id.away_odds:
				showBetDialog(getItem(), PBPwQuizType.PW_RANGQIU, PBPwUserBetType.RANGQIU_AWAY);
				break;
			case R.id.big_odds:
				showBetDialog(getItem(), PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_BIG);
				break;
			case R.id.small_odds:
				showBetDialog(getItem(), PBPwQuizType.PW_DAXIAO, PBPwUserBetType.DAXIAO_SMALL);
				break;
			default:
				break;
			}
		}

		public void bind() {
			renderMatch(getItem());
		}

		private void renderMatch(PBMatch match) {
			// Recomputed on every bind, so a reused row never keeps the previous match's value;
			// submitQuiz picks its stage from it.
			inProgress = AppContext.component().matchManager().isCurrentSelected(NullSafe.toInt(match.status));

			selectedMark.setVisibility(NullSafe.nullToEmpty(match.matchId).equals(selectedMatchId) ? View.VISIBLE : View.GONE);

			// The score shows only while in progress, e.g. home 2 and away 1 gives "2-1";
			// otherwise a single dash.
			if (inProgress) {
				scoreText.setText(NullSafe.toInt(match.homeScore) + "-" + NullSafe.toInt(match.awayScore));
			} else {
				scoreText.setText("-");
			}

			// Also stores matchMinutes, which in-progress bets send with the request.
			updateMatchMinutes();

			// League name and color are set only when the match carries a league.
			if (match.league != null) {
				leagueText.setText(match.league.name);
				leagueText.setTextColor(MatchListItem.pickLeagueColor(match.leagueId));
			}

			statusText.setText(MatchListItem.getMatchTime(match));

			homeTeam.setTeamInfo(MatchListItem.getHomeTeamName(match), NullSafe.toInt(match.homeRed), NullSafe.toInt(match.homeYellow), null, true);
			awayTeam.setTeamInfo(MatchListItem.getAwayTeamName(match), NullSafe.toInt(match.awayRed), NullSafe.toInt(match.awayYellow), null, true);

			// Button state is chosen in three cases. If none of the three open flags is set, both
			// markets are off. If in progress, each market needs its can-quiz flag and its
			// overall-close flag unset. Otherwise the can-quiz flag alone decides. E.g. in
			// progress, with isCanWinQuizRangQiu and isOverallRangQiuClose both true, the handicap
			// buttons are disabled.
			if (!(NullSafe.toBoolean(match.isSBKaiPan) || NullSafe.toBoolean(match.isSBZouDi) || NullSafe.toBoolean(match.isWinCancel))) {
				Logger.logDebug("开盘、走地和欧赔未开始");
				setRangQiuEnabled(false);
				setDaXiaoEnabled(false);
			} else if (inProgress) {
				if (NullSafe.toBoolean(match.isCanWinQuizRangQiu)) {
					setRangQiuEnabled(!NullSafe.toBoolean(match.isOverallRangQiuClose));
				} else {
					setRangQiuEnabled(false);
				}
				if (NullSafe.toBoolean(match.isCanWinQuizDaXiao)) {
					setDaXiaoEnabled(!NullSafe.toBoolean(match.isOverallDaXiaoClose));
				} else {
					setDaXiaoEnabled(false);
				}
			} else {
				setRangQiuEnabled(NullSafe.toBoolean(match.isCanWinQuizRangQiu));
				setDaXiaoEnabled(NullSafe.toBoolean(match.isCanWinQuizDaXiao));
			}

			// Basketball uses the labels 让分 and 总分 and prints raw float values. Other sports use
			// 让球 and 大小 and pass the lines through OddsFormatter.formatHandicap.
			if (ObjectUtils.isEqual(match.type, PBSportType.BASKETBALL_MATCH.getValue())) {
				handicapTypeText.setText("让分");
				String absRangQiuHandicap = String.format("%s", Math.abs(NullSafe.toFloat(match.rangQiuHandicap)));
				// The absolute handicap sits beside home when the handicap is zero or positive,
				// otherwise beside away; e.g. -1.5 shows 1.5 on the away side and nothing on home.
				homeHandicapText.setText(NullSafe.toFloat(match.rangQiuHandicap) >= 0 ? absRangQiuHandicap : "");
				awayHandicapText.setText(NullSafe.toFloat(match.rangQiuHandicap) >= 0 ? "" : absRangQiuHandicap);
				homeOddsButton.setText(String.format("%s", NullSafe.toFloat(match.homeRangQiuOdds)));
				awayOddsButton.setText(String.format("%s", NullSafe.toFloat(match.awayRangQiuOdds)));

				ouTypeText.setText("总分");
				String daXiaoHandicap = String.format("%s", NullSafe.toFloat(match.daXiaoHandicap));
				// One line value appears under both sides, prefixed 大 and 小; e.g. 200.5 gives
				// 大200.5 and 小200.5.
				bigLineText.setText(String.format("大%s", daXiaoHandicap));
				smallLineText.setText(String.format("小%s", daXiaoHandicap));
				bigOddsButton.setText(String.format("%s", NullSafe.toFloat(match.bigDaXiaoOdds)));
				smallOddsButton.setText(String.format("%s", NullSafe.toFloat(match.smallDaXiaoOdds)));
			} else {
				handicapTypeText.setText("让球");
				AppContext.component().oddsFormatter();
				String absRangQiuHandicap = OddsFormatter.formatHandicap(NullSafe.toFloat(match.rangQiuHandicap));
				homeHandicapText.setText(NullSafe.toFloat(match.rangQiuHandicap) >= 0 ? absRangQiuHandicap : "");
				awayHandicapText.setText(NullSafe.toFloat(match.rangQiuHandicap) >= 0 ? "" : absRangQiuHandicap);
				homeOddsButton.setText(String.format("%s", NullSafe.toFloat(match.homeRangQiuOdds)));
				awayOddsButton.setText(String.format("%s", NullSafe.toFloat(match.awayRangQiuOdds)));

				ouTypeText.setText("大小");
				AppContext.component().oddsFormatter();
				String daXiaoHandicap = OddsFormatter.formatHandicap(NullSafe.toFloat(match.daXiaoHandicap));
				bigLineText.setText(String.format("大%s", daXiaoHandicap));
				smallLineText.setText(String.format("小%s", daXiaoHandicap));
				bigOddsButton.setText(String.format("%s", NullSafe.toFloat(match.bigDaXiaoOdds)));
				smallOddsButton.setText(String.format("%s", NullSafe.toFloat(match.smallDaXiaoOdds)));
			}
		}

		/**
		 * Each market's two buttons are always switched together.
		 */
		private void setRangQiuEnabled(boolean enabled) {
			homeOddsButton.setEnabled(enabled);
			awayOddsButton.setEnabled(enabled);
		}

		private void setDaXiaoEnabled(boolean enabled) {
			bigOddsButton.setEnabled(enabled);
			smallOddsButton.setEnabled(enabled);
		}

		private void showBetDialog(final PBMatch match, final PBPwQuizType quizType, final PBPwUserBetType betType) {
			// Without a group there is nowhere to place the bet, so this only logs and shows no
			// dialog.
			if (groupId == null) {
				Logger.logError("groupId can not null");
				return;
			}

			// The hint shows the configured minimum and daily maximum joined by a dash; e.g.
			// limits 100 and 5000 give "100-5000".
			final SpannableStringBuilder message = buildBetMessage(match, quizType, betType);
			new DialogFactory.DialogBuilder(WinQuizMatchAdapter.this.getContext())
					.setMessage(message)
					.setHint(String.format("%s-%s", AppContext.component().configManager().getConfig().winquizLeastAmount,
							AppContext.component().configManager().getConfig().winquizLargestAmountPerday))
					.setCallback(new DialogInputCallback() {
						@Override
						public void onInput(Dialog dialog, int button, String input) {
							// The checks run in order. Each failure shows a toast and returns with
							// the dialog still open: empty input, an amount outside the limits or
							// equal to 0, a value that is not a multiple of 100, and a balance
							// that is too low.
							if (StringUtils.isEmpty(input)) {
								ToastUtils.showBottomToast("请输入竞猜win币金额");
								return;
							}

							// An amount of 0 is rejected even when the configured minimum would
							// allow it.
							int amount = ObjectUtils.parseInt(input, 0);
							if (amount == 0 || amount > AppContext.component().configManager().getConfig().winquizLargestAmountPerday
									|| amount < AppContext.component().configManager().getConfig().winquizLeastAmount) {
								ToastUtils.showBottomToast(String.format("竞猜win币金额只能输入%s-%s",
										AppContext.component().configManager().getConfig().winquizLeastAmount,
										AppContext.component().configManager().getConfig().winquizLargestAmountPerday));
								return;
							}

							// E.g. 250 leaves a remainder of 50 and is rejected, while 300 passes.
							if (amount % 100 > 0) {
								ToastUtils.showBottomToast(String.format("只能输入%s-%s，并且是100的倍数",
										AppContext.component().configManager().getConfig().winquizLeastAmount,
										AppContext.component().configManager().getConfig().winquizLargestAmountPerday));
								return;
							}

							// The balance is read from the user session at the moment of the tap.
							if (amount > AppContext.component().userSession().getWinCoins()) {
								ToastUtils.showBottomToast("win币不足，请充值");
								return;
							}

							Logger.logDebug("userWinQuizMatch money：%s", input);
							// The dialog closes only after every check has passed; then the
							// request is sent.
							dialog.dismiss();
							submitQuiz(match, amount, quizType, betType);
						}
					})
					.build()
					.show();
		}

		/**
		 * Builds the dialog's HTML line: market label, team or big/small side, the line in
		 * parentheses, and the odds in red after @. For handicap bets, home shows the line
		 * unsigned when the handicap is >= 0 and with a minus otherwise, and away does the
		 * reverse; e.g. -0.5 gives home (-0.5) and away (0.5). Big/small lines print the raw
		 * signed value. Sport type changes only the label.
		 */
		@NonNull
		private SpannableStringBuilder buildBetMessage(PBMatch match, PBPwQuizType type, PBPwUserBetType betType) {
			SpannableStringBuilder message;
			if (ObjectUtils.isEqual(match.type, PBSportType.BASKETBALL_MATCH.getValue())) {
				if (type == PBPwQuizType.PW_RANGQIU) {
					String absRangQiuHandicap = String.format("%s", Math.abs(NullSafe.toFloat(match.rangQiuHandicap)));
					if (betType == PBPwUserBetType.RANGQIU_HOME) {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s %s (%s) <font color=\"#ff2044\">@%s</font>",
								"让分",
								MatchListItem.getHomeTeamName(match),
								NullSafe.toFloat(match.rangQiuHandicap) >= 0 ? absRangQiuHandicap : "-" + absRangQiuHandicap,
								NullSafe.toFloat(match.homeRangQiuOdds))));
					} else {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s %s (%s) <font color=\"#ff2044\">@%s</font>",
								"让分",
								MatchListItem.getAwayTeamName(match),
								NullSafe.toFloat(match.rangQiuHandicap) < 0 ? absRangQiuHandicap : "-" + absRangQiuHandicap,
								NullSafe.toFloat(match.awayRangQiuOdds))));
					}
				} else {
					if (betType == PBPwUserBetType.DAXIAO_BIG) {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s 大 (%s) <font color=\"#ff2044\">@%s</font>",
								"总分",
								NullSafe.toFloat(match.daXiaoHandicap),
								NullSafe.toFloat(match.bigDaXiaoOdds))));
					} else {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s 小 (%s) <font color=\"#ff2044\">@%s</font>",
								"总分",
								NullSafe.toFloat(match.daXiaoHandicap),
								NullSafe.toFloat(match.smallDaXiaoOdds))));
					}
				}
			} else {
				if (type == PBPwQuizType.PW_RANGQIU) {
					String absRangQiuHandicap = String.format("%s", Math.abs(NullSafe.toFloat(match.rangQiuHandicap)));
					if (betType == PBPwUserBetType.RANGQIU_HOME) {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s %s (%s) <font color=\"#ff2044\">@%s</font>",
								"让球",
								MatchListItem.getHomeTeamName(match),
								NullSafe.toFloat(match.rangQiuHandicap) >= 0 ? absRangQiuHandicap : "-" + absRangQiuHandicap,
								NullSafe.toFloat(match.homeRangQiuOdds))));
					} else {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s %s (%s) <font color=\"#ff2044\">@%s</font>",
								"让球",
								MatchListItem.getAwayTeamName(match),
								NullSafe.toFloat(match.rangQiuHandicap) < 0 ? absRangQiuHandicap : "-" + absRangQiuHandicap,
								NullSafe.toFloat(match.awayRangQiuOdds))));
					}
				} else {
					if (betType == PBPwUserBetType.DAXIAO_BIG) {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s 大 (%s) <font color=\"#ff2044\">@%s</font>",
								"大小",
								NullSafe.toFloat(match.daXiaoHandicap),
								NullSafe.toFloat(match.bigDaXiaoOdds))));
					} else {
						message = new SpannableStringBuilder(Html.fromHtml(String.format("%s 小 (%s) <font color=\"#ff2044\">@%s</font>",
								"大小",
								NullSafe.toFloat(match.daXiaoHandicap),
								NullSafe.toFloat(match.smallDaXiaoOdds))));
					}
				}
			}
			return message;
		}

		private void submitQuiz(final PBMatch match, int amount, PBPwQuizType type, PBPwUserBetType betType) {
			// Stage is PW_ZOU_DI when the row rendered as in progress, otherwise PW_SAI_QIAN. Only
			// the PW_ZOU_DI stage sends the captured match minutes.
			int stage = inProgress ? PBPwStageType.PW_ZOU_DI.getValue() : PBPwStageType.PW_SAI_QIAN.getValue();
			PBWinUserQuiz.Builder builder = new PBWinUserQuiz.Builder();
			builder.userId(AppContext.component().userSession().getUserId());
			builder.stage(stage);
			builder.type(type.getValue());
			builder.groupId(groupId);
			builder.matchId(match.matchId);
			builder.userBet(betType.getValue());
			builder.sportType(match.type);
			builder.betAmount(amount);
			// odds1 and odds2 carry both sides of the chosen market, not just the side picked:
			// home then away for handicap bets, big then small for the big/small market.
			if (betType == PBPwUserBetType.RANGQIU_HOME || betType == PBPwUserBetType.RANGQIU_AWAY) {
				builder.handicap(NullSafe.toFloat(match.rangQiuHandicap));
				builder.odds1(NullSafe.toFloat(match.homeRangQiuOdds));
				builder.odds2(NullSafe.toFloat(match.awayRangQiuOdds));
			} else if (betType == PBPwUserBetType.DAXIAO_SMALL || betType == PBPwUserBetType.DAXIAO_BIG) {
				builder.handicap(NullSafe.toFloat(match.daXiaoHandicap));
				builder.odds1(NullSafe.toFloat(match.bigDaXiaoOdds));
				builder.odds2(NullSafe.toFloat(match.smallDaXiaoOdds));
			} else {
				builder.winOdds(ObjectUtils.floatOrZero(match.winOdds));
				builder.drawOdds(ObjectUtils.floatOrZero(match.drawOdds));
				builder.lossOdds(ObjectUtils.floatOrZero(match.lossOdds));
			}
			// Scores are sent for both stages, with nulls passed through NullSafe.toInt.
			builder.homeScore(NullSafe.toInt(match.homeScore));
			builder.awayScore(NullSafe.toInt(match.awayScore));
			if (stage == PBPwStageType.PW_ZOU_DI.getValue()) {
				builder.matchMinutes(matchMinutes);
			}
			builder.matchDate(match.matchDate);
			Logger.logDebug("userWinQuizMatch request：%s.", builder.build());
			AppContext.component().groupService().placeUserMatch(builder.build(), new ResponseCallback() {
				@Override
				public void onSuccessResponse(Message data, int code, String msg) {
					// The response body is cast to PBWinUserQuiz; a body of another type throws
					// ClassCastException here.
					onQuizResult((PBWinUserQuiz) data, code, msg);
				}

				public void onQuizResult(PBWinUserQuiz data, int code, String msg) {
					Logger.logDebug("userWinQuizMatch result：%s.", data);
					// A null result shows a failure toast. Otherwise the code shows success and
					// posts a CountEvent with the quizzed-people count. The share dialog opens
					// only when both the config flag and AppContext.mShowWinShare are set.
					if (data == null) {
						ToastUtils.showBottomToast("竞猜失败，请重新竞猜");
					} else {
						ToastUtils.showBottomToast("竞猜成功");
						EventBus.post(new CountEvent(data.quizedPeopleCount));
						if (NullSafe.toBoolean(AppContext.component().configManager().getConfig().showShareReward) && AppContext.mShowWinShare) {
							AppContext.component().shareDialogHelper().showShareDialog(WinQuizMatchAdapter.this.getContext(), "竞猜成功");
						}
					}
				}
			});
		}

		/**
		 * Called from renderMatch, so matchMinutes always belongs to the item currently bound to
		 * this row.
		 */
		private void updateMatchMinutes() {
			matchMinutes = MatchListItem.getStatusDisplay(getItem());
			matchTimeText.setText(matchMinutes);
		}
	}
}
