/*
 * Builds one centred, fixed-height text row per section word for the company picker's index. A tap
 * on a row reports that word to the LetterSelectListener.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The company picker's section index (主/交/其), each row itemHeight tall; a tap jumps to that section. */
public class WordAdapter extends BaseAdapter {
    List<String> words;
    Context ctx;
    LetterSelectListener listener;
    int itemHeight;

    public WordAdapter(List<String> words, Context ctx, LetterSelectListener listener, int itemHeight) {
        this.words = words;
        this.ctx = ctx;
        this.listener = listener;
        this.itemHeight = itemHeight;
    }

    @Override public int getCount() { return words.size(); }
    @Override public Object getItem(int position) { return words.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new TextView is built for every row each time the list
        // asks.
        TextView tv = LeagueListAdapter.text(ctx, words.get(position), 14, Gravity.CENTER);
        // Full width and exactly itemHeight tall. WordListTouchListener maps a finger's y to a row
        // by dividing by itemHeight, so both need the same value to agree.
        tv.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
        tv.setOnClickListener(new View.OnClickListener() {
            // position is captured per row, so each row reports its own word when tapped.
            public void onClick(View v) { listener.onLetterSelected(words.get(position)); }
        });
        return tv;
    }
}
