package com.mb.lib.nav.biz;

/**
 * 该类包含了 Module 中用到的资源 ID。
 */
@SuppressWarnings("SpellCheckingInspection")
public final class NavResourceIds {

    /**
     * Holds the string resource ids as int fields. Most are literal compile-time constants, so
     * javac copies their values into every class that reads them. After a literal here changes,
     * callers compiled against the old value keep using it until they are rebuilt too.
     */
    public static final class StringIds {
        /**
         * The literals strictly increase in declaration order, so no two names share a value. A
         * new entry that reused an existing value would make both names resolve to the same id.
         * Keeping the order makes such a clash easy to spot.
         */
        public static final int btn_confirm = 1796210754;
        public static final int cancel = 1796210762;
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
        public static final int clear_text_end_icon_content_description = 1796210782;
        public static final int click_to_search_message = 1796210783;
        public static final int close = 1796210784;
        public static final int common_city = 1796210785;
        public static final int company_address = 1796210786;
        public static final int company_name = 1796210787;
        public static final int config_host_title = 1796210788;
        public static final int confirm_password = 1796210794;
        public static final int connect_internet_tip = 1796210798;
        public static final int consignor_index = 1796210799;
        public static final int continueBuy = 1796210800;
        public static final int continue_authenticate = 1796210801;
        public static final int copyright1 = 1796210802;
        public static final int copyright2 = 1796210803;
        public static final int count_down_default_format = 1796210804;
        public static final int count_down_format = 1796210805;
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
        public static final int default_channel = 1796210851;
        public static final int default_id_check_times = 1796210852;
        public static final int delete = 1796210853;
        public static final int delete_waybill = 1796210854;

        /**
         * The literal values are not contiguous, so an id cannot be reached by stepping from a
         * neighbour. delete_waybill is 1796210854 and this field is 1796210856, and no constant in
         * this class holds 1796210855. Adding 1 to an id can therefore land on a value nothing
         * here names.
         */
        public static final int dial_qipei_call_center = 1796210856;
        public static final int dial_vmarket_call_center = 1796210857;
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
        public static final int error_icon_content_description = 1796210905;

        /**
         * This is another gap: error_icon_content_description is 1796210905 and this field is
         * 1796210909. Look up each id by name rather than deriving it from an adjacent one.
         */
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
        public static final int force_offline_prompt = 1796210926;
        public static final int freight_alliance_not_found = 1796210927;
        public static final int freight_note = 1796210928;
        public static final int freight_route = 1796210929;
        public static final int from = 1796210930;
        public static final int get_latlng_msg = 1796210931;
        public static final int go_authenticate = 1796210932;
        public static final int goods_owner_confirm_count_down_format = 1796210933;
        public static final int gps_get_address_failed = 1796210935;
        public static final int gps_located = 1796210936;

        public static final int having_selected = 1796210939;
        public static final int having_selected_city = 1796210940;
        public static final int header_hint_refresh_loading = 1796210941;
        public static final int header_hint_refresh_normal = 1796210942;
        public static final int header_hint_refresh_ready = 1796210943;
        public static final int header_hint_refresh_time = 1796210944;
        public static final int hide_bottom_view_on_scroll_behavior = 1796210945;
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

        public static final int label_nav_calculate_route_fail = 1796210973;

        public static final int label_popup_forbidden_tip_five = 1796210978;
        public static final int label_popup_forbidden_tip_four = 1796210979;
        public static final int label_popup_forbidden_tip_one = 1796210980;
        public static final int label_popup_forbidden_tip_six = 1796210981;
        public static final int label_popup_forbidden_tip_two = 1796210982;
        public static final int label_popup_main_info_has_trespass = 1796210983;
        public static final int label_popup_route_info_click_detail = 1796210984;
        public static final int label_popup_route_info_has_restriction = 1796210985;
        public static final int label_popup_route_info_has_trespass = 1796210986;
        public static final int label_popup_route_info_prefix = 1796210987;

        public static final int last_update = 1796210997;
        public static final int later = 1796210998;
        public static final int layout_weight_2 = 1796210999;
        public static final int layout_weight_3 = 1796211000;
        public static final int layout_weight_5 = 1796211001;
        public static final int length_5 = 1796211002;
        public static final int list_load_error = 1796211005;
        public static final int list_reload_refresh = 1796211006;
        public static final int listview_foot_loading = 1796211007;
        public static final int listview_loading = 1796211008;
        public static final int loading = 1796211012;
        public static final int loading_data = 1796211013;
        public static final int loading_image = 1796211014;
        public static final int locating = 1796211015;
        public static final int location_failed = 1796211016;
        public static final int location_warning = 1796211017;
        public static final int logging_carNo_hint = 1796211018;
        public static final int management = 1796211019;
        public static final int material_slider_range_end = 1796211021;
        public static final int material_slider_range_start = 1796211022;
        public static final int message_tip = 1796211023;
        public static final int modify = 1796211024;
        public static final int modify_psw = 1796211025;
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
         * Field names are referenced by callers exactly as spelled, including "chagges" here and
         * "lable" further down. Renaming a field breaks every caller that uses the old name. The
         * class-level annotation suppresses the spell-check inspection, so these spellings raise
         * no IDE warning.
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

        // Not a compile-time constant: resolved when the class is initialized.
        public static final int nav_comm_toast_map_sdk_preference = IdUtil.makeStringResIds(0x16d);
        /**
         * Reading a literal constant such as this one does not initialize StringIds, because javac
         * inlines the value at the call site. Only reading one of the IdUtil-backed fields forces
         * initialization.
         */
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


        // Not compile-time constants: resolved when the class is initialized.
        public static final int nav_lable_distance = IdUtil.makeStringResIds(0x155);
        /**
         * This field and the two IdUtil-backed fields declared before it are set by method calls.
         * That means they are not constant expressions. They cannot be used as switch case labels
         * or annotation element values, unlike the literal fields. The first read of any of them
         * initializes StringIds, which runs all three makeStringResIds calls in declaration order.
         * If one of those calls throws, the first read fails with ExceptionInInitializerError, and
         * later reads of these three fields fail with NoClassDefFoundError. The literal fields
         * still read normally in that case, since their values are inlined.
         */
        public static final int nav_limit_value = IdUtil.makeStringResIds(0x152);

        /**
         * Literal, inlined constants resume here; the initialization rules described for the
         * IdUtil-backed fields above do not apply to them.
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
        public static final int path_password_eye = 1796211193;
        public static final int path_password_eye_mask_strike_through = 1796211194;
        public static final int path_password_eye_mask_visible = 1796211195;
        public static final int path_password_strike_through = 1796211196;
        public static final int payText = 1796211197;
        public static final int payText1 = 1796211198;
        public static final int personalInformation = 1796211199;
        public static final int phone_list = 1796211200;
        public static final int please_choice_des = 1796211209;
        public static final int previous = 1796211212;
        public static final int profile_not_complete = 1796211214;
        public static final int prompt = 1796211215;
        public static final int province = 1796211216;
        public static final int province_title = 1796211217;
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
        public static final int query_freight = 1796211232;
        public static final int query_vehicle = 1796211233;

        public static final int real_name_authentication = 1796211234;

        public static final int recommended_download = 1796211235;
        public static final int refresh = 1796211236;
        public static final int refreshing = 1796211237;
        public static final int release_to_refresh = 1796211239;
        public static final int relogin = 1796211240;
        public static final int relogin_prompt = 1796211241;

        public static final int resubmit = 1796211246;
        public static final int return_parent = 1796211248;
        public static final int rmb_unit = 1796211249;
        public static final int saveWayBillsuccess = 1796211256;
        public static final int save_waybill = 1796211257;
        public static final int saved = 1796211258;
        public static final int saving = 1796211259;
        public static final int search = 1796211260;
        public static final int search1 = 1796211261;
        public static final int search_dialog_loading = 1796211262;
        public static final int search_menu_title = 1796211263;
        public static final int see = 1796211265;
        public static final int select_city_tips = 1796211267;
    }
}
