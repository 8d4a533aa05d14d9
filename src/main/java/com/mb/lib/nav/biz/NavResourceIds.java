package com.mb.lib.nav.biz;

/**
 * Holds int IDs for animation resources, exposed only as static fields of the nested Anim class.
 */
public final class NavResourceIds {
    // Animation resource IDs.
    public static final class Anim {
        /**
         * IDs run consecutively from 1795227648, one per name in alphabetical order, and no value
         * appears twice.
         */
        public static final int abc_fade_in = 1795227648;
        public static final int abc_fade_out = 1795227649;
        public static final int abc_grow_fade_in_from_bottom = 1795227650;
        public static final int abc_popup_enter = 1795227651;
        public static final int abc_popup_exit = 1795227652;
        public static final int abc_shrink_fade_out_from_bottom = 1795227653;
        public static final int abc_slide_in_bottom = 1795227654;
        public static final int abc_slide_in_top = 1795227655;
        public static final int abc_slide_out_bottom = 1795227656;
        public static final int abc_slide_out_top = 1795227657;
        public static final int abc_tooltip_enter = 1795227658;
        public static final int abc_tooltip_exit = 1795227659;
        public static final int actionsheet_dialog_in = 1795227660;
        public static final int actionsheet_dialog_out = 1795227661;
        public static final int bottom_in = 1795227662;
        public static final int bottom_out = 1795227663;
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
        public static final int car_anim = 1795227676;
        public static final int design_bottom_sheet_slide_in = 1795227677;
        public static final int design_bottom_sheet_slide_out = 1795227678;
        public static final int design_snackbar_in = 1795227679;
        public static final int design_snackbar_out = 1795227680;
        public static final int first_in_listview_car = 1795227681;
        public static final int mtrl_bottom_sheet_slide_in = 1795227682;
        public static final int mtrl_bottom_sheet_slide_out = 1795227683;
        public static final int mtrl_card_lowers_interpolator = 1795227684;
        public static final int nav_comm_dialog_bottom_slide_hide = 1795227685;
        public static final int nav_comm_dialog_bottom_slide_show = 1795227686;
        /**
         * These two blank finals are set in the static block, so unlike the other fields they are
         * not compile-time constants: other classes read them at run time instead of inlining
         * them, and they cannot be switch case labels.
         */
        public static final int nav_comm_slide_left_in;
        public static final int nav_comm_slide_left_out;
        /**
         * Numbering resumes at 1795227693; 1795227689 to 1795227692 belong to no field in this
         * class.
         */
        public static final int push_left_in = 1795227693;
        public static final int push_left_out = 1795227694;
        public static final int slide_in_bottom = 1795227695;
        public static final int slide_out_bottom = 1795227696;
        public static final int zoom_enter = 1795227697;
        public static final int zoom_exit = 1795227698;

        static {
            // Each blank final must be assigned exactly once here, or compilation fails.
            nav_comm_slide_left_in = 1795227687;
            nav_comm_slide_left_out = 1795227688;
        }
    }
}
