/*
 * Constant screen names that each activity passes to setScreenName when it is created.
 */
package com.evravo.Analytics;

/**
 * Track name of screen
 */
public interface AnalyticScreen {

    String MAIN_SCREEN = "Main screen";
    String RECIPES_SCREEN = "Recipes screen";
    String DETAILS_RECIPES_SCREEN = "Details Recipes screen";

}
