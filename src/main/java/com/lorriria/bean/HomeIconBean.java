package com.lorriria.bean;

import java.io.Serializable;

/**
 * One icon of the home page's category grid: its picture and its name.
 */
public class HomeIconBean implements Serializable {
    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
