/*
 * FragmentStatePagerAdapter over a PageItemList, which supplies the page count, titles and widths.
 * Fragments are built by each PageItem's createFragment using the list's provider. instantiateItem
 * records every fragment the pager produces in a position-keyed cache of weak references. getItem
 * reuses that cache while a fragment is still reachable, and getFragment and getCachedFragment
 * expose it. setPrimaryItem forces the user-visible hint on for the current page.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final PageItemList items;
    /**
     * Weak references let fragments be collected after the pager drops them. destroyItem does not
     * remove entries, so a collected fragment's entry reads as null.
     */
    protected final SparseArrayCompat<WeakReference<Fragment>> fragmentCache;


    private String pageTitle;

    public TabPagerAdapter(FragmentManager fm, PageItemList items, String simpleName) {
        super(fm);
        this.items = items;
        fragmentCache = new SparseArrayCompat<>(this.items.size());
        this.pageTitle = simpleName;
    }

    public TabPagerAdapter(FragmentManager fm, PageItemList items) {
        this(fm, items, null);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {

        WeakReference<Fragment> cache = fragmentCache.get(position);
        Logger.logDebug("getItem cache is null?%s", cache == null);
        // only returns the valid cache
        Fragment fragment = null;
        // A cached fragment is returned whenever it is still reachable, even if detached;
        // otherwise a new one is created from the PageItem at that position.
        if (cache != null && cache.get() != null) {
            fragment = cache.get();
            Logger.logDebug("getItem cache is detached:%s, hint:%s", fragment.isDetached(), fragment.getUserVisibleHint());
        } else {
            PageItem item = getPageInfo(position);

            fragment = item.createFragment(items.getProvider(), position);
        }

        return fragment;
    }

    /**
     * records fragment reference
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Logger.logDebug("holder count:" + (fragmentCache == null ? "-1" : fragmentCache.size()));
        // The cache entry for this position is replaced on every call with whatever fragment super
        // returns.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            fragmentCache.put(position, new WeakReference<>((Fragment) fragment));
        }

        return fragment;
    }

    /**
     * 应对当个子Fragment需要选中提醒时,如果加入缓存中了，这里未真正被回收，会回调
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Calls super first, then sets the hint to true if it is still false. This way a cached
        // fragment that the pager did not recreate still receives setUserVisibleHint(true) when
        // selected. The cast assumes every item is a Fragment.
        super.setPrimaryItem(container, position, object);

        Fragment fragment = (Fragment) object;
        if (!fragment.getUserVisibleHint()) {
            Logger.logDebug("call Visible setPrimaryItem(): %s # hint:%s", describeObject(object), fragment.getUserVisibleHint());
            fragment.setUserVisibleHint(true); //回调 setUserVisibleHint(true)
        }

    }

    /**
     * 获取对象描述
     *
     * @param o 对象 包含 Activity,FragmentV4
     * @return 描述
     */
    private String describeObject(Object o) {
        return o.getClass().getSimpleName() + " # " + o.hashCode();
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.logDebug("call destroyItem(): container = [%s], position = [%s], object = [%s]", container, position, object);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPageInfo(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return getPageInfo(position).getWidth();
    }


    public PageItem getPageInfo(int position) {
        return items.get(position);
    }

    /** The pages themselves; a page added here shows after notifyDataSetChanged. */
    public PageItemList getItems() {
        return items;
    }

    public PageItem getPageItem(int position) {
        return getPageInfo(position);
    }

    /** The fragment the pager made for this position, or null while it has none. */
    public Fragment getFragment(int position) {
        return getCachedFragment(position);
    }

    public Fragment getCachedFragment(int position) {

        // Null when no fragment was recorded for this position or it has been collected.
        WeakReference<Fragment> fragment = fragmentCache.get(position);

        if (fragment != null) {
            return fragment.get();
        }

        return null;
    }

    /**
     * Empties only this adapter's references; it does not remove fragments from the pager.
     */
    public void clearCache() {
        fragmentCache.clear();
    }
}
