package androidx.lifecycle.extensions;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int fragment_fast_out_extra_slow_in = 2130772000;

        private anim() {
        }
    }

    public static final class attr {
        public static final int alpha = 2130968625;
        public static final int font = 2130969128;
        public static final int fontProviderAuthority = 2130969130;
        public static final int fontProviderCerts = 2130969131;
        public static final int fontProviderFetchStrategy = 2130969133;
        public static final int fontProviderFetchTimeout = 2130969134;
        public static final int fontProviderPackage = 2130969135;
        public static final int fontProviderQuery = 2130969136;
        public static final int fontStyle = 2130969138;
        public static final int fontVariationSettings = 2130969139;
        public static final int fontWeight = 2130969140;
        public static final int ttcIndex = 2130969950;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100442;
        public static final int notification_icon_bg_color = 2131100443;
        public static final int ripple_material_light = 2131100460;
        public static final int secondary_text_default_material_light = 2131100466;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165273;
        public static final int compat_button_inset_vertical_material = 2131165274;
        public static final int compat_button_padding_horizontal_material = 2131165275;
        public static final int compat_button_padding_vertical_material = 2131165276;
        public static final int compat_control_corner_material = 2131165277;
        public static final int compat_notification_large_icon_max_height = 2131165278;
        public static final int compat_notification_large_icon_max_width = 2131165279;
        public static final int notification_action_icon_size = 2131166015;
        public static final int notification_action_text_size = 2131166016;
        public static final int notification_big_circle_margin = 2131166017;
        public static final int notification_content_margin_start = 2131166018;
        public static final int notification_large_icon_height = 2131166019;
        public static final int notification_large_icon_width = 2131166020;
        public static final int notification_main_column_padding_top = 2131166021;
        public static final int notification_media_narrow_margin = 2131166022;
        public static final int notification_right_icon_size = 2131166023;
        public static final int notification_right_side_padding_top = 2131166024;
        public static final int notification_small_icon_background_padding = 2131166025;
        public static final int notification_small_icon_size_as_large = 2131166026;
        public static final int notification_subtext_size = 2131166027;
        public static final int notification_top_pad = 2131166028;
        public static final int notification_top_pad_large_text = 2131166029;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231023;
        public static final int notification_bg = 2131231024;
        public static final int notification_bg_low = 2131231025;
        public static final int notification_bg_low_normal = 2131231026;
        public static final int notification_bg_low_pressed = 2131231027;
        public static final int notification_bg_normal = 2131231028;
        public static final int notification_bg_normal_pressed = 2131231029;
        public static final int notification_icon_background = 2131231030;
        public static final int notification_template_icon_bg = 2131231032;
        public static final int notification_template_icon_low_bg = 2131231033;
        public static final int notification_tile_bg = 2131231034;
        public static final int notify_panel_notification_icon_bg = 2131231035;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131296276;
        public static final int accessibility_custom_action_0 = 2131296277;
        public static final int accessibility_custom_action_1 = 2131296278;
        public static final int accessibility_custom_action_10 = 2131296279;
        public static final int accessibility_custom_action_11 = 2131296280;
        public static final int accessibility_custom_action_12 = 2131296281;
        public static final int accessibility_custom_action_13 = 2131296282;
        public static final int accessibility_custom_action_14 = 2131296283;
        public static final int accessibility_custom_action_15 = 2131296284;
        public static final int accessibility_custom_action_16 = 2131296285;
        public static final int accessibility_custom_action_17 = 2131296286;
        public static final int accessibility_custom_action_18 = 2131296287;
        public static final int accessibility_custom_action_19 = 2131296288;
        public static final int accessibility_custom_action_2 = 2131296289;
        public static final int accessibility_custom_action_20 = 2131296290;
        public static final int accessibility_custom_action_21 = 2131296291;
        public static final int accessibility_custom_action_22 = 2131296292;
        public static final int accessibility_custom_action_23 = 2131296293;
        public static final int accessibility_custom_action_24 = 2131296294;
        public static final int accessibility_custom_action_25 = 2131296295;
        public static final int accessibility_custom_action_26 = 2131296296;
        public static final int accessibility_custom_action_27 = 2131296297;
        public static final int accessibility_custom_action_28 = 2131296298;
        public static final int accessibility_custom_action_29 = 2131296299;
        public static final int accessibility_custom_action_3 = 2131296300;
        public static final int accessibility_custom_action_30 = 2131296301;
        public static final int accessibility_custom_action_31 = 2131296302;
        public static final int accessibility_custom_action_4 = 2131296303;
        public static final int accessibility_custom_action_5 = 2131296304;
        public static final int accessibility_custom_action_6 = 2131296305;
        public static final int accessibility_custom_action_7 = 2131296306;
        public static final int accessibility_custom_action_8 = 2131296307;
        public static final int accessibility_custom_action_9 = 2131296308;
        public static final int action_container = 2131296329;
        public static final int action_divider = 2131296331;
        public static final int action_image = 2131296332;
        public static final int action_text = 2131296338;
        public static final int actions = 2131296339;
        public static final int async = 2131296357;
        public static final int blocking = 2131296371;
        public static final int chronometer = 2131296406;
        public static final int dialog_button = 2131296446;
        public static final int forever = 2131296509;
        public static final int fragment_container_view_tag = 2131296510;
        public static final int icon = 2131296532;
        public static final int icon_group = 2131296533;
        public static final int info = 2131296542;
        public static final int italic = 2131296546;
        public static final int line1 = 2131296587;
        public static final int line3 = 2131296588;
        public static final int normal = 2131296692;
        public static final int notification_background = 2131296694;
        public static final int notification_main_column = 2131296695;
        public static final int notification_main_column_container = 2131296696;
        public static final int right_icon = 2131296755;
        public static final int right_side = 2131296756;
        public static final int tag_accessibility_actions = 2131296831;
        public static final int tag_accessibility_clickable_spans = 2131296832;
        public static final int tag_accessibility_heading = 2131296833;
        public static final int tag_accessibility_pane_title = 2131296834;
        public static final int tag_screen_reader_focusable = 2131296839;
        public static final int tag_transition_group = 2131296842;
        public static final int tag_unhandled_key_event_manager = 2131296843;
        public static final int tag_unhandled_key_listeners = 2131296844;
        public static final int text = 2131296846;
        public static final int text2 = 2131296847;
        public static final int time = 2131296862;
        public static final int title = 2131296864;
        public static final int visible_removing_fragment_view_tag = 2131296927;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361860;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131492902;
        public static final int notification_action = 2131493010;
        public static final int notification_action_tombstone = 2131493011;
        public static final int notification_template_custom_big = 2131493012;
        public static final int notification_template_icon_group = 2131493013;
        public static final int notification_template_part_chronometer = 2131493014;
        public static final int notification_template_part_time = 2131493015;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886365;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952080;
        public static final int TextAppearance_Compat_Notification_Info = 2131952081;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952082;
        public static final int TextAppearance_Compat_Notification_Time = 2131952083;
        public static final int TextAppearance_Compat_Notification_Title = 2131952084;
        public static final int Widget_Compat_NotificationActionContainer = 2131952462;
        public static final int Widget_Compat_NotificationActionText = 2131952463;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int FragmentContainerView_android_name = 0;
        public static final int FragmentContainerView_android_tag = 1;
        public static final int Fragment_android_id = 1;
        public static final int Fragment_android_name = 0;
        public static final int Fragment_android_tag = 2;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969271};
        public static final int[] FontFamily = {2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969128, 2130969138, 2130969139, 2130969140, 2130969950};
        public static final int[] Fragment = {16842755, 16842960, 16842961};
        public static final int[] FragmentContainerView = {16842755, 16842961};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
