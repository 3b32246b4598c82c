/*
 * Holds a handler and goods id so that a delayed post can later call consumeAfterDelay on that
 * handler with the same id.
 */
package unnamed;

final class ConsumeRunnable implements Runnable {
    private final GooglePayHandler owner;
    private final String goodsId;

    private ConsumeRunnable(GooglePayHandler owner, String goodsId) {
        this.owner = owner;
        this.goodsId = goodsId;
    }

    public static Runnable create(GooglePayHandler owner, String goodsId) {
        return new ConsumeRunnable(owner, goodsId);
    }

    @Override
    public void run() {
        owner.consumeAfterDelay(goodsId);
    }
}
