/*
 * Abstract base for template fragments built on SafeComponent. Subclasses map a username value to
 * a seat index and report the avatar count; getTargetImageView returns null unless overridden.
 */
package com.duowan.cydemex.engagement;

import android.widget.ImageView;

import com.duowan.cydemex.component.SafeComponent;

public abstract class BaseTemplateFragment extends SafeComponent {

    protected abstract int getSeatIndex(long username);

    protected abstract int getAvatarsLength();

    protected ImageView getTargetImageView(long username) {
        return null;
    }
}
