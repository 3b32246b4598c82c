/*
 * Builds one horizontal row of tappable menu cells from a SwipeMenu, with one child LinearLayout
 * per menu item in list order, and forwards taps to an OnSwipeItemClickListener. Each cell's view
 * id is its index in the item list, so onClick can report the tapped item from v.getId() alone.
 * The row position set from outside is copied into the menu, so a listener that receives the menu
 * can read which list row it belongs to. setLayout must be called before a tap reaches onClick
 * while a listener is set, because onClick asks the layout whether swiping is enabled.
 */
package com.braviro.bobo.view.swipelist;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SwipeMenu;
import unnamed.SwipeMenuItem;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    private SwipeMenuListView listView;
    private SwipeMenuLayout layout;
    private SwipeMenu menu;
    private OnSwipeItemClickListener onSwipeItemClickListener;
    private int position;

    public int getPosition() {
        return position;
    }

    /**
     * Also pushes the row into the menu, so the menu passed to a listener reports the same
     * position as this view.
     */
    public void setPosition(int position) {
        this.position = position;
        menu.setPosition(position);
    }

    public SwipeMenuView(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        int id = 0;
        // Ids start at 0 and rise by one per item. For example, the third item's cell gets id 2,
        // and that id is the index handed to the listener.
        for (SwipeMenuItem item : menu.getMenuItems()) {
            createItemView(item, id++);
        }
    }

    private void createItemView(SwipeMenuItem item, int id) {
        // Each cell is as wide as its item's width and fills the row's height.
        LayoutParams params = new LayoutParams(item.getWidth(),
                LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());
        parent.setOnClickListener(this);
        addView(parent);

        // The cell is vertical, so the icon sits above the title. An item with neither still
        // produces an empty cell that can be clicked.
        if (item.getIcon() != null) {
            parent.addView(createIconView(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitleView(item));
        }
    }

    private ImageView createIconView(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    private TextView createTitleView(SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the owning layout reports swiping disabled. Because layout is
        // dereferenced here, it must already be set whenever a listener exists.
        if (onSwipeItemClickListener != null && layout.isSwipeEnabled()) {
            onSwipeItemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    public interface OnSwipeItemClickListener {
        void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onSwipeItemClickListener;
    }

    public void setOnSwipeItemClickListener(
            OnSwipeItemClickListener onSwipeItemClickListener) {
        this.onSwipeItemClickListener = onSwipeItemClickListener;
    }

    public void setLayout(SwipeMenuLayout mLayout) {
        this.layout = mLayout;
    }
}
