/*
 * An ArrayList of PageItem that also holds the Context the pages' fragments are built in. The
 * nested Builder fills a single list and returns that same instance from both build and create.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * The pages of a tab pager, with the context their fragments are made in.
 */
public class PageItemList extends ArrayList<PageItem> {
    private final Context context;

    public PageItemList(Context context) {
        this.context = context;
    }

    /**
     * Returns the context given to the constructor, unchanged.
     */
    public Context getProvider() {
        return context;
    }

    public static class Builder {
        private final PageItemList items;

        public Builder(Context context) {
            items = new PageItemList(context);
        }

        public Builder add(PageItem item) {
            items.add(item);
            return this;
        }

        public Builder add(CharSequence title, Class<? extends Fragment> clazz) {
            // An add without an item gives the page full width (1.0), and one without args gets a
            // fresh empty Bundle.
            return add(title, clazz, new Bundle());
        }

        public Builder add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            return add(PageItem.create(title, 1.0f, clazz, args));
        }

        /**
         * build and create return the same list, not a copy, so later add calls on the Builder
         * also change a list already handed out.
         */
        public PageItemList build() {
            return items;
        }

        public PageItemList create() {
            return items;
        }
    }
}
