package com.meldelia.model;

/**
 * A sales representative of the company a new advocate signs up under.
 */
public class SalesRep {
    String user_id;
    String firstname;
    String lastname;

    public String getUser_id() {
        return user_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }
}
