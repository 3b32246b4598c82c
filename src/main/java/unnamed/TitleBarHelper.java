package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The top bar of a screen (layout core_top_bar, included by the screen's layout): back icon and
 * left text, title, right text and right icon. Views the screen's layout lacks are skipped.
 */
public class TitleBarHelper {
    private final Activity activity;
    private final View titleBar;
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView titleView;
    private final TextView rightText;
    private final ImageView rightIcon;

    public TitleBarHelper(Activity activity) {
        this.activity = activity;
        titleBar = activity.findViewById(R.id.title_bar);
        leftIcon = (ImageView) activity.findViewById(R.id.action_back);
        leftText = (TextView) activity.findViewById(R.id.left_text);
        titleView = (TextView) activity.findViewById(R.id.title);
        rightText = (TextView) activity.findViewById(R.id.right_text);
        rightIcon = (ImageView) activity.findViewById(R.id.right_icon);
    }

    /**
     * Back icon and left text go to onClickTopBarLeft, the right icon to onClickTopBarRight, the
     * right text to onClickTopBarRightText.
     */
    public void setListener(final TopBarClickListener listener) {
        View.OnClickListener left = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickTopBarLeft(v);
            }
        };
        if (leftIcon != null) leftIcon.setOnClickListener(left);
        if (leftText != null) leftText.setOnClickListener(left);
        if (rightIcon != null) rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickTopBarRight(v);
            }
        });
        if (rightText != null) rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickTopBarRightText(v);
            }
        });
    }

    /**
     * What the left side does unless the screen overrides onClickTopBarLeft: close the screen.
     */
    public void onClickLeft(View view) {
        activity.finish();
    }

    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        setTitle(activity.getString(titleRes));
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleText(int titleRes) {
        setTitle(titleRes);
    }

    public void setTitleColor(int color) {
        if (titleView != null) titleView.setTextColor(color);
    }

    public void setLeftText(int textRes) {
        if (leftText != null) {
            leftText.setText(textRes);
            leftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An id of 0 or less hides the back icon.
     */
    public void setLeftIcon(int iconRes) {
        setIcon(leftIcon, iconRes);
    }

    public void setRightText(int textRes) {
        if (rightText != null) {
            rightText.setText(textRes);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    public void setRightColor(int color) {
        if (rightText != null) rightText.setTextColor(color);
    }

    /**
     * An id of 0 or less hides the right icon.
     */
    public void setRightIcon(int iconRes) {
        setIcon(rightIcon, iconRes);
    }

    public void setRightIcon(Drawable icon) {
        if (rightIcon != null) {
            rightIcon.setImageDrawable(icon);
            rightIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Title, left and right text.
     */
    public void setTextColor(int color) {
        setTitleColor(color);
        setRightColor(color);
        if (leftText != null) leftText.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        if (titleBar != null) titleBar.setBackgroundColor(color);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * The right icon while it shows, else the right text.
     */
    public View getRightView() {
        return rightIcon != null && rightIcon.getVisibility() == View.VISIBLE ? rightIcon : rightText;
    }

    private static void setIcon(ImageView view, int iconRes) {
        if (view == null) return;
        if (iconRes > 0) {
            view.setImageResource(iconRes);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
