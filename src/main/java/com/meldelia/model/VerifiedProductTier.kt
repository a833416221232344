package com.meldelia.model

/**
 * One network level of a product: what a verified and a sold referral pays at that level. Level 0
 * is the user's own referral, built by the product list from the product's amounts.
 */
data class VerifiedProductTier(
    val id: Int,
    val product_id: String,
    val level: Int,
    val converted_customer_amount: Double,
    val converted_opportunity_amount: Double,
    val customer_amount: Int,
    val opportunity_amount: Int,
    val min_count: Int,
    val max_count: Int
)
