package com.cydemex.mobile.vote.anim;

/**
 * Fetch resources according specific indexes.
 *
 */
public interface StringResourceSettable {

    /**
     * Set resources.
     */
    void setResources(String... resIds);
}
