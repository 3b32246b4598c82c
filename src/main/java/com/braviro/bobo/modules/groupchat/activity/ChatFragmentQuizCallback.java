/*
 * Reacts to a quiz result given as an error code and message for a ChatFragment: on success it
 * redraws the quiz menu icons and posts a ChatQuizUpdateTask 200 ms later, bound to the fragment's
 * lifecycle; any other code reloads the match summary instead.
 */
package com.braviro.bobo.modules.groupchat.activity;

import com.braviro.bobo.protocol.message.TVError;

import unnamed.ChatQuizUpdateTask;
import unnamed.RxThreadUtils;
import rx.functions.Action2;

/**
 * A callback class specifically written for ChatFragment
 */
public class ChatFragmentQuizCallback implements Action2<Integer, String> {
    final ChatFragment chatFragment;

    ChatFragmentQuizCallback(ChatFragment fragment) {
        this.chatFragment = fragment;
    }

    @Override
    public void call(Integer errorCode, String errorMsg) {
        if (errorCode == TVError.SUCCESS.getValue()) {
            chatFragment.setupQuizMenuIcons();
            RxThreadUtils.postDelay(ChatQuizUpdateTask.create(this), 200L, chatFragment.bindLifecycle());
        } else {
            chatFragment.loadMatchSummary();
        }
    }

    private void updateQuiz() {
        chatFragment.scheduleQuizUpdate();
    }

    /**
     * Static entry point that lets code outside the class reach the private updateQuiz.
     */
    public static void dispatchUpdateQuiz(ChatFragmentQuizCallback callback) {
        callback.updateQuiz();
    }

}
