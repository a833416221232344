package com.meldelia.model;

/**
 * One reward of a gift card brand: its name, face, minimum and maximum value, type, SKU, value
 * type, status and currency, as the gift card service sends them.
 */
public class CardItems {
    String CI_rewardName;
    String CI_faceValue;
    String CI_minValue;
    String CI_maxValue;
    String CI_rewardType;
    String CI_sku;
    String CI_valueType;
    String CI_status;
    String CI_currencyCode;

    public void setCI_rewardName(String CI_rewardName) {
        this.CI_rewardName = CI_rewardName;
    }

    public void setCI_faceValue(String CI_faceValue) {
        this.CI_faceValue = CI_faceValue;
    }

    public void setCI_minValue(String CI_minValue) {
        this.CI_minValue = CI_minValue;
    }

    public void setCI_maxValue(String CI_maxValue) {
        this.CI_maxValue = CI_maxValue;
    }

    public void setCI_rewardType(String CI_rewardType) {
        this.CI_rewardType = CI_rewardType;
    }

    public void setCI_sku(String CI_sku) {
        this.CI_sku = CI_sku;
    }

    public void setCI_valueType(String CI_valueType) {
        this.CI_valueType = CI_valueType;
    }

    public void setCI_status(String CI_status) {
        this.CI_status = CI_status;
    }

    public void setCI_currencyCode(String CI_currencyCode) {
        this.CI_currencyCode = CI_currencyCode;
    }
}
