/*
 * Binds the single PostImgView root of layout group_post_send_photo_item, which has no variables
 * or binding expressions. The constructor maps the one view, and invalidateAll sets bit 0x1 and
 * schedules a pass. That pass only clears the bit and never touches the view, so callers configure
 * the image through photoView.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.braviro.bobo.view.PostImgView;

public class GroupPostSendPhotoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    public final PostImgView photoView;
    private long dirtyFlags = -1;

    public GroupPostSendPhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots and a one-slot bindings array, filled with the root. viewIdMap is
        // null because there are no other views to locate by id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.photoView = (PostImgView) bindings[0];
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is this pass's only effect, and it makes hasPendingBindings return
        // false again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Throws a RuntimeException unless the root's tag is exactly
     * "layout/group_win_quiz_match_0"... for this layout the required tag is
     * "layout/group_post_send_photo_item_0"; a null or non-String tag fails the same way.
     */
    public static GroupPostSendPhotoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        View root = view;
        Object tagObj = root.getTag();
        boolean isInclude = false;
        if (tagObj instanceof String) {
            String tag = (String)tagObj;
            isInclude = tag.endsWith("_0") && "layout/group_post_send_photo_item_0".equals(tag);
        }
        if (isInclude) {
            return new GroupPostSendPhotoItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagObj);
    }
  }
