/*
 * Holds fixed integer identifiers grouped by kind into nested classes: layouts in Layout2, strings
 * in StringRes and view ids in Id. Nothing is computed or stored at run time. Every member is a
 * public static final int set from a literal, so the Java compiler copies each value into the code
 * that reads it, and a changed value only reaches callers once they are recompiled. When one of
 * these ints is passed to Android resource calls and does not match a packaged resource, the call
 * fetches a different resource or throws Resources.NotFoundException.
 */
package com.solnorix.widget.res;

/**
 * Declared final and holding only static members, so it is used through its nested classes and
 * cannot be subclassed.
 */
public final class Res {
    /**
     * Layout identifiers, the kind of value handed to inflater or content-view calls; the
     * notification entries sit in the same group as the list and toast layouts.
     */
    public static final class Layout2 {
        /**
         * As compile-time constants, these can serve as switch case labels and annotation
         * arguments.
         */
        public static final int custom_toast = 0x6b0c0047;
        public static final int full_toast_layout = 0x6b0c006f;
        public static final int list_empty_layout = 0x6b0c00a7;
        public static final int list_error_view_layout = 0x6b0c00a9;
        public static final int list_first_in_view_layout = 0x6b0c00aa;
        public static final int listview_foot = 0x6b0c00ab;
        public static final int listview_head = 0x6b0c00ac;
        public static final int menu_animation_button = 0x6b0c00af;
        public static final int notification_action = 0x6b0c012c;
        public static final int notification_action_tombstone = 0x6b0c012d;
        public static final int notification_template_custom_big = 0x6b0c012e;
        public static final int notification_template_icon_group = 0x6b0c012f;
        public static final int notification_template_part_chronometer = 0x6b0c0130;
        public static final int notification_template_part_time = 0x6b0c0131;
        public static final int wlqq_widget_base_title_bar = 0x6b0c0197;
        public static final int wlqq_widget_network_hint = 0x6b0c0198;
    }

    /**
     * String identifiers, resolved to text through resource calls such as getString; the ints
     * themselves carry no text.
     */
    public static final class StringRes {
        public static final int action_settings = 0x6b10001e;
        public static final int app_name = 0x6b100025;
        public static final int back = 0x6b100030;
        public static final int empty_data_tip = 0x6b1000b6;
        public static final int final_update_time = 0x6b1000e8;
        public static final int last_update = 0x6b100135;
        public static final int list_load_error = 0x6b10013d;
        public static final int list_reload_refresh = 0x6b10013e;
        public static final int listview_foot_loading = 0x6b10013f;
        public static final int listview_loading = 0x6b100140;
        public static final int loading_data = 0x6b100145;
        public static final int no_more_data = 0x6b1001db;
        public static final int no_network_tip = 0x6b1001dc;
        public static final int pull_to_refresh = 0x6b100217;
        public static final int refreshing = 0x6b100225;
        public static final int release_to_refresh = 0x6b100227;
        public static final int status_bar_notification_info_overflow = 0x6b100257;
        public static final int view_detail = 0x6b1002ac;
    }

    /**
     * View identifiers for lookups such as findViewById. The uppercase names BOTTOM, CENTER and
     * TOP are ordinary ids like the rest and are separate from the android.view.Gravity values of
     * the same names.
     */
    public static final class Id {
        public static final int BOTTOM = 0x6b090002;
        public static final int CENTER = 0x6b09000a;
        public static final int TOP = 0x6b090015;
        public static final int action_container = 0x6b090042;
        public static final int action_divider = 0x6b090044;
        public static final int action_image = 0x6b090045;
        public static final int action_text = 0x6b09004c;
        public static final int actions = 0x6b09004d;
        public static final int async = 0x6b09006b;
        public static final int blocking = 0x6b090074;
        public static final int bottom_divider = 0x6b090077;
        public static final int chronometer = 0x6b0900c9;
        public static final int content = 0x6b0900dc;
        public static final int detail_btn = 0x6b0900fe;
        public static final int down = 0x6b090116;
        public static final int fab_expand_menu_button = 0x6b09013f;
        public static final int fab_label = 0x6b090140;
        public static final int forever = 0x6b090159;
        public static final int gone = 0x6b090162;
        public static final int head_contentLayout = 0x6b09016d;
        public static final int head_progressBar = 0x6b09016e;
        public static final int hint_text = 0x6b090174;
        public static final int icon = 0x6b090189;
        public static final int icon_group = 0x6b09018b;
        public static final int info = 0x6b09019d;
        public static final int invisible = 0x6b0901a1;
        public static final int italic = 0x6b0901a3;
        public static final int left = 0x6b0901f5;
        public static final int left_btn_container = 0x6b0901f6;
        public static final int left_view = 0x6b0901f7;
        public static final int line1 = 0x6b0901fa;
        public static final int line3 = 0x6b0901fe;
        public static final int middle_view = 0x6b09029d;
        public static final int mini = 0x6b09029f;
        public static final int normal = 0x6b090301;
        public static final int notification_background = 0x6b090302;
        public static final int notification_main_column = 0x6b090303;
        public static final int notification_main_column_container = 0x6b090304;
        public static final int right = 0x6b090370;
        public static final int right_btn_container = 0x6b090371;
        public static final int right_icon = 0x6b090372;
        public static final int right_side = 0x6b090373;
        public static final int right_view = 0x6b090374;
        public static final int text = 0x6b09041a;
        public static final int text2 = 0x6b09041b;
        public static final int time = 0x6b09042b;
        public static final int tips = 0x6b090433;
        public static final int title = 0x6b090434;
        public static final int title_container = 0x6b090438;
        public static final int up = 0x6b09054b;
        public static final int visible = 0x6b090575;
        /**
         * From here on the entries are not in ascending numeric order, so nothing should assume
         * the list is sorted when adding an id or searching for a value.
         */
        public static final int empty_img = 0x6b09011c;
        public static final int empt_data = 0x6b09011b;
        public static final int head_arrowImageView = 0x6b09016c;
        public static final int head_tipsTextView = 0x6b09016f;
        public static final int foot_promt = 0x6b090151;
        public static final int foot_progress = 0x6b090150;
        public static final int firstInImg = 0x6b090147;
        public static final int listReloadBtn = 0x6b090208;
        public static final int load_error_img = 0x6b09026c;
        public static final int load_error_tip = 0x6b09026d;
        public static final int toast_text = 0x6b09043f;
    }
}
