package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.lang.invoke.LambdaForm$Hidden;

final class InstallOnClickListener implements DialogInterface.OnClickListener {
    private final File apk;

    private InstallOnClickListener(File apk) {
        this.apk = apk;
    }

    public static DialogInterface.OnClickListener of(File apk) {
        return new InstallOnClickListener(apk);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        Updater.dismissAndDeleteSecond(apk, dialog, which);
    }
}
