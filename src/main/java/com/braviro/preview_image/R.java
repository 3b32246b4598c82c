package com.braviro.preview_image;

public final class R {

    public static final class id {
        public static final int viewpager = 2131755693;
        public static final int indicator = 2131755694;
        public static final int iv_photo = 2131755368;
        public static final int progress = 2131756105;
        public static final int rl_fragment_root = 2131756104;
        public static final int root = 2131755692;
    }

    public static final class layout {
        public static final int photo_fragment = 2130968928;
        public static final int layout_photo = 2130968796;
    }

    public static final class drawable {
        public static final int page_indicator = 2130839560;
        public static final int page_indicator_focused = 2130839561;
    }

    public static final class dimen {
        public static final int commons_negative_status_bar_height = 2131362988;
    }

    public static final class anim {
        public static final int fade_in = 2131034134;
        public static final int fade_out = 2131034135;
    }
}
