/*
 * Shows a dialog holding a height-capped list of text rows, with an optional header row, an
 * optional trailing cancel row and optional per-row images with a checkbox. Rows come in as
 * strings, string resources or converted objects, and the chained setters store flags that
 * initData and the row binder read later. A tap on a row goes through ItemClickForwarder to
 * onItemClicked, which dismisses the dialog and reports the row index to the listener. A tap on
 * the header goes through HeaderClickForwarder and only dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.commonui.view.MaxHeightListView;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerDialog extends BaseDialog {

    /**
     * May be null, in which case a tap only dismisses the dialog.
     */
    private OnItemChosenListener listener;
    private RedPackListAdapter<String> adapter;
    private List<String> items;
    private boolean showCancel;
    private boolean showHeader = false;
    private View headerView;
    private String headerText;
    private MaxHeightListView listView;
    /**
     * Row position to highlight; the default of -1 matches no row, so nothing is marked.
     */
    private int selectedIndex = -1;
    /**
     * When non-empty, it switches every row to the image and checkbox layout and is indexed by row
     * position.
     */
    private List<String> imageUrls;
    private Context context;

    public CityPickerDialog(Context context, OnItemChosenListener listener, final List<String> items) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Each item is converted to its display text once, here, so later changes to the source
     * objects are not reflected.
     */
    public <T> CityPickerDialog(Context context, OnItemChosenListener listener, List<T> items, final TextConverter<T> converter) {
        super(context);
        this.context = context;
        this.listener = listener;
        List<String> textList = new ArrayList<>();
        for (T t : items) {
            textList.add(converter.convert(t));
        }
        this.items = textList;
    }

    /**
     * Each resource id is resolved to text at construction time.
     */
    public CityPickerDialog(Context context, OnItemChosenListener listener, @StringRes int... items) {
        super(context);
        this.context = context;
        List<String> textList = new ArrayList<>();
        for (int t : items) {
            textList.add(ViewUtils.getString(t));
        }
        this.listener = listener;
        this.items = textList;
    }

    public CityPickerDialog(Context context, OnItemChosenListener listener, String... items) {
        this(context, listener, Arrays.asList(items));
        this.context = context;
    }

    /**
     * Like the other setters, this takes effect only if called before initData builds the list.
     */
    public CityPickerDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public CityPickerDialog setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    public CityPickerDialog setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public CityPickerDialog setSelectedIndex(int index) {
        this.selectedIndex = index;
        return this;
    }

    public CityPickerDialog setHeaderText(String header) {
        this.headerText = header;
        return this;
    }

    @Override
    public void initContent() {
        setContentView(R.layout.dialog_city_pick_up);
        ViewUtils.fitDialogWidth(this);
    }

    @Override
    public void initViews() {
        listView = (MaxHeightListView) findViewById(R.id.list_view);
        // Caps the list at 76% of the screen height, e.g. a 2000 px screen gives a 1520 px limit.
        listView.setMaxHeight((int) (DeviceUtils.getScreenHeight(getContext()) * 0.76f));
    }

    @Override
    public void bindListeners() {
        listView.setOnItemClickListener(ItemClickForwarder.create(this));
    }

    /**
     * Uses the row id rather than pos, so the result depends on the adapter giving each item its
     * index as id. For example, with items A, B, C and a cancel row, the count is 4 and the cancel
     * row has id 3.
     */
    final void onItemClicked(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // header rows report a negative id
        if (id < 0) {
            return;
        }
        // The dialog closes before the listener runs, for every non-header row.
        dismiss();
        // the trailing cancel row only closes the dialog
        if (showCancel && id == adapter.getCount() - 1) return;
        if (listener != null) {
            listener.onItemChosen((int) id);
        }
    }

    @Override
    public void initData() {
        adapter = createAdapter();
        if (showHeader) {
            headerView = View.inflate(context, R.layout.item_pop_pickup_header, null);
            TextView tv_header = (TextView) headerView.findViewById(R.id.tv_header);
            tv_header.setText(headerText);
            tv_header.setOnClickListener(HeaderClickForwarder.create(this));
            listView.addHeaderView(headerView);
        }
        adapter.setData(items);
        if (showCancel) {
            adapter.addItem(ViewUtils.getString(R.string.commons_cancel));
        }
        listView.setAdapter(adapter);
    }

    void onHeaderClick(View v) {
        dismiss();
    }

    private RedPackListAdapter<String> createAdapter() {
        return new RedPackListAdapter<>(getContext(), new AdapterViewHolderFactory<String>() {
            @Override
            public BaseViewHolder<String> createViewHolder(Context context, int pos, String item) {
                return new BaseViewHolder<>(View.inflate(context, R.layout.item_select_operation, null));
            }

            @Override
            public void bindViewHolder(BaseViewHolder<String> holder, int pos, String item) {
                // Each row either shows an image and a checkbox that marks the selection, or shows
                // centred text whose selected state marks it.
                ImageView iv = (ImageView) holder.getView(R.id.iv);
                TextView tv = (TextView) holder.getView(R.id.tv);
                CheckBox cb = (CheckBox) holder.getView(R.id.cb);
                ViewUtils.setText(tv, item);
                if (null != imageUrls && imageUrls.size() > 0) {
                    iv.setVisibility(View.VISIBLE);
                    // imageUrls needs an entry for every row position, including a cancel row when
                    // one is shown.
                    ImageLoader.displayWithDefault(iv, imageUrls.get(pos));
                    cb.setVisibility(View.VISIBLE);
                    if (selectedIndex == pos) {
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                } else {
                    iv.setVisibility(View.GONE);
                    cb.setVisibility(View.GONE);
                    tv.setGravity(Gravity.CENTER);
                    if (selectedIndex == pos) {
                        tv.setSelected(true);
                    } else {
                        tv.setSelected(false);
                    }
                }
            }
        });
    }

    public interface OnItemChosenListener {
        void onItemChosen(int index);
    }

    public interface TextConverter<T> {
        String convert(T t);
    }
}
