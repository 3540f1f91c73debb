/*
 * Twelve private static int view constants: eleven fill the consecutive block 2131361792 to
 * 2131361802, each value once, while toolbarContainer holds a value far outside that block.
 */
package com.ralneren.vangogh;

/**
 * View resource ids.
 */
public final class ViewIds {

    private static int recentsText = 2131361793;
    private static int recentsTextExtraPadding = 2131361801;
    private static int selected = 2131361802;
    private static int toolbarContainer = 16842752;
    private static int toolbarDefaultContainer = 2131361799;
    private static int toolbarExtra = 2131361795;
    private static int u1InProgressId = 2131361798;
    private static int viewPager = 2131361794;
    private static int viewPagerBottom = 2131361797;
    private static int viewPagerLeft = 2131361796;
    private static int viewPagerRight = 2131361800;
    private static int viewPagerTop = 2131361792;
}
