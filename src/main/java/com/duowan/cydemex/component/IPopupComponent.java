/*
 * Adds showing with a Bundle, hiding, a visibility query and the parent FragmentManager to the
 * component contract.
 */
package com.duowan.cydemex.component;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public interface IPopupComponent extends IComponent{
    void show(Bundle bundle);
    void hide();
    boolean isShowing();
    void setParentFragmentManager(FragmentManager parentFragmentManager);
}
