/*
 * Sends analytics events and records, per device, which main groups have been seen, sending an
 * event only the first time a group is added.
 */
package unnamed;

import android.content.Context;

import com.braviro.bobo.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Event tracker.
 */
public class EventTracker {

    public static void onEvent(String eventId) {
        Logger.logDebug("call onEvent(): eventId = [%s]", eventId);
        Analytics.onEvent(eventId);
    }

    public static void addToMainGroup(String group) {
        Context context = AppContext.me();
        BasicDb db = BasicDb.getInstance();
        List<String> list = db.getList(DeviceUtils.getDeviceId(context));
        // A missing list is created; a group already present changes nothing and sends no event.
        if (list == null || !list.contains(group)) {
            if (list == null) {
                list = new ArrayList<String>();
            }
            list.add(group);
            // The updated list is saved on the IO thread, keyed by the device id.
            RxThreadUtils.runOnIO(SaveListTask.of(list));
            onEvent("main_group_item");
        }
    }

    static void saveList(List list) {
        Context context = AppContext.me();
        BasicDb db = BasicDb.getInstance();
        db.putSerializable(DeviceUtils.getDeviceId(context), list);
    }
}
