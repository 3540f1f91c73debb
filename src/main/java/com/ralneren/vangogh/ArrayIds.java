/*
 * Six private static int constants for picker effects and prompts mode entries and values,
 * consecutive from 2130903040 to 2130903045 in declaration order.
 */
package com.ralneren.vangogh;

/**
 * Resource ids.
 */
public final class ArrayIds {

    private static int metareplades_picker_effects = 2130903040;
    private static int metromunch_picker_effects = 2130903041;
    private static int prompts_mode_entries = 2130903042;
    private static int prompts_mode_values = 2130903043;
    private static int sandbox_picker_effects = 2130903044;
    private static int strategy_picker_effects = 2130903045;
}
