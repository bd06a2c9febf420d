/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.evravo.Analytics;

public class AnalyticEvent {
}
