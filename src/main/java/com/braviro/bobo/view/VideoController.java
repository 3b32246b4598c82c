/*
 * A FrameLayout that inflates the player's control bar and connects its source label, seek bar,
 * time text, danmaku switch, expand and shrink buttons and message box to one
 * VideoControlListener. The host pushes state in through setSrcList, setProgressAndBuffer,
 * updateTimeText, setScreenMode and setDanmaku, and user input comes back out through the
 * listener. The listener must be set with setVideoControlImpl first; until then most handlers log
 * through isListenerNull and drop the event. Seek positions use a fixed 0 to 1000 scale that is
 * shared by setProgressAndBuffer, getProgress and the onSeek callback.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braviro.bobo.videoplayer.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.Logger;
import unnamed.SelectionPopupWindow;
import unnamed.StringArrayUtil;
import unnamed.ToastUtils;
import unnamed.VideoUrl;

/**
 * 视频控制器
 */
public class VideoController extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, SelectionPopupWindow.OnSelectListener {
    private final String TAG = VideoController.class.getSimpleName();

    private TextView sourceText;
    private LinearLayout landscapeLayout;
    private LinearLayout portraitLayout;
    private SeekBar progressBar;
    private TextView timeText;
    private SwitchButton danmakuSwitch;
    private ImageView expandButton;
    private ImageView shrinkButton;
    private EditText messageInput;

    /**
     * Popup of resolution names, filled by setSrcList, opened by a click on sourceText, and
     * answering through onItemSelected.
     */
    private SelectionPopupWindow srcPopup;
    /**
     * Formats millisecond values as hours, minutes and seconds for updateTimeText, using
     * currentTime as the Date to format.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private boolean isTracking = false;
    private VideoControlListener listener;
    /**
     * One Date reused by updateTimeText for both the elapsed and the total time; it is reset just
     * before each format call.
     */
    private Date currentTime = new Date();

    /**
     * Delegates with null attributes, so both constructors run the same initViews wiring.
     */
    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflates the controller layout into this view itself, so every findViewById below searches
     * this view's own children.
     */
    private void initViews(Context context) {
        inflate(context, R.e.video_media_controller, this);
        sourceText = findViewById(R.d.tv_video_src);
        landscapeLayout = findViewById(R.d.ll_landscape);
        portraitLayout = findViewById(R.d.ll_portrait);
        progressBar = findViewById(R.d.sb_play);
        timeText = findViewById(R.d.tv_time);
        danmakuSwitch = findViewById(R.d.btn_danmaku);
        expandButton = findViewById(R.d.iv_expand);
        shrinkButton = findViewById(R.d.tv_shrink);
        messageInput = findViewById(R.d.et_message);
        // Gives the seek bar equal left and right padding from one dimension resource, and offsets
        // its thumb so it is not clipped at either end.
        progressBar.setPadding(context.getResources().getDimensionPixelSize(R.b.dp_4), 0,
                context.getResources().getDimensionPixelSize(R.b.dp_4), 0);
        progressBar.setThumbOffset(context.getResources().getDimensionPixelOffset(R.b.dp_8));

        // The popup content is inflated with no parent, so it is not attached to this controller
        // and only appears when the popup is shown.
        View view = inflate(context, R.e.video_src, null);
        Drawable bg = getResources().getDrawable(R.c.popup_window_bg);
        srcPopup = new SelectionPopupWindow(context, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, bg);
        // Progress is per-mille; setProgressAndBuffer clamps into 0 to 1000, and getProgressMax
        // lets callers scale positions against this value.
        progressBar.setMax(1000);
        sourceText.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        expandButton.setOnClickListener(this);
        shrinkButton.setOnClickListener(this);
        srcPopup.setOnSelectListener(this);

        // Checks listener directly instead of calling isListenerNull, so with no listener this
        // change is dropped without the log message.
        danmakuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener!=null) {
                    listener.onDanmakuToggle(isChecked);
                }
            }
        });
        messageInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.logDebug("onFocusChange() called et_message hasFocus = [%s]", hasFocus);
                if (!isListenerNull()) {
                    listener.onFocusChanged(hasFocus);
                }
            }
        });
        // Only IME_ACTION_SEND is handled; the method always returns false, so the action is never
        // marked consumed and the IME's default handling still runs.
        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                   @Override
                                                   public boolean onEditorAction(TextView view, int keyAction, KeyEvent keyEvent) {
                                                       // With no listener, it returns at once, so no toast
                                                       // is shown and the text stays in the box.
                                                       if (isListenerNull()) return false;
                                                       if (keyAction == EditorInfo.IME_ACTION_SEND) {
                                                           String action = view.getText().toString();
                                                           // The text is wrapped in a one-element array for
                                                           // StringArrayUtil.isEmpty; when that reports empty,
                                                           // a toast asks for input and nothing is sent.
                                                           if (StringArrayUtil.isEmpty(new String[]{action})) {
                                                               ToastUtils.showBottomToast("请输入内容");
                                                           } else {
                                                               listener.onMessageAction(action, MessageAction.SEND);
                                                               // Clearing the box runs the TextWatcher below, so
                                                               // each SEND is followed by a CHANGE carrying "".
                                                               view.setText("");
                                                           }
                                                       }
                                                       return false;
                                                   }
                                               }
        );
        // Reports the full text after every edit as a CHANGE, including edits made by setText.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!isListenerNull())
                    listener.onMessageAction(editable.toString(), MessageAction.CHANGE);
            }
        });

    }

    /**
     * Shared guard for callbacks: returns true and logs an info message when no listener is set,
     * so each guarded call logs once per event.
     */
    private boolean isListenerNull() {
        if (listener == null) {
            Log.i(TAG, "未设置实现VideoControlImpl接口的对象，请先调用setVideoControl()设置");
            return true;
        }
        return false;
    }


    /**
     * Maps each VideoUrl to its resolution name in list order, so a popup index equals the index
     * into srcList; onSrcIndexSelected hands back that same index. A null list throws at the loop.
     */
    public void setSrcList(List<VideoUrl> srcList, int selectedIndex) {
        ArrayList<String> list = new ArrayList<>();
        for (VideoUrl url : srcList) {
            list.add(url.getResolutionName());
        }
        srcPopup.setItems(list);
        srcPopup.selectItem(selectedIndex);
    }

    /**
     * Closes the source popup, for example when the host hides the controls.
     */
    public void hidePopup() {
        srcPopup.dismiss();
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off again.
     */
    public void setVideoControlImpl(VideoControlListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the switch without reading listener, but the switch's own change listener then
     * reports the new state through onDanmakuToggle.
     */
    public void setDanmaku(boolean isOpen) {
        Logger.logDebug("setDanmaku() called with: isOpen = [" + isOpen + "]");
        danmakuSwitch.setChecked(isOpen);
    }

    /**
     * Any value other than ORIENTATION_PORTRAIT, including undefined, shows the landscape layout.
     */
    public void setScreenMode(int newOrientation) {
        Logger.logDebug("setScreenMode() called with: mode = [%s]", newOrientation);
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            landscapeLayout.setVisibility(GONE);
            portraitLayout.setVisibility(VISIBLE);
        } else {
            portraitLayout.setVisibility(GONE);
            landscapeLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Clamps both values into 0 to 1000: for example, progress 1200 and buffer -5 become 1000 and
     * 0. If setProgress changes the bar's value, onProgressChanged runs and sends
     * SeekPhase.MOVING, as it does for a drag.
     */
    public void setProgressAndBuffer(int progress, int buffer) {
        if (progress < 0) progress = 0;
        if (progress > 1000) {
            progress = 1000;
        }
        if (buffer < 0) buffer = 0;
        if (buffer > 1000) {
            buffer = 1000;
        }
        progressBar.setProgress(progress);
        progressBar.setSecondaryProgress(buffer);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    /**
     * Returns 1000, as set in initViews, unless other code calls setMax on the bar.
     */
    public int getProgressMax() {
        return progressBar.getMax();
    }


    /**
     * 更新时间显示
     *
     * @param time  播放时刻时间戳
     * @param durationTime    视频总时间
     */
    public void updateTimeText(long time, long durationTime) {
        //秒转换为毫秒
        time = time * 1000;
        durationTime = durationTime * 1000;
        // Builds "elapsed/total": a negative time gives a short 00:00 fallback, and the total part
        // is left out unless duration is above zero. For example, time -1 and duration 0 show just
        // "00:00".
        StringBuffer sb = new StringBuffer();
        // Zero counts as a real time and goes through the formatter, not the fallback.
        if (time >= 0) {
            currentTime.setTime(time);
            sb.append(timeFormat.format(currentTime));
        } else {
            sb.append("00:00");
        }
        if (durationTime > 0) {
            sb.append("/");
            currentTime.setTime(durationTime);
            sb.append(timeFormat.format(currentTime));
        }
        timeText.setText(sb.toString());
    }

    /**
     * All clicks are ignored with no listener. Expand and shrink both call onScreenToggle, then
     * switch this view's layout at once, so it does not wait for the host to call setScreenMode.
     */
    @Override
    public void onClick(View v) {
        if (!isListenerNull()) {
            int id = v.getId();
            if (id == R.d.iv_expand) {
                Logger.logDebug("call onClick(): iv_expand");
                listener.onScreenToggle();
                setScreenMode(Configuration.ORIENTATION_LANDSCAPE);
            } else if (id == R.d.tv_shrink) {
                Logger.logDebug("call onClick(): tv_shrink");
                listener.onScreenToggle();
                setScreenMode(Configuration.ORIENTATION_PORTRAIT);
            } else if (id == R.d.tv_video_src) {
                // These three logs only print candidate offsets; nothing computed in them affects
                // where the popup appears.
                Logger.logDebug("Open Src List mListPopupWindow %d %d",
                        (srcPopup.getContentView().getRight() - v.getRight()) / 2,
                        srcPopup.getContentView().getTop() -
                                srcPopup.getContentView().getBottom()
                                - v.getHeight() - v.getHeight() / 2);
                Logger.logDebug("mListPopupWindow %d %d %d %d",
                        srcPopup.getWidth(),
                        srcPopup.getHeight(),
                        v.getWidth(),
                        v.getHeight());
                Logger.logDebug("showAsDropDown mListPopupWindow %d %d",
                        -(srcPopup.getWidth() - v.getWidth()) / 2,
                        -srcPopup.getHeight() - v.getHeight()
                );

                // The popup opens only when it holds items, and onSrcListShow fires before it
                // shows.
                if (!srcPopup.isEmpty()) {
                    notifySrcListShow();
                    // x = -(popupWidth - anchorWidth)/2 centres the popup over the anchor: with
                    // 300 and 100 reported, x is -100. The y offset lifts it by its own height,
                    // the anchor's height and a dp_3 gap, placing it above the label.
                    srcPopup.showAsDropDown(v,
                            -(srcPopup.getWidth() - v.getWidth()) / 2,
                            -srcPopup.getHeight() - v.getHeight()
                                    - getContext().getResources().getDimensionPixelSize(R.b.dp_3)
                    );
                }
            }
        }
    }

    /**
     * The label shows the chosen name even when no listener is set; only the index callback is
     * skipped.
     */
    @Override
    public void onItemSelected(int index, String item) {
        sourceText.setText(item);
        if (!isListenerNull()) {
            listener.onSrcIndexSelected(index);
        }
    }

    /**
     * Public, so the host can also fire onSrcListShow; onClick calls it just before showing the
     * popup.
     */
    public void notifySrcListShow() {
        if (!isListenerNull())
            listener.onSrcListShow();
    }

    /**
     * Ignores the fromUser flag, so user drags and program-set progress both arrive as MOVING; the
     * listener reads the position from the bar it is given.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // With no listener, isListenerNull runs twice per change here, so its message is logged
        // twice.
        Logger.logDebug("onProgressChanged() called progress = [%s], checkVideoControlIsNull = [%s]", progress, isListenerNull());
        if (!isListenerNull()) {
            listener.onSeek(SeekPhase.MOVING, seekBar);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isListenerNull()) {
            listener.onSeek(SeekPhase.START, seekBar);
        }
    }

    /**
     * Copies the position into progressBar only when the reporting bar is another SeekBar; for
     * progressBar itself the two already agree.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != progressBar)
            progressBar.setProgress(seekBar.getProgress());
        if (!isListenerNull())
            listener.onSeek(SeekPhase.STOP, seekBar);
    }


    /**
     * START on touch down, MOVING on each progress change, STOP on release.
     */
    public enum SeekPhase {START, MOVING, STOP}

    /**
     * CHANGE carries the full text after any edit; SEND carries the non-empty text submitted with
     * the IME send action.
     */
    public enum MessageAction {CHANGE, SEND}

    /**
     * Implemented by the host. Every event from the controller goes through this one object, set
     * with setVideoControlImpl.
     */
    public interface VideoControlListener {

        /**
         * Called by both the expand and shrink buttons and carries no direction, so the host must
         * keep track of which mode applies.
         */
        void onScreenToggle();

        void onSrcIndexSelected(int index);

        /**
         * bar is the SeekBar that raised the event; its progress is on the 0 to 1000 scale.
         */
        void onSeek(SeekPhase phase, SeekBar bar);

        void onMessageAction(String content, MessageAction action);

        void onDanmakuToggle(boolean checked);

        /**
         * Fires just before the source popup opens, and only when the popup has items.
         */
        void onSrcListShow();

        void onFocusChanged(boolean hasFocus);
    }
}
