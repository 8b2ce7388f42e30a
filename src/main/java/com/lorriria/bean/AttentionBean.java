package com.lorriria.bean;

import java.io.Serializable;

/**
 * A store that the member follows.
 */
public class AttentionBean implements Serializable {
    public int brandId;
    public String brandName;
    public String brandLogo;
}
