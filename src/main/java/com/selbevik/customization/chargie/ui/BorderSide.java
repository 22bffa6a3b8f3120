/*
 * Four screen edges, each paired with a fixed rotation angle in degrees.
 */
package com.selbevik.customization.chargie.ui;

public enum BorderSide {

    EAST(90),
    WEST(270),
    NORTH(180),
    SOUTH(0);

    private int angle;

    BorderSide(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }
}
