/*
 * List adapter that shows handicap items as single text rows, with a label format chosen by the
 * adapter's HandicapType. Each row holder attaches a HandicapClickListener to its text view, and
 * that listener calls handleClick, which reports the holder's position to the listener set on the
 * adapter. Selection is not changed here; bind only copies item.isSelected() onto the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.protocol.match.PBHandicap;

public class HandicapAdapter extends ItemListAdapter<HandicapItem> {

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnHandicapSelectedListener listener;

    public interface OnHandicapSelectedListener {
        void onHandicapSelected(int position);
    }

    public enum HandicapType {
        concedePoint, bigSmall
    }

    /**
     * Set at construction and never reassigned, so one adapter formats every row the same way.
     */
    private HandicapType type;

    public HandicapAdapter(Context context, HandicapType type) {
        super(context);
        this.type = type;
    }

    public void setOnHandicapSelectedListener(OnHandicapSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<HandicapItem> newHolder(Context context, ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the XML root are not applied.
        return new HandicapViewHolder(View.inflate(context, R.layout.layout_unit_handicap, null));
    }

    @Override
    public void bindItem(BaseViewHolder<HandicapItem> holder, int position, HandicapItem data) {
        ((HandicapViewHolder) holder).bind(data);
    }

    public class HandicapViewHolder extends BaseViewHolder<HandicapItem> {

        private TextView textView;

        public HandicapViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) findView(R.id.handicap_name);
            // One listener per holder, created once; because the position is read when the row is
            // tapped, a recycled holder reports its current row.
            textView.setOnClickListener(HandicapClickListener.create(HandicapViewHolder.this));
        }

        void handleClick(View view) {
            if(listener !=null) {
                listener.onHandicapSelected(getItemPosition());
            }
        }

        public void bind(HandicapItem item) {
            PBHandicap handicap = item.getHandicap();
            // With no handicap, the text is cleared and only the selection is shown.
            if (handicap != null) {
                String text = "";
                if (handicap.handicap == null) {
                    // With no handicap value, a fixed label is shown followed by the match count
                    // in parentheses; for example, matchCount 3 ends the text with "(3)".
                    text = String.format("未开盘(%s)", handicap.matchCount);
                } else if (type == HandicapType.concedePoint) {
                    // A positive value prints the formatted value then the count, as "value(3)".
                    // Zero or a negative value takes the fixed-prefix form, so 0 falls into the
                    // prefixed branch.
                    text = handicap.handicap.floatValue() > 0 ? String.format("%s(%s)", OddsFormatter.formatConcedePoint(handicap.handicap.floatValue()),
                            handicap.matchCount) : String.format("受%s(%s)", OddsFormatter.formatConcedePoint(handicap.handicap.floatValue()),
                            handicap.matchCount);
                } else if (type == HandicapType.bigSmall) {
                    // Big/small rows ignore the sign and always use the plain value(count) form.
                    text = String.format("%s(%s)", OddsFormatter.formatBigSmall(handicap.handicap.floatValue()), handicap.matchCount);
                }
                textView.setText(text);
                // Selection is applied in both branches, so a row with no handicap still shows its
                // selected state.
                textView.setSelected(item.isSelected());
            } else {
                textView.setText("");
                textView.setSelected(item.isSelected());
            }
        }
    }
}
