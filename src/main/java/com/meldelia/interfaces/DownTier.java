package com.meldelia.interfaces;

import java.util.List;

/**
 * Receives the user's down-tier list, or a failure text (empty when the user has no tiers).
 */
public interface DownTier {
    void onSuccess(List<?> result);

    void onFailure(String error);
}
