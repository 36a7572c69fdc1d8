// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls.
package com.github.mikephil.charting.data;

/** One value of a chart. */
public class Entry {

    /**
     * This stub holds only y; MPAndroidChart's Entry also has an x.
     */
    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
