package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * A tab pager over a list of pages (the {@link TabPagerAdapter} under the name some screens use).
 */
public class PageAdapter extends TabPagerAdapter {
    public PageAdapter(FragmentManager fm, PageItemList items) {
        super(fm, items, "page");
    }
}
