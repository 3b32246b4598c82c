/*
 * Receives GlobalPopupEvent through EventBus and shows up to three stacked popup windows above an
 * anchor view for matches with a score change or a match-info change, each kind gated by its own
 * setting. After the popups it plays sound and vibration for at most one match. The three windows
 * are built lazily on first use, each with a fixed vertical offset, and are reused for every later
 * event. disable dismisses them and blocks further events until enable is called; the anchor is
 * held weakly and checked before each show.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatch;
import com.qiniu.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class PopupWindowHelper {

    /**
     * Read once when the helper is built; the flags on it are checked again on every event.
     */
    private LocalConfigStore settings = AppContext.component().localConfigStore();
    /**
     * Held weakly so the helper does not keep the anchor view and its activity alive; it can
     * become null at any time, which canShowOnAnchor checks.
     */
    private WeakReference<View> anchor;
    /**
     * Slot i always holds the same window at the same offset, so a popup with k matches before it
     * lands in slot k.
     */
    private List<ActionPopupWindow> popups = new ArrayList<>();

    private boolean enabled = true;

    public PopupWindowHelper(View anchor) {
        this.anchor = new WeakReference<>(anchor);
        if (this.anchor.get() == null) {
            Logger.logError("new PopupWindowHelper(View anchor): anchor can not null");
        }
    }

    public void enable() {
        this.enabled = true;
    }

    /**
     * Dismisses only windows already built; if none exist yet the loop does nothing.
     */
    public void disable() {
        this.enabled = false;

        for (ActionPopupWindow popup : popups) {
            popup.dismiss();
        }
    }

    private void initPopups() {
        // Built only when the list is empty, so offsets are computed once per helper.
        if (CollectionUtils.isEmpty(popups)) {
            for (int i = 0; i < 3; i++) {
                ActionPopupWindow popup = new ActionPopupWindow(AppContext.me());

                int yoff = -AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_80);
                int kHeight = AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_56);

                // Offsets stack upward: slot 0 sits at -(80+56+10) = -146dp, slot 1 at
                // -(80+112+20) = -212dp, slot 2 at -278dp, each converted to pixels, 66dp apart.
                yoff -= kHeight * (i + 1);
                yoff -= AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_10) * (i + 1);
                Logger.logDebug("call initPopupWindows(): screenHeight = [%s], yoff = [%s]",
                        DeviceUtils.getScreenHeight(AppContext.me()), yoff);
                popup.setOffset(0, yoff);

                popups.add(i, popup);
            }
        }
    }

    private void showPopup(MatchListItem mpan, int index) {

        initPopups();

        // Rejects an index outside the windows built.
        if (index < 0 || index >= CollectionUtils.size(popups)) {
            return;
        }

        ActionPopupWindow popup = popups.get(index);

        // Score changes take precedence: a match flagged for both shows only the goal popup, and
        // with goal popups off it falls through to the red branch.
        if (mpan.getMatchExtra().isScoreChange() && settings.isGoalPopEnabled()) {
            PBMatch match = mpan.getData();
            // A missing league gives an empty title; isHomeTeamChange marks which side scored.
            popup.setTitle(match.league == null ? "" : NullSafe.nullToEmpty(match.league.name))
                    .setMessage(MatchListItem.getStatusDisplay(match))
                    .setDualAction(
                            MatchListItem.getHomeTeamName(match),
                            NullSafe.toInt(match.homeScore),
                            MatchListItem.getAwayTeamName(match),
                            NullSafe.toInt(match.awayScore),
                            mpan.getMatchExtra().isHomeTeamChange());

            // The window's content is updated even when the anchor is gone; it is just not shown.
            if (canShowOnAnchor()) {
                popup.showAsDropDownWithCountdown(anchor.get());
            }
        } else if (mpan.getMatchExtra().isMatchInfoChange() && settings.isRedPopEnabled()) {
            PBMatch match = mpan.getData();
            // isHomeTeamChange picks which side's name and red-card count appear.
            popup.setTitle(match.league == null ? "" : NullSafe.nullToEmpty(match.league.name))
                    .setMessage(MatchListItem.getStatusDisplay(match))
                    .setSingleAction(
                            mpan.getMatchExtra().isHomeTeamChange() ?
                                    MatchListItem.getHomeTeamName(match) : MatchListItem.getAwayTeamName(match),
                            mpan.getMatchExtra().isHomeTeamChange() ?
                                    NullSafe.toInt(match.homeRed) : NullSafe.toInt(match.awayRed));

            if (canShowOnAnchor()) {
                popup.showAsDropDownWithCountdown(anchor.get());
            }
        }
    }

    private boolean canShowOnAnchor() {
        return anchor.get() != null && !ViewUtils.isActivityFinishing(anchor.get().getContext());
    }

    @Subscribe
    public void onGlobalPopupEvent(GlobalPopupEvent e) {
        Logger.logDebug("call onGlobalPopupEvent(): event = [%s]", e);
        if (!enabled) {
            return;
        }
        final int MAX_POPUP = 3;

        // k counts shown popups and doubles as the slot index, so matches [none, goal, red] fill
        // slots 0 and 1; matches that qualify for nothing take no slot, and once three are shown
        // the rest are skipped.
        int size = CollectionUtils.size(e.popupMatches);
        // popup
        for (int i = 0, k = 0; i < size && k < MAX_POPUP; i++) {
            MatchListItem mpan = e.popupMatches.get(i);
            if (mpan.getMatchExtra().isScoreChange() && settings.isGoalPopEnabled()) {
                showPopup(mpan, k++);
            } else if (mpan.getMatchExtra().isMatchInfoChange() && settings.isRedPopEnabled()) {
                showPopup(mpan, k++);
            }
        }
        // sound & vibrate

        for (int i = 0; i < size; i++) {
            // Only the first match in list order that fires an enabled effect counts; its voice
            // and vibration may both run, then the loop stops, whatever the popup settings.
            boolean finish = false;

            MatchChangeFlags matchExtra = e.popupMatches.get(i).getMatchExtra();
            // 只播放优先级最高的
            if (matchExtra.isScoreChange()) {
                if (settings.isGoalVoiceEnabled()) {
                    SoundPlayer.playSoundByStatus(AppContext.me(), matchExtra);
                    finish = true;
                }
                if (settings.isGoalVibrateEnabled()) {
                    SoundPlayer.vibrate(AppContext.me());
                    finish = true;
                }
            } else if (matchExtra.isMatchInfoChange()) {
                if (settings.isRedVoiceEnabled()) {
                    SoundPlayer.playSoundByStatus(AppContext.me(), matchExtra);
                    finish = true;
                }
                if (settings.isRedVibrateEnabled()) {
                    SoundPlayer.vibrate(AppContext.me());
                    finish = true;
                }
            }

            if (finish) {
                break;
            }
        }
    }

}
