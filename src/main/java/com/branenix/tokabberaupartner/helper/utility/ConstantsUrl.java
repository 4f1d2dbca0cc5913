/*
 * Holds the backend endpoint addresses, HTTP header names and values, and String.format patterns
 * used to build requests, all as static strings computed once when the class is initialized. Three
 * kinds of host appear. The main host serves .php scripts under api/v3/. The app host serves
 * extensionless paths under api/. The realtime, storage and short-link hosts are fixed. Every
 * address is a host prefix joined to a path by plain concatenation, so each prefix must be
 * declared above the fields that use it. The server.url property must also be set before the class
 * is first touched.
 */
package com.branenix.tokabberaupartner.helper.utility;

/**
 * Acts only as a holder of static members. Any public field not marked final can be reassigned at
 * runtime. A field built from another field still keeps the value computed when the class was
 * initialized.
 */
public class ConstantsUrl {
    /**
     * The system property server.url (such as "http://127.0.0.1:8080/") points URL_SERVER and
     * URL_SERVER_APP_API, and every address built from them, at another server.
     */
    private static final String URL_SERVER = System.getProperty("server.url", "https://www.service.example/");
    /**
     * Static fields initialize in declaration order, so URL_SERVER is already set when this line
     * runs. The prefix ends in a slash, which means every path appended below must not start with
     * one. With the default host, URL_LOGIN comes out as the main host followed by
     * api/v3/basic/login.php.
     */
    private static final String URL_SERVER_API = URL_SERVER + "api/v3/";
    /**
     * The realtime host ignores server.url. Pointing the property at a local server therefore
     * leaves the location-update, check-order and driver-view calls built on this prefix aimed at
     * this host.
     */
    private static final String URL_SERVER_RTD_API = "https://rtd.service.example/api/v3/";
    /**
     * The storage host is fixed and not redirected by server.url. It carries the form and message
     * file uploads and URL_SERVER_STORAGE_FORM below.
     */
    private static final String URL_SERVER_STORAGE = "https://storage.service.example/";
    private static final String URL_SERVER_STORAGE_API = URL_SERVER_STORAGE + "api/v3/";
    private static final String URL_SERVER_API_SRC = URL_SERVER + "api/";
    private static final String URL_SERVER_STORAGE_API_SRC = URL_SERVER_STORAGE + "api/";
    /**
     * Reads the same server.url property as URL_SERVER but falls back to a different host. By
     * default the main and app prefixes differ, while an override sends both to one server. A
     * value ending in 8080/ gives 8080/api/ here and 8080/api/v3/ for URL_SERVER_API. The value is
     * concatenated as given, so it needs a trailing slash: a value ending in 8080 would produce
     * 8080api/.
     */
    private static final String URL_SERVER_APP_API = System.getProperty("server.url", "https://app.service.example/")+"api/";
    private static final String URL_SERVER_REBORN = "https://short.example/";
    /**
     * Ends in a slash, so a further path segment can be appended directly.
     */
    public static String URL_WEB_FORGOT_PASSWORD = URL_SERVER_REBORN + "fgt/";
    /**
     * Unlike URL_WEB_FORGOT_PASSWORD, this address and the policy address carry no trailing slash.
     * Anything appended to them would need its own separator.
     */
    public static String URL_SERVER_TERM = URL_SERVER_REBORN + "trm";
    public static String URL_SERVER_POLICY = URL_SERVER_REBORN + "pcy";

    // Auth
    public static String URL_AUTH = URL_SERVER_APP_API + "app/auth/";

    /**
     * The Accept header is meant to be paired with the application/json value. Authorization is
     * paired with the bearer template further down.
     */
    public static final String  HEADERS_ACCEPT = "Accept";
    public static final String  HEADERS_ACCEPT_APPLICATION_JSON = "application/json";
    public static final String  HEADERS_ACCEPT_LANGUAGE = "Accept-Language";
    public static final String  HEADERS_AUTHORIZATION = "Authorization";
    /**
     * Filled with String.format. A token of abc gives "Bearer abc". A null token gives "Bearer
     * null", because %s prints null as that word.
     */
    public static final String  HEADERS_AUTHORIZATION_BEARER = "Bearer %s";

    /**
     * Takes three arguments: base address, key and value. For example, String.format with
     * URL_APP_FORM, "id" and "5" yields the form address followed by ?id=5. String.format does no
     * URL encoding, so a value containing &, = or spaces must be encoded first. Passing fewer
     * arguments than placeholders throws MissingFormatArgumentException.
     */
    public static final String URL_GET_WITH_ONE_QUERY_STRING = "%s?%s=%s";
    /**
     * Takes five arguments: the base, then two key/value pairs in order. Passing "page", "2",
     * "limit" and "10" after the base appends ?page=2&limit=10.
     */
    public static final String URL_GET_WITH_TWO_QUERY_STRING = "%s?%s=%s&%s=%s";
    /**
     * Takes seven arguments: the base and three key/value pairs. None of these query templates
     * should wrap a base that already contains a question mark, such as URL_EXCHANGE_REWARD, or
     * the result would carry two.
     */
    public static final String URL_GET_WITH_THREE_QUERY_STRING = "%s?%s=%s&%s=%s&%s=%s";
    /**
     * Inserts a single slash between the base and the segment. URL_APP_NOTIFICATIONS with "7"
     * gives the notifications address followed by /7. A base that already ends in a slash, such as
     * URL_APP_ICON, would produce a double slash.
     */
    public static  final String URL_GET_WITH_PARAMS =  "%s/%s";
    // Basic
    public static String URL_FIREBASE_REFRESH_TOKEN   = URL_SERVER_API + "basic/firebase_refresh_token.php";
    /**
     * The Basic group lives on the main host under api/v3/basic/, except for
     * URL_LOCATION_UPDATE_ORDER.
     */
    public static String URL_FORGOT                   = URL_SERVER_API + "basic/forgot.php";
    public static String URL_GET_MESSAGE              = URL_SERVER_API + "basic/get_message_header.php";
    public static String URL_GET_MESSAGE_UNREAD       = URL_SERVER_API + "basic/get_message_header_unread.php";
    /**
     * Built on the realtime prefix, so it stays on that host when server.url is overridden, unlike
     * its neighbours.
     */
    public static String URL_LOCATION_UPDATE_ORDER    = URL_SERVER_RTD_API + "basic/location_update_order.php";
    public static String URL_LOGIN                    = URL_SERVER_API + "basic/login.php";
    public static String URL_LOGOUT                   = URL_SERVER_API + "basic/logout.php";
    public static String URL_LOGOUT_ALL               = URL_SERVER_API + "basic/logout_all.php";
    public static String URL_OPEN_ORDER               = URL_SERVER_API + "basic/open_order.php";
    public static String URL_REGISTER                 = URL_SERVER_API + "basic/register.php";
    public static String URL_RESET                    = URL_SERVER_API + "basic/reset.php";
    public static String URL_RESET_CHECK              = URL_SERVER_API + "basic/reset_check.php";
    public static String URL_VERIFY_EMAIL             = URL_SERVER_API + "basic/verify_email.php";
    public static String URL_VERIFY_EMAIL_VALIDATE    = URL_SERVER_API + "basic/verify_email_validate.php";

    // Notif
    public static String URL_APP_NOTIFICATIONS        = URL_SERVER_APP_API + "notifications";

    // Balance
    public static String URL_BALANCE_ADJUST           = URL_SERVER_API + "balance/admin_adjust.php";
    /**
     * Unlike URL_BALANCE_ADJUST above, which is a .php script on the main host, the report lives
     * on the app host at balance-manage/report.
     */
    public static String URL_BALANCE_REPORT           = URL_SERVER_APP_API + "balance-manage/report";

    //Admin
    public static String URL_ADMIN_ROLE               = URL_SERVER_APP_API + "app/admin-role";
    /**
     * The only address in this admin group on the main host, under the account/ folder. The role,
     * status and form addresses around it use the app prefix.
     */
    public static String URL_ADMIN_VIEW_SALES         = URL_SERVER_API + "account/sales_admin_view.php";

    /**
     * Partner and driver status changes share the change-status action under different resource
     * folders on the app host.
     */
    public static String URL_ADMIN_PARTNER_CHANGE_STATUS    = URL_SERVER_APP_API + "partner/change-status";

    /**
     * The admin form and its submit action are separate paths: form/admin for one and
     * form/submit/admin for the other.
     */
    public static String URL_ADMIN_FORM               = URL_SERVER_APP_API + "form/admin";
    public static String URL_ADMIN_FORM_SUBMIT        = URL_SERVER_APP_API + "form/submit/admin";

    /**
     * Mirrors URL_ADMIN_PARTNER_CHANGE_STATUS with driver/ in place of partner/.
     */
    public static String URL_ADMIN_DRIVER_CHANGE_STATUS    = URL_SERVER_APP_API + "driver/change-status";

    //Suspend
    public static String URL_SUSPEND                  = URL_SERVER_APP_API + "suspend";
    /**
     * Token verification and token login sit directly under the app prefix with no folder, next to
     * URL_SUSPEND.
     */
    public static String URL_VERIFY_TOKEN             = URL_SERVER_APP_API + "verifyToken";
    public static String URL_LOGIN_TOKEN              = URL_SERVER_APP_API + "loginToken";

    // Order
    public static String URL_ORDER_CANCEL             = URL_SERVER_API + "order/cancel.php";
    /**
     * Every order address from here through URL_ORDER_VIEW_TRACK is a .php script on the main
     * host, except the three built on URL_SERVER_APP_API.
     */
    public static String URL_ORDER_CHANGE_PAYMENT     = URL_SERVER_API + "order/change_payment.php";
    public static String URL_ORDER_CHECKOUT           = URL_SERVER_API + "order/checkout.php";
    public static String URL_ORDER_CHECKOUT_PPOB           = URL_SERVER_API + "order/checkout_ppob.php";
    public static String URL_ORDER_CHECKOUT_COURRIER  = URL_SERVER_API + "order/checkout_courrier.php";
    public static String URL_ORDER_CHECKOUT_SERVICE   = URL_SERVER_API + "order/checkout_service.php";
    public static String URL_ORDER_CHECKOUT_TOPUP     = URL_SERVER_API + "order/checkout_topup.php";
    public static String URL_ORDER_CHECKOUT_WITHDRAW  = URL_SERVER_API + "order/checkout_withdraw.php";
    public static String URL_ORDER_CONFIRM_DRIVER     = URL_SERVER_API + "order/confirm_driver.php";
    public static String URL_ORDER_CONFIRM_PAYMENT    = URL_SERVER_API + "order/confirm_payment.php";
    public static String URL_ORDER_DRIVER_ADJUST_PRICE = URL_SERVER_API + "order/driver_adjust_price.php";
    public static String URL_ORDER_DRIVER_CANCEL      = URL_SERVER_API + "order/driver_cancel.php";
    public static String URL_ORDER_DRIVER_CANCEL_ORDER = URL_SERVER_API + "order/driver_cancel_order.php";
    public static String URL_ORDER_DRIVER_DONE        =  URL_SERVER_API + "order/driver_done.php";
    public static String URL_ORDER_DRIVER_FIND        = URL_SERVER_API + "order/driver_find.php";
    public static String URL_ORDER_DRIVER_PROCESS     = URL_SERVER_API + "order/driver_process.php";
    public static String URL_ORDER_GIVE_COMPLAIN      = URL_SERVER_API + "order/give_complain.php";
    public static String URL_ORDER_GIVE_REVIEW        = URL_SERVER_API + "order/give_review.php";
    public static String URL_ORDER_RECEIVE            = URL_SERVER_API + "order/receive.php";
    /**
     * The ordersell scripts split into an admin_ set and a partner_ set under one folder. Each set
     * has its own accept, confirm-payment, done, reject and view-detail actions.
     */
    public static String URL_ORDER_SELL_ADMIN_ACCEPT_ORDER          = URL_SERVER_API + "ordersell/admin_accept_order.php";
    public static String URL_ORDER_SELL_ADMIN_CONFIRM_PAYMENT_ORDER = URL_SERVER_API + "ordersell/admin_confirm_payment_order.php";
    public static String URL_ORDER_SELL_ADMIN_DONE                  = URL_SERVER_API + "ordersell/admin_done.php";
    public static String URL_ORDER_SELL_ADMIN_DRIVER_CANCEL         = URL_SERVER_API + "ordersell/admin_driver_cancel.php";
    public static String URL_ORDER_SELL_ADMIN_DRIVER_DONE           = URL_SERVER_API + "ordersell/admin_driver_done.php";
    public static String URL_ORDER_SELL_ADMIN_REJECT                = URL_SERVER_API + "ordersell/admin_reject.php";
    public static String URL_ORDER_SELL_ADMIN_VIEW_DETAIL           = URL_SERVER_API + "ordersell/admin_view_detail.php";
    public static String URL_ORDER_SELL_ADMIN_VIEW_DETAIL_PAYMENT   = URL_SERVER_API + "ordersell/admin_view_detail_payment.php";
    public static String URL_ORDER_SELL_PARTNER_ACCEPT_ORDER          = URL_SERVER_API + "ordersell/partner_accept_order.php";
    public static String URL_ORDER_SELL_PARTNER_CANCEL_PICKUP         = URL_SERVER_API + "ordersell/partner_cancel_pickup.php";
    public static String URL_ORDER_SELL_PARTNER_CONFIRM_PAYMENT_ORDER = URL_SERVER_API + "ordersell/partner_confirm_payment_order.php";
    public static String URL_ORDER_SELL_PARTNER_DONE                  = URL_SERVER_API + "ordersell/partner_done.php";
    public static String URL_ORDER_SELL_PARTNER_GIVE_COMPLAIN         = URL_SERVER_API + "ordersell/partner_give_complain.php";
    public static String URL_ORDER_SELL_PARTNER_REJECT                = URL_SERVER_API + "ordersell/partner_reject.php";
    public static String URL_ORDER_SELL_PARTNER_REQUEST_PICKUP        = URL_SERVER_API + "ordersell/partner_request_pickup.php";
    public static String URL_ORDER_SELL_PARTNER_SUBMIT_WAYBILL        = URL_SERVER_API + "ordersell/partner_submit_waybill.php";
    public static String URL_ORDER_SELL_PARTNER_UPLOAD_COMPLAIN_IMAGE = URL_SERVER_API + "ordersell/partner_upload_complain_image.php";
    public static String URL_ORDER_SELL_PARTNER_VIEW_DETAIL           = URL_SERVER_API + "ordersell/partner_view_detail.php";
    public static String URL_ORDER_SELL_PARTNER_VIEW_DETAIL_PAYMENT   = URL_SERVER_API + "ordersell/partner_view_detail_payment.php";
    public static String URL_ORDER_SELL_PARTNER_VIEW_TRACK            = URL_SERVER_API + "ordersell/partner_view_track.php";
    public static String URL_ORDER_UPLOAD_COMPLAIN_IMAGE              = URL_SERVER_API + "order/upload_complain_image.php";
    public static String URL_ORDER_UPLOAD_REVIEW_IMAGE                = URL_SERVER_API + "order/upload_review_image.php";
    public static String URL_ORDER_VIEW_ACCEPTED_PAYMENT              = URL_SERVER_API + "order/view_accepted_payment.php";
    public static String URL_ORDER_VIEW_CHECKOUT                      = URL_SERVER_API + "order/view_checkout.php";
    public static String URL_ORDER_VIEW_CHECK_PAYMENT                 = URL_SERVER_API + "order/view_check_payment.php";
    public static String URL_ORDER_VIEW_DETAIL                        = URL_SERVER_API + "order/view_detail.php";
    public static String URL_ORDER_VIEW_DETAIL_DRIVER                 = URL_SERVER_API + "order/view_detail_driver.php";
    public static String URL_ORDER_VIEW_DETAIL_PAYMENT                = URL_SERVER_API + "order/view_detail_payment.php";
    /**
     * Uses the app prefix and an extensionless path (driver/order-view), unlike the .php order
     * scripts around it. With an override it still resolves on the same server as those scripts.
     */
    public static String URL_ORDER_VIEW_DRIVER                        = URL_SERVER_APP_API + "driver/order-view";
    public static String URL_ORDER_VIEW_TRACK                         = URL_SERVER_API + "order/view_track.php";
    /**
     * The form-view pair sits on the app host under order/. The done variant differs only by the
     * -done suffix.
     */
    public static String URL_ORDER_VIEW_FORM                          = URL_SERVER_APP_API + "order/view-form";
    public static String URL_ORDER_VIEW_FORM_DONE                     = URL_SERVER_APP_API + "order/view-form-done";

    //choose tipe pengiriman RAJAONGKIR

    //Provinsi
    public static String URL_VIEW_PROVINCE            = URL_SERVER_API + "rajaongkir/get_province.php";

    //Kabupaten/kota
    public static String URL_VIEW_CITY                = URL_SERVER_API + "rajaongkir/get_city.php";

    //Kecamatan
    public static String URL_VIEW_DISTRICT            = URL_SERVER_API + "rajaongkir/get_district.php";

    // pilih ekspedisi RAJAONGKIR
    public static String URL_VIEW_EXPEDITION          = URL_SERVER_API + "rajaongkir/get_expedition.php";

    /**
     * Uses the same rajaongkir folder on the main host as the province, city, district and
     * expedition lookups above it.
     */
    public static String URL_VIEW_EXPEDITION_TYPE     = URL_SERVER_API + "rajaongkir/get_expedition_type.php";

    /**
     * The last of the rajaongkir scripts; it is a .php path under api/v3/ like the others.
     */
    public static String URL_VIEW_EXPEDITION_COURRIER = URL_SERVER_API + "rajaongkir/get_expedition_courrier.php";



    // Form
    public static String URL_FORM_UPLOAD_FILE         = URL_SERVER_STORAGE_API + "form/upload_file.php";
    /**
     * Both form upload scripts sit on the fixed storage host under api/v3/form/. They keep that
     * host when server.url points elsewhere.
     */
    public static String URL_FORM_UPLOAD_FILE_TYPE    = URL_SERVER_STORAGE_API + "form/upload_file_type.php";
    /**
     * Combines the storage host with api/form/, outside the api/v3/ prefix. It ends in a slash, so
     * a file path is appended directly.
     */
    public static String URL_SERVER_STORAGE_FORM      = URL_SERVER_STORAGE + "api/form/";

    // Cart
    public static String URL_CART_CHECKOUT            = URL_SERVER_API + "cart/checkout.php";
    /**
     * The cart scripts share the cart/ folder on the main host.
     */
    public static String URL_CART_CHECK_DISCOUNT      = URL_SERVER_API + "cart/check_discount.php";
    public static String URL_CART_DELETE              = URL_SERVER_API + "cart/delete.php";
    public static String URL_CART_HEADER              = URL_SERVER_API + "cart/header.php";
    public static String URL_CART_PAYMENT_TYPE        = URL_SERVER_API + "cart/payment_type.php";
    /**
     * The shipping-label script is cart/shipping_label.php, not a name matching the field.
     */
    public static String URL_CART_PRINT_SHIPPING_LABEL= URL_SERVER_API + "cart/shipping_label.php";
    public static String URL_CART_VIEW                = URL_SERVER_API + "cart/view.php";
    public static String URL_CART_VIEW_ADDRESS        = URL_SERVER_API + "cart/view_address.php";
    public static String URL_CART_VIEW_APP            = URL_SERVER_API + "cart/view_app.php";
    public static String URL_CART_VIEW_ITEM           = URL_SERVER_API + "cart/view_item.php";

    // Search
    public static String  URL_SEARCH_NEAR_ME_APP      = URL_SERVER_API + "search/near_me_app.php";
    /**
     * Both search scripts sit in the search/ folder and share the _app suffix.
     */
    public static String  URL_SEARCH_PRODUCT_APP      = URL_SERVER_API + "search/product_app.php";

    // Image
    public static String URL_APP_ICON                 = URL_SERVER + "api/appicon/";
    /**
     * The image folders are built on URL_SERVER, not URL_SERVER_API, so they sit under api/
     * without the v3/ segment. Each ends in a slash, so a file name is appended directly.
     */
    public static String URL_APP_DRIVER_ICON          = URL_SERVER + "api/appdrivericon/";
    public static String URL_APP_IMAGE                = URL_SERVER + "api/appimage/";
    public static String URL_APP_POPUP                = URL_SERVER + "api/apppopup/";
    public static String URL_APP_SLIDER               = URL_SERVER + "api/appslider/";
    public static String URL_APP_SPLASH               = URL_SERVER + "api/appsplash/";
    public static String URL_COMP_BACKGROUND          = URL_SERVER + "api/compbackground/";
    public static String URL_COMP_ICON                = URL_SERVER + "api/compicon/";
    public static String URL_ITEM_IMAGE               = URL_SERVER + "api/listimage/";
    public static String URL_REFERENCE                = URL_SERVER + "api/reference/";
    /**
     * Computed once from URL_REFERENCE as the reference folder followed by byservice.png.
     * Reassigning URL_REFERENCE later does not change this field.
     */
    public static String URL_REFERENCE_JGJK           = URL_REFERENCE + "byservice.png";
    public static String URL_REVIEW_IMAGE             = URL_SERVER + "api/reviewimage/";
    public static String URL_USER_PHOTO               = URL_SERVER + "api/userphoto/";


    // App
    public static String URL_APP_CHECK_QR_CODE        = URL_SERVER_API + "app/check_qr_code.php";
    /**
     * The app scripts share the app/ folder on the main host.
     */
    public static String  URL_APP_CHECK_REVIEW        = URL_SERVER_API + "app/check_review.php";
    public static String  URL_APP_VIEW                = URL_SERVER_API + "app/view.php";
    public static String  URL_APP_VIEW_DRIVER         = URL_SERVER_API + "app/view_driver.php";
    public static String  URL_APP_VIEW_LIST           = URL_SERVER_API + "app/view_list.php";
    public static String  URL_APP_VIEW_WIDGET_TEMPLATE= URL_SERVER_API + "app/view_widget_template.php";

    // Account
    public static String URL_ACCOUNT_DRIVER_UPDATE    = URL_SERVER_API + "account/driver_update.php";
    public static String URL_ACCOUNT_DRIVER_UPDATE_ORDER  = URL_SERVER_API + "account/driver_update_order.php";
    /**
     * The newer order update uses the app host at driver/order-update. The older script
     * URL_ACCOUNT_DRIVER_UPDATE_ORDER is a .php on the main host.
     */
    public static String URL_ACCOUNT_DRIVER_UPDATE_ORDER_NEW  = URL_SERVER_APP_API + "driver/order-update";
    /**
     * The driver location update goes to the fixed realtime host and calls the _v2 script.
     */
    public static String URL_ACCOUNT_DRIVER_UPDATE_LOCATION  = URL_SERVER_RTD_API + "account/driver_update_location_v2.php";
    public static String URL_ACCOUNT_DRIVER_WAITING_VIEW  = URL_SERVER_API + "account/driver_waiting_view.php";
    public static String URL_ACCOUNT_PARTNER_CANCEL   = URL_SERVER_API + "account/partner_cancel.php";
    public static String URL_ACCOUNT_PARTNER_SETTING_UPDATE = URL_SERVER_API + "account/partner_setting_update.php";
    public static String URL_ACCOUNT_PARTNER_UPDATE   = URL_SERVER_API + "account/partner_update.php";
    public static String URL_ACCOUNT_PARTNER_UPDATE_ORDER = URL_SERVER_API + "account/partner_update_order.php";
    public static String URL_ACCOUNT_PARTNER_VIEW     = URL_SERVER_API + "account/partner_view.php";
    public static String URL_ACCOUNT_PROFILE          = URL_SERVER_API + "account/profile.php";
    public static String URL_ACCOUNT_PROFILE_UPDATE   = URL_SERVER_API + "account/profile_update.php";
    public static String URL_ACCOUNT_PROFILE_UPLOAD_PHOTO = URL_SERVER_API + "account/upload_photo.php";
    public static String URL_ACCOUNT_PROFILE_VIEW     = URL_SERVER_API + "account/profile_view.php";
    public static String URL_ACCOUNT_SETTING_PASSWORD_UPDATE   = URL_SERVER_API + "account/password_update.php";
    public static String URL_ACCOUNT_SETTING_PASSWORD_VIEW     = URL_SERVER_API + "account/password_view.php";
    public static String URL_ACCOUNT_SETTING_SHIPMENT_UPDATE   = URL_SERVER_API + "account/shipment_update.php";
    public static String URL_ACCOUNT_SETTING_SHIPMENT_VIEW     = URL_SERVER_API + "account/shipment_view.php";
    public static String URL_ACCOUNT_SHOPPING_VIEW    = URL_SERVER_API + "account/shopping_view.php";
    public static String URL_ACCOUNT_BALANCE_VIEW    = URL_SERVER_API + "account/balance_view.php";
    public static String URL_ACCOUNT_CHECK_ADDRESS    = URL_SERVER_API + "account/check_address.php";
    /**
     * The order check goes to the realtime host, so it ignores server.url.
     */
    public static String URL_ACCOUNT_CHECK_ORDER      = URL_SERVER_RTD_API + "account/check_order.php";
    public static String URL_ACCOUNT_DISCUSSION_VIEW  = URL_SERVER_API + "account/discussion_view.php";
    public static String URL_ACCOUNT_DRIVER_CANCEL    = URL_SERVER_API + "account/driver_cancel.php";
    public static String URL_ACCOUNT_DRIVER_HISTORY_VIEW  = URL_SERVER_API + "account/driver_history_view.php";
    /**
     * The driver view is on the realtime host, unlike the driver history and cancel scripts above
     * it.
     */
    public static String URL_ACCOUNT_DRIVER_VIEW          = URL_SERVER_RTD_API + "account/driver_view.php";

    /**
     * The app-host profile address is just the prefix plus profile. The older profile scripts
     * above are .php files under account/.
     */
    public static String URL_ACCOUNT_PROFILE_NEW       = URL_SERVER_APP_API + "profile";

    // Item
    public static String URL_ITEM_ADD_BULK_CART       = URL_SERVER_API + "item/add_bulk_cart.php";
    /**
     * The item scripts share the item/ folder on the main host. The variant and bulk cart actions
     * are separate scripts.
     */
    public static String URL_ITEM_ADD_CART            = URL_SERVER_API + "item/add_cart.php";
    public static String URL_ITEM_ADD_CART_VARIANT    = URL_SERVER_API + "item/add_cart_variant.php";
    public static String URL_ITEM_DISCUSSION          = URL_SERVER_API + "item/discussion.php";
    public static String URL_ITEM_DISCUSSION_ADD      = URL_SERVER_API + "item/discussion_add.php";
    public static String URL_ITEM_DISCUSSION_CHILD    = URL_SERVER_API + "item/discussion_child.php";
    public static String URL_ITEM_DISCUSSION_CHILD_ADD= URL_SERVER_API + "item/discussion_child_add.php";
    public static String URL_ITEM_LIKE                = URL_SERVER_API + "item/like.php";
    public static String URL_ITEM_REVIEW              = URL_SERVER_API + "item/review.php";
    public static String URL_ITEM_VIEW                = URL_SERVER_API + "item/view.php";
    public static String URL_ITEM_VIEW_CHILDREN       = URL_SERVER_API + "item/view_children.php";
    public static String URL_ITEM_VIEW_DIRECTION      = URL_SERVER_API + "item/view_direction.php";
    public static String URL_ITEM_VIEW_DRIVER         = URL_SERVER_API + "item/view_driver.php";
    public static String URL_ITEM_VIEW_SERVICE_VARIANT= URL_SERVER_API + "item/view_service_variant.php";

    // MessageConversation
    public static String URL_MESSAGE_CONVERSATION_GET               = URL_SERVER_API + "message/get.php";
    public static String URL_MESSAGE_CONVERSATION_SEND              = URL_SERVER_API + "message/send.php";
    public static String URL_MESSAGE_CONVERSATION_SEND_BROADCAST    = URL_SERVER_API + "message/send_broadcast.php";
    public static String URL_MESSAGE_CONVERSATION_SEND_BROADCAST_IMAGE   = URL_SERVER_API + "message/send_broadcast_image.php";
    public static String URL_MESSAGE_CONVERSATION_UPLOAD_BROADCAST_IMAGE = URL_SERVER_API + "message/upload_broadcast_image.php";
    /**
     * File uploads for messages go to the fixed storage host.
     */
    public static String URL_MESSAGE_CONVERSATION_UPLOAD_FILE           = URL_SERVER_STORAGE_API + "message/upload_file.php";
    public static String URL_MESSAGE_CONVERSATION_UPLOAD_FILE_TYPE      = URL_SERVER_STORAGE_API + "message/upload_file_type.php";
    /**
     * Image uploads for messages stay on the main host under message/, unlike the file uploads
     * just above.
     */
    public static String URL_MESSAGE_CONVERSATION_UPLOAD_IMAGE          = URL_SERVER_API + "message/upload_image.php";
    public static String URL_MESSAGE_REMOVE_MESSAGE         = URL_SERVER_API + "message/remove_message.php";
    public static String URL_MESSAGE_REMOVE_MESSAGE_HEADER  = URL_SERVER_API + "message/remove_message_header.php";

    // MyApp
    public static String URL_MY_APP_VIEW_BALANCE_REPORT             = URL_SERVER_API + "myapp/view_balance_report.php";
    /**
     * The balance report and its transaction list are two scripts in the myapp/ folder.
     */
    public static String URL_MY_APP_VIEW_BALANCE_REPORT_TRANSACTION = URL_SERVER_API + "myapp/view_balance_report_transaction.php";

    //MyList
    public static String URL_MY_LIST_VIEW                    = URL_SERVER_API + "mylist/view.php";
    /**
     * The courier service scripts use a separate mylistcourrierservice/ folder, while the list
     * view uses mylist/.
     */
    public static String URL_MY_LIST_COURRIER_SERVICE_CREATE = URL_SERVER_API + "mylistcourrierservice/create.php";
    public static String URL_MY_LIST_COURRIER_SERVICE_DELETE = URL_SERVER_API + "mylistcourrierservice/delete.php";
    public static String URL_MY_LIST_COURRIER_SERVICE_UPDATE = URL_SERVER_API + "mylistcourrierservice/update.php";
    public static String URL_MY_LIST_PRODUCT_VARIANT_CREATE  = URL_SERVER_API + "mylistproductvariant/create.php";

    // MyUser
    public static String URL_MY_USER_ADDRESS_UPDATE = URL_SERVER_API + "myuser/update_address.php";
    /**
     * Address view and update are paired scripts under myuser/.
     */
    public static String URL_MY_USER_ADDRESS_VIEW   = URL_SERVER_API + "myuser/view_address.php";

    // Partner
    public static String URL_PARTNER_CREATE_BLOG                 = URL_SERVER_API + "partner/create_blog.php";
    /**
     * The partner create and update scripts come in matching pairs per content type: blog, place,
     * ppob, product and service.
     */
    public static String URL_PARTNER_CREATE_PLACE                = URL_SERVER_API + "partner/create_place.php";
    public static String URL_PARTNER_CREATE_PPOB                 = URL_SERVER_API + "partner/create_ppob.php";
    public static String URL_PARTNER_CREATE_PRODUCT              = URL_SERVER_API + "partner/create_product.php";
    public static String URL_PARTNER_CREATE_SERVICE              = URL_SERVER_API + "partner/create_service.php";
    public static String URL_PARTNER_DELETE                      = URL_SERVER_API + "partner/delete.php";
    public static String URL_PARTNER_IMAGE_DELETE                = URL_SERVER_API + "partner/image_delete.php";
    public static String URL_PARTNER_INFO                        = URL_SERVER_API + "partner/view_info.php";
    public static String URL_PARTNER_UPDATE_BLOG                 = URL_SERVER_API + "partner/update_blog.php";
    public static String URL_PARTNER_UPDATE_PLACE                = URL_SERVER_API + "partner/update_place.php";
    public static String URL_PARTNER_UPDATE_PPOB                 = URL_SERVER_API + "partner/update_ppob.php";
    public static String URL_PARTNER_UPDATE_PRODUCT              = URL_SERVER_API + "partner/update_product.php";
    /**
     * The variant create, delete and update scripts sit in partner/, apart from
     * URL_MY_LIST_PRODUCT_VARIANT_CREATE in mylistproductvariant/.
     */
    public static String URL_PARTNER_PRODUCT_VARIANT_CREATE      = URL_SERVER_API + "partner/product_variant_create.php";
    public static String URL_PARTNER_PRODUCT_VARIANT_DELETE      = URL_SERVER_API + "partner/product_variant_delete.php";
    public static String URL_PARTNER_PRODUCT_VARIANT_UPDATE      = URL_SERVER_API + "partner/product_variant_update.php";
    public static String URL_PARTNER_UPDATE_SERVICE              = URL_SERVER_API + "partner/update_service.php";
    public static String URL_PARTNER_UPLOAD_IMAGE                = URL_SERVER_API + "partner/upload_image.php";
    public static String URL_PARTNER_VIEW                        = URL_SERVER_API + "partner/view.php";
    public static String URL_PARTNER_VIEW_CHILDREN               = URL_SERVER_API + "partner/view_children.php";
    public static String URL_PARTNER_VIEW_COMPONENT_PRODUCT      = URL_SERVER_API + "partner/view_component_product.php";
    public static String URL_PARTNER_VIEW_COMPONENT_SUBMENU      = URL_SERVER_API + "partner/view_component_submenu.php";
    public static String URL_PARTNER_VIEW_PRODUCT                = URL_SERVER_API + "partner/view_product.php";
    /**
     * The last of the .php partner scripts. The later partner addresses use the app host.
     */
    public static String URL_PARTNER_VIEW_SALES                  = URL_SERVER_API + "partner/view_sales.php";

    //======================================NEW API====================================================================

    public static String URL_APP_ORDER_PAYMENT_API_CHECK      = URL_SERVER_APP_API + "order/" + "paymentApi/check";
    /**
     * Each new-API address is the app prefix plus an extensionless path. Split literals simply
     * join, so this one resolves to api/list/search.
     */
    public static String URL_APP_LIST_SEARCH                  = URL_SERVER_APP_API + "list/" + "search";
    public static String URL_APP_FORM                         = URL_SERVER_APP_API + "form";
    public static String URL_APP_FORM_SUBMIT                  = URL_SERVER_APP_API + "form/" + "submit";
    public static String URL_APP_FORM_SUBMIT_VIEW             = URL_SERVER_APP_API + "form/" + "submit/view";
    public static String URL_APP_USER_MESSAGE                 = URL_SERVER_APP_API + "user/" + "message";
    public static String URL_APP_USER_MESSAGE_SEND            = URL_SERVER_APP_API + "user/" + "message/send";
    public static String URL_APP_USER_MESSAGE_IMAGE_SEND      = URL_SERVER_APP_API + "user/" + "message/image/send";
    public static String URL_APP_USER_MESSAGE_SHOW            = URL_SERVER_APP_API + "user/" + "message/show";
    public static String URL_APP_BROADCAST                    = URL_SERVER_APP_API + "broadcast";
    public static String URL_APP_CHANGE_EMAIL                 = URL_SERVER_APP_API + "changeEmail";
    public static String URL_APP_CREATE_PIN                   = URL_SERVER_APP_API + "user/" + "createPin";
    public static String URL_APP_UPDATE_PIN                   = URL_SERVER_APP_API + "user/" + "updatePin";
    /**
     * Resolves to the app prefix plus app. Compare URL_APP_VIEW, which is the app/view.php script
     * on the main host.
     */
    public static String URL_APP_APP_VIEW                     = URL_SERVER_APP_API + "app";
    public static String URL_USER_DRIVER_REGISTER             = URL_SERVER_APP_API + "user/" + "driver/register";
    public static String URL_APP_PARTNER_DISCOUNT             = URL_SERVER_APP_API + "partner/discount";
    public static String URL_APP_SMS_VALIDATE_NUMBER          = URL_SERVER_APP_API + "sms/validateNumber";
    public static String URL_APP_SMS_VERIFY                   = URL_SERVER_APP_API + "sms/verify";
    public static String URL_APP_SMS_REQUEST_CODE             = URL_SERVER_APP_API + "sms/requestCode";
    /**
     * Resolves to sms/verify, the same address as URL_APP_SMS_VERIFY. Both fields reach one
     * endpoint.
     */
    public static String URL_APP_MISSCALL_VERIFY              = URL_SERVER_APP_API + "sms/verify";
    /**
     * Ends in ?view_uid=, so the id is appended directly to the string. Wrapping it in a query
     * template would add a second question mark.
     */
    public static String URL_APP_COURRIER_ICON_VIEW_ALL       = URL_SERVER_APP_API + "app/courierIcon/all?view_uid=";
    /**
     * The payment-info path sits under order/ on the app host, next to order/paymentApi/check
     * above.
     */
    public static String URL_PAYMENT_INFO                     = URL_SERVER_APP_API + "order/paymentInfo";

    //============================PPOB=================================================================================
    public static String URL_DRIVER_REPORT             = URL_SERVER_APP_API + "driver/report";
    /**
     * The driver report and partner report differ only in the resource folder.
     */
    public static String URL_PARTNER_REPORT            = URL_SERVER_APP_API + "partner/report";
    public static String URL_VIEW_DASHBOARD            = URL_SERVER_APP_API + "partner/dashboard";
    public static String URL_PRINT_RECEIPT             = URL_SERVER_APP_API + "order/print-order";
    public static String URL_LIST_HEADER_PPOB          = URL_SERVER_APP_API + "ppob/header-list";
    public static String URL_CHECK_NUMBER              = URL_SERVER_APP_API + "ppob/details";
    public static String URL_ORDER_PPOB                = URL_SERVER_APP_API + "ppob/order";
    public static String URL_CONFIRM_PPOB              = URL_SERVER_APP_API + "ppob/inquiry";
    public static String URL_LIST_REFERRAL             = URL_SERVER_APP_API + "appreferral";
    /**
     * Like URL_APP_COURRIER_ICON_VIEW_ALL, this ends in an open query (?unique_id=), so the id is
     * appended as is.
     */
    public static String URL_EXCHANGE_REWARD           = URL_SERVER_APP_API + "customer/points/exchange?unique_id=";
    public static String URL_ACCOUNT_EXCHANGE_REWARD   = URL_SERVER_APP_API + "app/rewards";


    //====================PARTNERS URL=====================================================================================
    public static String URL_VIEW_PARTNER_DETAIL       = URL_SERVER_APP_API + "app/user-detail";
    public static String URL_VIEW_DRIVER_DETAIL        = URL_SERVER_APP_API + "app/user-detail";
    /**
     * The detail addresses for a single record and for a list share the partner/detail-mitra stem.
     */
    public static String URL_DETAIL_PARTNER            = URL_SERVER_APP_API + "partner/detail-mitra";
    public static String URL_DETAIL_PARTNER_LIST       = URL_SERVER_APP_API + "partner/detail-mitra-list";
    public static String URL_UPDATE_VARIANTS           = URL_SERVER_APP_API + "partner/update_variants";
    public static String URL_LIST_PRODUCT              = URL_SERVER_APP_API + "partner/list_product";
    public static String URL_LIST_SUB_MENU             = URL_SERVER_APP_API + "partner/list_submenu";
    public static String URL_LIST_VARIANT              = URL_SERVER_APP_API + "partner/list_variant";
    /**
     * Stock changes and the voucher list sit in the same partner/ folder as the variant and
     * product lists.
     */
    public static String URL_CHANGE_STOCK              = URL_SERVER_APP_API + "partner/change_stock";
    public static String URL_VOUCHER_LIST              = URL_SERVER_APP_API + "partner/voucher";

    //====================APP ADMIN URL=====================================================================================
    public static String URL_APP_ADMIN_MESSAGE                = URL_SERVER_APP_API + "appMessage";
    /**
     * The admin message paths sit directly under the app prefix with camel-case names and no
     * folder.
     */
    public static String URL_APP_ADMIN_GET_MESSAGE            = URL_SERVER_APP_API + "adminMessage";
    public static String URL_APP_ADMIN_SEND_IMAGE             = URL_SERVER_APP_API + "sendPicturesAdmin";
    public static String URL_APP_ADMIN_SEND_MESSAGE           = URL_SERVER_APP_API + "sendMessageAdmin";

    // RTC
    public static String URL_RTC_CALL                         = URL_SERVER_APP_API + "rtc/call";
    /**
     * Call, stop and receive share the rtc/ folder on the app host.
     */
    public static String URL_RTC_STOP                         = URL_SERVER_APP_API + "rtc/stop";
    public static String URL_RTC_RECEIVE                      = URL_SERVER_APP_API + "rtc/receive";



    /**
     * A fixed Google Maps directions address that server.url does not affect. It takes four
     * arguments: origin latitude, origin longitude, destination latitude and destination
     * longitude. String.format with -6.2, 106.8, -6.3 and 106.9 gives
     * origin=-6.2,106.8&destination=-6.3,106.9. Passing doubles to %s uses their toString, so the
     * decimal point stays a dot in any locale.
     */
    public static String URL_MAP_DIRECTIONS                   = "https://www.google.com/maps/dir/?api=1&origin=%s,%s&destination=%s,%s";

}
