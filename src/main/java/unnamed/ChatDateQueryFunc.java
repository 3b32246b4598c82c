/*
 * Func1 that binds a fragment and a Date, then maps each incoming value through
 * ChatFragment.checkQuizTimer and returns that call's result downstream.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

import java.util.Date;
import rx.functions.Func1;

public final class ChatDateQueryFunc implements Func1 {
    private final ChatFragment fragment;
    private final Date date;

    private ChatDateQueryFunc(ChatFragment chatFragment, Date date) {
        this.fragment = chatFragment;
        this.date = date;
    }

    public static Func1 create(ChatFragment chatFragment, Date date) {
        return new ChatDateQueryFunc(chatFragment, date);
    }

    @Override
    public Object call(Object obj) {
        // The input is cast to Long, so any other element type fails here with a
        // ClassCastException.
        return ChatFragment.checkQuizTimer(this.fragment, this.date, (Long) obj);
    }
}
