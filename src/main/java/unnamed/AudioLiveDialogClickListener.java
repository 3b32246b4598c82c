/*
 * Shared, stateless dialog click listener. Each click is passed unchanged, with the dialog and
 * button index, to the static AudioLiveRecordService.onDisconnectDialogClick, so one instance can
 * serve every dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.audiolive.AudioLiveRecordService;

public final class AudioLiveDialogClickListener implements DialogInterface.OnClickListener {
    private static final AudioLiveDialogClickListener INSTANCE = new AudioLiveDialogClickListener();

    private AudioLiveDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AudioLiveRecordService.onDisconnectDialogClick(dialog, which);
    }
}
