package com.meldelia.web;

import java.util.Map;

/**
 * The labels reply: result maps each label key to its text.
 */
public class LangModel {
    Map<String, String> result;

    public Map<String, String> getResult() {
        return result;
    }
}
