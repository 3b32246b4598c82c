/*
 * Handles the server's answer to one keyword search for GroupMemberAllFragment. On success the
 * member list is turned into a List and passed to fragment.showMembers, which replaces what the
 * adapter shows. The fragment's collected members stay untouched, so clearing the keyword restores
 * them. Errors go to the base ResponseCallback.onError.
 */
package com.braviro.bobo.modules.groups.activity.member;

import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;

import java.util.List;

import unnamed.CollectionUtils;
import rx.Observable;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.ResponseCallback;

public class KeywordSearchCallback extends ResponseCallback<PBGroupMemberList> {

    final GroupMemberAllFragment fragment;

    final String keyWord;

    KeywordSearchCallback(GroupMemberAllFragment fragment, String keyWord) {
        this.fragment = fragment;
        this.keyWord = keyWord;
    }

    @Override
    public void onSuccessResponse(PBGroupMemberList pbGroupMemberList, int code, String msg) {
        onMembersLoaded(pbGroupMemberList, code, msg);
    }

    @Override
    public void onError(PBGroupMemberList pbGroupMemberList, int code, String msg) {
        onMembersFailed(pbGroupMemberList, code, msg);
    }

    void onMembersLoaded(PBGroupMemberList pbGroupMemberList, int code, String msg) {
        Logger.logDebug("pbGroupMemberList_STATUS_NORMAL:%s", pbGroupMemberList);
        // Copies the response's members into a new list, delivered through ioToMainThread and the
        // fragment's bindLifecycle.
        Observable
            .from(pbGroupMemberList.members)
            .toList()
            .cache()
            .compose(RxThreadUtils.ioToMainThread())
            .compose(fragment.bindLifecycle())
            .subscribe(list -> showResult(keyWord, list), KeywordSearchCallback::logKeywordError);
    }

    private static void logKeywordError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    void onMembersFailed(PBGroupMemberList pbGroupMemberList, int code, String msg) {
        // Only the base class's error handling runs; the fragment's list and load state are left
        // as they were.
        super.onError(pbGroupMemberList, code, msg);
    }

    /**
     * searchKeyword is only logged.
     */
    private void showResult(final String searchKeyword, final List<PBGroupMember> list) {
        Logger.logDebug("onKeyWord refreshed:%s, size:%s", searchKeyword, CollectionUtils.size(list));
        fragment.showMembers(list);
    }
}
