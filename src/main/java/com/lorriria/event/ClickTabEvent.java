package com.lorriria.event;

/**
 * A tapped sort tab of a product list (posted by GoodListActivityUtils): t 0/1 综合, 2/3 销量
 * up/down, 4/5 价格 up/down. The lists ask the server for sort t + 1.
 */
public class ClickTabEvent {
    private int t;

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }
}
