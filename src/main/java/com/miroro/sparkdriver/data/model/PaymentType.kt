package com.miroro.sparkdriver.data.model

/**
 * How an order is paid; BillingInfo.paymentType holds the name. Only pay-on-delivery orders need
 * the driver to take the payment.
 */
enum class PaymentType {
    PAY_ON_DELIVERY
}
