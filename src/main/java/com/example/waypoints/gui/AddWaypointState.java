package com.example.waypoints.gui;

/**
 * Tracks what step a player is on while creating a new waypoint.
 *
 * Flow:
 * 1. AWAITING_NAME    — "type the waypoint name"
 * 2. AWAITING_COORDS  — "type coordinates as: x y z  (or 'here' for current pos)"
 * 3. AWAITING_ICON    — shows icon selection GUI
 */
public class AddWaypointState {

    public enum Step {
        AWAITING_NAME,
        AWAITING_COORDS,
        AWAITING_ICON
    }

    /**
     * A new state always starts at AWAITING_NAME, which startAddWaypointFlow also sets explicitly.
     */
    private Step step = Step.AWAITING_NAME;
    private String pendingName;
    private double pendingX;
    private double pendingY;
    private double pendingZ;
    /**
     * Null, with the coordinates at 0, until the coordinate step accepts input. Both the typed and
     * the "here" paths take the player's current world.
     */
    private String pendingWorld;

    public Step getStep() { return step; }
    public void setStep(Step step) { this.step = step; }

    public String getPendingName() { return pendingName; }
    public void setPendingName(String name) { this.pendingName = name; }

    public double getPendingX() { return pendingX; }
    public void setPendingX(double x) { this.pendingX = x; }

    public double getPendingY() { return pendingY; }
    public void setPendingY(double y) { this.pendingY = y; }

    public double getPendingZ() { return pendingZ; }
    public void setPendingZ(double z) { this.pendingZ = z; }

    public String getPendingWorld() { return pendingWorld; }
    public void setPendingWorld(String world) { this.pendingWorld = world; }
}
