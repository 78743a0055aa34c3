package android.support.compat;

/**
 * The support library's resource ids. Only styleable pairs int[] attribute lists with index
 * constants. The other holders are plain int ids.
 */
public final class R {
    public static final class styleable {
        /**
         * Attribute ids in ascending order. The FontFamily_* constants below are positions in this
         * array, so FontFamily_fontProviderQuery = 5 reads 2130968804.
         */
        public static final int[] FontFamily = new int[]{2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804};
        /**
         * Also kept in ascending order, which puts the android_fontWeight entry at 1 before
         * android_fontStyle at 2. The constants are declared in the other order. Inserting or
         * removing an id shifts every later position, so the matching constants must move with it.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 2130968797, 2130968805, 2130968806};
        /**
         * Each FontFamilyFont_* value is an index into FontFamilyFont, not an attribute id. For
         * example, FontFamilyFont_font = 3 reads 2130968797, the first entry after the three
         * android_ ones, and FontFamilyFont_fontWeight = 5 reads the last entry, 2130968806.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**
         * Indices 3 to 5 are the non-android attributes. They stay after 0 to 2 only while their
         * ids remain the largest in the array.
         */
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * Indices 0 to 5 cover the six FontFamily entries exactly. A constant above 5 would read
         * past the end of the array.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099901;
        public static final int notification_icon_bg_color = 2131099902;
        public static final int ripple_material_light = 2131099971;
        public static final int secondary_text_default_material_light = 2131099975;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165278;
        public static final int compat_button_inset_vertical_material = 2131165279;
        public static final int compat_button_padding_horizontal_material = 2131165280;
        public static final int compat_button_padding_vertical_material = 2131165281;
        public static final int compat_control_corner_material = 2131165282;
        public static final int notification_action_icon_size = 2131165354;
        public static final int notification_action_text_size = 2131165355;
        public static final int notification_big_circle_margin = 2131165356;
        public static final int notification_content_margin_start = 2131165357;
        public static final int notification_large_icon_height = 2131165358;
        public static final int notification_large_icon_width = 2131165359;
        public static final int notification_main_column_padding_top = 2131165360;
        public static final int notification_media_narrow_margin = 2131165361;
        public static final int notification_right_icon_size = 2131165362;
        public static final int notification_right_side_padding_top = 2131165363;
        public static final int notification_small_icon_background_padding = 2131165364;
        public static final int notification_small_icon_size_as_large = 2131165365;
        public static final int notification_subtext_size = 2131165366;
        public static final int notification_top_pad = 2131165367;
        public static final int notification_top_pad_large_text = 2131165368;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230868;
        public static final int notification_bg = 2131230869;
        public static final int notification_bg_low = 2131230870;
        public static final int notification_bg_low_normal = 2131230871;
        public static final int notification_bg_low_pressed = 2131230872;
        public static final int notification_bg_normal = 2131230873;
        public static final int notification_bg_normal_pressed = 2131230874;
        public static final int notification_icon_background = 2131230875;
        public static final int notification_template_icon_bg = 2131230876;
        public static final int notification_template_icon_low_bg = 2131230877;
        public static final int notification_tile_bg = 2131230878;
        public static final int notify_panel_notification_icon_bg = 2131230879;
    }

    public static final class id {
        public static final int action_container = 2131296281;
        public static final int action_divider = 2131296283;
        public static final int action_image = 2131296284;
        public static final int action_text = 2131296290;
        public static final int actions = 2131296291;
        public static final int async = 2131296309;
        public static final int blocking = 2131296321;
        public static final int chronometer = 2131296334;
        public static final int forever = 2131296384;
        public static final int icon = 2131296395;
        public static final int icon_group = 2131296397;
        public static final int info = 2131296400;
        public static final int italic = 2131296405;
        public static final int line1 = 2131296419;
        public static final int line3 = 2131296420;
        public static final int normal = 2131296444;
        public static final int notification_background = 2131296445;
        public static final int notification_main_column = 2131296446;
        public static final int notification_main_column_container = 2131296447;
        public static final int right_icon = 2131296471;
        public static final int right_side = 2131296472;
        public static final int tag_transition_group = 2131296524;
        public static final int text = 2131296525;
        public static final int text2 = 2131296526;
        public static final int time = 2131296535;
        public static final int title = 2131296537;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        public static final int notification_action = 2131427387;
        public static final int notification_action_tombstone = 2131427388;
        public static final int notification_template_custom_big = 2131427395;
        public static final int notification_template_icon_group = 2131427396;
        public static final int notification_template_part_chronometer = 2131427400;
        public static final int notification_template_part_time = 2131427401;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558683;
    }
}
