/*
 * String identifiers for the mobile themes, kept as constants so theme checks compare against one
 * shared set of keys.
 */
package com.lannoren.appmakerstorenative.data.entity;

public class MobileThemes {
    public static final String SYDNEY           = "theme1";
    public static final String MONTE_CARLO      = "theme2";
    public static final String NEW_YORK         = "theme3";
    public static final String LONDON           = "theme4";
    public static final String THEME_BURGER      = "theme_burger";
    public static final String HONG_KONG      = "hong_kong";
    public static final String CALCULATOR   = "calculator";
}
