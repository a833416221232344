package com.meldelia.model;

/**
 * A user the chat screens list. The selection flag is local: it marks the users picked for a
 * group and is never sent by the server.
 */
public class User {
    String user_id;
    String user_name;
    transient boolean select;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
