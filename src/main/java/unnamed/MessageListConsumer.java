package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

import java.util.List;
import rx.functions.Action1;

public final class MessageListConsumer implements Action1 {

    /**
     * Shared list captured at creation; each call hands it and the new list to appendItems.
     */
    private final List items;

    private MessageListConsumer(List list) {
        this.items = list;
    }

    public static Action1 create(List list) {
        return new MessageListConsumer(list);
    }

    @Override
    public void call(Object loaded) {
        MessageMainFragment.prependList(this.items, (List) loaded);
    }
}
