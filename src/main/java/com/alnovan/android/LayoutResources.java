/*
 * Gives each layout name a fixed int id, written in decimal, so code that inflates a layout can
 * name it through this class. The values lie between 2130903040 and 2130903077 with no repeats.
 * Because they are compile-time constants, Java copies them into calling code, which must be
 * recompiled when a number changes.
 */
package com.alnovan.android;

public final class LayoutResources {
    /**
     * activity_list_any is declared first, but its value, 2130903064, is above every abs__ layout
     * after it. Declaration order here says nothing about value order.
     */
    public static final int activity_list_any = 2130903064;
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;

    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__dialog_title_holo = 2130903050;
    public static final int abs__list_menu_item_checkbox = 2130903051;
    public static final int abs__list_menu_item_icon = 2130903052;
    public static final int abs__list_menu_item_layout = 2130903053;
    public static final int abs__list_menu_item_radio = 2130903054;
    public static final int abs__popup_menu_item_layout = 2130903055;
    public static final int abs__screen_action_bar = 2130903056;
    public static final int abs__screen_action_bar_overlay = 2130903057;
    public static final int abs__screen_simple = 2130903058;
    public static final int abs__screen_simple_overlay_action_mode = 2130903059;
    public static final int abs__search_dropdown_item_icons_2line = 2130903060;
    public static final int abs__search_view = 2130903061;
    public static final int abs__simple_dropdown_hint = 2130903062;

    /**
     * The two app rater layouts are distinct entries one apart, 2130903066 and 2130903067. Passing
     * one or the other selects a different layout.
     */
    public static final int dialog_fragment_app_rater = 2130903066;
    public static final int dialog_fragment_app_rater_bk = 2130903067;

    public static final int main = 2130903069;

    public static final int list_item_any = 2130903068;

    /**
     * preference_category (2130903071) is declared before preference (2130903070), and
     * preference_dialog_seekbar (2130903073) comes last in the group despite its lower value.
     */
    public static final int preference_category = 2130903071;
    public static final int preference = 2130903070;
    public static final int preference_dialog_advanceselectlist_item = 2130903072;
    public static final int preference_endmarker = 2130903074;
    public static final int preference_seekbar = 2130903075;
    public static final int preference_dialog_seekbar = 2130903073;

    public static final int sherlock_spinner_dropdown_item = 2130903076;
    public static final int sherlock_spinner_item = 2130903077;

}
