/*
 * Builds outgoing group chat messages, wraps them as GroupChatMessage objects for display and
 * sends some of them through the group chat manager. Each send method starts from newChatBuilder,
 * which fills in the current time, the current user, the group, the match and a fresh local chat
 * id, and then passes the chat to buildMessage in the C_SENDING state. Text, gift, donation and
 * up-user messages go straight to sendMessage, whose listener sets the final state, reports to
 * sendCallback and saves the message to the chat cache. Voice, image and withdraw messages are
 * only built here. fetchGroupChats and removeChat pass their results to the view.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.group.PBDonation;
import com.braviro.bobo.protocol.user.PBMedalType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.qiniu.upload.MediaUploadService;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatSender extends GroupChatContract.MessageHandler {
  /**
   * Group id stamped on every built chat and used when fetching the chat list.
   */
  private String groupId;
  /**
   * Receives onSendSuccess and onSendFailure from sendMessage; with the view-taking constructor it
   * is the view itself.
   */
  GroupChatContract.SendCallback sendCallback;
  /**
   * Match id stamped on every built chat.
   */
  private String matchId;
  /**
   * Supplies the group, the voice bar width and the display hooks.
   */
  private GroupChatContract.GroupChatView view;

  /**
   * Leaves view null, while buildMessage and every send method that reaches it read view; those
   * calls need an instance made with the view-taking constructor.
   */
  public ChatSender(String groupId, String matchId, GroupChatContract.SendCallback sendCallback) {
    this.groupId = groupId;
    this.matchId = matchId;
    this.sendCallback = sendCallback;
  }

  /**
   * The view serves as both send callback and display target, and creating the sender also starts
   * the media upload service.
   */
  public ChatSender(String groupId, String matchId, GroupChatContract.GroupChatView view) {
    this.groupId = groupId;
    this.matchId = matchId;
    this.sendCallback = view;
    this.view = view;
    MediaUploadService.startUploadService();
  }

  public GroupChatMessage sendWithdraw(String text) {
    // The chat id from newChatBuilder is replaced by a second freshly generated local id; the
    // message is built in the sending state but not sent here.
    PBGroupChat chat = this.newChatBuilder().type(Integer.valueOf(PBGroupChatType.WITHDRAW.getValue())).text(text).chatId(ChatCache.generateLocalId()).build();
    return this.sendChat(chat);
  }

  public GroupChatMessage sendText(List<PBWinUser> atUsers, String text) {
    PBGroupChat chat = this.newChatBuilder().text(text).type(PBGroupChatType.TEXT.getValue()).atUsers(atUsers).build();
    // The returned message and the one handed to sendMessage are built separately from the same chat.
    GroupChatMessage message = this.sendChat(chat);
    GroupChatMessage sentMessage = this.sendChat(chat);
    this.sendMessage(sentMessage);
    return message;
  }

  public GroupChatMessage sendGift(GiftEntity gift, PBWinUser toUser) {
    // The recipient list holds exactly one user, and the gift unit is fixed at 1.
    ArrayList toUsers = new ArrayList();
    toUsers.add(toUser);
    PBGroupChat chat = this.newChatBuilder().type(PBGroupChatType.GIFT.getValue()).giftType(gift.giftType.type).giftUnit(new Long(1L)).toUsers(toUsers).chatId(ChatCache.generateLocalId()).build();
    GroupChatMessage message = this.sendChat(chat);
    // localId is set before sending, so it is already present when the send listener reports or
    // saves the message.
    message.localId = chat.chatId;
    this.sendMessage(message);
    return message;
  }

  public GroupChatMessage sendDonation(PBWinUser user, Integer amount) {
    // The donation's first user is left null; the given user and the amount fill the other two
    // fields.
    PBDonation donation = new PBDonation((PBWinUser)null, user, amount);
    GroupChatMessage message = this.sendChat(this.newChatBuilder().type(Integer.valueOf(PBGroupChatType.DONATE_WIN_COIN.getValue())).donation(donation).build());
    this.sendMessage(message);
    return message;
  }

  /**
   * Returns nothing; the built message is sent at once.
   */
  public void sendUpUser(List<PBWinUser> atUsers, String upUserId, String text) {
    GroupChatMessage message = this.sendChat(this.newChatBuilder().type(Integer.valueOf(PBGroupChatType.UP_USER_IN_CHAT.getValue())).text(text).atUsers(atUsers).upUserId(upUserId).build());
    this.sendMessage(message);
  }

  /**
   * The voice message is shown but not sent here. Its voiceInfo gets the local file path and the
   * bubble width that view.calculateBarWidth gives for its length.
   */
  public GroupChatMessage sendVoice(String localPath, float recordTime) {
    PBGroupChat chat = this.newChatBuilder().type(PBGroupChatType.VOICE.getValue()).recordTime(recordTime).build();
    GroupChatMessage message = this.sendChat(chat);
    if (message == null) {
      message = null;
    } else {
      message.localId = chat.chatId;
      message.voiceInfo = new VoiceInfo();
      message.voiceInfo.setLocalPath(localPath);
      message.voiceInfo.setWidth(this.view.calculateBarWidth(chat));
    }

    return message;
  }

  /**
   * The photo is stamped with the view's group id and the new chat id before the message is built;
   * nothing is sent here.
   */
  public GroupChatMessage sendImage(PhotoInfo photo) {
    photo.setGroupId(this.view.getGroup().groupId);
    PBGroupChat chat = this.newChatBuilder().type(PBGroupChatType.IMAGE.getValue()).build();
    photo.setChatId(chat.chatId);
    GroupChatMessage message = this.sendChat(chat);
    if (message == null) {
      return null;
    } else {
      message.imgSmall = "file://" + photo.getPath();
      message.imgLarge = "file://" + photo.getPath();
      message.localId = chat.chatId;
      message.photoInfo = photo;
      return message;
    }
  }

  private PBGroupChat.Builder newChatBuilder() {
    // Every chat starts with the current time in milliseconds, the signed-in user's proto as
    // sender, this sender's group and match ids, and a new local id; callers may override fields
    // such as chatId afterwards.
    return (new PBGroupChat.Builder()).date(System.currentTimeMillis()).fromUser(AppContext.component().userSession().getCurrentUserProto()).groupId(this.groupId).matchId(this.matchId).chatId(ChatCache.generateLocalId());
  }

  private GroupChatMessage sendChat(PBGroupChat chat) {
    // Outgoing chats always start in C_SENDING with cache false, so localId and voiceInfo are left
    // for the caller to set.
    return this.buildMessage(chat, GroupChatMessage.MessageState.C_SENDING, false);
  }

  /**
   * Wraps a chat for display; the view adds it to its list. When cache is true, the chat id becomes
   * localId and the voice bubble width is worked out through the view. chat.fromUser must not be
   * null, and the view must have a group.
   */
  public GroupChatMessage buildMessage(PBGroupChat chat, GroupChatMessage.MessageState state, boolean cache) {
    GroupChatMessage message = new GroupChatMessage();
    if (cache) {
      message.localId = chat.chatId;
    }

    // isMine compares the sender with the session user, and isOwner compares the sender with the
    // group's creator.
    message.isMine = StringUtils.isEqual(chat.fromUser.userId, AppContext.component().userSession().getUserId());
    message.pbGroupChat = chat;
    message.isOwner = StringUtils.isEqual(chat.fromUser.userId, this.view.getGroup().createUser.userId);
    message.state = state.getValue();
    // The thumbnail URL uses the chat-thumb suffix; the large URL uses no suffix.
    if (StringUtils.isNotEmpty(new String[]{chat.image})) {
      message.imgSmall = ImageUrlBuilder.getChatImageUrl(chat.image, QiniuImageSuffix._G_CHAT_THUMB);
      message.imgLarge = ImageUrlBuilder.getChatImageUrl(chat.image, (QiniuImageSuffix)null);
    }

    message.pbGiftType = AppContext.component().configManager().findGiftType(message.pbGroupChat.giftType);
    int prideMedal = NullSafe.toInt(chat.fromUser.prideMedal);
    int upMedal = NullSafe.toInt(chat.fromUser.upMedal);
    Iterator iterator;
    PBMedalType medalType;
    // The medal scan is skipped when both converted values are 0. Example: with prideMedal 3 and
    // upMedal 0, the whole list is scanned unless some type equals 0, because upMedalImage stays
    // null and the early break needs both images.
    if (prideMedal != 0 || upMedal != 0) {
      iterator = AppContext.component().configManager().getConfig().medalTypes.iterator();

      // Stops as soon as both medal images have been found.
      while(iterator.hasNext()) {
        medalType = (PBMedalType)iterator.next();
        if (medalType.type == (long)prideMedal) {
          message.prideMedalImage = medalType.image;
        }

        if (medalType.type == (long)upMedal) {
          message.upMedalImage = medalType.image;
        }

        if (message.prideMedalImage != null && message.upMedalImage != null) {
          break;
        }
      }
    }

    // Only a cached message gets voiceInfo here; otherwise it stays unset for sendVoice to fill.
    if (cache) {
      message.voiceInfo = new VoiceInfo();
      message.voiceInfo.setWidth(this.view.calculateBarWidth(chat));
    }

    // Both flags come from the group cache by the sender's user id: an assistant sets isSystem,
    // and a guest sets isDeleted.
    message.isSystem = AppContext.component().groupCache().isAssistant(this.view.getGroup(), chat.fromUser.userId);
    message.isDeleted = AppContext.component().groupCache().isGuest(this.view.getGroup(), chat.fromUser.userId);
    return message;
  }

  @Override
  public void sendMessage(final GroupChatMessage message) {
    // The listener changes this same message object, so later readers see the updated state and
    // any replaced text.
    AppContext.component().groupChatManager().sendChat(message.pbGroupChat, new AbstractResponseListener<PBUserSendChatRsp>() {
      @Override
      public void onFinish() {
        // Inside the lambda, this is the anonymous listener, so saveMessage stores the message in
        // the chat cache through a task submitted to ThreadUtils.
        ThreadUtils.submit(() -> this.saveMessage(message));
      }

      public void onSuccess(PBUserSendChatRsp rsp, int code, String msg) {
        // When the response flags a forbidden word, the chat is rebuilt with the response text,
        // and its other fields are copied from the old chat.
        if(rsp.hasForbiddenWord) {
          message.pbGroupChat = (new PBGroupChat.Builder(message.pbGroupChat)).text(rsp.text).build();
        }

        message.state = GroupChatMessage.MessageState.C_SUCCESS.getValue();
        ChatSender.this.sendCallback.onSendSuccess(message, rsp);
      }

      public void onFailure(PBUserSendChatRsp rsp, int code, String msg) {
        message.state = GroupChatMessage.MessageState.C_FAILED.getValue();
        ChatSender.this.sendCallback.onSendFailure(message, msg, code);
      }

      void saveMessage(GroupChatMessage savedMessage) {
        AppContext.component().chatCache().saveGroupChat(savedMessage);
      }

      @Override
      public void onError(PBUserSendChatRsp rsp, int code, String msg) {
        this.onFailure(rsp, code, msg);
      }

      @Override
      public void onSuccessResponse(PBUserSendChatRsp rsp, int code, String msg) {
        this.onSuccess(rsp, code, msg);
      }
    });
  }

  /**
   * Requests this group's chats between fromId and toId with the given filter and flag; a success
   * shows the list in the view.
   */
  public void fetchGroupChats(String fromId, String toId, String filter, boolean flag) {
    AppContext.component().groupChatManager().getChatList(this.groupId, filter, fromId, toId, flag, new AbstractResponseListener<PBGroupChatList>() {
      public void onSuccessList(PBGroupChatList list, int code, String msg) {
        ChatSender.this.view.showChatList(list);
      }

      public void onErrorList(PBGroupChatList list, int code, String msg) {
        // On error, the base handling runs first and then the view's messages are cleared.
        super.onError(list, code, msg);
        ChatSender.this.view.clearMessages();
      }

      @Override
      public void onError(PBGroupChatList list, int code, String msg) {
        this.onErrorList(list, code, msg);
      }

      @Override
      public void onSuccessResponse(PBGroupChatList list, int code, String msg) {
        this.onSuccessList(list, code, msg);
      }
    });
  }

  /**
   * Asks the manager to withdraw the chat; on success the view shows its loading state, and on
   * error it refreshes the list.
   */
  public void removeChat(String targetGroupId, String chatId, String operatorId) {
    AppContext.component().groupChatManager().withdrawChat(chatId, targetGroupId, operatorId, new AbstractResponseListener<Message>() {
      @Override
      public void onSuccessResponse(Message response, int code, String msg) {
        ChatSender.this.view.showLoading();
      }

      @Override
      public void onError(Message response, int code, String msg) {
        ChatSender.this.view.refreshList();
      }
    });
  }
}
