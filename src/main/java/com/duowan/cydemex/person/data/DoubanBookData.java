/*
 * Serializable holder for a single public name string, with no behaviour.
 */
package com.duowan.cydemex.person.data;

import java.io.Serializable;

public class DoubanBookData implements Serializable{
    public String name;
}
