/*
 * Abstract data-binding base for a layout with a tab strip, a ViewPager, a container and two text
 * views, which it holds as public final fields. TabLayoutBindingImpl looks these views up and
 * passes them to this constructor. localFieldCount goes straight to ViewDataBinding. No variables
 * or expressions are declared here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.commonui.view.tab.SmartTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SmartTabLayout tabLayout;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ViewPager viewPager;

    protected TabLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, SmartTabLayout tabLayout, TextView leftText, TextView rightText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.viewPager = viewPager;
    }
}
