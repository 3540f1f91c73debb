/*
 * Sixty-eight private static int color constants whose values fill the consecutive block
 * 2131099648 to 2131099715 exactly, each value used once, while declaration follows names rather
 * than values. A new constant needs a value outside that block to keep every value distinct.
 */
package com.ralneren.vangogh;

/**
 * Resource ids.
 */
public final class ColorIds {

    /**
     * palette_color1 to palette_color11 are numbered in sequence but their values are not, so no
     * palette value can be derived from its number or from a neighbour.
     */
    private static int palette_color1 = 2131099685;

    private static int palette_color2 = 2131099653;

    private static int palette_color3 = 2131099712;

    private static int palette_color4 = 2131099711;

    private static int palette_color5 = 2131099654;

    private static int palette_color6 = 2131099708;

    private static int palette_color7 = 2131099715;

    private static int palette_color8 = 2131099714;

    private static int palette_color9 = 2131099709;

    private static int palette_color10 = 2131099675;

    private static int palette_color11 = 2131099672;

    /**
     * black and its suffixed forms a10 to a90 and alpha50 are eleven separate constants with
     * scattered values; none is computed from black.
     */
    private static int black = 2131099671;

    private static int black_a10 = 2131099674;

    private static int black_a20 = 2131099673;

    private static int black_a30 = 2131099684;

    private static int black_a40 = 2131099648;

    private static int black_a50 = 2131099649;

    private static int black_a60 = 2131099652;

    private static int black_a70 = 2131099651;

    private static int black_a80 = 2131099650;

    private static int black_a90 = 2131099682;

    private static int black_alpha50 = 2131099683;

    /**
     * Hue entries such as blue, green, pink and purple have variants like _alpha50, _dark, _border
     * and _monochrome, each with its own value rather than a fixed offset from the base hue.
     */
    private static int blue = 2131099688;

    private static int blue_alpha50 = 2131099699;

    private static int border_stroke_blue = 2131099700;

    private static int border_stroke_blue_dark = 2131099702;

    private static int brown = 2131099690;

    private static int brown_border = 2131099693;

    private static int color_ce = 2131099694;

    private static int color_cf = 2131099691;

    private static int color_accent = 2131099692;

    private static int color_border_stroke = 2131099697;

    private static int color_c6 = 2131099698;

    private static int color_d7 = 2131099695;

    private static int color_e6 = 2131099696;

    private static int color_primary = 2131099689;

    private static int color_primary_dark = 2131099701;

    private static int custom_label_color = 2131099657;

    private static int darker_green = 2131099655;

    private static int das_red = 2131099656;

    private static int divider_color = 2131099659;

    private static int gray = 2131099661;

    private static int gray_dark = 2131099660;

    private static int green = 2131099658;

    private static int green_alpha50 = 2131099669;

    private static int green_monochrome = 2131099670;

    private static int green_monochrome_alpha50 = 2131099666;

    private static int pink = 2131099668;

    private static int pink_dark = 2131099667;

    private static int pink_monochrome = 2131099664;

    private static int purple = 2131099662;

    private static int purple_border = 2131099663;

    private static int purple_monochrome = 2131099665;

    private static int purple_monochrome_border = 2131099703;

    private static int red = 2131099704;

    private static int red_alpha50 = 2131099678;

    private static int second_color = 2131099679;

    private static int text_blue_color = 2131099707;

    /**
     * white and its suffixed forms a5 to a40 are six independent constants, like the black set.
     */
    private static int white = 2131099706;

    private static int white_a10 = 2131099705;

    private static int white_a20 = 2131099681;

    private static int white_a30 = 2131099680;

    private static int white_a40 = 2131099687;

    private static int white_a5 = 2131099710;

    /**
     * The four yellow entries, including yellow64ff00 and yellowff00, are independent values too,
     * none computed from another.
     */
    private static int yellow = 2131099686;

    private static int yellow64ff00 = 2131099713;

    private static int yellow_dark = 2131099677;

    private static int yellowff00 = 2131099676;
}
