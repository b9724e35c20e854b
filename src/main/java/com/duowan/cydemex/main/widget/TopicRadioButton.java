/*
 * RadioButton that can draw a notice icon on top of its normal rendering, 10 px from the right
 * edge and 3 px from the top. setShowNotice toggles the icon and requests a redraw so the change
 * shows at once.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.duowan.cydemex.R;

public class TopicRadioButton extends RadioButton {
      
	private Paint mPaint = new Paint();
	private boolean notice;
	
	public TopicRadioButton(Context context) {
		this(context, null);
	}
	
	public TopicRadioButton(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (notice) {
			// While the notice is shown, the bitmap is decoded from resources again on every draw.
			Bitmap noticeBit = BitmapFactory.decodeResource(getResources(),R.drawable.icon_topic_notice);
			canvas.drawBitmap(noticeBit, getWidth()-noticeBit.getWidth()-10, 3, mPaint);
		}
	}
	
	public void setShowNotice(boolean isNotice) {
		notice = isNotice;
		invalidate();
	}

}
