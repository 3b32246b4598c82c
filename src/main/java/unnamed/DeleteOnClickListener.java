package unnamed;

import android.content.DialogInterface;

import java.io.File;
import java.lang.invoke.LambdaForm$Hidden;

final class DeleteOnClickListener implements DialogInterface.OnClickListener {
    private final File apk;

    private DeleteOnClickListener(File apk) {
        this.apk = apk;
    }

    public static DialogInterface.OnClickListener of(File apk) {
        return new DeleteOnClickListener(apk);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        Updater.dismissAndDeleteFirst(apk, dialog, which);
    }
}
