package unnamed;

import android.view.View;

/**
 * Taps on the top bar that TitleBarHelper passes to its screen.
 */
public interface TopBarClickListener {

    void onClickTopBarLeft(View view);

    void onClickTopBarRight(View view);

    void onClickTopBarRightText(View view);
}
