/*
 * Gives every string resource a fixed int id, written in hex, for code that loads text by id. The
 * 77 constants cover each value from 0x7f070000 to 0x7f07004c exactly once. A new constant must
 * therefore fall outside that whole range to avoid a collision. As compile-time constants, the
 * values are copied into callers, so a changed value needs those callers rebuilt. Several names
 * also appear in IdResources with different numbers, and the class used decides which resource is
 * meant.
 */
package com.alnovan.android;

public final class StringResources {

    /**
     * hello is declared first but sits mid-range at 0x7f070032, between the abs__ block, which
     * ends at 0x7f070031, and app_name at 0x7f070033.
     */
    public static final int hello = 0x7f070032;

    /**
     * The fifteen abs__ strings fill 0x7f070023 to 0x7f070031 with no gaps. However, the search
     * view descriptions from 0x7f07002d are declared before the share-with entries at 0x7f07002b
     * and 0x7f07002c.
     */
    public static final int abs__action_bar_home_description = 0x7f070023;
    public static final int abs__action_bar_up_description = 0x7f070024;
    public static final int abs__action_menu_overflow_description = 0x7f070025;
    public static final int abs__action_mode_done = 0x7f070026;
    public static final int abs__activity_chooser_view_see_all = 0x7f070027;
    public static final int abs__activity_chooser_view_dialog_title_default = 0x7f070028;
    public static final int abs__share_action_provider_share_with = 0x7f070029;
    public static final int abs__activitychooserview_choose_application = 0x7f07002a;
    public static final int abs__searchview_description_search = 0x7f07002d;
    public static final int abs__searchview_description_query = 0x7f07002e;
    public static final int abs__searchview_description_clear = 0x7f07002f;
    public static final int abs__searchview_description_submit = 0x7f070030;
    public static final int abs__searchview_description_voice = 0x7f070031;
    public static final int abs__shareactionprovider_share_with = 0x7f07002b;
    public static final int abs__shareactionprovider_share_with_application = 0x7f07002c;

    /**
     * store_picture_title is 0x7f070000, the lowest id in the class. Its partner
     * store_picture_message is 0x7f070001 but is declared far below, with the preference strings.
     */
    public static final int store_picture_title = 0x7f070000;
    public static final int accept = 0x7f070002;
    public static final int decline = 0x7f070003;
    public static final int create_calendar_title = 0x7f070004;
    public static final int create_calendar_message = 0x7f070005;

    /**
     * The common_ strings plus wallet_buy_button_place_holder run one apart, from 0x7f070006 to
     * 0x7f070022, in the order they are declared.
     */
    public static final int common_google_play_services_notification_ticker = 0x7f070006;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f070007;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f070008;
    public static final int common_android_wear_notification_needs_update_text = 0x7f070009;
    public static final int common_google_play_services_needs_enabling_title = 0x7f07000a;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f07000b;
    public static final int common_google_play_services_install_title = 0x7f07000c;
    public static final int common_google_play_services_install_text_phone = 0x7f07000d;
    public static final int common_google_play_services_install_text_tablet = 0x7f07000e;
    public static final int common_google_play_services_install_button = 0x7f07000f;
    public static final int common_google_play_services_enable_title = 0x7f070010;
    public static final int common_google_play_services_enable_text = 0x7f070011;
    public static final int common_google_play_services_enable_button = 0x7f070012;
    public static final int common_google_play_services_update_title = 0x7f070013;
    public static final int common_android_wear_update_title = 0x7f070014;
    public static final int common_google_play_services_update_text = 0x7f070015;
    public static final int common_android_wear_update_text = 0x7f070016;
    public static final int common_google_play_services_network_error_title = 0x7f070017;
    public static final int common_google_play_services_network_error_text = 0x7f070018;
    public static final int common_google_play_services_invalid_account_title = 0x7f070019;
    public static final int common_google_play_services_invalid_account_text = 0x7f07001a;
    public static final int common_google_play_services_unknown_issue = 0x7f07001b;
    public static final int common_google_play_services_unsupported_title = 0x7f07001c;
    public static final int common_google_play_services_unsupported_text = 0x7f07001d;
    public static final int common_google_play_services_update_button = 0x7f07001e;
    public static final int common_signin_button_text = 0x7f07001f;
    public static final int common_signin_button_text_long = 0x7f070020;
    public static final int common_open_on_phone = 0x7f070021;
    public static final int wallet_buy_button_place_holder = 0x7f070022;

    /**
     * dialog_yes, dialog_no and dialog_exit_message take 0x7f070034 to 0x7f070036. app_name,
     * declared after them, holds 0x7f070033.
     */
    public static final int dialog_yes = 0x7f070034;
    public static final int dialog_no = 0x7f070035;
    public static final int dialog_exit_message = 0x7f070036;
    public static final int app_name = 0x7f070033;

    /**
     * This settings is a string id, 0x7f070038, not the view id IdResources.settings (0x7f0c0067).
     * Passing one where the other is expected names a different resource.
     */
    public static final int settings = 0x7f070038;
    public static final int tracker_list_empty = 0x7f070037;

    /**
     * By value, preference_title (0x7f07003b) comes before preference_summary (0x7f07003c), the
     * reverse of the order declared here.
     */
    public static final int preference_category1 = 0x7f070039;
    public static final int preference_category2 = 0x7f07003a;
    public static final int preference_summary = 0x7f07003c;
    public static final int preference_title = 0x7f07003b;
    public static final int preference_dialog_title = 0x7f07003d;
    public static final int checkbox_preference_title = 0x7f07003e;
    public static final int checkbox_preference_summary = 0x7f07003f;
    public static final int list_preference_title = 0x7f070040;
    public static final int list_preference_summary = 0x7f070041;
    public static final int list_preference_dialog_title = 0x7f070042;
    /**
     * list_preference_entryvalues_default is a single string id, separate from the same-named
     * arrays in ArrayResources.
     */
    public static final int list_preference_entryvalues_default = 0x7f070043;
    public static final int store_picture_message = 0x7f070001;

    /**
     * more_apps and more_apps_uri are two separate strings, 0x7f070044 and 0x7f070045, so each
     * must be loaded by its own id.
     */
    public static final int more_apps = 0x7f070044;
    public static final int more_apps_uri = 0x7f070045;
    public static final int faq = 0x7f070046;
    public static final int disclaimer = 0x7f070047;
    /**
     * rate_title (0x7f070048) precedes rate_msg (0x7f070049) by value, though rate_msg is declared
     * first.
     */
    public static final int rate_msg = 0x7f070049;
    public static final int rate_title = 0x7f070048;
    public static final int rate_now = 0x7f07004a;
    public static final int rate_later = 0x7f07004b;
    /**
     * empty holds the highest value in the class, 0x7f07004c.
     */
    public static final int empty = 0x7f07004c;

}
