package unnamed;

import android.content.Context;

import java.util.List;

/** The league handicap table of the score app. (The main app's HandicapAdapter is another class.) */
public class HandicapAdapter extends RowAdapter {
    public HandicapAdapter(List<HandicapItem> items, Context ctx) { super(items, ctx, null, 0, 1, 2, 3, 4, 5, 6); }
}
