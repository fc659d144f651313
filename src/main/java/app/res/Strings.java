/*
 * Gives each string name a fixed int identifier as a public static final field, some as inline
 * constants and the rest assigned in the static block. The first 27 names run without gaps from
 * 2131886084 to 2131886110. The last two sit apart at 2131886278 and 2131886287.
 */
package app.res;

public final class Strings {
    public static final int abc_action_bar_home_description = 2131886084;
    /**
     * Blank final set to 2131886085 below, one above the home description; because it is not a
     * constant expression it cannot be a switch case label, unlike its inline neighbours.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    /**
     * Inline constant 2131886102, directly after the ten blank-final shortcut labels, which the
     * static block fills with 2131886092 through 2131886101.
     */
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    public static final int search_menu_title = 2131886278;
    public static final int status_bar_notification_info_overflow = 2131886287;

    static {
        // This block holds the only assignment for each blank final, and removing any of these
        // lines stops the class compiling.
        abc_action_bar_up_description = 2131886085;
        abc_menu_alt_shortcut_label = 2131886092;
        abc_menu_ctrl_shortcut_label = 2131886093;
        abc_menu_delete_shortcut_label = 2131886094;
        abc_menu_enter_shortcut_label = 2131886095;
        abc_menu_function_shortcut_label = 2131886096;
        abc_menu_meta_shortcut_label = 2131886097;
        abc_menu_shift_shortcut_label = 2131886098;
        abc_menu_space_shortcut_label = 2131886099;
        abc_menu_sym_shortcut_label = 2131886100;
        abc_prepend_shortcut_label = 2131886101;
        abc_searchview_description_search = 2131886105;
    }
}
