/*
 * Shows a gift picture with a count label and an optional combo label, all taken from a layout
 * inflated into this frame in the constructor. setGiftImage then fills in the picture and both
 * labels.
 */
package com.cydemex.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;

public class RandomGiftImageView extends FrameLayout {

    private ImageView giftImage;
    private TextView comboCountText;
    private TextView countText;

    public RandomGiftImageView(@NonNull Context context) {
        this(context, null);
    }

    public RandomGiftImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomGiftImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cydemex_random_gift_image, this);
        giftImage = findViewById(R.id.cydemex_random_gift_src);
        comboCountText = findViewById(R.id.cydemex_random_gift_combo_count_tv);
        countText = findViewById(R.id.cydemex_random_gift_count_tv);
    }

    /**
     * The count is always shown as "x" followed by the number, so 3 becomes "x3". The combo label
     * appears only when comboCount is above 1, so 2 becomes "combox2". A combo of 1, 0 or less
     * sets it to GONE, so it takes no space.
     */
    public void setGiftImage(Bitmap bitmap, int comboCount, int count){
        LogInjectManager.info("Inject_RandomGiftImageView", new Object[]{"setGiftImage",bitmap,comboCount,count});
        giftImage.setImageBitmap(bitmap);
        countText.setText("x"+count);
        if(comboCount > 1){
            comboCountText.setText("combox"+comboCount);
            comboCountText.setVisibility(VISIBLE);
        }else{
            comboCountText.setVisibility(GONE);
        }
    }
}
