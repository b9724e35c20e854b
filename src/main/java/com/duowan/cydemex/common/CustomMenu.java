/*
 * Builds a dialog menu at run time from text rows and separator lines added to one container, then
 * shows it at a screen position or with the window's existing placement. Rows are inflated from a
 * layout and styled from TextItemParams; separators are plain Views styled from LineItemParams.
 * Both are appended in call order. A click cancels the dialog and, when a listener is set, reports
 * the row's index, text and resource id. The list form of showMenu fills the menu, puts lines
 * between rows and forwards clicks to a VLResHandler.
 */
package com.duowan.cydemex.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLResHandler;

import java.util.List;

/**
 * 
* @ClassName: CustomMenu 
* @Description: 自定义Menu
*
 */
public class CustomMenu extends Dialog implements View.OnClickListener {
	/**************************************************************************
	 * Nested types
	 **************************************************************************/
	public interface OnMenuListener {

		/**
		 * 处理点击事件回调
		 * @param menu
		 * @param index
		 * @param text
		 */
		public void onMenuItemClick(CustomMenu menu, int index, String text, int textres);
	}

	private static String CUSTOM_MENU_ITEM_TYPE_SERARATION_LINE = "separation_line";
	private static String CUSTOM_MENU_ITEM_TYPE_TEXT = "text";

	/**
	 * 
	* @Description:文本样式 
	*
	 */
	public static class TextItemParams {
		/**
		 * These constructor defaults differ from resetMenuItem: top and right padding are 0 and
		 * there is no minimum width here, against top 15 and minwidth 140 after a reset.
		 */
		public TextItemParams() {

			text = new String();
			textresid = 0;//默认无资源定义
			textcolor = Color.BLACK;
			textsize = 16;
			paddingBottom = paddingLeft = 15; //参数定义单位统一为：dp
			paddingTop = paddingRight = 0;
			minwidth = 0;
		}

		//Item Text Item文字内容
		public String text;

		//Item Text Item string表中文字资源ID
		public int textresid;

		//Item Text Item字体色
		public int textcolor;

		//Item Text Item字号
		public int textsize;

		//Item Text Item Padding [LEFT TOP RIGHT BOTTOM]
		public int paddingLeft;
		public int paddingTop;
		public int paddingRight;
		public int paddingBottom;

		//Item Text Item width
		public int minwidth;

		/**
		 * 重置样式
		 */
		public void resetMenuItem() {
			//item text items configure
			text = "";
			// textresid is not reset here, so a caller switching from a resource row to a text row
			// must clear it itself, as the list form of showMenu does.
			textcolor = Color.BLACK;

			//字号 size = sp
			textsize = 16;

			//paddings = dp
			paddingLeft = 15;
			paddingRight = 0;
			paddingTop = 15;
			paddingBottom = 15;

			minwidth = 140;//单位：dp
		}
	}

	/**
	 * 
	* @ClassName: LineItemParams 
	* @Description: 分割线样式
	*
	 */
	public static class LineItemParams {
		/**
		 * Margins start at 30 dp here, while resetMenuStyle sets them to 15 dp.
		 */
		public LineItemParams() {

			linecolor = GlobalAppManager.application().getResources().getColor(R.color.default_line_gray); //默认分割线颜色
			// lineheight goes straight into LayoutParams as pixels, unlike the margins, which are
			// converted from dp.
			lineheight = 1;
			leftmargins = rightmargins = 30; //参数定义单位统一为：dp
		}

		//Item Line Item color
		int linecolor;
		//Item Line Item height
		int lineheight;
		//Item Line Item Margins [LEFT RIGHT]
		int leftmargins;//参数定义单位统一为：dp
		int rightmargins;

		/**
		 * 重置样式
		 */
		public void resetMenuStyle() {

			linecolor = GlobalAppManager.application().getResources().getColor(R.color.default_line_gray); //默认分割线颜色
			lineheight = 1;
			leftmargins = rightmargins = 15; //参数定义单位统一为：dp
		}

	}

	/**************************************************************************
	 * Fields
	 **************************************************************************/

	private Context mContext;
	/** Callback */
	private OnMenuListener mMenuListener;
	/** Container */
	private ViewGroup mMenuContainer;

	/**************************************************************************
	 * Constructors
	 **************************************************************************/

	public CustomMenu(Context context) {
		this(context, R.style.style_menu_custom);
	}

	/**
	 * The content layout must contain menu_container; every added row and line goes into that
	 * view.
	 */
	public CustomMenu(Context context, int theme) {
		super(context, theme);

		mContext = context;

		//初始化
		setContentView(R.layout.menu_custom_layout);
		setCanceledOnTouchOutside(true);
		mMenuContainer = (ViewGroup) findViewById(R.id.menu_container);

	}

	/**************************************************************************
	 * Private methods
	 **************************************************************************/

	/**
	 * 转化dpi
	 * @param unit -> dp
	 * @return final unit
	 */
	private int dp2Px(int unit) {

		// Converts dp to pixels with the display density and truncates; at density 2.0, 15 dp
		// gives 30 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, unit, getContext()
		        .getResources().getDisplayMetrics());
	}

	private int sp2Px(int unit) {

		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, unit, getContext()
		        .getResources().getDisplayMetrics());
	}

	/**************************************************************************
	 * Public methods
	 **************************************************************************/

	/**
	 * 添加Text Item
	 * @param params
	 */
	public void addMenuItemText(TextItemParams params) {

		// Each row root is tagged as a text item, and its clicks go to this dialog's onClick.
		View menuItem = LayoutInflater.from(mContext).inflate(R.layout.menu_custom_item, null);
		menuItem.setTag(CUSTOM_MENU_ITEM_TYPE_TEXT);

		TextView itemText = (TextView) menuItem.findViewById(R.id.menu_custom_item_text);
		// 设置点击事件
		menuItem.setOnClickListener(this);

		// A null or empty text falls back to the string resource textresid, so one of the two has
		// to be set.
		if (params.text == null || params.text.isEmpty()) {

			itemText.setText(params.textresid);
		} else {

			itemText.setText(params.text);
		}
		itemText.setTextColor(params.textcolor);
		// setTextSize takes the value as sp, so textsize needs no conversion, while padding and
		// minwidth go through dp2Px.
		itemText.setTextSize(params.textsize);
		itemText.setPadding(dp2Px(params.paddingLeft), dp2Px(params.paddingTop), dp2Px(params.paddingRight), dp2Px(params.paddingBottom));
		itemText.setMinWidth(dp2Px(params.minwidth));

		// 设置LayoutParams
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.LEFT;
		// The resource id stored on the TextView is read back in onClick and passed to the
		// listener; it is 0 for plain-text rows.
		itemText.setTag(params.textresid);

		mMenuContainer.addView(menuItem, layoutParams);

	}

	/**
	 * 添加Line Item
	 * @param params
	 */
	public void addMenuItemLine(LineItemParams params) {
		View line = new View(mContext);
		line.setTag(CUSTOM_MENU_ITEM_TYPE_SERARATION_LINE);

		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, params.lineheight);
		lineParams.setMargins(dp2Px(params.leftmargins), 0, dp2Px(params.rightmargins), 0);

		line.setBackgroundColor(params.linecolor);

		mMenuContainer.addView(line, lineParams);
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		// The dialog closes before the listener check, so every click on a row dismisses it.
		cancel();
		if(mMenuListener == null){
			return;
		}

		// v is the inflated row root; a click on a view without the text child is ignored.
		TextView itemText = (TextView) v.findViewById(R.id.menu_custom_item_text);
		if (itemText == null) {

			return;
		}
		//确定点击Item Index
		int indexOfItem = -1;
		// The index is the number of earlier container children whose id is message_box_item;
		// lines from addMenuItemLine have no id set and never count. For example, with row, line,
		// row where both rows carry that id, clicking the second row counts the first (0), skips
		// the line and stops at itself, giving 1. Rows whose root lacks that id each give 0.
		for (int i = 0; i < mMenuContainer.getChildCount(); i++) {
			View sv = mMenuContainer.getChildAt(i);

			if (sv == v) {

				++indexOfItem;
				break;
			} else if (sv.getId() == R.id.message_box_item) {

				++indexOfItem;
			}
			continue;
		}
		// -1 remains only when v is not a child of the container.
		if(indexOfItem == -1) {
			return;
		}

		mMenuListener.onMenuItemClick(this, indexOfItem, itemText.getText().toString(), (Integer)itemText.getTag());
	}

	/**
	 * posx and posy are pixel offsets from the top-left, since gravity is LEFT|TOP. The window is
	 * 160 dp wide, with a 152 dp minimum for the container, and background dimming is switched
	 * off.
	 */
	public void showMenu(int posx, int posy) {

		//设置最小宽度
		mMenuContainer.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152.0f, getContext().getResources()
		        .getDisplayMetrics()));

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		lp.x = posx; // 新位置X坐标
		lp.y = posy; // 新位置Y坐标
		lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.0f, getContext().getResources().getDisplayMetrics());
		dialogWindow.setAttributes(lp);
		dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// mContext is cast to Activity, so it must be one; the menu is not shown while that
		// activity is finishing.
		if (mContext != null && !((Activity) mContext).isFinishing()) {

			show();
		}
	}

	/**
	 * Sets only the width, 152 dp; gravity is left as it is, so the position comes from the
	 * window's existing attributes.
	 */
	public void showMenuInCenter() {

		Window dialogWindow = getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152.0f, getContext().getResources().getDisplayMetrics());
		dialogWindow.setAttributes(lp);

		dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		if (mContext != null && !((Activity) mContext).isFinishing()) {

			show();
		}
	}

	/**
	 * Each String becomes a text row and each Integer a string-resource row, with lines between
	 * rows but none after the last. handler must be non-null, because the listener calls it on
	 * every click.
	 */
	public void showMenu(int posx, int posy, final List<Object> items,final VLResHandler handler) {
		TextItemParams textItem = new TextItemParams();
		LineItemParams lineItem = new LineItemParams();
		lineItem.resetMenuStyle();

		for (int i = 0;i < items.size();i ++){
			// The same params objects are reused for every row; addMenuItemText reads their values
			// into the new view right away.
			textItem.resetMenuItem();
			if (items.get(i) instanceof String){
				textItem.textresid = 0;
				textItem.text = (String)items.get(i);
			}else if (items.get(i) instanceof Integer){
				textItem.text = null;
				textItem.textresid  = (int)items.get(i);
			}
			this.addMenuItemText(textItem);
			if (i < items.size() - 1)
				this.addMenuItemLine(lineItem);
		}
		this.setOnMenuListener(new OnMenuListener() {
			@Override
			public void onMenuItemClick(CustomMenu menu, int index, String text, int textres) {
				// param holds the menu, the index and the text, but not the resource id.
				CustomMenu.this.cancel();
				handler.setParam(new Object[]{menu,index,text});
				handler.handlerSuccess();
			}
		});
		this.showMenu(posx, posy);

	}



	/**
	 * @param listener the listener to set
	 */
	public void setOnMenuListener(OnMenuListener listener) {
		this.mMenuListener = listener;
	}
	
}
