/*
 * Composite gift view that inflates cydemex_random_gift_image into itself and keeps references to
 * its image view and its two count text views. The one- and two-argument constructors both chain
 * to the three-argument constructor, so every construction path inflates the layout.
 */
package com.fenvalor.sylevel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;

public class RandomGiftImageView extends FrameLayout {
  private ImageView srcView;
  private TextView comboCountView;
  private TextView countView;
  public RandomGiftImageView(@NonNull Context context) {
    this(context, null);
  }

  public RandomGiftImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RandomGiftImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Using this as the root attaches the inflated children directly under this FrameLayout.
    inflate(context, R.layout.cydemex_random_gift_image, this);

    srcView = findViewById(R.id.cydemex_random_gift_src);
    comboCountView = findViewById(R.id.cydemex_random_gift_combo_count_tv);
    countView = findViewById(R.id.cydemex_random_gift_count_tv);
  }
}
