package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ListView adapter whose rows are made and filled by an AdapterViewHolderFactory; a row's
 * holder travels as its view's tag, so recycled rows are only filled again.
 */
public class RedPackListAdapter<T> extends BaseListAdapter<T> {

    private final Context context;
    private final AdapterViewHolderFactory<T> factory;

    public RedPackListAdapter(Context context, AdapterViewHolderFactory<T> factory) {
        this.context = context;
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        BaseViewHolder<T> holder;
        if (convertView == null) {
            holder = factory.createViewHolder(context, position, item);
            convertView = holder.getItemView();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.put("position", position);
        holder.put("item", item);
        factory.bindViewHolder(holder, position, item);
        return convertView;
    }
}
