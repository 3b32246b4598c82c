/*
 * Carries the settings of one swipe-menu action as plain get/set pairs with no checks or side
 * effects. Nothing here draws or measures the item, and each field stays 0 or null until its
 * setter runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One action behind a swiped row: background, title (size in sp, colour), icon, width in px and an id.
 */
public class SwipeMenuItem {

    /**
     * Defaults to 0, so two items whose ids were never set share the same id.
     */
    private int id;
    private Context context;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    private int titleSize;
    private int width;

    /**
     * The constructor stores only the context and sets no other field.
     */
    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
