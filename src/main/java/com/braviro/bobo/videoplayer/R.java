package com.braviro.bobo.videoplayer;

/**
 * Written by hand: the video player library's R, with its one-letter inner classes (b dimens, c drawables,
 * d ids, e layouts) beside the usual ones. Each field holds the value aapt gives the same resource of the
 * app (com.braviro.bobo.R).
 */
public final class R {
    public static final class b {
        public static final int commons_status_bar_height = com.braviro.bobo.R.dimen.commons_status_bar_height;
        public static final int dp_10 = com.braviro.bobo.R.dimen.dp_10;
        public static final int dp_14 = com.braviro.bobo.R.dimen.dp_14;
        public static final int dp_160 = com.braviro.bobo.R.dimen.dp_160;
        public static final int dp_190 = com.braviro.bobo.R.dimen.dp_190;
        public static final int dp_3 = com.braviro.bobo.R.dimen.dp_3;
        public static final int dp_310 = com.braviro.bobo.R.dimen.dp_310;
        public static final int dp_4 = com.braviro.bobo.R.dimen.dp_4;
        public static final int dp_76 = com.braviro.bobo.R.dimen.dp_76;
        public static final int dp_8 = com.braviro.bobo.R.dimen.dp_8;
    }

    public static final class c {
        public static final int icon_big1 = com.braviro.bobo.R.drawable.icon_big1;
        public static final int icon_big4 = com.braviro.bobo.R.drawable.icon_big4;
        public static final int popup_window_bg = com.braviro.bobo.R.drawable.popupwindow_bg;
    }

    public static final class d {
        public static final int btn_back = com.braviro.bobo.R.id.btn_back;
        public static final int btn_cancel = com.braviro.bobo.R.id.btn_cancel;
        public static final int btn_danmaku = com.braviro.bobo.R.id.btn_danmaku;
        public static final int btn_playback = com.braviro.bobo.R.id.btn_playback;
        public static final int btn_retry = com.braviro.bobo.R.id.btn_retry;
        public static final int btn_submit = com.braviro.bobo.R.id.btn_submit;
        public static final int drawer_layout = com.braviro.bobo.R.id.drawer_layout;
        public static final int et_message = com.braviro.bobo.R.id.et_message;
        public static final int et_win_count = com.braviro.bobo.R.id.et_win_count;
        public static final int fl_bottom_view = com.braviro.bobo.R.id.fl_bottom_view;
        public static final int fl_right_drawer = com.braviro.bobo.R.id.fl_right_drawer;
        public static final int fl_show_match_bg = com.braviro.bobo.R.id.fl_show_match_bg;
        public static final int fl_tips = com.braviro.bobo.R.id.fl_tips;
        public static final int iv_expand = com.braviro.bobo.R.id.iv_expand;
        public static final int iv_match_bg = com.braviro.bobo.R.id.iv_match_bg;
        public static final int iv_play_icon = com.braviro.bobo.R.id.iv_play_icon;
        public static final int iv_re_play = com.braviro.bobo.R.id.iv_re_play;
        public static final int ll_adjust = com.braviro.bobo.R.id.ll_adjust;
        public static final int ll_bottom = com.braviro.bobo.R.id.ll_bottom;
        public static final int ll_brightness = com.braviro.bobo.R.id.ll_brightness;
        public static final int ll_controller = com.braviro.bobo.R.id.ll_controller;
        public static final int ll_landscape = com.braviro.bobo.R.id.ll_landscape;
        public static final int ll_portrait = com.braviro.bobo.R.id.ll_portrait;
        public static final int ll_progress = com.braviro.bobo.R.id.ll_progress;
        public static final int ll_quiz_gift = com.braviro.bobo.R.id.ll_quiz_gift;
        public static final int ll_quiz_input = com.braviro.bobo.R.id.ll_quiz_input;
        public static final int ll_title = com.braviro.bobo.R.id.ll_title;
        public static final int progress_bar = com.braviro.bobo.R.id.progress_bar;
        public static final int sb_brightness = com.braviro.bobo.R.id.sb_brightness;
        public static final int sb_play = com.braviro.bobo.R.id.sb_play;
        public static final int sb_progress = com.braviro.bobo.R.id.sb_progress;
        public static final int sb_voice = com.braviro.bobo.R.id.sb_voice;
        public static final int sb_volume = com.braviro.bobo.R.id.sb_volume;
        public static final int surface_video_view = com.braviro.bobo.R.id.surface_video_view;
        public static final int sv_danmaku = com.braviro.bobo.R.id.sv_danmaku;
        public static final int tips_text = com.braviro.bobo.R.id.tips_text;
        public static final int tv_gift = com.braviro.bobo.R.id.tv_gift;
        public static final int tv_match_name = com.braviro.bobo.R.id.tv_match_name;
        public static final int tv_quiz = com.braviro.bobo.R.id.tv_quiz;
        public static final int tv_shrink = com.braviro.bobo.R.id.tv_shrink;
        public static final int tv_time = com.braviro.bobo.R.id.tv_time;
        public static final int tv_video_src = com.braviro.bobo.R.id.tv_video_src;
        public static final int tv_video_url = com.braviro.bobo.R.id.tv_video_url;
        public static final int tv_voice = com.braviro.bobo.R.id.tv_voice;
        public static final int tv_volume = com.braviro.bobo.R.id.tv_volume;
        public static final int video_controller = com.braviro.bobo.R.id.video_controller;
        public static final int video_status_bar = com.braviro.bobo.R.id.video_status_bar;
    }

    public static final class e {
        public static final int video_media_controller = com.braviro.bobo.R.layout.video_media_controller;
        public static final int video_palyer = com.braviro.bobo.R.layout.video_palyer;
        public static final int video_src = com.braviro.bobo.R.layout.video_src;
    }

    public static final class color {
        public static final int transparent = com.braviro.bobo.R.color.transparent;
    }

    public static final class dimen {
        public static final int commons_status_bar_height = com.braviro.bobo.R.dimen.commons_status_bar_height;
        public static final int dp_16 = com.braviro.bobo.R.dimen.dp_16;
        public static final int dp_2 = com.braviro.bobo.R.dimen.dp_2;
        public static final int dp_210 = com.braviro.bobo.R.dimen.dp_210;
        public static final int dp_24 = com.braviro.bobo.R.dimen.dp_24;
        public static final int dp_29 = com.braviro.bobo.R.dimen.dp_29;
        public static final int dp_34 = com.braviro.bobo.R.dimen.dp_34;
        public static final int dp_38 = com.braviro.bobo.R.dimen.dp_38;
        public static final int dp_68 = com.braviro.bobo.R.dimen.dp_68;
        public static final int dp_top_bar_height = com.braviro.bobo.R.dimen.dp_top_bar_height;
    }

    public static final class drawable {
        public static final int ic_core_img_failed = com.braviro.bobo.R.drawable.ic_core_img_failed;
        public static final int ic_core_img_loading = com.braviro.bobo.R.drawable.ic_core_img_loading;
        public static final int switcher_seleced_bg = com.braviro.bobo.R.drawable.switcher_seleced_bg;
    }

    public static final class id {
        public static final int bt_quiz = com.braviro.bobo.R.id.bt_quiz;
        public static final int delete = com.braviro.bobo.R.id.delete;
        public static final int delete_click_view = com.braviro.bobo.R.id.delete_click_view;
        public static final int imageView = com.braviro.bobo.R.id.imageView;
        public static final int img_image = com.braviro.bobo.R.id.img_image;
        public static final int iv_top_user_badge = com.braviro.bobo.R.id.iv_top_user_badge;
        public static final int layout_menu_left = com.braviro.bobo.R.id.layout_menu_left;
        public static final int layout_right_menu = com.braviro.bobo.R.id.layout_right_menu;
        public static final int live_match_view = com.braviro.bobo.R.id.live_match_view;
        public static final int loadingView = com.braviro.bobo.R.id.loadingView;
        public static final int loading_icon = com.braviro.bobo.R.id.loading_icon;
        public static final int loading_indi = com.braviro.bobo.R.id.loading_indi;
        public static final int mask_view = com.braviro.bobo.R.id.mask_view;
        public static final int menu_image_btn = com.braviro.bobo.R.id.menu_image_btn;
        public static final int newPostDot = com.braviro.bobo.R.id.newPostDot;
        public static final int pagerTab = com.braviro.bobo.R.id.pagerTab;
        public static final int progress = com.braviro.bobo.R.id.progress;
        public static final int progress_container = com.braviro.bobo.R.id.progress_container;
        public static final int right_icon = com.braviro.bobo.R.id.right_icon;
        public static final int rl_reward = com.braviro.bobo.R.id.rl_reward;
        public static final int root_resize_layout = com.braviro.bobo.R.id.root_resize_layout;
        public static final int top_back_button = com.braviro.bobo.R.id.top_back_button;
        public static final int top_title = com.braviro.bobo.R.id.top_title;
        public static final int tvDesc = com.braviro.bobo.R.id.tvDesc;
        public static final int tv_progress = com.braviro.bobo.R.id.tv_progress;
        public static final int tv_quiz = com.braviro.bobo.R.id.tv_quiz;
        public static final int video_bottom_menu = com.braviro.bobo.R.id.video_bottom_menu;
        public static final int video_player = com.braviro.bobo.R.id.video_player;
        public static final int viewPager = com.braviro.bobo.R.id.viewPager;
        public static final int view_status_bar = com.braviro.bobo.R.id.view_status_bar;
    }

    public static final class layout {
        public static final int layout_post_img_item = com.braviro.bobo.R.layout.layout_post_img_item;
    }

    public static final class styleable {
        public static final int[] QuizTextView = com.braviro.bobo.R.styleable.QuizTextView;
        public static final int QuizTextView_dimension = com.braviro.bobo.R.styleable.QuizTextView_dimension;
    }
}
