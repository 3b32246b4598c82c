/*
 * Fragment base that gives access to the app component and sets text in the layout's title view.
 * onCreateView only passes the call to the parent class.
 */
package com.braviro.bobo.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.commons.ui.fragment.SimpleFragment;

import unnamed.AppComponent;

public abstract class BaseFragment extends SimpleFragment {
    public static AppComponent appComponent() {
        return AppContext.component();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setTitleText(String title) {
        // Needs the view to exist; a missing R.id.title view is ignored.
        TextView titleTextView = (TextView)getView().findViewById(R.id.title);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    protected void setTitleText(int id) {
        // Resolves the string through the host activity, so the fragment must be attached when
        // this is called.
        String titleText = getActivity().getResources().getString(id);
        setTitleText(titleText);
    }
}
