package com.lorriria.bean;

import java.io.Serializable;

/**
 * A banner picture, the page it links to and its title.
 */
public class PictureBean implements Serializable {
    public String imageUrl;
    public String webUrl;
    public String title;
    public int type;

    public PictureBean(String imageUrl, String webUrl, String title, int type) {
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
        this.title = title;
        this.type = type;
    }
}
