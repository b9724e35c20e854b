package com.duowan.cydemex.util.provincecity;

/** A city of the province list (provinces_citys.xml): its id and name. */
public class City {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
