/*
 * Inflates the avatar layout into this frame and fills up to three of its image children from
 * URLs. Every constructor calls init, so mAvatarLayout is set before loadImageAvatars can run.
 */
package com.duowan.cydemex.discover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;

import java.util.List;

public class ComeAcrossLayout extends FrameLayout {
    private RelativeLayout mAvatarLayout;

    public ComeAcrossLayout(Context context) {
        super(context);
        init(context);
    }

    public ComeAcrossLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComeAcrossLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.main_view_comecross, this);
        mAvatarLayout = (RelativeLayout) findViewById(R.id.avatarLayout);
    }

    public void loadImageAvatars(List<String> imageUrls) {
        // A null or empty list leaves every image unchanged.
        if (imageUrls != null && imageUrls.size() > 0){
            // At most three avatars are loaded. Five URLs load the first three; two URLs fill only
            // children 0 and 1, and child 2 keeps whatever it showed before. The avatar layout
            // must have at least that many ImageView children, or the cast or lookup fails.
            int loadSize = 3;
            if (imageUrls.size() <= 3) {
                loadSize = imageUrls.size();
            }
            for (int i = 0; i < loadSize; i++) {
                ImageView imageView = (ImageView) mAvatarLayout.getChildAt(i);
                Image.loadTopicPortrait(imageUrls.get(i), imageView, false);
            }
        }
    }
}
