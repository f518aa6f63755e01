package com.miroro.sparkdriver.features.chat.wrapper;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

/**
 * The chat screens' texts: the conversation title, the customer's name and the placeholder shown
 * for a customer with no picture.
 */
public class ChatResourceWrapper {
    private final ResourceWrapper resourceWrapper;

    public ChatResourceWrapper(ResourceWrapper resourceWrapper) {
        this.resourceWrapper = resourceWrapper;
    }

    public String getChat() {
        return resourceWrapper.getString(R.string.chat_title);
    }

    public String getCustomerName(String firstName, String lastName) {
        return resourceWrapper.getString(R.string.chat_customer_name, firstName, lastName);
    }

    public String getCustomerPlaceHolder() {
        return resourceWrapper.getString(R.string.chat_customer_placeholder);
    }
}
