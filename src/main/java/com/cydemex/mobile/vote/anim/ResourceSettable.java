package com.cydemex.mobile.vote.anim;

import androidx.annotation.DrawableRes;

/**
 * Fetch resources according specific indexes.
 *
 */
public interface ResourceSettable {

    /**
     * Set resources.
     */
    void setResources(@DrawableRes Integer... resIds);
}
