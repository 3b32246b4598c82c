package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * One shared stateless listener; forwards the dialog and the pressed button to
 * AudioLiveRecordService.onDisconnectDialogClick unchanged.
 */
public final class AudioLiveDialogClickListener implements DialogInterface.OnClickListener {
    private static final AudioLiveDialogClickListener INSTANCE = new AudioLiveDialogClickListener();

    private AudioLiveDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        AudioLiveRecordService.onDisconnectDialogClick(dialog, which);
    }
}
