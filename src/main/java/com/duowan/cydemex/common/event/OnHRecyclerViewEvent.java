/*
 * Carries one intercept flag, which the constructor always sets and isIntercept reads back.
 */
package com.duowan.cydemex.common.event;

public class OnHRecyclerViewEvent {
    boolean intercept = false;

    public OnHRecyclerViewEvent(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }
}
