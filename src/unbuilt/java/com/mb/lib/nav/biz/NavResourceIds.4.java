package com.mb.lib.nav.biz;

/**
 * Holds integer identifiers for image resources, grouped in the nested drawable class. The class
 * is final and has only static members, so it is referenced by name and never extended.
 */
public final class NavResourceIds {

    /**
     * Every field initialised with a literal here is a compile-time constant. Java copies such
     * values into each class that reads them at compile time. Changing a number in this file
     * therefore does not reach callers that are already compiled until they are compiled again. A
     * caller built against the old value and one built against the new value would then disagree
     * on the same name.
     */
    public static final class drawable {
        /**
         * Entries are sorted by field name, and their values rise strictly with that order, so no
         * two entries in this listing share a number. Sorting is by character, not by number. For
         * example, landfront_1 is followed by landfront_20 and then landfront_3.
         */
        public static final int nav_comm_icon_map_or_marker_select = 1795686911;
        public static final int nav_comm_icon_route_end = 1795686912;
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
         * The landback entries use single-character suffixes, 0 to 9 and then letters. Their
         * values continue upward in the same order as the names.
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
         * The landfront suffixes mix one and two characters and are ordered as strings. For
         * example, 1, 20, 21 and 3 map to 1795686955, 1795686956, 1795686957 and 1795686958.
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
        public static final int nav_comm_normal_green = 1795687074;
        public static final int nav_comm_route_detail_view_bg = 1795687075;
        public static final int nav_comm_route_light_grayred = 1795687076;
        public static final int nav_comm_route_light_green = 1795687077;
        public static final int nav_comm_route_light_serious = 1795687078;
        public static final int nav_comm_route_light_slow = 1795687079;
        public static final int nav_comm_route_normal_grayred = 1795687080;
        public static final int nav_comm_route_normal_green = 1795687081;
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
         * The sou entries also follow string order. sou10 to sou19 take 1795687111 to 1795687120
         * and come before sou2 at 1795687121.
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
        public static final int nav_icon_add_orange = 1795687151;
        public static final int nav_icon_add_white = 1795687152;
        public static final int nav_icon_arrow_down2;
        public static final int nav_icon_bell_notice = 1795687154;
        public static final int nav_icon_bubble_arrow_down = 1795687155;
        public static final int nav_icon_bubble_close = 1795687156;
        public static final int nav_icon_epidemic_hint = 1795687157;
        public static final int nav_icon_func_vehicle = 1795687158;
        public static final int nav_icon_gas_price_update = 1795687159;
        public static final int nav_icon_gas_select = 1795687160;
        public static final int nav_icon_gas_station = 1795687161;
        public static final int nav_icon_nearly_config_stub;
        public static final int nav_icon_rapid_refund = 1795687163;
        public static final int nav_icon_search;
        public static final int nav_iv_poi_detail_down_fail = 1795687165;
        public static final int nav_iv_poi_detail_no_data = 1795687166;
        public static final int nav_iv_poidetail_phone = 1795687167;
        public static final int nav_map_bottom_discount = 1795687168;
        public static final int nav_map_loading_icon = 1795687169;
        public static final int nav_nav_calc_failure_ic;
        public static final int nav_poi_detail_bg_bubble = 1795687171;
        public static final int nav_poi_detail_bg_button = 1795687172;
        public static final int nav_poi_detail_bg_tag;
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
         * Here the sequence skips values. nav_shape_calc_retry_bg is 1795687185 and this entry is
         * 1795687188, so 1795687186 and 1795687187 have no name in this listing. Code that walks a
         * numeric range of these identifiers cannot assume every number in it is listed.
         */
        public static final int nav_shape_white_corner_top_left_8 = 1795687188;
        /**
         * The step from 1795687188 to 1795687190 leaves 1795687189 unnamed in this listing.
         */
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
         * sel_switch_track is 1795687216 and this entry is 1795687218, leaving 1795687217 unnamed
         * here.
         */
        public static final int selector_pickerview_btn = 1795687218;
        public static final int separator = 1795687219;
        /**
         * 1795687220 has no name in this listing, between separator and this entry.
         */
        public static final int shape_comment_dlg_bg = 1795687221;
        public static final int shape_cricle_mbutton = 1795687222;
        public static final int shape_cricle_mbutton_blue = 1795687223;
        /**
         * Five values, 1795687224 to 1795687228, are skipped before this entry.
         */
        public static final int shape_loading_view_bg = 1795687229;
        /**
         * Seven values, 1795687230 to 1795687236, are skipped before this entry.
         */
        public static final int shape_selector_item_allframe_normal = 1795687237;
        public static final int shape_selector_item_allframe_selected = 1795687238;
        public static final int shape_tag_unchecked = 1795687239;
        /**
         * This is the widest jump in the listing. shape_tag_unchecked is 1795687239 and this entry
         * is 1795687412, so 1795687412 - 1795687239 - 1 = 172 values have no name here. Entries
         * after this point keep rising in name order from this new base.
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
         * 1795687420 to 1795687422 are skipped after text_normal at 1795687419.
         */
        public static final int tint_gray_drawable = 1795687423;
        public static final int tips_need_complete = 1795687424;
        public static final int title_btn_bg = 1795687425;
        public static final int title_btn_normal = 1795687426;
        public static final int title_btn_pressed = 1795687427;
        public static final int tooltip_frame_dark = 1795687428;
        public static final int tooltip_frame_light = 1795687429;
        public static final int triangle_down = 1795687430;
        /**
         * 1795687431 to 1795687434 are skipped after triangle_down at 1795687430.
         */
        public static final int ui_common_view_pager_indicator_bg = 1795687435;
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
         * The last entries start after a skip of 1795687445 to 1795687447. The highest value in
         * this listing is 1795687451. A name sorting after wlqq_dialog_right_btn_bg_sel could take
         * a larger value without shifting anything above it.
         */
        public static final int wlqq_dialog_btn_bg_sel = 1795687448;
        public static final int wlqq_dialog_btn_text_color = 1795687449;
        public static final int wlqq_dialog_left_btn_bg_sel = 1795687450;
        public static final int wlqq_dialog_right_btn_bg_sel = 1795687451;
    }
}
