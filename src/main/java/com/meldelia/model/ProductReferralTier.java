package com.meldelia.model;

/**
 * The amount paid for the n-th sold referral of a product (referral_tier counts from 1).
 */
public class ProductReferralTier {
    int referral_tier;
    String converted_customer_amount;

    public int getReferral_tier() {
        return referral_tier;
    }

    public String getConverted_customer_amount() {
        return converted_customer_amount;
    }
}
