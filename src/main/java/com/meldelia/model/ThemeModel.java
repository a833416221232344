package com.meldelia.model;

/**
 * The company's theme; only AppConstant.themeModel holds one.
 */
public class ThemeModel {
}
