/*
 * Shows over/under rows through RowAdapter with no listener and the cell indexes 0 to 8.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The league's over/under table. */
public class OverUnderAdapter extends RowAdapter {
    public OverUnderAdapter(List<OverUnderItem> items, Context ctx) { super(items, ctx, null, 0, 1, 2, 3, 4, 5, 6, 7, 8); }
}
