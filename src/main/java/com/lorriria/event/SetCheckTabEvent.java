package com.lorriria.event;

/**
 * Asks the main screen to show the tab at index (0 home, 1 category, 2 cart, 3 mine).
 */
public class SetCheckTabEvent {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
