package unnamed;

import java.lang.invoke.LambdaForm$Hidden;

final class UpdateTextTask implements Runnable {
    private final CountdownTimer owner;

    private UpdateTextTask(CountdownTimer owner) {
        this.owner = owner;
    }

    public static Runnable of(CountdownTimer owner) {
        return new UpdateTextTask(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        owner.showCountdown();
    }
}
