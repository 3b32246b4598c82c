package unnamed;

import com.braviro.bobo.AppContext;

/**
 * Runnable bound to one AppContext; each run calls that instance's startBackgroundServices.
 */
public final class BackgroundServicesStartTask implements Runnable {
    private final AppContext appContext;

    private BackgroundServicesStartTask(AppContext appContext) {
        this.appContext = appContext;
    }

    public static Runnable create(AppContext appContext) {
        return new BackgroundServicesStartTask(appContext);
    }

    @Override
    public void run() {
        appContext.startBackgroundServices();
    }
}
