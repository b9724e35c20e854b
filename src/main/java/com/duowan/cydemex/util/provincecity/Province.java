/*
 * Holds one province's id, name and cities as plain data.
 */
package com.duowan.cydemex.util.provincecity;

import java.util.ArrayList;
import java.util.List;

/** A province of the province list (provinces_citys.xml): its id, name and cities. */
public class Province {
    private String id;
    private String name;
    /**
     * Starts as an empty list, so getCityList returns non-null unless setCityList was given null.
     */
    private List<City> cityList = new ArrayList<>();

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

    public List<City> getCityList() {
        return cityList;
    }

    /**
     * Stores the caller's list itself, so the caller's later changes show here.
     */
    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
