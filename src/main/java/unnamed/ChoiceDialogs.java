/*
 * Builds pick-one menus on CityPickerDialog. Each show method assembles row labels from string
 * resources, enums or protocol objects, and pairs them with a listener that turns the chosen row
 * index into the value the caller's callback receives. Most listener classes call back into the
 * package-level dispatch methods here, so a label list and its dispatch mapping must keep the same
 * order. The gift picker instead runs its list through an Rx Observable that formats the names and
 * then opens the dialog.
 */
package unnamed;

import rx.Observable;
import rx.functions.Action1;
import android.content.Context;
import android.support.annotation.StringRes;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroupAccessType;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.user.PBBank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import rx.functions.Action0;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class ChoiceDialogs {
    public static void showStringPicker(Context context, List<String> names, Action1<Integer> callback) {
        new CityPickerDialog(context, StringChoiceListener.create(callback), names).show();
    }

    /**
     * Four rows for the counts 0 to 3. The callback gets the row index, which equals the count
     * shown, so picking the third row delivers 2.
     */
    public static void showRepeatCountPicker(Context context, Action1<Integer> callback) {
        List<String> repeatStrings = new ArrayList<>();
        for (int i = 0; i <= 3; i++) {
            repeatStrings.add(ViewUtils.getString(R.string.room_manager_repeat_count, i));
        }
        new CityPickerDialog(context, IndexCallbackListener.create(callback), repeatStrings).show();
    }

    public static void showTwoOptionMenu(Context context, Action1<Integer> callback) {
        // The label order must match dispatchTwoOption: row 0 delivers R.string.think_option and
        // row 1 delivers R.string.except_room. The callback receives a resource id, not an index.
        new CityPickerDialog(context, TwoOptionListener.create(callback), new int[]{R.string.think_option, R.string.except_room}).setShowCancel(true).show();
    }

    public static void showSetTopOrDeleteMenu(Context context, boolean isTop, boolean isEdit, boolean isRoomOwner, boolean isPersonal, Action1<Integer> callback) {
        Logger.logDebug("call showSetTopOrDelete(): context = [%s], isTop = [%s], isEdit = [%s], isOwner = [%s], isSelf = [%s], callback = [%s]", context, isTop, isEdit, isRoomOwner, isPersonal, callback);
        // names and resIds are filled in step, so names[i] is the label of resIds[i], and the
        // listener hands the caller the resource id at the chosen index.
        List<String> names = new ArrayList<>();
        List<Integer> resIds = new ArrayList<>();
        // In edit mode the owner gets the top toggle and delete, and a personal room adds
        // buy_members. If neither flag is set, the dialog opens with no rows.
        if (isEdit) {
            if (isRoomOwner) {
                resIds.add(isTop ? R.string.set_cancel_top : R.string.set_top);
                resIds.add(R.string.delete_room);
            }
            if (isPersonal) {
                resIds.add(R.string.buy_members);
            }
            for (Integer resId : resIds) {
                names.add(ViewUtils.getString(resId));
            }
            new CityPickerDialog(context, ListItemCallback.create(callback, resIds), names).setShowCancel(true).show();
        } else {
            // Outside edit mode the owner gets the top toggle and delete, and everyone else gets
            // only except_room.
            if (isRoomOwner) {
                resIds.add(isTop ? R.string.set_cancel_top : R.string.set_top);
                resIds.add(R.string.delete_room);
            } else {
                resIds.add(R.string.except_room);
            }
            for (Integer resId : resIds) {
                names.add(ViewUtils.getString(resId));
            }
            new CityPickerDialog(context, ListChoiceListener.create(callback, resIds), names).setShowCancel(true).show();
        }
    }

    /**
     * The rows come from the first branch that matches: system, app manager, vote, image, then the
     * default. An app manager's vote message therefore gets the app-manager rows. The callback
     * receives the resource id at the chosen row.
     */
    public static void showMessageActionMenu(Context context, boolean isSystem, boolean isTextMessage, boolean isRoomOwner, boolean isSelfMessage, boolean isRoomManager, boolean isAppManager, boolean isImageMessage, boolean isVoteMessage,
                                             Action1<Integer> callback) {
        List<String> names = new ArrayList<>();
        List<Integer> resIds = new ArrayList<>();
        if (isSystem) {
            resIds.add(R.string.chat_delete);
            resIds.add(R.string.copy);
        } else {
            if (isAppManager) {
                resIds.add(R.string.chat_revoke);
                resIds.add(R.string.chat_delete);
                resIds.add(R.string.copy);
                resIds.add(R.string.chat_pin_message);
                resIds.add(R.string.chat_forward);
                if (!isRoomOwner) {
                    resIds.add(R.string.gag_speak);
                    resIds.add(R.string.kick_out_room);
                }
            } else if (isVoteMessage) {
                resIds.add(R.string.chat_revoke);
                resIds.add(R.string.chat_delete);
                resIds.add(R.string.copy);
                resIds.add(R.string.chat_pin_message);
                if (isTextMessage) {
                    resIds.add(R.string.chat_forward);
                }
                // On a vote message the kick row appears only when the viewer is not the owner or
                // a room manager, the message is not text and it is not the viewer's own.
                if (!isRoomOwner && !isTextMessage && !isSelfMessage && !isRoomManager) {
                    resIds.add(R.string.kick_out_room);
                }
            } else if (isImageMessage) {
                resIds.add(R.string.chat_translation);
                resIds.add(R.string.chat_revoke);
                resIds.add(R.string.chat_delete);
                resIds.add(R.string.copy);
                resIds.add(R.string.chat_pin_message);
                if (!isRoomOwner) {
                    resIds.add(R.string.gag_speak);
                    resIds.add(R.string.kick_out_room);
                }
                // For image messages forward is appended after gag and kick, so its row position
                // depends on isRoomOwner.
                if (isTextMessage) {
                    resIds.add(R.string.chat_forward);
                }
            } else {
                resIds.add(R.string.chat_revoke);
                resIds.add(R.string.chat_delete);
                resIds.add(R.string.copy);
                resIds.add(R.string.chat_pin_message);
                if (isTextMessage) {
                    resIds.add(R.string.chat_forward);
                }
            }
        }
        for (Integer resId : resIds) {
            // Only the gag row takes an argument: the configured silenced days, with 10 passed as
            // the default to NullSafe.toIntOrDefault. The other rows use their plain strings.
            if (resId == R.string.gag_speak) {
                names.add(ViewUtils.getString(resId, NullSafe.toIntOrDefault(AppContext.component().configManager().getConfig().groupMemberSilencedDays, 10)));
            } else {
                names.add(ViewUtils.getString(resId));
            }
        }
        // Unlike the other resource-id menus here, this one does not enable the cancel row.
        new CityPickerDialog(context, MessageActionListener.create(callback, resIds), names).show();
    }

    public static void showDatePicker(Context context, List<String> dateStrings, int selectedIndex, Action1<Integer> callback) {
        // selectedIndex preselects a row, and the callback receives the picked index into
        // dateStrings.
        new CityPickerDialog(context, DateChoiceListener.create(callback), dateStrings)
                .setHeaderText("选择日期")
                .setShowHeader(true).setSelectedIndex(selectedIndex).show();
    }

    public static void showSingleChoiceList(Context context, List<String> names, Action1<Integer> callback) {
        new CityPickerDialog(context, StringListListener.create(callback), names).show();
    }

    public static void showPlainList(Context context, List<String> names, Action1<Integer> callback) {
        new CityPickerDialog(context, PlainListChoiceListener.create(callback), names).show();
    }

    public static void showMatchTypePicker(Context context, List<String> names, int selectedIndex, Action1<Integer> callback) {
        // A null or empty list shows a bottom toast and returns without a dialog, so the callback
        // is never called.
        if (CollectionUtils.isEmpty(names)) {
            ToastUtils.showBottomToast("暂时还没有赛事类型选择");
            return;
        }
        new CityPickerDialog(context, MatchTypeChoiceListener.create(callback), names)
                .setHeaderText("请选择赛事类型")
                .setShowHeader(true).setSelectedIndex(selectedIndex).show();
    }

    public static void showSeasonPicker(Context context, List<String> names, int selectedIndex, Action1<Integer> callback) {
        if (CollectionUtils.isEmpty(names)) {
            ToastUtils.showBottomToast("暂时还没有赛季选择");
            return;
        }
        new CityPickerDialog(context, SeasonChoiceListener.create(callback), names)
                .setHeaderText("赛季选择")
                .setShowHeader(true).setSelectedIndex(selectedIndex).show();
    }

    public static void showSubLeaguePicker(Context context, List<String> names, int selectedIndex, Action1<Integer> callback) {
        if (CollectionUtils.isEmpty(names)) {
            ToastUtils.showBottomToast("暂时还没有子联赛选择");
            return;
        }
        new CityPickerDialog(context, SubLeagueChoiceListener.create(callback), names)
                .setHeaderText("请选择子联赛")
                .setShowHeader(true)
                .setSelectedIndex(selectedIndex)
                .show();
    }

    public static void showChargeDaysPicker(Context context, List<PBGroupChargeProduct> chargeProducts, Action1<Integer> callback) {
        List<String> names = new ArrayList<>();
        // Each product gets one row labelled by its days. The callback gets the index, which the
        // caller must map back into chargeProducts.
        for (PBGroupChargeProduct product : chargeProducts) {
            names.add(product.days + "日");
        }
        new CityPickerDialog(context, ChargeDaysChoiceListener.create(callback), names).show();
    }

    public static void showBindAccountDialog(Context context, Action1<Integer> callback) {
        // dispatchBindChoice maps the first row to 1 and the second to 2.
        new CityPickerDialog(context, BindChoiceListener.create(callback), new String[]{"绑定已有账号", "创建新账号"}).show();
    }

    public static void showGroupAccessDialog(Context context, Action1<PBGroupAccessType> callback) {
        // This order must match dispatchGroupAccess: 0 gives ALLOW_ALL, 1 gives NEED_APPROVE and
        // any other index gives ALLOW_NONE.
        new CityPickerDialog(context, GroupAccessListener.create(callback), new int[]{R.string.free_to_join, R.string.need_check, R.string.not_allow_join}).show();
    }

    public static void showLanguagePicker(Context context, Action1<PBLanguageType> callback) {
        PBLanguageType[] languages = PBLanguageType.values();
        if (CollectionUtils.isArrayEmpty(languages)) {
            ToastUtils.showBottomToast("暂时还没有语言");
            return;
        }
        // languageNames and shownLanguages stay parallel, so a row index maps back to its enum. If
        // values() were [A, ENGLISH, B], the rows are A and B, and picking row 1 delivers B.
        List<String> languageNames = new ArrayList<>();
        List<PBLanguageType> shownLanguages = new ArrayList<>();
        for (PBLanguageType language : languages) {
            // ENGLISH is always left out. HUANG_GUANG is left out only while the current sport
            // type value equals BASKETBALL_MATCH.
            if (language != PBLanguageType.ENGLISH && (AppContext.component().matchManager().getSportTypeValue() != PBSportType.BASKETBALL_MATCH.getValue() || language != PBLanguageType.HUANG_GUANG)) {
                languageNames.add(LocalConfigStore.getLanguageName(language));
                shownLanguages.add(language);
            }
        }
        new CityPickerDialog(context, LanguageSelectCallback.create(callback, shownLanguages.toArray(new PBLanguageType[0])), languageNames).show();
    }

    public static void showBankPicker(Context context, List<PBBank> banks, int selectedIndex, Action1<Integer> callback) {
        if (CollectionUtils.isEmpty(banks)) {
            ToastUtils.showBottomToast("暂时还没有银行");
            return;
        }
        List<String> bankNames = new ArrayList<>();
        // The logos are collected in the same order as the names, so each row shows its own bank's
        // image. The callback receives the index into banks.
        List<String> bankLogos = new ArrayList<>();
        for (PBBank bank : banks) {
            bankNames.add(bank.bankName);
            bankLogos.add(bank.bankLogo);
        }
        new CityPickerDialog(context, BankChoiceListener.create(callback), bankNames).setImageUrls(bankLogos).setHeaderText("选择要绑定的银行").setShowHeader(true).setSelectedIndex(selectedIndex).show();
    }

    public static void showMemberActionMenu(Context context, boolean isRoomManager, @StringRes int resMember, @StringRes int resManager, Action1<GroupMemberAction> callback) {
        if (isRoomManager) {
            // A manager sees four rows that line up with dispatchMemberAction cases 0 to 3. The
            // gag label gets the configured silenced days as they are, without the default used in
            // the message menu.
            new CityPickerDialog(context, MemberActionListener.create(callback), new String[]{ViewUtils.getString(resMember), ViewUtils.getString(resManager), ViewUtils.getString(R.string.gag_speak, AppContext.component().configManager().getConfig().groupMemberSilencedDays), ViewUtils
                    .getString(R.string.kick_out_room)})
                    .show();
        } else {
            // A non-manager sees only the kick row, and DeleteOnlyListener maps row 0 to
            // GroupMemberAction.DELETE.
            new CityPickerDialog(context, DeleteOnlyListener.create(callback), new String[]{ViewUtils.getString(R.string.kick_out_room)}).show();
        }
    }

    public static void showConfirmMenu(Context context, Action0 callback) {
        new CityPickerDialog(context, ConfirmListener.create(callback), new int[]{R.string.confirm}).show();
    }

    public static void showMediaOptionsMenu(Context context, boolean ocr, boolean translate, boolean canDelete, boolean isOwner, Action1<Integer> callback) {
        // A row is added only for each enabled flag, and revoke appears if either canDelete or
        // isOwner is true. With only translate and revoke, picking row 0 delivers
        // R.string.translate_result.
        List<Integer> items = new ArrayList<>();
        if (ocr) {
            items.add(R.string.ocr_result);
        }
        if (translate) {
            items.add(R.string.translate_result);
        }
        if (canDelete || isOwner) {
            items.add(R.string.revoke_message);
        }
        // With no enabled rows no dialog is shown. Otherwise the same int array supplies both the
        // labels and the value returned for each index.
        if (!CollectionUtils.isEmpty(items)) {
            int[] itemArray = ObjectUtils.toIntArray(items.toArray(new Integer[items.size()]));
            new CityPickerDialog(context, IntArrayChoiceListener.create(callback, itemArray), itemArray).show();
        }
    }

    public static void showGiftTypePicker(Context context, Action1<GiftEntity> callback) {
        // The callback receives the GiftEntity at the chosen index. Index 0 therefore delivers the
        // placeholder "all" entity, whose winCoins is 0.
        List<GiftEntity> gifts = AppContext.component().configManager().getGiftTypes();
        GiftEntity virtualAllGift = new GiftEntity();
        PBGiftType type = new PBGiftType(0, ViewUtils.getString(R.string.gift_all_type_send), 0L, "", "");
        virtualAllGift.giftType = type;
        // the first entry is replaced by a placeholder type without a price
        gifts.set(0, virtualAllGift);
        // Without a scheduler, the name formatting and the dialog run on the calling thread once
        // subscribe is called. The dialog gets the same gifts list, with the placeholder already
        // set at index 0.
        Observable.just((Object) gifts)
                .flatMap(GiftNameMapper.getInstance())
                .subscribe(GiftSelectionCallback.create(context, callback, gifts));
    }

    public static void showImageSourcePicker(Context context, Action1<ImageSource> callback) {
        new CityPickerDialog(context, ItemSelectCallback.create(callback),
                new int[]{R.string.camera_choice, R.string.gallery_choice})
                .show();
    }

    /**
     * Row 0 delivers CAMERA and any other index delivers GALLERY.
     */
    static void dispatchImageSource(Action1 callback, int id) {
        if (id == 0) {
            callback.call(ImageSource.CAMERA);
        } else {
            callback.call(ImageSource.GALLERY);
        }
    }

    static Observable formatGiftNames(List gifts) {
        // A null or empty gift list yields an empty name list, which is still emitted so the
        // subscriber opens a dialog with no rows.
        if (CollectionUtils.isEmpty(gifts)) {
            List<String> result = new ArrayList<>();
            return Observable.just((Object) result);
        }
        List<String> result = new ArrayList<>();
        // Entry 0 keeps its bare name. Every later entry gets its winCoins in parentheses, so an
        // entry with winCoins 50 shows its name followed by "(50Win币)".
        for (int i = 0; i < gifts.size(); i++) {
            result.add(((GiftEntity) gifts.get(i)).giftType.name + (i == 0 ? "" : "(" + ((GiftEntity) gifts.get(i)).giftType.winCoins + "Win币)"));
        }
        return Observable.just((Object) result);
    }

    /**
     * names comes from formatGiftNames in the same order as gifts, so the chosen index selects the
     * matching gift entity.
     */
    static void showGiftNameDialog(Context context, Action1 listener, List gifts, ArrayList<String> names) {
        new CityPickerDialog(context, ListItemListener.create(listener, gifts), names).show();
    }

    static void dispatchGiftChoice(Action1 listener, List gifts, int id) {
        listener.call(gifts.get(id));
    }

    /**
     * The index is ignored, so choosing any row runs the action.
     */
    static void dispatchConfirm(Action0 callback, int id) {
        callback.call();
    }

    static void dispatchIntArrayChoice(Action1 callback, int[] itemArray, int id) {
        callback.call(itemArray[id]);
    }

    static void dispatchListChoice(Action1 callback, List resIds, int id) {
        callback.call(resIds.get(id));
    }

    static void dispatchMessageAction(Action1 callback, List resIds, int id) {
        callback.call(resIds.get(id));
    }

    static void dispatchMemberAction(Action1 callback, int id) {
        // Indexes 0 to 3 follow the manager menu's rows, and any other index calls nothing.
        switch (id) {
            case 0:
                callback.call(GroupMemberAction.SET_CANCEL);
                break;
            case 1:
                callback.call(GroupMemberAction.SET_CANCEL_GUEST);
                break;
            case 2:
                callback.call(GroupMemberAction.GAB);
                break;
            case 3:
                callback.call(GroupMemberAction.DELETE);
                break;
        }
    }

    static void dispatchGroupAccess(Action1 callback, int id) {
        if (id == 0) {
            callback.call(PBGroupAccessType.ALLOW_ALL);
        } else if (id == 1) {
            callback.call(PBGroupAccessType.NEED_APPROVE);
        } else {
            callback.call(PBGroupAccessType.ALLOW_NONE);
        }
    }

    static void dispatchListItem(Action1 callback, List resIds, int id) {
        callback.call(resIds.get(id));
    }

    /**
     * Row 0 delivers 1 and every other row delivers 2.
     */
    static void dispatchBindChoice(Action1 callback, int id) {
        if (id == 0) {
            callback.call(1);
        } else {
            callback.call(2);
        }
    }

    /**
     * languages is the filtered array built in showLanguagePicker, parallel to the shown names.
     */
    static void dispatchLanguageChoice(Action1 callback, PBLanguageType[] languages, int id) {
        callback.call(languages[id]);
    }

    static void dispatchDeleteOnly(Action1 callback, int id) {
        // Only row 0 is mapped, to DELETE, and other indexes call nothing.
        switch (id) {
            case 0:
                callback.call(GroupMemberAction.DELETE);
                break;
        }
    }

    static void dispatchTwoOption(Action1<Integer> callback, int id) {
        // The two checks are independent, and an index other than 0 or 1 calls nothing.
        if (id == 0) {
            callback.call(R.string.think_option);
        }
        if (id == 1) {
            callback.call(R.string.except_room);
        }
    }


    /**
     * The post's menu for a viewer who is neither its group's owner nor its author: the group's page and
     * report. The callback receives the string resource id of the chosen row.
     */
    public static void showMoreMenu(Context context, Action1<Integer> callback) {
        showResMenu(context, callback, Arrays.asList(R.string.bb_post_club_index, R.string.bb_report));
    }

    /**
     * The post's menu for its group's owner or its author: set or cancel top (owner), edit (author), delete
     * and the group's page. The callback receives the string resource id of the chosen row.
     */
    public static void showPostMenu(Context context, Boolean isTop, boolean showPromotion, boolean isGroupOwner, boolean isAuthor, Action1<Integer> callback) {
        // Rows are added in a fixed order: the top toggle for the group owner, edit for the
        // author, then delete and the group's page always. For an owner who is not the author, row
        // 1 delivers R.string.bb_delete.
        List<Integer> resIds = new ArrayList<>();
        if (isGroupOwner) {
            // isTop is a nullable Boolean and is read through NullSafe.toBoolean rather than
            // unboxed directly.
            resIds.add(NullSafe.toBoolean(isTop) ? R.string.bb_cancel_top : R.string.bb_top);
        }
        if (isAuthor) {
            resIds.add(R.string.bb_edit);
        }
        resIds.add(R.string.bb_delete);
        resIds.add(R.string.bb_post_club_index);
        showResMenu(context, callback, resIds);
    }

    /**
     * Each label is resolved in resIds order, and the lambda maps the chosen index back to the
     * resource id at that position. A cancel row is also shown.
     */
    private static void showResMenu(Context context, Action1<Integer> callback, List<Integer> resIds) {
        List<String> names = new ArrayList<>();
        for (Integer resId : resIds) {
            names.add(ViewUtils.getString(resId));
        }
        new CityPickerDialog(context, id -> callback.call(resIds.get(id)), names).setShowCancel(true).show();
    }
}
