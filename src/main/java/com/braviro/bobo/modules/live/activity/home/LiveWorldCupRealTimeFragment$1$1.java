package com.braviro.bobo.modules.live.activity.home;

import com.squareup.wire.Message;

import unnamed.FollowChangeEvent;
import unnamed.EventBus;
import unnamed.MatchListItem;
import unnamed.ResponseCallback;
import unnamed.ToastUtils;

/**
 * Callback for a follow request. The local flag, the data source's follow list and the follow
 * count change only in onFollowResult.
 */
class LiveWorldCupRealTimeFragment$1$1 extends ResponseCallback<Message> {
    final LiveWorldCupRealTimeFragment$1 listener;
    final MatchListItem match;
    final boolean follow;

    LiveWorldCupRealTimeFragment$1$1(LiveWorldCupRealTimeFragment$1 listener, MatchListItem match, boolean follow) {
        this.listener = listener;
        this.match = match;
        this.follow = follow;
    }

    @Override
    public void onFollowResult(Message msg, int status, String responseCode) {
        // The flag is set before notifyDataSetChanged so the row redraws with the new follow
        // state.
        this.match.getMatch().isFollow(this.follow);
        this.listener.fragment.adapter.notifyDataSetChanged();
        if (this.follow) {
            this.listener.fragment.dataSource.addFollowMatch(this.match.getMatch().matchId, this.match);
            // The second argument is +1 on follow and -1 on unfollow.
            EventBus.post(new FollowChangeEvent(0, 1));
            ToastUtils.showBottomToast("关注赛事成功");
        } else {
            this.listener.fragment.dataSource.removeFollowMatch(this.match.getMatch().matchId);
            EventBus.post(new FollowChangeEvent(0, -1));
            ToastUtils.showBottomToast("取消赛事关注成功");
        }

    }

    @Override
    public void onError(com.squareup.wire.Message dataMessage, int responseCode, String errMsg) {
        super.onError(dataMessage, responseCode, errMsg);
    }
}
