/*
 * Plain holder for one tier member's id, name, code and amount, all kept as strings. Only name and
 * amount have getters, so user_id and code can be set but are not returned by this class.
 */
package com.meldelia.model;

/**
 * A member of one network tier and what the member earned.
 */
public class AffiliateUserModel {
    String user_id;
    String name;
    String code;
    String amount;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
