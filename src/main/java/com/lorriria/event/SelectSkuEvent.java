package com.lorriria.event;

import java.util.List;

/**
 * The SKU chosen in the sheet: its index in the product's SKU list, the chosen value of each
 * attribute, and the non-empty ones in order.
 */
public class SelectSkuEvent {
    private int whichClick;
    private int skuCount;
    private List<String> listSkuStr;
    private String[] sku;

    public int getWhichClick() {
        return whichClick;
    }

    public void setWhichClick(int whichClick) {
        this.whichClick = whichClick;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public List<String> getListSkuStr() {
        return listSkuStr;
    }

    public void setListSkuStr(List<String> listSkuStr) {
        this.listSkuStr = listSkuStr;
    }

    public String[] getSku() {
        return sku;
    }

    public void setSku(String[] sku) {
        this.sku = sku;
    }
}
