/*
 * The three menu kinds a WaypointInventoryHolder can tag.
 */
package com.example.waypoints.gui;

public enum GUIType {
    LIST,
    WAYPOINT_DETAIL,
    ADD_ICON
}
