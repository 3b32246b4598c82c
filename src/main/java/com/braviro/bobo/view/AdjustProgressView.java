/*
 * Shows a seek overlay with a direction icon, a time text and a progress bar, laid out once for
 * full screen and once for a window, with only one layout visible at a time. showProgress picks
 * the layout and fills it, and hide hides the whole container.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braviro.bobo.videoplayer.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 拖动进度
 *
 */
public class AdjustProgressView extends FrameLayout {

    private TextView fullTimeText;
    private TextView windowTimeText;
    private ProgressBar fullProgress;
    private ProgressBar windowProgress;
    private ImageView windowDirectionIcon;
    private ImageView fullDirectionIcon;
    private LinearLayout fullLayout;
    private LinearLayout windowLayout;
    private FrameLayout container;

    private Date date;
    /**
     * Static, so one formatter is created lazily and shared by every instance, while each view
     * keeps its own reusable Date.
     */
    public static SimpleDateFormat timeFormat;

    public AdjustProgressView(final Context context) {
        super(context);
        initViews(context);
    }

    public AdjustProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AdjustProgressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(final Context context) {
        // Inflates the layout into this view, so each lookup below finds its child.
        inflate(context, R.layout.video_adjust_progress, this);
        container = (FrameLayout) findViewById(R.id.fl_all);

        fullLayout = (LinearLayout) findViewById(R.id.ll_all_full);
        fullDirectionIcon = (ImageView) findViewById(R.id.iv_direction_full);
        fullTimeText = (TextView) findViewById(R.id.tv_time_full);
        fullProgress = (ProgressBar) findViewById(R.id.pb_ratio_full);

        windowLayout = (LinearLayout) findViewById(R.id.ll_all_window);
        windowDirectionIcon = (ImageView) findViewById(R.id.iv_direction_window);
        windowTimeText = (TextView) findViewById(R.id.tv_time_window);
        windowProgress = (ProgressBar) findViewById(R.id.pb_ratio_window);

        // A maximum of 1000 means progress is in thousandths of the bar, so a progress of 250
        // fills a quarter.
        fullProgress.setMax(1000);
        windowProgress.setMax(1000);
    }

    /**
     * 显示调整进度
     *
     * @param isFullScreen 是否全屏
     * @param isForward    是否是前进
     * @param time         快进或后退时间
     * @param progress     显示进度
     */
    public void showProgress(final boolean isFullScreen, final boolean isForward, final int time, final int progress) {
        // The container is made visible again on every call, which undoes hide.
        container.setVisibility(VISIBLE);
        if (isFullScreen) {
            fullLayout.setVisibility(VISIBLE);
            windowLayout.setVisibility(GONE);
            // The right icon means forward and the left icon means backward.
            fullDirectionIcon.setImageResource(isForward ? R.drawable.icon_right : R.drawable.icon_left);
            fullTimeText.setText(formatTime(time));
            fullProgress.setProgress(progress);
        } else {
            fullLayout.setVisibility(GONE);
            windowLayout.setVisibility(VISIBLE);
            windowDirectionIcon.setImageResource(isForward ? R.drawable.icon_right : R.drawable.icon_left);
            windowTimeText.setText(formatTime(time));
            windowProgress.setProgress(progress);
        }
    }

    /**
     * 将秒数转为00:00:00
     */
    private String formatTime(final long timeMs) {
        // time is in seconds and multiplied by 1000 into milliseconds. With the zone set to GMT no
        // local offset is added, so 3725 seconds becomes 3,725,000 ms and is shown as 01:02:05.
        long formatTime = timeMs;
        formatTime *= 1000;
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        if (date == null) {
            date = new Date();
        }

        date.setTime(formatTime);

        return timeFormat.format(date);
    }


    /**
     * 隐藏调整进度
     */
    public void hide() {
        // Hides only the outer container, so both inner layouts keep their visibility for the next
        // showProgress.
        container.setVisibility(GONE);
    }
}
