/*
 * Contract for a callback that is handed an Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void accept(Activity activity);
}
