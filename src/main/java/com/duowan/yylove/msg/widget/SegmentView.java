/*
 * A row of tappable TextView segments with one selected index. The two-argument constructor reads
 * the segment count, size and initial selection from XML attributes, then genTextViews builds one
 * TextView per segment and stores it in views. A tap goes through InternalTextViewClickListener,
 * which restyles the old and new segment, updates selected and then calls the optional
 * OnSegmentItemClickListener. changeSelected restyles every segment but calls no listener. Styling
 * picks a left, center or right background by position, so views and viewCount must agree.
 */
package com.duowan.yylove.msg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.yylove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段选择view
 */
public class SegmentView extends LinearLayout{
	// 以下都是xml里面的属性
	/** 显示item的个数 */
	private int viewCount;
	
	/** 激活时字体颜色 和 字体大小 */
	private int activeYesFontColor;
	private int activeFontSize;

	/** 不激活字体颜色 */
	private int activeNoFontColor;
	
	/** 紧接着是图片资源 */
	// 不激活的图片
	private Drawable activeNoTextviewLeftBg;
	private Drawable activeNoTextviewCenterBg;
	private Drawable activeNoTextviewRightBg;
	
	// 激活的图片
	private Drawable activeYesTextviewLeftBg;
	private Drawable activeYesTextviewCenterBg;
	private Drawable activeYesTextviewRightBg;
	
	// textview的宽高
	private int textviewWidth;
	private int textviewHeight;
	// 上面都是xml里面的属性
	
	/** 一个segmentView里面的textview的集合 */
	private List<TextView> views = new ArrayList<TextView>();
	
	/** 被选中的textview的标志位 */
	private int selected;
	/** 被点击的时候执行的回调 */
	private OnSegmentItemClickListener itemClickListener;
	
	
	/**
	 * Set only by the two-argument constructor and read once by buildSegmentWithAttr.
	 */
	private AttributeSet attrs;
	private Context mContext;

	private class InternalTextViewClickListener implements OnClickListener{
		private int index;
		private SegmentView view;
		
		InternalTextViewClickListener(final SegmentView v, final int index){
			this.view = v;
			this.index = index;
		}
		
		@Override
		public void onClick(View v) {
			// Tapping the segment that is already selected does nothing. Example: with selected 0
			// and a tap on segment 2 of 3, segment 0 gets the inactive style, selected becomes 2,
			// segment 2 gets the active style, then onItemClick(v, 2) runs.
			if(view.getSelected() != index){
				// 修改之前激活的样式
				view.handleTextViewUIWhenActiveNo(view.getSelected());
				// 修改目前激活真的样式
				view.setSelected(index);
				view.handleTextViewUIWhenActiveYes(index);
				
				// 如果点击事件不为null，则进行回调
				if(getView().getItemClickListener() != null){
					getView().getItemClickListener().onItemClick(v, index);
				}
			}
		}

		public int getIndex() {
			return index;
		}

		public SegmentView getView() {
			return view;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public void setView(SegmentView view) {
			this.view = view;
		}
	}
	
	public void setTextViewContent(int index, String content){
		// Indexes at or past the item count are ignored, as is any call made before items exist.
		if(views != null && !views.isEmpty() && views.size() > index){
			TextView tv = views.get(index);
			tv.setText(content);
		}
	}
	
	private void buildSegmentWithAttr(){
		// 获取属性
		TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.SegmentView);
		// Attributes are read by fixed positions in the styleable array; a missing count defaults
		// to 2 and the size defaults to 108 by 72 pixels.
		viewCount = array.getInt(13, 2);
		activeYesFontColor = array.getColor(1, getResources().getColor(R.color.primary_color));
		activeFontSize = array.getDimensionPixelSize(0, 12);
		activeNoFontColor = array.getColor(5, getResources().getColor(android.R.color.white));
		
		textviewWidth = array.getDimensionPixelSize(12, 108);
		textviewHeight = array.getDimensionPixelSize(11, 72);
		
		activeNoTextviewLeftBg = array.getDrawable(3);
		activeNoTextviewCenterBg = array.getDrawable(2);
		activeNoTextviewRightBg = array.getDrawable(4);
		
		activeYesTextviewLeftBg = array.getDrawable(8);
		activeYesTextviewCenterBg = array.getDrawable(7);
		activeYesTextviewRightBg = array.getDrawable(9);
		
		// 个数不合法时使用默认值
		if(viewCount <= 0){
			viewCount = 2;
		}
		// Defaults to 0; a value outside 0..viewCount-1 leaves every segment in the inactive
		// style.
		selected = array.getInt(10, 0);
		array.recycle();
		
		genTextViews();
	}
	
	/** 根据属性生成textview */
	private void genTextViews(){
		for(int i=0; i<viewCount; i++){
			TextView tv = new TextView(mContext);
			tv.setText("item"+i);
			tv.setOnClickListener(new InternalTextViewClickListener(this, i));
			tv.setGravity(Gravity.CENTER);
			
			tv.setWidth(textviewWidth);
			tv.setHeight(textviewHeight);
			// The dimension is already in pixels, so the PX unit keeps it from being scaled again.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_tiny_big));
			
			views.add(tv);
			// Styled only after being added to views, because both style helpers look the TextView
			// up there by index.
			if(getSelected() == i){
				// 选中的样式
				handleTextViewUIWhenActiveYes(i);
			}else{
				// 未选中的样式
				handleTextViewUIWhenActiveNo(i);
			}
			addView(tv);
		}
	}
	
	/**
	 * Picks the background by position: index 0 gets the left drawable, index viewCount-1 the
	 * right one, and any other index the center one. With three segments that gives left, center,
	 * right. A single segment takes the left branch, and an index outside views throws from
	 * views.get.
	 */
	private void handleTextViewUIWhenActiveNo(int index){
		TextView tv = views.get(index);
		if(tv != null){
			if(index == 0){
				tv.setBackgroundResource(R.drawable.msg_segment_active_yes_leftone_bg);
			}else if(index == (getViewCount() - 1)){
				tv.setBackgroundResource(R.drawable.msg_segment_active_yes_rightone_bg);
			}else{
				tv.setBackgroundResource(R.drawable.msg_segment_active_yes_center_bg);
			}
			tv.setTextColor(getResources().getColor(R.color.white));
		}
	}
	
	/**
	 * Uses the same positional choice with the other drawable set and blue text.
	 */
	private void handleTextViewUIWhenActiveYes(int index){
		TextView tv = views.get(index);
		if(tv != null){
			if(index == 0){
				// 手动使用代码修改激活状态的样式，因为xml中导致的有可能是非激活的样式
				tv.setBackgroundResource(R.drawable.msg_segment_active_no_leftone_bg);
			}else if(index == (getViewCount() - 1)){
				tv.setBackgroundResource(R.drawable.msg_segment_active_no_rightone_bg);
			}else{
				tv.setBackgroundResource(R.drawable.msg_segment_active_no_center_bg);
			}
			tv.setTextColor(getResources().getColor(R.color.blue));
		}
	};
	
	/**
	 * @param selectedTag 选择的是segment中的第几个标签 
	 */
	public void changeSelected(int selectedTag){
		// 计算要选中的
		setSelected(selectedTag);
		
		// Every segment is restyled, so a selectedTag that is out of range leaves all segments
		// inactive.
		for(int i=0; i<views.size(); i++){
			if(selectedTag == i){
				// 激活
				handleTextViewUIWhenActiveYes(i);
			}else{
				handleTextViewUIWhenActiveNo(i);
			}
		}
	}
	
	private void initFinalAttr(){
		this.setOrientation(LinearLayout.HORIZONTAL);
	}

	public SegmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.attrs = attrs;
		
		buildSegmentWithAttr();
	}
	
	/**
	 * No attributes are read and no segments are built.
	 */
	public SegmentView(Context context){
		super(context);
	}

	public OnSegmentItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	public int getSelected() {
		return selected;
	}

	public int getViewCount() {
		return viewCount;
	}
	

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void setItemClickListener(OnSegmentItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	/**
	 * Existing segments are not rebuilt, but later styling uses the new count to decide which
	 * index is the right end.
	 */
	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	/** 点击子条目时的回调函数 */
	public interface OnSegmentItemClickListener{
		void onItemClick(View v, int position);
	}
}
