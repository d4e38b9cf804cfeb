package com.selnolin.view;

/**
 * One slice of a PieView: its value and the colour resource it is drawn in.
 */
public class Pie {
    final float value;
    final int colorRes;

    public Pie(float value, int colorRes) {
        this.value = value;
        this.colorRes = colorRes;
    }
}
