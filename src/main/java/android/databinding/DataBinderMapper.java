/*
 * Maps this app's layout resource ids and root-view tags to data-binding objects. A caller with a
 * tagged root view can pass the tag to getLayoutId to get the layout id, then pass that id and the
 * view to getDataBinder to get the binding instance. Most layouts are bound through their binding
 * class's static bind method; activity_guide instead picks one of three binding classes by the
 * view's tag. convertBrIdToString turns an integer binding-property id back into its name through
 * the InnerBrLookup key table. Apart from that static table, the mapper keeps no state, so one
 * instance can serve every lookup.
 */
package android.databinding;

import android.view.View;

import com.braviro.bobo.R;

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

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 14;

    public DataBinderMapper() {}

    /**
     * Chooses the binding by switching on layoutId and returns null for any id not listed here,
     * including 0, which getLayoutId returns for unknown tags. Each branch hands the same view and
     * bindingComponent to the binding class. The only branch that reads the view's tag is
     * activity_guide. The result is never cached, so each call builds a new binding object for the
     * view.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null when no case matches, so an unrecognised layout id gives a null result rather
        // than an exception.
        ViewDataBinding binding = null;
        switch(layoutId) {
            // Ordinary layouts follow one pattern: the layout's case calls the static bind(view,
            // bindingComponent) of the binding class tied to that layout. Adding a layout means
            // adding a case here and a matching tag entry in getLayoutId.
            case R.layout.activity_group_select:
                binding = ActivityGroupSelectBinding.bind(view, bindingComponent);
                break;
            // This layout id covers three resource variants that share one id. The tag written on
            // the root view is the only thing that tells them apart, so this branch needs a tag
            // where the other branches do not.
            case R.layout.activity_guide:
                // The tag is read once and compared with equals against string literals, so a tag
                // that is not a String is treated as invalid rather than failing with a cast
                // error.
                Object tag = view.getTag();
                // A missing tag means the variant cannot be chosen. This branch throws instead of
                // guessing, which is stricter than the null an unknown layout id gets.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    // The xlarge variant is checked first. For example, the tag
                    // "layout-xlarge/activity_guide_0" builds TabPagerAltBinding through its
                    // constructor, not through a static bind method.
                    if ("layout-xlarge/activity_guide_0".equals(tag)) {
                        binding = new TabPagerAltBinding(bindingComponent, view);
                        break;
                    }

                    // The landscape tag "layout-land/activity_guide_0" selects TabPagerBinding,
                    // again by direct construction with the component and the view.
                    if ("layout-land/activity_guide_0".equals(tag)) {
                        binding = new TabPagerBinding(bindingComponent, view);
                        break;
                    }

                    // Only the plain "layout/activity_guide_0" tag may reach the default variant.
                    // Any other tag, such as "layout-land/mine_win_0", throws an
                    // IllegalArgumentException whose message includes the tag received.
                    if (!"layout/activity_guide_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                    }

                    // Reached only after all three tag comparisons, so TabLayoutBindingImpl is
                    // built solely for the plain-layout tag.
                    binding = new TabLayoutBindingImpl(bindingComponent, view);
                    // This break and the ones above it sit inside if blocks but still leave the
                    // switch, so the activity_guide case never falls through into activity_main.
                    break;
                }
            // From here on each case is a single bind call followed by a break. The case order has
            // no effect on the result, because the layout ids are distinct constants.
            case R.layout.activity_main:
                binding = MainActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_post_history:
                binding = PostHistoryBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_register:
                binding = RegisterBinding.bind(view, bindingComponent);
                break;
            // The binding class name here does not follow the layout name, so renaming either one
            // needs this line and the matching tag case in getLayoutId kept in step.
            case R.layout.activity_video_enabled_web_view:
                binding = VideoWebViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_welcome:
                binding = WelcomeBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_award_activity:
                binding = AdAwardActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_award_fragment:
                binding = AdAwardFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_award_item:
                binding = AdAwardItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_detail_activity:
                binding = AdDetailActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_detail_header:
                binding = AdDetailHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_detail_item:
                binding = AdDetailItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_group_detail_activity:
                binding = AdGroupDetailActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_group_detail_item:
                binding = AdGroupDetailItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_mine_award_activity:
                binding = AdMineAwardActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_mine_award_item:
                binding = AdMineAwardItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_publish_activity:
                binding = AdPublishActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.ad_publish_item:
                binding = AdPublishItemBinding.bind(view, bindingComponent);
                break;
            // This top-bar layout and group_fragment_top_bar further down are separate ids with
            // separate binding classes, even though they have similar roles in their names.
            case R.layout.core_fragment_top_bar:
                binding = CoreFragmentTopBarBinding.bind(view, bindingComponent);
                break;
            case R.layout.dialog_promotion:
                binding = DialogPromotionBinding.bind(view, bindingComponent);
                break;
            case R.layout.dialog_promotion_confirm:
                binding = DialogPromotionConfirmBinding.bind(view, bindingComponent);
                break;
            case R.layout.dialog_promotion_publish_layout:
                binding = DialogPromotionPublishLayoutBinding.bind(view, bindingComponent);
                break;
            case R.layout.dialog_promotion_published_layout:
                binding = DialogPromotionPublishedLayoutBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_fragment_top_bar:
                binding = GroupFragmentTopBarBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_index_post_list_fragment:
                binding = GroupIndexPostListFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_index_post_list_item:
                binding = GroupIndexPostListItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_main_head_view:
                binding = GroupMainHeadViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_member_all_fragment:
                binding = GroupMemberAllFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_member_list_activity:
                binding = GroupMemberListActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_post_info:
                binding = GroupPostInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_post_info_reward_item:
                binding = GroupPostInfoRewardItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_post_info_top:
                binding = GroupPostInfoTopBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_post_paid_info_item:
                binding = GroupPostPaidInfoItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_post_send_activity:
                binding = GroupPostSendActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_post_send_photo_item:
                binding = GroupPostSendPhotoItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_win_quiz_match:
                binding = GroupWinQuizMatchBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_win_quiz_reward:
                binding = GroupWinQuizRewardBinding.bind(view, bindingComponent);
                break;
            case R.layout.group_win_quiz_rule:
                binding = GroupWinQuizRuleBinding.bind(view, bindingComponent);
                break;
            case R.layout.groups_main_fragment:
                binding = GroupsMainFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.groups_main_list_item:
                binding = GroupsMainListItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.groups_settings_owner_activity:
                binding = GroupsSettingsOwnerActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.king_pan_detail_activity:
                binding = KingPanDetailActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.king_pan_home_fragment:
                binding = KingPanHomeFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.king_pan_list_item:
                binding = KingPanListItemBinding.bind(view, bindingComponent);
                break;
            // The layout name carries a king_pan prefix that PersonCenterBinding lacks. The
            // pairing exists only in this case, so it cannot be found by matching names.
            case R.layout.king_pan_person_center:
                binding = PersonCenterBinding.bind(view, bindingComponent);
                break;
            case R.layout.king_pan_person_center_header:
                binding = PersonCenterHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.king_pan_person_two_week_record_item:
                binding = PersonTwoWeekRecordItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.live_group_activity:
                binding = LiveGroupActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.live_match_ad_webview:
                binding = LiveMatchAdWebviewBinding.bind(view, bindingComponent);
                break;
            case R.layout.live_world_cup_head:
                binding = LiveWorldCupHeadBinding.bind(view, bindingComponent);
                break;
            // The resource name includes "data" and the binding class name does not. The item case
            // just below follows the same pattern.
            case R.layout.live_world_cup_header_data_fragment:
                binding = LiveWorldCupHeaderFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.live_world_cup_header_data_item:
                binding = LiveWorldCupHeaderItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.message_main:
                binding = MessageMainBinding.bind(view, bindingComponent);
                break;
            case R.layout.message_sign_in:
                binding = MessageSignInBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_about_tv:
                binding = MineAboutTvBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_fans_activity:
                binding = MineFansActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_fans_item:
                binding = MineFansItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_features:
                binding = MineFeaturesBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_sign_in:
                binding = MineSignInBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_win:
                binding = MineWinBinding.bind(view, bindingComponent);
                break;
            case R.layout.mine_win_item:
                binding = MineWinItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.nearly_two_week_record_fragment:
                binding = NearlyTwoWeekRecordFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.person_record_fragment:
                binding = PersonRecordFragmentBinding.bind(view, bindingComponent);
                break;
            case R.layout.post_history_item:
                binding = PostHistoryItemBinding.bind(view, bindingComponent);
                break;
            // The last case has no break. That is harmless only while it stays last; a case added
            // after it would fall through and overwrite binding.
            case R.layout.post_info_paid_layout:
                binding = PostInfoPaidLayoutBinding.bind(view, bindingComponent);
        }

        // The result may be null, so callers must handle the case where no binding exists for the
        // id.
        return binding;
    }

    /**
     * The overload for several root views returns null for every input, whatever layoutId is
     * given, so only the single-view overload produces bindings from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Converts a root-view tag back into a layout resource id. It returns 0 for a null or
     * unrecognised tag, and 0 never matches a real resource id. Tags take the form folder/name_0,
     * where the folder is "layout" or a qualified variant such as "layout-land".
     */
    int getLayoutId(String tag) {
        // A null tag is handled before the switch because switching on a null String throws a
        // NullPointerException.
        if (tag == null) {
            return 0;
        } else {
            // Matching is exact and case-sensitive, so a tag with a different folder qualifier or
            // suffix falls through to the default and yields 0.
            switch(tag) {
                case "layout/group_member_all_fragment_0":
                    return R.layout.group_member_all_fragment;
                case "layout/core_fragment_top_bar_0":
                    return R.layout.core_fragment_top_bar;
                case "layout/ad_award_fragment_0":
                    return R.layout.ad_award_fragment;
                case "layout/ad_publish_item_0":
                    return R.layout.ad_publish_item;
                case "layout/ad_mine_award_item_0":
                    return R.layout.ad_mine_award_item;
                case "layout/activity_post_history_0":
                    return R.layout.activity_post_history;
                case "layout/mine_features_0":
                    return R.layout.mine_features;
                // One of three tags that all return activity_guide's id. getDataBinder then reads
                // the same tag again to pick the variant class, so these tag strings must match
                // the ones checked there.
                case "layout-xlarge/activity_guide_0":
                    return R.layout.activity_guide;
                case "layout/group_member_list_activity_0":
                    return R.layout.group_member_list_activity;
                case "layout/king_pan_detail_activity_0":
                    return R.layout.king_pan_detail_activity;
                case "layout/nearly_two_week_record_fragment_0":
                    return R.layout.nearly_two_week_record_fragment;
                case "layout/dialog_promotion_publish_layout_0":
                    return R.layout.dialog_promotion_publish_layout;
                case "layout/ad_mine_award_activity_0":
                    return R.layout.ad_mine_award_activity;
                case "layout/mine_win_0":
                    return R.layout.mine_win;
                case "layout/king_pan_person_center_header_0":
                    return R.layout.king_pan_person_center_header;
                case "layout/post_info_paid_layout_0":
                    return R.layout.post_info_paid_layout;
                case "layout/king_pan_home_fragment_0":
                    return R.layout.king_pan_home_fragment;
                case "layout/dialog_promotion_published_layout_0":
                    return R.layout.dialog_promotion_published_layout;
                case "layout/post_history_item_0":
                    return R.layout.post_history_item;
                case "layout/live_match_ad_webview_0":
                    return R.layout.live_match_ad_webview;
                case "layout/mine_fans_activity_0":
                    return R.layout.mine_fans_activity;
                case "layout/ad_group_detail_activity_0":
                    return R.layout.ad_group_detail_activity;
                case "layout/group_post_info_reward_item_0":
                    return R.layout.group_post_info_reward_item;
                case "layout/king_pan_list_item_0":
                    return R.layout.king_pan_list_item;
                case "layout/groups_main_fragment_0":
                    return R.layout.groups_main_fragment;
                case "layout/message_sign_in_0":
                    return R.layout.message_sign_in;
                case "layout/live_world_cup_head_0":
                    return R.layout.live_world_cup_head;
                case "layout/ad_detail_header_0":
                    return R.layout.ad_detail_header;
                case "layout/dialog_promotion_confirm_0":
                    return R.layout.dialog_promotion_confirm;
                // The plain-folder activity_guide tag maps to the same id as the xlarge and land
                // tags. For example, "layout/activity_guide_0" returns R.layout.activity_guide,
                // and getDataBinder then builds TabLayoutBindingImpl.
                case "layout/activity_guide_0":
                    return R.layout.activity_guide;
                case "layout/person_record_fragment_0":
                    return R.layout.person_record_fragment;
                case "layout/mine_about_tv_0":
                    return R.layout.mine_about_tv;
                case "layout/group_post_info_0":
                    return R.layout.group_post_info;
                case "layout/mine_win_item_0":
                    return R.layout.mine_win_item;
                case "layout/group_main_head_view_0":
                    return R.layout.group_main_head_view;
                case "layout/groups_main_list_item_0":
                    return R.layout.groups_main_list_item;
                case "layout/mine_sign_in_0":
                    return R.layout.mine_sign_in;
                case "layout/activity_video_enabled_web_view_0":
                    return R.layout.activity_video_enabled_web_view;
                case "layout/activity_group_select_0":
                    return R.layout.activity_group_select;
                case "layout/mine_fans_item_0":
                    return R.layout.mine_fans_item;
                case "layout/group_win_quiz_rule_0":
                    return R.layout.group_win_quiz_rule;
                case "layout/group_fragment_top_bar_0":
                    return R.layout.group_fragment_top_bar;
                case "layout/activity_main_0":
                    return R.layout.activity_main;
                case "layout/group_post_paid_info_item_0":
                    return R.layout.group_post_paid_info_item;
                case "layout/ad_detail_item_0":
                    return R.layout.ad_detail_item;
                case "layout/king_pan_person_center_0":
                    return R.layout.king_pan_person_center;
                case "layout/groups_settings_owner_activity_0":
                    return R.layout.groups_settings_owner_activity;
                case "layout/group_win_quiz_match_0":
                    return R.layout.group_win_quiz_match;
                case "layout/activity_welcome_0":
                    return R.layout.activity_welcome;
                case "layout/group_post_info_top_0":
                    return R.layout.group_post_info_top;
                case "layout/ad_award_activity_0":
                    return R.layout.ad_award_activity;
                case "layout/message_main_0":
                    return R.layout.message_main;
                case "layout/dialog_promotion_0":
                    return R.layout.dialog_promotion;
                case "layout/group_index_post_list_item_0":
                    return R.layout.group_index_post_list_item;
                case "layout/group_win_quiz_reward_0":
                    return R.layout.group_win_quiz_reward;
                case "layout/ad_publish_activity_0":
                    return R.layout.ad_publish_activity;
                case "layout/group_index_post_list_fragment_0":
                    return R.layout.group_index_post_list_fragment;
                case "layout/ad_group_detail_item_0":
                    return R.layout.ad_group_detail_item;
                case "layout/king_pan_person_two_week_record_item_0":
                    return R.layout.king_pan_person_two_week_record_item;
                case "layout/group_post_send_photo_item_0":
                    return R.layout.group_post_send_photo_item;
                // The landscape tag gives the shared activity_guide id too. Because the three
                // variants differ only by tag, never by id, callers must keep the view's tag for
                // getDataBinder.
                case "layout-land/activity_guide_0":
                    return R.layout.activity_guide;
                case "layout/live_group_activity_0":
                    return R.layout.live_group_activity;
                case "layout/ad_award_item_0":
                    return R.layout.ad_award_item;
                case "layout/live_world_cup_header_data_item_0":
                    return R.layout.live_world_cup_header_data_item;
                case "layout/ad_detail_activity_0":
                    return R.layout.ad_detail_activity;
                case "layout/live_world_cup_header_data_fragment_0":
                    return R.layout.live_world_cup_header_data_fragment;
                case "layout/activity_register_0":
                    return R.layout.activity_register;
                case "layout/group_post_send_activity_0":
                    return R.layout.group_post_send_activity;
                // An unknown tag gives 0, which getDataBinder does not match. A round trip through
                // both methods therefore ends in null, not an exception.
                default:
                    return 0;
            }
        }
    }

    /**
     * Returns the property name at index id, or null when id is outside 0 to length minus 1. With
     * the 30 keys listed, id 3 gives "coin", id 29 gives "verificationCode", and both -1 and 30
     * give null, so a bad id cannot cause an index exception.
     */
    String convertBrIdToString(int id) {
        return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
    }

    /**
     * Holder for the property-name table. It is a nested static class, so the array is built only
     * when the class is first loaded, which happens on the first call to convertBrIdToString.
     */
    static class InnerBrLookup {
        /**
         * The array index is the property id, so inserting, removing or reordering entries shifts
         * every later id and changes the name returned for it. Index 0 holds "_all".
         */
        static String[] sKeys = new String[]{"_all", "canLogin", "canRegister", "coin", "content", "data", "encrypt", "followText", "haveVerificationCode", "hour", "isFollow", "leftOddValue", "limitSend", "matchPointList", "paidContent", "paidDesc", "phoneArea", "postTitle", "promotion", "rewardNum", "rightOddValue", "select", "showEye", "showPraiseBtn", "thing", "thingEnabled", "title", "titleEnabled", "topNum", "verificationCode"};

        /**
         * The private constructor keeps callers from creating instances, so the class is used only
         * through its static array.
         */
        private InnerBrLookup() {
        }
    }
}
