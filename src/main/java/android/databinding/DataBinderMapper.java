package android.databinding;

import android.view.View;

import unnamed.ActivityGroupSelectBinding;
import unnamed.TabLayoutBindingImpl;
import unnamed.TabPagerBinding;
import unnamed.TabPagerAltBinding;
import unnamed.MainActivityBinding;
import unnamed.PostHistoryBinding;
import unnamed.RegisterBinding;
import unnamed.VideoWebViewBinding;
import unnamed.WelcomeBinding;
import unnamed.AdAwardActivityBinding;
import unnamed.AdAwardFragmentBinding;
import unnamed.AdAwardItemBinding;
import unnamed.AdDetailActivityBinding;
import unnamed.AdDetailHeaderBinding;
import unnamed.AdDetailItemBinding;
import unnamed.AdGroupDetailActivityBinding;
import unnamed.AdGroupDetailItemBinding;
import unnamed.AdMineAwardActivityBinding;
import unnamed.AdMineAwardItemBinding;
import unnamed.AdPublishActivityBinding;
import unnamed.AdPublishItemBinding;
import unnamed.CoreFragmentTopBarBinding;
import unnamed.DialogPromotionBinding;
import unnamed.DialogPromotionConfirmBinding;
import unnamed.DialogPromotionPublishLayoutBinding;
import unnamed.DialogPromotionPublishedLayoutBinding;
import unnamed.GroupFragmentTopBarBinding;
import unnamed.GroupIndexPostListFragmentBinding;
import unnamed.GroupIndexPostListItemBinding;
import unnamed.GroupMainHeadViewBinding;
import unnamed.GroupMemberAllFragmentBinding;
import unnamed.GroupMemberListActivityBinding;
import unnamed.GroupPostInfoBinding;
import unnamed.GroupPostInfoRewardItemBinding;
import unnamed.GroupPostInfoTopBinding;
import unnamed.GroupPostPaidInfoItemBinding;
import unnamed.GroupPostSendActivityBinding;
import unnamed.GroupPostSendPhotoItemBinding;
import unnamed.GroupWinQuizMatchBinding;
import unnamed.GroupWinQuizRewardBinding;
import unnamed.GroupWinQuizRuleBinding;
import unnamed.GroupsMainFragmentBinding;
import unnamed.GroupsMainListItemBinding;
import unnamed.GroupsSettingsOwnerActivityBinding;
import unnamed.KingPanDetailActivityBinding;
import unnamed.KingPanHomeFragmentBinding;
import unnamed.KingPanListItemBinding;
import unnamed.PersonCenterBinding;
import unnamed.PersonCenterHeaderBinding;
import unnamed.PersonTwoWeekRecordItemBinding;
import unnamed.LiveGroupActivityBinding;
import unnamed.LiveMatchAdWebviewBinding;
import unnamed.LiveWorldCupHeadBinding;
import unnamed.LiveWorldCupHeaderFragmentBinding;
import unnamed.LiveWorldCupHeaderItemBinding;
import unnamed.MessageMainBinding;
import unnamed.MessageSignInBinding;
import unnamed.MineAboutTvBinding;
import unnamed.MineFansActivityBinding;
import unnamed.MineFansItemBinding;
import unnamed.MineFeaturesBinding;
import unnamed.MineSignInBinding;
import unnamed.MineWinBinding;
import unnamed.MineWinItemBinding;
import unnamed.NearlyTwoWeekRecordFragmentBinding;
import unnamed.PersonRecordFragmentBinding;
import unnamed.PostHistoryItemBinding;
import unnamed.PostInfoPaidLayoutBinding;

/**
 * Maps a layout id to a binding for an inflated view, maps a root view tag back to its layout id,
 * and maps an int id to a key name. The ids in getLayoutId and the cases in getDataBinder must
 * agree: an id returned there with no case here makes getDataBinder return null.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {}

    /**
     * Returns null for any layoutId without a case below; no exception is thrown for an unknown
     * id. Only the layout with several tagged variants reads the view tag; every other case passes
     * the view and component straight to that binding's static bind method.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = null;
        switch(layoutId) {
            case 2130968603:
                binding = ActivityGroupSelectBinding.bind(view, bindingComponent);
                break;
            // This id is shared by three layout variants, and the root view's tag decides which
            // binding class is built. A null tag fails with RuntimeException. A non-null tag that
            // matches none of the three fails with IllegalArgumentException, so a new variant
            // needs its own branch here and its own tag case in getLayoutId.
            case 2130968604:
                Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    // The xlarge variant is checked first, then land, then the default folder.
                    // Each match breaks out of the switch, so none of these branches falls through
                    // into the next case.
                    if ("layout-xlarge/activity_guide_0".equals(tag)) {
                        binding = new TabPagerAltBinding(bindingComponent, view);
                        break;
                    }

                    if ("layout-land/activity_guide_0".equals(tag)) {
                        binding = new TabPagerBinding(bindingComponent, view);
                        break;
                    }

                    // Only the plain layout tag reaches the default binding below; anything else
                    // has already failed or matched above.
                    if (!"layout/activity_guide_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                    }

                    // This break, like the two above, keeps control from falling into the next
                    // case.
                    binding = new TabLayoutBindingImpl(bindingComponent, view);
                    break;
                }
            case 2130968606:
                binding = MainActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968607:
                binding = PostHistoryBinding.bind(view, bindingComponent);
                break;
            case 2130968608:
                binding = RegisterBinding.bind(view, bindingComponent);
                break;
            case 2130968609:
                binding = VideoWebViewBinding.bind(view, bindingComponent);
                break;
            case 2130968611:
                binding = WelcomeBinding.bind(view, bindingComponent);
                break;
            case 2130968612:
                binding = AdAwardActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968613:
                binding = AdAwardFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968614:
                binding = AdAwardItemBinding.bind(view, bindingComponent);
                break;
            case 2130968615:
                binding = AdDetailActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968616:
                binding = AdDetailHeaderBinding.bind(view, bindingComponent);
                break;
            case 2130968617:
                binding = AdDetailItemBinding.bind(view, bindingComponent);
                break;
            case 2130968618:
                binding = AdGroupDetailActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968619:
                binding = AdGroupDetailItemBinding.bind(view, bindingComponent);
                break;
            case 2130968620:
                binding = AdMineAwardActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968622:
                binding = AdMineAwardItemBinding.bind(view, bindingComponent);
                break;
            case 2130968623:
                binding = AdPublishActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968624:
                binding = AdPublishItemBinding.bind(view, bindingComponent);
                break;
            case 2130968655:
                binding = CoreFragmentTopBarBinding.bind(view, bindingComponent);
                break;
            case 2130968690:
                binding = DialogPromotionBinding.bind(view, bindingComponent);
                break;
            case 2130968691:
                binding = DialogPromotionConfirmBinding.bind(view, bindingComponent);
                break;
            case 2130968692:
                binding = DialogPromotionPublishLayoutBinding.bind(view, bindingComponent);
                break;
            case 2130968693:
                binding = DialogPromotionPublishedLayoutBinding.bind(view, bindingComponent);
                break;
            case 2130968708:
                binding = GroupFragmentTopBarBinding.bind(view, bindingComponent);
                break;
            case 2130968713:
                binding = GroupIndexPostListFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968715:
                binding = GroupIndexPostListItemBinding.bind(view, bindingComponent);
                break;
            case 2130968718:
                binding = GroupMainHeadViewBinding.bind(view, bindingComponent);
                break;
            case 2130968719:
                binding = GroupMemberAllFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968723:
                binding = GroupMemberListActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968726:
                binding = GroupPostInfoBinding.bind(view, bindingComponent);
                break;
            case 2130968727:
                binding = GroupPostInfoRewardItemBinding.bind(view, bindingComponent);
                break;
            case 2130968728:
                binding = GroupPostInfoTopBinding.bind(view, bindingComponent);
                break;
            case 2130968729:
                binding = GroupPostPaidInfoItemBinding.bind(view, bindingComponent);
                break;
            case 2130968730:
                binding = GroupPostSendActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968731:
                binding = GroupPostSendPhotoItemBinding.bind(view, bindingComponent);
                break;
            case 2130968750:
                binding = GroupWinQuizMatchBinding.bind(view, bindingComponent);
                break;
            case 2130968753:
                binding = GroupWinQuizRewardBinding.bind(view, bindingComponent);
                break;
            case 2130968754:
                binding = GroupWinQuizRuleBinding.bind(view, bindingComponent);
                break;
            case 2130968758:
                binding = GroupsMainFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968759:
                binding = GroupsMainListItemBinding.bind(view, bindingComponent);
                break;
            case 2130968763:
                binding = GroupsSettingsOwnerActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968773:
                binding = KingPanDetailActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968776:
                binding = KingPanHomeFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968777:
                binding = KingPanListItemBinding.bind(view, bindingComponent);
                break;
            case 2130968781:
                binding = PersonCenterBinding.bind(view, bindingComponent);
                break;
            case 2130968782:
                binding = PersonCenterHeaderBinding.bind(view, bindingComponent);
                break;
            case 2130968784:
                binding = PersonTwoWeekRecordItemBinding.bind(view, bindingComponent);
                break;
            case 2130968817:
                binding = LiveGroupActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968833:
                binding = LiveMatchAdWebviewBinding.bind(view, bindingComponent);
                break;
            case 2130968855:
                binding = LiveWorldCupHeadBinding.bind(view, bindingComponent);
                break;
            case 2130968856:
                binding = LiveWorldCupHeaderFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968857:
                binding = LiveWorldCupHeaderItemBinding.bind(view, bindingComponent);
                break;
            case 2130968865:
                binding = MessageMainBinding.bind(view, bindingComponent);
                break;
            case 2130968869:
                binding = MessageSignInBinding.bind(view, bindingComponent);
                break;
            case 2130968871:
                binding = MineAboutTvBinding.bind(view, bindingComponent);
                break;
            case 2130968878:
                binding = MineFansActivityBinding.bind(view, bindingComponent);
                break;
            case 2130968879:
                binding = MineFansItemBinding.bind(view, bindingComponent);
                break;
            case 2130968880:
                binding = MineFeaturesBinding.bind(view, bindingComponent);
                break;
            case 2130968900:
                binding = MineSignInBinding.bind(view, bindingComponent);
                break;
            case 2130968904:
                binding = MineWinBinding.bind(view, bindingComponent);
                break;
            case 2130968905:
                binding = MineWinItemBinding.bind(view, bindingComponent);
                break;
            case 2130968910:
                binding = NearlyTwoWeekRecordFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968927:
                binding = PersonRecordFragmentBinding.bind(view, bindingComponent);
                break;
            case 2130968930:
                binding = PostHistoryItemBinding.bind(view, bindingComponent);
                break;
            // This is the last case, so leaving out break here changes nothing. A case added after
            // it needs a break on this one, or this binding would be overwritten.
            case 2130968931:
                binding = PostInfoPaidLayoutBinding.bind(view, bindingComponent);
        }

        return binding;
    }

    /**
     * Multi-root binding: in the shown code this returns null for every views array and every
     * layoutId.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view tag into its layout id. Both a null tag and an unrecognised tag return 0,
     * so callers must treat 0 as "no binding" rather than as a real id. Case order in a String
     * switch does not affect the result.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            switch(tag) {
                case "layout/group_member_all_fragment_0":
                    return 2130968719;
                case "layout/core_fragment_top_bar_0":
                    return 2130968655;
                case "layout/ad_award_fragment_0":
                    return 2130968613;
                case "layout/ad_publish_item_0":
                    return 2130968624;
                case "layout/ad_mine_award_item_0":
                    return 2130968622;
                case "layout/activity_post_history_0":
                    return 2130968607;
                case "layout/mine_features_0":
                    return 2130968880;
                // The xlarge, land and default tags of the guide layout all map to the same id.
                // getDataBinder then rereads the tag to pick the matching binding class, so these
                // three cases and the three tag branches there must stay in step.
                case "layout-xlarge/activity_guide_0":
                    return 2130968604;
                case "layout/group_member_list_activity_0":
                    return 2130968723;
                case "layout/king_pan_detail_activity_0":
                    return 2130968773;
                case "layout/nearly_two_week_record_fragment_0":
                    return 2130968910;
                case "layout/dialog_promotion_publish_layout_0":
                    return 2130968692;
                case "layout/ad_mine_award_activity_0":
                    return 2130968620;
                case "layout/mine_win_0":
                    return 2130968904;
                case "layout/king_pan_person_center_header_0":
                    return 2130968782;
                case "layout/post_info_paid_layout_0":
                    return 2130968931;
                case "layout/king_pan_home_fragment_0":
                    return 2130968776;
                case "layout/dialog_promotion_published_layout_0":
                    return 2130968693;
                case "layout/post_history_item_0":
                    return 2130968930;
                case "layout/live_match_ad_webview_0":
                    return 2130968833;
                case "layout/mine_fans_activity_0":
                    return 2130968878;
                case "layout/ad_group_detail_activity_0":
                    return 2130968618;
                case "layout/group_post_info_reward_item_0":
                    return 2130968727;
                case "layout/king_pan_list_item_0":
                    return 2130968777;
                case "layout/groups_main_fragment_0":
                    return 2130968758;
                case "layout/message_sign_in_0":
                    return 2130968869;
                case "layout/live_world_cup_head_0":
                    return 2130968855;
                case "layout/ad_detail_header_0":
                    return 2130968616;
                case "layout/dialog_promotion_confirm_0":
                    return 2130968691;
                // Default folder variant of the same layout; it returns the same id as the xlarge
                // and land tags.
                case "layout/activity_guide_0":
                    return 2130968604;
                case "layout/person_record_fragment_0":
                    return 2130968927;
                case "layout/mine_about_tv_0":
                    return 2130968871;
                case "layout/group_post_info_0":
                    return 2130968726;
                case "layout/mine_win_item_0":
                    return 2130968905;
                case "layout/group_main_head_view_0":
                    return 2130968718;
                case "layout/groups_main_list_item_0":
                    return 2130968759;
                case "layout/mine_sign_in_0":
                    return 2130968900;
                case "layout/activity_video_enabled_web_view_0":
                    return 2130968609;
                case "layout/activity_group_select_0":
                    return 2130968603;
                case "layout/mine_fans_item_0":
                    return 2130968879;
                case "layout/group_win_quiz_rule_0":
                    return 2130968754;
                case "layout/group_fragment_top_bar_0":
                    return 2130968708;
                case "layout/activity_main_0":
                    return 2130968606;
                case "layout/group_post_paid_info_item_0":
                    return 2130968729;
                case "layout/ad_detail_item_0":
                    return 2130968617;
                case "layout/king_pan_person_center_0":
                    return 2130968781;
                case "layout/groups_settings_owner_activity_0":
                    return 2130968763;
                case "layout/group_win_quiz_match_0":
                    return 2130968750;
                case "layout/activity_welcome_0":
                    return 2130968611;
                case "layout/group_post_info_top_0":
                    return 2130968728;
                case "layout/ad_award_activity_0":
                    return 2130968612;
                case "layout/message_main_0":
                    return 2130968865;
                case "layout/dialog_promotion_0":
                    return 2130968690;
                case "layout/group_index_post_list_item_0":
                    return 2130968715;
                case "layout/group_win_quiz_reward_0":
                    return 2130968753;
                case "layout/ad_publish_activity_0":
                    return 2130968623;
                case "layout/group_index_post_list_fragment_0":
                    return 2130968713;
                case "layout/ad_group_detail_item_0":
                    return 2130968619;
                case "layout/king_pan_person_two_week_record_item_0":
                    return 2130968784;
                case "layout/group_post_send_photo_item_0":
                    return 2130968731;
                // Landscape variant; it returns the same id as the other two guide tags.
                case "layout-land/activity_guide_0":
                    return 2130968604;
                case "layout/live_group_activity_0":
                    return 2130968817;
                case "layout/ad_award_item_0":
                    return 2130968614;
                case "layout/live_world_cup_header_data_item_0":
                    return 2130968857;
                case "layout/ad_detail_activity_0":
                    return 2130968615;
                case "layout/live_world_cup_header_data_fragment_0":
                    return 2130968856;
                case "layout/activity_register_0":
                    return 2130968608;
                case "layout/group_post_send_activity_0":
                    return 2130968730;
                // 0 is also what a null tag returns. Each tag ends in "_0", so a tag without that
                // suffix, or from another folder, lands here.
                default:
                    return 0;
            }
        }
    }

    /**
     * Looks up the name stored at index id in sKeys. Any id below 0 or at or above the array
     * length returns null, not an exception. With the 30 entries shown, 0 gives "_all", 3 gives
     * "coin", 29 gives "verificationCode", and both -1 and 30 give null.
     */
    String convertBrIdToString(int id) {
        return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
    }

    /**
     * Holds only the static name table. The private constructor keeps it from being instantiated.
     */
    static class InnerBrLookup {
        /**
         * The index of each name is the id that convertBrIdToString resolves, so inserting,
         * removing or reordering an entry shifts every later id to a different name. New names
         * must go where their ids put them. A name may not be added anywhere that moves existing
         * ones.
         */
        static String[] sKeys = new String[]{"_all", "canLogin", "canRegister", "coin", "content", "data", "encrypt", "followText", "haveVerificationCode", "hour", "isFollow", "leftOddValue", "limitSend", "matchPointList", "paidContent", "paidDesc", "phoneArea", "postTitle", "promotion", "rewardNum", "rightOddValue", "select", "showEye", "showPraiseBtn", "thing", "thingEnabled", "title", "titleEnabled", "topNum", "verificationCode"};

        private InnerBrLookup() {
        }
    }
}
