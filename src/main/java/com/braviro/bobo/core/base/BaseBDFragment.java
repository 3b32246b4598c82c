/*
 * Data-binding fragment base that gives access to the app component and sets the title text in its
 * own view.
 */
package com.braviro.bobo.core.base;

import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.commons.ui.fragment.SimpleBDFragment;

import unnamed.AppComponent;

public abstract class BaseBDFragment<BD extends ViewDataBinding> extends SimpleBDFragment<BD> {

    protected static AppComponent appComponent() {
        return AppContext.component();
    }

    protected void setTitleText(String title) {
        // Needs the view to exist; a layout without R.id.title is skipped silently.
        TextView titleTextView = (TextView)getView().findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    protected void setTitleText(int id) {
        // Resolves the string resource through the host activity, so the fragment must be
        // attached.
        String titleText = getActivity().getResources().getString(id);
        setTitleText(titleText);
    }
}
