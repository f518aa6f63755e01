/*
 * Builds SparkyMessageItem values for a chat list: a loading placeholder, a sent text, a received
 * text, a product list and an error text. It also maps a SparkyAssistItem to a ProductItem. Each
 * builder stamps createdAt with the current time, formatted as a short time in the default locale,
 * and sets a messageType constant that marks the kind of item. Loading, received, product and
 * error items record receivedTimeStamp, while sent items record createdTimeStamp instead. The
 * builders share no state, so they can be called in any order.
 */
package com.miroro.voice.presenter

import com.miroro.voice.model.sparkyassistant.ProductItem
import com.miroro.voice.model.sparkyassistant.SparkyAssistItem
import com.miroro.voice.model.sparkyassistant.SparkyMessageItem
import com.miroro.voice.model.sparkyassistant.SparkyPriceUtil
import com.miroro.voice.utils.Constants
import java.text.DateFormat
import java.util.Locale

/*
 SparkyPresenter separates the logic for modifying and updating sparky message items
*/
class SparkyPresenter {

     fun createLoadingMessageItem(): SparkyMessageItem {
        val loadingMessageItem = SparkyMessageItem()
        // The formatter depends on the device locale, so createdAt is display text rather than a
        // sortable value. The separate millisecond timestamp holds the numeric time, read from the
        // clock in a second call.
        val timestampFormatter = DateFormat.getTimeInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
        loadingMessageItem.createdAt = timestampFormatter.format(System.currentTimeMillis())
        loadingMessageItem.messageType = Constants.SPARKY_MESSAGE_LOADING
        loadingMessageItem.receivedTimeStamp = System.currentTimeMillis()
        // loadingIndicator is set only on this item; the other builders leave it at the item's
        // default.
        loadingMessageItem.loadingIndicator = true
        return loadingMessageItem
    }

     fun createSentMessageTextItem(msg: String, cid: String): SparkyMessageItem {
        val sentMessageItem = SparkyMessageItem()
        sentMessageItem.messageText = msg
        sentMessageItem.messageFormat = Constants.MESSAGE_FORMAT_TEXT
        val timestampFormatter = DateFormat.getTimeInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
        sentMessageItem.createdAt =
            timestampFormatter.format(System.currentTimeMillis())
        sentMessageItem.conversationId = cid
        sentMessageItem.messageType = Constants.SPARKY_MESSAGE_SENT_TEXT
        // Unlike the received builders, this one sets createdTimeStamp, leaves receivedTimeStamp
        // unset and takes no forceAccessibilityFocus.
        sentMessageItem.createdTimeStamp = System.currentTimeMillis()
        return sentMessageItem
    }

     fun createReceivedTextMessageItem(msg: String, cid: String, forceAccessibilityFocus: Boolean = false): SparkyMessageItem {
        val receivedMessageItem = SparkyMessageItem()
        receivedMessageItem.messageText = msg
        receivedMessageItem.messageFormat = Constants.MESSAGE_FORMAT_TEXT
        val timestampFormatter = DateFormat.getTimeInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
        receivedMessageItem.createdAt =
            timestampFormatter.format(System.currentTimeMillis())
        receivedMessageItem.conversationId = cid
        receivedMessageItem.messageType = Constants.SPARKY_MESSAGE_RECEIVED_TEXT
        receivedMessageItem.receivedTimeStamp = System.currentTimeMillis()
        receivedMessageItem.forceAccessibilityFocus = forceAccessibilityFocus
        return receivedMessageItem
    }

     /**
      * messageText is not set here; the item carries its content in productList instead.
      */
     fun createReceivedProductItem(list: MutableList<ProductItem>, cid: String, forceAccessibilityFocus: Boolean = false): SparkyMessageItem {
        val receivedMessageItem = SparkyMessageItem()
        receivedMessageItem.productList = list
        val timestampFormatter = DateFormat.getTimeInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
        receivedMessageItem.createdAt =
            timestampFormatter.format(System.currentTimeMillis())
        receivedMessageItem.conversationId = cid
        receivedMessageItem.messageType = Constants.SPARKY_MESSAGE_PRODUCT_LIST
        receivedMessageItem.receivedTimeStamp = System.currentTimeMillis()
        receivedMessageItem.forceAccessibilityFocus = forceAccessibilityFocus
        return receivedMessageItem
    }

    /**
     * msg defaults to SPARKY_ERROR_MESSAGE but comes first, so callers that rely on the default
     * must pass cid by name.
     */
    fun createErrorTextMessageItem(msg: String = SPARKY_ERROR_MESSAGE, cid: String, forceAccessibilityFocus: Boolean = false): SparkyMessageItem {
        val errorMessageItem = SparkyMessageItem()
        errorMessageItem.messageText = msg
        errorMessageItem.messageFormat = Constants.MESSAGE_FORMAT_TEXT
        val timestampFormatter = DateFormat.getTimeInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
        errorMessageItem.createdAt =
            timestampFormatter.format(System.currentTimeMillis())
        errorMessageItem.conversationId = cid
        errorMessageItem.messageType =
            Constants.SPARKY_ERROR_MESSAGE_RECEIVED_TEXT
        errorMessageItem.receivedTimeStamp = System.currentTimeMillis()
        errorMessageItem.forceAccessibilityFocus = forceAccessibilityFocus
        return errorMessageItem
    }

    fun toSparkyProductItem(response: SparkyAssistItem): ProductItem {
        val item = ProductItem()
        // toString() on a null id, name, image or usItemId gives the text "null" rather than an
        // empty string. The price and rating fields below instead fall back to "" or 0.0.
        item.productId = response.id.toString()
        item.productName = response.name.toString()
        item.productImageUrl = response.image.toString()
        item.productUSItemId = response.usItemId.toString()
        // SparkyPriceUtil derives the currency, dollar and cents parts from the whole response.
        item.currency = SparkyPriceUtil.getCurrency(response)
        item.dollarValue = SparkyPriceUtil.getDollarValue(response)
        item.centsValue = SparkyPriceUtil.getCents(response)
        item.wasPrice = response.priceInfo?.wasPrice ?: ""
        item.rangePrice = response.priceInfo?.priceRangeString?.toString() ?: ""
        item.productReviewCount = response.rating?.numberOfReviews?.toString() ?: ""
        item.averageRating = response.rating?.averageRating ?: 0.0
        return item
    }
    companion object {
        const val SPARKY_ERROR_MESSAGE = "Something went wrong, please try again later."
    }
}
