package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One page of a tab pager: its title, its width (1 = the pager's width), the fragment class and its arguments.
 */
public class PageItem {
    private final CharSequence title;
    private final float width;
    private final String className;
    private final Bundle args;

    protected PageItem(CharSequence title, float width, String className, Bundle args) {
        this.title = title;
        this.width = width;
        this.className = className;
        this.args = args;
    }

    public static PageItem create(CharSequence title, float width, Class<? extends Fragment> clazz, Bundle args) {
        return new PageItem(title, width, clazz.getName(), args);
    }

    public static PageItem of(CharSequence title, float width, Class<? extends Fragment> clazz, Bundle args) {
        return create(title, width, clazz, args);
    }

    public CharSequence getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }

    /** A new fragment of this page. */
    public Fragment createFragment(Context context, int position) {
        return Fragment.instantiate(context, className, args);
    }
}
