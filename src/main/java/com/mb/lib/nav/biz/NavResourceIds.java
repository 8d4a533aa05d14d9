/*
 * Compile-time int constants sorted into eight nested classes: Anim, Color2, drawable, Drawable2,
 * Id, LayoutId, StringIds and Style. There are no methods, no mutable state and no required call
 * order. Each class keeps its numbers inside one block of 65536 values, whether a line writes the
 * literal in decimal or hex: Anim 0x6B01xxxx, Color2 0x6B06xxxx, drawable and Drawable2
 * 0x6B08xxxx, Id 0x6B09xxxx, LayoutId 0x6B0Cxxxx, StringIds 0x6B10xxxx and Style 0x6B11xxxx. Every
 * field is static final with a literal initialiser, so Java copies the number into each caller,
 * and a changed value reaches only callers that are recompiled.
 */
package com.mb.lib.nav.biz;

/**
 * 导航资源id
 *
 * Holds only int constants grouped by resource kind in nested classes. Each number names an
 * entry in a resource table and carries no colour of its own: color_333333 is 0x6B06004C, not
 * 0x333333, so never pass these fields where a packed ARGB colour is expected.
 * Holder for fixed int ids grouped by resource kind in nested classes. The numbers are literal;
 * nothing here derives them from the names.
 */
public final class NavResourceIds {
    // Animation resource IDs.
    public static final class Anim {
        /**
         * Anim writes its values in decimal, and 1795227648 is exactly 0x6B010000, so this first
         * entry sits at offset 0 of its block. From here each line adds one through offset 40,
         * nav_comm_slide_left_out at 1795227688. The run is consecutive only within that stretch,
         * so reaching a neighbour by adding or subtracting is not a substitute for naming the
         * field.
         */
        public static final int abc_fade_in = 1795227648;
        public static final int abc_fade_out = 1795227649;
        /**
         * 1795227650 is offset 2, and lines and values rise together in this class. This name
         * therefore sits between abc_fade_out (offset 1) and abc_popup_enter (offset 3) in both
         * reading order and numeric order. That lets a reader check a value by counting lines from
         * abc_fade_in.
         */
        public static final int abc_grow_fade_in_from_bottom = 1795227650;
        public static final int abc_popup_enter = 1795227651;
        public static final int abc_popup_exit = 1795227652;
        public static final int abc_shrink_fade_out_from_bottom = 1795227653;
        public static final int abc_slide_in_bottom = 1795227654;
        public static final int abc_slide_in_top = 1795227655;
        public static final int abc_slide_out_bottom = 1795227656;
        public static final int abc_slide_out_top = 1795227657;
        /**
         * The tooltip enter and exit pair takes offsets 10 and 11 (1795227658 and 1795227659). The
         * two differ by exactly one, like every enter/exit or in/out pair in the consecutive part
         * of this class, but nothing enforces that pairing, so code should reference both fields
         * by name.
         */
        public static final int abc_tooltip_enter = 1795227658;
        public static final int abc_tooltip_exit = 1795227659;
        /**
         * actionsheet_dialog_in is 1795227660 (0x6B01000C) and its out partner is 1795227661.
         * bottom_in and bottom_out follow at 1795227662 and 1795227663, so the four form one
         * unbroken stretch of offsets 12 to 15.
         */
        public static final int actionsheet_dialog_in = 1795227660;
        public static final int actionsheet_dialog_out = 1795227661;
        public static final int bottom_in = 1795227662;
        public static final int bottom_out = 1795227663;
        /**
         * Six btn_checkbox ids take offsets 0x10 to 0x15 (1795227664 to 1795227669), and the six
         * btn_radio ids right after them take 0x16 to 0x1B (1795227670 to 1795227675). A switch
         * that must treat the whole family alike needs one case label per field, because no range
         * or mask is declared here.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 1795227664;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 1795227665;
        public static final int btn_checkbox_to_checked_icon_null_animation = 1795227666;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 1795227667;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 1795227668;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 1795227669;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 1795227670;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 1795227671;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 1795227672;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 1795227673;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 1795227674;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 1795227675;
        /**
         * car_anim is 1795227676, offset 28 (0x1C), right after the last radio id at 0x1B. It
         * shares no number with the car_01 to car_06 drawable ids further down, which sit in the
         * 0x6B08 block.
         */
        public static final int car_anim = 1795227676;
        /**
         * design_bottom_sheet_slide_in (1795227677) and mtrl_bottom_sheet_slide_in (1795227682,
         * further down) are separate numbers five apart despite their similar names. Code that
         * compares an incoming id against one of them will not match the other.
         */
        public static final int design_bottom_sheet_slide_in = 1795227677;
        public static final int design_bottom_sheet_slide_out = 1795227678;
        public static final int design_snackbar_in = 1795227679;
        public static final int design_snackbar_out = 1795227680;
        public static final int first_in_listview_car = 1795227681;
        public static final int mtrl_bottom_sheet_slide_in = 1795227682;
        public static final int mtrl_bottom_sheet_slide_out = 1795227683;
        public static final int mtrl_card_lowers_interpolator = 1795227684;
        /**
         * The hide and show pair is 1795227685 and 1795227686. hide gets the lower number simply
         * because its name sorts first, so the order says nothing about which animation runs
         * first.
         */
        public static final int nav_comm_dialog_bottom_slide_hide = 1795227685;
        public static final int nav_comm_dialog_bottom_slide_show = 1795227686;
        /**
         * nav_comm_slide_left_in (1795227687) and nav_comm_slide_left_out (1795227688, offset 40)
         * close the consecutive part of this class. The next line jumps by five.
         */
        public static final int nav_comm_slide_left_in = 1795227687;
        public static final int nav_comm_slide_left_out = 1795227688;
        /**
         * push_left_in is 1795227693 (0x6B01002D), five above the previous line. No field in this
         * class holds 1795227689 to 1795227692 (offsets 0x29 to 0x2C), so the class's 47 fields
         * span 51 numbers.
         */
        public static final int push_left_in = 1795227693;
        public static final int push_left_out = 1795227694;
        /**
         * slide_in_bottom (1795227695) and abc_slide_in_bottom (1795227654) are distinct ids 41
         * apart. Only the exact field a caller names decides which number it gets.
         */
        public static final int slide_in_bottom = 1795227695;
        public static final int slide_out_bottom = 1795227696;
        /**
         * zoom_enter (1795227697) and zoom_exit (1795227698, offset 0x32) are the largest Anim
         * values. The whole class stays far below 0x6B020000 (1795293184), so no Anim value can
         * equal a value from another class here.
         */
        public static final int zoom_enter = 1795227697;
        public static final int zoom_exit = 1795227698;
    }

    // Colour resource identifiers.
    public static final class Color2 {
        /**
         * Color2 writes every value in hex. This first one, 0x6B060001, is 1795555329 in decimal,
         * and no field takes offset 0. For the first 25 lines, through abc_tint_switch_track at
         * 0x19, the last two hex digits equal the line's position counted from one, which gives a
         * quick check when a line is added or moved.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x6B060001;
        public static final int abc_background_cache_hint_selector_material_light = 0x6B060002;
        public static final int abc_btn_colored_borderless_text_material = 0x6B060003;
        public static final int abc_btn_colored_text_material = 0x6B060004;
        public static final int abc_color_highlight_material = 0x6B060005;
        public static final int abc_decor_view_status_guard = 0x6B060006;
        public static final int abc_decor_view_status_guard_light = 0x6B060007;
        /**
         * For the dark/light pairs in this abc_ group, the _dark name always gets the lower
         * number, one below its partner. Examples are hint_foreground at 0x08 and 0x09 and
         * primary_text at 0x0C and 0x0D. This follows from the names sorting "dark" before
         * "light".
         */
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
        /**
         * ac1 to ac7 take consecutive offsets 0x1A to 0x20. Here acN equals 0x6B060019 + N for N
         * from 1 to 7; for example, ac4 is 0x6B060019 + 4 = 0x6B06001D. That holds only because
         * the suffixes are single digits, so the text order matches the numeric order.
         */
        public static final int ac1 = 0x6B06001A;
        public static final int ac2 = 0x6B06001B;
        public static final int ac3 = 0x6B06001C;
        public static final int ac4 = 0x6B06001D;
        public static final int ac5 = 0x6B06001E;
        public static final int ac6 = 0x6B06001F;
        public static final int ac7 = 0x6B060020;
        /**
         * The accent pair sits at 0x21 and 0x22. No field in this class holds 0x23, so
         * androidx_core_ripple_material_light on the next line is 0x24 rather than one above
         * accent_material_light.
         */
        public static final int accent_material_dark = 0x6B060021;
        public static final int accent_material_light = 0x6B060022;
        public static final int androidx_core_ripple_material_light = 0x6B060024;
        public static final int androidx_core_secondary_text_default_material_light = 0x6B060025;
        public static final int background_floating_material_dark = 0x6B060026;
        public static final int background_floating_material_light = 0x6B060027;
        public static final int background_material_dark = 0x6B060028;
        public static final int background_material_light = 0x6B060029;
        /**
         * bg, bg_cecece and bg_color take 0x2A to 0x2C. No field holds 0x2D, so bg_list_footer
         * starts at 0x2E.
         */
        public static final int bg = 0x6B06002A;
        public static final int bg_cecece = 0x6B06002B;
        public static final int bg_color = 0x6B06002C;
        public static final int bg_list_footer = 0x6B06002E;
        public static final int bg_list_header = 0x6B06002F;
        /**
         * black is 0x30 and blue is 0x33. No field here holds 0x31 or 0x32, so the line-to-value
         * correspondence seen at the top of the class no longer holds past this point.
         */
        public static final int black = 0x6B060030;
        public static final int blue = 0x6B060033;
        public static final int bright_foreground_disabled_material_dark = 0x6B060034;
        public static final int bright_foreground_disabled_material_light = 0x6B060035;
        public static final int bright_foreground_inverse_material_dark = 0x6B060036;
        public static final int bright_foreground_inverse_material_light = 0x6B060037;
        public static final int bright_foreground_material_dark = 0x6B060038;
        public static final int bright_foreground_material_light = 0x6B060039;
        /**
         * button_material_dark and button_material_light are 0x3A and 0x3B. No field holds 0x3C,
         * so cardview_dark_background starts at 0x3D.
         */
        public static final int button_material_dark = 0x6B06003A;
        public static final int button_material_light = 0x6B06003B;
        public static final int cardview_dark_background = 0x6B06003D;
        public static final int cardview_light_background = 0x6B06003E;
        public static final int cardview_shadow_end_color = 0x6B06003F;
        public static final int cardview_shadow_start_color = 0x6B060040;
        public static final int checkbox_themeable_attribute_color = 0x6B060041;
        /**
         * The five camel-case color names take 0x42 to 0x46 and come before color_0C0C0C at 0x47.
         * A capital 'A' (0x41) sorts ahead of '_' (0x5F) by character code, and the values follow
         * that same order here.
         */
        public static final int colorAccent = 0x6B060042;
        public static final int colorBg = 0x6B060043;
        public static final int colorDivider = 0x6B060044;
        public static final int colorPrimary = 0x6B060045;
        public static final int colorPrimaryDark = 0x6B060046;
        /**
         * color_0C0C0C is 0x47 and color_222222 is 0x48. color_33 is 0x4A and color_333333 is
         * 0x4C, with no field on 0x49 or 0x4B. So neighbouring names are not neighbouring numbers.
         */
        public static final int color_0C0C0C = 0x6B060047;
        public static final int color_222222 = 0x6B060048;
        public static final int color_33 = 0x6B06004A;
        public static final int color_333333 = 0x6B06004C;
        /**
         * color_358ff3 is 0x4D and color_4298e5 is 0x4E. color_555555 then skips to 0x50, and no
         * field here holds 0x4F.
         */
        public static final int color_358ff3 = 0x6B06004D;
        public static final int color_4298e5 = 0x6B06004E;
        public static final int color_555555 = 0x6B060050;
        /**
         * color_66 is 0x51 and color_666666 is 0x52. color_888888 jumps to 0x54, leaving 0x53 to
         * no field. color_99 and color_999999 follow at 0x55 and 0x56.
         */
        public static final int color_66 = 0x6B060051;
        public static final int color_666666 = 0x6B060052;
        public static final int color_888888 = 0x6B060054;
        public static final int color_99 = 0x6B060055;
        public static final int color_999999 = 0x6B060056;
        /**
         * color_F5F5F5 is 0x5A (1795555418). No field holds 0x57 to 0x59, and the next line,
         * color_b0, jumps to 0x60, leaving 0x5B to 0x5F empty as well. Upper-case 'F' sorts before
         * any lower-case suffix, which is why this name sits here.
         */
        public static final int color_F5F5F5 = 0x6B06005A;
        public static final int color_b0 = 0x6B060060;
        /**
         * color_cccccc through color_f1f1f1 run 0x61 to 0x67. color_f6a500 then lands on 0x69, so
         * 0x68 belongs to no field in this class.
         */
        public static final int color_cccccc = 0x6B060061;
        public static final int color_dd = 0x6B060062;
        public static final int color_e8 = 0x6B060063;
        public static final int color_e8e8e8 = 0x6B060064;
        public static final int color_e9e9e9 = 0x6B060065;
        public static final int color_ee = 0x6B060066;
        public static final int color_f1f1f1 = 0x6B060067;
        public static final int color_f6a500 = 0x6B060069;
        public static final int color_f8fcff = 0x6B06006A;
        /**
         * Four distinct ids carry fa871e in their names: this one at 0x6B06006B,
         * nav_comm_navi_fa871e at 0x6B060131, text_fa871e at 0x6B060193 and ymm_color_fa871e at
         * 0x6B0601CA. An == test between any two of them is false.
         */
        public static final int color_fa871e = 0x6B06006B;
        public static final int color_ff7c3c = 0x6B06006C;
        public static final int color_ffef99 = 0x6B06006D;
        public static final int color_fffaf2 = 0x6B06006E;
        public static final int color_fffaf5 = 0x6B06006F;
        /**
         * colorlist_tag_text is 0x70, directly after color_fffaf5 at 0x6F. A lower-case 'l' sorts
         * after '_', so this name follows the whole color_ group in both lines and values.
         */
        public static final int colorlist_tag_text = 0x6B060070;
        public static final int complete_color = 0x6B060071;
        /**
         * The six coupon ids take 0x72 to 0x77 in a row: retrievable, two money_bg states, two
         * status values and unretrievable. Each is its own constant, so code comparing against
         * "any coupon colour" must list them all.
         */
        public static final int coupon_retrievable = 0x6B060072;
        public static final int coupon_selection_money_bg_normal = 0x6B060073;
        public static final int coupon_selection_money_bg_pressed = 0x6B060074;
        public static final int coupon_status_invalid = 0x6B060075;
        public static final int coupon_status_valid = 0x6B060076;
        public static final int coupon_unretrievable = 0x6B060077;
        public static final int dark_bg = 0x6B060078;
        /**
         * The three default_circle_indicator ids are 0x79, 0x7A and 0x7B for fill, page and
         * stroke. They follow their name order and nothing else.
         */
        public static final int default_circle_indicator_fill_color = 0x6B060079;
        public static final int default_circle_indicator_page_color = 0x6B06007A;
        public static final int default_circle_indicator_stroke_color = 0x6B06007B;
        public static final int design_bottom_navigation_shadow_color = 0x6B06007C;
        public static final int design_box_stroke_color = 0x6B06007D;
        /**
         * The 13 design_dark_default_color_* ids run 0x7E to 0x8A, and the 13
         * design_default_color_* ids run 0x8B to 0x97 with the same suffixes in the same order.
         * Each dark id is therefore exactly 13 below its partner; for example, error is 0x8C -
         * 0x7F = 13 and primary is 0x92 - 0x85 = 13.
         */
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
        /**
         * The seven design_fab ids take 0x99 to 0x9F. The shadow trio (end, mid, start) comes
         * before the four stroke ids because of name order, not because of any link between them.
         */
        public static final int design_fab_shadow_end_color = 0x6B060099;
        public static final int design_fab_shadow_mid_color = 0x6B06009A;
        public static final int design_fab_shadow_start_color = 0x6B06009B;
        public static final int design_fab_stroke_end_inner_color = 0x6B06009C;
        public static final int design_fab_stroke_end_outer_color = 0x6B06009D;
        public static final int design_fab_stroke_top_inner_color = 0x6B06009E;
        public static final int design_fab_stroke_top_outer_color = 0x6B06009F;
        public static final int design_icon_tint = 0x6B0600A0;
        public static final int design_snackbar_background_color = 0x6B0600A1;
        /**
         * Color2.dialog_bg is 0x6B0600A2, while drawable.dialog_bg further down is 1795686630
         * (0x6B0800E6). Code that imports both nested classes must qualify the name, or it gets
         * whichever one the import resolves.
         */
        public static final int dialog_bg = 0x6B0600A2;
        public static final int dialog_important_alert_content_color = 0x6B0600A3;
        public static final int dialog_ordinary_alert_content_color = 0x6B0600A4;
        public static final int dialog_seperator_line = 0x6B0600A5;
        public static final int dialog_title_bg = 0x6B0600A6;
        public static final int dialog_warn_alert_content_color = 0x6B0600A7;
        public static final int dialog_white = 0x6B0600A8;
        /**
         * dim_foreground ids take 0xA9 to 0xAC in disabled-dark, disabled-light, dark, light
         * order. "disabled" sorts before "material", which places the disabled pair first.
         */
        public static final int dim_foreground_disabled_material_dark = 0x6B0600A9;
        public static final int dim_foreground_disabled_material_light = 0x6B0600AA;
        public static final int dim_foreground_material_dark = 0x6B0600AB;
        public static final int dim_foreground_material_light = 0x6B0600AC;
        /**
         * divider (0xAD) and divider_color (0xAE) are separate from Id.divider at 0x6B090112. The
         * same word names a colour here and a view id there, with unrelated numbers.
         */
        public static final int divider = 0x6B0600AD;
        public static final int divider_color = 0x6B0600AE;
        public static final int edittext_color = 0x6B0600AF;
        public static final int error_color_material_dark = 0x6B0600B0;
        public static final int error_color_material_light = 0x6B0600B1;
        /**
         * The four fbutton ids are consecutive at 0xB2 to 0xB5. The disable variants come between
         * default_color and default_shadow_color purely through text order.
         */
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
        /**
         * item_bg, item_gray and item_with_bg take 0xBF to 0xC1. layout_color skips to 0xC3, and
         * no field in this class holds 0xC2.
         */
        public static final int item_bg = 0x6B0600BF;
        public static final int item_gray = 0x6B0600C0;
        public static final int item_with_bg = 0x6B0600C1;
        public static final int layout_color = 0x6B0600C3;
        public static final int light_black = 0x6B0600C4;
        public static final int light_grey = 0x6B0600C5;
        public static final int list_divider = 0x6B0600C6;
        /**
         * list_select here is 0xC7, and drawable.list_select is 1795686773, another id of the same
         * name. listpress is 0xC8, and material_blue_grey_800 is 0xCA, with no field on 0xC9.
         */
        public static final int list_select = 0x6B0600C7;
        public static final int listpress = 0x6B0600C8;
        public static final int material_blue_grey_800 = 0x6B0600CA;
        public static final int material_blue_grey_900 = 0x6B0600CB;
        public static final int material_blue_grey_950 = 0x6B0600CC;
        public static final int material_deep_teal_200 = 0x6B0600CD;
        public static final int material_deep_teal_500 = 0x6B0600CE;
        /**
         * Among the material_grey_* ids the suffix digits sort as text. So material_grey_50 is
         * 0xD1, between material_grey_300 (0xD0) and material_grey_600 (0xD2); the number in the
         * name does not order the ids.
         */
        public static final int material_grey_100 = 0x6B0600CF;
        public static final int material_grey_300 = 0x6B0600D0;
        public static final int material_grey_50 = 0x6B0600D1;
        public static final int material_grey_600 = 0x6B0600D2;
        public static final int material_grey_800 = 0x6B0600D3;
        public static final int material_grey_850 = 0x6B0600D4;
        public static final int material_grey_900 = 0x6B0600D5;
        /**
         * The nine material_on_* ids run 0xD6 to 0xDE, and material_on_surface_stroke takes 0xDF.
         * The background, primary and surface groups each take three consecutive values in name
         * order.
         */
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
        /**
         * The six material_slider ids occupy 0xE0 to 0xE5. Active tick marks and active track come
         * before halo, so "active" and "inactive" variants of one part are not adjacent.
         */
        public static final int material_slider_active_tick_marks_color = 0x6B0600E0;
        public static final int material_slider_active_track_color = 0x6B0600E1;
        public static final int material_slider_halo_color = 0x6B0600E2;
        public static final int material_slider_inactive_tick_marks_color = 0x6B0600E3;
        public static final int material_slider_inactive_track_color = 0x6B0600E4;
        public static final int material_slider_thumb_color = 0x6B0600E5;
        /**
         * mc1 to mc4 take 0xE6, 0xE7, 0xE9 and 0xEA, with mc2_50f squeezed in at 0xE8 between mc2
         * and mc3. drawable.mc2 (1795686806) is a different id that shares the name.
         */
        public static final int mc1 = 0x6B0600E6;
        public static final int mc2 = 0x6B0600E7;
        public static final int mc2_50f = 0x6B0600E8;
        public static final int mc3 = 0x6B0600E9;
        public static final int mc4 = 0x6B0600EA;
        public static final int mtrl_bottom_nav_colored_item_tint = 0x6B0600EB;
        public static final int mtrl_bottom_nav_colored_ripple_color = 0x6B0600EC;
        public static final int mtrl_bottom_nav_item_tint = 0x6B0600ED;
        public static final int mtrl_bottom_nav_ripple_color = 0x6B0600EE;
        /**
         * The eight mtrl_btn ids run 0xEF to 0xF6. Selector and ripple ids for the same button
         * part are separate constants, so every state needs its own reference.
         */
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
        /**
         * mtrl_chip_text_color is 0xFF (1795555583), and the next line moves into three hex digits
         * at 0x100 (1795555584) with no break. The low 16 bits keep counting, and nothing changes
         * for callers.
         */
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
        /**
         * mtrl_indicator_text_color is 0x10A. The three mtrl_navigation_item ids follow at 0x10B
         * to 0x10D, in background, icon_tint, text_color order.
         */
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
        /**
         * The five mtrl_textinput ids take 0x119 to 0x11D. The disabled colour sits between
         * default_box_stroke and filled_box_default_background because of text order.
         */
        public static final int mtrl_textinput_default_box_stroke_color = 0x6B060119;
        public static final int mtrl_textinput_disabled_color = 0x6B06011A;
        public static final int mtrl_textinput_filled_box_default_background_color = 0x6B06011B;
        public static final int mtrl_textinput_focused_box_stroke_color = 0x6B06011C;
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x6B06011D;
        /**
         * nav_comm_333 is 0x11E. Together with color_333333 (0x4C) and text_333333 (0x18D), that
         * makes three different numbers for names ending in 333, so none can stand in for another
         * in a comparison.
         */
        public static final int nav_comm_333 = 0x6B06011E;
        public static final int nav_comm_black_50 = 0x6B06011F;
        public static final int nav_comm_border_gray = 0x6B060120;
        public static final int nav_comm_color_4e = 0x6B060121;
        public static final int nav_comm_color_E5E5E5 = 0x6B060122;
        /**
         * nav_comm_color_FF5B00 (0x123) and nav_comm_navi_ff5B00 (0x132) differ by 15. Only the
         * exact field name picks the number.
         */
        public static final int nav_comm_color_FF5B00 = 0x6B060123;
        public static final int nav_comm_divider_in_gray = 0x6B060124;
        public static final int nav_comm_func_wether_text_select = 0x6B060125;
        public static final int nav_comm_gray = 0x6B060126;
        /**
         * The 17 nav_comm_navi_* ids run without a break from 0x127 to 0x137 (1795555623 to
         * 1795555639). A new entry placed by name in the middle would not fit between two existing
         * numbers.
         */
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
        /**
         * nav_comm_signal_red through nav_comm_white take 0x138 to 0x13B. nav_comm_transparent at
         * 0x13A is a different id from the plain transparent at 0x19D.
         */
        public static final int nav_comm_signal_red = 0x6B060138;
        public static final int nav_comm_text_select = 0x6B060139;
        public static final int nav_comm_transparent = 0x6B06013A;
        public static final int nav_comm_white = 0x6B06013B;
        public static final int notification_action_color_filter = 0x6B06013C;
        public static final int notification_icon_bg_color = 0x6B06013D;
        /**
         * orange is 0x13E and orange_yellow is 0x13F. pink jumps to 0x143, and no field here holds
         * 0x140 to 0x142.
         */
        public static final int orange = 0x6B06013E;
        public static final int orange_yellow = 0x6B06013F;
        public static final int pink = 0x6B060143;
        public static final int poilistdef = 0x6B060144;
        public static final int poilistpress = 0x6B060145;
        /**
         * The eight primary_* ids run 0x146 to 0x14D as four dark/light pairs. In each pair the
         * _dark one is one below the _light one, for example 0x14A and 0x14B for text_default.
         */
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
        /**
         * red is 0x151 and region_text_color_selector is 0x152. The ripple and secondary_text
         * pairs continue consecutively up to sel_segment_text at 0x159.
         */
        public static final int red = 0x6B060151;
        public static final int region_text_color_selector = 0x6B060152;
        public static final int ripple_material_dark = 0x6B060153;
        public static final int ripple_material_light = 0x6B060154;
        public static final int secondary_text_default_material_dark = 0x6B060155;
        public static final int secondary_text_default_material_light = 0x6B060156;
        public static final int secondary_text_disabled_material_dark = 0x6B060157;
        public static final int secondary_text_disabled_material_light = 0x6B060158;
        /**
         * sel_segment_text is 0x159, and the next line jumps to 0x17D. The 35 values 0x15A to
         * 0x17C (1795555674 to 1795555708) belong to no field in this class, which is the largest
         * run of skipped numbers in Color2.
         */
        public static final int sel_segment_text = 0x6B060159;
        /**
         * style_map_color_FFF738 is 0x17D (1795555709), and its two siblings follow at 0x17E and
         * 0x17F. The hex-looking part of the name plays no part in the number.
         */
        public static final int style_map_color_FFF738 = 0x6B06017D;
        public static final int style_map_color_FFFA8720 = 0x6B06017E;
        public static final int style_map_color_title = 0x6B06017F;
        /**
         * The six switch_thumb ids take 0x180 to 0x185. The disabled pair comes first, then the
         * plain pair, then the normal pair, each with dark one below light.
         */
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
        /**
         * textColorPrimary, textColorSecondary and textColorThirdary take 0x18A to 0x18C, ahead of
         * text_333333 at 0x18D. Capital 'C' sorts before '_', so these sit first in both lines and
         * values.
         */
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
        /**
         * text_grey is 0x195 and timeline_line is 0x197. No field holds 0x196.
         */
        public static final int text_grey = 0x6B060195;
        public static final int timeline_line = 0x6B060197;
        public static final int title_bar_bg_color = 0x6B060198;
        public static final int title_bg = 0x6B060199;
        public static final int tooltip_background_dark = 0x6B06019A;
        public static final int tooltip_background_light = 0x6B06019B;
        /**
         * translute (0x19C) and transparent (0x19D) are neighbours, and both differ from
         * nav_comm_transparent (0x13A). Each name resolves to exactly one number.
         */
        public static final int translute = 0x6B06019C;
        public static final int transparent = 0x6B06019D;
        /**
         * The 23 ui_common_* ids fill 0x19E to 0x1B4 without a break. The first nav_bar pair sits
         * between divider/footer and the picker ids only because of text order.
         */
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
        /**
         * uncompleted_color and uncompleted_text_color are 0x1B8 and 0x1B9. white skips to 0x1BB,
         * leaving 0x1BA to no field.
         */
        public static final int uncompleted_color = 0x6B0601B8;
        public static final int uncompleted_text_color = 0x6B0601B9;
        /**
         * white here is 0x1BB, a separate number from nav_comm_white (0x13B), nav_comm_navi_white
         * (0x137) and dialog_white (0xA8). Picking one by name picks one number.
         */
        public static final int white = 0x6B0601BB;
        /**
         * The five wlqq ids take 0x1BC to 0x1C0 in first, fourth, high_light, second, third order.
         * That is text order, so "first" to "fourth" do not map to rising values.
         */
        public static final int wlqq_first_text_color = 0x6B0601BC;
        public static final int wlqq_fourth_text_color = 0x6B0601BD;
        public static final int wlqq_high_light_text_color = 0x6B0601BE;
        public static final int wlqq_second_text_color = 0x6B0601BF;
        public static final int wlqq_third_text_color = 0x6B0601C0;
        /**
         * The nine ymm* ids run 0x1C1 to 0x1C9. Capital letters after ymm put them before
         * ymm_color_fa871e on the last line.
         */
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
         * ymm_color_fa871e is 0x1CA (1795555786), the largest Color2 value. Color2 therefore spans
         * offsets 1 to 0x1CA, with the skipped runs noted above.
         */
        public static final int ymm_color_fa871e = 0x6B0601CA;
    }

    /**
     * Holds drawable ids in decimal, from 1795686406 (0x6B080006) to 1795687451 (0x6B08041B).
     * Callers must write the lower-case class name, as in NavResourceIds.drawable.close. It
     * differs from Drawable2 only in capital and digit, yet the two classes overlap in seven names
     * with equal values.
     */
    public static final class drawable {
        /**
         * 1795686406 is 0x6B080006, so no field in this class sits at offsets 0 to 5. From here
         * the 86 abc_ lines take 86 consecutive numbers up to abc_vector_test at 1795686491
         * (0x5B).
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1795686406;
        public static final int abc_action_bar_item_background_material = 1795686407;
        public static final int abc_btn_borderless_material = 1795686408;
        public static final int abc_btn_check_material = 1795686409;
        public static final int abc_btn_check_material_anim = 1795686410;
        /**
         * The _000 and _015 suffixes are plain parts of the names. The two frames are consecutive
         * ids 1795686411 and 1795686412, and nothing in this class computes one from the other.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1795686411;
        public static final int abc_btn_check_to_on_mtrl_015 = 1795686412;
        public static final int abc_btn_colored_material = 1795686413;
        public static final int abc_btn_default_mtrl_shape = 1795686414;
        public static final int abc_btn_radio_material = 1795686415;
        public static final int abc_btn_radio_material_anim = 1795686416;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1795686417;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1795686418;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1795686419;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1795686420;
        public static final int abc_cab_background_internal_bg = 1795686421;
        public static final int abc_cab_background_top_material = 1795686422;
        public static final int abc_cab_background_top_mtrl_alpha = 1795686423;
        public static final int abc_control_background_material = 1795686424;
        public static final int abc_dialog_material_background = 1795686425;
        public static final int abc_edit_text_material = 1795686426;
        public static final int abc_ic_ab_back_material = 1795686427;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1795686428;
        public static final int abc_ic_clear_material = 1795686429;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1795686430;
        public static final int abc_ic_go_search_api_material = 1795686431;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1795686432;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1795686433;
        public static final int abc_ic_menu_overflow_material = 1795686434;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1795686435;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1795686436;
        public static final int abc_ic_menu_share_mtrl_alpha = 1795686437;
        public static final int abc_ic_search_api_material = 1795686438;
        /**
         * The star ids come in size order 16, 36 and 48 (1795686439 to 1795686441), with the
         * half-star trio at 1795686442 to 1795686444. Here the sizes sort correctly as text only
         * because all three have two digits.
         */
        public static final int abc_ic_star_black_16dp = 1795686439;
        public static final int abc_ic_star_black_36dp = 1795686440;
        public static final int abc_ic_star_black_48dp = 1795686441;
        public static final int abc_ic_star_half_black_16dp = 1795686442;
        public static final int abc_ic_star_half_black_36dp = 1795686443;
        public static final int abc_ic_star_half_black_48dp = 1795686444;
        public static final int abc_ic_voice_search_api_material = 1795686445;
        public static final int abc_item_background_holo_dark = 1795686446;
        public static final int abc_item_background_holo_light = 1795686447;
        public static final int abc_list_divider_material = 1795686448;
        public static final int abc_list_divider_mtrl_alpha = 1795686449;
        public static final int abc_list_focused_holo = 1795686450;
        public static final int abc_list_longpressed_holo = 1795686451;
        public static final int abc_list_pressed_holo_dark = 1795686452;
        public static final int abc_list_pressed_holo_light = 1795686453;
        public static final int abc_list_selector_background_transition_holo_dark = 1795686454;
        public static final int abc_list_selector_background_transition_holo_light = 1795686455;
        public static final int abc_list_selector_disabled_holo_dark = 1795686456;
        public static final int abc_list_selector_disabled_holo_light = 1795686457;
        public static final int abc_list_selector_holo_dark = 1795686458;
        public static final int abc_list_selector_holo_light = 1795686459;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1795686460;
        public static final int abc_popup_background_mtrl_mult = 1795686461;
        public static final int abc_ratingbar_indicator_material = 1795686462;
        public static final int abc_ratingbar_material = 1795686463;
        public static final int abc_ratingbar_small_material = 1795686464;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1795686465;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1795686466;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1795686467;
        public static final int abc_scrubber_primary_mtrl_alpha = 1795686468;
        public static final int abc_scrubber_track_mtrl_alpha = 1795686469;
        public static final int abc_seekbar_thumb_material = 1795686470;
        public static final int abc_seekbar_tick_mark_material = 1795686471;
        public static final int abc_seekbar_track_material = 1795686472;
        public static final int abc_spinner_mtrl_am_alpha = 1795686473;
        public static final int abc_spinner_textfield_background_material = 1795686474;
        public static final int abc_switch_thumb_material = 1795686475;
        public static final int abc_switch_track_mtrl_alpha = 1795686476;
        public static final int abc_tab_indicator_material = 1795686477;
        public static final int abc_tab_indicator_mtrl_alpha = 1795686478;
        public static final int abc_text_cursor_material = 1795686479;
        public static final int abc_text_select_handle_left_mtrl_dark = 1795686480;
        public static final int abc_text_select_handle_left_mtrl_light = 1795686481;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1795686482;
        public static final int abc_text_select_handle_middle_mtrl_light = 1795686483;
        public static final int abc_text_select_handle_right_mtrl_dark = 1795686484;
        public static final int abc_text_select_handle_right_mtrl_light = 1795686485;
        public static final int abc_textfield_activated_mtrl_alpha = 1795686486;
        public static final int abc_textfield_default_mtrl_alpha = 1795686487;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1795686488;
        public static final int abc_textfield_search_default_mtrl_alpha = 1795686489;
        public static final int abc_textfield_search_material = 1795686490;
        public static final int abc_vector_test = 1795686491;
        /**
         * arrow_down is 1795686514 (0x72). No field holds 1795686492 to 1795686513, 22 values
         * after abc_vector_test, so counting lines from the top no longer gives the value.
         */
        public static final int arrow_down = 1795686514;
        /**
         * avd_hide_password (1795686517) and avd_show_password (1795686518) leave 1795686515 and
         * 1795686516 to no field. back_button_bg at 1795686519 is then followed by
         * back_space_selector at 1795686521, skipping 1795686520.
         */
        public static final int avd_hide_password = 1795686517;
        public static final int avd_show_password = 1795686518;
        public static final int back_button_bg = 1795686519;
        public static final int back_space_selector = 1795686521;
        public static final int base_dialog_close_btn = 1795686522;
        public static final int bg_btn_blueline = 1795686523;
        public static final int bg_btn_bluesolid = 1795686524;
        public static final int bg_btn_go_loading_space = 1795686525;
        public static final int bg_btn_greensolid = 1795686526;
        /**
         * bg_custom_dialog is 1795686532, five past bg_btn_greensolid at 1795686526. The values
         * 1795686527 to 1795686531 belong to no field here.
         */
        public static final int bg_custom_dialog = 1795686532;
        public static final int bg_dialog_button = 1795686533;
        public static final int bg_dialog_progress_small_holo = 1795686534;
        /**
         * bg_end_point_larger (1795686535) and bg_end_point_normal (1795686536) pair up the same
         * way as bg_start_point_larger and normal further down at 1795686556 and 1795686557. In
         * both pairs the larger variant has the lower number.
         */
        public static final int bg_end_point_larger = 1795686535;
        public static final int bg_end_point_normal = 1795686536;
        /**
         * bg_ios_style_dialog_btn is 1795686538 and bg_licence is 1795686540. This skips
         * 1795686537 and 1795686539, so the bg_ run is not a counting sequence.
         */
        public static final int bg_ios_style_dialog_btn = 1795686538;
        public static final int bg_licence = 1795686540;
        /**
         * bg_middle (1795686544) comes after bg_licence at 1795686540, so 1795686541 to 1795686543
         * belong to no field. bg_middle_pressed is 1795686545 and bg_route_notice is 1795686548,
         * which skips two more.
         */
        public static final int bg_middle = 1795686544;
        public static final int bg_middle_pressed = 1795686545;
        public static final int bg_route_notice = 1795686548;
        /**
         * bg_start_point_larger is 1795686556, eight above bg_route_notice. After
         * bg_start_point_normal (1795686557), bg_vip_dlg_btn starts at 1795686563, skipping
         * 1795686558 to 1795686562.
         */
        public static final int bg_start_point_larger = 1795686556;
        public static final int bg_start_point_normal = 1795686557;
        public static final int bg_vip_dlg_btn = 1795686563;
        public static final int bg_vip_dlg_btn_white = 1795686564;
        public static final int bg_widget_loading = 1795686565;
        public static final int bg_ymm_progress = 1795686566;
        /**
         * These two brvah ids (1795686567 and 1795686568) are drawables and unrelated to
         * LayoutId.brvah_quick_view_load_more (0x6B0C003D). The shared prefix ties them together
         * only by name.
         */
        public static final int brvah_sample_footer_loading = 1795686567;
        public static final int brvah_sample_footer_loading_progress = 1795686568;
        public static final int btn_arrow_right = 1795686569;
        /**
         * btn_blue_solid_disable is 1795686571, skipping 1795686570 after btn_arrow_right. The
         * blueline and bluesolid ids that follow pair normal (lower) with press (one higher):
         * 1795686572/573 and 1795686574/575.
         */
        public static final int btn_blue_solid_disable = 1795686571;
        public static final int btn_blueline_normal = 1795686572;
        public static final int btn_blueline_press = 1795686573;
        public static final int btn_bluesolid_normal = 1795686574;
        public static final int btn_bluesolid_press = 1795686575;
        /**
         * These btn_checkbox drawables (1795686576 to 1795686579) share a prefix with the
         * btn_checkbox animations in Anim, but those live at 0x6B0100xx. A drawable id and an Anim
         * id never compare equal.
         */
        public static final int btn_checkbox_checked_mtrl = 1795686576;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1795686577;
        public static final int btn_checkbox_unchecked_mtrl = 1795686578;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1795686579;
        /**
         * btn_close_address is 1795686580 and btn_delete is 1795686582, with no field on
         * 1795686581. btn_delete_selector, btn_disable and btn_exit_bg follow in a row.
         */
        public static final int btn_close_address = 1795686580;
        public static final int btn_delete = 1795686582;
        public static final int btn_delete_selector = 1795686583;
        public static final int btn_disable = 1795686584;
        public static final int btn_exit_bg = 1795686585;
        public static final int btn_greensolid_normal = 1795686586;
        public static final int btn_greensolid_press = 1795686587;
        /**
         * btn_login (1795686588) and btn_login_pressed (1795686589) are followed by btn_orange at
         * 1795686592. That leaves 1795686590 and 1795686591 to no field.
         */
        public static final int btn_login = 1795686588;
        public static final int btn_login_pressed = 1795686589;
        public static final int btn_orange = 1795686592;
        public static final int btn_orange_pressed = 1795686593;
        /**
         * The four btn_radio drawables take 1795686594 to 1795686597, off/on states and the two
         * transition animations. They are interleaved by name rather than grouped by kind.
         */
        public static final int btn_radio_off_mtrl = 1795686594;
        public static final int btn_radio_off_to_on_mtrl_animation = 1795686595;
        public static final int btn_radio_on_mtrl = 1795686596;
        public static final int btn_radio_on_to_off_mtrl_animation = 1795686597;
        public static final int btn_white_normal = 1795686598;
        public static final int btn_white_pressed = 1795686599;
        public static final int cancel_button_bg = 1795686600;
        public static final int cancel_button_normal_bg = 1795686601;
        public static final int cancel_button_pressed_bg = 1795686602;
        /**
         * car_01 to car_06 take 1795686603 to 1795686608, so car_0N = 1795686602 + N for N from 1
         * to 6; for example, car_03 = 1795686602 + 3 = 1795686605. This holds only because every
         * suffix has two digits.
         */
        public static final int car_01 = 1795686603;
        public static final int car_02 = 1795686604;
        public static final int car_03 = 1795686605;
        public static final int car_04 = 1795686606;
        public static final int car_05 = 1795686607;
        public static final int car_06 = 1795686608;
        /**
         * drawable.close is 1795686609, Id.close is 1795752144 and StringIds.close is 1796210784.
         * The same simple name resolves to three numbers depending on the nested class, so an
         * unqualified static import can pick the wrong one.
         */
        public static final int close = 1795686609;
        public static final int close_icon = 1795686610;
        public static final int coming_soon_bottom = 1795686611;
        public static final int coupon_bg_left_edge_normal = 1795686612;
        public static final int coupon_bg_left_edge_pressed = 1795686613;
        public static final int coupon_bg_left_edge_repeat_normal = 1795686614;
        public static final int coupon_bg_left_edge_repeat_pressed = 1795686615;
        public static final int coupon_bg_left_edge_repeat_selector = 1795686616;
        public static final int coupon_bg_money_selector = 1795686617;
        public static final int coupon_mark_selected = 1795686618;
        public static final int cursor_orange = 1795686619;
        public static final int custom_progress_indeterminate = 1795686620;
        /**
         * design_bottom_navigation_item_background is 1795686624, four above
         * custom_progress_indeterminate (1795686620). No field holds 1795686621 to 1795686623.
         */
        public static final int design_bottom_navigation_item_background = 1795686624;
        public static final int design_fab_background = 1795686625;
        public static final int design_ic_visibility = 1795686626;
        public static final int design_ic_visibility_off = 1795686627;
        public static final int design_password_eye = 1795686628;
        public static final int design_snackbar_background = 1795686629;
        /**
         * drawable.dialog_bg is 1795686630, which is 0x6B0800E6. Color2.dialog_bg is 0x6B0600A2,
         * so the two share a name and nothing else.
         */
        public static final int dialog_bg = 1795686630;
        public static final int dialog_btn_disable_drawable = 1795686631;
        public static final int dialog_edit_bg = 1795686632;
        /**
         * The dialog button drawables pair nor (lower) with pre (higher): left at 1795686633/634
         * and right at 1795686635/636.
         */
        public static final int dialog_left_btn_nor_drawable = 1795686633;
        public static final int dialog_left_btn_pre_drawable = 1795686634;
        public static final int dialog_right_btn_nor_drawable = 1795686635;
        public static final int dialog_right_btn_pre_drawable = 1795686636;
        /**
         * first_in_c1 to first_in_c6 take 1795686637 to 1795686642. So first_in_cN = 1795686636 +
         * N for N from 1 to 6, in step with the single-digit suffixes.
         */
        public static final int first_in_c1 = 1795686637;
        public static final int first_in_c2 = 1795686638;
        public static final int first_in_c3 = 1795686639;
        public static final int first_in_c4 = 1795686640;
        public static final int first_in_c5 = 1795686641;
        public static final int first_in_c6 = 1795686642;
        public static final int grid_selector = 1795686643;
        /**
         * ic_mtrl_checked_circle is 1795686647, three past grid_selector at 1795686643, which
         * skips 1795686644 to 1795686646. The three ic_mtrl_chip ids follow at 1795686648 to
         * 1795686650.
         */
        public static final int ic_mtrl_checked_circle = 1795686647;
        public static final int ic_mtrl_chip_checked_black = 1795686648;
        public static final int ic_mtrl_chip_checked_circle = 1795686649;
        public static final int ic_mtrl_chip_close_circle = 1795686650;
        public static final int ico_empty_image = 1795686651;
        /**
         * icon_authenticate_flag is 1795686653, skipping 1795686652 after ico_empty_image. The
         * three icon_backspace ids then run 1795686655 to 1795686657.
         */
        public static final int icon_authenticate_flag = 1795686653;
        public static final int icon_avatar_default = 1795686654;
        public static final int icon_backspace = 1795686655;
        public static final int icon_backspace_normal = 1795686656;
        public static final int icon_backspace_pressed = 1795686657;
        /**
         * icon_blue is 1795686660, past 1795686658 and 1795686659, which belong to no field.
         * icon_cancel_dialog then jumps to 1795686667, skipping 1795686661 to 1795686666.
         */
        public static final int icon_blue = 1795686660;
        public static final int icon_cancel_dialog = 1795686667;
        /**
         * icon_clear_text (1795686670) and icon_close_new (1795686673) each sit three above the
         * line before. Two values are skipped each time, so the icon_ family cannot be indexed by
         * position.
         */
        public static final int icon_clear_text = 1795686670;
        public static final int icon_close_new = 1795686673;
        public static final int icon_close_tips = 1795686674;
        public static final int icon_coupon = 1795686675;
        public static final int icon_crm_back = 1795686676;
        public static final int icon_dashed = 1795686677;
        public static final int icon_delete_normal = 1795686678;
        public static final int icon_delete_pressed = 1795686679;
        public static final int icon_dot = 1795686680;
        public static final int icon_dot_cur = 1795686681;
        public static final int icon_empty_ysd = 1795686682;
        /**
         * icon_face_fail is 1795686684, skipping 1795686683. icon_go_loading is 1795686689,
         * skipping 1795686685 to 1795686688. icon_info_empty (1795686692) and the next icon
         * (1795686694) each skip one more.
         */
        public static final int icon_face_fail = 1795686684;
        public static final int icon_go_loading = 1795686689;
        public static final int icon_goods_tag_close = 1795686690;
        public static final int icon_info_empty = 1795686692;
        public static final int icon_lib_advert_view_float2_close = 1795686694;
        /**
         * icon_nav_arrow_back is 1795686707, so 1795686695 to 1795686706 (12 values) belong to no
         * field. It is also a different id from nav_comm_map_sdk_icon_nav_arrow_back at
         * 1795687022.
         */
        public static final int icon_nav_arrow_back = 1795686707;
        /**
         * icon_pass_button is 1795686712, skipping 1795686708 to 1795686711. icon_restriction_area
         * (1795686718) skips 1795686714 to 1795686717. icon_switch_truck_navi (1795686729) skips
         * ten more.
         */
        public static final int icon_pass_button = 1795686712;
        public static final int icon_ptr_header_loading = 1795686713;
        public static final int icon_restriction_area = 1795686718;
        public static final int icon_switch_truck_navi = 1795686729;
        /**
         * img_filter is 1795686746, leaving 1795686730 to 1795686745 (16 values) to no field.
         * indicator_current_icon at 1795686748 skips 1795686747.
         */
        public static final int img_filter = 1795686746;
        public static final int indicator_current_icon = 1795686748;
        public static final int indicator_finished_icon = 1795686749;
        public static final int indicator_next_icon = 1795686750;
        public static final int invalid = 1795686751;
        public static final int item_border = 1795686752;
        public static final int item_border_selected = 1795686753;
        /**
         * The l_ suffixes sort as text. l_10, l_11 and l_12 (1795686755 to 1795686757) therefore
         * sit right after l_1 (1795686754), and l_2 is 1795686758. Only l_1 matches a "1795686753
         * + N" rule; l_9 is 1795686765, not 1795686762.
         */
        public static final int l_1 = 1795686754;
        public static final int l_10 = 1795686755;
        public static final int l_11 = 1795686756;
        public static final int l_12 = 1795686757;
        public static final int l_2 = 1795686758;
        public static final int l_3 = 1795686759;
        public static final int l_4 = 1795686760;
        public static final int l_5 = 1795686761;
        public static final int l_6 = 1795686762;
        public static final int l_7 = 1795686763;
        public static final int l_8 = 1795686764;
        public static final int l_9 = 1795686765;
        public static final int label_back = 1795686766;
        public static final int layer_select_allframe_normal = 1795686767;
        public static final int layer_select_allframe_selected = 1795686768;
        /**
         * line_horizontal_publish_item is 1795686770, with no field on 1795686769. list_error_img
         * through loading then run 1795686771 to 1795686777 without a break.
         */
        public static final int line_horizontal_publish_item = 1795686770;
        public static final int list_error_img = 1795686771;
        public static final int list_item_bg = 1795686772;
        public static final int list_select = 1795686773;
        public static final int list_selector = 1795686774;
        public static final int list_selector_condition_item = 1795686775;
        public static final int list_selector_default = 1795686776;
        /**
         * drawable.loading (1795686777), Id.loading (1795752563) and StringIds.loading
         * (1796211012) are three different ids for the same name, each tied to its class.
         */
        public static final int loading = 1795686777;
        /**
         * login_button__pressed_bg, with two underscores, is 1795686779. It sorts before
         * login_button_bg (1795686780) because its second '_' comes before 'b'. No field here
         * holds 1795686778.
         */
        public static final int login_button__pressed_bg = 1795686779;
        public static final int login_button_bg = 1795686780;
        public static final int login_button_normal_bg = 1795686781;
        /**
         * The seven material_ic ids run 1795686783 to 1795686789, with no field on 1795686782.
         * After them, 1795686790 to 1795686795 also belong to no field.
         */
        public static final int material_ic_calendar_black_24dp = 1795686783;
        public static final int material_ic_clear_black_24dp = 1795686784;
        public static final int material_ic_edit_black_24dp = 1795686785;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 1795686786;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 1795686787;
        public static final int material_ic_menu_arrow_down_black_24dp = 1795686788;
        public static final int material_ic_menu_arrow_up_black_24dp = 1795686789;
        /**
         * The ten mb_nav_forbidden ids run 1795686796 to 1795686805 as five _big/_small pairs:
         * lback, left, rback, right and straight. In every pair _big is one below _small.
         */
        public static final int mb_nav_forbidden_lback_big = 1795686796;
        public static final int mb_nav_forbidden_lback_small = 1795686797;
        public static final int mb_nav_forbidden_left_big = 1795686798;
        public static final int mb_nav_forbidden_left_small = 1795686799;
        public static final int mb_nav_forbidden_rback_big = 1795686800;
        public static final int mb_nav_forbidden_rback_small = 1795686801;
        public static final int mb_nav_forbidden_right_big = 1795686802;
        public static final int mb_nav_forbidden_right_small = 1795686803;
        public static final int mb_nav_forbidden_straight_big = 1795686804;
        public static final int mb_nav_forbidden_straight_small = 1795686805;
        /**
         * drawable.mc2 is 1795686806, a number with no tie to Color2.mc2 (0x6B0600E7). The colour
         * and the image share only the name.
         */
        public static final int mc2 = 1795686806;
        public static final int mid_pressed_bg = 1795686807;
        public static final int mtrl_dialog_background = 1795686808;
        public static final int mtrl_dropdown_arrow = 1795686809;
        public static final int mtrl_ic_arrow_drop_down = 1795686810;
        public static final int mtrl_ic_arrow_drop_up = 1795686811;
        public static final int mtrl_ic_cancel = 1795686812;
        public static final int mtrl_ic_error = 1795686813;
        public static final int mtrl_popupmenu_background = 1795686814;
        public static final int mtrl_popupmenu_background_dark = 1795686815;
        public static final int mtrl_tabs_default_indicator = 1795686816;
        /**
         * nav_bg_80000000_corner_1 is 1795686820, three past mtrl_tabs_default_indicator
         * (1795686816). From here 366 consecutive lines take 366 consecutive numbers, up to
         * nav_shape_calc_retry_bg at 1795687185.
         */
        public static final int nav_bg_80000000_corner_1 = 1795686820;
        public static final int nav_bg_fa871e_corner_6 = 1795686821;
        public static final int nav_bg_fa871e_stroke_corner_6 = 1795686822;
        public static final int nav_bg_fff3e7_corner_4 = 1795686823;
        public static final int nav_bg_ffffff_corner_16 = 1795686824;
        public static final int nav_bg_ffffff_corner_6 = 1795686825;
        public static final int nav_bg_rapid_refund = 1795686826;
        public static final int nav_bg_route_detail_view = 1795686827;
        public static final int nav_bg_vehicle_diff_tip = 1795686828;
        public static final int nav_bg_vehicle_diff_tip_bottom = 1795686829;
        /**
         * 1795686830 is 0x6B0801AE, the same number as Drawable2.nav_biz_default_icon. Both fields
         * compare equal, and both cannot appear as case labels in one switch.
         */
        public static final int nav_biz_default_icon = 1795686830;
        public static final int nav_btn_back = 1795686831;
        public static final int nav_btn_back_white = 1795686832;
        /**
         * The add_gas_way_point buttons pair left (1795686833) with right (1795686834).
         * nav_comm_dialog_bg_btn_left and right repeat the same pattern at 1795686860 and
         * 1795686861.
         */
        public static final int nav_comm_add_gas_way_point_left_btn_bg = 1795686833;
        public static final int nav_comm_add_gas_way_point_right_btn_bg = 1795686834;
        public static final int nav_comm_arrow_popup_forbidden_area = 1795686835;
        public static final int nav_comm_bg_black_corner_6 = 1795686836;
        public static final int nav_comm_bg_btn_grey_line = 1795686837;
        public static final int nav_comm_bg_btn_submit_orange = 1795686838;
        public static final int nav_comm_bg_carpool_order_stroke = 1795686839;
        public static final int nav_comm_bg_cb_check = 1795686840;
        public static final int nav_comm_bg_common = 1795686841;
        public static final int nav_comm_bg_geo_fence_cunt = 1795686842;
        public static final int nav_comm_bg_item_selected = 1795686843;
        public static final int nav_comm_bg_main_search_bt = 1795686844;
        public static final int nav_comm_bg_map_btn_nav_normal = 1795686845;
        /**
         * 1795686846 is 0x6B0801BE, matching Drawable2.nav_comm_bg_map_function_shap_shadow.
         * Changing either literal alone would break that equality for callers that mix the two
         * classes.
         */
        public static final int nav_comm_bg_map_function_shap_shadow = 1795686846;
        public static final int nav_comm_bg_route_detail = 1795686847;
        public static final int nav_comm_bg_shader_resume_navi = 1795686848;
        public static final int nav_comm_bg_shadow_bottom = 1795686849;
        public static final int nav_comm_bg_shape_rect_addpoint = 1795686850;
        public static final int nav_comm_bg_weather_widget = 1795686851;
        public static final int nav_comm_bg_white_corner_8 = 1795686852;
        public static final int nav_comm_btn_weather_close = 1795686853;
        public static final int nav_comm_caricon = 1795686854;
        public static final int nav_comm_carpool_go_here = 1795686855;
        public static final int nav_comm_carpool_order_load = 1795686856;
        public static final int nav_comm_carpool_order_unload = 1795686857;
        public static final int nav_comm_carpool_route_label = 1795686858;
        public static final int nav_comm_carpool_switch_route = 1795686859;
        public static final int nav_comm_dialog_bg_btn_left = 1795686860;
        public static final int nav_comm_dialog_bg_btn_right = 1795686861;
        public static final int nav_comm_dialog_bg_primary_shape_6_corners = 1795686862;
        public static final int nav_comm_dialog_bg_shap_6_corners = 1795686863;
        public static final int nav_comm_dialog_bg_white_shape_8_corners = 1795686864;
        public static final int nav_comm_evaluate_ask_road = 1795686865;
        public static final int nav_comm_evaluate_path_detail = 1795686866;
        /**
         * The gas function icon pairs normal (1795686867) with select (1795686868). The
         * calculate_weather icons further down do the same at 1795686901 and 1795686902, so the
         * unselected state is the lower number in both.
         */
        public static final int nav_comm_func_icon_gas_normal = 1795686867;
        public static final int nav_comm_func_icon_gas_select = 1795686868;
        public static final int nav_comm_func_view_bg = 1795686869;
        public static final int nav_comm_gas_detail_view_bg = 1795686870;
        public static final int nav_comm_gas_station_bg_larger = 1795686871;
        public static final int nav_comm_gas_station_bg_small = 1795686872;
        public static final int nav_comm_gas_station_ic_hui_small = 1795686873;
        public static final int nav_comm_gas_station_larger = 1795686874;
        public static final int nav_comm_gas_station_small = 1795686875;
        public static final int nav_comm_ic_car_setting_small = 1795686876;
        public static final int nav_comm_ic_car_setting_truck = 1795686877;
        public static final int nav_comm_ic_location = 1795686878;
        public static final int nav_comm_ic_map_route = 1795686879;
        public static final int nav_comm_ic_map_ugc = 1795686880;
        public static final int nav_comm_ic_mb_icon_shadow_top = 1795686881;
        public static final int nav_comm_ic_navi_fence = 1795686882;
        public static final int nav_comm_ic_navi_limit = 1795686883;
        public static final int nav_comm_ic_news = 1795686884;
        /**
         * Several icon ids come as base/variant neighbours: news and news_night at 1795686884/885,
         * resume_navi and its dismiss at 1795686889/890, traffic and traffic_disable at
         * 1795686894/895.
         */
        public static final int nav_comm_ic_news_night = 1795686885;
        public static final int nav_comm_ic_prohibit_default = 1795686886;
        public static final int nav_comm_ic_prohibit_select = 1795686887;
        public static final int nav_comm_ic_restriction_tips = 1795686888;
        public static final int nav_comm_ic_resume_navi = 1795686889;
        public static final int nav_comm_ic_resume_navi_dismiss = 1795686890;
        public static final int nav_comm_ic_shadow_middle = 1795686891;
        public static final int nav_comm_ic_tips = 1795686892;
        public static final int nav_comm_ic_trace = 1795686893;
        public static final int nav_comm_ic_traffic = 1795686894;
        public static final int nav_comm_ic_traffic_disable = 1795686895;
        public static final int nav_comm_ic_white_close = 1795686896;
        public static final int nav_comm_ic_zoom_in = 1795686897;
        public static final int nav_comm_ic_zoom_out = 1795686898;
        public static final int nav_comm_icon_calculate_route_marker_info = 1795686899;
        public static final int nav_comm_icon_calculate_route_marker_info_none = 1795686900;
        public static final int nav_comm_icon_calculate_weather_normal = 1795686901;
        public static final int nav_comm_icon_calculate_weather_select = 1795686902;
        public static final int nav_comm_icon_carpool_order_status = 1795686903;
        public static final int nav_comm_icon_carpool_toast = 1795686904;
        public static final int nav_comm_icon_close_exit_reason_dialog = 1795686905;
        public static final int nav_comm_icon_confirm_tip = 1795686906;
        public static final int nav_comm_icon_end_large = 1795686907;
        public static final int nav_comm_icon_epidemic_close = 1795686908;
        public static final int nav_comm_icon_epidemic_default = 1795686909;
        public static final int nav_comm_icon_location = 1795686910;
        public static final int nav_comm_icon_map_or_marker_select = 1795686911;
        public static final int nav_comm_icon_route_end = 1795686912;
        /**
         * The route_pass ids sort one, three, two by text. pass_one_larger is 1795686915,
         * pass_three_larger 1795686917 and pass_two_larger 1795686919, so the spelled-out count
         * does not give numeric order.
         */
        public static final int nav_comm_icon_route_pass_larger = 1795686913;
        public static final int nav_comm_icon_route_pass_normal = 1795686914;
        public static final int nav_comm_icon_route_pass_one_larger = 1795686915;
        public static final int nav_comm_icon_route_pass_one_normal = 1795686916;
        public static final int nav_comm_icon_route_pass_three_larger = 1795686917;
        public static final int nav_comm_icon_route_pass_three_normal = 1795686918;
        public static final int nav_comm_icon_route_pass_two_larger = 1795686919;
        public static final int nav_comm_icon_route_pass_two_normal = 1795686920;
        public static final int nav_comm_icon_route_start = 1795686921;
        public static final int nav_comm_icon_search = 1795686922;
        public static final int nav_comm_icon_tag_mb_cooperation = 1795686923;
        /**
         * traffic_light (1795686924), traffic_light_select (1795686925) and traffic_light_selector
         * (1795686926) are three distinct ids for nearly the same name.
         */
        public static final int nav_comm_icon_traffic_light = 1795686924;
        public static final int nav_comm_icon_traffic_light_select = 1795686925;
        public static final int nav_comm_icon_traffic_light_selector = 1795686926;
        public static final int nav_comm_icon_voice = 1795686927;
        public static final int nav_comm_icon_weather_bg = 1795686928;
        public static final int nav_comm_icon_weather_bg2 = 1795686929;
        public static final int nav_comm_icon_weather_bg_shadow = 1795686930;
        public static final int nav_comm_icon_weather_text_bg = 1795686931;
        public static final int nav_comm_icon_weather_text_bg2 = 1795686932;
        /**
         * landback_0 to landback_9 take 1795686933 to 1795686942, so for digits landback_N =
         * 1795686933 + N. Letters a to j continue at 1795686943 to 1795686952, and landback_l
         * follows j directly at 1795686953, so counting letters from a holds only through j.
         */
        public static final int nav_comm_landback_0 = 1795686933;
        public static final int nav_comm_landback_1 = 1795686934;
        public static final int nav_comm_landback_2 = 1795686935;
        public static final int nav_comm_landback_3 = 1795686936;
        public static final int nav_comm_landback_4 = 1795686937;
        public static final int nav_comm_landback_5 = 1795686938;
        public static final int nav_comm_landback_6 = 1795686939;
        public static final int nav_comm_landback_7 = 1795686940;
        public static final int nav_comm_landback_8 = 1795686941;
        public static final int nav_comm_landback_9 = 1795686942;
        public static final int nav_comm_landback_a = 1795686943;
        public static final int nav_comm_landback_b = 1795686944;
        public static final int nav_comm_landback_c = 1795686945;
        public static final int nav_comm_landback_d = 1795686946;
        public static final int nav_comm_landback_e = 1795686947;
        public static final int nav_comm_landback_f = 1795686948;
        public static final int nav_comm_landback_g = 1795686949;
        public static final int nav_comm_landback_h = 1795686950;
        public static final int nav_comm_landback_i = 1795686951;
        public static final int nav_comm_landback_j = 1795686952;
        public static final int nav_comm_landback_l = 1795686953;
        /**
         * The landfront suffixes sort as text, not as numbers. landfront_20 and landfront_21
         * (1795686956, 1795686957) come before landfront_3 (1795686958), so no suffix can be
         * turned into an offset.
         */
        public static final int nav_comm_landfront_0 = 1795686954;
        public static final int nav_comm_landfront_1 = 1795686955;
        public static final int nav_comm_landfront_20 = 1795686956;
        public static final int nav_comm_landfront_21 = 1795686957;
        public static final int nav_comm_landfront_3 = 1795686958;
        public static final int nav_comm_landfront_40 = 1795686959;
        public static final int nav_comm_landfront_43 = 1795686960;
        public static final int nav_comm_landfront_5 = 1795686961;
        public static final int nav_comm_landfront_61 = 1795686962;
        public static final int nav_comm_landfront_63 = 1795686963;
        public static final int nav_comm_landfront_70 = 1795686964;
        public static final int nav_comm_landfront_71 = 1795686965;
        public static final int nav_comm_landfront_73 = 1795686966;
        public static final int nav_comm_landfront_8 = 1795686967;
        public static final int nav_comm_landfront_90 = 1795686968;
        public static final int nav_comm_landfront_95 = 1795686969;
        public static final int nav_comm_landfront_a0 = 1795686970;
        public static final int nav_comm_landfront_a8 = 1795686971;
        public static final int nav_comm_landfront_b1 = 1795686972;
        public static final int nav_comm_landfront_b5 = 1795686973;
        public static final int nav_comm_landfront_c3 = 1795686974;
        public static final int nav_comm_landfront_c8 = 1795686975;
        public static final int nav_comm_landfront_d = 1795686976;
        public static final int nav_comm_landfront_e1 = 1795686977;
        public static final int nav_comm_landfront_e5 = 1795686978;
        public static final int nav_comm_landfront_f0 = 1795686979;
        public static final int nav_comm_landfront_f1 = 1795686980;
        public static final int nav_comm_landfront_f5 = 1795686981;
        public static final int nav_comm_landfront_g5 = 1795686982;
        public static final int nav_comm_landfront_j1 = 1795686983;
        public static final int nav_comm_landfront_j8 = 1795686984;
        public static final int nav_comm_landfront_kk = 1795686985;
        /**
         * nav_comm_map_addpoint_close is 1795686986, and the four limig_detial ids follow at
         * 1795686987 to 1795686990. Sel sorts before un, so each arrow direction has sel one below
         * un.
         */
        public static final int nav_comm_map_addpoint_close = 1795686986;
        public static final int nav_comm_map_limig_detial_down_sel = 1795686987;
        public static final int nav_comm_map_limig_detial_down_un = 1795686988;
        public static final int nav_comm_map_limig_detial_up_sel = 1795686989;
        public static final int nav_comm_map_limig_detial_up_un = 1795686990;
        public static final int nav_comm_map_limit_arrow = 1795686991;
        public static final int nav_comm_map_limit_height_inner = 1795686992;
        public static final int nav_comm_map_limit_height_inner_larger = 1795686993;
        public static final int nav_comm_map_limit_hight = 1795686994;
        public static final int nav_comm_map_limit_width = 1795686995;
        public static final int nav_comm_map_limit_width_inner = 1795686996;
        public static final int nav_comm_map_limit_width_inner_larger = 1795686997;
        /**
         * The 46 nav_comm_map_sdk ids run 1795686998 to 1795687043 in a row. In each
         * default/selected pair the default id is one lower, e.g. avoid_charge at 1795687011/012
         * and no_highway at 1795687026/027.
         */
        public static final int nav_comm_map_sdk_background_map_sdk_traffic = 1795686998;
        public static final int nav_comm_map_sdk_background_white_border_round = 1795686999;
        public static final int nav_comm_map_sdk_bg_nav_bottom_container = 1795687000;
        public static final int nav_comm_map_sdk_bg_nav_icon = 1795687001;
        public static final int nav_comm_map_sdk_bg_nav_setting = 1795687002;
        public static final int nav_comm_map_sdk_bg_nav_setting_confirm = 1795687003;
        public static final int nav_comm_map_sdk_bg_nav_shadow = 1795687004;
        public static final int nav_comm_map_sdk_bg_nav_update_info = 1795687005;
        public static final int nav_comm_map_sdk_bg_preference_default = 1795687006;
        public static final int nav_comm_map_sdk_bg_preference_selected = 1795687007;
        public static final int nav_comm_map_sdk_divider = 1795687008;
        public static final int nav_comm_map_sdk_ic_fence_on = 1795687009;
        public static final int nav_comm_map_sdk_ico_traffic_guide = 1795687010;
        public static final int nav_comm_map_sdk_icon_avoid_charge_default = 1795687011;
        public static final int nav_comm_map_sdk_icon_avoid_charge_selected = 1795687012;
        public static final int nav_comm_map_sdk_icon_avoid_congestion_default = 1795687013;
        public static final int nav_comm_map_sdk_icon_avoid_congestion_selected = 1795687014;
        public static final int nav_comm_map_sdk_icon_checkbox_close = 1795687015;
        public static final int nav_comm_map_sdk_icon_checkbox_open = 1795687016;
        public static final int nav_comm_map_sdk_icon_full_overview = 1795687017;
        public static final int nav_comm_map_sdk_icon_highway_priority_default = 1795687018;
        public static final int nav_comm_map_sdk_icon_highway_priority_selected = 1795687019;
        public static final int nav_comm_map_sdk_icon_location = 1795687020;
        public static final int nav_comm_map_sdk_icon_map_function_bg_shap_shadow = 1795687021;
        public static final int nav_comm_map_sdk_icon_nav_arrow_back = 1795687022;
        public static final int nav_comm_map_sdk_icon_nav_setting_arrow = 1795687023;
        public static final int nav_comm_map_sdk_icon_nav_setting_telephone = 1795687024;
        public static final int nav_comm_map_sdk_icon_navi_traffic_on = 1795687025;
        public static final int nav_comm_map_sdk_icon_no_highway_default = 1795687026;
        public static final int nav_comm_map_sdk_icon_no_highway_selected = 1795687027;
        public static final int nav_comm_map_sdk_icon_route_add_passby_point = 1795687028;
        public static final int nav_comm_map_sdk_icon_route_start = 1795687029;
        public static final int nav_comm_map_sdk_icon_route_switch = 1795687030;
        public static final int nav_comm_map_sdk_icon_setting_close = 1795687031;
        public static final int nav_comm_map_sdk_icon_traffic_on = 1795687032;
        public static final int nav_comm_map_sdk_icon_voice_on = 1795687033;
        public static final int nav_comm_map_sdk_nav_over_speed = 1795687034;
        public static final int nav_comm_map_sdk_nav_speed_back = 1795687035;
        public static final int nav_comm_map_sdk_navi_arrow_leftline = 1795687036;
        public static final int nav_comm_map_sdk_navi_lane_shape_bg_center = 1795687037;
        public static final int nav_comm_map_sdk_navi_lane_shape_bg_left = 1795687038;
        public static final int nav_comm_map_sdk_navi_lane_shape_bg_over = 1795687039;
        public static final int nav_comm_map_sdk_navi_lane_shape_bg_right = 1795687040;
        public static final int nav_comm_map_sdk_selector_cb = 1795687041;
        public static final int nav_comm_map_sdk_traffic_off = 1795687042;
        public static final int nav_comm_map_sdk_traffic_on = 1795687043;
        /**
         * The nav_comm_nav_btn ids from 1795687044 to 1795687071 mostly form day/night pairs with
         * day one lower. quanlan_night (1795687050) and qunlan_day (1795687051) are spelled
         * differently, so they sit apart from any partner as they stand.
         */
        public static final int nav_comm_nav_btn_bg_day = 1795687044;
        public static final int nav_comm_nav_btn_bg_night = 1795687045;
        public static final int nav_comm_nav_btn_dingdan_day = 1795687046;
        public static final int nav_comm_nav_btn_dingdan_night = 1795687047;
        public static final int nav_comm_nav_btn_huoyuan_day = 1795687048;
        public static final int nav_comm_nav_btn_huoyuan_night = 1795687049;
        public static final int nav_comm_nav_btn_quanlan_night = 1795687050;
        public static final int nav_comm_nav_btn_qunlan_day = 1795687051;
        public static final int nav_comm_nav_btn_refresh_day = 1795687052;
        public static final int nav_comm_nav_btn_refresh_night = 1795687053;
        public static final int nav_comm_nav_btn_report_day = 1795687054;
        public static final int nav_comm_nav_btn_report_night = 1795687055;
        public static final int nav_comm_nav_btn_traffic_disanble_day = 1795687056;
        public static final int nav_comm_nav_btn_traffic_disanble_night = 1795687057;
        public static final int nav_comm_nav_btn_traffic_enable_day = 1795687058;
        public static final int nav_comm_nav_btn_traffic_enable_night = 1795687059;
        public static final int nav_comm_nav_btn_voice_disanble_day = 1795687060;
        public static final int nav_comm_nav_btn_voice_disanble_night = 1795687061;
        public static final int nav_comm_nav_btn_voice_enable_day = 1795687062;
        public static final int nav_comm_nav_btn_voice_enable_night = 1795687063;
        public static final int nav_comm_nav_btn_zaifulu_day = 1795687064;
        public static final int nav_comm_nav_btn_zaifulu_night = 1795687065;
        public static final int nav_comm_nav_btn_zaiqiaoshang_day = 1795687066;
        public static final int nav_comm_nav_btn_zaiqiaoshang_night = 1795687067;
        public static final int nav_comm_nav_btn_zaiqiaoxia_day = 1795687068;
        public static final int nav_comm_nav_btn_zaiqiaoxia_night = 1795687069;
        public static final int nav_comm_nav_btn_zaizhulu_day = 1795687070;
        public static final int nav_comm_nav_btn_zaizhulu_night = 1795687071;
        public static final int nav_comm_news_info_bg = 1795687072;
        public static final int nav_comm_news_info_know_btn_orange = 1795687073;
        /**
         * nav_comm_normal_green is 1795687074, and nav_comm_route_detail_view_bg sits at
         * 1795687075. The route_light and route_normal ids then run 1795687076 to 1795687081.
         */
        public static final int nav_comm_normal_green = 1795687074;
        public static final int nav_comm_route_detail_view_bg = 1795687075;
        public static final int nav_comm_route_light_grayred = 1795687076;
        public static final int nav_comm_route_light_green = 1795687077;
        public static final int nav_comm_route_light_serious = 1795687078;
        public static final int nav_comm_route_light_slow = 1795687079;
        public static final int nav_comm_route_normal_grayred = 1795687080;
        public static final int nav_comm_route_normal_green = 1795687081;
        /**
         * Each selected_* popup id is exactly 47 below its unselected_* twin. limit is 1795687082
         * and 1795687129, popup 1795687083 and 1795687130, restriction 1795687084 and 1795687131.
         */
        public static final int nav_comm_selected_limit_popup_forbidden_area = 1795687082;
        public static final int nav_comm_selected_popup_forbidden_area = 1795687083;
        public static final int nav_comm_selected_restriction_popup_forbidden_area = 1795687084;
        public static final int nav_comm_selector_limit_detail_error_inner = 1795687085;
        public static final int nav_comm_selector_limit_detail_right_inner = 1795687086;
        public static final int nav_comm_selector_nav_gas = 1795687087;
        public static final int nav_comm_selector_nav_restricted_area = 1795687088;
        public static final int nav_comm_selector_nav_traffic = 1795687089;
        public static final int nav_comm_selector_nav_trespass_info = 1795687090;
        public static final int nav_comm_selector_nav_weather = 1795687091;
        /**
         * The 16 nav_comm_shape ids take 1795687092 to 1795687107. The white ones are ordered by
         * text (6radius, corner_4, corner_6, corner_8, corner_8_v2, corner_top_left_8), not by
         * corner size.
         */
        public static final int nav_comm_shape_black_6radius = 1795687092;
        public static final int nav_comm_shape_circle_selected = 1795687093;
        public static final int nav_comm_shape_circle_unselected = 1795687094;
        public static final int nav_comm_shape_fa871e_corner_4 = 1795687095;
        public static final int nav_comm_shape_red_6radius = 1795687096;
        public static final int nav_comm_shape_red_dot = 1795687097;
        public static final int nav_comm_shape_resume_navi_left = 1795687098;
        public static final int nav_comm_shape_resume_navi_right = 1795687099;
        public static final int nav_comm_shape_white_6radius = 1795687100;
        public static final int nav_comm_shape_white_corner_4 = 1795687101;
        public static final int nav_comm_shape_white_corner_6 = 1795687102;
        public static final int nav_comm_shape_white_corner_8 = 1795687103;
        public static final int nav_comm_shape_white_corner_8_v2 = 1795687104;
        public static final int nav_comm_shape_white_corner_top_left_8 = 1795687105;
        public static final int nav_comm_shape_whitle_corner_2 = 1795687106;
        public static final int nav_comm_shape_yellow_corner_2 = 1795687107;
        public static final int nav_comm_signal_weak = 1795687108;
        public static final int nav_comm_slide_confirm_icon = 1795687109;
        public static final int nav_comm_slide_confirm_view_bg = 1795687110;
        /**
         * nav_comm_sou10 to sou19 come first at 1795687111 to 1795687120, then sou2 at 1795687121
         * through sou9 at 1795687128. So sou2 is ten above sou10.
         */
        public static final int nav_comm_sou10 = 1795687111;
        public static final int nav_comm_sou11 = 1795687112;
        public static final int nav_comm_sou12 = 1795687113;
        public static final int nav_comm_sou13 = 1795687114;
        public static final int nav_comm_sou14 = 1795687115;
        public static final int nav_comm_sou15 = 1795687116;
        public static final int nav_comm_sou16 = 1795687117;
        public static final int nav_comm_sou17 = 1795687118;
        public static final int nav_comm_sou18 = 1795687119;
        public static final int nav_comm_sou19 = 1795687120;
        public static final int nav_comm_sou2 = 1795687121;
        public static final int nav_comm_sou3 = 1795687122;
        public static final int nav_comm_sou4 = 1795687123;
        public static final int nav_comm_sou5 = 1795687124;
        public static final int nav_comm_sou6 = 1795687125;
        public static final int nav_comm_sou7 = 1795687126;
        public static final int nav_comm_sou8 = 1795687127;
        public static final int nav_comm_sou9 = 1795687128;
        public static final int nav_comm_unselected_limit_popup_forbidden_area = 1795687129;
        public static final int nav_comm_unselected_popup_forbidden_area = 1795687130;
        public static final int nav_comm_unselected_restriction_popup_forbidden_area = 1795687131;
        /**
         * The twelve weather ids take 1795687132 to 1795687143 in alphabetical order (cloudy, fog,
         * heavy_snow and so on), so no code should assume any severity order in the numbers.
         */
        public static final int nav_comm_weather_cloudy = 1795687132;
        public static final int nav_comm_weather_fog = 1795687133;
        public static final int nav_comm_weather_heavy_snow = 1795687134;
        public static final int nav_comm_weather_moderate_rain = 1795687135;
        public static final int nav_comm_weather_overcast = 1795687136;
        public static final int nav_comm_weather_sand_storm = 1795687137;
        public static final int nav_comm_weather_sleet = 1795687138;
        public static final int nav_comm_weather_storm_rain = 1795687139;
        public static final int nav_comm_weather_sunny = 1795687140;
        public static final int nav_comm_weather_thunder_shower = 1795687141;
        public static final int nav_comm_weather_tornado = 1795687142;
        public static final int nav_comm_weather_wind = 1795687143;
        public static final int nav_comm_x = 1795687144;
        public static final int nav_estimate_cost_arrow = 1795687145;
        public static final int nav_gas_list_item_add_pass_bg = 1795687146;
        public static final int nav_gas_station_notice_add_pass_bg = 1795687147;
        public static final int nav_gas_station_notice_close_bg = 1795687148;
        public static final int nav_gas_station_notice_text_chain_bg = 1795687149;
        public static final int nav_gas_station_notice_view_bg = 1795687150;
        /**
         * The nav_icon_* drawables run 1795687151 to 1795687164. Three of them, arrow_down2
         * (1795687153), nearly_config_stub (1795687162) and search (1795687164), are also declared
         * in Drawable2 with equal values.
         */
        public static final int nav_icon_add_orange = 1795687151;
        public static final int nav_icon_add_white = 1795687152;
        public static final int nav_icon_arrow_down2 = 1795687153;
        public static final int nav_icon_bell_notice = 1795687154;
        public static final int nav_icon_bubble_arrow_down = 1795687155;
        public static final int nav_icon_bubble_close = 1795687156;
        public static final int nav_icon_epidemic_hint = 1795687157;
        public static final int nav_icon_func_vehicle = 1795687158;
        public static final int nav_icon_gas_price_update = 1795687159;
        public static final int nav_icon_gas_select = 1795687160;
        public static final int nav_icon_gas_station = 1795687161;
        public static final int nav_icon_nearly_config_stub = 1795687162;
        public static final int nav_icon_rapid_refund = 1795687163;
        public static final int nav_icon_search = 1795687164;
        public static final int nav_iv_poi_detail_down_fail = 1795687165;
        public static final int nav_iv_poi_detail_no_data = 1795687166;
        public static final int nav_iv_poidetail_phone = 1795687167;
        public static final int nav_map_bottom_discount = 1795687168;
        public static final int nav_map_loading_icon = 1795687169;
        /**
         * nav_nav_calc_failure_ic is 1795687170 (0x6B080302). It equals
         * Drawable2.nav_nav_calc_failure_ic, as nav_poi_detail_bg_tag at 1795687173 (0x6B080305)
         * equals its Drawable2 twin.
         */
        public static final int nav_nav_calc_failure_ic = 1795687170;
        public static final int nav_poi_detail_bg_bubble = 1795687171;
        public static final int nav_poi_detail_bg_button = 1795687172;
        public static final int nav_poi_detail_bg_tag = 1795687173;
        public static final int nav_poi_detail_driver_talk_arrow_right = 1795687174;
        public static final int nav_poi_detail_icon_gas = 1795687175;
        public static final int nav_poi_detail_icon_park = 1795687176;
        public static final int nav_poi_detail_icon_post = 1795687177;
        public static final int nav_poi_detail_icon_service = 1795687178;
        public static final int nav_poi_detail_icon_tool = 1795687179;
        public static final int nav_poi_detail_icon_washcar = 1795687180;
        public static final int nav_poi_detail_icon_water = 1795687181;
        public static final int nav_poi_detail_icon_wuliu = 1795687182;
        public static final int nav_poi_detail_up_arrow = 1795687183;
        public static final int nav_shape_calc_bottom_bg = 1795687184;
        public static final int nav_shape_calc_retry_bg = 1795687185;
        /**
         * nav_shape_white_corner_top_left_8 is 1795687188, skipping 1795687186 and 1795687187, and
         * it differs from nav_comm_shape_white_corner_top_left_8 (1795687105).
         * navigation_empty_icon then skips 1795687189.
         */
        public static final int nav_shape_white_corner_top_left_8 = 1795687188;
        public static final int navigation_empty_icon = 1795687190;
        public static final int notification_action_background = 1795687191;
        public static final int notification_bg = 1795687192;
        public static final int notification_bg_low = 1795687193;
        public static final int notification_bg_low_normal = 1795687194;
        public static final int notification_bg_low_pressed = 1795687195;
        public static final int notification_bg_normal = 1795687196;
        public static final int notification_bg_normal_pressed = 1795687197;
        public static final int notification_icon_background = 1795687198;
        public static final int notification_template_icon_bg = 1795687199;
        public static final int notification_template_icon_low_bg = 1795687200;
        public static final int notification_tile_bg = 1795687201;
        public static final int notify_panel_notification_icon_bg = 1795687202;
        /**
         * popup through search_icon run 1795687203 to 1795687212 without a break. The sel_segment
         * trio follows at 1795687213 to 1795687215 in left, middle, right order.
         */
        public static final int popup = 1795687203;
        public static final int ptr_rotate_arrow = 1795687204;
        public static final int ptr_rotate_arrow_up = 1795687205;
        public static final int region_item_selected = 1795687206;
        public static final int region_list_selector = 1795687207;
        public static final int rotate_loading_icon = 1795687208;
        public static final int sample_footer_error = 1795687209;
        public static final int search_bg_dialog_progress_small_holo = 1795687210;
        public static final int search_bg_progress = 1795687211;
        public static final int search_icon = 1795687212;
        public static final int sel_segment_left = 1795687213;
        public static final int sel_segment_middle = 1795687214;
        public static final int sel_segment_right = 1795687215;
        public static final int sel_switch_track = 1795687216;
        /**
         * selector_pickerview_btn (1795687218) skips 1795687217, and shape_comment_dlg_bg
         * (1795687221) skips 1795687220. These single skipped numbers are easy to miss when
         * scanning.
         */
        public static final int selector_pickerview_btn = 1795687218;
        public static final int separator = 1795687219;
        public static final int shape_comment_dlg_bg = 1795687221;
        public static final int shape_cricle_mbutton = 1795687222;
        public static final int shape_cricle_mbutton_blue = 1795687223;
        /**
         * shape_loading_view_bg is 1795687229, skipping 1795687224 to 1795687228. The allframe
         * pair at 1795687237/238 skips 1795687230 to 1795687236, and shape_tag_unchecked sits at
         * 1795687239.
         */
        public static final int shape_loading_view_bg = 1795687229;
        public static final int shape_selector_item_allframe_normal = 1795687237;
        public static final int shape_selector_item_allframe_selected = 1795687238;
        public static final int shape_tag_unchecked = 1795687239;
        /**
         * switch_thumb_on is 1795687412 (0x6B0803F4), which leaves 1795687240 to 1795687411, 172
         * values, to no field. This is the largest run of skipped numbers in the drawable class.
         */
        public static final int switch_thumb_on = 1795687412;
        public static final int switch_track = 1795687413;
        public static final int switch_track_checked = 1795687414;
        public static final int tag_avatar_auth = 1795687415;
        public static final int tag_layout_background = 1795687416;
        public static final int test_custom_background = 1795687417;
        public static final int test_shape = 1795687418;
        public static final int text_normal = 1795687419;
        /**
         * tint_gray_drawable is 1795687423, past 1795687420 to 1795687422.
         * ui_common_view_pager_indicator_bg at 1795687435 skips 1795687431 to 1795687434.
         */
        public static final int tint_gray_drawable = 1795687423;
        public static final int tips_need_complete = 1795687424;
        public static final int title_btn_bg = 1795687425;
        public static final int title_btn_normal = 1795687426;
        public static final int title_btn_pressed = 1795687427;
        public static final int tooltip_frame_dark = 1795687428;
        public static final int tooltip_frame_light = 1795687429;
        public static final int triangle_down = 1795687430;
        public static final int ui_common_view_pager_indicator_bg = 1795687435;
        /**
         * The five wb ids take 1795687436 to 1795687440. white_drawable through
         * widget_timeline_marker_normal follow directly at 1795687441 to 1795687444.
         */
        public static final int wb_back_btn_normal = 1795687436;
        public static final int wb_back_btn_pressed = 1795687437;
        public static final int wb_btn = 1795687438;
        public static final int wb_btn_normal = 1795687439;
        public static final int wb_btn_pressed = 1795687440;
        public static final int white_drawable = 1795687441;
        public static final int widget_icon_loading = 1795687442;
        public static final int widget_timeline_marker_active = 1795687443;
        public static final int widget_timeline_marker_normal = 1795687444;
        /**
         * wlqq_dialog_btn_bg_sel is 1795687448, three past the timeline marker, skipping
         * 1795687445 to 1795687447. The four wlqq_dialog ids then run to 1795687451.
         */
        public static final int wlqq_dialog_btn_bg_sel = 1795687448;
        public static final int wlqq_dialog_btn_text_color = 1795687449;
        public static final int wlqq_dialog_left_btn_bg_sel = 1795687450;
        /**
         * 1795687451 is 0x6B08041B, the largest drawable value. Drawable2's own entries resume at
         * 0x6B08041C, so the two classes together cover this block without clashing except in the
         * seven shared names.
         */
        public static final int wlqq_dialog_right_btn_bg_sel = 1795687451;
    }

    /**
     * Holds drawable ids in hex. The first seven values equal the drawable fields of the same
     * names, and the last four continue just above drawable's largest value. Since both sets are
     * compile-time constants, a switch with drawable.nav_icon_search and Drawable2.nav_icon_search
     * as case labels fails to compile as a duplicate label.
     */
    public static final class Drawable2 {
        /**
         * 0x6b0801ae is 1795686400 + 430 = 1795686830, exactly drawable.nav_biz_default_icon.
         * Either field can be used and they compare equal.
         */
        public static final int nav_biz_default_icon = 0x6b0801ae;
        /**
         * 0x6b0801be is 1795686400 + 446 = 1795686846, the value of
         * drawable.nav_comm_bg_map_function_shap_shadow.
         */
        public static final int nav_comm_bg_map_function_shap_shadow = 0x6b0801be;
        /**
         * 0x6b0802f1 is 1795686400 + 753 = 1795687153, equal to drawable.nav_icon_arrow_down2.
         */
        public static final int nav_icon_arrow_down2 = 0x6b0802f1;
        /**
         * 0x6b0802fa is 1795686400 + 762 = 1795687162, equal to
         * drawable.nav_icon_nearly_config_stub.
         */
        public static final int nav_icon_nearly_config_stub = 0x6b0802fa;
        /**
         * 0x6b0802fc is 1795686400 + 764 = 1795687164, equal to drawable.nav_icon_search.
         */
        public static final int nav_icon_search = 0x6b0802fc;
        /**
         * 0x6b080302 is 1795686400 + 770 = 1795687170, equal to drawable.nav_nav_calc_failure_ic.
         */
        public static final int nav_nav_calc_failure_ic = 0x6b080302;
        /**
         * 0x6b080305 is 1795686400 + 773 = 1795687173, equal to drawable.nav_poi_detail_bg_tag.
         * This is the last of the seven shared values.
         */
        public static final int nav_poi_detail_bg_tag = 0x6b080305;
        /**
         * 0x6b08041c is 1795687452, one above drawable's largest value
         * (wlqq_dialog_right_btn_bg_sel, 1795687451). No drawable field carries this name, so this
         * class is the only place to get it.
         */
        public static final int wlqq_popup_window_arrow_down = 0x6b08041c;
        /**
         * 0x6b08041d is 1795687453, the second of the four ids found only in Drawable2.
         */
        public static final int wlqq_popup_window_arrow_up = 0x6b08041d;
        /**
         * 0x6b08041e is 1795687454. The three wlqq_popup_window ids are consecutive in arrow_down,
         * arrow_up, bg order.
         */
        public static final int wlqq_popup_window_bg = 0x6b08041e;
        /**
         * 0x6b08041f is 1795687455, the largest value in Drawable2 and in the 0x6B08 block as a
         * whole.
         */
        public static final int ymm_loading_small = 0x6b08041f;
    }

    /**
     * Holds view ids in a mix of hex and decimal literals. Both count in one sequence from
     * 0x6B090000 (1795751936) to 0x6B09059B (1795753371). For example, btn_display_overview =
     * 1795752069 is 0x6B090085, between btn_container at 0x83 and btn_divider at 0x86. From
     * load_error_img onward every value is written in decimal.
     */
    public static final class Id {
        /**
         * ALT is 0x6b090000, offset 0. The all-capital key names ALT, CTRL, FUNCTION, META, SHIFT
         * and SYM sit at 0x00, 0x0B, 0x0D, 0x11, 0x13 and 0x14, among the other capitalised names
         * that sort before lower case.
         */
        public static final int ALT = 0x6b090000;
        /**
         * Auto (0x6b090001) and auto (0x6b09006c) differ only in case. Java treats them as
         * separate fields with separate numbers, so using one where the other is expected fails
         * silently.
         */
        public static final int Auto = 0x6b090001;
        /**
         * BOTTOM (0x02), Bottom (0x09) and bottom (0x75) are three fields with three numbers. The
         * same holds for TOP (0x15), Top (0x18) and top (1795753027, i.e. 0x443).
         */
        public static final int BOTTOM = 0x6b090002;
        public static final int BOTTOM_END = 0x6b090003;
        public static final int BOTTOM_START = 0x6b090004;
        /**
         * The four BaseQuickAdapter ids take 0x05 to 0x08 consecutively. Their numbers sit among
         * the upper-case names because 'B' sorts before lower case.
         */
        public static final int BaseQuickAdapter_databinding_support = 0x6b090005;
        public static final int BaseQuickAdapter_dragging_support = 0x6b090006;
        public static final int BaseQuickAdapter_swiping_support = 0x6b090007;
        public static final int BaseQuickAdapter_viewholder_support = 0x6b090008;
        public static final int Bottom = 0x6b090009;
        /**
         * CENTER is 0x0a and center is 0xbe; the values are unrelated apart from the shared block.
         */
        public static final int CENTER = 0x6b09000a;
        public static final int CTRL = 0x6b09000b;
        public static final int Click = 0x6b09000c;
        /**
         * FUNCTION is 0x0d and Left is 0x10. No field in this class holds 0x0e or 0x0f.
         */
        public static final int FUNCTION = 0x6b09000d;
        /**
         * Left (0x10) and left (0x1f5) are different ids. Right is 0x12, while right is 1795752816
         * = 1795751936 + 880 = 0x6B090370.
         */
        public static final int Left = 0x6b090010;
        public static final int META = 0x6b090011;
        public static final int Right = 0x6b090012;
        public static final int SHIFT = 0x6b090013;
        public static final int SYM = 0x6b090014;
        public static final int TOP = 0x6b090015;
        public static final int TOP_END = 0x6b090016;
        public static final int TOP_START = 0x6b090017;
        public static final int Top = 0x6b090018;
        public static final int Touch = 0x6b090019;
        public static final int accessibility_action_clickable_span = 0x6b09001a;
        /**
         * The 32 accessibility_custom_action ids fill 0x1b to 0x3a, but the suffixes sort as text:
         * action_10 is 0x1d, right after action_1, and action_2 is 0x27. Only action_0 and
         * action_1 fit "0x1b + N"; action_9 is 0x3a, not 0x24.
         */
        public static final int accessibility_custom_action_0 = 0x6b09001b;
        public static final int accessibility_custom_action_1 = 0x6b09001c;
        public static final int accessibility_custom_action_10 = 0x6b09001d;
        public static final int accessibility_custom_action_11 = 0x6b09001e;
        public static final int accessibility_custom_action_12 = 0x6b09001f;
        public static final int accessibility_custom_action_13 = 0x6b090020;
        public static final int accessibility_custom_action_14 = 0x6b090021;
        public static final int accessibility_custom_action_15 = 0x6b090022;
        public static final int accessibility_custom_action_16 = 0x6b090023;
        public static final int accessibility_custom_action_17 = 0x6b090024;
        public static final int accessibility_custom_action_18 = 0x6b090025;
        public static final int accessibility_custom_action_19 = 0x6b090026;
        public static final int accessibility_custom_action_2 = 0x6b090027;
        public static final int accessibility_custom_action_20 = 0x6b090028;
        public static final int accessibility_custom_action_21 = 0x6b090029;
        public static final int accessibility_custom_action_22 = 0x6b09002a;
        public static final int accessibility_custom_action_23 = 0x6b09002b;
        public static final int accessibility_custom_action_24 = 0x6b09002c;
        public static final int accessibility_custom_action_25 = 0x6b09002d;
        public static final int accessibility_custom_action_26 = 0x6b09002e;
        public static final int accessibility_custom_action_27 = 0x6b09002f;
        public static final int accessibility_custom_action_28 = 0x6b090030;
        public static final int accessibility_custom_action_29 = 0x6b090031;
        public static final int accessibility_custom_action_3 = 0x6b090032;
        public static final int accessibility_custom_action_30 = 0x6b090033;
        public static final int accessibility_custom_action_31 = 0x6b090034;
        public static final int accessibility_custom_action_4 = 0x6b090035;
        public static final int accessibility_custom_action_5 = 0x6b090036;
        public static final int accessibility_custom_action_6 = 0x6b090037;
        public static final int accessibility_custom_action_7 = 0x6b090038;
        public static final int accessibility_custom_action_8 = 0x6b090039;
        public static final int accessibility_custom_action_9 = 0x6b09003a;
        /**
         * The seven action_bar ids occupy 0x3b to 0x41, with the other action_ ids continuing
         * consecutively to 0x4d.
         */
        public static final int action_bar = 0x6b09003b;
        public static final int action_bar_activity_content = 0x6b09003c;
        public static final int action_bar_container = 0x6b09003d;
        public static final int action_bar_root = 0x6b09003e;
        public static final int action_bar_spinner = 0x6b09003f;
        public static final int action_bar_subtitle = 0x6b090040;
        public static final int action_bar_title = 0x6b090041;
        public static final int action_container = 0x6b090042;
        public static final int action_context_bar = 0x6b090043;
        public static final int action_divider = 0x6b090044;
        public static final int action_image = 0x6b090045;
        public static final int action_menu_divider = 0x6b090046;
        public static final int action_menu_presenter = 0x6b090047;
        public static final int action_menu_view = 0x6b090048;
        public static final int action_mode_bar = 0x6b090049;
        public static final int action_mode_bar_stub = 0x6b09004a;
        public static final int action_mode_close_button = 0x6b09004b;
        public static final int action_text = 0x6b09004c;
        public static final int actions = 0x6b09004d;
        public static final int activity_chooser_view_content = 0x6b09004e;
        /**
         * Id.activity_domain_set is 0x6b09004f, while LayoutId.activity_domain_set is 0x6b0c0023.
         * The same name labels a view here and a layout there.
         */
        public static final int activity_domain_set = 0x6b09004f;
        /**
         * add is 0x51, and no field holds 0x50. The 19 add_gas ids then fill 0x52 to 0x64 without
         * a break.
         */
        public static final int add = 0x6b090051;
        public static final int add_gas_add_point = 0x6b090052;
        public static final int add_gas_address = 0x6b090053;
        public static final int add_gas_bottom_divide = 0x6b090054;
        public static final int add_gas_close = 0x6b090055;
        public static final int add_gas_close_layout = 0x6b090056;
        public static final int add_gas_discount_price = 0x6b090057;
        public static final int add_gas_distance = 0x6b090058;
        public static final int add_gas_divide_hor = 0x6b090059;
        public static final int add_gas_divide_ver = 0x6b09005a;
        public static final int add_gas_duration = 0x6b09005b;
        public static final int add_gas_empty_view = 0x6b09005c;
        public static final int add_gas_goto_there = 0x6b09005d;
        public static final int add_gas_mbj = 0x6b09005e;
        public static final int add_gas_mbj_group = 0x6b09005f;
        public static final int add_gas_rmb = 0x6b090060;
        public static final int add_gas_root = 0x6b090061;
        public static final int add_gas_standard_price = 0x6b090062;
        public static final int add_gas_tag = 0x6b090063;
        public static final int add_gas_tag_layout = 0x6b090064;
        /**
         * add_pass_set_end (0x65) and add_pass_set_pass (0x66) follow the add_gas run directly.
         */
        public static final int add_pass_set_end = 0x6b090065;
        public static final int add_pass_set_pass = 0x6b090066;
        public static final int alertTitle = 0x6b090067;
        public static final int all = 0x6b090068;
        public static final int always = 0x6b090069;
        /**
         * app_bar, async and auto take 0x6a to 0x6c. base_guide_imageview then starts at 0x6e,
         * leaving 0x6d to no field.
         */
        public static final int app_bar = 0x6b09006a;
        public static final int async = 0x6b09006b;
        public static final int auto = 0x6b09006c;
        public static final int base_guide_imageview = 0x6b09006e;
        public static final int base_guide_layout = 0x6b09006f;
        /**
         * begin_time and beginning are 0x70 and 0x71. block_filter_result skips to 0x73, so no
         * field holds 0x72.
         */
        public static final int begin_time = 0x6b090070;
        public static final int beginning = 0x6b090071;
        public static final int block_filter_result = 0x6b090073;
        public static final int blocking = 0x6b090074;
        public static final int bottom = 0x6b090075;
        public static final int bottomLine = 0x6b090076;
        public static final int bottom_divider = 0x6b090077;
        /**
         * btn is 0x7a, two past bottom_divider (0x77), so 0x78 and 0x79 belong to no field.
         */
        public static final int btn = 0x6b09007a;
        public static final int btnCancel = 0x6b09007b;
        public static final int btnSubmit = 0x6b09007c;
        public static final int btn_all_qa = 0x6b09007d;
        public static final int btn_bottom_continue = 0x6b09007e;
        public static final int btn_close = 0x6b09007f;
        /**
         * btn_container is 0x83, and no field holds 0x80 to 0x82. The following btn_ lines switch
         * between hex and decimal while keeping one count.
         */
        public static final int btn_container = 0x6b090083;
        /**
         * 1795752069 - 1795751936 = 133 = 0x85, so this decimal literal is the hex value
         * 0x6b090085. It fits between btn_container (0x83) and btn_divider (0x86), leaving 0x84 to
         * no field.
         */
        public static final int btn_display_overview = 1795752069;
        public static final int btn_divider = 0x6b090086;
        public static final int btn_done = 0x6b090087;
        /**
         * 1795752072 is offset 136 = 0x88, directly between btn_done (0x87) and btn_exit (0x89).
         */
        public static final int btn_elevated_road = 1795752072;
        public static final int btn_exit = 0x6b090089;
        /**
         * btn_map_zoom_in and zoom_out are 0x8b and 0x8c. No field holds 0x8a before them or 0x8d
         * after them.
         */
        public static final int btn_map_zoom_in = 0x6b09008b;
        public static final int btn_map_zoom_out = 0x6b09008c;
        public static final int btn_neg = 0x6b09008e;
        public static final int btn_negative = 0x6b09008f;
        /**
         * 1795752080 is offset 144 = 0x90, between btn_negative (0x8f) and btn_ok (0x91).
         */
        public static final int btn_news = 1795752080;
        public static final int btn_ok = 0x6b090091;
        /**
         * 1795752082 is offset 146 = 0x92, between btn_ok (0x91) and btn_pos (0x93).
         */
        public static final int btn_parallel_road = 1795752082;
        public static final int btn_pos = 0x6b090093;
        public static final int btn_positive = 0x6b090094;
        /**
         * btn_refresh at 1795752085 is 0x95, and btn_report at 1795752087 is 0x97, leaving 0x96 to
         * no field.
         */
        public static final int btn_refresh = 1795752085;
        public static final int btn_report = 1795752087;
        public static final int btn_title_left_img = 0x6b090098;
        public static final int btn_title_left_text = 0x6b090099;
        public static final int btn_title_right_img = 0x6b09009a;
        public static final int btn_title_right_text = 0x6b09009b;
        /**
         * btn_to_page (1795752092) and btn_traffic (1795752093) are 0x9c and 0x9d. btn_try_again
         * is written as hex 0x9e, and btn_voice as decimal 1795752095 = 0x9f.
         */
        public static final int btn_to_page = 1795752092;
        public static final int btn_traffic = 1795752093;
        public static final int btn_try_again = 0x6b09009e;
        public static final int btn_voice = 1795752095;
        public static final int bubble_layout = 0x6b0900a0;
        public static final int buttonPanel = 0x6b0900a1;
        /**
         * buyer is 0xa2 and seller is 1795752910 (0x3ce). The two names are far apart because they
         * are ordered alphabetically.
         */
        public static final int buyer = 0x6b0900a2;
        /**
         * calculate_route_bg_layout is 0xa7, and no field holds 0xa3 to 0xa6. The twelve
         * calculate_route ids run to 0xb4 in mixed notation.
         */
        public static final int calculate_route_bg_layout = 0x6b0900a7;
        /**
         * 1795752104 is offset 168 = 0xa8, directly after the hex calculate_route_bg_layout at
         * 0xa7.
         */
        public static final int calculate_route_content_layout = 1795752104;
        public static final int calculate_route_detail_container = 1795752105;
        /**
         * calculate_route_detail_view is 1795752107 = 0xab, so no field holds 0xaa between
         * detail_container (0xa9) and this line.
         */
        public static final int calculate_route_detail_view = 1795752107;
        public static final int calculate_route_divide_view = 1795752108;
        public static final int calculate_route_drag_view = 1795752109;
        public static final int calculate_route_gas_list_layout = 1795752110;
        public static final int calculate_route_gas_list_rv = 1795752111;
        public static final int calculate_route_gas_list_title = 1795752112;
        public static final int calculate_route_placeholder = 1795752113;
        public static final int calculate_route_root = 1795752114;
        public static final int calculate_route_scroll_layout = 1795752115;
        public static final int calculate_route_top_empty = 1795752116;
        /**
         * cancelButton (0xb5), cancel_btn (0xb6) and cancel_button (0xb7) are three fields that
         * differ only in case and underscores. Each has its own number.
         */
        public static final int cancelButton = 0x6b0900b5;
        public static final int cancel_btn = 0x6b0900b6;
        public static final int cancel_button = 0x6b0900b7;
        public static final int carpool_order_status = 0x6b0900b8;
        public static final int carpool_order_stroke = 0x6b0900b9;
        public static final int carpool_order_toast = 0x6b0900ba;
        public static final int carpool_switch_route = 0x6b0900bb;
        public static final int cb_avoid_restriction = 0x6b0900bc;
        public static final int cb_avoid_weight = 0x6b0900bd;
        public static final int center = 0x6b0900be;
        public static final int center_horizontal = 0x6b0900bf;
        public static final int center_vertical = 0x6b0900c0;
        /**
         * checkbox is 0xc2, skipping 0xc1 after center_vertical. checked and the five chip ids
         * follow at 0xc3 to 0xc8.
         */
        public static final int checkbox = 0x6b0900c2;
        public static final int checked = 0x6b0900c3;
        public static final int chip = 0x6b0900c4;
        public static final int chip1 = 0x6b0900c5;
        public static final int chip2 = 0x6b0900c6;
        public static final int chip3 = 0x6b0900c7;
        public static final int chip_group = 0x6b0900c8;
        public static final int chronometer = 0x6b0900c9;
        public static final int clear_search_btn = 0x6b0900cb;
        public static final int clear_text = 0x6b0900cc;
        /**
         * 1795752141 is offset 205 = 0xcd, between clear_text (0xcc) and clip_horizontal (0xce).
         */
        public static final int click_more = 1795752141;
        public static final int clip_horizontal = 0x6b0900ce;
        public static final int clip_vertical = 0x6b0900cf;
        /**
         * 1795752144 is offset 208 = 0xd0, between clip_vertical (0xcf) and close_dialog (0xd1).
         * drawable.close and StringIds.close carry other numbers.
         */
        public static final int close = 1795752144;
        public static final int close_dialog = 0x6b0900d1;
        public static final int close_search = 0x6b0900d2;
        public static final int collapseActionView = 0x6b0900d3;
        public static final int common_city_layout = 0x6b0900d4;
        public static final int common_city_list_item = 0x6b0900d5;
        public static final int confirm_button = 0x6b0900d6;
        public static final int congestion_info = 0x6b0900d7;
        public static final int container = 0x6b0900d8;
        public static final int container_below_toolbar = 0x6b0900d9;
        public static final int container_toolbar_collapsing = 0x6b0900da;
        public static final int container_toolbar_left = 0x6b0900db;
        public static final int content = 0x6b0900dc;
        public static final int contentPanel = 0x6b0900dd;
        public static final int content_container = 0x6b0900de;
        public static final int coordinator = 0x6b0900df;
        public static final int coordinator_layout = 0x6b0900e0;
        /**
         * coupon_campaign_listview is 0xe2, and no field holds 0xe1 after coordinator_layout.
         */
        public static final int coupon_campaign_listview = 0x6b0900e2;
        public static final int coupon_my_listview = 0x6b0900e3;
        public static final int coupon_selected = 0x6b0900e4;
        public static final int coupon_selection_listview = 0x6b0900e5;
        public static final int coupon_selection_money_bg = 0x6b0900e6;
        public static final int current_city_text = 0x6b0900e7;
        public static final int custom = 0x6b0900e8;
        public static final int customPanel = 0x6b0900e9;
        public static final int cut = 0x6b0900ea;
        public static final int d_title = 0x6b0900eb;
        public static final int date_picker_actions = 0x6b0900ec;
        public static final int day = 0x6b0900ed;
        public static final int decor_content_parent = 0x6b0900ee;
        public static final int decrement = 0x6b0900ef;
        public static final int default_activity_button = 0x6b0900f0;
        public static final int deleteButton = 0x6b0900f1;
        public static final int delete_close = 0x6b0900f2;
        public static final int delete_distance = 0x6b0900f3;
        public static final int delete_divide = 0x6b0900f4;
        public static final int delete_name = 0x6b0900f5;
        public static final int delete_pass_point = 0x6b0900f6;
        public static final int delete_time = 0x6b0900f7;
        public static final int description = 0x6b0900f8;
        public static final int design_bottom_sheet = 0x6b0900f9;
        public static final int design_menu_item_action_area = 0x6b0900fa;
        public static final int design_menu_item_action_area_stub = 0x6b0900fb;
        public static final int design_menu_item_text = 0x6b0900fc;
        public static final int design_navigation_view = 0x6b0900fd;
        public static final int detail_btn = 0x6b0900fe;
        public static final int dialog_anchor = 0x6b0900ff;
        public static final int dialog_btn = 0x6b090100;
        public static final int dialog_btn_left = 0x6b090101;
        public static final int dialog_btn_middle = 0x6b090102;
        public static final int dialog_btn_right = 0x6b090103;
        public static final int dialog_button = 0x6b090104;
        public static final int dialog_container = 0x6b090105;
        public static final int dialog_content = 0x6b090106;
        public static final int dialog_et_content = 0x6b090107;
        /**
         * dialog_tv_content is 0x10c, four above dialog_et_content (0x107). No field holds 0x108
         * to 0x10b.
         */
        public static final int dialog_tv_content = 0x6b09010c;
        public static final int dialog_tv_title = 0x6b09010d;
        /**
         * disableHome is 0x110, skipping 0x10e and 0x10f after dialog_tv_title.
         */
        public static final int disableHome = 0x6b090110;
        /**
         * 1795752209 is offset 273 = 0x111, between disableHome (0x110) and divider (0x112).
         */
        public static final int divide_line = 1795752209;
        public static final int divider = 0x6b090112;
        /**
         * 1795752211 is offset 275 = 0x113, between divider (0x112) and domain_list (0x114).
         */
        public static final int dl_driveway = 1795752211;
        public static final int domain_list = 0x6b090114;
        public static final int domain_type_text = 0x6b090115;
        public static final int down = 0x6b090116;
        /**
         * dropdown_menu is 0x118, and no field holds 0x117 after down at 0x116.
         */
        public static final int dropdown_menu = 0x6b090118;
        public static final int edit_container = 0x6b090119;
        public static final int edit_query = 0x6b09011a;
        public static final int empt_data = 0x6b09011b;
        public static final int empty_img = 0x6b09011c;
        public static final int empty_order = 0x6b09011d;
        public static final int empty_prompt = 0x6b09011e;
        public static final int end = 0x6b09011f;
        public static final int end_time = 0x6b090120;
        public static final int end_viewstub = 0x6b090121;
        public static final int enterAlways = 0x6b090122;
        public static final int enterAlwaysCollapsed = 0x6b090123;
        public static final int epidemic_bottom_hint = 0x6b090124;
        public static final int epidemic_close = 0x6b090125;
        public static final int epidemic_hint_icon = 0x6b090126;
        /**
         * 1795752231 is offset 295 = 0x127, between epidemic_hint_icon (0x126) and
         * epidemic_hint_view (1795752232, 0x128).
         */
        public static final int epidemic_hint_info = 1795752231;
        public static final int epidemic_hint_view = 1795752232;
        public static final int epidemic_item_image = 0x6b090129;
        public static final int epidemic_item_title = 0x6b09012a;
        public static final int epidemic_recyclerview = 0x6b09012b;
        public static final int epidemic_root = 0x6b09012c;
        public static final int estimate_arrow = 0x6b09012d;
        /**
         * estimate_edit is 1795752239 = 0x12f. No field holds 0x12e after estimate_arrow at 0x12d.
         */
        public static final int estimate_edit = 1795752239;
        public static final int estimate_money = 1795752240;
        public static final int estimate_money_tag = 1795752241;
        public static final int estimate_root = 1795752242;
        public static final int estimate_title = 0x6b090133;
        /**
         * 1795752244 is offset 308 = 0x134, directly after estimate_title (0x133) and before
         * et_host_data (0x135).
         */
        public static final int estimate_update_icon = 1795752244;
        public static final int et_host_data = 0x6b090135;
        public static final int et_input_reason = 0x6b090136;
        public static final int et_value = 0x6b090138;
        public static final int exit = 0x6b090139;
        public static final int exitUntilCollapsed = 0x6b09013a;
        public static final int expand_activities_button = 0x6b09013b;
        public static final int expanded_menu = 0x6b09013c;
        public static final int expire_date = 0x6b09013d;
        public static final int expired_time = 0x6b09013e;
        public static final int fab_expand_menu_button = 0x6b09013f;
        public static final int fab_label = 0x6b090140;
        public static final int fade = 0x6b090141;
        public static final int fill = 0x6b090142;
        public static final int fill_horizontal = 0x6b090143;
        public static final int fill_truck_info = 0x6b090144;
        public static final int fill_vertical = 0x6b090145;
        public static final int filled = 0x6b090146;
        public static final int firstInImg = 0x6b090147;
        /**
         * fixed is 0x149, and 0x148 belongs to no field after firstInImg (0x147).
         */
        public static final int fixed = 0x6b090149;
        /**
         * 1795752269 is offset 333 = 0x14d, so 0x14a to 0x14c belong to no field between fixed and
         * this line.
         */
        public static final int fl_tag_container = 1795752269;
        public static final int flag_view = 0x6b09014e;
        public static final int floating = 0x6b09014f;
        public static final int foot_progress = 0x6b090150;
        public static final int foot_promt = 0x6b090151;
        public static final int footer_line = 0x6b090152;
        public static final int forbidden_cartype_tv = 0x6b090153;
        public static final int forbidden_close = 0x6b090154;
        public static final int forbidden_road = 0x6b090155;
        public static final int forbidden_root_type_icon = 0x6b090156;
        public static final int forbidden_root_type_tv = 0x6b090157;
        public static final int forbidden_time_tv = 0x6b090158;
        public static final int forever = 0x6b090159;
        public static final int full = 0x6b09015a;
        public static final int fun_view_img = 0x6b09015b;
        public static final int fun_view_recyclerview = 0x6b09015c;
        public static final int fun_view_red = 0x6b09015d;
        public static final int fun_view_root = 0x6b09015e;
        public static final int fun_view_text = 0x6b09015f;
        public static final int gas_info_view = 0x6b090161;
        public static final int gone = 0x6b090162;
        public static final int grid_hint = 0x6b090163;
        public static final int gridview = 0x6b090165;
        public static final int group = 0x6b090166;
        public static final int group_divider = 0x6b090167;
        /**
         * 1795752296 is offset 360 = 0x168, right after group_divider (0x167). gv_dev_select is
         * 0x16a, which skips 0x169.
         */
        public static final int group_progress_container = 1795752296;
        public static final int gv_dev_select = 0x6b09016a;
        public static final int gv_item_host_config = 0x6b09016b;
        public static final int head_arrowImageView = 0x6b09016c;
        public static final int head_contentLayout = 0x6b09016d;
        public static final int head_progressBar = 0x6b09016e;
        public static final int head_tipsTextView = 0x6b09016f;
        public static final int header = 0x6b090170;
        public static final int here_running_group = 0x6b090171;
        public static final int hint = 0x6b090173;
        public static final int hint_text = 0x6b090174;
        public static final int home = 0x6b090175;
        public static final int homeAsUp = 0x6b090176;
        /**
         * 1795752311 is offset 375 = 0x177, right after homeAsUp (0x176). home_search_back is
         * 0x179, which skips 0x178.
         */
        public static final int home_advert = 1795752311;
        public static final int home_search_back = 0x6b090179;
        public static final int home_search_btn = 0x6b09017a;
        public static final int home_search_ic = 0x6b09017b;
        public static final int home_search_voice_btn = 0x6b09017d;
        /**
         * The five home_view ids are 1795752318 to 1795752322, i.e. 0x17e to 0x182. The hex
         * horizontal at 0x183 follows directly.
         */
        public static final int home_view_end_func = 1795752318;
        public static final int home_view_map_location = 1795752319;
        public static final int home_view_map_zoom = 1795752320;
        public static final int home_view_nav = 1795752321;
        public static final int home_view_start_func = 1795752322;
        public static final int horizontal = 0x6b090183;
        public static final int horizontal_line = 0x6b090184;
        public static final int host_config_list = 0x6b090185;
        public static final int host_config_qa = 0x6b090186;
        public static final int host_config_type = 0x6b090187;
        public static final int hour = 0x6b090188;
        public static final int icon = 0x6b090189;
        public static final int icon_close = 0x6b09018a;
        public static final int icon_group = 0x6b09018b;
        public static final int icon_negative = 0x6b09018c;
        public static final int icon_next_turn_tip = 0x6b09018d;
        public static final int icon_next_turn_tip_cross = 0x6b09018e;
        public static final int icon_positive = 0x6b09018f;
        public static final int ifRoom = 0x6b090190;
        public static final int image = 0x6b090191;
        public static final int image_collapsing = 0x6b090192;
        public static final int img_close = 0x6b090193;
        public static final int img_float_start_truck = 0x6b090194;
        public static final int img_func = 0x6b090195;
        public static final int img_ic = 0x6b090196;
        public static final int img_righticon = 0x6b090199;
        /**
         * 1795752346 is offset 410 = 0x19a, between img_righticon (0x199) and increment (0x19b).
         */
        public static final int img_rotate = 1795752346;
        public static final int increment = 0x6b09019b;
        public static final int indicatedViewPager = 0x6b09019c;
        public static final int info = 0x6b09019d;
        public static final int info_icon = 0x6b09019e;
        public static final int input_something = 0x6b09019f;
        public static final int invisible = 0x6b0901a1;
        public static final int italic = 0x6b0901a3;
        public static final int item_touch_helper_previous_elevation = 0x6b0901a4;
        public static final int iv_auth = 0x6b0901a7;
        public static final int iv_avatar = 0x6b0901a8;
        public static final int iv_avoid_charges = 0x6b0901a9;
        public static final int iv_avoid_congestion = 0x6b0901aa;
        public static final int iv_back = 0x6b0901ab;
        /**
         * 1795752367 is offset 431 = 0x1af, three past iv_back (0x1ab), so 0x1ac to 0x1ae belong
         * to no field.
         */
        public static final int iv_call_phone = 1795752367;
        public static final int iv_cancel = 0x6b0901b0;
        public static final int iv_close = 0x6b0901b2;
        public static final int iv_close_exit_reason_dialog = 0x6b0901b5;
        public static final int iv_close_nav_backstage_dialog = 0x6b0901b6;
        public static final int iv_close_popup_notice = 0x6b0901b7;
        public static final int iv_close_setting_dialog = 0x6b0901b8;
        public static final int iv_empty = 0x6b0901be;
        /**
         * iv_func_discount (1795752383) and iv_func_icon (1795752384) are 0x1bf and 0x1c0, after
         * iv_empty at 0x1be.
         */
        public static final int iv_func_discount = 1795752383;
        public static final int iv_func_icon = 1795752384;
        public static final int iv_highway = 0x6b0901c2;
        public static final int iv_icon = 0x6b0901c3;
        public static final int iv_img = 0x6b0901c5;
        public static final int iv_layer = 0x6b0901c8;
        public static final int iv_left = 0x6b0901c9;
        /**
         * 1795752394 is offset 458 = 0x1ca, between iv_left (0x1c9) and iv_limit_height_width
         * (0x1cb).
         */
        public static final int iv_left_button_icon = 1795752394;
        public static final int iv_limit_height_width = 0x6b0901cb;
        public static final int iv_no_highway = 0x6b0901d0;
        public static final int iv_picture = 0x6b0901d3;
        public static final int iv_restriction_area = 0x6b0901d5;
        public static final int iv_right = 0x6b0901d8;
        public static final int iv_right2 = 0x6b0901d9;
        public static final int iv_select_limit = 0x6b0901de;
        public static final int iv_select_restriction = 0x6b0901df;
        public static final int iv_select_status = 0x6b0901e0;
        public static final int iv_type = 0x6b0901e6;
        public static final int iv_weather = 0x6b0901e9;
        public static final int labeled = 0x6b0901ea;
        public static final int largeLabel = 0x6b0901eb;
        public static final int layout_main = 0x6b0901ee;
        public static final int layouterrorview = 0x6b0901f3;
        public static final int layoutloadingview = 0x6b0901f4;
        public static final int left = 0x6b0901f5;
        public static final int left_btn_container = 0x6b0901f6;
        public static final int left_view = 0x6b0901f7;
        public static final int limit_width_height_widget = 0x6b0901f8;
        public static final int line = 0x6b0901f9;
        public static final int line1 = 0x6b0901fa;
        public static final int line3 = 0x6b0901fe;
        public static final int line_bottom = 0x6b090205;
        public static final int line_detail = 0x6b090206;
        public static final int listMode = 0x6b090207;
        public static final int listReloadBtn = 0x6b090208;
        public static final int list_empty_view = 0x6b090209;
        public static final int list_item = 0x6b09020a;
        public static final int list_ptr = 0x6b09020b;
        public static final int list_view_parent_layout = 0x6b09020c;
        public static final int llScreen = 0x6b09020d;
        public static final int ll_auto_mode = 0x6b09020f;
        public static final int ll_avoid_charges = 0x6b090210;
        public static final int ll_avoid_congestion = 0x6b090211;
        public static final int ll_car_head = 0x6b090215;
        /**
         * 1795752472 is offset 536 = 0x218, skipping 0x216 and 0x217 after ll_car_head (0x215).
         */
        public static final int ll_content_view = 1795752472;
        public static final int ll_day_mode = 0x6b090219;
        public static final int ll_exit_navi = 0x6b09021b;
        public static final int ll_float_truck = 0x6b09021c;
        public static final int ll_forbidden_area = 0x6b09021d;
        public static final int ll_highway = 0x6b090221;
        public static final int ll_holder = 0x6b090222;
        /**
         * ll_left_button (1795752488) is 0x228 and ll_left_button_ask (1795752489) is 0x229. The
         * hex ll_left_navi at 0x22a follows them.
         */
        public static final int ll_left_button = 1795752488;
        public static final int ll_left_button_ask = 1795752489;
        public static final int ll_left_navi = 0x6b09022a;
        /**
         * 1795752491 is offset 555 = 0x22b, one above the hex ll_left_navi.
         */
        public static final int ll_left_navi_view = 1795752491;
        public static final int ll_night_mode = 0x6b09023e;
        public static final int ll_no_highway = 0x6b09023f;
        public static final int ll_north_up = 0x6b090240;
        public static final int ll_popup_notice = 0x6b090248;
        public static final int ll_reason_root_view = 0x6b09024b;
        public static final int ll_remain_info = 0x6b09024d;
        public static final int ll_remain_info_pass = 0x6b09024e;
        /**
         * 1795752528 is offset 592 = 0x250, after ll_remain_info_pass at 0x24e with 0x24f held by
         * no field.
         */
        public static final int ll_right_tohere = 1795752528;
        public static final int ll_route_restriction_pass_button = 0x6b090255;
        public static final int ll_screen_orientation_auto = 0x6b090256;
        public static final int ll_screen_orientation_landscape = 0x6b090257;
        public static final int ll_screen_orientation_portrait = 0x6b090258;
        public static final int ll_signal_weak = 0x6b090259;
        public static final int ll_top = 0x6b09025a;
        public static final int ll_top_container = 0x6b09025b;
        public static final int ll_top_navi = 0x6b09025c;
        /**
         * 1795752541 is offset 605 = 0x25d, between ll_top_navi (0x25c) and ll_top_road_navi
         * (0x25e).
         */
        public static final int ll_top_navi_view = 1795752541;
        public static final int ll_top_road_navi = 0x6b09025e;
        /**
         * 1795752543 is offset 607 = 0x25f, between ll_top_road_navi (0x25e) and
         * ll_top_road_navi_top (0x260).
         */
        public static final int ll_top_road_navi_image = 1795752543;
        public static final int ll_top_road_navi_top = 0x6b090260;
        public static final int ll_top_road_navi_top_container = 0x6b090261;
        public static final int ll_voice_broadcast_concise = 0x6b090269;
        public static final int ll_voice_broadcast_detail = 0x6b09026a;
        // View ids.
        public static final int ll_voice_broadcast_off = 1795752555;
        /**
         * load_error_img is 1795752556 = 0x26c, one above ll_voice_broadcast_off (0x26b). From
         * here to the end of Id, every literal is decimal.
         */
        public static final int load_error_img = 1795752556;
        public static final int load_error_tip = 1795752557;
        public static final int load_more_load_complete_view = 1795752558;
        public static final int load_more_load_end_view = 1795752559;
        public static final int load_more_load_fail_view = 1795752560;
        public static final int load_more_loading_view = 1795752561;
        public static final int load_progress = 1795752562;
        public static final int loading = 1795752563;
        public static final int loading_progress = 1795752564;
        public static final int loading_text = 1795752565;
        public static final int loading_view = 1795752566;
        public static final int loading_viewstub = 1795752567;
        /**
         * map_container is 1795752581, offset 645 = 0x285. No field holds the 13 values from
         * 1795752568 to 1795752580 after loading_viewstub.
         */
        public static final int map_container = 1795752581;
        /**
         * The map_limit ids are 1795752584, 586, 587 and 588, so 1795752585 belongs to no field.
         * margin at 1795752593 skips four more.
         */
        public static final int map_limit_agree = 1795752584;
        public static final int map_limit_error = 1795752586;
        public static final int map_limit_icon_agree = 1795752587;
        public static final int map_limit_icon_error = 1795752588;
        public static final int margin = 1795752593;
        public static final int masked = 1795752594;
        /**
         * mb_poi_close (1795752596) and mb_restriction_close (1795752600) skip 1795752595 and
         * 1795752597 to 1795752599.
         */
        public static final int mb_poi_close = 1795752596;
        public static final int mb_restriction_close = 1795752600;
        public static final int menu_root = 1795752601;
        public static final int message = 1795752602;
        public static final int message_tv = 1795752603;
        public static final int middle = 1795752604;
        public static final int middle_view = 1795752605;
        public static final int min = 1795752606;
        public static final int mini = 1795752607;
        public static final int mock_api_host = 1795752608;
        public static final int mock_api_name = 1795752609;
        public static final int mock_check_api = 1795752610;
        public static final int mock_host_list = 1795752611;
        public static final int modify_btn = 1795752612;
        public static final int money = 1795752613;
        public static final int month = 1795752614;
        public static final int month_grid = 1795752615;
        public static final int month_navigation_bar = 1795752616;
        public static final int month_navigation_fragment_toggle = 1795752617;
        public static final int month_navigation_next = 1795752618;
        public static final int month_navigation_previous = 1795752619;
        public static final int month_title = 1795752620;
        public static final int more_hint = 1795752621;
        public static final int more_loading = 1795752622;
        /**
         * The eight mtrl_calendar ids run 1795752623 to 1795752630 consecutively. The nine
         * mtrl_picker ids later take 1795752635 to 1795752643.
         */
        public static final int mtrl_calendar_day_selector_frame = 1795752623;
        public static final int mtrl_calendar_days_of_week = 1795752624;
        public static final int mtrl_calendar_frame = 1795752625;
        public static final int mtrl_calendar_main_pane = 1795752626;
        public static final int mtrl_calendar_months = 1795752627;
        public static final int mtrl_calendar_selection_frame = 1795752628;
        public static final int mtrl_calendar_text_input_frame = 1795752629;
        public static final int mtrl_calendar_year_selector_frame = 1795752630;
        public static final int mtrl_card_checked_layer_id = 1795752631;
        public static final int mtrl_child_content_container = 1795752632;
        public static final int mtrl_internal_children_alpha_tag = 1795752633;
        public static final int mtrl_motion_snapshot_view = 1795752634;
        public static final int mtrl_picker_fullscreen = 1795752635;
        public static final int mtrl_picker_header = 1795752636;
        public static final int mtrl_picker_header_selection_text = 1795752637;
        public static final int mtrl_picker_header_title_and_selection = 1795752638;
        public static final int mtrl_picker_header_toggle = 1795752639;
        public static final int mtrl_picker_text_input_date = 1795752640;
        public static final int mtrl_picker_text_input_range_end = 1795752641;
        public static final int mtrl_picker_text_input_range_start = 1795752642;
        public static final int mtrl_picker_title_text = 1795752643;
        public static final int multiply = 1795752644;
        /**
         * nav_comm_map_root is 1795752646, skipping 1795752645 after multiply. The eleven
         * nav_gas_list_item ids start at 1795752648, skipping 1795752647.
         */
        public static final int nav_comm_map_root = 1795752646;
        public static final int nav_gas_list_item_add_pass_layout = 1795752648;
        public static final int nav_gas_list_item_discount_price = 1795752649;
        public static final int nav_gas_list_item_mb_jia = 1795752650;
        public static final int nav_gas_list_item_money_tag = 1795752651;
        public static final int nav_gas_list_item_pic_tag = 1795752652;
        public static final int nav_gas_list_item_poi_address = 1795752653;
        public static final int nav_gas_list_item_poi_name = 1795752654;
        public static final int nav_gas_list_item_poi_pic = 1795752655;
        public static final int nav_gas_list_item_poi_pic_layout = 1795752656;
        public static final int nav_gas_list_item_standard_price = 1795752657;
        public static final int nav_gas_list_price_layout = 1795752658;
        /**
         * The 17 nav_gas_station ids fill 1795752659 to 1795752675 in a row. The nav_news_info
         * trio resumes at 1795752677.
         */
        public static final int nav_gas_station_add_pass_layout = 1795752659;
        public static final int nav_gas_station_address = 1795752660;
        public static final int nav_gas_station_close = 1795752661;
        public static final int nav_gas_station_close_time = 1795752662;
        public static final int nav_gas_station_distance = 1795752663;
        public static final int nav_gas_station_divide = 1795752664;
        public static final int nav_gas_station_icon = 1795752665;
        public static final int nav_gas_station_info = 1795752666;
        public static final int nav_gas_station_info_layout = 1795752667;
        public static final int nav_gas_station_info_place_holder = 1795752668;
        public static final int nav_gas_station_mb_jia = 1795752669;
        public static final int nav_gas_station_money_tag = 1795752670;
        public static final int nav_gas_station_name = 1795752671;
        public static final int nav_gas_station_notice_view = 1795752672;
        public static final int nav_gas_station_price = 1795752673;
        public static final int nav_gas_station_root = 1795752674;
        public static final int nav_gas_station_yj_jia = 1795752675;
        public static final int nav_news_info_countdown_tv = 1795752677;
        public static final int nav_news_info_know_tv = 1795752678;
        public static final int nav_news_info_tv = 1795752679;
        /**
         * nav_view_container is 1795752695, and no field holds the 15 values 1795752680 to
         * 1795752694 after nav_news_info_tv.
         */
        public static final int nav_view_container = 1795752695;
        public static final int navigation_header_container = 1795752696;
        public static final int network_error_viewstub = 1795752697;
        public static final int never = 1795752698;
        public static final int new_domain_edit = 1795752699;
        /**
         * no_more_hint (1795752702) skips 1795752700 and 1795752701 after new_domain_edit.
         */
        public static final int no_more_hint = 1795752702;
        public static final int no_network_tip = 1795752703;
        public static final int none = 1795752704;
        public static final int normal = 1795752705;
        public static final int notification_background = 1795752706;
        public static final int notification_main_column = 1795752707;
        public static final int notification_main_column_container = 1795752708;
        public static final int num_badge = 1795752709;
        public static final int numberpicker_input = 1795752710;
        /**
         * off is 1795752712 and on is 1795752714. old_domain_text takes 1795752713 between them,
         * so the two states are not adjacent numbers.
         */
        public static final int off = 1795752712;
        public static final int old_domain_text = 1795752713;
        public static final int on = 1795752714;
        public static final int open = 1795752715;
        /**
         * options1 to options3 take 1795752716 to 1795752718, so optionsN = 1795752715 + N for N
         * from 1 to 3.
         */
        public static final int options1 = 1795752716;
        public static final int options2 = 1795752717;
        public static final int options3 = 1795752718;
        public static final int optionspicker = 1795752719;
        public static final int order_close = 1795752720;
        public static final int order_empty = 1795752721;
        public static final int order_list = 1795752722;
        public static final int order_no = 1795752723;
        public static final int order_sheet_content = 1795752724;
        public static final int outline = 1795752725;
        public static final int outmost_container = 1795752726;
        /**
         * packed is 1795752732, leaving 1795752727 to 1795752731 to no field after
         * outmost_container.
         */
        public static final int packed = 1795752732;
        public static final int pager = 1795752733;
        public static final int pagerindicator = 1795752734;
        public static final int parallax = 1795752735;
        public static final int parent = 1795752736;
        public static final int parentPanel = 1795752737;
        public static final int password_toggle = 1795752738;
        /**
         * The seven path_list ids take 1795752739 to 1795752745. percent, at 1795752747, skips
         * 1795752746.
         */
        public static final int path_list_cost = 1795752739;
        public static final int path_list_distance = 1795752740;
        public static final int path_list_light = 1795752741;
        public static final int path_list_light_icon = 1795752742;
        public static final int path_list_root = 1795752743;
        public static final int path_list_time = 1795752744;
        public static final int path_list_type = 1795752745;
        public static final int percent = 1795752747;
        public static final int pin = 1795752748;
        public static final int plate_number_textview = 1795752749;
        /**
         * poi_detail_title is 1795752766, and no field holds the 16 values 1795752750 to
         * 1795752765 after plate_number_textview.
         */
        public static final int poi_detail_title = 1795752766;
        public static final int poi_detail_title_bar_back = 1795752767;
        public static final int poi_detail_title_bar_report = 1795752768;
        public static final int poi_top_drag_layout = 1795752771;
        public static final int price = 1795752773;
        public static final int progress_bar = 1795752774;
        public static final int progress_circular = 1795752775;
        public static final int progress_horizontal = 1795752776;
        public static final int province_and_city_list = 1795752777;
        public static final int province_list = 1795752778;
        /**
         * The eight ptr_classic ids run 1795752779 to 1795752786. ptr_header_rotate_view and
         * ptr_header_title follow at 1795752787 and 1795752788.
         */
        public static final int ptr_classic_footer_rotate_view = 1795752779;
        public static final int ptr_classic_footer_rotate_view_footer_text = 1795752780;
        public static final int ptr_classic_footer_rotate_view_footer_title = 1795752781;
        public static final int ptr_classic_header_rotate_view = 1795752782;
        public static final int ptr_classic_header_rotate_view_header_last_update = 1795752783;
        public static final int ptr_classic_header_rotate_view_header_text = 1795752784;
        public static final int ptr_classic_header_rotate_view_header_title = 1795752785;
        public static final int ptr_classic_header_rotate_view_progressbar = 1795752786;
        public static final int ptr_header_rotate_view = 1795752787;
        public static final int ptr_header_title = 1795752788;
        public static final int ptr_order = 1795752789;
        public static final int radio = 1795752790;
        public static final int rapid_refund_confirm_tip_view = 1795752791;
        public static final int rapid_refund_tip_view = 1795752792;
        /**
         * recyclerView is 1795752801, leaving 1795752793 to 1795752800 to no field after
         * rapid_refund_tip_view.
         */
        public static final int recyclerView = 1795752801;
        public static final int recycler_weather_info = 1795752802;
        public static final int red_func = 1795752803;
        public static final int refund_tip_icon = 1795752804;
        public static final int refund_tip_info = 1795752805;
        public static final int region_gridview = 1795752806;
        /**
         * The eight restriction ids take 1795752807 to 1795752814 in name order: area list, tab,
         * text, pager, then info, item, time and title.
         */
        public static final int restriction_area_list_rv = 1795752807;
        public static final int restriction_area_tl = 1795752808;
        public static final int restriction_area_tv = 1795752809;
        public static final int restriction_area_vp = 1795752810;
        public static final int restriction_info_tv = 1795752811;
        public static final int restriction_item_ll = 1795752812;
        public static final int restriction_time_tv = 1795752813;
        public static final int restriction_title_tv = 1795752814;
        public static final int retrieve = 1795752815;
        public static final int right = 1795752816;
        public static final int right_btn_container = 1795752817;
        public static final int right_icon = 1795752818;
        public static final int right_side = 1795752819;
        public static final int right_view = 1795752820;
        /**
         * rl_center is 1795752825, skipping 1795752821 to 1795752824 after right_view. The rl_ ids
         * that follow skip further single values along the way.
         */
        public static final int rl_center = 1795752825;
        public static final int rl_fast_entrance = 1795752826;
        public static final int rl_forbidden_area = 1795752827;
        public static final int rl_left = 1795752830;
        public static final int rl_limit_height_width = 1795752831;
        public static final int rl_map_main_search = 1795752834;
        public static final int rl_marker_root = 1795752835;
        public static final int rl_marker_root_larger = 1795752836;
        public static final int rl_navi_road_view_root = 1795752840;
        public static final int rl_restriction_area = 1795752843;
        public static final int rl_right = 1795752844;
        public static final int rl_right2 = 1795752845;
        public static final int rl_text_container = 1795752853;
        public static final int rlayouterror = 1795752855;
        public static final int rlayoutloading = 1795752856;
        public static final int rlayoutrefresh = 1795752857;
        public static final int root_fragment = 1795752858;
        public static final int round = 1795752859;
        public static final int roundRect = 1795752860;
        public static final int rounded = 1795752861;
        /**
         * The 13 route_detail ids run 1795752862 to 1795752874 without a break. row_index_key
         * follows at 1795752875.
         */
        public static final int route_detail_ask_way = 1795752862;
        public static final int route_detail_avoid_change_tv = 1795752863;
        public static final int route_detail_avoid_highway_content = 1795752864;
        public static final int route_detail_avoid_highway_layout = 1795752865;
        public static final int route_detail_avoid_tip_layout_divide = 1795752866;
        public static final int route_detail_begin_nav = 1795752867;
        public static final int route_detail_begin_nav_simulate = 1795752868;
        public static final int route_detail_comm_config_btn = 1795752869;
        public static final int route_detail_container = 1795752870;
        public static final int route_detail_divide_line = 1795752871;
        public static final int route_detail_path_detail = 1795752872;
        public static final int route_detail_recyclerview = 1795752873;
        public static final int route_detail_vehicle_diff_tip = 1795752874;
        public static final int row_index_key = 1795752875;
        public static final int rv_exit_navi_reason = 1795752876;
        public static final int rv_fast_entrance = 1795752877;
        /**
         * scale is 1795752883, skipping 1795752878 to 1795752882 after rv_fast_entrance.
         */
        public static final int scale = 1795752883;
        public static final int screen = 1795752884;
        public static final int scroll = 1795752885;
        public static final int scrollIndicatorDown = 1795752886;
        public static final int scrollIndicatorUp = 1795752887;
        public static final int scrollView = 1795752888;
        public static final int scrollable = 1795752889;
        /**
         * The 18 search ids take 1795752890 to 1795752907, except that search_voice_btn at
         * 1795752904 is followed by select_dialog_listview at 1795752906.
         */
        public static final int search_address_edit = 1795752890;
        public static final int search_badge = 1795752891;
        public static final int search_bar = 1795752892;
        public static final int search_button = 1795752893;
        public static final int search_close_btn = 1795752894;
        public static final int search_control_layout = 1795752895;
        public static final int search_edit_frame = 1795752896;
        public static final int search_go_btn = 1795752897;
        public static final int search_mag_icon = 1795752898;
        public static final int search_plate = 1795752899;
        public static final int search_region_result = 1795752900;
        public static final int search_src_text = 1795752901;
        public static final int search_view = 1795752902;
        public static final int search_view_layout = 1795752903;
        public static final int search_voice_btn = 1795752904;
        public static final int select_dialog_listview = 1795752906;
        public static final int selected = 1795752907;
        public static final int selected_container = 1795752908;
        public static final int selected_item_view = 1795752909;
        public static final int seller = 1795752910;
        public static final int shortcut = 1795752913;
        public static final int showCustom = 1795752914;
        public static final int showHome = 1795752915;
        public static final int showTitle = 1795752916;
        public static final int single_btn_bottom_space = 1795752917;
        /**
         * slide (1795752920) and the four slide_confirm ids (1795752921 to 1795752924) form one
         * run.
         */
        public static final int slide = 1795752920;
        public static final int slide_confirm_bg = 1795752921;
        public static final int slide_confirm_icon = 1795752922;
        public static final int slide_confirm_load_unload = 1795752923;
        public static final int slide_confirm_text = 1795752924;
        public static final int smallLabel = 1795752926;
        public static final int snackbar_action = 1795752927;
        public static final int snackbar_text = 1795752928;
        public static final int snap = 1795752929;
        public static final int space_1 = 1795752931;
        public static final int spacer = 1795752932;
        public static final int split_action_bar = 1795752933;
        public static final int spread = 1795752934;
        public static final int spread_inside = 1795752935;
        public static final int src_atop = 1795752936;
        public static final int src_in = 1795752937;
        public static final int src_over = 1795752938;
        /**
         * start is 1795752940 and the five start_end ids follow at 1795752941 to 1795752945.
         */
        public static final int start = 1795752940;
        public static final int start_end_close = 1795752941;
        public static final int start_end_distance = 1795752942;
        public static final int start_end_divide = 1795752943;
        public static final int start_end_name = 1795752944;
        public static final int start_end_time = 1795752945;
        public static final int status = 1795752946;
        public static final int steps_indicator = 1795752947;
        public static final int stretch = 1795752948;
        public static final int stub_container = 1795752950;
        public static final int sub_title1 = 1795752951;
        public static final int sub_title2 = 1795752952;
        public static final int submenuarrow = 1795752953;
        public static final int submit_area = 1795752954;
        public static final int sv_empty_content_tv = 1795752955;
        public static final int sv_empty_description_tv = 1795752956;
        public static final int sv_empty_iv = 1795752957;
        public static final int sv_message_tv = 1795752958;
        public static final int sw_right = 1795752960;
        public static final int tabMode = 1795752961;
        public static final int tab_text_tv = 1795752962;
        public static final int tab_title = 1795752963;
        public static final int tab_title_tips = 1795752964;
        public static final int tabs_icon = 1795752965;
        public static final int tabs_notify_flag = 1795752966;
        public static final int tabs_title = 1795752967;
        public static final int tag = 1795752968;
        /**
         * tag (1795752968) and the nine tag_ ids that follow run consecutively to 1795752977.
         * tag_auth sits among the tag_accessibility ids only through text order.
         */
        public static final int tag_accessibility_actions = 1795752969;
        public static final int tag_accessibility_clickable_spans = 1795752970;
        public static final int tag_accessibility_heading = 1795752971;
        public static final int tag_accessibility_pane_title = 1795752972;
        public static final int tag_auth = 1795752973;
        public static final int tag_screen_reader_focusable = 1795752974;
        public static final int tag_transition_group = 1795752975;
        public static final int tag_unhandled_key_event_manager = 1795752976;
        public static final int tag_unhandled_key_listeners = 1795752977;
        public static final int talk_question = 1795752978;
        public static final int talk_reply = 1795752979;
        public static final int talk_title_info = 1795752980;
        public static final int test_checkbox_android_button_tint = 1795752982;
        public static final int test_checkbox_app_button_tint = 1795752983;
        public static final int test_radiobutton_android_button_tint = 1795752984;
        public static final int test_radiobutton_app_button_tint = 1795752985;
        public static final int text = 1795752986;
        public static final int text2 = 1795752987;
        public static final int textSpacerNoButtons = 1795752989;
        public static final int textSpacerNoTitle = 1795752990;
        public static final int textView = 1795752992;
        public static final int text_input_end_icon = 1795752993;
        public static final int text_input_start_icon = 1795752994;
        public static final int text_negative = 1795752995;
        public static final int text_positive = 1795752996;
        /**
         * The six textinput ids take 1795752997 to 1795753002. They differ from the
         * text_input_end_icon and start_icon ids at 1795752993 and 1795752994.
         */
        public static final int textinput_counter = 1795752997;
        public static final int textinput_error = 1795752998;
        public static final int textinput_helper_text = 1795752999;
        public static final int textinput_placeholder = 1795753000;
        public static final int textinput_prefix_text = 1795753001;
        public static final int textinput_suffix_text = 1795753002;
        public static final int time = 1795753003;
        public static final int time_interval_cancel = 1795753004;
        public static final int time_interval_complete = 1795753005;
        public static final int time_interval_title = 1795753006;
        public static final int timepicker = 1795753007;
        public static final int tip_icon = 1795753008;
        public static final int tip_info = 1795753009;
        public static final int tip_info_sub = 1795753010;
        public static final int tips = 1795753011;
        public static final int title = 1795753012;
        public static final int titleDividerNoCustom = 1795753013;
        public static final int title_bar = 1795753014;
        public static final int title_bar_divider = 1795753015;
        public static final int title_container = 1795753016;
        public static final int title_divider = 1795753017;
        public static final int title_template = 1795753018;
        /**
         * toast_text is 1795753023, leaving 1795753019 to 1795753022 to no field after
         * title_template.
         */
        public static final int toast_text = 1795753023;
        public static final int toolbar = 1795753024;
        public static final int toolbar_layout = 1795753025;
        public static final int toolbar_title = 1795753026;
        public static final int top = 1795753027;
        public static final int topPanel = 1795753028;
        public static final int touch_outside = 1795753031;
        public static final int touch_viewstub = 1795753032;
        public static final int transaction_fail_layout = 1795753033;
        public static final int transaction_success_layout = 1795753034;
        public static final int truck = 1795753035;
        public static final int truck_field_list_item_textview = 1795753036;
        /**
         * tv is 1795753037 and tvTitle is 1795753040, so 1795753038 and 1795753039 belong to no
         * field. tv_address at 1795753042 skips another.
         */
        public static final int tv = 1795753037;
        public static final int tvTitle = 1795753040;
        public static final int tv_address = 1795753042;
        public static final int tv_auto_mode = 1795753046;
        public static final int tv_avoid_charges = 1795753048;
        public static final int tv_avoid_congestion = 1795753049;
        /**
         * The seven tv_bottom ids run 1795753051 to 1795753057. The _pass variants sit directly
         * above their plain partners.
         */
        public static final int tv_bottom_estimated_time = 1795753051;
        public static final int tv_bottom_estimated_time_pass = 1795753052;
        public static final int tv_bottom_exit = 1795753053;
        public static final int tv_bottom_remain_distance = 1795753054;
        public static final int tv_bottom_remain_distance_pass = 1795753055;
        public static final int tv_bottom_remain_time = 1795753056;
        public static final int tv_bottom_setting = 1795753057;
        public static final int tv_car_head = 1795753063;
        public static final int tv_carpool_status = 1795753078;
        public static final int tv_city = 1795753082;
        public static final int tv_confirm = 1795753086;
        public static final int tv_content = 1795753089;
        public static final int tv_cur_route = 1795753095;
        public static final int tv_custom_view = 1795753098;
        public static final int tv_day_mode = 1795753099;
        /**
         * The seven tv_dialog ids take 1795753102 to 1795753108 in a row.
         */
        public static final int tv_dialog_cancel = 1795753102;
        public static final int tv_dialog_confirm = 1795753103;
        public static final int tv_dialog_message = 1795753104;
        public static final int tv_dialog_title = 1795753105;
        public static final int tv_dialog_tsn_continue = 1795753106;
        public static final int tv_dialog_tsn_go = 1795753107;
        public static final int tv_dialog_tsn_title = 1795753108;
        public static final int tv_discount_price = 1795753109;
        public static final int tv_distance = 1795753110;
        public static final int tv_empty_line1 = 1795753112;
        public static final int tv_empty_line2 = 1795753113;
        public static final int tv_empty_line3 = 1795753114;
        public static final int tv_exit_reason = 1795753118;
        public static final int tv_fast_entrance = 1795753119;
        public static final int tv_filter_reset = 1795753120;
        public static final int tv_filter_result = 1795753121;
        public static final int tv_finish = 1795753122;
        public static final int tv_float_start_truck_number = 1795753123;
        public static final int tv_func = 1795753124;
        public static final int tv_func_name = 1795753125;
        public static final int tv_go_here = 1795753127;
        public static final int tv_highway = 1795753133;
        public static final int tv_hint = 1795753134;
        public static final int tv_key = 1795753147;
        public static final int tv_left = 1795753150;
        public static final int tv_left_button_title = 1795753151;
        public static final int tv_limit_height_width = 1795753153;
        public static final int tv_map_main_search_content = 1795753156;
        public static final int tv_msg = 1795753164;
        public static final int tv_msg_1 = 1795753165;
        public static final int tv_msg_2 = 1795753166;
        public static final int tv_name = 1795753168;
        public static final int tv_national_restriction_policy = 1795753169;
        public static final int tv_navi_running = 1795753172;
        public static final int tv_navi_to = 1795753174;
        /**
         * The tv_next_road ids pair distance (1795753181) with distance_cross (1795753182), and
         * name (1795753183) with name_cross (1795753184).
         */
        public static final int tv_next_road_distance = 1795753181;
        public static final int tv_next_road_distance_cross = 1795753182;
        public static final int tv_next_road_name = 1795753183;
        public static final int tv_next_road_name_cross = 1795753184;
        public static final int tv_night_mode = 1795753185;
        public static final int tv_no_highway = 1795753186;
        public static final int tv_north_up = 1795753187;
        public static final int tv_operate = 1795753188;
        public static final int tv_poi = 1795753200;
        public static final int tv_poi_detail_content = 1795753201;
        public static final int tv_poi_detail_phone = 1795753202;
        public static final int tv_poi_detail_sub_title = 1795753203;
        public static final int tv_poi_detail_title = 1795753204;
        public static final int tv_popup_route_info = 1795753205;
        public static final int tv_prompt = 1795753207;
        public static final int tv_qian = 1795753208;
        public static final int tv_restriction_area = 1795753214;
        public static final int tv_resume = 1795753220;
        public static final int tv_retry = 1795753221;
        public static final int tv_right = 1795753222;
        public static final int tv_right2 = 1795753223;
        public static final int tv_right_hint = 1795753224;
        public static final int tv_road_rescue_info = 1795753225;
        public static final int tv_route_restriction_pass_button = 1795753227;
        /**
         * The three tv_screen_orientation ids take 1795753228 to 1795753230 in auto, landscape,
         * portrait order.
         */
        public static final int tv_screen_orientation_auto = 1795753228;
        public static final int tv_screen_orientation_landscape = 1795753229;
        public static final int tv_screen_orientation_portrait = 1795753230;
        public static final int tv_special_marker = 1795753236;
        public static final int tv_special_marker_larger = 1795753237;
        public static final int tv_special_marker_layout = 1795753238;
        public static final int tv_speed = 1795753239;
        public static final int tv_speed_unit = 1795753240;
        public static final int tv_start_point_popup = 1795753241;
        public static final int tv_start_txt = 1795753242;
        public static final int tv_sub_title = 1795753246;
        public static final int tv_temperature = 1795753248;
        public static final int tv_text = 1795753249;
        public static final int tv_time = 1795753250;
        public static final int tv_tips = 1795753251;
        public static final int tv_tips_nav_backstage = 1795753252;
        public static final int tv_title = 1795753253;
        public static final int tv_title_nav_backstage = 1795753254;
        public static final int tv_value = 1795753261;
        public static final int tv_voice_broadcast_concise = 1795753269;
        public static final int tv_voice_broadcast_detail = 1795753270;
        public static final int tv_voice_broadcast_off = 1795753271;
        public static final int tv_weather = 1795753281;
        /**
         * The three tv_ymm_dialog_select_des ids are 1795753283 to 1795753285, with cancel first
         * by text order.
         */
        public static final int tv_ymm_dialog_select_des_cancel = 1795753283;
        public static final int tv_ymm_dialog_select_des_load = 1795753284;
        public static final int tv_ymm_dialog_select_des_unload = 1795753285;
        public static final int txterror = 1795753286;
        public static final int txtloading = 1795753287;
        public static final int unchecked = 1795753288;
        public static final int uniform = 1795753289;
        public static final int unlabeled = 1795753290;
        public static final int up = 1795753291;
        public static final int useLogo = 1795753292;
        public static final int username_edittext = 1795753293;
        public static final int v_black = 1795753294;
        public static final int v_bottom_line = 1795753295;
        public static final int v_left = 1795753300;
        public static final int v_right = 1795753303;
        public static final int v_title_bottom_line = 1795753305;
        public static final int vehicle_size = 1795753306;
        public static final int vertical = 1795753307;
        public static final int vertical_line = 1795753308;
        public static final int vh_name = 1795753309;
        public static final int vh_sw = 1795753310;
        public static final int view_1 = 1795753311;
        public static final int view_bottom = 1795753313;
        public static final int view_container = 1795753314;
        public static final int view_entrance_img = 1795753315;
        public static final int view_entrance_numer = 1795753316;
        public static final int view_entrance_root = 1795753317;
        public static final int view_entrance_tv = 1795753318;
        public static final int view_error_msg = 1795753320;
        public static final int view_line_1 = 1795753321;
        public static final int view_line_2 = 1795753322;
        public static final int view_map_float_native = 1795753324;
        public static final int view_offset_helper = 1795753325;
        public static final int view_root = 1795753327;
        public static final int view_speed = 1795753328;
        public static final int view_tags_container = 1795753330;
        public static final int viewpager = 1795753332;
        public static final int visible = 1795753333;
        public static final int weather_info_view = 1795753335;
        /**
         * The seven wh_bottom ids run 1795753336 to 1795753342, and the wh_root ids 1795753346 to
         * 1795753354. Between them, wh_divider_v, wh_divider_v1 and wh_road_tv take 1795753343 to
         * 1795753345.
         */
        public static final int wh_bottom_agree = 1795753336;
        public static final int wh_bottom_close = 1795753337;
        public static final int wh_bottom_divider = 1795753338;
        public static final int wh_bottom_error = 1795753339;
        public static final int wh_bottom_share = 1795753340;
        public static final int wh_bottom_tag_tv = 1795753341;
        public static final int wh_bottom_top = 1795753342;
        public static final int wh_divider_v = 1795753343;
        public static final int wh_divider_v1 = 1795753344;
        public static final int wh_road_tv = 1795753345;
        public static final int wh_root_detail = 1795753346;
        public static final int wh_root_detail_carnum = 1795753347;
        public static final int wh_root_detail_height = 1795753348;
        public static final int wh_root_detail_overh = 1795753349;
        public static final int wh_root_detail_overw = 1795753350;
        public static final int wh_root_detail_width = 1795753351;
        public static final int wh_root_type_icon = 1795753352;
        public static final int wh_root_type_root = 1795753353;
        public static final int wh_root_type_tv = 1795753354;
        public static final int wh_time_tv = 1795753355;
        public static final int withText = 1795753356;
        public static final int withinBounds = 1795753357;
        public static final int wrap = 1795753358;
        public static final int wrap_content = 1795753359;
        /**
         * The nine xlistview ids fill 1795753360 to 1795753368, footer ones before header ones.
         */
        public static final int xlistview_footer_content = 1795753360;
        public static final int xlistview_footer_hint_textview = 1795753361;
        public static final int xlistview_footer_progressbar = 1795753362;
        public static final int xlistview_header_arrow = 1795753363;
        public static final int xlistview_header_content = 1795753364;
        public static final int xlistview_header_hint_textview = 1795753365;
        public static final int xlistview_header_progressbar = 1795753366;
        public static final int xlistview_header_text = 1795753367;
        public static final int xlistview_header_time = 1795753368;
        public static final int xwtitle = 1795753369;
        public static final int year = 1795753370;
        /**
         * zero_corner_chip is 1795753371 = 1795751936 + 1435 = 0x6B09059B, the largest Id value.
         */
        public static final int zero_corner_chip = 1795753371;
    }

    /**
     * 布局id
     */
    public static final class LayoutId {
        /**
         * LayoutId writes every value in hex, starting at 0x6b0c0000 = 1795948544 (offset 0). The
         * 28 abc_ layout ids fill 0x00 to 0x1b in a row.
         */
        public static final int abc_action_bar_title_item = 0x6b0c0000;
        public static final int abc_action_bar_up_container = 0x6b0c0001;
        public static final int abc_action_menu_item_layout = 0x6b0c0002;
        public static final int abc_action_menu_layout = 0x6b0c0003;
        public static final int abc_action_mode_bar = 0x6b0c0004;
        public static final int abc_action_mode_close_item_material = 0x6b0c0005;
        public static final int abc_activity_chooser_view = 0x6b0c0006;
        public static final int abc_activity_chooser_view_list_item = 0x6b0c0007;
        public static final int abc_alert_dialog_button_bar_material = 0x6b0c0008;
        public static final int abc_alert_dialog_material = 0x6b0c0009;
        public static final int abc_alert_dialog_title_material = 0x6b0c000a;
        public static final int abc_cascading_menu_item_layout = 0x6b0c000b;
        public static final int abc_dialog_title_material = 0x6b0c000c;
        public static final int abc_expanded_menu_layout = 0x6b0c000d;
        public static final int abc_list_menu_item_checkbox = 0x6b0c000e;
        public static final int abc_list_menu_item_icon = 0x6b0c000f;
        public static final int abc_list_menu_item_layout = 0x6b0c0010;
        public static final int abc_list_menu_item_radio = 0x6b0c0011;
        public static final int abc_popup_menu_header_item_layout = 0x6b0c0012;
        public static final int abc_popup_menu_item_layout = 0x6b0c0013;
        public static final int abc_screen_content_include = 0x6b0c0014;
        public static final int abc_screen_simple = 0x6b0c0015;
        public static final int abc_screen_simple_overlay_action_mode = 0x6b0c0016;
        public static final int abc_screen_toolbar = 0x6b0c0017;
        public static final int abc_search_dropdown_item_icons_2line = 0x6b0c0018;
        public static final int abc_search_view = 0x6b0c0019;
        public static final int abc_select_dialog_material = 0x6b0c001a;
        public static final int abc_tooltip = 0x6b0c001b;
        /**
         * The eight activity_ layouts run 0x1c to 0x23. LayoutId.activity_domain_set (0x6b0c0023)
         * is a different number from Id.activity_domain_set.
         */
        public static final int activity_address_select = 0x6b0c001c;
        public static final int activity_choose_plate_number = 0x6b0c001d;
        public static final int activity_common_guide = 0x6b0c001e;
        public static final int activity_config_host = 0x6b0c001f;
        public static final int activity_coupon_campaign = 0x6b0c0020;
        public static final int activity_coupon_my = 0x6b0c0021;
        public static final int activity_coupon_selection = 0x6b0c0022;
        public static final int activity_domain_set = 0x6b0c0023;
        /**
         * block_filter_list_result is 0x3c, and no field here holds the 24 values 0x24 to 0x3b.
         */
        public static final int block_filter_list_result = 0x6b0c003c;
        /**
         * brvah_quick_view_load_more is 0x3d. coupon_campaign_item skips to 0x40, leaving 0x3e and
         * 0x3f to no field.
         */
        public static final int brvah_quick_view_load_more = 0x6b0c003d;
        public static final int coupon_campaign_item = 0x6b0c0040;
        public static final int coupon_my_item = 0x6b0c0041;
        public static final int coupon_selection_item = 0x6b0c0042;
        /**
         * The two cube_ptr layouts are 0x43 and 0x44. custom_dialog, custom_progress_dialog and
         * custom_toast follow at 0x45 to 0x47.
         */
        public static final int cube_ptr_classic_default_header = 0x6b0c0043;
        public static final int cube_ptr_simple_loading = 0x6b0c0044;
        public static final int custom_dialog = 0x6b0c0045;
        public static final int custom_progress_dialog = 0x6b0c0046;
        public static final int custom_toast = 0x6b0c0047;
        public static final int dashboard = 0x6b0c0048;
        /**
         * The 15 design_ layouts fill 0x49 to 0x57 without a break.
         */
        public static final int design_bottom_navigation_item = 0x6b0c0049;
        public static final int design_bottom_sheet_dialog = 0x6b0c004a;
        public static final int design_layout_snackbar = 0x6b0c004b;
        public static final int design_layout_snackbar_include = 0x6b0c004c;
        public static final int design_layout_tab_icon = 0x6b0c004d;
        public static final int design_layout_tab_text = 0x6b0c004e;
        public static final int design_menu_item_action_area = 0x6b0c004f;
        public static final int design_navigation_item = 0x6b0c0050;
        public static final int design_navigation_item_header = 0x6b0c0051;
        public static final int design_navigation_item_separator = 0x6b0c0052;
        public static final int design_navigation_item_subheader = 0x6b0c0053;
        public static final int design_navigation_menu = 0x6b0c0054;
        public static final int design_navigation_menu_item = 0x6b0c0055;
        public static final int design_text_input_end_icon = 0x6b0c0056;
        public static final int design_text_input_start_icon = 0x6b0c0057;
        /**
         * dialog_input_with_tag is 0x5a, with no field on 0x58 or 0x59. dialog_ymm_progress then
         * skips to 0x60, passing 0x5b to 0x5f.
         */
        public static final int dialog_input_with_tag = 0x6b0c005a;
        public static final int dialog_ymm_progress = 0x6b0c0060;
        public static final int dlg_vip_promotion = 0x6b0c0061;
        public static final int domain_item = 0x6b0c0062;
        /**
         * footer_auto_more is 0x63. fragment_common_list (0x67), fragment_ptrlist_page (0x6a) and
         * full_toast_layout (0x6f) each skip values (0x64 to 0x66, 0x68 and 0x69, 0x6b to 0x6e).
         */
        public static final int footer_auto_more = 0x6b0c0063;
        public static final int fragment_common_list = 0x6b0c0067;
        public static final int fragment_ptrlist_page = 0x6b0c006a;
        public static final int full_toast_layout = 0x6b0c006f;
        /**
         * LayoutId.header is 0x6b0c0070, while Id.header is 0x6b090170. The two share a name but
         * not a number.
         */
        public static final int header = 0x6b0c0070;
        public static final int header_select_address = 0x6b0c0071;
        public static final int include_pickerview_topbar = 0x6b0c0072;
        /**
         * include_xwtitlebar is 0x78, and no field holds 0x73 to 0x77. item_picture later skips
         * 0x7a to 0x7e.
         */
        public static final int include_xwtitlebar = 0x6b0c0078;
        public static final int item_host_config = 0x6b0c0079;
        public static final int item_picture = 0x6b0c007f;
        /**
         * item_restrict_tab is 0x80, while nav_commm_item_restrict_tab, with three m's as it
         * stands, is 0x10f. They are distinct layouts with distinct ids.
         */
        public static final int item_restrict_tab = 0x6b0c0080;
        public static final int item_restriction_area_list = 0x6b0c0081;
        /**
         * layer_simple_component is 0x87, skipping 0x82 to 0x86. The layout_ layouts run from 0x88
         * up to 0xa6, passing over 0xa3.
         */
        public static final int layer_simple_component = 0x6b0c0087;
        public static final int layout_advert_float_view = 0x6b0c0088;
        public static final int layout_anywhere_dialog = 0x6b0c0089;
        public static final int layout_auth_avatar = 0x6b0c008a;
        public static final int layout_basepickerview = 0x6b0c008b;
        public static final int layout_empty_text_view = 0x6b0c008c;
        public static final int layout_empty_view = 0x6b0c008d;
        public static final int layout_input_item = 0x6b0c008e;
        public static final int layout_keyvalue = 0x6b0c008f;
        public static final int layout_loading_view = 0x6b0c0090;
        public static final int layout_main_tab_title_bar = 0x6b0c0091;
        public static final int layout_my_menu = 0x6b0c0092;
        public static final int layout_ptr = 0x6b0c0093;
        public static final int layout_segment = 0x6b0c0094;
        public static final int layout_simple_loading_view = 0x6b0c0095;
        public static final int layout_switch_pref = 0x6b0c0096;
        public static final int layout_text_item = 0x6b0c0097;
        public static final int layout_title_bar = 0x6b0c0098;
        public static final int layout_ui_common_indicated_view_pager = 0x6b0c0099;
        public static final int layout_ui_common_loading_layout = 0x6b0c009a;
        public static final int layout_ui_common_nav_bar = 0x6b0c009b;
        public static final int layout_ui_common_pulltomore_default_footer = 0x6b0c009c;
        public static final int layout_ui_common_pulltorefresh_default_header = 0x6b0c009d;
        public static final int layout_ui_common_tab_item = 0x6b0c009e;
        public static final int layout_ui_common_tabs = 0x6b0c009f;
        public static final int layout_ui_common_view_footer = 0x6b0c00a0;
        public static final int layout_ui_common_view_pager = 0x6b0c00a1;
        public static final int layout_ui_common_view_pager_indicator = 0x6b0c00a2;
        /**
         * layout_xwempty is 0xa4, and no field holds 0xa3 after
         * layout_ui_common_view_pager_indicator (0xa2).
         */
        public static final int layout_xwempty = 0x6b0c00a4;
        public static final int layout_xwtitlebar = 0x6b0c00a5;
        public static final int layout_ymm_item_layout = 0x6b0c00a6;
        /**
         * The six list_ layouts take 0xa7 to 0xac. menu_animation_button jumps to 0xaf, skipping
         * 0xad and 0xae.
         */
        public static final int list_empty_layout = 0x6b0c00a7;
        public static final int list_empty_view = 0x6b0c00a8;
        public static final int list_error_view_layout = 0x6b0c00a9;
        public static final int list_first_in_view_layout = 0x6b0c00aa;
        public static final int listview_foot = 0x6b0c00ab;
        public static final int listview_head = 0x6b0c00ac;
        public static final int menu_animation_button = 0x6b0c00af;
        public static final int mock_host_item = 0x6b0c00b0;
        public static final int mockactivity = 0x6b0c00b1;
        /**
         * The 28 mtrl_ layouts fill 0xb2 to 0xcd in a row. The nav_ layouts start at 0xce.
         */
        public static final int mtrl_alert_dialog = 0x6b0c00b2;
        public static final int mtrl_alert_dialog_actions = 0x6b0c00b3;
        public static final int mtrl_alert_dialog_title = 0x6b0c00b4;
        public static final int mtrl_alert_select_dialog_item = 0x6b0c00b5;
        public static final int mtrl_alert_select_dialog_multichoice = 0x6b0c00b6;
        public static final int mtrl_alert_select_dialog_singlechoice = 0x6b0c00b7;
        public static final int mtrl_calendar_day = 0x6b0c00b8;
        public static final int mtrl_calendar_day_of_week = 0x6b0c00b9;
        public static final int mtrl_calendar_days_of_week = 0x6b0c00ba;
        public static final int mtrl_calendar_horizontal = 0x6b0c00bb;
        public static final int mtrl_calendar_month = 0x6b0c00bc;
        public static final int mtrl_calendar_month_labeled = 0x6b0c00bd;
        public static final int mtrl_calendar_month_navigation = 0x6b0c00be;
        public static final int mtrl_calendar_months = 0x6b0c00bf;
        public static final int mtrl_calendar_vertical = 0x6b0c00c0;
        public static final int mtrl_calendar_year = 0x6b0c00c1;
        public static final int mtrl_layout_snackbar = 0x6b0c00c2;
        public static final int mtrl_layout_snackbar_include = 0x6b0c00c3;
        public static final int mtrl_picker_actions = 0x6b0c00c4;
        public static final int mtrl_picker_dialog = 0x6b0c00c5;
        public static final int mtrl_picker_fullscreen = 0x6b0c00c6;
        public static final int mtrl_picker_header_dialog = 0x6b0c00c7;
        public static final int mtrl_picker_header_fullscreen = 0x6b0c00c8;
        public static final int mtrl_picker_header_selection_text = 0x6b0c00c9;
        public static final int mtrl_picker_header_title_text = 0x6b0c00ca;
        public static final int mtrl_picker_header_toggle = 0x6b0c00cb;
        public static final int mtrl_picker_text_input_date = 0x6b0c00cc;
        public static final int mtrl_picker_text_input_date_range = 0x6b0c00cd;
        public static final int nav_activity_navigation = 0x6b0c00ce;
        public static final int nav_activity_order_navigation = 0x6b0c00cf;
        public static final int nav_ask_route_detail_view = 0x6b0c00d0;
        public static final int nav_calculate_estimate_cost_view = 0x6b0c00d1;
        public static final int nav_comm_add_gas_way_point_view = 0x6b0c00d2;
        public static final int nav_comm_calculate_frag_add_pass = 0x6b0c00d3;
        public static final int nav_comm_calculate_frag_delete_way_point = 0x6b0c00d4;
        public static final int nav_comm_calculate_frag_forbidden_detail = 0x6b0c00d5;
        public static final int nav_comm_calculate_frag_gas_info = 0x6b0c00d6;
        public static final int nav_comm_calculate_frag_limit_width_height = 0x6b0c00d7;
        public static final int nav_comm_calculate_frag_restriction_list = 0x6b0c00d8;
        public static final int nav_comm_calculate_frag_start_end = 0x6b0c00d9;
        public static final int nav_comm_calculate_frag_weather_info = 0x6b0c00da;
        public static final int nav_comm_dialog_add_way_point_confirm = 0x6b0c00db;
        public static final int nav_comm_dialog_carpool_order = 0x6b0c00dc;
        public static final int nav_comm_dialog_carpool_order_content = 0x6b0c00dd;
        public static final int nav_comm_dialog_exit_navi_reason_collect = 0x6b0c00de;
        public static final int nav_comm_dialog_fill_truck_info = 0x6b0c00df;
        public static final int nav_comm_dialog_nav_back_quit = 0x6b0c00e0;
        public static final int nav_comm_dialog_nav_backstage = 0x6b0c00e1;
        public static final int nav_comm_frag_epidemic_hint = 0x6b0c00e2;
        public static final int nav_comm_fragment_restriction_subview = 0x6b0c00e3;
        public static final int nav_comm_gas_station_marker_larger_view = 0x6b0c00e4;
        public static final int nav_comm_gas_station_marker_small_view = 0x6b0c00e5;
        public static final int nav_comm_item_exit_navi_reason = 0x6b0c00e6;
        public static final int nav_comm_item_fast_entrance = 0x6b0c00e7;
        public static final int nav_comm_item_list_carpool_order = 0x6b0c00e8;
        public static final int nav_comm_item_weather_info = 0x6b0c00e9;
        public static final int nav_comm_nav_road_landscape_view = 0x6b0c00ea;
        public static final int nav_comm_nav_road_view = 0x6b0c00eb;
        public static final int nav_comm_nav_setting = 0x6b0c00ec;
        public static final int nav_comm_popup_forbidden_area = 0x6b0c00ed;
        public static final int nav_comm_popup_route_notice = 0x6b0c00ee;
        /**
         * nav_comm_slide_confirm_view is 0xf0, and 0xef belongs to no field after
         * nav_comm_popup_route_notice.
         */
        public static final int nav_comm_slide_confirm_view = 0x6b0c00f0;
        public static final int nav_comm_view_carpool_custom = 0x6b0c00f1;
        public static final int nav_comm_view_confirm_tip = 0x6b0c00f2;
        public static final int nav_comm_view_congestion_info_marker = 0x6b0c00f3;
        public static final int nav_comm_view_home_func_item_view = 0x6b0c00f4;
        public static final int nav_comm_view_home_func_view = 0x6b0c00f5;
        public static final int nav_comm_view_home_resume_navi = 0x6b0c00f6;
        public static final int nav_comm_view_home_search_title = 0x6b0c00f7;
        public static final int nav_comm_view_home_start_func = 0x6b0c00f8;
        public static final int nav_comm_view_map_btn_nav_normal = 0x6b0c00f9;
        public static final int nav_comm_view_map_btn_zoom_view = 0x6b0c00fa;
        public static final int nav_comm_view_map_btn_zoom_view_hor = 0x6b0c00fb;
        public static final int nav_comm_view_nav_entrance = 0x6b0c00fc;
        public static final int nav_comm_view_nav_func_btn = 0x6b0c00fd;
        public static final int nav_comm_view_nav_landscape_bottom = 0x6b0c00fe;
        public static final int nav_comm_view_nav_news_info_view = 0x6b0c00ff;
        public static final int nav_comm_view_nav_portrait_bottom = 0x6b0c0100;
        public static final int nav_comm_view_nav_portrait_error_msg = 0x6b0c0101;
        public static final int nav_comm_view_nav_portrait_speed = 0x6b0c0102;
        /**
         * nav_comm_view_special_load_cargo_marker is 0x104, skipping 0x103 after
         * nav_comm_view_nav_portrait_speed.
         */
        public static final int nav_comm_view_special_load_cargo_marker = 0x6b0c0104;
        public static final int nav_comm_view_special_marker = 0x6b0c0105;
        public static final int nav_comm_view_special_marker_larger = 0x6b0c0106;
        public static final int nav_comm_view_wh_bottom_detail = 0x6b0c0107;
        public static final int nav_comm_view_wh_bottom_tag = 0x6b0c0108;
        public static final int nav_comm_weather_info_bottom = 0x6b0c0109;
        public static final int nav_comm_weather_marker = 0x6b0c010a;
        public static final int nav_comm_weather_marker2 = 0x6b0c010b;
        public static final int nav_comm_weather_text_marker = 0x6b0c010c;
        public static final int nav_comm_weather_text_marker2 = 0x6b0c010d;
        public static final int nav_comm_ymm_dialog_select_destination = 0x6b0c010e;
        /**
         * nav_commm_item_restrict_tab is 0x10f. Its name sorts after every nav_comm_ name because
         * of the third 'm', which is why it lands here.
         */
        public static final int nav_commm_item_restrict_tab = 0x6b0c010f;
        public static final int nav_fragment_calculate_ask_route = 0x6b0c0110;
        public static final int nav_fragment_calculate_failure = 0x6b0c0111;
        public static final int nav_fragment_calculate_loading = 0x6b0c0112;
        public static final int nav_fragment_calculate_route = 0x6b0c0113;
        /**
         * The landscape and portrait navigation fragments are 0x114 and 0x115. The landscape one
         * gets the lower number only by name order.
         */
        public static final int nav_fragment_navigation_landscape = 0x6b0c0114;
        public static final int nav_fragment_navigation_portrait = 0x6b0c0115;
        public static final int nav_func_vehicle_info_view = 0x6b0c0116;
        public static final int nav_gas_station_list_item_view = 0x6b0c0117;
        public static final int nav_gas_station_notice_dialog = 0x6b0c0118;
        public static final int nav_gas_station_notice_view = 0x6b0c0119;
        public static final int nav_home_float_view = 0x6b0c011a;
        public static final int nav_home_float_view_wrapper = 0x6b0c011b;
        public static final int nav_poi_detai_item_config = 0x6b0c011c;
        public static final int nav_poi_detail_item_bbs_info = 0x6b0c011d;
        public static final int nav_poi_detail_view_bottom_load = 0x6b0c011e;
        public static final int nav_poi_detail_view_bubble = 0x6b0c011f;
        public static final int nav_poi_detail_view_content_top = 0x6b0c0120;
        public static final int nav_poi_detail_view_info = 0x6b0c0121;
        public static final int nav_poi_detail_view_nearly_config = 0x6b0c0122;
        public static final int nav_poi_detail_view_phone = 0x6b0c0123;
        public static final int nav_rapid_refund_tip_view = 0x6b0c0124;
        public static final int nav_route_detail_path_list_item = 0x6b0c0125;
        public static final int nav_route_detail_view = 0x6b0c0126;
        public static final int nav_vehicle_info_diff_tip_view = 0x6b0c0127;
        public static final int nav_view_epidemic_hint = 0x6b0c0128;
        public static final int nav_view_epidemic_item = 0x6b0c0129;
        public static final int nav_view_poi_detail_bottom_group = 0x6b0c012a;
        public static final int nav_view_poi_full_detail_titlebar_v2 = 0x6b0c012b;
        /**
         * The six notification layouts take 0x12c to 0x131. number_picker and the two pickerview
         * layouts follow at 0x132 to 0x134.
         */
        public static final int notification_action = 0x6b0c012c;
        public static final int notification_action_tombstone = 0x6b0c012d;
        public static final int notification_template_custom_big = 0x6b0c012e;
        public static final int notification_template_icon_group = 0x6b0c012f;
        public static final int notification_template_part_chronometer = 0x6b0c0130;
        public static final int notification_template_part_time = 0x6b0c0131;
        public static final int number_picker = 0x6b0c0132;
        public static final int pickerview_options = 0x6b0c0133;
        public static final int pickerview_time = 0x6b0c0134;
        /**
         * popup_click_switch_truck_route is 0x135 and popup_route_needcomplete is 0x139, with
         * 0x136 to 0x138 held by no field. region_content_view later skips 0x13c.
         */
        public static final int popup_click_switch_truck_route = 0x6b0c0135;
        public static final int popup_route_needcomplete = 0x6b0c0139;
        public static final int ptr_footer_layout = 0x6b0c013a;
        public static final int ptr_header_layout = 0x6b0c013b;
        public static final int region_content_view = 0x6b0c013d;
        public static final int region_gridview = 0x6b0c013e;
        public static final int region_list_item = 0x6b0c013f;
        public static final int region_selected_text = 0x6b0c0140;
        public static final int region_text = 0x6b0c0141;
        public static final int sample_common_list_footer = 0x6b0c0142;
        public static final int sample_common_list_footer_end = 0x6b0c0143;
        public static final int sample_common_list_footer_loading = 0x6b0c0144;
        public static final int sample_common_list_footer_network_error = 0x6b0c0145;
        public static final int search_address_view = 0x6b0c0146;
        public static final int search_loading_dialog_layout = 0x6b0c0147;
        public static final int segment = 0x6b0c0148;
        public static final int select_dialog_item_material = 0x6b0c0149;
        public static final int select_dialog_multichoice_material = 0x6b0c014a;
        public static final int select_dialog_singlechoice_material = 0x6b0c014b;
        /**
         * separator1_view is 0x14c, and support_simple_spinner_dropdown_item on the next line is
         * 0x169. The 28 values 0x14d to 0x168 belong to no field.
         */
        public static final int separator1_view = 0x6b0c014c;
        public static final int support_simple_spinner_dropdown_item = 0x6b0c0169;
        public static final int swipe_xlistview_footer = 0x6b0c016a;
        public static final int swipe_xlistview_header = 0x6b0c016b;
        /**
         * The nine test_ layouts fill 0x16c to 0x174. text at 0x175 follows directly.
         */
        public static final int test_action_chip = 0x6b0c016c;
        public static final int test_chip_zero_corner_radius = 0x6b0c016d;
        public static final int test_design_checkbox = 0x6b0c016e;
        public static final int test_design_radiobutton = 0x6b0c016f;
        public static final int test_reflow_chipgroup = 0x6b0c0170;
        public static final int test_toolbar = 0x6b0c0171;
        public static final int test_toolbar_custom_background = 0x6b0c0172;
        public static final int test_toolbar_elevation = 0x6b0c0173;
        public static final int test_toolbar_surface = 0x6b0c0174;
        /**
         * LayoutId.text is 0x6b0c0175, while Id.text is 1795752986 = 0x6b09041a. A layout id and a
         * view id of the same name never compare equal.
         */
        public static final int text = 0x6b0c0175;
        public static final int text_view_with_line_height_from_appearance = 0x6b0c0176;
        public static final int text_view_with_line_height_from_layout = 0x6b0c0177;
        public static final int text_view_with_line_height_from_style = 0x6b0c0178;
        public static final int text_view_with_theme_line_height = 0x6b0c0179;
        public static final int text_view_without_line_height = 0x6b0c017a;
        public static final int time_interval_picker = 0x6b0c017b;
        public static final int transaction_activity = 0x6b0c017d;
        /**
         * LayoutId.transaction_fail_layout (0x17e) and Id.transaction_fail_layout (1795753033) are
         * separate. transaction_activity at 0x17d skips 0x17c before it.
         */
        public static final int transaction_fail_layout = 0x6b0c017e;
        public static final int transaction_success_layout = 0x6b0c017f;
        /**
         * view_close_tag is 0x182, skipping 0x180 and 0x181. widget_dialog_base_style then jumps
         * to 0x18c, leaving the nine values 0x183 to 0x18b to no field.
         */
        public static final int view_close_tag = 0x6b0c0182;
        public static final int widget_dialog_base_style = 0x6b0c018c;
        public static final int widget_dialog_ios_style = 0x6b0c018d;
        /**
         * widget_loading_dialog_layout is 0x191, skipping 0x18e to 0x190. The six wlqq_ layouts
         * occupy 0x193 to 0x198.
         */
        public static final int widget_loading_dialog_layout = 0x6b0c0191;
        public static final int widget_stepsview = 0x6b0c0192;
        public static final int wlqq_dialog_base_layout = 0x6b0c0193;
        public static final int wlqq_dialog_single_btn = 0x6b0c0194;
        public static final int wlqq_dialog_three_btn = 0x6b0c0195;
        public static final int wlqq_dialog_two_btn = 0x6b0c0196;
        public static final int wlqq_widget_base_title_bar = 0x6b0c0197;
        public static final int wlqq_widget_network_hint = 0x6b0c0198;
        public static final int xlistview_footer = 0x6b0c0199;
        /**
         * xlistview_header is 0x6b0c019a = 1795948544 + 410 = 1795948954, the largest LayoutId
         * value.
         */
        public static final int xlistview_header = 0x6b0c019a;
    }

    /**
     * Holds string ids, written in hex through btn_cancel (0x6b100041) and in decimal from
     * btn_confirm (1796210754 = 0x6b100042) onward. The values run from 0x6B100000 (1796210688) to
     * 1796211379 (0x6B1002B3).
     */
    public static final class StringIds {
        /**
         * ABC_ACCOUNT_NUM is offset 0 and CBC_ACCOUNT_NUM offset 1. All-capital names sort ahead
         * of every lower-case one, so these two head the class. Each field holds only an id
         * number, not the text.
         */
        public static final int ABC_ACCOUNT_NUM = 0x6b100000;
        public static final int CBC_ACCOUNT_NUM = 0x6b100001;
        /**
         * The 27 abc_ string ids fill 0x02 to 0x1c consecutively. about_us at 0x1d continues the
         * count.
         */
        public static final int abc_action_bar_home_description = 0x6b100002;
        public static final int abc_action_bar_up_description = 0x6b100003;
        public static final int abc_action_menu_overflow_description = 0x6b100004;
        public static final int abc_action_mode_done = 0x6b100005;
        public static final int abc_activity_chooser_view_see_all = 0x6b100006;
        public static final int abc_activitychooserview_choose_application = 0x6b100007;
        public static final int abc_capital_off = 0x6b100008;
        public static final int abc_capital_on = 0x6b100009;
        public static final int abc_menu_alt_shortcut_label = 0x6b10000a;
        public static final int abc_menu_ctrl_shortcut_label = 0x6b10000b;
        public static final int abc_menu_delete_shortcut_label = 0x6b10000c;
        public static final int abc_menu_enter_shortcut_label = 0x6b10000d;
        public static final int abc_menu_function_shortcut_label = 0x6b10000e;
        public static final int abc_menu_meta_shortcut_label = 0x6b10000f;
        public static final int abc_menu_shift_shortcut_label = 0x6b100010;
        public static final int abc_menu_space_shortcut_label = 0x6b100011;
        public static final int abc_menu_sym_shortcut_label = 0x6b100012;
        public static final int abc_prepend_shortcut_label = 0x6b100013;
        public static final int abc_search_hint = 0x6b100014;
        public static final int abc_searchview_description_clear = 0x6b100015;
        public static final int abc_searchview_description_query = 0x6b100016;
        public static final int abc_searchview_description_search = 0x6b100017;
        public static final int abc_searchview_description_submit = 0x6b100018;
        public static final int abc_searchview_description_voice = 0x6b100019;
        public static final int abc_shareactionprovider_share_with = 0x6b10001a;
        public static final int abc_shareactionprovider_share_with_application = 0x6b10001b;
        public static final int abc_toolbar_collapse_description = 0x6b10001c;
        public static final int about_us = 0x6b10001d;
        public static final int action_settings = 0x6b10001e;
        public static final int activate = 0x6b10001f;
        public static final int activating = 0x6b100020;
        public static final int all = 0x6b100021;
        public static final int all_domain = 0x6b100022;
        public static final int all_domain_hint = 0x6b100023;
        public static final int all_nationwide = 0x6b100024;
        public static final int app_name = 0x6b100025;
        public static final int appbar_scrolling_view_behavior = 0x6b100026;
        /**
         * ask_for_more is 0x27 and auth_fail_from_server is 0x29, so no field holds 0x28.
         */
        public static final int ask_for_more = 0x6b100027;
        public static final int auth_fail_from_server = 0x6b100029;
        public static final int authenticate_user = 0x6b10002a;
        public static final int authenticate_waiting = 0x6b10002b;
        public static final int authentication_failed = 0x6b10002c;
        public static final int authentication_ing = 0x6b10002d;
        public static final int authentication_success = 0x6b10002e;
        public static final int auto_center = 0x6b10002f;
        public static final int back = 0x6b100030;
        public static final int backAlter = 0x6b100031;
        public static final int backAlter1 = 0x6b100032;
        public static final int begin_time = 0x6b100033;
        public static final int bg_status_bar = 0x6b100034;
        public static final int birthday = 0x6b100035;
        public static final int bottom_sheet_behavior = 0x6b100036;
        public static final int broker_intro_prefix = 0x6b100037;
        public static final int broker_lp_prefix = 0x6b100038;
        public static final int browse = 0x6b100039;
        public static final int browse_continue = 0x6b10003a;
        /**
         * The four brvah strings are 0x3b to 0x3e. btn_cancel then jumps to 0x41, leaving 0x3f and
         * 0x40 to no field.
         */
        public static final int brvah_load_complete = 0x6b10003b;
        public static final int brvah_load_end = 0x6b10003c;
        public static final int brvah_load_failed = 0x6b10003d;
        public static final int brvah_loading = 0x6b10003e;
        /**
         * btn_cancel is 0x6b100041 = 1796210688 + 65 = 1796210753, the last value in this class
         * written in hex.
         */
        public static final int btn_cancel = 0x6b100041;
        /**
         * 1796210754 is offset 66 = 0x42, so it directly follows btn_cancel even though the
         * literal switches to decimal.
         */
        public static final int btn_confirm = 1796210754;
        /**
         * cancel is 1796210762, offset 74 = 0x4a. No field holds the seven values 1796210755 to
         * 1796210761 between btn_confirm and this line.
         */
        public static final int cancel = 1796210762;
        /**
         * The three character_counter strings are 1796210768 to 1796210770, which skips 1796210763
         * to 1796210767 after cancel.
         */
        public static final int character_counter_content_description = 1796210768;
        public static final int character_counter_overflowed_content_description = 1796210769;
        public static final int character_counter_pattern = 1796210770;
        public static final int checkIdTip = 1796210771;
        public static final int checkIdcard = 1796210772;
        public static final int check_for_updates = 1796210773;
        public static final int check_phone_connect_network_or_working = 1796210774;
        public static final int check_update_failed = 1796210775;
        public static final int check_update_ing = 1796210776;
        public static final int check_wifi_device = 1796210777;
        public static final int chinamobile_network_tip = 1796210778;
        public static final int chip_text = 1796210779;
        public static final int choice_any = 1796210780;
        /**
         * clear_text_end_icon_content_description is 1796210782, with 1796210781 held by no field
         * after choice_any.
         */
        public static final int clear_text_end_icon_content_description = 1796210782;
        public static final int click_to_search_message = 1796210783;
        /**
         * StringIds.close is 1796210784 = 0x6b100060, the third unrelated id named close after
         * drawable.close and Id.close.
         */
        public static final int close = 1796210784;
        public static final int common_city = 1796210785;
        public static final int company_address = 1796210786;
        public static final int company_name = 1796210787;
        public static final int config_host_title = 1796210788;
        /**
         * confirm_password is 1796210794, skipping 1796210789 to 1796210793. connect_internet_tip
         * then skips 1796210795 to 1796210797.
         */
        public static final int confirm_password = 1796210794;
        public static final int connect_internet_tip = 1796210798;
        public static final int consignor_index = 1796210799;
        public static final int continueBuy = 1796210800;
        public static final int continue_authenticate = 1796210801;
        public static final int copyright1 = 1796210802;
        public static final int copyright2 = 1796210803;
        public static final int count_down_default_format = 1796210804;
        public static final int count_down_format = 1796210805;
        /**
         * The 29 coupon strings run 1796210806 to 1796210834 without a break. The coupon_status
         * ones at the end are ordered alphabetically, not by lifecycle.
         */
        public static final int coupon = 1796210806;
        public static final int coupon_empty = 1796210807;
        public static final int coupon_expired_date = 1796210808;
        public static final int coupon_expired_time = 1796210809;
        public static final int coupon_fail_to_get_campaign_list = 1796210810;
        public static final int coupon_fail_to_get_coupon_campaign_list = 1796210811;
        public static final int coupon_get_pay_info_failed = 1796210812;
        public static final int coupon_go_to_retrieve = 1796210813;
        public static final int coupon_my = 1796210814;
        public static final int coupon_no_coupon_campaign = 1796210815;
        public static final int coupon_no_pay_qrcode = 1796210816;
        public static final int coupon_no_retrieve_right = 1796210817;
        public static final int coupon_pay_fail = 1796210818;
        public static final int coupon_pay_success = 1796210819;
        public static final int coupon_paying = 1796210820;
        public static final int coupon_refreshing_coupon_campaign = 1796210821;
        public static final int coupon_remark = 1796210822;
        public static final int coupon_retrieve_fail = 1796210823;
        public static final int coupon_retrieve_now = 1796210824;
        public static final int coupon_retrieve_progress_message = 1796210825;
        public static final int coupon_retrieve_success = 1796210826;
        public static final int coupon_retrieve_success_dialog_message = 1796210827;
        public static final int coupon_retrieve_success_dialog_title = 1796210828;
        public static final int coupon_retrieved = 1796210829;
        public static final int coupon_selection_title = 1796210830;
        public static final int coupon_status_campaign_end = 1796210831;
        public static final int coupon_status_expired = 1796210832;
        public static final int coupon_status_usable = 1796210833;
        public static final int coupon_status_used = 1796210834;
        public static final int cpic_cx_title = 1796210835;
        /**
         * The nine cube_ptr strings take 1796210836 to 1796210844. hours_ago, minutes_ago and
         * seconds_ago are separated by text order.
         */
        public static final int cube_ptr_hours_ago = 1796210836;
        public static final int cube_ptr_last_update = 1796210837;
        public static final int cube_ptr_minutes_ago = 1796210838;
        public static final int cube_ptr_pull_down = 1796210839;
        public static final int cube_ptr_pull_down_to_refresh = 1796210840;
        public static final int cube_ptr_refresh_complete = 1796210841;
        public static final int cube_ptr_refreshing = 1796210842;
        public static final int cube_ptr_release_to_refresh = 1796210843;
        public static final int cube_ptr_seconds_ago = 1796210844;
        public static final int current_city_s = 1796210845;
        public static final int current_province = 1796210846;
        public static final int current_version_is_latest = 1796210847;
        public static final int custom_time = 1796210848;
        public static final int customer_service_tel = 1796210849;
        /**
         * default_channel is 1796210851, and no field holds 1796210850. dial_qipei_call_center
         * later skips 1796210855.
         */
        public static final int default_channel = 1796210851;
        public static final int default_id_check_times = 1796210852;
        public static final int delete = 1796210853;
        public static final int delete_waybill = 1796210854;
        public static final int dial_qipei_call_center = 1796210856;
        public static final int dial_vmarket_call_center = 1796210857;
        /**
         * The five dialog_default strings run 1796210858 to 1796210862 in content, left, middle,
         * right, title order.
         */
        public static final int dialog_default_content = 1796210858;
        public static final int dialog_default_left_btn = 1796210859;
        public static final int dialog_default_middle_btn = 1796210860;
        public static final int dialog_default_right_btn = 1796210861;
        public static final int dialog_default_title = 1796210862;
        public static final int dialog_tip = 1796210863;
        public static final int dialog_title = 1796210864;
        public static final int district_county = 1796210865;
        public static final int dlg_ok = 1796210866;
        public static final int domain_input_hint = 1796210867;
        public static final int download = 1796210868;
        public static final int driver = 1796210869;
        public static final int empty_data_tip = 1796210870;
        public static final int empty_list = 1796210871;
        public static final int end_city = 1796210872;
        public static final int end_time = 1796210873;
        /**
         * The err_ strings span 1796210874 to 1796210903, with 1796210882 and 1796210898 held by
         * no field. An id inside that span is not necessarily an err_ entry.
         */
        public static final int err_address_not_found = 1796210874;
        public static final int err_cannot_connect_server = 1796210875;
        public static final int err_cannot_connect_server_dns_error = 1796210876;
        public static final int err_city_required = 1796210877;
        public static final int err_connect_server_timeout_error = 1796210878;
        public static final int err_dep_required = 1796210879;
        public static final int err_dest_required = 1796210880;
        public static final int err_download_failed = 1796210881;
        public static final int err_field_companyNameIsNotChinese = 1796210883;
        public static final int err_field_contactor_is_null = 1796210884;
        public static final int err_field_invalid = 1796210885;
        public static final int err_field_qq_is_null = 1796210886;
        public static final int err_field_required = 1796210887;
        public static final int err_gps_locate_failed = 1796210888;
        public static final int err_internal_error = 1796210889;
        public static final int err_invalid_password = 1796210890;
        public static final int err_invalid_username = 1796210891;
        public static final int err_no_available_networks = 1796210892;
        public static final int err_password_required = 1796210893;
        public static final int err_price_should_be_numeric = 1796210894;
        public static final int err_server_internal_error = 1796210895;
        public static final int err_service_expired = 1796210896;
        public static final int err_session_expired = 1796210897;
        public static final int err_time_must_be_bigger_than = 1796210899;
        public static final int err_time_must_be_in_range = 1796210900;
        public static final int err_time_must_be_smaller_than = 1796210901;
        public static final int err_unknown_error = 1796210902;
        public static final int err_username_required = 1796210903;
        /**
         * error_icon_content_description is 1796210905, skipping 1796210904. every_day then skips
         * 1796210906 to 1796210908.
         */
        public static final int error_icon_content_description = 1796210905;
        public static final int every_day = 1796210909;
        public static final int every_day_24hour = 1796210910;
        public static final int exit = 1796210911;
        public static final int exit_app = 1796210912;
        public static final int exposed_dropdown_menu_content_description = 1796210913;
        public static final int fab_transformation_scrim_behavior = 1796210914;
        public static final int fab_transformation_sheet_behavior = 1796210915;
        public static final int failed_to_connect_internet = 1796210916;
        public static final int failure_prompted = 1796210917;
        public static final int featured = 1796210918;
        public static final int filter_reset = 1796210919;
        public static final int final_update_time = 1796210920;
        public static final int fixed_time = 1796210921;
        public static final int footer_hint_load_normal_ymm = 1796210922;
        public static final int footer_hint_load_ready_ymm = 1796210923;
        /**
         * force_offline_prompt is 1796210926, leaving 1796210924 and 1796210925 to no field after
         * footer_hint_load_ready_ymm.
         */
        public static final int force_offline_prompt = 1796210926;
        public static final int freight_alliance_not_found = 1796210927;
        public static final int freight_note = 1796210928;
        public static final int freight_route = 1796210929;
        public static final int from = 1796210930;
        public static final int get_latlng_msg = 1796210931;
        public static final int go_authenticate = 1796210932;
        public static final int goods_owner_confirm_count_down_format = 1796210933;
        /**
         * gps_get_address_failed (1796210935) skips 1796210934, and having_selected (1796210939)
         * skips 1796210937 and 1796210938.
         */
        public static final int gps_get_address_failed = 1796210935;
        public static final int gps_located = 1796210936;
        public static final int having_selected = 1796210939;
        public static final int having_selected_city = 1796210940;
        public static final int header_hint_refresh_loading = 1796210941;
        public static final int header_hint_refresh_normal = 1796210942;
        public static final int header_hint_refresh_ready = 1796210943;
        public static final int header_hint_refresh_time = 1796210944;
        public static final int hide_bottom_view_on_scroll_behavior = 1796210945;
        /**
         * host is 1796210948, skipping 1796210946 and 1796210947. i_know (1796210955) and
         * institution (1796210960) each skip values too.
         */
        public static final int host = 1796210948;
        public static final int hostIp = 1796210949;
        public static final int host_file_name = 1796210950;
        public static final int host_file_url = 1796210951;
        public static final int huozhu = 1796210952;
        public static final int i_know = 1796210955;
        public static final int icon_content_description = 1796210956;
        public static final int if_need_call_customer_number = 1796210957;
        public static final int immediately_upgrade = 1796210958;
        public static final int institution = 1796210960;
        public static final int is_open_financing = 1796210961;
        public static final int is_saving = 1796210962;
        public static final int item_view_role_description = 1796210963;
        /**
         * label_nav_calculate_route_fail is 1796210973, and the nine values 1796210964 to
         * 1796210972 belong to no field after item_view_role_description.
         */
        public static final int label_nav_calculate_route_fail = 1796210973;
        /**
         * The forbidden_tip suffixes sort alphabetically: five (1796210978), four, one, six, two
         * (1796210982). So "one" is not the lowest number of the set.
         */
        public static final int label_popup_forbidden_tip_five = 1796210978;
        public static final int label_popup_forbidden_tip_four = 1796210979;
        public static final int label_popup_forbidden_tip_one = 1796210980;
        public static final int label_popup_forbidden_tip_six = 1796210981;
        public static final int label_popup_forbidden_tip_two = 1796210982;
        /**
         * label_popup_main_info_has_trespass (1796210983) and the four route_info strings
         * (1796210984 to 1796210987) run consecutively. last_update then skips the nine values
         * 1796210988 to 1796210996.
         */
        public static final int label_popup_main_info_has_trespass = 1796210983;
        public static final int label_popup_route_info_click_detail = 1796210984;
        public static final int label_popup_route_info_has_restriction = 1796210985;
        public static final int label_popup_route_info_has_trespass = 1796210986;
        public static final int label_popup_route_info_prefix = 1796210987;
        public static final int last_update = 1796210997;
        public static final int later = 1796210998;
        /**
         * layout_weight_2, 3 and 5 and length_5 are string ids 1796210999 to 1796211002. The
         * digits in their names are not their values.
         */
        public static final int layout_weight_2 = 1796210999;
        public static final int layout_weight_3 = 1796211000;
        public static final int layout_weight_5 = 1796211001;
        public static final int length_5 = 1796211002;
        /**
         * list_load_error is 1796211005, skipping 1796211003 and 1796211004. loading later skips
         * 1796211009 to 1796211011.
         */
        public static final int list_load_error = 1796211005;
        public static final int list_reload_refresh = 1796211006;
        public static final int listview_foot_loading = 1796211007;
        public static final int listview_loading = 1796211008;
        /**
         * StringIds.loading is 1796211012, distinct from drawable.loading and Id.loading despite
         * the shared name.
         */
        public static final int loading = 1796211012;
        public static final int loading_data = 1796211013;
        public static final int loading_image = 1796211014;
        public static final int locating = 1796211015;
        public static final int location_failed = 1796211016;
        public static final int location_warning = 1796211017;
        public static final int logging_carNo_hint = 1796211018;
        public static final int management = 1796211019;
        /**
         * material_slider_range_end (1796211021) comes before range_start (1796211022) by name,
         * and skips 1796211020 after management.
         */
        public static final int material_slider_range_end = 1796211021;
        public static final int material_slider_range_start = 1796211022;
        public static final int message_tip = 1796211023;
        public static final int modify = 1796211024;
        public static final int modify_psw = 1796211025;
        /**
         * The msg_ strings fill 1796211026 to 1796211044 without a break. The mtrl_ strings follow
         * directly from 1796211045.
         */
        public static final int msg_delete_subscription_confirmation = 1796211026;
        public static final int msg_discard_changes_alert = 1796211027;
        public static final int msg_downloading = 1796211028;
        public static final int msg_exit_confirmation = 1796211029;
        public static final int msg_hidden_for_local_alert = 1796211030;
        public static final int msg_loading = 1796211031;
        public static final int msg_located = 1796211032;
        public static final int msg_locating = 1796211033;
        public static final int msg_logining = 1796211034;
        public static final int msg_logout_succeed = 1796211035;
        public static final int msg_membership_expiration = 1796211036;
        public static final int msg_membership_expiration_alert = 1796211037;
        public static final int msg_membership_expired = 1796211038;
        public static final int msg_msgboard_no_updates = 1796211039;
        public static final int msg_msgboard_non_msgs = 1796211040;
        public static final int msg_new_version_found = 1796211041;
        public static final int msg_publish_succeed = 1796211042;
        public static final int msg_publishing = 1796211043;
        public static final int msg_wait_tips = 1796211044;
        public static final int mtrl_badge_numberless_content_description = 1796211045;
        public static final int mtrl_chip_close_icon_content_description = 1796211046;
        public static final int mtrl_exceed_max_badge_number_content_description = 1796211047;
        public static final int mtrl_exceed_max_badge_number_suffix = 1796211048;
        public static final int mtrl_picker_a11y_next_month = 1796211049;
        public static final int mtrl_picker_a11y_prev_month = 1796211050;
        public static final int mtrl_picker_announce_current_selection = 1796211051;
        public static final int mtrl_picker_cancel = 1796211052;
        public static final int mtrl_picker_confirm = 1796211053;
        public static final int mtrl_picker_date_header_selected = 1796211054;
        public static final int mtrl_picker_date_header_title = 1796211055;
        public static final int mtrl_picker_date_header_unselected = 1796211056;
        public static final int mtrl_picker_day_of_week_column_header = 1796211057;
        public static final int mtrl_picker_invalid_format = 1796211058;
        public static final int mtrl_picker_invalid_format_example = 1796211059;
        public static final int mtrl_picker_invalid_format_use = 1796211060;
        public static final int mtrl_picker_invalid_range = 1796211061;
        public static final int mtrl_picker_navigate_to_year_description = 1796211062;
        public static final int mtrl_picker_out_of_range = 1796211063;
        public static final int mtrl_picker_range_header_only_end_selected = 1796211064;
        public static final int mtrl_picker_range_header_only_start_selected = 1796211065;
        public static final int mtrl_picker_range_header_selected = 1796211066;
        public static final int mtrl_picker_range_header_title = 1796211067;
        public static final int mtrl_picker_range_header_unselected = 1796211068;
        public static final int mtrl_picker_save = 1796211069;
        public static final int mtrl_picker_text_input_date_hint = 1796211070;
        public static final int mtrl_picker_text_input_date_range_end_hint = 1796211071;
        public static final int mtrl_picker_text_input_date_range_start_hint = 1796211072;
        public static final int mtrl_picker_text_input_day_abbr = 1796211073;
        public static final int mtrl_picker_text_input_month_abbr = 1796211074;
        public static final int mtrl_picker_text_input_year_abbr = 1796211075;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 1796211076;
        public static final int mtrl_picker_toggle_to_day_selection = 1796211077;
        public static final int mtrl_picker_toggle_to_text_input_mode = 1796211078;
        public static final int mtrl_picker_toggle_to_year_selection = 1796211079;
        /**
         * The nav_comm_ strings run 1796211080 to 1796211153 in a row. nav_lable_distance
         * (1796211154) and nav_limit_value (1796211155) follow directly.
         */
        public static final int nav_comm_btn_avoid_chagges = 1796211080;
        public static final int nav_comm_btn_avoid_congestion = 1796211081;
        public static final int nav_comm_btn_car_head = 1796211082;
        public static final int nav_comm_btn_confirm = 1796211083;
        public static final int nav_comm_btn_exit = 1796211084;
        public static final int nav_comm_btn_highway = 1796211085;
        public static final int nav_comm_btn_map_auto = 1796211086;
        public static final int nav_comm_btn_map_day = 1796211087;
        public static final int nav_comm_btn_map_night = 1796211088;
        public static final int nav_comm_btn_no_highway = 1796211089;
        public static final int nav_comm_btn_north_up = 1796211090;
        public static final int nav_comm_btn_setting = 1796211091;
        public static final int nav_comm_cb_avoid_restriction = 1796211092;
        public static final int nav_comm_cb_avoid_restriction_off = 1796211093;
        public static final int nav_comm_cb_avoid_restriction_on = 1796211094;
        public static final int nav_comm_cb_avoid_weight_off = 1796211095;
        public static final int nav_comm_cb_avoid_weight_on = 1796211096;
        public static final int nav_comm_click_national_restriction_policy = 1796211097;
        /**
         * nav_comm_duration_hm, m and s (1796211098 to 1796211100) are different ids from the four
         * nav_comm_tv_navi_duration strings at 1796211144 to 1796211147.
         */
        public static final int nav_comm_duration_hm = 1796211098;
        public static final int nav_comm_duration_m = 1796211099;
        public static final int nav_comm_duration_s = 1796211100;
        public static final int nav_comm_estimate_arrive = 1796211101;
        public static final int nav_comm_forbidden_car_type = 1796211102;
        public static final int nav_comm_forbidden_road_time = 1796211103;
        public static final int nav_comm_hint_search_input_want_address = 1796211104;
        public static final int nav_comm_label_confirm_load_content = 1796211105;
        public static final int nav_comm_label_confirm_unload_content = 1796211106;
        public static final int nav_comm_label_main_fence = 1796211107;
        public static final int nav_comm_label_main_limit = 1796211108;
        public static final int nav_comm_label_main_news = 1796211109;
        public static final int nav_comm_label_main_prohibit = 1796211110;
        public static final int nav_comm_label_main_start_navigation = 1796211111;
        public static final int nav_comm_label_main_trace = 1796211112;
        public static final int nav_comm_label_main_traffic = 1796211113;
        public static final int nav_comm_label_navi_enter = 1796211114;
        public static final int nav_comm_label_ymm_dialog_select_des_load = 1796211115;
        public static final int nav_comm_label_ymm_dialog_select_des_unload = 1796211116;
        public static final int nav_comm_lable_day_night = 1796211117;
        public static final int nav_comm_lable_distance = 1796211118;
        public static final int nav_comm_lable_distance_miter = 1796211119;
        public static final int nav_comm_lable_navi_mode = 1796211120;
        public static final int nav_comm_lable_preference = 1796211121;
        public static final int nav_comm_limit_car_height = 1796211122;
        public static final int nav_comm_limit_car_width = 1796211123;
        public static final int nav_comm_limit_detail_road = 1796211124;
        public static final int nav_comm_limit_detail_time = 1796211125;
        public static final int nav_comm_limit_height_tip = 1796211126;
        public static final int nav_comm_limit_width_tip = 1796211127;
        public static final int nav_comm_nav_already_yaw = 1796211128;
        public static final int nav_comm_popup_forbidden_area_title = 1796211129;
        public static final int nav_comm_popup_forbidden_hide_both = 1796211130;
        public static final int nav_comm_popup_forbidden_hide_limit = 1796211131;
        public static final int nav_comm_popup_forbidden_hide_restriction = 1796211132;
        public static final int nav_comm_popup_forbidden_show_both = 1796211133;
        public static final int nav_comm_recalculate_route = 1796211134;
        public static final int nav_comm_resume_nav_subtitle = 1796211135;
        public static final int nav_comm_resume_nav_to_tips_subtitle = 1796211136;
        public static final int nav_comm_road_rescue_info = 1796211137;
        public static final int nav_comm_screen_orientation = 1796211138;
        public static final int nav_comm_screen_orientation_auto = 1796211139;
        public static final int nav_comm_screen_orientation_landscape = 1796211140;
        public static final int nav_comm_screen_orientation_portrait = 1796211141;
        public static final int nav_comm_toast_map_sdk_preference = 1796211142;
        public static final int nav_comm_tv_goon_navi = 1796211143;
        public static final int nav_comm_tv_navi_duration_hm = 1796211144;
        public static final int nav_comm_tv_navi_duration_m = 1796211145;
        public static final int nav_comm_tv_navi_duration_ms = 1796211146;
        public static final int nav_comm_tv_navi_duration_s = 1796211147;
        public static final int nav_comm_unit_mi = 1796211148;
        public static final int nav_comm_unit_ton = 1796211149;
        public static final int nav_comm_voice_broadcast = 1796211150;
        public static final int nav_comm_voice_broadcast_concise = 1796211151;
        public static final int nav_comm_voice_broadcast_detail = 1796211152;
        public static final int nav_comm_voice_broadcast_off = 1796211153;
        /**
         * nav_lable_distance (1796211154) and nav_comm_lable_distance (1796211118) are separate
         * ids for similar names.
         */
        public static final int nav_lable_distance = 1796211154;
        public static final int nav_limit_value = 1796211155;
        /**
         * need_authenticate_fail is 1796211158, and no field holds 1796211156 or 1796211157.
         */
        public static final int need_authenticate_fail = 1796211158;
        public static final int need_authenticate_tips = 1796211159;
        public static final int next = 1796211160;
        public static final int next_day = 1796211161;
        public static final int no_id_checked = 1796211162;
        public static final int no_more_data = 1796211163;
        public static final int no_network_tip = 1796211164;
        public static final int no_update = 1796211166;
        public static final int no_wifi = 1796211167;
        public static final int not_authentication = 1796211168;
        public static final int not_found = 1796211169;
        public static final int not_logged = 1796211170;
        public static final int not_logged_prompt = 1796211171;
        public static final int not_more_than_count = 1796211172;
        public static final int not_new_msg = 1796211173;
        public static final int not_see = 1796211174;
        public static final int note_hint = 1796211175;
        public static final int notify_time = 1796211176;
        public static final int ok = 1796211177;
        public static final int oomError = 1796211178;
        /**
         * The seven options_menu strings are 1796211179 to 1796211185. password then skips
         * 1796211186 and 1796211187.
         */
        public static final int options_menu_about = 1796211179;
        public static final int options_menu_checkupdate = 1796211180;
        public static final int options_menu_exit = 1796211181;
        public static final int options_menu_feedback = 1796211182;
        public static final int options_menu_login = 1796211183;
        public static final int options_menu_logout = 1796211184;
        public static final int options_menu_settings = 1796211185;
        public static final int password = 1796211188;
        public static final int passwordHintTip = 1796211189;
        public static final int passwordTip = 1796211190;
        public static final int password_toggle_content_description = 1796211191;
        /**
         * The four path_password strings take 1796211193 to 1796211196, skipping 1796211192 after
         * password_toggle_content_description.
         */
        public static final int path_password_eye = 1796211193;
        public static final int path_password_eye_mask_strike_through = 1796211194;
        public static final int path_password_eye_mask_visible = 1796211195;
        public static final int path_password_strike_through = 1796211196;
        public static final int payText = 1796211197;
        public static final int payText1 = 1796211198;
        public static final int personalInformation = 1796211199;
        public static final int phone_list = 1796211200;
        /**
         * please_choice_des is 1796211209, eight past phone_list. previous (1796211212) and
         * profile_not_complete (1796211214) each skip values too.
         */
        public static final int please_choice_des = 1796211209;
        public static final int previous = 1796211212;
        public static final int profile_not_complete = 1796211214;
        public static final int prompt = 1796211215;
        public static final int province = 1796211216;
        public static final int province_title = 1796211217;
        /**
         * The four ptr_ strings (1796211218 to 1796211221) and the five pull_to_refresh_ label
         * strings (1796211223 to 1796211227) are separate ids with similar wording.
         */
        public static final int ptr_pull_down_to_refresh = 1796211218;
        public static final int ptr_refresh_complete = 1796211219;
        public static final int ptr_refreshing = 1796211220;
        public static final int ptr_release_to_refresh = 1796211221;
        public static final int publishing = 1796211222;
        public static final int pull_to_refresh = 1796211223;
        public static final int pull_to_refresh_pull_label = 1796211224;
        public static final int pull_to_refresh_refreshing_label = 1796211225;
        public static final int pull_to_refresh_release_label = 1796211226;
        public static final int pull_to_refresh_tap_label = 1796211227;
        public static final int push_dialog_confirm = 1796211228;
        public static final int pv_common_module = 1796211229;
        public static final int pv_common_region_choose = 1796211230;
        /**
         * query_freight is 1796211232, skipping 1796211231 after pv_common_region_choose.
         */
        public static final int query_freight = 1796211232;
        public static final int query_vehicle = 1796211233;
        public static final int real_name_authentication = 1796211234;
        public static final int recommended_download = 1796211235;
        public static final int refresh = 1796211236;
        public static final int refreshing = 1796211237;
        public static final int release_to_refresh = 1796211239;
        public static final int relogin = 1796211240;
        public static final int relogin_prompt = 1796211241;
        /**
         * resubmit is 1796211246, skipping 1796211242 to 1796211245. return_parent (1796211248)
         * skips one more.
         */
        public static final int resubmit = 1796211246;
        public static final int return_parent = 1796211248;
        public static final int rmb_unit = 1796211249;
        /**
         * saveWayBillsuccess is 1796211256, skipping 1796211250 to 1796211255. It sorts before
         * save_waybill because 'W' comes before '_'.
         */
        public static final int saveWayBillsuccess = 1796211256;
        public static final int save_waybill = 1796211257;
        public static final int saved = 1796211258;
        public static final int saving = 1796211259;
        public static final int search = 1796211260;
        public static final int search1 = 1796211261;
        public static final int search_dialog_loading = 1796211262;
        public static final int search_menu_title = 1796211263;
        /**
         * see is 1796211265 and select_city_tips is 1796211267, so 1796211264 and 1796211266
         * belong to no field.
         */
        public static final int see = 1796211265;
        public static final int select_city_tips = 1796211267;
        public static final int select_picture_failed = 1796211268;
        public static final int select_province = 1796211269;
        public static final int serviceContract = 1796211270;
        public static final int setting_button = 1796211272;
        public static final int settings = 1796211273;
        public static final int sex = 1796211274;
        public static final int shareQQ = 1796211275;
        public static final int share_to_friend = 1796211276;
        /**
         * start_city is 1796211285, leaving 1796211277 to 1796211284 to no field after
         * share_to_friend.
         */
        public static final int start_city = 1796211285;
        public static final int start_network_tip = 1796211286;
        public static final int status_bar_notification_info_overflow = 1796211287;
        public static final int submit = 1796211288;
        public static final int subscribe_close_receive = 1796211289;
        public static final int subscribe_close_sound = 1796211290;
        public static final int subscribe_hide_setting = 1796211291;
        public static final int subscribe_receive_time = 1796211292;
        public static final int subscribe_receiving = 1796211293;
        public static final int subscribe_setting = 1796211294;
        public static final int subscribe_sounding = 1796211295;
        public static final int subscribe_tip_head = 1796211296;
        public static final int subscribe_tip_tail = 1796211297;
        public static final int success = 1796211298;
        public static final int success_prompted = 1796211299;
        /**
         * system_hints is 1796211301, skipping 1796211300. text_dialog_ymm_progress later skips
         * 1796211305 to 1796211308.
         */
        public static final int system_hints = 1796211301;
        public static final int takePic = 1796211302;
        public static final int tb_munion_tip_download_prefix = 1796211303;
        public static final int telTip = 1796211304;
        public static final int text_dialog_ymm_progress = 1796211309;
        public static final int timeout = 1796211310;
        /**
         * tips is 1796211314, skipping 1796211311 to 1796211313 after timeout. to (1796211316)
         * skips 1796211315.
         */
        public static final int tips = 1796211314;
        public static final int to = 1796211316;
        public static final int toast_wallet_invalid = 1796211317;
        public static final int tts_app_id = 1796211324;
        public static final int tts_app_key = 1796211325;
        public static final int tts_secret_key = 1796211326;
        /**
         * The 22 ui_common strings take 1796211327 to 1796211348 consecutively. unit_value_km_cn
         * follows at 1796211349.
         */
        public static final int ui_common_click_to_load_more = 1796211327;
        public static final int ui_common_list_footer_end = 1796211328;
        public static final int ui_common_list_footer_loading = 1796211329;
        public static final int ui_common_list_footer_network_error = 1796211330;
        public static final int ui_common_loaded_empty = 1796211331;
        public static final int ui_common_loadingview_loading = 1796211332;
        public static final int ui_common_loadingview_refresh_again = 1796211333;
        public static final int ui_common_pickerview_cancel = 1796211334;
        public static final int ui_common_pickerview_day = 1796211335;
        public static final int ui_common_pickerview_hours = 1796211336;
        public static final int ui_common_pickerview_minutes = 1796211337;
        public static final int ui_common_pickerview_month = 1796211338;
        public static final int ui_common_pickerview_seconds = 1796211339;
        public static final int ui_common_pickerview_submit = 1796211340;
        public static final int ui_common_pickerview_year = 1796211341;
        public static final int ui_common_ptr_pull_up = 1796211342;
        public static final int ui_common_ptr_release_to_refresh = 1796211343;
        public static final int ui_common_pulltorefresh_pull_down_to_refresh = 1796211344;
        public static final int ui_common_pulltorefresh_pull_up_to_refresh = 1796211345;
        public static final int ui_common_pulltorefresh_refresh_end = 1796211346;
        public static final int ui_common_pulltorefresh_refresh_start = 1796211347;
        public static final int ui_common_pulltorefresh_release_to_refresh = 1796211348;
        public static final int unit_value_km_cn = 1796211349;
        public static final int unknow_place = 1796211350;
        public static final int unknown = 1796211351;
        public static final int unknown1 = 1796211352;
        public static final int unknownError = 1796211353;
        /**
         * upgrade is 1796211356, skipping 1796211354 and 1796211355. user_password (1796211365)
         * and version (1796211370) each skip several values.
         */
        public static final int upgrade = 1796211356;
        public static final int upgrade_log_list_item_dot = 1796211357;
        public static final int upgrade_time = 1796211358;
        public static final int uploadingPictureTip = 1796211359;
        public static final int user_password = 1796211365;
        public static final int version = 1796211370;
        public static final int versionInfo = 1796211371;
        public static final int view_detail = 1796211372;
        public static final int view_more = 1796211373;
        /**
         * waiting is 1796211377 and widget_dialog_loading is 1796211379 = 0x6B1002B3, the largest
         * StringIds value; 1796211378 belongs to no field.
         */
        public static final int waiting = 1796211377;
        public static final int widget_dialog_loading = 1796211379;
    }

    /**
     * Holds style ids in decimal, from 1796276224 (0x6B110000) to 1796277001 (0x6B110309). Unlike
     * the other classes here, line order does not follow value order, so a field's neighbours on
     * the page are not its numeric neighbours.
     */
    public static final class Style {
        /**
         * ActionSheetDialogAnimation is 1796276224, offset 0. The first 15 lines, through AppTheme
         * at 1796276238, take consecutive values.
         */
        public static final int ActionSheetDialogAnimation = 1796276224;
        public static final int AiWidget = 1796276225;
        public static final int AiWidget_NumberPicker = 1796276226;
        public static final int AlertDialog_AppCompat = 1796276227;
        public static final int AlertDialog_AppCompat_Light = 1796276228;
        public static final int AndroidThemeColorAccentYellow = 1796276229;
        public static final int AnimDialog = 1796276230;
        public static final int Animation_AppCompat_Dialog = 1796276231;
        public static final int Animation_AppCompat_DropDownUp = 1796276232;
        public static final int Animation_AppCompat_Tooltip = 1796276233;
        public static final int Animation_Design_BottomSheetDialog = 1796276234;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 1796276235;
        public static final int Animation_Popup = 1796276236;
        public static final int AppBaseTheme = 1796276237;
        public static final int AppTheme = 1796276238;
        /**
         * BaseText is 1796276458 (offset 234), yet it is listed before Base_AlertDialog_AppCompat
         * at 1796276239 (offset 15). Reading down the page jumps backwards by 219 here.
         */
        public static final int BaseText = 1796276458;
        /**
         * The nine BaseTitleBarStyle ids take 1796276459 to 1796276467 in a row, directly after
         * BaseText.
         */
        public static final int BaseTitleBarStyle = 1796276459;
        public static final int BaseTitleBarStyle_DefaultStyle = 1796276460;
        public static final int BaseTitleBarStyle_DefaultStyle_FullStyle = 1796276461;
        public static final int BaseTitleBarStyle_DefaultStyle_LeftAndRightBtnStyle = 1796276462;
        public static final int BaseTitleBarStyle_DefaultStyle_LeftBtnAndTitleStyle = 1796276463;
        public static final int BaseTitleBarStyle_DefaultStyle_OnlyLeftBtnStyle = 1796276464;
        public static final int BaseTitleBarStyle_DefaultStyle_OnlyRightBtnStyle = 1796276465;
        public static final int BaseTitleBarStyle_DefaultStyle_OnlyTitleStyle = 1796276466;
        public static final int BaseTitleBarStyle_DefaultStyle_RightBtnAndTitleStyle = 1796276467;
        public static final int Base_AlertDialog_AppCompat = 1796276239;
        public static final int Base_AlertDialog_AppCompat_Light = 1796276240;
        public static final int Base_Animation_AppCompat_Dialog = 1796276241;
        public static final int Base_Animation_AppCompat_DropDownUp = 1796276242;
        public static final int Base_Animation_AppCompat_Tooltip = 1796276243;
        public static final int Base_CardView = 1796276244;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (1796276246) is listed before
         * Base_DialogWindowTitle_AppCompat (1796276245). The lower number sits on the later line.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 1796276246;
        public static final int Base_DialogWindowTitle_AppCompat = 1796276245;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 1796276247;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 1796276248;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 1796276249;
        public static final int Base_TextAppearance_AppCompat = 1796276250;
        public static final int Base_TextAppearance_AppCompat_Body1 = 1796276251;
        public static final int Base_TextAppearance_AppCompat_Body2 = 1796276252;
        public static final int Base_TextAppearance_AppCompat_Button = 1796276253;
        public static final int Base_TextAppearance_AppCompat_Caption = 1796276254;
        public static final int Base_TextAppearance_AppCompat_Display1 = 1796276255;
        public static final int Base_TextAppearance_AppCompat_Display2 = 1796276256;
        public static final int Base_TextAppearance_AppCompat_Display3 = 1796276257;
        public static final int Base_TextAppearance_AppCompat_Display4 = 1796276258;
        public static final int Base_TextAppearance_AppCompat_Headline = 1796276259;
        public static final int Base_TextAppearance_AppCompat_Inverse = 1796276260;
        public static final int Base_TextAppearance_AppCompat_Large = 1796276261;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1796276262;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1796276263;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1796276264;
        public static final int Base_TextAppearance_AppCompat_Medium = 1796276265;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1796276266;
        public static final int Base_TextAppearance_AppCompat_Menu = 1796276267;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 1796276268;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1796276269;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1796276270;
        public static final int Base_TextAppearance_AppCompat_Small = 1796276271;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1796276272;
        public static final int Base_TextAppearance_AppCompat_Subhead = 1796276273;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1796276274;
        public static final int Base_TextAppearance_AppCompat_Title = 1796276275;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1796276276;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 1796276277;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1796276278;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1796276279;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1796276280;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1796276281;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1796276282;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1796276283;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1796276284;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 1796276285;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1796276286;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1796276287;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1796276288;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1796276289;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1796276290;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1796276291;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1796276292;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1796276293;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1796276294;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 1796276295;
        public static final int Base_TextAppearance_MaterialComponents_Button = 1796276296;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 1796276297;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 1796276298;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1796276299;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1796276300;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1796276301;
        /**
         * The Base_ThemeOverlay ids (1796276335 to 1796276346) are listed before
         * Base_Theme_AppCompat at 1796276302, even though their values are higher.
         */
        public static final int Base_ThemeOverlay_AppCompat = 1796276335;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1796276336;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 1796276337;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1796276338;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 1796276339;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1796276340;
        public static final int Base_ThemeOverlay_AppCompat_Light = 1796276341;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1796276342;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1796276343;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 1796276344;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 1796276345;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 1796276346;
        public static final int Base_Theme_AppCompat = 1796276302;
        public static final int Base_Theme_AppCompat_CompactMenu = 1796276303;
        public static final int Base_Theme_AppCompat_Dialog = 1796276304;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge is 1796276308, listed ahead of Dialog_Alert
         * (1796276305), FixedSize (306) and MinWidth (307).
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 1796276308;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 1796276305;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1796276306;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1796276307;
        public static final int Base_Theme_AppCompat_Light = 1796276309;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1796276310;
        public static final int Base_Theme_AppCompat_Light_Dialog = 1796276311;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1796276315;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1796276312;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1796276313;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1796276314;
        public static final int Base_Theme_MaterialComponents = 1796276316;
        public static final int Base_Theme_MaterialComponents_Bridge = 1796276317;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 1796276318;
        public static final int Base_Theme_MaterialComponents_Dialog = 1796276319;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 1796276324;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 1796276320;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 1796276321;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 1796276322;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 1796276323;
        public static final int Base_Theme_MaterialComponents_Light = 1796276325;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 1796276326;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 1796276327;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1796276328;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 1796276329;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 1796276334;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 1796276330;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 1796276331;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 1796276332;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 1796276333;
        /**
         * The Base_V14_ThemeOverlay ids (1796276356 to 1796276358) are listed before the
         * Base_V14_Theme ids at 1796276347 to 1796276355. Base_V21 and Base_V7 repeat the same
         * inversion.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 1796276356;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 1796276357;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 1796276358;
        public static final int Base_V14_Theme_MaterialComponents = 1796276347;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 1796276348;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 1796276349;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 1796276350;
        public static final int Base_V14_Theme_MaterialComponents_Light = 1796276351;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 1796276352;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1796276353;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 1796276354;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 1796276355;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1796276367;
        public static final int Base_V21_Theme_AppCompat = 1796276359;
        public static final int Base_V21_Theme_AppCompat_Dialog = 1796276360;
        public static final int Base_V21_Theme_AppCompat_Light = 1796276361;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1796276362;
        public static final int Base_V21_Theme_MaterialComponents = 1796276363;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 1796276364;
        public static final int Base_V21_Theme_MaterialComponents_Light = 1796276365;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 1796276366;
        public static final int Base_V22_Theme_AppCompat = 1796276368;
        public static final int Base_V22_Theme_AppCompat_Light = 1796276369;
        public static final int Base_V23_Theme_AppCompat = 1796276370;
        public static final int Base_V23_Theme_AppCompat_Light = 1796276371;
        public static final int Base_V26_Theme_AppCompat = 1796276372;
        public static final int Base_V26_Theme_AppCompat_Light = 1796276373;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 1796276374;
        public static final int Base_V28_Theme_AppCompat = 1796276375;
        public static final int Base_V28_Theme_AppCompat_Light = 1796276376;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1796276381;
        public static final int Base_V7_Theme_AppCompat = 1796276377;
        public static final int Base_V7_Theme_AppCompat_Dialog = 1796276378;
        public static final int Base_V7_Theme_AppCompat_Light = 1796276379;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1796276380;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1796276382;
        public static final int Base_V7_Widget_AppCompat_EditText = 1796276383;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 1796276384;
        /**
         * Base_Widget_AppCompat runs 1796276385 to 1796276442. ButtonBar (1796276402) is listed
         * before Button_Borderless (1796276397), so here too the line order does not match the
         * values.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 1796276385;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 1796276386;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1796276387;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 1796276388;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 1796276389;
        public static final int Base_Widget_AppCompat_ActionButton = 1796276390;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1796276391;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1796276392;
        public static final int Base_Widget_AppCompat_ActionMode = 1796276393;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 1796276394;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1796276395;
        public static final int Base_Widget_AppCompat_Button = 1796276396;
        public static final int Base_Widget_AppCompat_ButtonBar = 1796276402;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1796276403;
        public static final int Base_Widget_AppCompat_Button_Borderless = 1796276397;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1796276398;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1796276399;
        public static final int Base_Widget_AppCompat_Button_Colored = 1796276400;
        public static final int Base_Widget_AppCompat_Button_Small = 1796276401;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1796276404;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1796276405;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1796276406;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1796276407;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1796276408;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1796276409;
        public static final int Base_Widget_AppCompat_EditText = 1796276410;
        public static final int Base_Widget_AppCompat_ImageButton = 1796276411;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 1796276412;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1796276413;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1796276414;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1796276415;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1796276416;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1796276417;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 1796276418;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1796276419;
        public static final int Base_Widget_AppCompat_ListMenuView = 1796276420;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 1796276421;
        public static final int Base_Widget_AppCompat_ListView = 1796276422;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 1796276423;
        public static final int Base_Widget_AppCompat_ListView_Menu = 1796276424;
        public static final int Base_Widget_AppCompat_PopupMenu = 1796276425;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1796276426;
        public static final int Base_Widget_AppCompat_PopupWindow = 1796276427;
        public static final int Base_Widget_AppCompat_ProgressBar = 1796276428;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1796276429;
        public static final int Base_Widget_AppCompat_RatingBar = 1796276430;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1796276431;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 1796276432;
        public static final int Base_Widget_AppCompat_SearchView = 1796276433;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1796276434;
        public static final int Base_Widget_AppCompat_SeekBar = 1796276435;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1796276436;
        public static final int Base_Widget_AppCompat_Spinner = 1796276437;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 1796276438;
        public static final int Base_Widget_AppCompat_TextView = 1796276439;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1796276440;
        public static final int Base_Widget_AppCompat_Toolbar = 1796276441;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1796276442;
        public static final int Base_Widget_Design_TabLayout = 1796276443;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 1796276444;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 1796276445;
        public static final int Base_Widget_MaterialComponents_Chip = 1796276446;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 1796276447;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 1796276448;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 1796276449;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 1796276450;
        public static final int Base_Widget_MaterialComponents_Slider = 1796276451;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 1796276452;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 1796276453;
        public static final int Base_Widget_MaterialComponents_TextView = 1796276454;
        /**
         * BottomDialog is 1796276468, one above the last BaseTitleBarStyle id. The Base_ family
         * ends at 1796276454, and 1796276455 to 1796276457 belong to no field.
         */
        public static final int BottomDialog = 1796276468;
        public static final int CardView = 1796276469;
        public static final int CardView_Dark = 1796276470;
        public static final int CardView_Light = 1796276471;
        public static final int ConditionSeparatedTitle = 1796276472;
        public static final int CustomDialog = 1796276473;
        public static final int CustomProgressBarStyleLarge = 1796276474;
        public static final int DialogActivity = 1796276475;
        public static final int DialogTheme = 1796276476;
        /**
         * Dialog_Style is 1796276478, listed after DialogTheme (1796276476). No field holds
         * 1796276477.
         */
        public static final int Dialog_Style = 1796276478;
        public static final int DriverTitleBarStyle = 1796276479;
        public static final int EmptyTheme = 1796276480;
        public static final int HorizontalDividerView = 1796276481;
        public static final int IOSStyle_Animation_Dialog = 1796276482;
        /**
         * LineHorizontal is 1796276485, skipping 1796276483 and 1796276484 after
         * IOSStyle_Animation_Dialog.
         */
        public static final int LineHorizontal = 1796276485;
        public static final int ListView = 1796276486;
        public static final int ListView_defListItem = 1796276487;
        public static final int MaterialAlertDialog_MaterialComponents = 1796276488;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 1796276489;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 1796276490;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 1796276491;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 1796276492;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 1796276493;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 1796276494;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 1796276495;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 1796276496;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 1796276497;
        public static final int NavAppTheme = 1796276498;
        public static final int NavBarAppTheme = 1796276499;
        public static final int NavBarAppTheme_NoActionBar = 1796276500;
        public static final int NavBarAppTheme_NoActionBar_Transparent = 1796276501;
        public static final int NavNewsInfoDialogInfo = 1796276502;
        public static final int NoAnimDialog = 1796276503;
        public static final int NobackDialog = 1796276504;
        public static final int OrangeSwitch = 1796276505;
        /**
         * Platform_AppCompat is 1796276507, and no field holds 1796276506 after OrangeSwitch.
         */
        public static final int Platform_AppCompat = 1796276507;
        public static final int Platform_AppCompat_Light = 1796276508;
        public static final int Platform_MaterialComponents = 1796276509;
        public static final int Platform_MaterialComponents_Dialog = 1796276510;
        public static final int Platform_MaterialComponents_Light = 1796276511;
        public static final int Platform_MaterialComponents_Light_Dialog = 1796276512;
        public static final int Platform_ThemeOverlay_AppCompat = 1796276513;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 1796276514;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 1796276515;
        public static final int Platform_V21_AppCompat = 1796276516;
        public static final int Platform_V21_AppCompat_Light = 1796276517;
        public static final int Platform_V25_AppCompat = 1796276518;
        public static final int Platform_V25_AppCompat_Light = 1796276519;
        public static final int Platform_Widget_AppCompat_Spinner = 1796276520;
        /**
         * RtlOverlay_DialogWindowTitle_AppCompat is 1796276522, skipping 1796276521 after
         * Platform_Widget_AppCompat_Spinner.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1796276522;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1796276523;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1796276524;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1796276525;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1796276526;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1796276527;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1796276528;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1796276529;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1796276530;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1796276531;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1796276532;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1796276533;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1796276534;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1796276535;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1796276536;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 1796276537;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 1796276538;
        public static final int Segment = 1796276539;
        /**
         * The 15 ShapeAppearanceOverlay ids (1796276546 to 1796276560) are listed before the six
         * ShapeAppearance_MaterialComponents ids (1796276540 to 1796276545).
         */
        public static final int ShapeAppearanceOverlay = 1796276546;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 1796276547;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 1796276548;
        public static final int ShapeAppearanceOverlay_Cut = 1796276549;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 1796276550;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 1796276551;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 1796276552;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 1796276553;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 1796276554;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 1796276555;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 1796276556;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 1796276557;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 1796276558;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 1796276559;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 1796276560;
        public static final int ShapeAppearance_MaterialComponents = 1796276540;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 1796276541;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 1796276542;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 1796276543;
        public static final int ShapeAppearance_MaterialComponents_Test = 1796276544;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 1796276545;
        /**
         * StyleTextBarSubTitle is 1796276562, and no field holds 1796276561.
         */
        public static final int StyleTextBarSubTitle = 1796276562;
        public static final int StyleTextBarTitle = 1796276563;
        public static final int StyleTextBarTitle_TextBtn = 1796276564;
        public static final int TabLayoutTextStyle = 1796276565;
        /**
         * TestStyle and TestTheme ids (1796276571 to 1796276576) are listed before the Test_ ids
         * at 1796276566 to 1796276570.
         */
        public static final int TestStyleWithLineHeight = 1796276571;
        public static final int TestStyleWithLineHeightAppearance = 1796276572;
        public static final int TestStyleWithThemeLineHeightAttribute = 1796276573;
        public static final int TestStyleWithoutLineHeight = 1796276574;
        public static final int TestThemeWithLineHeight = 1796276575;
        public static final int TestThemeWithLineHeightDisabled = 1796276576;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 1796276566;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 1796276567;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 1796276568;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 1796276569;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 1796276570;
        /**
         * The 83 TextAppearance ids fill 1796276582 to 1796276664, yet they are listed before the
         * Text_ ids at 1796276578 to 1796276581.
         */
        public static final int TextAppearance_AppCompat = 1796276582;
        public static final int TextAppearance_AppCompat_Body1 = 1796276583;
        public static final int TextAppearance_AppCompat_Body2 = 1796276584;
        public static final int TextAppearance_AppCompat_Button = 1796276585;
        public static final int TextAppearance_AppCompat_Caption = 1796276586;
        public static final int TextAppearance_AppCompat_Display1 = 1796276587;
        public static final int TextAppearance_AppCompat_Display2 = 1796276588;
        public static final int TextAppearance_AppCompat_Display3 = 1796276589;
        public static final int TextAppearance_AppCompat_Display4 = 1796276590;
        public static final int TextAppearance_AppCompat_Headline = 1796276591;
        public static final int TextAppearance_AppCompat_Inverse = 1796276592;
        public static final int TextAppearance_AppCompat_Large = 1796276593;
        public static final int TextAppearance_AppCompat_Large_Inverse = 1796276594;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 1796276595;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 1796276596;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1796276597;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1796276598;
        public static final int TextAppearance_AppCompat_Medium = 1796276599;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 1796276600;
        public static final int TextAppearance_AppCompat_Menu = 1796276601;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 1796276602;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 1796276603;
        public static final int TextAppearance_AppCompat_Small = 1796276604;
        public static final int TextAppearance_AppCompat_Small_Inverse = 1796276605;
        public static final int TextAppearance_AppCompat_Subhead = 1796276606;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 1796276607;
        public static final int TextAppearance_AppCompat_Title = 1796276608;
        public static final int TextAppearance_AppCompat_Title_Inverse = 1796276609;
        public static final int TextAppearance_AppCompat_Tooltip = 1796276610;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 1796276611;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1796276612;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1796276613;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 1796276614;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1796276615;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1796276616;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 1796276617;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 1796276618;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 1796276619;
        public static final int TextAppearance_AppCompat_Widget_Button = 1796276620;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1796276621;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 1796276622;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 1796276623;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 1796276624;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 1796276625;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 1796276626;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 1796276627;
        public static final int TextAppearance_AppCompat_Widget_Switch = 1796276628;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1796276629;
        public static final int TextAppearance_Compat_Notification = 1796276630;
        public static final int TextAppearance_Compat_Notification_Info = 1796276631;
        public static final int TextAppearance_Compat_Notification_Line2 = 1796276632;
        public static final int TextAppearance_Compat_Notification_Time = 1796276633;
        public static final int TextAppearance_Compat_Notification_Title = 1796276634;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 1796276635;
        public static final int TextAppearance_Design_Counter = 1796276636;
        public static final int TextAppearance_Design_Counter_Overflow = 1796276637;
        public static final int TextAppearance_Design_Error = 1796276638;
        public static final int TextAppearance_Design_HelperText = 1796276639;
        public static final int TextAppearance_Design_Hint = 1796276640;
        public static final int TextAppearance_Design_Placeholder = 1796276641;
        public static final int TextAppearance_Design_Prefix = 1796276642;
        public static final int TextAppearance_Design_Snackbar_Message = 1796276643;
        public static final int TextAppearance_Design_Suffix = 1796276644;
        public static final int TextAppearance_Design_Tab = 1796276645;
        public static final int TextAppearance_MaterialComponents_Badge = 1796276646;
        public static final int TextAppearance_MaterialComponents_Body1 = 1796276647;
        public static final int TextAppearance_MaterialComponents_Body2 = 1796276648;
        public static final int TextAppearance_MaterialComponents_Button = 1796276649;
        public static final int TextAppearance_MaterialComponents_Caption = 1796276650;
        public static final int TextAppearance_MaterialComponents_Chip = 1796276651;
        public static final int TextAppearance_MaterialComponents_Headline1 = 1796276652;
        public static final int TextAppearance_MaterialComponents_Headline2 = 1796276653;
        public static final int TextAppearance_MaterialComponents_Headline3 = 1796276654;
        public static final int TextAppearance_MaterialComponents_Headline4 = 1796276655;
        public static final int TextAppearance_MaterialComponents_Headline5 = 1796276656;
        public static final int TextAppearance_MaterialComponents_Headline6 = 1796276657;
        public static final int TextAppearance_MaterialComponents_Overline = 1796276658;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 1796276659;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 1796276660;
        public static final int TextAppearance_MaterialComponents_Tooltip = 1796276661;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1796276662;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1796276663;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 1796276664;
        /**
         * Text_primaryListTitle is 1796276578, skipping 1796276577 after the last TestTheme id.
         */
        public static final int Text_primaryListTitle = 1796276578;
        public static final int Text_primaryTitle = 1796276579;
        public static final int Text_secondaryListTitle = 1796276580;
        public static final int Text_thirdListTitle = 1796276581;
        /**
         * Theme_AppCompat and its DayNight variants take 1796276665 to 1796276672.
         * Theme_AppCompat_DayNight_NoActionBar, listed further down, continues that run at
         * 1796276673.
         */
        public static final int Theme_AppCompat = 1796276665;
        public static final int Theme_AppCompat_CompactMenu = 1796276666;
        public static final int Theme_AppCompat_DayNight = 1796276667;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 1796276668;
        public static final int Theme_AppCompat_DayNight_Dialog = 1796276669;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 1796276672;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 1796276670;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 1796276671;
        /**
         * ThemeOverlayColorAccentRed is 1796276789, the value after the whole ThemeOverlay_ run
         * (1796276742 to 1796276788), yet it is listed first.
         */
        public static final int ThemeOverlayColorAccentRed = 1796276789;
        public static final int ThemeOverlay_AppCompat = 1796276742;
        public static final int ThemeOverlay_AppCompat_ActionBar = 1796276743;
        public static final int ThemeOverlay_AppCompat_Dark = 1796276744;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 1796276745;
        public static final int ThemeOverlay_AppCompat_DayNight = 1796276746;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 1796276747;
        public static final int ThemeOverlay_AppCompat_Dialog = 1796276748;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 1796276749;
        public static final int ThemeOverlay_AppCompat_Light = 1796276750;
        public static final int ThemeOverlay_Design_TextInputEditText = 1796276751;
        public static final int ThemeOverlay_MaterialComponents = 1796276752;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 1796276753;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 1796276754;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 1796276755;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 1796276756;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 1796276757;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 1796276758;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 1796276759;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 1796276760;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 1796276761;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 1796276762;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 1796276763;
        public static final int ThemeOverlay_MaterialComponents_Dark = 1796276764;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 1796276765;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 1796276766;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 1796276767;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 1796276768;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 1796276769;
        public static final int ThemeOverlay_MaterialComponents_Light = 1796276770;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 1796276771;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 1796276772;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 1796276773;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 1796276774;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 1796276775;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 1796276776;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 1796276777;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 1796276778;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 1796276779;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 1796276780;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 1796276781;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 1796276782;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 1796276783;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 1796276784;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 1796276785;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 1796276786;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 1796276787;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 1796276788;
        // Style resource identifiers.
        public static final int Theme_AppCompat_DayNight_NoActionBar = 1796276673;
        /**
         * Theme_AppCompat_Dialog is 1796276674, one above the DayNight_NoActionBar line just
         * before it. Theme_AppCompat_DialogWhenLarge (1796276677) comes before Dialog_Alert
         * (1796276675) on the page.
         */
        public static final int Theme_AppCompat_Dialog = 1796276674;
        public static final int Theme_AppCompat_DialogWhenLarge = 1796276677;
        public static final int Theme_AppCompat_Dialog_Alert = 1796276675;
        public static final int Theme_AppCompat_Dialog_MinWidth = 1796276676;
        public static final int Theme_AppCompat_Empty = 1796276678;
        public static final int Theme_AppCompat_Light = 1796276679;
        public static final int Theme_AppCompat_Light_DarkActionBar = 1796276680;
        public static final int Theme_AppCompat_Light_Dialog = 1796276681;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 1796276684;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 1796276682;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 1796276683;
        public static final int Theme_AppCompat_Light_NoActionBar = 1796276685;
        public static final int Theme_AppCompat_NoActionBar = 1796276686;
        /**
         * The six Theme_Design ids take 1796276687 to 1796276692.
         */
        public static final int Theme_Design = 1796276687;
        public static final int Theme_Design_BottomSheetDialog = 1796276688;
        public static final int Theme_Design_Light = 1796276689;
        public static final int Theme_Design_Light_BottomSheetDialog = 1796276690;
        public static final int Theme_Design_Light_NoActionBar = 1796276691;
        public static final int Theme_Design_NoActionBar = 1796276692;
        /**
         * The 49 Theme_MaterialComponents ids fill 1796276693 to 1796276741, ending just below the
         * ThemeOverlay run.
         */
        public static final int Theme_MaterialComponents = 1796276693;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 1796276694;
        public static final int Theme_MaterialComponents_Bridge = 1796276695;
        public static final int Theme_MaterialComponents_CompactMenu = 1796276696;
        public static final int Theme_MaterialComponents_DayNight = 1796276697;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 1796276698;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 1796276699;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 1796276700;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 1796276701;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 1796276702;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 1796276710;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 1796276703;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 1796276704;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 1796276705;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 1796276706;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 1796276707;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 1796276708;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 1796276709;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 1796276711;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 1796276712;
        public static final int Theme_MaterialComponents_Dialog = 1796276713;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 1796276721;
        public static final int Theme_MaterialComponents_Dialog_Alert = 1796276714;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 1796276715;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 1796276716;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 1796276717;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 1796276718;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 1796276719;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 1796276720;
        public static final int Theme_MaterialComponents_Light = 1796276722;
        public static final int Theme_MaterialComponents_Light_BarSize = 1796276723;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 1796276724;
        public static final int Theme_MaterialComponents_Light_Bridge = 1796276725;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 1796276726;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1796276727;
        public static final int Theme_MaterialComponents_Light_Dialog = 1796276728;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 1796276736;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 1796276729;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 1796276730;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 1796276731;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 1796276732;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 1796276733;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 1796276734;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 1796276735;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 1796276737;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 1796276738;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 1796276739;
        public static final int Theme_MaterialComponents_NoActionBar = 1796276740;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 1796276741;
        /**
         * The four Toast ids take 1796276790 to 1796276793, directly after
         * ThemeOverlayColorAccentRed.
         */
        public static final int ToastContent = 1796276790;
        public static final int ToastLayout = 1796276791;
        public static final int ToastTips = 1796276792;
        public static final int ToastTitle = 1796276793;
        /**
         * Widget_AppCompat_ActionBar is 1796276795, skipping 1796276794. The 73 Widget_AppCompat
         * ids run to 1796276867.
         */
        public static final int Widget_AppCompat_ActionBar = 1796276795;
        public static final int Widget_AppCompat_ActionBar_Solid = 1796276796;
        public static final int Widget_AppCompat_ActionBar_TabBar = 1796276797;
        public static final int Widget_AppCompat_ActionBar_TabText = 1796276798;
        public static final int Widget_AppCompat_ActionBar_TabView = 1796276799;
        public static final int Widget_AppCompat_ActionButton = 1796276800;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 1796276801;
        public static final int Widget_AppCompat_ActionButton_Overflow = 1796276802;
        public static final int Widget_AppCompat_ActionMode = 1796276803;
        public static final int Widget_AppCompat_ActivityChooserView = 1796276804;
        public static final int Widget_AppCompat_AutoCompleteTextView = 1796276805;
        public static final int Widget_AppCompat_Button = 1796276806;
        public static final int Widget_AppCompat_ButtonBar = 1796276812;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 1796276813;
        public static final int Widget_AppCompat_Button_Borderless = 1796276807;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 1796276808;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 1796276809;
        public static final int Widget_AppCompat_Button_Colored = 1796276810;
        public static final int Widget_AppCompat_Button_Small = 1796276811;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 1796276814;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 1796276815;
        public static final int Widget_AppCompat_CompoundButton_Switch = 1796276816;
        public static final int Widget_AppCompat_DrawerArrowToggle = 1796276817;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 1796276818;
        public static final int Widget_AppCompat_EditText = 1796276819;
        public static final int Widget_AppCompat_ImageButton = 1796276820;
        public static final int Widget_AppCompat_Light_ActionBar = 1796276821;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 1796276822;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 1796276823;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 1796276824;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 1796276825;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 1796276826;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1796276827;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 1796276828;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 1796276829;
        public static final int Widget_AppCompat_Light_ActionButton = 1796276830;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 1796276831;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 1796276832;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 1796276833;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 1796276834;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 1796276835;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 1796276836;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 1796276837;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 1796276838;
        public static final int Widget_AppCompat_Light_PopupMenu = 1796276839;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 1796276840;
        public static final int Widget_AppCompat_Light_SearchView = 1796276841;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 1796276842;
        public static final int Widget_AppCompat_ListMenuView = 1796276843;
        public static final int Widget_AppCompat_ListPopupWindow = 1796276844;
        public static final int Widget_AppCompat_ListView = 1796276845;
        public static final int Widget_AppCompat_ListView_DropDown = 1796276846;
        public static final int Widget_AppCompat_ListView_Menu = 1796276847;
        public static final int Widget_AppCompat_PopupMenu = 1796276848;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 1796276849;
        public static final int Widget_AppCompat_PopupWindow = 1796276850;
        public static final int Widget_AppCompat_ProgressBar = 1796276851;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 1796276852;
        public static final int Widget_AppCompat_RatingBar = 1796276853;
        public static final int Widget_AppCompat_RatingBar_Indicator = 1796276854;
        public static final int Widget_AppCompat_RatingBar_Small = 1796276855;
        public static final int Widget_AppCompat_SearchView = 1796276856;
        public static final int Widget_AppCompat_SearchView_ActionBar = 1796276857;
        public static final int Widget_AppCompat_SeekBar = 1796276858;
        public static final int Widget_AppCompat_SeekBar_Discrete = 1796276859;
        public static final int Widget_AppCompat_Spinner = 1796276860;
        public static final int Widget_AppCompat_Spinner_DropDown = 1796276861;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1796276862;
        public static final int Widget_AppCompat_Spinner_Underlined = 1796276863;
        public static final int Widget_AppCompat_TextView = 1796276864;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1796276865;
        public static final int Widget_AppCompat_Toolbar = 1796276866;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1796276867;
        /**
         * The two Widget_Compat ids are 1796276868 and 1796276869. The 11 Widget_Design ids follow
         * at 1796276870 to 1796276880.
         */
        public static final int Widget_Compat_NotificationActionContainer = 1796276868;
        public static final int Widget_Compat_NotificationActionText = 1796276869;
        public static final int Widget_Design_AppBarLayout = 1796276870;
        public static final int Widget_Design_BottomNavigationView = 1796276871;
        public static final int Widget_Design_BottomSheet_Modal = 1796276872;
        public static final int Widget_Design_CollapsingToolbar = 1796276873;
        public static final int Widget_Design_FloatingActionButton = 1796276874;
        public static final int Widget_Design_NavigationView = 1796276875;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 1796276876;
        public static final int Widget_Design_Snackbar = 1796276877;
        public static final int Widget_Design_TabLayout = 1796276878;
        public static final int Widget_Design_TextInputEditText = 1796276879;
        public static final int Widget_Design_TextInputLayout = 1796276880;
        /**
         * The 96 Widget_MaterialComponents ids fill 1796276881 to 1796276976, but the lines are
         * not all in value order inside that span.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 1796276881;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 1796276882;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 1796276883;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 1796276884;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 1796276885;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 1796276886;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 1796276887;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 1796276888;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 1796276889;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 1796276890;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 1796276891;
        public static final int Widget_MaterialComponents_Badge = 1796276892;
        public static final int Widget_MaterialComponents_BottomAppBar = 1796276893;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 1796276894;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 1796276895;
        public static final int Widget_MaterialComponents_BottomNavigationView = 1796276896;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 1796276897;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 1796276898;
        public static final int Widget_MaterialComponents_BottomSheet = 1796276899;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 1796276900;
        public static final int Widget_MaterialComponents_Button = 1796276901;
        public static final int Widget_MaterialComponents_Button_Icon = 1796276902;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 1796276903;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 1796276904;
        public static final int Widget_MaterialComponents_Button_TextButton = 1796276905;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 1796276906;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 1796276907;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 1796276908;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 1796276909;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 1796276910;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 1796276911;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 1796276912;
        public static final int Widget_MaterialComponents_CardView = 1796276913;
        public static final int Widget_MaterialComponents_CheckedTextView = 1796276914;
        /**
         * Widget_MaterialComponents_ChipGroup is 1796276919, listed before Chip_Action through
         * Chip_Filter (1796276915 to 1796276918).
         */
        public static final int Widget_MaterialComponents_ChipGroup = 1796276919;
        public static final int Widget_MaterialComponents_Chip_Action = 1796276915;
        public static final int Widget_MaterialComponents_Chip_Choice = 1796276916;
        public static final int Widget_MaterialComponents_Chip_Entry = 1796276917;
        public static final int Widget_MaterialComponents_Chip_Filter = 1796276918;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 1796276920;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 1796276921;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 1796276922;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 1796276923;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 1796276924;
        public static final int Widget_MaterialComponents_FloatingActionButton = 1796276925;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 1796276926;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 1796276927;
        public static final int Widget_MaterialComponents_MaterialCalendar = 1796276928;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 1796276929;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 1796276933;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 1796276930;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 1796276931;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 1796276932;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 1796276934;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 1796276935;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 1796276936;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 1796276937;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 1796276938;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 1796276939;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 1796276940;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 1796276941;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 1796276942;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 1796276943;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 1796276944;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 1796276945;
        public static final int Widget_MaterialComponents_NavigationView = 1796276946;
        public static final int Widget_MaterialComponents_PopupMenu = 1796276947;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 1796276948;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 1796276949;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 1796276950;
        public static final int Widget_MaterialComponents_ShapeableImageView = 1796276951;
        public static final int Widget_MaterialComponents_Slider = 1796276952;
        public static final int Widget_MaterialComponents_Snackbar = 1796276953;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 1796276954;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 1796276955;
        public static final int Widget_MaterialComponents_TabLayout = 1796276956;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 1796276957;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 1796276958;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 1796276959;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 1796276960;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 1796276961;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 1796276962;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 1796276963;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 1796276964;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 1796276965;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 1796276966;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 1796276967;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 1796276968;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 1796276969;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 1796276970;
        public static final int Widget_MaterialComponents_TextView = 1796276971;
        public static final int Widget_MaterialComponents_Toolbar = 1796276972;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 1796276973;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 1796276974;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 1796276975;
        public static final int Widget_MaterialComponents_Tooltip = 1796276976;
        public static final int Widget_Support_CoordinatorLayout = 1796276977;
        /**
         * Widget_ymmLoading_style (1796276978) follows Widget_Support_CoordinatorLayout
         * (1796276977). The lower-case 'y' places it last among the Widget_ names.
         */
        public static final int Widget_ymmLoading_style = 1796276978;
        public static final int WindowNoAnim = 1796276979;
        /**
         * The four Wlqq text styles take 1796276980 to 1796276983, and the three Ymm ids follow at
         * 1796276984 to 1796276986.
         */
        public static final int Wlqq_First_Text_Style = 1796276980;
        public static final int Wlqq_Fourth_Text_Style = 1796276981;
        public static final int Wlqq_Second_Text_Style = 1796276982;
        public static final int Wlqq_Third_Text_Style = 1796276983;
        public static final int YmmLoadingDialog = 1796276984;
        public static final int YmmProgressBar = 1796276985;
        public static final int YmmProgressDialog = 1796276986;
        /**
         * bottom_to_top_anim is 1796276987. The lower-case style names come last here, and their
         * values are the highest in the class.
         */
        public static final int bottom_to_top_anim = 1796276987;
        /**
         * listview_style is 1796276991, leaving 1796276988 to 1796276990 to no field after
         * bottom_to_top_anim.
         */
        public static final int listview_style = 1796276991;
        public static final int menu_labels_style = 1796276992;
        public static final int nav_Dialog_Style = 1796276993;
        public static final int nav_comm_map_sdk_v_line = 1796276994;
        /**
         * progress_dialog is 1796276997, skipping 1796276995 and 1796276996.
         * ui_common_horizontal_divider then skips 1796276998.
         */
        public static final int progress_dialog = 1796276997;
        public static final int ui_common_horizontal_divider = 1796276999;
        public static final int ui_common_vertical_divider = 1796277000;
        /**
         * v_line is 1796277001 = 1796276224 + 777 = 0x6B110309, the largest Style value. It is
         * distinct from nav_comm_map_sdk_v_line at 1796276994.
         */
        public static final int v_line = 1796277001;
    }
}
