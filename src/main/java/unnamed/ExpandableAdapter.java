package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A sectioned RecyclerView adapter: each section ({@link ListSection}) shows a header row followed by its items.
 * Subclasses make and bind the header holders (createChildViewHolder/bindChild) and the item holders
 * (createGroupViewHolder/bindGroup).
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<? extends ListSection> sections = new ArrayList<>();

    public abstract BaseGroupViewHolder createGroupViewHolder(ViewGroup viewGroup);

    public abstract BaseChildViewHolder createChildViewHolder(ViewGroup viewGroup);

    public abstract void bindGroup(BaseGroupViewHolder holder, int position, Object item);

    public abstract void bindChild(BaseChildViewHolder holder, int position, ListSection item);

    /** Shows these sections (the list is kept, not copied). */
    public void setItems(List<? extends ListSection> items) {
        sections = items != null ? items : new ArrayList<ListSection>();
        notifyDataSetChanged();
    }

    /** The sections shown. */
    public List<? extends ListSection> getChildItemList() {
        return sections;
    }

    /** Redraws item itemIndex of section sectionIndex. */
    public void notifyChildItemDataChanged(int sectionIndex, int itemIndex) {
        notifyItemChanged(positionOf(sectionIndex) + 1 + itemIndex);
    }

    /** count items were added to section sectionIndex at itemIndex. */
    public void notifyChildrenInserted(int sectionIndex, int itemIndex, int count) {
        notifyItemRangeInserted(positionOf(sectionIndex) + 1 + itemIndex, count);
    }

    private int positionOf(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += 1 + CollectionUtils.size(sections.get(i).getChildItems());
        }
        return position;
    }

    /** {section index, item index or -1 for the header} of an adapter position. */
    private int[] locate(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + CollectionUtils.size(sections.get(i).getChildItems());
            if (position < size) {
                return new int[]{i, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        return positionOf(sections.size());
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? createChildViewHolder(parent) : createGroupViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ListSection section = sections.get(at[0]);
        if (at[1] < 0) {
            bindChild((BaseChildViewHolder) holder, at[0], section);
        } else {
            bindGroup((BaseGroupViewHolder) holder, at[1], section.getChildItems().get(at[1]));
        }
    }
}
