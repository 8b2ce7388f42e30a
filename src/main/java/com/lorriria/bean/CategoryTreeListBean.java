/*
 * Gson target for categoryTreeList: three levels of categories, each level nested under the same
 * JSON key, children. Only the third level carries an id and an icon, and that id is a String, the
 * type classProductList takes.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The category tree: top categories, their children and the children's children.
 */
public class CategoryTreeListBean implements Serializable {
    public int code;
    public String message;
    public List<Data> data;

    public class Data implements Serializable {
        public String name;
        public List<Children> children;

        public class Children implements Serializable {
            public String name;
            public List<Childrens> children;

            public class Childrens implements Serializable {
                public String id;
                public String name;
                public String icon;
            }
        }
    }
}
