/*
 * Callback that receives a selected SKU as an integer id.
 */
package com.lorriria.event;

public interface SelectSkuInterface {
    void setSku(int skuId);
}
