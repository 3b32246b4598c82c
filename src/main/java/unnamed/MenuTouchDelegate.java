package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.braviro.bobo.modules.groupchat.utils.QuizMenu;

/**
 * The quiz menu's touch handling: while the menu is open, a touch that lands on none of its children closes it.
 */
public class MenuTouchDelegate extends TouchDelegate {
    private final QuizMenu menu;
    private final Rect childBounds = new Rect();
    private boolean expanded;

    public MenuTouchDelegate(QuizMenu menu) {
        super(new Rect(), menu);
        this.menu = menu;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Takes in the children's bounds again (after a layout). */
    public void updateBounds() {
        childBounds.setEmpty();
        Rect child = new Rect();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View view = menu.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                view.getHitRect(child);
                childBounds.union(child);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (expanded && event.getAction() == MotionEvent.ACTION_DOWN && !childBounds.contains((int) event.getX(), (int) event.getY())) {
            menu.collapse();
            return true;
        }
        return false;
    }
}
