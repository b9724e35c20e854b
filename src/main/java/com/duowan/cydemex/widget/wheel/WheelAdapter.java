/*
 * Gives a wheel its items as strings by index, plus two integer counts.
 */
package com.duowan.cydemex.widget.wheel;

public interface WheelAdapter
{

    String getItem(int index);

    int getItemsCount();
    
    int getMaximumLength();
}
