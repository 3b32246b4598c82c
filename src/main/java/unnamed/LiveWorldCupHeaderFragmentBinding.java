/*
 * Binds a header layout of four included item layouts to the first four elements of one list.
 * setDataList or invalidateAll records dirty bits and requests a rebind. executeBindings later
 * reads those bits, takes each list element, moves the change listener for that slot onto the new
 * element and hands the element to the matching item binding. A change reported by one element
 * sets only that element's bit, so only one item is rebound. Bits 1, 2, 4 and 8 mark element
 * slots, 16 marks a new list and 32 marks a full invalidation.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class LiveWorldCupHeaderFragmentBinding extends ViewDataBinding {

    /**
     * Include table built in the static block; it tells mapBindings which child layouts sit at
     * binding indices 1 to 4.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Last list passed to setDataList; only indices 0 to 3 are ever read from it.
     */
    private List<MatchPointViewModel> dataList;
    private final LinearLayout rootLayout;
    private final LiveWorldCupHeaderItemBinding firstItem;
    private final LiveWorldCupHeaderItemBinding secondItem;
    private final LiveWorldCupHeaderItemBinding thirdItem;
    private final LiveWorldCupHeaderItemBinding fourthItem;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 32 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public LiveWorldCupHeaderFragmentBinding(
            DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observable slots 0 to 3, which executeBindings fills with list elements.
        super(bindingComponent, root, 4);
        // Index 0 is the root and indices 1 to 4 are the four included item bindings, in the order
        // the static block lists them.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstItem = (LiveWorldCupHeaderItemBinding)bindings[1];
        // Registering each child lets this binding flush and query it together with its own state.
        this.setContainedBinding(this.firstItem);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.rootLayout.setTag((Object)null);
        this.secondItem = (LiveWorldCupHeaderItemBinding)bindings[2];
        this.setContainedBinding(this.secondItem);
        this.thirdItem = (LiveWorldCupHeaderItemBinding)bindings[3];
        this.setContainedBinding(this.thirdItem);
        this.fourthItem = (LiveWorldCupHeaderItemBinding)bindings[4];
        this.setContainedBinding(this.fourthItem);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 32 alone matches every slot mask in
            // executeBindings, so all four slots are re-read anyway.
            this.dirtyFlags = 32L;
        }

        // Children are invalidated too, since their own flags decide whether their text is
        // rewritten.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this binding is clean; any child with queued work still counts as
        // pending.
        return this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings() || this.thirdItem.hasPendingBindings() || this.fourthItem.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 13 is the same id setDataList notifies with; any other id returns false so the
            // caller can try another binding.
            case 13:
                this.setDataList((List<MatchPointViewModel>)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setDataList(List<MatchPointViewModel> DataList) {
        // Stored before the bit is set, so a rebind triggered by the bit sees the new list.
        this.dataList = DataList;
        synchronized(this) {
            // Bit 16 is in all four slot masks (49, 50, 52, 56), so a new list re-reads every
            // element.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public List<MatchPointViewModel> getDataList() {
        return this.dataList;
    }

    /**
     * localFieldId is the slot given to updateRegistration: slot 0 holds list element 0, slot 1
     * element 3, slot 2 element 1 and slot 3 element 2, so each case sets the bit of the item
     * shown from that element.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onFirstItemChange((MatchPointViewModel)object, fieldId);
            case 1:
                return this.onSecondItemChange((MatchPointViewModel)object, fieldId);
            case 2:
                return this.onThirdItemChange((MatchPointViewModel)object, fieldId);
            case 3:
                return this.onFourthItemChange((MatchPointViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFirstItemChange(MatchPointViewModel FirstItem, int fieldId) {
        switch(fieldId) {
            // Only fieldId 0 marks the slot dirty; any other property id returns false and causes
            // no rebind.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onSecondItemChange(MatchPointViewModel SecondItem, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onThirdItemChange(MatchPointViewModel ThirdItem, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onFourthItemChange(MatchPointViewModel FourthItem, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MatchPointViewModel firstItem = null;
        MatchPointViewModel fourthItem = null;
        MatchPointViewModel secondItem = null;
        MatchPointViewModel thirdItem = null;
        List<MatchPointViewModel> dataList = this.dataList;
        // 63 is the union of all six bits; each inner mask is one slot bit plus 16 and 32.
        if((63L & dirtyFlags) != 0L) {
            if((49L & dirtyFlags) != 0L) {
                if(dataList != null) {
                    // getFromList yields null for a null list or an index past the end, so a list
                    // of two elements leaves the third and fourth items null.
                    firstItem = getFromList(dataList, 0);
                }

                // Passing null drops the listener of the previous element, so an element no longer
                // in the list stops triggering rebinds.
                this.updateRegistration(0, firstItem);
            }

            if((50L & dirtyFlags) != 0L) {
                if(dataList != null) {
                    fourthItem = getFromList(dataList, 3);
                }

                this.updateRegistration(1, fourthItem);
            }

            if((52L & dirtyFlags) != 0L) {
                if(dataList != null) {
                    secondItem = getFromList(dataList, 1);
                }

                this.updateRegistration(2, secondItem);
            }

            if((56L & dirtyFlags) != 0L) {
                if(dataList != null) {
                    thirdItem = getFromList(dataList, 2);
                }

                this.updateRegistration(3, thirdItem);
            }
        }

        // Example: element 0 reports fieldId 0 and onFieldChange sets bit 1. 1 & 49 is non-zero
        // while 1 & 52, 1 & 56 and 1 & 50 are zero, so only the first item receives setItem.
        if((49L & dirtyFlags) != 0L) {
            this.firstItem.setItem(firstItem);
        }

        if((52L & dirtyFlags) != 0L) {
            this.secondItem.setItem(secondItem);
        }

        if((56L & dirtyFlags) != 0L) {
            this.thirdItem.setItem(thirdItem);
        }

        if((50L & dirtyFlags) != 0L) {
            this.fourthItem.setItem(fourthItem);
        }

        // Flushes each child now, so its views are updated in the same pass as this binding.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fourthItem);
    }

    public static LiveWorldCupHeaderFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails, since equals on null returns false.
        if(!"layout/live_world_cup_header_data_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new LiveWorldCupHeaderFragmentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"live_world_cup_header_data_item", "live_world_cup_header_data_item", "live_world_cup_header_data_item", "live_world_cup_header_data_item"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.live_world_cup_header_data_item, R.layout.live_world_cup_header_data_item, R.layout.live_world_cup_header_data_item, R.layout.live_world_cup_header_data_item});
        // Null means no views outside the includes need their own binding index.
        sViewsWithIds = null;
    }
}
