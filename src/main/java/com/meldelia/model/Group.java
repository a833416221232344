package com.meldelia.model;

/**
 * A conversation of the inbox: its id (the conversation id the chat requests send) and its name.
 */
public class Group {
    String grp_id;
    String grp_name;

    public String getGrp_id() {
        return grp_id;
    }

    public String getGrp_name() {
        return grp_name;
    }
}
