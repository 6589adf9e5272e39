/*
 * Maps view and attribute-value names to fixed int ids, held as public static final constants so
 * code can refer to them by name. Nothing here runs. Each constant is a compile-time value that
 * Java copies into any class that reads it, so a changed number only reaches callers after they
 * are recompiled. Every value shares the upper half 0x7f0c, and no two constants in the class
 * repeat a value, which keeps a lookup by id unambiguous.
 */
package com.alnovan.android;

public final class IdResources {
    /**
     * Constants are not sorted by value. For example, abs__action_bar (0x7f0c0037) is declared
     * below abs__action_mode_bar_stub (0x7f0c003a), so check existing values rather than position
     * before adding an entry.
     */
    public static final int abs__action_mode_bar_stub = 0x7f0c003a;
    public static final int abs__action_mode_bar = 0x7f0c003b;
    public static final int abs__action_bar = 0x7f0c0037;
    public static final int abs__search_button = 0x7f0c003f;
    public static final int abs__search_edit_frame = 0x7f0c0040;
    public static final int abs__search_mag_icon = 0x7f0c0041;
    public static final int abs__search_plate = 0x7f0c0042;
    public static final int abs__search_src_text = 0x7f0c0043;
    public static final int abs__search_close_btn = 0x7f0c0044;
    public static final int abs__submit_area = 0x7f0c0045;
    public static final int abs__search_go_btn = 0x7f0c0046;
    public static final int abs__search_voice_btn = 0x7f0c0047;

    public static final int abs__search_badge = 0x7f0c003e;
    public static final int abs__search_bar = 0x7f0c003d;
    public static final int abs__activity_chooser_view_content = 0x7f0c002a;
    public static final int abs__image = 0x7f0c002c;
    public static final int abs__expand_activities_button = 0x7f0c002b;
    public static final int abs__default_activity_button = 0x7f0c002d;
    public static final int abs__list_item = 0x7f0c002e;
    public static final int abs__textButton = 0x7f0c0028;
    public static final int abs__imageButton = 0x7f0c0027;
    public static final int abs__action_bar_title = 0x7f0c0025;
    public static final int abs__action_bar_subtitle = 0x7f0c0026;
    public static final int abs__action_mode_close_button = 0x7f0c0029;
    public static final int abs__icon = 0x7f0c002f;
    public static final int abs__shortcut = 0x7f0c0034;
    public static final int abs__title = 0x7f0c0030;
    public static final int abs__titleDivider = 0x7f0c0031;
    public static final int abs__content = 0x7f0c0032;
    public static final int abs__checkbox = 0x7f0c0033;
    public static final int abs__radio = 0x7f0c0035;
    /**
     * abs__progress_horizontal and abs__progress_circular sit low in the range at 0x7f0c0005 and
     * 0x7f0c0004. They are declared in reverse value order.
     */
    public static final int abs__progress_horizontal = 0x7f0c0005;
    public static final int abs__progress_circular = 0x7f0c0004;
    public static final int abs__action_bar_container = 0x7f0c0036;
    public static final int abs__action_context_bar = 0x7f0c0038;
    /**
     * abs__home, abs__up, abs__action_menu_divider and abs__action_menu_presenter hold the four
     * lowest values, 0x7f0c0000 to 0x7f0c0003, in declaration order.
     */
    public static final int abs__home = 0x7f0c0000;
    public static final int abs__up = 0x7f0c0001;
    public static final int abs__action_menu_divider = 0x7f0c0002;
    public static final int abs__action_menu_presenter = 0x7f0c0003;
    public static final int abs__split_action_bar = 0x7f0c0039;

    public static final int ll_root = 0x7f0c004e;

    public static final int tv_test = 0x7f0c0057;

    public static final int item = 0x7f0c0056;

    public static final int entry_image = 0x7f0c005c;
    public static final int selected_data_container = 0x7f0c0058;
    public static final int selected_data_image = 0x7f0c0059;
    public static final int min_value = 0x7f0c0060;
    public static final int max_value = 0x7f0c0061;

    public static final int selected_data_note = 0x7f0c005b;
    public static final int entry = 0x7f0c005d;
    public static final int entry_note = 0x7f0c005e;
    public static final int selected_data = 0x7f0c005a;

    public static final int value = 0x7f0c005f;
    public static final int seekbar = 0x7f0c0062;

    public static final int layout_root = 0x7f0c0051;

    public static final int normal = 0x7f0c000a;

    public static final int ad_view_group = 0x7f0c004f;

    public static final int selectionDetails = 0x7f0c0013;
    public static final int monochrome = 0x7f0c001c;
    public static final int classic = 0x7f0c001a;
    public static final int grayscale = 0x7f0c001b;
    public static final int strict_sandbox = 0x7f0c0011;
    public static final int sandbox = 0x7f0c0010;
    public static final int production = 0x7f0c000f;
    public static final int holo_light = 0x7f0c000e;
    public static final int holo_dark = 0x7f0c000d;
    public static final int none = 0x7f0c0008;
    public static final int adjust_width = 0x7f0c0007;
    public static final int adjust_height = 0x7f0c0006;
    public static final int donate_with_google = 0x7f0c0019;
    public static final int buy_with_google = 0x7f0c0018;
    public static final int buy_now = 0x7f0c0017;
    public static final int book_now = 0x7f0c0016;
    public static final int match_parent = 0x7f0c0014;
    public static final int wrap_content = 0x7f0c0015;
    public static final int buyButton = 0x7f0c0012;

    /**
     * listMode through useLogo run one apart, from 0x7f0c001d to 0x7f0c0024, in the order they are
     * declared.
     */
    public static final int listMode = 0x7f0c001d;
    public static final int tabMode = 0x7f0c001e;
    public static final int disableHome = 0x7f0c001f;
    public static final int homeAsUp = 0x7f0c0020;
    public static final int showCustom = 0x7f0c0021;
    public static final int showHome = 0x7f0c0022;
    public static final int showTitle = 0x7f0c0023;
    public static final int useLogo = 0x7f0c0024;
    /**
     * terrain, hybrid and satellite are not in value order: hybrid is 0x7f0c0009, satellite
     * 0x7f0c000b and terrain 0x7f0c000c.
     */
    public static final int terrain = 0x7f0c000c;
    public static final int hybrid = 0x7f0c0009;
    public static final int satellite = 0x7f0c000b;


    ////////////APP IDS//////////////

    public static final int edit_query = 0x7f0c003c;

    /**
     * These four ids are consecutive, 0x7f0c0052 to 0x7f0c0055. StringResources has constants with
     * the same four names but with values starting 0x7f07, so the class prefix decides which
     * resource a caller gets.
     */
    public static final int rate_title = 0x7f0c0052;
    public static final int rate_msg = 0x7f0c0053;
    public static final int rate_now = 0x7f0c0054;
    public static final int rate_later = 0x7f0c0055;
    public static final int more_apps = 0x7f0c006a;
    /**
     * settings here is 0x7f0c0067, while StringResources.settings is 0x7f070038. The same name in
     * the two classes identifies two different resources.
     */
    public static final int settings = 0x7f0c0067;

    /**
     * The four seek bar ids are out of value order: seek_bar_unit_right is the lowest at
     * 0x7f0c0063, and seek_bar_container the highest at 0x7f0c0066.
     */
    public static final int seek_bar_container = 0x7f0c0066;
    public static final int seek_bar_value = 0x7f0c0064;
    public static final int seek_bar_unit_left = 0x7f0c0065;
    public static final int seek_bar_unit_right = 0x7f0c0063;
    /**
     * disclaimer and faq are 0x7f0c0069 and 0x7f0c0068, next to more_apps at 0x7f0c006a, the
     * largest value in the class.
     */
    public static final int disclaimer = 0x7f0c0069;
    public static final int faq = 0x7f0c0068;
}
