package com.meldelia.model;

/**
 * A referral (lead) the user has sent: its id, the referred person, the product and its status.
 */
public class Lead_model {
    String lead_id;
    String firstName;
    String lastName;
    String product_name;
    String status;

    public String getLead_id() {
        return lead_id;
    }

    public String getFirstname() {
        return firstName;
    }

    public String getLastname() {
        return lastName;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getStatus() {
        return status;
    }
}
