package unnamed;

import java.io.File;

final class FileDeleteTask implements Runnable {
    private final File apk;

    private FileDeleteTask(File apk) {
        this.apk = apk;
    }

    public static Runnable of(File apk) {
        return new FileDeleteTask(apk);
    }

    @Override
    public void run() {
        Updater.installApk(apk);
    }
}
