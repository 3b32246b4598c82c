/*
 * Keeps the post-composing screen's views in step with a PostSendViewModel through dirty bits.
 * setModel and the model's change callbacks set bits in dirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes and clears the bits under the lock, calls only the
 * getters whose mask matches, and pushes those values into the views. Bit 0x100 is set only by
 * invalidateAll and is the only trigger that installs the three text watchers, so the
 * constructor's invalidateAll call must run before any edit can flow back to the model. Edits then
 * travel back through the inverse listeners, which look up the model field at the moment of each
 * change.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconEditText;

/**
 * Binding for layout group_post_send_activity. It holds the views and syncs them with a
 * PostSendViewModel model: one way for the checkbox and the submit text and flags, two way for the
 * title, content and tag edits.
 */
public class GroupPostSendActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views that have no binding expressions to their slot in the array returned
     * by mapBindings, here slots 6 to 15. Slots 0 to 5 are not listed; they are the views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_scroll_view, 6);
        viewIdMap.put(R.id.image_list, 7);
        viewIdMap.put(R.id.back_button, 8);
        viewIdMap.put(R.id.tags_layout, 9);
        viewIdMap.put(R.id.tag_list, 10);
        viewIdMap.put(R.id.picture_button, 11);
        viewIdMap.put(R.id.hint_text, 12);
        viewIdMap.put(R.id.bottom_layout, 13);
        viewIdMap.put(R.id.avatar_image, 14);
        viewIdMap.put(R.id.input_layout, 15);
    }

    public final ImageButton backButton;
    public final ImageView avatarImage;
    public final ImageButton pictureButton;
    public final CheckBox anonymousCheckBox;
    public final NestedScrollView contentScrollView;
    public final RelativeLayout inputLayout;
    public final EmojiconEditText titleEdit;
    public final EmojiconEditText contentEdit;
    public final EmojiconEditText tagEdit;
    public final LinearLayout tagsLayout;
    public final View divider;
    public final LinearLayout bottomLayout;
    public final LinearLayout rootLayout;
    public final RecyclerView imageList;
    public final RecyclerView tagList;
    public final TextView hintText;
    public final TextView submitText;
    /**
     * Null until setModel is called. While it is null, executeBindings writes default values into
     * every bound view and the inverse listeners discard edits.
     */
    private PostSendViewModel model;
    // Two-way binding: edited text is written back into the model.
    private InverseBindingListener titleChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleEditedText = TextViewBindingAdapter.getTextString(titleEdit);
            // The model field is read at call time, not captured when the listener is built. An
            // edit made after setModel(null) is therefore ignored, and an edit made after a model
            // swap goes to the new model.
            PostSendViewModel currentModel = model;
            if (currentModel != null) {
                currentModel.setTitle(titleEditedText);
            }
        }
    };
    /**
     * Same pattern as the title listener, passing the content edit's text to setContent.
     */
    private InverseBindingListener contentChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contentEditedText = TextViewBindingAdapter.getTextString(contentEdit);
            PostSendViewModel currentModel = model;
            if (currentModel != null) {
                currentModel.setContent(contentEditedText);
            }
        }
    };
    /**
     * Same pattern again, passing the tag edit's text to setTagText.
     */
    private InverseBindingListener tagChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tagEditedText = TextViewBindingAdapter.getTextString(tagEdit);
            PostSendViewModel currentModel = model;
            if (currentModel != null) {
                currentModel.setTagText(tagEditedText);
            }
        }
    };
    /**
     * One bit per input. 0x1 means the model was replaced or all of its properties changed, 0x2
     * through 0x80 mean one property changed each, and 0x100 means full invalidation. It starts at
     * -1, with every bit set, until the constructor's invalidateAll assigns 0x100.
     */
    private long dirtyFlags = -1;

    public GroupPostSendActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setModel uses to register the model.
        super(bindingComponent, root, 1);
        // Sixteen slots, matching indices 0 through 15 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap);
        this.backButton = (ImageButton) bindings[8];
        this.avatarImage = (ImageView) bindings[14];
        this.pictureButton = (ImageButton) bindings[11];
        this.anonymousCheckBox = (CheckBox) bindings[5];
        // Removes the layout tag that mapBindings used to locate this view; the same step repeats
        // for each bound view below.
        this.anonymousCheckBox.setTag(null);
        this.contentScrollView = (NestedScrollView) bindings[6];
        this.inputLayout = (RelativeLayout) bindings[15];
        this.titleEdit = (EmojiconEditText) bindings[2];
        this.titleEdit.setTag(null);
        this.contentEdit = (EmojiconEditText) bindings[3];
        this.contentEdit.setTag(null);
        this.tagEdit = (EmojiconEditText) bindings[1];
        this.tagEdit.setTag(null);
        this.tagsLayout = (LinearLayout) bindings[9];
        this.divider = (View) bindings[0];
        this.divider.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageList = (RecyclerView) bindings[7];
        this.tagList = (RecyclerView) bindings[10];
        this.hintText = (TextView) bindings[12];
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        // Tags the root so this binding can be found from the view, then schedules the first pass.
        // That pass fills every bound view and attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. 0x100 is part of every mask tested in executeBindings, so
            // this bit alone forces every getter, every view update and the watcher installation.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 left over before the constructor
            // finishes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 5 is the model. Any other id returns false. A value that is not a
            // PostSendViewModel throws ClassCastException at the cast.
            case 5:
                setModel((PostSendViewModel) variable);
                return true;
        }
        return false;
    }

    public void setModel(PostSendViewModel model) {
        // Moves observation in slot 0 from the previous model to this one, so the new model's
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Bit 0x1 is part of every property mask but is not 0x100. The next pass therefore
            // rereads all seven properties and updates their views, but does not reattach the text
            // watchers.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot this binding registers, so other slots return false
        // and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((PostSendViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelFieldChange(PostSendViewModel object, int fieldId) {
        // Each property id sets one bit, and that bit appears in only one of the seven masks in
        // executeBindings. For example, id 4 sets 0x8, which only 0x109 contains, so only getTitle
        // runs and only titleEdit is updated. Id 0 sets 0x1, so everything is reread. An unlisted
        // id returns false and nothing changes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 14: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 26: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change that arrives while this pass is
        // writing to views sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are applied when the model is null: null text clears the three edits and
        // the submit text, and false unchecks the box and disables the tag edit and submit text.
        String modelTitle = null;
        String modelTagText = null;
        boolean modelTagEditable = false;
        PostSendViewModel model = this.model;
        boolean modelAnonymous = false;
        boolean modelSubmitEnabled = false;
        Spannable modelSubmitText = null;
        String modelContent = null;

        // Only read the model properties whose dirty bits are set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is 0x100 plus 0x1 plus the property's own bit. After setModel, 0x1 matches
            // all seven masks, so all getters run. After only a tag-editability change, 0x2
            // matches 0x103 alone, so only isTagEditable runs.
            if ((dirtyFlags & 0x109L) != 0 && model != null) {
                modelTitle = model.getTitle();
            }
            if ((dirtyFlags & 0x105L) != 0 && model != null) {
                modelTagText = model.getTagText();
            }
            if ((dirtyFlags & 0x103L) != 0 && model != null) {
                modelTagEditable = model.isTagEditable();
            }
            if ((dirtyFlags & 0x181L) != 0 && model != null) {
                modelAnonymous = model.isAnonymous();
            }
            if ((dirtyFlags & 0x121L) != 0 && model != null) {
                modelSubmitEnabled = model.isSubmitEnabled();
            }
            if ((dirtyFlags & 0x141L) != 0 && model != null) {
                modelSubmitText = model.getSubmitText();
            }
            if ((dirtyFlags & 0x111L) != 0 && model != null) {
                modelContent = model.getContent();
            }
        }
        // Each view is written under the same mask used to read its property, so no view receives
        // a default that was skipped during the read.
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.anonymousCheckBox, modelAnonymous);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, modelTitle);
        }
        // Runs only on full invalidation, so setModel never reattaches watchers. They are in place
        // from the constructor's first pass onward, and every later edit reaches the model through
        // them.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.tagEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tagChangeListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, modelContent);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.tagEdit.setEnabled(modelTagEditable);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.tagEdit, modelTagText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.submitText.setEnabled(modelSubmitEnabled);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.submitText, modelSubmitText);
        }
    }

    /**
     * Builds a binding only for a root whose tag is exactly "layout/group_post_send_activity_0";
     * the equals comparison alone decides this. A null tag, a non-String tag or any other string
     * throws a RuntimeException that includes the tag.
     */
    public static GroupPostSendActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        View root = view;
        Object tagObj = root.getTag();
        boolean isInclude = false;
        if (tagObj instanceof String) {
            String tag = (String)tagObj;
            isInclude = tag.endsWith("_0") && "layout/group_post_send_activity_0".equals(tag);
        }
        if (isInclude) {
            return new GroupPostSendActivityBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagObj);
    }
}
