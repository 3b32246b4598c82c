package com.braviro.bobo.view.swipelist;

import unnamed.SwipeMenu;

/**
 * Fills the swipe menu of a row (called once per row view, with the row's view type set on the menu).
 */
public interface SwipeMenuCreator {
    void accept(SwipeMenu menu);
}
