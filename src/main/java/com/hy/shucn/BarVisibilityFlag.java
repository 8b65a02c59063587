/*
 * Four constants naming bar visibility choices; the enum carries no behavior.
 */
package com.hy.shucn;

public enum BarVisibilityFlag {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
