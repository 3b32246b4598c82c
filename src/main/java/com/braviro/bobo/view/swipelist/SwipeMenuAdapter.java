/*
 * Forwards every ListAdapter query to the wrapped adapter and changes only getView, so counts,
 * ids, view types and observers stay the wrapped adapter's. getView builds each new row as a
 * SwipeMenuLayout holding the wrapped adapter's view and a SwipeMenuView filled by the list's
 * SwipeMenuCreator. A recycled row is closed, renumbered and refilled in place. Menu item taps
 * come back through onItemClick, which asks the list's OnMenuItemClickListener and closes the open
 * menu unless the listener returns true.
 */
package com.braviro.bobo.view.swipelist;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import unnamed.BaseListAdapter;
import unnamed.SwipeMenu;

/**
 * Wraps the list's adapter: each row view is put in a SwipeMenuLayout with the menu the creator builds for its view
 * type (baoyz SwipeMenuListView).
 */
public class SwipeMenuAdapter implements WrapperListAdapter, SwipeMenuView.OnSwipeItemClickListener {

    private final ListAdapter adapter;
    private final Context context;
    private final SwipeMenuListView listView;

    public SwipeMenuAdapter(Context context, ListAdapter adapter, SwipeMenuListView listView) {
        this.adapter = adapter;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // The menu is built and the creator called only here, once per row view. ListView recycles
        // a view only into rows of the same view type, so the menu stays right for that type.
        if (convertView == null) {
            View contentView = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            menu.setViewType(getItemViewType(position));
            if (listView.getMenuCreator() != null) {
                listView.getMenuCreator().accept(menu);
            }
            SwipeMenuView menuView = new SwipeMenuView(menu, listView);
            menuView.setOnSwipeItemClickListener(this);
            layout = new SwipeMenuLayout(contentView, menuView, listView.getCloseInterpolator(), listView.getOpenInterpolator());
            layout.setPosition(position);
        } else {
            // The cast holds because ListView only hands back views that this method returned.
            layout = (SwipeMenuLayout) convertView;
            // A recycled row may have been left open, and without this its menu would show at the
            // new position.
            layout.closeMenu();
            layout.setPosition(position);
            // The return value is ignored, so the wrapped adapter must fill the content view it is
            // given rather than return a new one.
            adapter.getView(position, layout.getContentView(), parent);
        }
        // The direction is set again on every bind, so a later setSwipeDirection on the list
        // reaches recycled rows too.
        layout.setSwipeDirection(listView.getSwipeDirection());
        // Only a BaseListAdapter can turn swiping off per row; with any other adapter the layout
        // keeps its default of enabled.
        if (adapter instanceof BaseListAdapter) {
            layout.setSwipeEnable(((BaseListAdapter) adapter).isSwipeEnabled(position));
        }
        return layout;
    }

    @Override
    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
        // keep stays false without a listener, so the menu then always closes after a tap.
        boolean keep = false;
        if (listView.getOnMenuItemClickListener() != null) {
            keep = listView.getOnMenuItemClickListener().onMenuItemClick(view.getPosition(), menu, index);
        }
        if (!keep) {
            listView.smoothCloseMenu();
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // Passing the wrapped type through is what lets ListView recycle a layout only into rows
        // whose menu was built for that same type.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }
}
