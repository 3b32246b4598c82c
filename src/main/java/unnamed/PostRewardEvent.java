/*
 * AppEvent carrying one GiftEntity, fixed at creation; toString includes it for logging.
 */
package unnamed;

public class PostRewardEvent implements AppEvent {
    public final GiftEntity giftEntity;

    public PostRewardEvent(GiftEntity giftEntity) {
        this.giftEntity = giftEntity;
    }

    @Override
    public String toString() {
        return "PostRewardEvent{" +
                "giftEntity=" + giftEntity +
                '}';
    }
}
