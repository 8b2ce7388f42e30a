package com.lorriria.event;

/**
 * From the SKU sheet: count 0 adds to the cart, 1 buys now; quantity is the number chosen.
 */
public class SkuEvent {
    private final int count;
    private final int quantity;

    public SkuEvent(int count, int quantity) {
        this.count = count;
        this.quantity = quantity;
    }

    public int getCount() {
        return count;
    }

    public int getQuantity() {
        return quantity;
    }
}
