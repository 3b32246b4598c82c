/*
 * Runnable that H5Manager.updateH5 schedules on an IO thread to run checkH5Version with the file
 * name, remote version and context. This keeps the version check and the blocking download off the
 * caller's thread.
 */
package unnamed;

import android.content.Context;

final class H5CheckTask implements Runnable {
    private final String fileName;
    private final int version;
    private final Context context;

    private H5CheckTask(String fileName, int version, Context context) {
        this.fileName = fileName;
        this.version = version;
        this.context = context;
    }

    public static Runnable create(String fileName, int version, Context context) {
        return new H5CheckTask(fileName, version, context);
    }

    @Override
    public void run() {
        H5Manager.checkH5Version(fileName, version, context);
    }
}
