package com.meldelia.model;

/**
 * A wallet payment method; only the type of AppConstant.paymentMethod uses it.
 */
public class PaymentMethod {
}
