/*
 * Shows a popup with a title, a message and either one action or two side-by-side actions, each
 * with a count. The setters fill the views bound from the inflated layout and return the window so
 * calls can be chained. Call them, and setOffset, before showAsDropDownWithCountdown, because that
 * method reads the stored offsets and drops the window below the anchor. The window then closes
 * itself after four seconds, or earlier when the content is tapped. Both of those paths use the
 * shared timerSubscription, so a tap cancels the pending timer and a new show replaces the old
 * one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.R;

import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class ActionPopupWindow extends PopupWindow {
    /**
     * Only the two counts of the dual layout are recoloured: the side chosen by setDualAction gets
     * HIGHLIGHT_COLOR and the other gets DEFAULT_COLOR.
     */
    private static final int    HIGHLIGHT_COLOR = Color.parseColor("#fb4037");
    private static final int    DEFAULT_COLOR   = Color.parseColor("#000000");

    private LinearLayout        container;
    private TextView            titleView;
    private TextView            messageView;

    private LinearLayout singleActionLayout;
    private TextView singleActionTitle;
    private TextView singleActionCount;

    private RelativeLayout dualActionLayout;
    private TextView leftActionTitle;
    private TextView leftActionCount;
    private TextView rightActionTitle;
    private TextView rightActionCount;

    /**
     * These default to 0 until setOffset is called and are read only at show time, so changing
     * them has no effect on a window that is already showing.
     */
    private int offsetX, offsetY;
    /**
     * Holds the auto-dismiss timer of the current showing. It is null before the first show,
     * replaced on each show, and cancelled when the container is tapped.
     */
    private Subscription                 timerSubscription;


    public ActionPopupWindow(Context context) {
        super(context);

        View contentView = View.inflate(context, R.layout.popupwindow_action, null);

        this.setContentView(contentView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popupwindow_bg));

        // The views must be bound here, before any setter runs, because every setter writes
        // straight into these fields.
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        container = (LinearLayout) contentView.findViewById(R.id.item_container);
        titleView = (TextView) contentView.findViewById(R.id.item_title);
        messageView = (TextView) contentView.findViewById(R.id.item_message);

        singleActionLayout = (LinearLayout) contentView.findViewById(R.id.item_single_action_container);

        singleActionTitle = (TextView) contentView.findViewById(R.id.item_single_action_title);
        singleActionCount = (TextView) contentView.findViewById(R.id.item_single_action_count);

        dualActionLayout = (RelativeLayout) contentView.findViewById(R.id.item_dual_action_container);
        leftActionTitle = (TextView) contentView.findViewById(R.id.item_dual_action_left_title);
        leftActionCount = (TextView) contentView.findViewById(R.id.item_dual_action_left_count);
        rightActionTitle = (TextView) contentView.findViewById(R.id.item_dual_action_right_title);
        rightActionCount = (TextView) contentView.findViewById(R.id.item_dual_action_right_count);

        this.setTouchable(true);
        // Tapping anywhere in the container closes the window and also cancels the countdown, so a
        // pending timer cannot call dismiss later on a window shown again in the meantime.
        container.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                Logger.logDebug("call onTouch onSingleClick(): v = [%s]", v);
                dismiss();
                if (timerSubscription != null && ! timerSubscription.isUnsubscribed()) {
                    timerSubscription.unsubscribe();
                }
            }
        });
    }

    public ActionPopupWindow setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ActionPopupWindow setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ActionPopupWindow setSingleAction(String actionName, int count) {
        singleActionTitle.setText(actionName);
        singleActionCount.setText(String.valueOf(count));
        // The single and dual layouts are shown one at a time, so the last of setSingleAction or
        // setDualAction called decides which one is visible.
        dualActionLayout.setVisibility(View.GONE);
        singleActionLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionPopupWindow setDualAction(String leftName, int leftCount, String rightName, int rightCount, boolean leftWillHighlight) {
        leftActionTitle.setText(leftName);
        leftActionCount.setText(String.valueOf(leftCount));
        rightActionTitle.setText(rightName);
        rightActionCount.setText(String.valueOf(rightCount));

        // Both counts get a colour on every call, so a highlight left over from an earlier call
        // never stays on the other side.
        if (leftWillHighlight) {
            leftActionCount.setTextColor(HIGHLIGHT_COLOR);
            rightActionCount.setTextColor(DEFAULT_COLOR);
        } else {
            rightActionCount.setTextColor(HIGHLIGHT_COLOR);
            leftActionCount.setTextColor(DEFAULT_COLOR);
        }
        singleActionLayout.setVisibility(View.GONE);
        dualActionLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionPopupWindow setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public void showAsDropDownWithCountdown(View anchor) {
        // Dismissing first lets a call on a window that is already open move it to the new anchor
        // instead of failing to show it twice.
        dismiss();
        showAsDropDown(anchor, offsetX, offsetY);
        // The previous timer is cancelled before a new one starts, so an older countdown cannot
        // close this new showing early.
        RxThreadUtils.unsubscribe(new Subscription[]{timerSubscription});
        // Observable.timer emits one Long after four seconds. RxThreadUtils.mainToMain() is
        // applied before subscribing, and then the success or error handler below runs.
        timerSubscription = Observable.timer(4L, TimeUnit.SECONDS)
                .compose(RxThreadUtils.mainToMain())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The emitted value is not used; onCountdownFinished only dismisses the
                        // window.
                        onCountdownFinished((Long) o);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        logError((Throwable) o);
                    }
                });
    }

    private void onCountdownFinished(Long nothing) {
        dismiss();
    }

    private static void logError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e, new Object[0]);
    }
}
