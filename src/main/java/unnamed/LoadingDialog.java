/*
 * Tracks one loading dialog at a time in a static field. showLoading dismisses any tracked dialog
 * before showing a new one, and dismissCurrent or dismissFor close it. The dialog cannot be
 * cancelled, shows a text under an animated icon, and hides the text when it is blank. The show
 * and dismiss helpers log exceptions instead of throwing them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.R;

public class LoadingDialog extends BaseDialog {
    private static final int layoutRes = R.layout.loading_dialog;
    /**
     * Resolved once, when the class is initialized.
     */
    private static final String defaultText = ViewUtils.getString(R.string.def_loading_tps);

    /**
     * The dialog most recently shown through showLoading, cleared when it is closed through these
     * helpers.
     */
    private static LoadingDialog instance;

    private String message;

    private TextView titleView;
    private ImageView iconView;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.loadingDialog);
        this.message = message;
    }

    @Override
    public void initContent() {
        setContentView(layoutRes);
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_loading);
        iconView = (ImageView) findViewById(R.id.iv_loading);
    }

    @Override
    public void bindListeners() {
        setCancelable(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void initData() {
        titleView.setText(message);
        // Whitespace-only text such as "  " also hides the text view.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            titleView.setVisibility(View.GONE);
        }
        ((Animatable) iconView.getBackground()).start();
    }

    public static LoadingDialog showLoading(Context context, String text) {
        try {
            dismissCurrent();
            // On an exception, null is returned, but the field may already hold the new dialog.
            instance = new LoadingDialog(context, text);
            instance.show();
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
            return null;
        }
        return instance;
    }

    public static LoadingDialog showLoading(Context context) {
        try {
            return showLoading(context, defaultText);
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
            return null;
        }
    }

    public static void dismissCurrent() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        } finally {
            // Cleared in finally, so a failing dismiss still forgets the dialog.
            instance = null;
        }
    }

    public static void dismissFor(Context context) {
        try {
            // Dialog wraps its context in a ContextThemeWrapper, so the base context is compared
            // with the caller's context by identity. A dialog shown for another context is left
            // open.
            if (instance != null && ((ContextThemeWrapper) instance.getContext()).getBaseContext() == context) {
                LoadingDialog temp = instance;
                // Cleared before dismissing, so the field is reset even if dismiss throws.
                instance = null;
                if (temp.isShowing()) {
                    temp.dismiss();
                }
            }
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }

    public static boolean isLoadingVisible() {
        return instance != null && instance.isShowing();
    }
}
