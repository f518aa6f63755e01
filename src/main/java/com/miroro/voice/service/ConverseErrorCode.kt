/*
 * Numbers every SDK error from 1000 to 1014, one code per entry, and pairs it with a fixed English
 * text. ConverseError carries the same code and text pair to the host app.
 */
package com.miroro.voice.service

/**
 * The errors the chat SDK reports, each with its code and text.
 */
enum class ConverseErrorCode(val code: Int, val message: String) {
    ERR_UNKNOWN(1000, "Unknown error"),
    ERR_NETWORK_EXCEPTION(1001, "Network error"),
    ERR_MISSING_AUTH_PARAMS(1002, "Missing authentication parameters"),
    ERR_MISSING_CONFIG_PARAMS(1003, "Missing configuration parameters"),
    ERR_INVALID_CONFIGURATION(1004, "Invalid chat configuration"),
    ERR_READ_LOCAL_STORAGE(1005, "Could not read local storage"),
    ERR_STORAGE_SERVICE(1006, "File storage service error"),
    ERR_CCM_NETWORK(1007, "Could not load the remote configuration"),
    ERR_GET_SAS_KEY(1008, "Could not get the storage key"),
    /**
     * 1009 and 1012 both concern the download of the image check model, while 1010 concerns saving
     * it.
     */
    ERR_LOAD_NSFW_MODEL(1009, "Could not download the image check model"),
    ERR_SAVE_NSFW_MODEL(1010, "Could not save the image check model"),
    /**
     * Reports a rejected image rather than a failure of the check itself; 1013 and 1014 cover
     * those failures.
     */
    NSFW_IMAGE_DETECTED(1011, "The image is not allowed"),
    NSFW_MODEL_DOWNLOAD_ERROR(1012, "Image check model download failed"),
    BITMAP_ISSUE_DURING_NSFW_PROCESSING(1013, "The image could not be read for the check"),
    EXCEPTION_OCCURRED_DURING_NSFW_PROCESSING(1014, "The image check failed")
}
