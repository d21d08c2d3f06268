package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f0400b3;
        public static final int cardCornerRadius = 0x7f0400b4;
        public static final int cardElevation = 0x7f0400b5;
        public static final int cardMaxElevation = 0x7f0400b7;
        public static final int cardPreventCornerOverlap = 0x7f0400b8;
        public static final int cardUseCompatPadding = 0x7f0400b9;
        public static final int cardViewStyle = 0x7f0400ba;
        public static final int contentPadding = 0x7f040105;
        public static final int contentPaddingBottom = 0x7f040106;
        public static final int contentPaddingLeft = 0x7f040107;
        public static final int contentPaddingRight = 0x7f040108;
        public static final int contentPaddingTop = 0x7f040109;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f060091;
        public static final int cardview_light_background = 0x7f060092;
        public static final int cardview_shadow_end_color = 0x7f060093;
        public static final int cardview_shadow_start_color = 0x7f060094;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f07013d;
        public static final int cardview_default_elevation = 0x7f07013e;
        public static final int cardview_default_radius = 0x7f07013f;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f120011;
        public static final int CardView = 0x7f1200e6;
        public static final int CardView_Dark = 0x7f1200e7;
        public static final int CardView_Light = 0x7f1200e8;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f0400b3, 0x7f0400b4, 0x7f0400b5, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9, 0x7f040105, 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109 };
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardPreventCornerOverlap = 6;

        private styleable() {}
    }
}
