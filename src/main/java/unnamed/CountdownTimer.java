/*
 * A 60-second countdown for a verification-code button: run() works on a worker thread and posts
 * text updates through a Handler to the thread that created the timer, then posts a reset to the
 * idle text.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

/**
 * 倒计时器.
 */
public class CountdownTimer implements Runnable {

    /**
     * Bound to the looper of the thread that constructs the timer, so construct it on the UI
     * thread.
     */
    private Handler handler = new Handler();

    private int remaining = 60;

    private TextView countdownView;

    private CountdownListener listener;

    public void setCountdownView(final TextView countdownView) {
        this.countdownView = countdownView;
    }

    public void setListener(final CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        while (remaining > 0) {
            // The decrement comes before the post, so the first text shown is 59s; the posted task
            // reads remaining when it runs, not when it was posted.
            remaining--;
            handler.post(UpdateTextTask.of(this));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Logger.logError(e, "execution occurs error:" + e);
                Thread.currentThread().interrupt();
                break;
            }
        }
        handler.post(ResetTextTask.of(this));
        // Restored after the loop so a later run starts from 60 again.
        remaining = 60;
    }

    /**
     * 显示倒计时(60s...)
     */
    final void showCountdown() {
        countdownView.setText(remaining + "s再次获取");
    }

    /**
     * 显示倒计时前的默认文本(获取验证码).
     */
    final void showIdleText() {
        countdownView.setText("获取验证码");
        if (listener != null) {
            listener.setEnabled(false);
        }
    }

    public interface CountdownListener {

        void setEnabled(boolean enabled);
    }
}
