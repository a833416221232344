package com.meldelia.model;

/**
 * A dated note: a note of a lead, or a notification of the user.
 */
public class NotificationModel {
    String note;
    String created_at;

    public String getNote() {
        return note;
    }

    public String getCreated_at() {
        return created_at;
    }
}
