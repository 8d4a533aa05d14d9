package com.mb.lib.nav.biz;

/**
 * 导航资源id
 */
public final class NavResourceIds {

    /**
     * Every field is a static final int with a constant initializer, so javac copies the number
     * into each class that reads it. Changing a value here has no effect on callers that were
     * compiled earlier until they are rebuilt as well.
     */
    public static final class Id {
        /**
         * Entries are sorted by name, and the numbers rise strictly with that order. For example,
         * btn_display_overview = 1795752069 comes before btn_elevated_road = 1795752072. A new or
         * edited entry that breaks the rising sequence is easy to spot as a copied or mistyped
         * value.
         */
        public static final int btn_display_overview = 1795752069;
        public static final int btn_elevated_road = 1795752072;
        public static final int btn_news = 1795752080;
        public static final int btn_parallel_road = 1795752082;
        public static final int btn_refresh = 1795752085;
        public static final int btn_report = 1795752087;
        public static final int btn_to_page = 1795752092;
        public static final int btn_traffic = 1795752093;
        public static final int btn_voice = 1795752095;
        public static final int calculate_route_content_layout = 1795752104;
        public static final int calculate_route_detail_container = 1795752105;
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
        public static final int click_more = 1795752141;
        public static final int close = 1795752144;
        public static final int divide_line = 1795752209;
        public static final int dl_driveway = 1795752211;
        public static final int epidemic_hint_info = 1795752231;
        public static final int epidemic_hint_view = 1795752232;
        public static final int estimate_edit = 1795752239;
        public static final int estimate_money = 1795752240;
        public static final int estimate_money_tag = 1795752241;
        public static final int estimate_root = 1795752242;
        public static final int estimate_update_icon = 1795752244;
        public static final int fl_tag_container = 1795752269;
        public static final int group_progress_container = 1795752296;
        public static final int home_advert = 1795752311;
        public static final int home_view_end_func = 1795752318;
        public static final int home_view_map_location = 1795752319;
        public static final int home_view_map_zoom = 1795752320;
        public static final int home_view_nav = 1795752321;
        public static final int home_view_start_func = 1795752322;
        public static final int img_rotate = 1795752346;
        public static final int iv_call_phone = 1795752367;
        public static final int iv_func_discount = 1795752383;
        public static final int iv_func_icon = 1795752384;
        public static final int iv_left_button_icon = 1795752394;
        public static final int ll_content_view = 1795752472;
        public static final int ll_left_button = 1795752488;
        public static final int ll_left_button_ask = 1795752489;
        public static final int ll_left_navi_view = 1795752491;
        public static final int ll_right_tohere = 1795752528;
        public static final int ll_top_navi_view = 1795752541;
        public static final int ll_top_road_navi_image = 1795752543;
        public static final int map_container = 1795752581;
        public static final int mb_poi_close = 1795752596;
        public static final int nav_gas_list_item_add_pass_layout = 1795752648;
        public static final int nav_gas_list_item_discount_price = 1795752649;
        public static final int nav_gas_list_item_money_tag = 1795752651;
        public static final int nav_gas_list_item_pic_tag = 1795752652;
        public static final int nav_gas_list_item_poi_address = 1795752653;
        public static final int nav_gas_list_item_poi_name = 1795752654;
        public static final int nav_gas_list_item_poi_pic = 1795752655;
        public static final int nav_gas_list_item_standard_price = 1795752657;
        public static final int nav_gas_list_price_layout = 1795752658;
        public static final int nav_gas_station_add_pass_layout = 1795752659;
        public static final int nav_gas_station_address = 1795752660;
        public static final int nav_gas_station_close = 1795752661;
        public static final int nav_gas_station_close_time = 1795752662;
        public static final int nav_gas_station_distance = 1795752663;
        public static final int nav_gas_station_info = 1795752666;
        public static final int nav_gas_station_info_layout = 1795752667;
        public static final int nav_gas_station_info_place_holder = 1795752668;
        public static final int nav_gas_station_money_tag = 1795752670;
        public static final int nav_gas_station_name = 1795752671;
        public static final int nav_gas_station_notice_view = 1795752672;
        public static final int nav_gas_station_price = 1795752673;
        public static final int nav_gas_station_yj_jia = 1795752675;
        public static final int nav_view_container = 1795752695;
        public static final int path_list_cost = 1795752739;
        public static final int path_list_distance = 1795752740;
        public static final int path_list_light = 1795752741;
        public static final int path_list_light_icon = 1795752742;
        public static final int path_list_root = 1795752743;
        public static final int path_list_time = 1795752744;
        public static final int path_list_type = 1795752745;
        public static final int poi_detail_title_bar_back = 1795752767;
        public static final int poi_detail_title_bar_report = 1795752768;
        public static final int poi_top_drag_layout = 1795752771;
        public static final int progress_bar = 1795752774;
        public static final int rapid_refund_confirm_tip_view = 1795752791;
        public static final int rapid_refund_tip_view = 1795752792;
        /**
         * This is the only camelCase name in the early part of the list. Its value 1795752801
         * still sits between rapid_refund_tip_view (1795752792) and refund_tip_info (1795752805),
         * which matches a case-sensitive character comparison.
         */
        public static final int recyclerView = 1795752801;
        public static final int refund_tip_info = 1795752805;
        public static final int root_fragment = 1795752858;
        public static final int route_detail_ask_way = 1795752862;
        public static final int route_detail_avoid_change_tv = 1795752863;
        public static final int route_detail_avoid_highway_content = 1795752864;
        public static final int route_detail_avoid_highway_layout = 1795752865;
        public static final int route_detail_avoid_tip_layout_divide = 1795752866;
        public static final int route_detail_begin_nav = 1795752867;
        public static final int route_detail_begin_nav_simulate = 1795752868;
        public static final int route_detail_comm_config_btn = 1795752869;
        public static final int route_detail_container = 1795752870;
        public static final int route_detail_path_detail = 1795752872;
        public static final int route_detail_recyclerview = 1795752873;
        public static final int route_detail_vehicle_diff_tip = 1795752874;
        public static final int slide_confirm_load_unload = 1795752923;
        public static final int talk_question = 1795752978;
        public static final int talk_reply = 1795752979;
        public static final int talk_title_info = 1795752980;
        public static final int tip_info = 1795753009;
        public static final int title = 1795753012;
        public static final int tv_carpool_status = 1795753078;
        public static final int tv_custom_view = 1795753098;
        public static final int tv_func_name = 1795753125;
        public static final int tv_hint = 1795753134;
        public static final int tv_left_button_title = 1795753151;
        public static final int tv_poi_detail_content = 1795753201;
        public static final int tv_poi_detail_phone = 1795753202;
        public static final int tv_poi_detail_sub_title = 1795753203;
        public static final int tv_poi_detail_title = 1795753204;
        public static final int tv_retry = 1795753221;
        public static final int v_bottom_line = 1795753295;
        public static final int v_left = 1795753300;
        public static final int v_right = 1795753303;
        public static final int v_title_bottom_line = 1795753305;
        public static final int vehicle_size = 1795753306;
        /**
         * This is an ordinary int id like its neighbours. Its value 1795753307 falls between
         * vehicle_size (1795753306) and vertical_line (1795753308).
         */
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
        /**
         * This is an ordinary int id, with value 1795753333, placed after viewpager (1795753332)
         * in the same name order as the rest.
         */
        public static final int visible = 1795753333;
        public static final int weather_info_view = 1795753335;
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
        /**
         * The ordering compares characters by code, so uppercase sorts before lowercase. That is
         * why withText (1795753356) comes before withinBounds (1795753357) even though "i" would
         * come first in a case-blind sort.
         */
        public static final int withText = 1795753356;
        public static final int withinBounds = 1795753357;
        public static final int wrap = 1795753358;
        /**
         * wrap (1795753358) and wrap_content (1795753359) are separate ids. A shorter name that is
         * a prefix of a longer one always sorts first.
         */
        public static final int wrap_content = 1795753359;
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
         * This is the last and highest value in the list. An entry added after it by name must get
         * a number above 1795753371 to keep the sequence rising.
         */
        public static final int zero_corner_chip = 1795753371;
    }
}
