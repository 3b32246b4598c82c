/*
 * IO-thread Runnable that generateUuid schedules to write the newly derived UUID to the encrypted
 * external-storage file through persistUuid.
 */
package unnamed;

import java.util.UUID;

final class UuidSaveTask implements Runnable {
    private final UUID uuid;

    private UuidSaveTask(UUID uuid) {
        this.uuid = uuid;
    }

    public static Runnable create(UUID uuid) {
        return new UuidSaveTask(uuid);
    }

    @Override
    public void run() {
        DeviceUuidFactory.persistUuid(uuid);
    }
}
