package com.duowan.cydemex.home.category.data;

/**
 * One category tab of the home page as the category list query returns it.
 */
public class TabEntry {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
