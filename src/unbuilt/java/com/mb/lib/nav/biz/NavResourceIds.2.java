package com.mb.lib.nav.biz;

/**
 * Holds only int constants grouped by resource kind. Each number names an entry in a resource
 * table and carries no colour of its own: color_333333 is 0x6B06004C, not 0x333333, so never pass
 * these fields where a packed ARGB colour is expected.
 */
public final class NavResourceIds {

    // Colour resource identifiers.
    public static final class Color2 {

        /**
         * Names run in ASCII order, so uppercase sorts before underscore and underscore before
         * lowercase. That is why colorAccent precedes color_0C0C0C and color_F5F5F5 precedes
         * color_b0. Values rise in the same order, and every one shares the upper half 0x6B06, so
         * only the low 16 bits differ. A new entry should keep both orders and take a value no
         * other field holds. Two equal values still compile, but using both in one switch fails
         * with a duplicate case label, and a lookup by value could not tell them apart.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x6B060001;

        public static final int abc_background_cache_hint_selector_material_light = 0x6B060002;

        public static final int abc_btn_colored_borderless_text_material = 0x6B060003;

        public static final int abc_btn_colored_text_material = 0x6B060004;

        public static final int abc_color_highlight_material = 0x6B060005;

        public static final int abc_decor_view_status_guard = 0x6B060006;

        public static final int abc_decor_view_status_guard_light = 0x6B060007;

        public static final int abc_hint_foreground_material_dark = 0x6B060008;

        public static final int abc_hint_foreground_material_light = 0x6B060009;

        public static final int abc_primary_text_disable_only_material_dark = 0x6B06000A;

        public static final int abc_primary_text_disable_only_material_light = 0x6B06000B;

        public static final int abc_primary_text_material_dark = 0x6B06000C;

        public static final int abc_primary_text_material_light = 0x6B06000D;

        public static final int abc_search_url_text = 0x6B06000E;

        public static final int abc_search_url_text_normal = 0x6B06000F;

        public static final int abc_search_url_text_pressed = 0x6B060010;

        public static final int abc_search_url_text_selected = 0x6B060011;

        public static final int abc_secondary_text_material_dark = 0x6B060012;

        public static final int abc_secondary_text_material_light = 0x6B060013;

        public static final int abc_tint_btn_checkable = 0x6B060014;

        public static final int abc_tint_default = 0x6B060015;

        public static final int abc_tint_edittext = 0x6B060016;

        public static final int abc_tint_seek_thumb = 0x6B060017;

        public static final int abc_tint_spinner = 0x6B060018;

        public static final int abc_tint_switch_track = 0x6B060019;

        public static final int ac1 = 0x6B06001A;

        public static final int ac2 = 0x6B06001B;

        public static final int ac3 = 0x6B06001C;

        public static final int ac4 = 0x6B06001D;

        public static final int ac5 = 0x6B06001E;

        public static final int ac6 = 0x6B06001F;

        public static final int ac7 = 0x6B060020;

        public static final int accent_material_dark = 0x6B060021;

        public static final int accent_material_light = 0x6B060022;

        /**
         * The values jump from 0x6B060022 to 0x6B060024 here, and similar gaps recur further down.
         * Consecutive names are therefore not one apart, so never derive an ID by adding an offset
         * to a neighbour's.
         */
        public static final int androidx_core_ripple_material_light = 0x6B060024;

        public static final int androidx_core_secondary_text_default_material_light = 0x6B060025;

        public static final int background_floating_material_dark = 0x6B060026;

        public static final int background_floating_material_light = 0x6B060027;

        public static final int background_material_dark = 0x6B060028;

        public static final int background_material_light = 0x6B060029;

        public static final int bg = 0x6B06002A;

        public static final int bg_cecece = 0x6B06002B;

        public static final int bg_color = 0x6B06002C;

        public static final int bg_list_footer = 0x6B06002E;

        public static final int bg_list_header = 0x6B06002F;

        public static final int black = 0x6B060030;

        public static final int blue = 0x6B060033;

        public static final int bright_foreground_disabled_material_dark = 0x6B060034;

        public static final int bright_foreground_disabled_material_light = 0x6B060035;

        public static final int bright_foreground_inverse_material_dark = 0x6B060036;

        public static final int bright_foreground_inverse_material_light = 0x6B060037;

        public static final int bright_foreground_material_dark = 0x6B060038;

        public static final int bright_foreground_material_light = 0x6B060039;

        public static final int button_material_dark = 0x6B06003A;

        public static final int button_material_light = 0x6B06003B;

        public static final int cardview_dark_background = 0x6B06003D;

        public static final int cardview_light_background = 0x6B06003E;

        public static final int cardview_shadow_end_color = 0x6B06003F;

        public static final int cardview_shadow_start_color = 0x6B060040;

        public static final int checkbox_themeable_attribute_color = 0x6B060041;

        public static final int colorAccent = 0x6B060042;

        public static final int colorBg = 0x6B060043;

        public static final int colorDivider = 0x6B060044;

        public static final int colorPrimary = 0x6B060045;

        public static final int colorPrimaryDark = 0x6B060046;

        public static final int color_0C0C0C = 0x6B060047;

        public static final int color_222222 = 0x6B060048;

        /**
         * color_33 (0x6B06004A), color_333333 (0x6B06004C) and text_333333 (0x6B06018D) are three
         * separate entries with different IDs. Matching hex in a name does not make two fields
         * aliases.
         */
        public static final int color_33 = 0x6B06004A;

        /**
         * This field has no initializer, so it is a blank final assigned once in the static block
         * below, not a compile-time constant. It cannot be a switch case label or an annotation
         * element value. Other classes read it at run time, whereas the initialized fields are
         * copied into calling classes when those compile. Changing an initialized value therefore
         * only reaches callers after they are recompiled; changing this one reaches them at once.
         */
        public static final int color_333333;

        /**
         * This follows the same rules as color_333333: a blank final, read at run time, and not
         * usable as a case label. Its value is set in the static block and must stay between
         * color_333333 and color_4298e5 to keep the ascending order.
         */
        public static final int color_358ff3;

        public static final int color_4298e5 = 0x6B06004E;

        public static final int color_555555 = 0x6B060050;

        public static final int color_66 = 0x6B060051;

        public static final int color_666666 = 0x6B060052;

        public static final int color_888888 = 0x6B060054;

        public static final int color_99 = 0x6B060055;

        public static final int color_999999 = 0x6B060056;

        public static final int color_F5F5F5 = 0x6B06005A;

        public static final int color_b0 = 0x6B060060;

        public static final int color_cccccc = 0x6B060061;

        public static final int color_dd = 0x6B060062;

        public static final int color_e8 = 0x6B060063;

        public static final int color_e8e8e8 = 0x6B060064;

        public static final int color_e9e9e9 = 0x6B060065;

        public static final int color_ee = 0x6B060066;

        public static final int color_f1f1f1 = 0x6B060067;

        public static final int color_f6a500 = 0x6B060069;

        public static final int color_f8fcff = 0x6B06006A;

        public static final int color_fa871e = 0x6B06006B;

        public static final int color_ff7c3c = 0x6B06006C;

        public static final int color_ffef99 = 0x6B06006D;

        public static final int color_fffaf2 = 0x6B06006E;

        public static final int color_fffaf5 = 0x6B06006F;

        public static final int colorlist_tag_text = 0x6B060070;

        public static final int complete_color = 0x6B060071;

        public static final int coupon_retrievable = 0x6B060072;

        public static final int coupon_selection_money_bg_normal = 0x6B060073;

        public static final int coupon_selection_money_bg_pressed = 0x6B060074;

        public static final int coupon_status_invalid = 0x6B060075;

        public static final int coupon_status_valid = 0x6B060076;

        public static final int coupon_unretrievable = 0x6B060077;

        public static final int dark_bg = 0x6B060078;

        public static final int default_circle_indicator_fill_color = 0x6B060079;

        public static final int default_circle_indicator_page_color = 0x6B06007A;

        public static final int default_circle_indicator_stroke_color = 0x6B06007B;

        public static final int design_bottom_navigation_shadow_color = 0x6B06007C;

        public static final int design_box_stroke_color = 0x6B06007D;

        public static final int design_dark_default_color_background = 0x6B06007E;

        public static final int design_dark_default_color_error = 0x6B06007F;

        public static final int design_dark_default_color_on_background = 0x6B060080;

        public static final int design_dark_default_color_on_error = 0x6B060081;

        public static final int design_dark_default_color_on_primary = 0x6B060082;

        public static final int design_dark_default_color_on_secondary = 0x6B060083;

        public static final int design_dark_default_color_on_surface = 0x6B060084;

        public static final int design_dark_default_color_primary = 0x6B060085;

        public static final int design_dark_default_color_primary_dark = 0x6B060086;

        public static final int design_dark_default_color_primary_variant = 0x6B060087;

        public static final int design_dark_default_color_secondary = 0x6B060088;

        public static final int design_dark_default_color_secondary_variant = 0x6B060089;

        public static final int design_dark_default_color_surface = 0x6B06008A;

        public static final int design_default_color_background = 0x6B06008B;

        public static final int design_default_color_error = 0x6B06008C;

        public static final int design_default_color_on_background = 0x6B06008D;

        public static final int design_default_color_on_error = 0x6B06008E;

        public static final int design_default_color_on_primary = 0x6B06008F;

        public static final int design_default_color_on_secondary = 0x6B060090;

        public static final int design_default_color_on_surface = 0x6B060091;

        public static final int design_default_color_primary = 0x6B060092;

        public static final int design_default_color_primary_dark = 0x6B060093;

        public static final int design_default_color_primary_variant = 0x6B060094;

        public static final int design_default_color_secondary = 0x6B060095;

        public static final int design_default_color_secondary_variant = 0x6B060096;

        public static final int design_default_color_surface = 0x6B060097;

        public static final int design_error = 0x6B060098;

        public static final int design_fab_shadow_end_color = 0x6B060099;

        public static final int design_fab_shadow_mid_color = 0x6B06009A;

        public static final int design_fab_shadow_start_color = 0x6B06009B;

        public static final int design_fab_stroke_end_inner_color = 0x6B06009C;

        public static final int design_fab_stroke_end_outer_color = 0x6B06009D;

        public static final int design_fab_stroke_top_inner_color = 0x6B06009E;

        public static final int design_fab_stroke_top_outer_color = 0x6B06009F;

        public static final int design_icon_tint = 0x6B0600A0;

        public static final int design_snackbar_background_color = 0x6B0600A1;

        public static final int dialog_bg = 0x6B0600A2;

        public static final int dialog_important_alert_content_color = 0x6B0600A3;

        public static final int dialog_ordinary_alert_content_color = 0x6B0600A4;

        public static final int dialog_seperator_line = 0x6B0600A5;

        public static final int dialog_title_bg = 0x6B0600A6;

        public static final int dialog_warn_alert_content_color = 0x6B0600A7;

        public static final int dialog_white = 0x6B0600A8;

        public static final int dim_foreground_disabled_material_dark = 0x6B0600A9;

        public static final int dim_foreground_disabled_material_light = 0x6B0600AA;

        public static final int dim_foreground_material_dark = 0x6B0600AB;

        public static final int dim_foreground_material_light = 0x6B0600AC;

        public static final int divider = 0x6B0600AD;

        public static final int divider_color = 0x6B0600AE;

        public static final int edittext_color = 0x6B0600AF;

        public static final int error_color_material_dark = 0x6B0600B0;

        public static final int error_color_material_light = 0x6B0600B1;

        public static final int fbutton_default_color = 0x6B0600B2;

        public static final int fbutton_default_disable_color = 0x6B0600B3;

        public static final int fbutton_default_disable_shadow_color = 0x6B0600B4;

        public static final int fbutton_default_shadow_color = 0x6B0600B5;

        public static final int foreground_material_dark = 0x6B0600B6;

        public static final int foreground_material_light = 0x6B0600B7;

        public static final int gray = 0x6B0600B8;

        public static final int gray_divider = 0x6B0600B9;

        public static final int green = 0x6B0600BA;

        public static final int half_transparent = 0x6B0600BB;

        public static final int highlighted_text_material_dark = 0x6B0600BC;

        public static final int highlighted_text_material_light = 0x6B0600BD;

        public static final int input_dialog_primary = 0x6B0600BE;

        public static final int item_bg = 0x6B0600BF;

        public static final int item_gray = 0x6B0600C0;

        public static final int item_with_bg = 0x6B0600C1;

        public static final int layout_color = 0x6B0600C3;

        public static final int light_black = 0x6B0600C4;

        public static final int light_grey = 0x6B0600C5;

        public static final int list_divider = 0x6B0600C6;

        public static final int list_select = 0x6B0600C7;

        public static final int listpress = 0x6B0600C8;

        public static final int material_blue_grey_800 = 0x6B0600CA;

        public static final int material_blue_grey_900 = 0x6B0600CB;

        public static final int material_blue_grey_950 = 0x6B0600CC;

        public static final int material_deep_teal_200 = 0x6B0600CD;

        public static final int material_deep_teal_500 = 0x6B0600CE;

        public static final int material_grey_100 = 0x6B0600CF;

        public static final int material_grey_300 = 0x6B0600D0;

        public static final int material_grey_50 = 0x6B0600D1;

        public static final int material_grey_600 = 0x6B0600D2;

        public static final int material_grey_800 = 0x6B0600D3;

        public static final int material_grey_850 = 0x6B0600D4;

        public static final int material_grey_900 = 0x6B0600D5;

        public static final int material_on_background_disabled = 0x6B0600D6;

        public static final int material_on_background_emphasis_high_type = 0x6B0600D7;

        public static final int material_on_background_emphasis_medium = 0x6B0600D8;

        public static final int material_on_primary_disabled = 0x6B0600D9;

        public static final int material_on_primary_emphasis_high_type = 0x6B0600DA;

        public static final int material_on_primary_emphasis_medium = 0x6B0600DB;

        public static final int material_on_surface_disabled = 0x6B0600DC;

        public static final int material_on_surface_emphasis_high_type = 0x6B0600DD;

        public static final int material_on_surface_emphasis_medium = 0x6B0600DE;

        public static final int material_on_surface_stroke = 0x6B0600DF;

        public static final int material_slider_active_tick_marks_color = 0x6B0600E0;

        public static final int material_slider_active_track_color = 0x6B0600E1;

        public static final int material_slider_halo_color = 0x6B0600E2;

        public static final int material_slider_inactive_tick_marks_color = 0x6B0600E3;

        public static final int material_slider_inactive_track_color = 0x6B0600E4;

        public static final int material_slider_thumb_color = 0x6B0600E5;

        public static final int mc1 = 0x6B0600E6;

        public static final int mc2 = 0x6B0600E7;

        public static final int mc2_50f = 0x6B0600E8;

        public static final int mc3 = 0x6B0600E9;

        public static final int mc4 = 0x6B0600EA;

        public static final int mtrl_bottom_nav_colored_item_tint = 0x6B0600EB;

        public static final int mtrl_bottom_nav_colored_ripple_color = 0x6B0600EC;

        public static final int mtrl_bottom_nav_item_tint = 0x6B0600ED;

        public static final int mtrl_bottom_nav_ripple_color = 0x6B0600EE;

        public static final int mtrl_btn_bg_color_selector = 0x6B0600EF;

        public static final int mtrl_btn_ripple_color = 0x6B0600F0;

        public static final int mtrl_btn_stroke_color_selector = 0x6B0600F1;

        public static final int mtrl_btn_text_btn_bg_color_selector = 0x6B0600F2;

        public static final int mtrl_btn_text_btn_ripple_color = 0x6B0600F3;

        public static final int mtrl_btn_text_color_disabled = 0x6B0600F4;

        public static final int mtrl_btn_text_color_selector = 0x6B0600F5;

        public static final int mtrl_btn_transparent_bg_color = 0x6B0600F6;

        public static final int mtrl_calendar_item_stroke_color = 0x6B0600F7;

        public static final int mtrl_calendar_selected_range = 0x6B0600F8;

        public static final int mtrl_card_view_foreground = 0x6B0600F9;

        public static final int mtrl_card_view_ripple = 0x6B0600FA;

        public static final int mtrl_chip_background_color = 0x6B0600FB;

        public static final int mtrl_chip_close_icon_tint = 0x6B0600FC;

        public static final int mtrl_chip_ripple_color = 0x6B0600FD;

        public static final int mtrl_chip_surface_color = 0x6B0600FE;

        public static final int mtrl_chip_text_color = 0x6B0600FF;

        public static final int mtrl_choice_chip_background_color = 0x6B060100;

        public static final int mtrl_choice_chip_ripple_color = 0x6B060101;

        public static final int mtrl_choice_chip_text_color = 0x6B060102;

        public static final int mtrl_error = 0x6B060103;

        public static final int mtrl_fab_bg_color_selector = 0x6B060104;

        public static final int mtrl_fab_icon_text_color_selector = 0x6B060105;

        public static final int mtrl_fab_ripple_color = 0x6B060106;

        public static final int mtrl_filled_background_color = 0x6B060107;

        public static final int mtrl_filled_icon_tint = 0x6B060108;

        public static final int mtrl_filled_stroke_color = 0x6B060109;

        public static final int mtrl_indicator_text_color = 0x6B06010A;

        public static final int mtrl_navigation_item_background_color = 0x6B06010B;

        public static final int mtrl_navigation_item_icon_tint = 0x6B06010C;

        public static final int mtrl_navigation_item_text_color = 0x6B06010D;

        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x6B06010E;

        public static final int mtrl_outlined_icon_tint = 0x6B06010F;

        public static final int mtrl_outlined_stroke_color = 0x6B060110;

        public static final int mtrl_popupmenu_overlay_color = 0x6B060111;

        public static final int mtrl_scrim_color = 0x6B060112;

        public static final int mtrl_tabs_colored_ripple_color = 0x6B060113;

        public static final int mtrl_tabs_icon_color_selector = 0x6B060114;

        public static final int mtrl_tabs_icon_color_selector_colored = 0x6B060115;

        public static final int mtrl_tabs_legacy_text_color_selector = 0x6B060116;

        public static final int mtrl_tabs_ripple_color = 0x6B060117;

        public static final int mtrl_text_btn_text_color_selector = 0x6B060118;

        public static final int mtrl_textinput_default_box_stroke_color = 0x6B060119;

        public static final int mtrl_textinput_disabled_color = 0x6B06011A;

        public static final int mtrl_textinput_filled_box_default_background_color = 0x6B06011B;

        public static final int mtrl_textinput_focused_box_stroke_color = 0x6B06011C;

        public static final int mtrl_textinput_hovered_box_stroke_color = 0x6B06011D;

        public static final int nav_comm_333 = 0x6B06011E;

        public static final int nav_comm_black_50 = 0x6B06011F;

        public static final int nav_comm_border_gray = 0x6B060120;

        public static final int nav_comm_color_4e = 0x6B060121;

        public static final int nav_comm_color_E5E5E5 = 0x6B060122;

        public static final int nav_comm_color_FF5B00 = 0x6B060123;

        public static final int nav_comm_divider_in_gray = 0x6B060124;

        public static final int nav_comm_func_wether_text_select = 0x6B060125;

        public static final int nav_comm_gray = 0x6B060126;

        public static final int nav_comm_navi_192135 = 0x6B060127;

        public static final int nav_comm_navi_4585F7 = 0x6B060128;

        public static final int nav_comm_navi_4e = 0x6B060129;

        public static final int nav_comm_navi_66 = 0x6B06012A;

        public static final int nav_comm_navi_99 = 0x6B06012B;

        public static final int nav_comm_navi_d4 = 0x6B06012C;

        public static final int nav_comm_navi_driver_way_back = 0x6B06012D;

        public static final int nav_comm_navi_eb = 0x6B06012E;

        public static final int nav_comm_navi_f31331 = 0x6B06012F;

        public static final int nav_comm_navi_f4 = 0x6B060130;

        public static final int nav_comm_navi_fa871e = 0x6B060131;

        public static final int nav_comm_navi_ff5B00 = 0x6B060132;

        public static final int nav_comm_navi_ff6800 = 0x6B060133;

        public static final int nav_comm_navi_fff0e5 = 0x6B060134;

        public static final int nav_comm_navi_gray = 0x6B060135;

        public static final int nav_comm_navi_red_line = 0x6B060136;

        public static final int nav_comm_navi_white = 0x6B060137;

        public static final int nav_comm_signal_red = 0x6B060138;

        public static final int nav_comm_text_select = 0x6B060139;

        public static final int nav_comm_transparent = 0x6B06013A;

        public static final int nav_comm_white = 0x6B06013B;

        public static final int notification_action_color_filter = 0x6B06013C;

        public static final int notification_icon_bg_color = 0x6B06013D;

        public static final int orange = 0x6B06013E;

        public static final int orange_yellow = 0x6B06013F;

        public static final int pink = 0x6B060143;

        public static final int poilistdef = 0x6B060144;

        public static final int poilistpress = 0x6B060145;

        public static final int primary_dark_material_dark = 0x6B060146;

        public static final int primary_dark_material_light = 0x6B060147;

        public static final int primary_material_dark = 0x6B060148;

        public static final int primary_material_light = 0x6B060149;

        public static final int primary_text_default_material_dark = 0x6B06014A;

        public static final int primary_text_default_material_light = 0x6B06014B;

        public static final int primary_text_disabled_material_dark = 0x6B06014C;

        public static final int primary_text_disabled_material_light = 0x6B06014D;

        public static final int push_normal_text_color = 0x6B06014E;

        public static final int push_pressed_text_color = 0x6B06014F;

        public static final int radiobutton_themeable_attribute_color = 0x6B060150;

        public static final int red = 0x6B060151;

        public static final int region_text_color_selector = 0x6B060152;

        public static final int ripple_material_dark = 0x6B060153;

        public static final int ripple_material_light = 0x6B060154;

        public static final int secondary_text_default_material_dark = 0x6B060155;

        public static final int secondary_text_default_material_light = 0x6B060156;

        public static final int secondary_text_disabled_material_dark = 0x6B060157;

        public static final int secondary_text_disabled_material_light = 0x6B060158;

        public static final int sel_segment_text = 0x6B060159;

        /**
         * Values jump here from sel_segment_text at 0x6B060159 to 0x6B06017D. No field in this
         * class holds a number in between, yet this class alone does not show those numbers are
         * free for new names.
         */
        public static final int style_map_color_FFF738 = 0x6B06017D;

        public static final int style_map_color_FFFA8720 = 0x6B06017E;

        public static final int style_map_color_title = 0x6B06017F;

        public static final int switch_thumb_disabled_material_dark = 0x6B060180;

        public static final int switch_thumb_disabled_material_light = 0x6B060181;

        public static final int switch_thumb_material_dark = 0x6B060182;

        public static final int switch_thumb_material_light = 0x6B060183;

        public static final int switch_thumb_normal_material_dark = 0x6B060184;

        public static final int switch_thumb_normal_material_light = 0x6B060185;

        public static final int tagStroke = 0x6B060186;

        public static final int tb_munion_item_force = 0x6B060187;

        public static final int test_mtrl_calendar_day = 0x6B060188;

        public static final int test_mtrl_calendar_day_selected = 0x6B060189;

        public static final int textColorPrimary = 0x6B06018A;

        public static final int textColorSecondary = 0x6B06018B;

        public static final int textColorThirdary = 0x6B06018C;

        public static final int text_333333 = 0x6B06018D;

        public static final int text_666666 = 0x6B06018E;

        public static final int text_999999 = 0x6B06018F;

        public static final int text_cccccc = 0x6B060190;

        public static final int text_color_selector = 0x6B060191;

        public static final int text_default = 0x6B060192;

        public static final int text_fa871e = 0x6B060193;

        public static final int text_focus = 0x6B060194;

        public static final int text_grey = 0x6B060195;

        public static final int timeline_line = 0x6B060197;

        public static final int title_bar_bg_color = 0x6B060198;

        public static final int title_bg = 0x6B060199;

        public static final int tooltip_background_dark = 0x6B06019A;

        public static final int tooltip_background_light = 0x6B06019B;

        public static final int translute = 0x6B06019C;

        public static final int transparent = 0x6B06019D;

        public static final int ui_common_divider_bg = 0x6B06019E;

        public static final int ui_common_footer_text = 0x6B06019F;

        public static final int ui_common_nav_bar_colorPrimary = 0x6B0601A0;

        public static final int ui_common_nav_bar_colorPrimaryDark = 0x6B0601A1;

        public static final int ui_common_pickerbgColor_overlay = 0x6B0601A2;

        public static final int ui_common_pickerview_bg_topbar = 0x6B0601A3;

        public static final int ui_common_pickerview_timebtn_nor = 0x6B0601A4;

        public static final int ui_common_pickerview_timebtn_pre = 0x6B0601A5;

        public static final int ui_common_pickerview_topbar_title = 0x6B0601A6;

        public static final int ui_common_pickerview_wheelview_textcolor_center = 0x6B0601A7;

        public static final int ui_common_pickerview_wheelview_textcolor_divider = 0x6B0601A8;

        public static final int ui_common_pickerview_wheelview_textcolor_out = 0x6B0601A9;

        public static final int ui_common_refresh_blue = 0x6B0601AA;

        public static final int ui_common_refresh_gray = 0x6B0601AB;

        public static final int ui_common_refresh_green = 0x6B0601AC;

        public static final int ui_common_refresh_white = 0x6B0601AD;

        public static final int ui_common_view_pager_bg = 0x6B0601AE;

        public static final int ui_common_view_pager_indicator_bg_selected = 0x6B0601AF;

        public static final int ui_common_view_pager_indicator_bg_unselected = 0x6B0601B0;

        public static final int ui_common_view_pager_indicator_footer = 0x6B0601B1;

        public static final int ui_common_view_pager_indicator_text = 0x6B0601B2;

        public static final int ui_common_view_pager_indicator_text_selected = 0x6B0601B3;

        public static final int ui_common_view_pager_indicator_text_unselected = 0x6B0601B4;

        public static final int ui_tabs_nav_bg = 0x6B0601B5;

        public static final int ui_tabs_text_normal = 0x6B0601B6;

        public static final int ui_tabs_text_selected = 0x6B0601B7;

        public static final int uncompleted_color = 0x6B0601B8;

        public static final int uncompleted_text_color = 0x6B0601B9;

        /**
         * white skips from 0x6B0601B9 to 0x6B0601BB, the last gap in the list. Only order is kept,
         * never contiguity.
         */
        public static final int white = 0x6B0601BB;

        public static final int wlqq_first_text_color = 0x6B0601BC;

        public static final int wlqq_fourth_text_color = 0x6B0601BD;

        public static final int wlqq_high_light_text_color = 0x6B0601BE;

        public static final int wlqq_second_text_color = 0x6B0601BF;

        public static final int wlqq_third_text_color = 0x6B0601C0;

        public static final int ymmColorAccent = 0x6B0601C1;

        public static final int ymmColorPrimary = 0x6B0601C2;

        public static final int ymmColorPrimaryDark = 0x6B0601C3;

        public static final int ymmColorPrimaryLight = 0x6B0601C4;

        public static final int ymmProgressBg = 0x6B0601C5;

        public static final int ymmTextColorHint = 0x6B0601C6;

        public static final int ymmTextColorPrimary = 0x6B0601C7;

        public static final int ymmTextColorSecondary = 0x6B0601C8;

        public static final int ymmTextColorThirdary = 0x6B0601C9;

        /**
         * This is the highest value in the class, 0x6B0601CA. A name that sorts after this one
         * would need a larger value to keep the order.
         */
        public static final int ymm_color_fa871e = 0x6B0601CA;

        static {
            // Each blank final must be assigned exactly once on every path through this block.
            // Dropping either line, or assigning a field twice, is a compile error. The block runs
            // when Color2 is initialized. Reading a compile-time constant field does not trigger
            // that, but the first read of color_333333 or color_358ff3 does.
            color_333333 = 0x6B06004C;
            // 0x6B06004D sits one above color_333333 (0x6B06004C) and one below color_4298e5
            // (0x6B06004E). The sort order holds with no unused value left between these three.
            color_358ff3 = 0x6B06004D;
        }
    }
}
