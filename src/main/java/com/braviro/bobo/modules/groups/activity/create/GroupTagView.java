/*
 * A checkbox row that carries a wire Message as its tag, with a content area that is shown while
 * checked and hidden while unchecked. bind stores the tag and installs a listener that toggles the
 * content area and forwards each change, passing the view itself. setCheckedState sets the
 * checkbox and the content area directly.
 */
package com.braviro.bobo.modules.groups.activity.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.braviro.bobo.R;
import com.squareup.wire.Message;

public class GroupTagView<T extends Message> extends RelativeLayout{

    private View contentContainer;
    private CheckBox checkBox;
    /**
     * Returned by getTag; null until bind runs.
     */
    private T tag;

    public GroupTagView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the parent attaches the layout to this view, so the lookups below
        // search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.group_tag_view_item, this);
        contentContainer = view.findViewById(R.id.group_tag_content_container);
        checkBox = (CheckBox) view.findViewById(R.id.group_tag_checkbox);
    }

    public void bind(T tag, String name, CheckChangeListener checkChangeListener) {
        this.tag = tag;
        checkBox.setText(name);
        // Each bind replaces the previous listener, so only the latest CheckChangeListener is
        // notified.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                contentContainer.setVisibility(View.VISIBLE);
            } else {
                contentContainer.setVisibility(View.GONE);
            }
            checkChangeListener.onCheckChanged(this, isChecked);
        });
    }

    /**
     * After bind, setChecked fires the listener whenever the state actually changes, so the
     * CheckChangeListener is told about this call as well.
     */
    public void setCheckedState(boolean checked) {
        if (checked) {
            checkBox.setChecked(true);
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            checkBox.setChecked(false);
            contentContainer.setVisibility(View.GONE);
        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public interface CheckChangeListener{
        void onCheckChanged(GroupTagView groupTagView, boolean isChecked);
    }

    /**
     * Overrides View.getTag with the generic type and returns the bound message instead of the
     * view's own tag storage.
     */
    @Override
    public T getTag() {
        return tag;
    }
}
