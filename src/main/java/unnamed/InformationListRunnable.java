/*
 * Carries a List from creation to a later run, where it goes with the captured holder to
 * InformationActivity$1.handleSelectedImages.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity$1;

import java.util.List;

public final class InformationListRunnable implements Runnable {

    private final InformationActivity$1 holder;

    /**
     * A raw List stored by reference, with no element types checked here, so the creator and
     * handleSelectedImages decide what it holds.
     */
    private final List list;

    private InformationListRunnable(InformationActivity$1 holder, List list) {

        this.holder = holder;

        this.list = list;
    }

    public static Runnable create(InformationActivity$1 holder, List list) {

        return new InformationListRunnable(holder, list);
    }

    @Override
    public void run() {

        InformationActivity$1.handleSelectedImages(holder, list);
    }
}
