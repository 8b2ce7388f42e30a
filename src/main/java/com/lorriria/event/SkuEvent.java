package com.lorriria.event;

/**
 * From the SKU sheet: type 0 adds to the cart, 1 buys now; quantity is the number chosen.
 */
public class SkuEvent {
    private final int type;
    private final int quantity;

    public SkuEvent(int type, int quantity) {
        this.type = type;
        this.quantity = quantity;
    }

    public int getType() {
        return type;
    }

    public int getQuantity() {
        return quantity;
    }
}
