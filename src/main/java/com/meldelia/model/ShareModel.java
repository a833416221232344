package com.meldelia.model;

/**
 * A share channel the company allows ("Facebook", "Twitter", "Email", "Whatsapp", "SMS",
 * "Nextdoor"); the share screen switches on the name.
 */
public class ShareModel {
    String name;

    public ShareModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
