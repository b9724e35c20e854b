/*
 * Serializable holder for two public strings, a pic and a name.
 */
package com.duowan.cydemex.person.data;

import java.io.Serializable;

public class DoubanMovieData implements Serializable{
	public String pic;
    public String name;
}
