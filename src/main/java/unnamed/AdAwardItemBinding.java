/*
 * Binds one award row from an AdAwardItem: the group avatar, name and view count, plus a badge
 * image or a price. setItem registers the item as observed field 0, sets bit 0x1 and requests a
 * rebind; a change the item reports for field id 0 sets the same bit through onFieldChange and
 * onItemChanged. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags
 * under the lock, and if either bit is set it reads every value null-safely and pushes all of them
 * into the views at once.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.advertisement.PBAdGroupHot;
import com.braviro.bobo.protocol.group.PBGroup;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one award row to an AdAwardItem. It shows the group avatar, name and view count,
 * plus either the badge image or the max bid, never both.
 */
public class AdAwardItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Null because all six views are reached through binding tags, so mapBindings needs no
     * id-to-slot map.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CircleImageView avatarImage;
    public final ImageView badgeImage;
    private AdAwardItem item;
    public final LinearLayout rootLayout;
    private final TextView countText;
    private final TextView nameText;
    public final TextView priceText;
    /**
     * Bit 0x1 marks an item change and bit 0x2 marks a full invalidation; executeBindings tests
     * both with the mask 0x3.
     */
    private long dirtyFlags = -1;

    public AdAwardItemBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved for the item, matching the index 0 used by
        // updateRegistration in setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.badgeImage = (ImageView) bindings[1];
        this.badgeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdAwardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ad_award_item_0".equals(view.getTag()))
            return new AdAwardItemBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setItem(AdAwardItem item) {
        // Registering under slot 0 moves the change listener from any previous item to this one,
        // so later changes come back as localFieldId 0 in onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Uses the same variable id that setVariable dispatches on.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit; this is harmless because 0x2
            // alone still passes the 0x3 mask and every view is rebound.
            dirtyFlags = 0x2;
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
        switch (variableId) {
            // Id 5 is the only variable this layout accepts; for any other id the method returns
            // false and nothing changes.
            case 5: {
                setItem((AdAwardItem) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemChanged((AdAwardItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onItemChanged(AdAwardItem item, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdAwardItem item = this.item;
        PBAdGroupHot itemGetActivityGroup = null;
        PBGroup activityGroupGroup = null;
        String groupName = null;
        String countText = null;
        int itemGetMaxBid = 0;
        String stringValueOfItemGetMaxBid = null;
        String avatarImageGetRoot = null;
        Drawable itemGetAwardBadge = null;
        boolean itemIsAwardBadge = false;
        Integer activityGroupViewCount = null;
        boolean priceTextGetRoot = false;

        // Every value is recomputed whichever bit is set. A null item leaves maxBid 0 and the
        // badge flag false, so the price reads "0", the badge is hidden and the view count is "0"
        // because safeUnbox turns null into 0.
        if ((dirtyFlags & 0x3) != 0) {
            itemIsAwardBadge = false;
            if (item != null) {
                itemIsAwardBadge = item.isAwardBadge();
                itemGetAwardBadge = item.getAwardBadge();
                itemGetMaxBid = item.maxBid;
                itemGetActivityGroup = item.activityGroup;
            }
            // the number is shown only when no badge image is shown
            priceTextGetRoot = !itemIsAwardBadge;
            // Example: maxBid 300 becomes "300". The text is set even when the badge hides the
            // price.
            stringValueOfItemGetMaxBid = String.valueOf(itemGetMaxBid);
            if (itemGetActivityGroup != null) {
                activityGroupGroup = itemGetActivityGroup.group;
                activityGroupViewCount = itemGetActivityGroup.viewCount;
            }
            if (activityGroupGroup != null) {
                avatarImageGetRoot = activityGroupGroup.avatar;
                groupName = activityGroupGroup.name;
            }
            // A missing activity group or view count shows as "0" rather than failing.
            countText = String.valueOf(DynamicUtil.safeUnbox(activityGroupViewCount));
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The visibility pair below keeps badge and price mutually exclusive: with
            // isAwardBadge() true the badge is visible and the price hidden, and with false the
            // reverse.
            BindingAdapters.bindGroupAvatar(this.avatarImage, avatarImageGetRoot);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, itemGetAwardBadge);
            this.badgeImage.setVisibility(BindingAdapters.visibilityFromBoolean(itemIsAwardBadge));
            TextViewBindingAdapter.setText(this.nameText, groupName);
            TextViewBindingAdapter.setText(this.countText, countText);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfItemGetMaxBid);
            this.priceText.setVisibility(BindingAdapters.visibilityFromBoolean(priceTextGetRoot));
        }
    }
}
