/*
 * Plain data holder for one coupon, with a field per value and get or set methods that store and
 * return values unchanged, without checks. It implements Serializable, so a whole instance can be
 * put in a Bundle or Intent extra.
 */
package com.lorriria.ui.activity.fragment;

import java.io.Serializable;

/**
 * A coupon of the product page, as the coupon sheet shows it.
 */
public class ProductDetailCouponBean implements Serializable {
    /**
     * The numeric fields are plain ints and read 0 until set; name and the two times read null
     * until set.
     */
    private int id;
    private String name;
    private int type;
    private int useType;
    private int minPoint;
    private int amount;
    private int receiveCount;
    private int platform;
    private int perLimit;
    /**
     * The start and end times are kept as the strings given; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private int useCount;
    private int publishCount;
    /**
     * receiveStatus is an int passed through unchanged; none of its values is interpreted here.
     */
    private int receiveStatus;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    /**
     * minPoint and amount are returned exactly as stored, with no conversion or scaling.
     */
    public int getMinPoint() {
        return minPoint;
    }

    public void setMinPoint(int minPoint) {
        this.minPoint = minPoint;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPerLimit(int perLimit) {
        this.perLimit = perLimit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
