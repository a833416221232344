package com.meldelia.model;

import java.util.List;

/**
 * The reply to the product tier request: the server's status, its message and the products of
 * the user's company with their tiers.
 */
public class ProductTierModel {
    String success;
    String message;
    List<ProductTierResult> result;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductTierResult> getResult() {
        return result;
    }
}
