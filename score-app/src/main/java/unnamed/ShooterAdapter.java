/*
 * Lists top-scorer rows through RowAdapter without header titles, showing cells 0 to 5, rank
 * through guest goals.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The league's top scorers. */
public class ShooterAdapter extends RowAdapter {
    public ShooterAdapter(List<ShooterItem> items, Context ctx) { super(items, ctx, null, 0, 1, 2, 3, 4, 5); }
}
