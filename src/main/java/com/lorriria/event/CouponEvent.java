package com.lorriria.event;

/**
 * The coupon chosen for an order; an empty id means none.
 */
public class CouponEvent {
    private String id;
    private double price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
