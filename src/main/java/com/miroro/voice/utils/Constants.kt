/*
 * Holds the library's shared constants. These include preference and bundle keys, HTTP header
 * names and values, metadata keys, numeric codes for message types, formats, statuses and list
 * item views, retry and size limits, orientation bands, image and NSFW settings, and user-facing
 * strings. Every member except the final list is a compile-time const, so its value is inlined at
 * each use site. Numbers are reused across groups (IMAGE_TYPE_OUT and POST_LONG_POLLING_CALLBACK
 * are both 10), so a code only has meaning together with the field it is compared against.
 */
package com.miroro.voice.utils

object Constants {
    const val OAOH = "oaoh"
    const val CONVERSATIONS_ENDPOINT = "conversations"
    const val LIB_CCM_DATA_PREFS_KEY = "lib_ccm_data_prefs_key"
    /**
     * Header name and value pairs: the content type marks a JSON body, and the encoding type marks
     * a URL-encoded message text.
     */
    const val REQUEST_HEADER_CONTENT_TYPE_KEY = "Content-Type"
    const val REQUEST_HEADER_CONTENT_TYPE_VALUE = "application/json"
    const val REQUEST_HEADER_MESSAGE_ENCODING_TYPE_KEY = "Message-Encoding-Type"
    const val REQUEST_HEADER_MESSAGE_ENCODING_TYPE_VALUE = "text/url_encoded"
    /**
     * Keys of the create-conversation metadata map filled by ChatRestRequestGenerator: sender id,
     * receiver id and the configuration identifier.
     */
    const val CHAT_WEBSOCKET_CONVERSATIONS_SENDER_ID_KEY = "senderId"
    const val CHAT_WEBSOCKET_CONVERSATIONS_RECEIVER_ID_KEY = "receiverId"
    const val CHAT_WEBSOCKET_CONVERSATIONS_PURCHASE_ORDER_ID_KEY = "purchaseOrderId"
    const val MAX_ERROR_THROW_COUNT = 3
    const val API_MAX_RETRY_COUNT = 1
    /**
     * Message type codes 1 to 9 and 41. Other integer codes below are separate groups that may
     * reuse the same numbers.
     */
    const val MESSAGE_TYPE_OUT = 1
    const val MESSAGE_TYPE_IN = 2
    const val MESSAGE_TYPE_LABEL = 3
    const val MESSAGE_TYPE_END_CHAT = 4
    const val MESSAGE_TYPE_EVENT = 5
    const val MESSAGE_TYPE_AGENT_ERROR = 6
    const val MESSAGE_TYPE_BOT_PILLS = 7
    const val MESSAGE_TYPE_BOT_AGENT_CALL = 8
    const val MESSAGE_TYPE_ENGAGEMENT_WAIT_INFORMATION = 9
    const val MESSAGE_TYPE_AGENT_ASSIGNMENT = 41
    const val POST_LONG_POLLING_CALLBACK = 10
    /**
     * String content types sent in websocket user messages, chosen by whether the text is
     * recognised as an image.
     */
    const val MESSAGE_TYPE_TEXT = "TEXT"
    const val MESSAGE_TYPE_IMAGE = "IMAGE"
    const val MESSAGE_FORMAT_TEXT = 1
    const val MESSAGE_FORMAT_IMAGE = 2
    /**
     * Message status codes run from 1 to 5, with DELETE set apart at -1.
     */
    const val MESSAGE_STATUS_SENDING = 1
    const val MESSAGE_STATUS_SENT = 2
    const val MESSAGE_STATUS_FAILED = 3
    const val MESSAGE_STATUS_DELIVERED = 4
    const val MESSAGE_STATUS_RETRY = 5
    const val MESSAGE_STATUS_DELETE = -1
    const val CHAT_TYPE = "chatType"
    const val IMAGE_PREFIX = "img_"
    const val IMAGES_DIRECTORY = "images"
    const val IMAGES_EXTENSION = ".jpg"
    const val RESEND_MESSAGE_SERVICE_FAILURE_MSG = "resendMessage has failed"
    const val SEND_PILL_MESSAGE_SERVICE_FAILURE_MSG = "sendPillMessageToServer has failed"
    const val MAX_NUMBER_OF_ERROR_LOGGING = 15
    const val CONNECT_WITH_AGENT_PROCESS_TIME = 5
    const val AGENT_LAST_CHAT_DETAILS = "agent_last_sender_details"
    const val AGENT_LAST_CONV_ID = "agent_last_conv_id"
    const val AGENT_LAST_WEBSOCKET_CONNECTION_URL = "agent_last_websocket_connection_url"
    const val DEFAULT_PILL_MESSAGE_TEXT = "pills"
    const val INPUT_TEXT_ENABLED_ALPHA_VALUE = 1.0F
    const val INPUT_TEXT_DISABLED_ALPHA_VALUE = 0.3F
    const val REQUIRE_REME_AUTH = "REQUIRE_REME_AUTH"
    const val CONNECT_WITH_SUPPORT = "CONNECT_WITH_SUPPORT"
    const val ACTION_BUTTON_CLICK = "ACTION_BUTTON_CLICK"
    /**
     * ConverseNetworkDelay sets stopLongPolling once its retry count reaches this value. With 100,
     * the hundredth call to createDelayForGetMessagesCall sets it.
     */
    const val MAX_GET_MESSAGES_RETRY = 100
    const val LIB_LAST_SENT_MESSAGE_TIMESTAMP = "lastSentMessageTimestamp"
    const val CHAT_LAST_SYNCED_SERVER_ID = "chat_last_synced_server_id"
    const val IMAGE_TYPE_OUT = 10
    const val IMAGE_TYPE_IN = 11
    const val SPARKY_ERROR_MESSAGE_RECEIVED_TEXT = 36
    const val BOT_INACTIVITY_MESSAGE = "This session has ended due to inactivity."
    const val UTF_8_ENCODING = "UTF-8"
    const val ORIENTATION_UNKNOWN = -1
    /**
     * Three adjacent 90-degree bands covering 45 to 315 degrees. Each band's end equals the next
     * band's start (135 and 225), so callers' comparisons decide which band a boundary angle
     * belongs to. Angles below 45 or from 315 up fall in none of the three.
     */
    const val ORIENTATION_RANGE_1_START = 45
    const val ORIENTATION_RANGE_1_END = 135
    const val ORIENTATION_RANGE_2_START = 135
    const val ORIENTATION_RANGE_2_END = 225
    const val ORIENTATION_RANGE_3_START = 225
    const val ORIENTATION_RANGE_3_END = 315
    /**
     * Sent as the surface of every websocket user message built by ChatWebsocketRequestGenerator.
     */
    const val CONVERSE_REQUEST_SURFACE_CAPABILITY = "VOICE"
    const val CONVERSE_REQUEST_ORIGIN = "CONVERSE_APP_LIBRARY_ANDROID"
    const val CHAT_MESSAGE_IMAGE_NAME = "imageName"
    const val BUNDLE_CHAT_CONFIG = "BUNDLE_CHAT_CONFIG"
    const val SPARKY_LEGAL_USE_URL =
        "https://www.retailer.example/help/article/terms-of-use"
    const val SPARKY_PRIVACY_NOTICE_URL =
        "https://corporate.retailer.example/privacy-security/privacy-notice"
    const val DOWNLOAD_NSFW_ERROR = "Couldn't download nsfw model"
    const val INCORRECT_IMAGE_FORMAT_ERROR = "Incorrect image format of the input image proxy: "
    const val INCORRECT_BITMAP_NSFW_ERROR = "Bitmap null"
    const val CAROUSEL_SIZE_LIMIT = 5
    const val SPARKY_INPUT_MESSAGE_MAX_LENGTH = 500
    /**
     * Item view type codes for assistant messages, 28 to 36 across this group and
     * SPARKY_ERROR_MESSAGE_RECEIVED_TEXT.
     */
    const val SPARKY_MESSAGE_SENT_TEXT = 28
    const val SPARKY_MESSAGE_RECEIVED_TEXT = 29
    const val SPARKY_MESSAGE_PRODUCT_LIST = 30
    const val SPARKY_MESSAGE_LABEL_TEXT = 31
    const val SPARKY_MESSAGE_DISCLAIMER_TEXT = 32
    const val SPARKY_MESSAGE_PRODUCT_LIST_ITEM = 33
    const val SPARKY_MESSAGE_LOADING = 34
    const val SPARKY_MESSAGE_UNKNOWN_VIEW_HOLDER = 35
    /**
     * View and sub-type codes for LD messages, covering 21 to 27.
     */
    const val LD_IMAGE_TYPE_IN = 27
    const val LD_MESSAGE_TYPE_IN = 22
    const val LD_IMAGE_TYPE_OUT = 26
    const val LD_MESSAGE_TYPE_OUT = 21
    const val LD_MESSAGE_SUB_TYPE_SHOPPING_STARTED = 23
    const val LD_MESSAGE_SUB_TYPE_SHOPPING_FINISHED = 24
    const val LD_MESSAGE_SUB_TYPE_ORDER_DELIVERED = 25
    const val BUNDLE_KEY_SPARKY_CONVERSATIONS = "BUNDLE_KEY_SPARKY_CONVERSATIONS"
    const val BUNDLE_SPARKY_LAUNCH_QUERY = "BUNDLE_SPARKY_LAUNCH_QUERY"
    const val BUNDLE_SPARKY_CONTEXT = "BUNDLE_SPARKY_CONTEXT"
    const val BUNDLE_SPARKY_CONVERSATION_ID = "BUNDLE_SPARKY_CONVERSATION_ID"
    const val NSFW_THRESHOLD: Double = 0.5
    const val NSFW_INPUT_SIZE = 224
    const val NSFW_DIRECTORY = "nsfw"
    const val IMAGE_TYPE = "image/jpeg"
    const val IMAGE_QUALITY = 100
    const val MAX_UNDELIVERED_MSG_COUNT = 1000
    const val CONVERSE_BOTTOMSHEET_DIALOG_TAG = "ConverseBottomSheetDialog"
    const val LONG_POLLING_DEFAULT_TIMEOUT = 30L
    /**
     * Keys used in request metadata maps.
     */
    const val CONVERSE_REQUEST_METADATA_SDK_VERSION_KEY = "libConverseAndroidVersion"
    const val CONVERSE_REQUEST_METADATA_APPCONTEXT_KEY = "appContext"
    const val CONVERSE_REQUEST_METADATA_CONVERSATION_ID = "conversationId"
    const val CONVERSE_REQUEST_METADATA_TRANSLATION_KEY = "translation"
    const val TIMEOUT_IN_MILLIS_10000 = 10000L
    /**
     * The only member that is not const, because a List cannot be a compile-time constant. listOf
     * still returns a read-only list.
     */
    val SPARKY_ASSISTANT_INAPPROPRIATE_LIST = listOf("inappropriate", "user_is_under_13")
}
