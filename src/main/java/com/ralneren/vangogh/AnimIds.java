/*
 * Seven private static int constants named for slide animations, holding consecutive values in
 * declaration order from 2130968576 to 2130968582.
 */
package com.ralneren.vangogh;

/**
 * Resource ids.
 */
public final class AnimIds {

    private static int slide_in_bottom = 2130968576;
    private static int slide_in_left = 2130968577;
    private static int slide_in_right = 2130968578;
    private static int slide_in_top = 2130968579;
    private static int slide_out_bottom = 2130968580;
    private static int slide_out_left = 2130968581;
    private static int slide_out_right = 2130968582;
}
