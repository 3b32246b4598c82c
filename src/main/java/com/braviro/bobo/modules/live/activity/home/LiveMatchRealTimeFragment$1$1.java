package com.braviro.bobo.modules.live.activity.home;

import com.squareup.wire.Message;

import unnamed.AbstractResponseListener;
import unnamed.EventBus;
import unnamed.FollowCountChangeEvent;
import unnamed.MatchListItem;
import unnamed.ToastUtils;

class LiveMatchRealTimeFragment$1$1 extends AbstractResponseListener<Message> {
    final LiveMatchRealTimeFragment$1 listener;
    final MatchListItem match;
    final boolean follow;

    LiveMatchRealTimeFragment$1$1(LiveMatchRealTimeFragment$1 liveMatchRealTimeFragment$1, MatchListItem matchItem, boolean follow) {
        super();
        this.listener = liveMatchRealTimeFragment$1;
        this.match = matchItem;
        this.follow = follow;
    }

    @Override
    public void onSuccess2(Message response, int resultCode, String resultMessage) {
        // The new follow state is written only after the server accepts it.
        this.match.getBuilder().isFollow(this.follow);
        this.listener.fragment.adapter.notifyDataSetChanged();

        if (this.follow) {
            this.listener.fragment.dataSource.putMatchToCurrent(this.match.getBuilder().matchId, this.match);
            // The follow count changes by +1 on follow and -1 on unfollow.
            EventBus.post(new FollowCountChangeEvent(0, 1));
            ToastUtils.showBottomToast("关注赛事成功");
        } else {
            this.listener.fragment.dataSource.removeMatchFromCurrent(this.match.getBuilder().matchId);
            EventBus.post(new FollowCountChangeEvent(0, -1));
            ToastUtils.showBottomToast("取消赛事关注成功");
        }
    }

    @Override
    public void onError(Message response, int resultCode, String resultMessage) {
        // A failure leaves the follow state and the count unchanged.
        super.onError(response, resultCode, resultMessage);
    }
}
