/*
 * Carries a byte array from creation to a later run, where it is handed to
 * InformationActivity$1.onImageBytesReady with the captured holder.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity$1;

public final class InformationBytesRunnable implements Runnable {

    private final InformationActivity$1 holder;

    /**
     * Stored by reference, not copied, so any writes the caller makes to the array before run are
     * what the target receives.
     */
    private final byte[] bytes;

    private InformationBytesRunnable(InformationActivity$1 holder, byte[] bytes) {

        this.holder = holder;

        this.bytes = bytes;
    }

    public static Runnable create(InformationActivity$1 holder, byte[] bytes) {

        return new InformationBytesRunnable(holder, bytes);
    }

    @Override
    public void run() {

        InformationActivity$1.onImageBytesReady(holder, bytes);
    }
}
