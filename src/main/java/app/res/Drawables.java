/*
 * Holds named int identifiers for drawables as public static final fields that other code reads in
 * place of literal numbers. Some fields get their value in the declaration and are compile-time
 * constants. The rest are blank finals that receive their value once, in the static initializer,
 * when the class is first initialized. The values form runs that rise by one in the order the
 * names are listed, so a name's place in a run fixes its number. No field changes after
 * initialization.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed; it exposes only static fields, and each one is
 * read-only once the class is initialized.
 */
public final class Drawables {
    /**
     * Blank final with no initializer: its value, 2131230753, is set in the static block, so it is
     * not a constant expression and every read goes through this class at run time rather than
     * being copied into the caller's bytecode.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized inline, so this is a compile-time constant that javac copies into each class
     * that reads it; changing the number here does not reach those callers until they are
     * recompiled too. Its value, 2131230754, is one above the share-pack entry before it.
     */
    public static final int abc_action_bar_item_background_material = 2131230754;
    /**
     * Because blank finals like this one are not constant expressions, they cannot serve as case
     * labels in a switch, while the inline-initialized fields can.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Inline and blank finals interleave along one run: the two check-material fields above are
     * set to 2131230756 and 2131230757 in the static block, and this field continues at
     * 2131230758, so the run stays unbroken wherever each value is written.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230758;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230759;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230764;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230765;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230766;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230767;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230771;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230774;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230775;
    public static final int abc_ic_clear_material = 2131230776;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230778;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230781;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230785;
    public static final int abc_ic_star_black_16dp = 2131230786;
    public static final int abc_ic_star_black_36dp = 2131230787;
    public static final int abc_ic_star_black_48dp = 2131230788;
    public static final int abc_ic_star_half_black_16dp = 2131230789;
    public static final int abc_ic_star_half_black_36dp = 2131230790;
    public static final int abc_ic_star_half_black_48dp = 2131230791;
    public static final int abc_ic_voice_search_api_material = 2131230792;
    public static final int abc_item_background_holo_dark = 2131230793;
    public static final int abc_item_background_holo_light = 2131230794;
    public static final int abc_list_divider_material = 2131230795;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230797;
    public static final int abc_list_longpressed_holo = 2131230798;
    public static final int abc_list_pressed_holo_dark = 2131230799;
    public static final int abc_list_pressed_holo_light = 2131230800;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230801;
    public static final int abc_list_selector_background_transition_holo_light = 2131230802;
    public static final int abc_list_selector_disabled_holo_dark = 2131230803;
    public static final int abc_list_selector_disabled_holo_light = 2131230804;
    public static final int abc_list_selector_holo_dark = 2131230805;
    public static final int abc_list_selector_holo_light = 2131230806;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230812;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230813;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230814;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230815;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230816;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230825;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Ends the first run: from abc_ab_share_pack_mtrl_alpha at 2131230753 to this field at
     * 2131230838 there are 86 values and 86 names, so each number in that span is used exactly
     * once.
     */
    public static final int abc_vector_test = 2131230838;
    /**
     * A new run starts here at 2131230882, 44 above the previous field; the eight btn_ fields then
     * run without a break to 2131230889.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230882;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883;
    public static final int btn_checkbox_unchecked_mtrl = 2131230884;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885;
    public static final int btn_radio_off_mtrl = 2131230886;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static final int btn_radio_on_mtrl = 2131230888;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230889;
    /**
     * The twelve fields from here to notify_panel_notification_icon_bg form another unbroken run,
     * 2131231040 through 2131231051.
     */
    public static final int notification_action_background = 2131231040;
    public static final int notification_bg = 2131231041;
    public static final int notification_bg_low = 2131231042;
    public static final int notification_bg_low_normal = 2131231043;
    public static final int notification_bg_low_pressed = 2131231044;
    public static final int notification_bg_normal = 2131231045;
    public static final int notification_bg_normal_pressed = 2131231046;
    public static final int notification_icon_background = 2131231047;
    public static final int notification_template_icon_bg = 2131231048;
    public static final int notification_template_icon_low_bg = 2131231049;
    public static final int notification_tile_bg = 2131231050;
    public static final int notify_panel_notification_icon_bg = 2131231051;
    /**
     * The last two fields take 2131231085 and 2131231086, and no value in this class repeats.
     */
    public static final int tooltip_frame_dark = 2131231085;
    public static final int tooltip_frame_light = 2131231086;

    static {
        // Assigns each blank final declared above exactly once; Java rejects the class if one is
        // left unassigned or assigned twice, so a new field declared without an initializer needs
        // a line here. The order of these statements does not matter, because none of them reads
        // another field.
        abc_ab_share_pack_mtrl_alpha = 2131230753;
        abc_btn_borderless_material = 2131230755;
        abc_btn_check_material = 2131230756;
        abc_btn_check_material_anim = 2131230757;
        abc_btn_colored_material = 2131230760;
        abc_btn_default_mtrl_shape = 2131230761;
        abc_btn_radio_material = 2131230762;
        abc_btn_radio_material_anim = 2131230763;
        abc_cab_background_internal_bg = 2131230768;
        abc_cab_background_top_material = 2131230769;
        abc_cab_background_top_mtrl_alpha = 2131230770;
        abc_dialog_material_background = 2131230772;
        abc_edit_text_material = 2131230773;
        abc_ic_commit_search_api_mtrl_alpha = 2131230777;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230779;
        abc_ic_menu_cut_mtrl_alpha = 2131230780;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230782;
        abc_ic_menu_selectall_mtrl_alpha = 2131230783;
        abc_ic_menu_share_mtrl_alpha = 2131230784;
        abc_list_divider_mtrl_alpha = 2131230796;
        abc_menu_hardkey_panel_mtrl_mult = 2131230807;
        abc_popup_background_mtrl_mult = 2131230808;
        abc_ratingbar_indicator_material = 2131230809;
        abc_ratingbar_material = 2131230810;
        abc_ratingbar_small_material = 2131230811;
        abc_seekbar_thumb_material = 2131230817;
        abc_seekbar_tick_mark_material = 2131230818;
        abc_seekbar_track_material = 2131230819;
        abc_spinner_mtrl_am_alpha = 2131230820;
        abc_spinner_textfield_background_material = 2131230821;
        abc_switch_thumb_material = 2131230822;
        abc_switch_track_mtrl_alpha = 2131230823;
        abc_tab_indicator_material = 2131230824;
        abc_text_cursor_material = 2131230826;
        abc_text_select_handle_left_mtrl_dark = 2131230827;
        abc_text_select_handle_left_mtrl_light = 2131230828;
        abc_text_select_handle_middle_mtrl_dark = 2131230829;
        abc_text_select_handle_middle_mtrl_light = 2131230830;
        abc_text_select_handle_right_mtrl_dark = 2131230831;
        abc_text_select_handle_right_mtrl_light = 2131230832;
        abc_textfield_activated_mtrl_alpha = 2131230833;
        abc_textfield_default_mtrl_alpha = 2131230834;
        abc_textfield_search_activated_mtrl_alpha = 2131230835;
        abc_textfield_search_default_mtrl_alpha = 2131230836;
        // Last assignment: 2131230837 sits directly below abc_vector_test at 2131230838, which
        // keeps the first run contiguous across the inline and block-assigned fields.
        abc_textfield_search_material = 2131230837;
    }
}
