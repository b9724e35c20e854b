// Stand-in for the YY mobile SDK's RecycleImageView (com.yy.mobile.image), which no registry serves.
// The SDK's view releases its bitmap when detached; here it is a plain (AppCompat) ImageView with the same
// constructors, which is all that CircleImageView builds on.
package com.yy.mobile.image;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RecycleImageView extends AppCompatImageView {
    public RecycleImageView(Context context) {
        super(context);
    }

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
