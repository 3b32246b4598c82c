/*
 * Runs one call to the owner's runTask on its own thread, passing the three strings fixed at
 * construction in first, second, third order.
 */
package unnamed;

final class BackgroundTaskThread extends Thread {
    final TaskHost owner;
    final String thirdText;
    final String secondText;
    final String firstText;

    BackgroundTaskThread(TaskHost owner, String first, String second, String third) {
        super();
        this.owner = owner;
        this.firstText = first;
        this.secondText = second;
        this.thirdText = third;
    }

    @Override
    public final void run() {

        owner.runTask(this.firstText, this.secondText, this.thirdText);

    }
}
