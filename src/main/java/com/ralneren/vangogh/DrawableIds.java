/*
 * Seventeen private static int drawable constants declared in ascending value order, consecutive
 * from 2130837504 to 2130837520 with each value used once.
 */
package com.ralneren.vangogh;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    private static int bg = 2130837504;
    private static int ic_logo = 2130837505;
    private static int ic_preference_category = 2130837506;
    private static int ic_preference_category_accounts = 2130837507;
    private static int ic_preference_category_battery_saver = 2130837508;
    private static int ic_preference_category_common = 2130837509;
    private static int ic_preference_facebook = 2130837510;
    private static int ic_preference_twitter = 2130837511;
    private static int ic_prompts = 2130837512;
    private static int ic_refresh = 2130837513;
    /**
     * The down and left triangles each have plain, _black and _white forms with their own values,
     * while the right triangle has only the plain form.
     */
    private static int ic_triangle_down = 2130837514;
    private static int ic_triangle_down_black = 2130837515;
    private static int ic_triangle_down_white = 2130837516;
    private static int ic_triangle_left = 2130837517;
    private static int ic_triangle_left_black = 2130837518;
    private static int ic_triangle_left_white = 2130837519;
    private static int ic_triangle_right = 2130837520;
}
