package com.meldelia.model;

import java.util.List;

/**
 * One product the user can refer, with its reward amounts and tiers as the server sends them.
 * Amounts are text; product_referral_tiers stays null when the server leaves it out, which the
 * product list reads as "no referral tiers". The selection flag is local and never parsed.
 */
public class ProductTierResult {
    String product_id;
    String product_name;
    String image;
    String description;
    String bonus_amount;
    String bonus_eligibility;
    String converted_opportunity_amount;
    String converted_customer_amount;
    String showrewards;
    List<ProductReferralTier> product_referral_tiers;
    List<VerifiedProductTier> product_tiers;
    transient boolean productSelected;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public String getBonus_eligibility() {
        return bonus_eligibility;
    }

    public String getConverted_opportunity_amount() {
        return converted_opportunity_amount;
    }

    public String getConverted_customer_amount() {
        return converted_customer_amount;
    }

    public String getShowrewards() {
        return showrewards;
    }

    public List<ProductReferralTier> getProduct_referral_tiers() {
        return product_referral_tiers;
    }

    public List<VerifiedProductTier> getProduct_tiers() {
        return product_tiers;
    }

    public boolean isProductSelected() {
        return productSelected;
    }

    public void setProductSelected(boolean productSelected) {
        this.productSelected = productSelected;
    }
}
