package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.message.activity.home.MessageMainFragment;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {

    private final MessageMainFragment fragment;
    private final NoticeFeedItem item;
    /**
     * Item and position are fixed when the dialog is built; if the list changes before the click,
     * position may no longer match the item.
     */
    private final int position;

    private MessageDialogClickListener(MessageMainFragment messageMainFragment, NoticeFeedItem noticeFeedItem, int i) {
        this.fragment = messageMainFragment;
        this.item = noticeFeedItem;
        this.position = i;
    }

    public static DialogInterface.OnClickListener create(MessageMainFragment messageMainFragment, NoticeFeedItem noticeFeedItem, int i) {
        return new MessageDialogClickListener(messageMainFragment, noticeFeedItem, i);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MessageMainFragment.dispatchDelete(this.fragment, this.item, this.position, dialogInterface, i);
    }
}
