/*
 * Base for themed dialogs that build themselves through the DialogLifecycle steps in a fixed order
 * during onCreate. It skips showing while its activity is finishing, wires the back control to
 * dismissal on start, and stays registered with the event bus only while attached to a window.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.braviro.bobo.R;

public abstract class BaseDialog extends Dialog implements DialogLifecycle {
    public BaseDialog(Context context) {
        // Without an explicit theme, the customDialog style is applied.
        this(context, R.style.customDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        try {
            if (!ViewUtils.isActivityFinishing(this.getContext())) {
                super.show();
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content must be set before initViews so its view lookups find the inflated layout; data
        // is applied last, after the listeners exist.
        initContent();
        initViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CloseOnClickUtils.bindDismissOnClick(this, findViewById(R.id.action_back));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }
}
