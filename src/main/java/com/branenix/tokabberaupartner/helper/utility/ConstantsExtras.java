/*
 * Defines the string keys that values are put under and read from in Intent extras, so sender and
 * receiver agree on the exact key text. Every key is the app's package name, a dot and a
 * lower-case suffix; the first group builds this from a private base, and the rest write it out in
 * full. Each key here is distinct, which matters because a Bundle keeps one value per key and a
 * second put under the same key replaces the first.
 */
package com.branenix.tokabberaupartner.helper.utility;

public class ConstantsExtras {
    /**
     * It is private and final, so only this class can reuse it. It is a compile-time constant, but
     * the fields built from it are not final and are assigned when the class initializes.
     */
    private static final String EXTRA_BASE = "com.branenix.tokabberaupartner";

    /**
     * The concatenation yields the package name followed by .url, and a receiver that uses a
     * literal must match that text exactly.
     */
    public static String EXTRA_URL = EXTRA_BASE + ".url";

    /**
     * Read each value with the same getter type it was stored with: Bundle getters return the
     * default, such as null, 0 or false, for a missing key or a type mismatch.
     */
    public static String EXTRA_ACTION = EXTRA_BASE + ".action";
    public static String EXTRA_ROOM_CODE = EXTRA_BASE + ".room_code";
    public static String EXTRA_ROLE = EXTRA_BASE + ".role";
    public static String EXTRA_CALLER_PHOTO = EXTRA_BASE + ".caller_photo";
    public static String EXTRA_CALLER_NAME = EXTRA_BASE + ".caller_name";
    public static String EXTRA_RECEIVER_PHOTO = EXTRA_BASE + ".receiver_photo";
    public static String EXTRA_RECEIVER_NAME = EXTRA_BASE + ".receiver_name";
    public static String EXTRA_CANCEL_FLAG = EXTRA_BASE + ".cancel_flag";

    /**
     * From here on the prefix is spelled out, not built from the base, so a change to the base
     * would not reach these literals.
     */
    public static String EXTRA_SEARCH_QUERY = "com.branenix.tokabberaupartner.search_query";
    public static String EXTRA_SEARCH_LABEL = "com.branenix.tokabberaupartner.search_label";

    /**
     * The suffix is usually the field name in lower case without EXTRA_, so EXTRA_SELECTED_LIST_ID
     * maps to selected_list_id; a few fields further down depart from this.
     */
    public static String EXTRA_SELECTED_LIST_ID = "com.branenix.tokabberaupartner.selected_list_id";
    public static String EXTRA_SELECTED_LIST_VIEW_ID = "com.branenix.tokabberaupartner.selected_list_view_id";
    public static String EXTRA_SELECTED_LIST_NUMBER_ID = "com.branenix.tokabberaupartner.selected_list_number_id";
    public static String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_ID = "com.branenix.tokabberaupartner.selected_list_product_variant_id";
    public static String EXTRA_SELECTED_LIST_PARENT_ID = "com.branenix.tokabberaupartner.selected_list_parent_id";
    public static String EXTRA_SELECTED_LIST_PARENT_NAME = "com.branenix.tokabberaupartner.selected_list_parent_name";
    public static String EXTRA_SELECTED_LIST_PARTNER_ID = "com.branenix.tokabberaupartner.selected_list_partner_id";
    public static String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_NAME = "com.branenix.tokabberaupartner.selected_list_product_variant_name";
    public static String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_PRICE = "com.branenix.tokabberaupartner.selected_list_product_variant_price";
    public static String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_QUANTITY = "com.branenix.tokabberaupartner.selected_list_product_variant_quantity";

    /**
     * Origin district and the district's name are two separate keys, so each is put and read on
     * its own.
     */
    public static String EXTRA_SELECTED_LIST_COURRIER_PRICE_ID = "com.branenix.tokabberaupartner.selected_list_courrier_price_id";
    public static String EXTRA_SELECTED_LIST_COURRIER_PRICE_PRICE = "com.branenix.tokabberaupartner.selected_list_courrier_price_price";
    public static String EXTRA_SELECTED_LIST_COURRIER_FLAG = "com.branenix.tokabberaupartner.selected_list_courrier_flag";
    public static String EXTRA_SELECTED_LIST_ORIGIN_PROVINCE = "com.branenix.tokabberaupartner.selected_list_origin_province";
    public static String EXTRA_SELECTED_LIST_ORIGIN_CITY = "com.branenix.tokabberaupartner.selected_list_origin_city";
    public static String EXTRA_SELECTED_LIST_ORIGIN_DISTRICT = "com.branenix.tokabberaupartner.selected_list_origin_district";
    public static String EXTRA_SELECTED_LIST_ORIGIN_NAME_DISTRICT = "com.branenix.tokabberaupartner.selected_list_origin_name_district";
    public static String EXTRA_SELECTED_LIST_COURRIER_PRICE_GREATER_THAN = "com.branenix.tokabberaupartner.selected_list_courrier_price_greater_than";

    /**
     * Courier service keys share one prefix and differ only in their last word.
     */
    public static String EXTRA_SELECTED_LIST_COURRIER_SERVICE_ID = "com.branenix.tokabberaupartner.selected_list_courrier_service_id";
    public static String EXTRA_SELECTED_LIST_COURRIER_SERVICE_NAME = "com.branenix.tokabberaupartner.selected_list_courrier_service_name";
    public static String EXTRA_SELECTED_LIST_COURRIER_SERVICE_MAX_QTY = "com.branenix.tokabberaupartner.selected_list_courrier_service_max_qty";
    public static String EXTRA_SELECTED_LIST_COURRIER_SERVICE_REQUIRED = "com.branenix.tokabberaupartner.selected_list_courrier_service_required";
    public static String EXTRA_SELECTED_LIST_COURRIER_SERVICE_PRICE = "com.branenix.tokabberaupartner.selected_list_courrier_service_price";

    /**
     * The key text reads selected_discussion_view_id, which differs from the field name's
     * spelling, so refer to the field rather than a key typed from the name.
     */
    public static String EXTRA_SELECTED_DISCSUSSION_VIEW_ID = "com.branenix.tokabberaupartner.selected_discussion_view_id";
    public static String EXTRA_SELECTED_ORDER_ID = "com.branenix.tokabberaupartner.selected_order_id";
    /**
     * This key drops the word order: its text ends in selected_driver_find.
     */
    public static String EXTRA_SELECTED_ORDER_DRIVER_FIND = "com.branenix.tokabberaupartner.selected_driver_find";
    public static String EXTRA_SELECTED_COMPONENT_ID = "com.branenix.tokabberaupartner.selected_component_id";
    public static String EXTRA_SELECTED_COMPONENT_NAME = "com.branenix.tokabberaupartner.selected_component_name";
    public static String EXTRA_SELECTED_EMAIL = "com.branenix.tokabberaupartner.selected_email";
    public static String EXTRA_SELECTED_USERNAME = "com.branenix.tokabberaupartner.selected_username";
    public static String EXTRA_SELECTED_TOKEN = "com.branenix.tokabberaupartner.selected_token";
    public static String EXTRA_SELECTED_DRIVER_DURATION = "com.branenix.tokabberaupartner.selected_driver_duration";
    public static String EXTRA_SELECTED_DRIVER_AUTO_ACCEPT = "com.branenix.tokabberaupartner.selected_driver_auto_accept";
    public static String EXTRA_SELECTED_DRIVER_DONE_FLAG = "com.branenix.tokabberaupartner.selected_driver_done_flag";

    public static String EXTRA_SELECTED_FRAGMENT = "com.branenix.tokabberaupartner.selected_fragment";
    public static String EXTRA_SELECTED_USER_ID = "com.branenix.tokabberaupartner.selected_user_id";
    public static String EXTRA_SELECTED_TYPE = "com.branenix.tokabberaupartner.selected_type";
    public static String EXTRA_SELECTED_APP_VIEW_ID = "com.branenix.tokabberaupartner.selected_app_view_id";
    public static String EXTRA_SELECTED_APP_CODENAME = "com.branenix.tokabberaupartner.selected_app_codename";
    /**
     * This key has no selected_ part: its text ends in app_use_quantity.
     */
    public static String EXTRA_SELECTED_APP_USE_QUANTITY = "com.branenix.tokabberaupartner.app_use_quantity";

    /**
     * driver_flag, partner_flag and selected_partner_flag are three different keys, and a value
     * put under one is not seen under another.
     */
    public static String EXTRA_DRIVER_FLAG = "com.branenix.tokabberaupartner.driver_flag";
    public static String EXTRA_PARTNER_FLAG = "com.branenix.tokabberaupartner.partner_flag";

    public static String EXTRA_SELECTED_PARTNER_FLAG = "com.branenix.tokabberaupartner.selected_partner_flag";

    public static String EXTRA_CREATE_SUB_MENU = "com.branenix.tokabberaupartner.create_sub_menu";
    public static String EXTRA_SELECTED_TYPE_SUB_MENU = "com.branenix.tokabberaupartner.selected_type_sub_menu";

    /**
     * The message keys form to and from pairs of type and view ID, four keys in all, plus the
     * content key.
     */
    public static String EXTRA_SELECTED_MESSAGE_CONTENT = "com.branenix.tokabberaupartner.selected_message_content";
    public static String EXTRA_SELECTED_MESSAGE_TO_TYPE = "com.branenix.tokabberaupartner.selected_message_to_type";
    public static String EXTRA_SELECTED_MESSAGE_TO_VIEW_ID = "com.branenix.tokabberaupartner.selected_message_to_view_id";
    public static String EXTRA_SELECTED_MESSAGE_FROM_TYPE = "com.branenix.tokabberaupartner.selected_message_from_type";
    public static String EXTRA_SELECTED_MESSAGE_FROM_VIEW_ID = "com.branenix.tokabberaupartner.selected_message_from_view_id";
    /**
     * The admin flags are split by area, with order and message each having their own key.
     */
    public static String EXTRA_SELECTED_ORDER_ADMIN_FLAG = "com.branenix.tokabberaupartner.selected_order_admin_flag";
    public static String EXTRA_SELECTED_MESSAGE_ADMIN_FLAG = "com.branenix.tokabberaupartner.selected_message_admin_flag";
    /**
     * Like app_use_quantity, this key has no selected_ part: its text ends in link_view_open.
     */
    public static String EXTRA_SELECTED_LINK_VIEW_OPEN = "com.branenix.tokabberaupartner.link_view_open";
    /**
     * Hour and minute travel as two separate keys, not as one combined time value.
     */
    public static String EXTRA_SELECTED_HOUR = "com.branenix.tokabberaupartner.selected_hour";
    public static String EXTRA_SELECTED_MINUTE = "com.branenix.tokabberaupartner.selected_minute";
    /**
     * Start and end dates are separate keys and are declared apart, with form keys between them.
     */
    public static String EXTRA_SELECTED_START_DATE = "com.branenix.tokabberaupartner.selected_start_date";
    public static String EXTRA_SELECTED_FORM_ID = "com.branenix.tokabberaupartner.selected_form_id";
    public static String EXTRA_SELECTED_FORM_DATA = "com.branenix.tokabberaupartner.selected_form_data";
    public static String EXTRA_SELECTED_FORM_ADMIN_ID = "com.branenix.tokabberaupartner.selected_form_admin_id";
    public static String EXTRA_SELECTED_END_DATE = "com.branenix.tokabberaupartner.selected_end_date";
    /**
     * use_variant_flag also lacks the selected_ part.
     */
    public static String EXTRA_USE_VARIANT_FLAG = "com.branenix.tokabberaupartner.use_variant_flag";
    public static String EXTRA_SELECTED_DISCOUNT_ID = "com.branenix.tokabberaupartner.selected_discount_id";
    /**
     * Notification ID and start are two keys that share the selected_notification prefix.
     */
    public static String EXTRA_SELECTED_NOTIFICATION_ID = "com.branenix.tokabberaupartner.selected_notification_id";
    public static String EXTRA_SELECTED_NOTIFICATION_START = "com.branenix.tokabberaupartner.selected_notification_start";

}
