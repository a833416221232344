package com.meldelia.model;

import java.util.List;

/**
 * The company's sign-up form settings: for each field code its label, whether it is required
 * (value 1) and whether it is shown (is_visible 1).
 */
public class FieldSettingsModel {
    List<MandatoryFieldSetting> mandatory_field_settings;

    public List<MandatoryFieldSetting> getMandatoryFieldSettings() {
        return mandatory_field_settings;
    }

    public static class MandatoryFieldSetting {
        String code;
        String field;
        Integer value;
        Integer is_visible;

        public String getCode() {
            return code;
        }

        public String getField() {
            return field;
        }

        public Integer getValue() {
            return value;
        }

        public Integer getIsVisible() {
            return is_visible;
        }
    }
}
