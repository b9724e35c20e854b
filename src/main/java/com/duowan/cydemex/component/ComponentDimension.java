/*
 * A plain holder for a component's position and pixel size.
 */
package com.duowan.cydemex.component;

import com.duowan.cydemex.util.DontProguardClass;

@DontProguardClass
public class ComponentDimension {

    public float x;
    public float y;
    public int width;
    public int height;
}
