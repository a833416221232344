package com.meldelia.model;

import java.util.List;

/**
 * The reply to the down-tier request: the server's status and the tiers of the user's network.
 */
public class Downtiers {
    String success;
    List<AffiliateTierModel> result;

    public String getSuccess() {
        return success;
    }

    public List<AffiliateTierModel> getResult() {
        return result;
    }
}
