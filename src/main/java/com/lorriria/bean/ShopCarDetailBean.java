/*
 * Groups cart lines under a shop's id and name; cartList's reply decodes into a list of these,
 * with Gson filling the private fields by name. Each line exposes its price as text and its
 * quantity as a settable int, so a count can be changed in place. Both check flags start false
 * after decoding and change only through their setters.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One shop's group of cart lines. The checks are kept on the phone only.
 */
public class ShopCarDetailBean implements Serializable {
    private int id;
    private String name;
    private boolean check;
    private List<CartItems> cartItems;

    /**
     * This constructor takes arguments, so Gson does not call it when decoding and sets the fields
     * directly. It serves groups built in code, and it leaves check false.
     */
    public ShopCarDetailBean(int id, String name, List<CartItems> cartItems) {
        this.id = id;
        this.name = name;
        this.cartItems = cartItems;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<CartItems> getCartItems() {
        return cartItems;
    }

    public static class CartItems implements Serializable {
        private String id;
        private int productId;
        private String productName;
        private String skuName;
        private String productPic;
        /**
         * The price arrives as a String, not a number, so any total must parse it first.
         */
        private String price;
        private int quantity;
        /**
         * Whether this line is selected. The group's own check is a separate flag that is not
         * derived from its lines, and nothing in this class keeps the two in step.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
