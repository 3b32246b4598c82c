package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A RecyclerView holder that keeps what its adapter stores in it ("position", "item") and finds its views by id,
 * each looked up once.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Map<String, Object> values = new HashMap<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public T getItem() {
        return (T) values.get("item");
    }

    public T getData() {
        return getItem();
    }

    /** The position the adapter last bound, or -1. */
    public int getItemPosition() {
        Object position = values.get("position");
        return position instanceof Integer ? (Integer) position : -1;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public <V extends View> V getView(int id) {
        return findView(id);
    }
}
