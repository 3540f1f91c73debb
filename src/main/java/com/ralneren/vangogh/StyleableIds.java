/*
 * Attribute-set arrays and index constants for five preference types. Index fields with no
 * initializer hold Java's default 0, so the first attribute of each set (logo, Facebook app URL,
 * icon, seek bar min, Twitter app URL) is index 0.
 */
package com.ralneren.vangogh;

/**
 * Styleable attribute sets of the preferences and the indices into them.
 */
public final class StyleableIds {

    private static int[] bannerPreference;

    private static int bannerPreferenceLogoDescription = 1;

    private static int bannerPreferenceLogo;

    private static int bannerPreferenceCopyright = 3;

    private static int bannerPreferenceVersionFormat = 2;

    private static int[] facebookPreference;

    private static int facebookPreferenceAppUrl;

    private static int facebookPreferenceWebUrl = 1;

    private static int[] iconPreferenceScreen;

    private static int iconPreferenceScreenIcon;

    private static int[] seekBarPreference;

    private static int seekBarPreferenceDefaultValue = 2;

    private static int seekBarPreferenceDescription = 3;

    private static int seekBarPreferenceMax = 1;

    private static int seekBarPreferenceMin;

    private static int[] twitterPreference;

    private static int twitterPreferenceAppUrl;

    private static int twitterPreferenceWebUrl = 1;

    // The attribute sets are built here but not stored in the fields.
    static {
        // Local array lengths match the index fields of each set: four for banner and seek bar
        // (indices 0 to 3), two for Facebook and Twitter, which share identical values, and one
        // for the icon screen.
        int[] banner = {2130771968, 2130771969, 2130771970, 2130771971};
        int[] facebook = {2130771977, 2130771978};
        (new int[1])[0] = 2130771972;
        int[] seekBar = {2130771973, 2130771974, 2130771975, 2130771976};
        int[] twitter = {2130771977, 2130771978};
    }
}
