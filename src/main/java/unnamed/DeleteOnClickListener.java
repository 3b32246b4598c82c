package unnamed;

import android.content.DialogInterface;

import java.io.File;

final class DeleteOnClickListener implements DialogInterface.OnClickListener {
    private final File apk;

    private DeleteOnClickListener(File apk) {
        this.apk = apk;
    }

    public static DialogInterface.OnClickListener of(File apk) {
        return new DeleteOnClickListener(apk);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Updater.dismissAndDeleteFirst(apk, dialog, which);
    }
}
