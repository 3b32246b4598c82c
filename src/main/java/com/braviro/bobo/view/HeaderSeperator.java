/*
 * Linear layout that inflates the group_member_tab_item layout into itself as soon as it is
 * constructed.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.braviro.bobo.R;

public class HeaderSeperator extends LinearLayout {

    public HeaderSeperator(Context context) {
        super(context);
        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        inflate(context, R.layout.group_member_tab_item, this);
    }
}
