package com.meldelia.interfaces;

import com.meldelia.model.ShareModel;

/**
 * Told which share channel the user tapped.
 */
public interface ShareFeatureListener {
    void onShareClick(ShareModel shareModel);
}
