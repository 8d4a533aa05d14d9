package com.mb.lib.nav.biz;

/**
 * Each field is a static final int with a constant initializer, so javac copies the number into
 * every class that reads it. Changing a value here has no effect on callers until they are
 * recompiled too, and a stale caller keeps the old number.
 */
public final class NavResourceIds {
    /**
     * Because these are compile-time constants, they can be used directly as case labels in a
     * switch. Two fields with equal values in one switch would not compile.
     */
    public static final class drawable {
        /**
         * Every value in this class is distinct and rises in declaration order, which follows
         * alphabetical name order. Two names sharing one value would make them indistinguishable,
         * for example in a switch or a reverse lookup.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1795686406;
        public static final int abc_action_bar_item_background_material = 1795686407;
        public static final int abc_btn_borderless_material = 1795686408;
        public static final int abc_btn_check_material = 1795686409;
        public static final int abc_btn_check_material_anim = 1795686410;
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
         * The values are not contiguous. abc_vector_test is 1795686491 and arrow_down is
         * 1795686514, which leaves 22 values in between with no field here. Code that steps
         * through a range of ids would land on values this class does not name, and the same holds
         * at every other jump.
         */
        public static final int arrow_down = 1795686514;
        public static final int avd_hide_password = 1795686517;
        public static final int avd_show_password = 1795686518;
        public static final int back_button_bg = 1795686519;
        public static final int back_space_selector = 1795686521;
        public static final int base_dialog_close_btn = 1795686522;
        public static final int bg_btn_blueline = 1795686523;
        public static final int bg_btn_bluesolid = 1795686524;
        public static final int bg_btn_go_loading_space = 1795686525;
        public static final int bg_btn_greensolid = 1795686526;
        public static final int bg_custom_dialog = 1795686532;
        public static final int bg_dialog_button = 1795686533;
        public static final int bg_dialog_progress_small_holo = 1795686534;
        public static final int bg_end_point_larger = 1795686535;
        public static final int bg_end_point_normal = 1795686536;
        public static final int bg_ios_style_dialog_btn = 1795686538;
        public static final int bg_licence = 1795686540;
        public static final int bg_middle = 1795686544;
        public static final int bg_middle_pressed = 1795686545;
        public static final int bg_route_notice = 1795686548;
        public static final int bg_start_point_larger = 1795686556;
        public static final int bg_start_point_normal = 1795686557;
        public static final int bg_vip_dlg_btn = 1795686563;
        public static final int bg_vip_dlg_btn_white = 1795686564;
        public static final int bg_widget_loading = 1795686565;
        public static final int bg_ymm_progress = 1795686566;
        public static final int brvah_sample_footer_loading = 1795686567;
        public static final int brvah_sample_footer_loading_progress = 1795686568;
        public static final int btn_arrow_right = 1795686569;
        public static final int btn_blue_solid_disable = 1795686571;
        public static final int btn_blueline_normal = 1795686572;
        public static final int btn_blueline_press = 1795686573;
        public static final int btn_bluesolid_normal = 1795686574;
        public static final int btn_bluesolid_press = 1795686575;
        public static final int btn_checkbox_checked_mtrl = 1795686576;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1795686577;
        public static final int btn_checkbox_unchecked_mtrl = 1795686578;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1795686579;
        public static final int btn_close_address = 1795686580;
        public static final int btn_delete = 1795686582;
        public static final int btn_delete_selector = 1795686583;
        public static final int btn_disable = 1795686584;
        public static final int btn_exit_bg = 1795686585;
        public static final int btn_greensolid_normal = 1795686586;
        public static final int btn_greensolid_press = 1795686587;
        public static final int btn_login = 1795686588;
        public static final int btn_login_pressed = 1795686589;
        public static final int btn_orange = 1795686592;
        public static final int btn_orange_pressed = 1795686593;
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
         * car_01 to car_06 take six consecutive values, 1795686603 to 1795686608. Code that
         * indexes them as base + (n - 1) relies on this run staying unbroken. Inserting a new name
         * that sorts between car_01 and car_06 would shift them.
         */
        public static final int car_01 = 1795686603;
        public static final int car_02 = 1795686604;
        public static final int car_03 = 1795686605;
        public static final int car_04 = 1795686606;
        public static final int car_05 = 1795686607;
        public static final int car_06 = 1795686608;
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
        public static final int design_bottom_navigation_item_background = 1795686624;
        public static final int design_fab_background = 1795686625;
        public static final int design_ic_visibility = 1795686626;
        public static final int design_ic_visibility_off = 1795686627;
        public static final int design_password_eye = 1795686628;
        public static final int design_snackbar_background = 1795686629;
        public static final int dialog_bg = 1795686630;
        public static final int dialog_btn_disable_drawable = 1795686631;
        public static final int dialog_edit_bg = 1795686632;
        public static final int dialog_left_btn_nor_drawable = 1795686633;
        public static final int dialog_left_btn_pre_drawable = 1795686634;
        public static final int dialog_right_btn_nor_drawable = 1795686635;
        public static final int dialog_right_btn_pre_drawable = 1795686636;
        /**
         * first_in_c1 to first_in_c6 run from 1795686637 to 1795686642 with no gaps. Like the car_
         * run, this holds only as long as no name sorting inside the run is added.
         */
        public static final int first_in_c1 = 1795686637;
        public static final int first_in_c2 = 1795686638;
        public static final int first_in_c3 = 1795686639;
        public static final int first_in_c4 = 1795686640;
        public static final int first_in_c5 = 1795686641;
        public static final int first_in_c6 = 1795686642;
        public static final int grid_selector = 1795686643;
        public static final int ic_mtrl_checked_circle = 1795686647;
        public static final int ic_mtrl_chip_checked_black = 1795686648;
        public static final int ic_mtrl_chip_checked_circle = 1795686649;
        public static final int ic_mtrl_chip_close_circle = 1795686650;
        public static final int ico_empty_image = 1795686651;
        public static final int icon_authenticate_flag = 1795686653;
        public static final int icon_avatar_default = 1795686654;
        public static final int icon_backspace = 1795686655;
        public static final int icon_backspace_normal = 1795686656;
        public static final int icon_backspace_pressed = 1795686657;
        public static final int icon_blue = 1795686660;
        public static final int icon_cancel_dialog = 1795686667;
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
        public static final int icon_face_fail = 1795686684;
        public static final int icon_go_loading = 1795686689;
        public static final int icon_goods_tag_close = 1795686690;
        public static final int icon_info_empty = 1795686692;
        public static final int icon_lib_advert_view_float2_close = 1795686694;
        public static final int icon_nav_arrow_back = 1795686707;
        public static final int icon_pass_button = 1795686712;
        public static final int icon_ptr_header_loading = 1795686713;
        public static final int icon_restriction_area = 1795686718;
        public static final int icon_switch_truck_navi = 1795686729;
        public static final int img_filter = 1795686746;
        public static final int indicator_current_icon = 1795686748;
        public static final int indicator_finished_icon = 1795686749;
        public static final int indicator_next_icon = 1795686750;
        public static final int invalid = 1795686751;
        public static final int item_border = 1795686752;
        public static final int item_border_selected = 1795686753;
        /**
         * Names are ordered as plain strings, not by their numeric suffix, so l_10, l_11 and l_12
         * sit between l_1 and l_2. The values follow that order: l_1 = 1795686754, l_10 =
         * 1795686755, l_2 = 1795686758. Never derive one of these ids from a suffix by arithmetic;
         * always use the named field.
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
        public static final int line_horizontal_publish_item = 1795686770;
        public static final int list_error_img = 1795686771;
        public static final int list_item_bg = 1795686772;
        public static final int list_select = 1795686773;
        public static final int list_selector = 1795686774;
        public static final int list_selector_condition_item = 1795686775;
        public static final int list_selector_default = 1795686776;
        public static final int loading = 1795686777;
        public static final int login_button__pressed_bg = 1795686779;
        public static final int login_button_bg = 1795686780;
        public static final int login_button_normal_bg = 1795686781;
        public static final int material_ic_calendar_black_24dp = 1795686783;
        public static final int material_ic_clear_black_24dp = 1795686784;
        public static final int material_ic_edit_black_24dp = 1795686785;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 1795686786;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 1795686787;
        public static final int material_ic_menu_arrow_down_black_24dp = 1795686788;
        public static final int material_ic_menu_arrow_up_black_24dp = 1795686789;
        /**
         * Each mb_nav_forbidden_ direction has a _big and a _small entry with adjacent values, big
         * first. For example, lback_big = 1795686796 and lback_small = 1795686797. Pick the size
         * by the field name, not by adding 1.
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
        public static final int nav_biz_default_icon;
        public static final int nav_btn_back = 1795686831;
        public static final int nav_btn_back_white = 1795686832;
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
        public static final int nav_comm_bg_map_function_shap_shadow;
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
    }

}
