package com.duowan.cydemex.widget.wheel;

/**
 * Wheel item click listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked
 */
public interface OnWheelClickedListener
{
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel WheelView object
     * @param itemIndex index of clicked wheel item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
