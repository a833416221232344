package com.meldelia.model;

/**
 * The company's contact settings: its contact e-mails and phone numbers, each one text ("" when
 * there are none; phones may come as "[111,222]").
 */
public class ContactInfo {
    Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        String contactEmails;
        String contactPhone;

        public String getContactEmails() {
            return contactEmails;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
