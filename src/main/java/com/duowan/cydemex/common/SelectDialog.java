/*
 * Builds a dialog with an optional title and a vertical list of text items, with divider lines
 * between them. It reports the item the user taps through a VLResHandler. The public
 * showSelectDialog fills the container from a list of strings or resource ids, then installs a
 * listener. That listener dismisses the dialog and passes the dialog, the item index and the item
 * text to the handler. The dialog is shown with a dimmed background, at 80% of the display width.
 * Item and line styles come from two small parameter holders that are reset and reused for each
 * row.
 */
package com.duowan.cydemex.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLResHandler;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener {

    public SelectDialog(Context context) {
        this(context, R.style.style_select_dialog);
    }

    /**
     * The content view is set in the constructor, so the title, title bar and item container can
     * be looked up once here. Every later step adds its views to mContainer.
     */
    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        setContentView(R.layout.select_dialog_layout);
        setCanceledOnTouchOutside(true);
        mContainer = (ViewGroup) findViewById(R.id.select_dialog_container);
        mTitle = (TextView) findViewById(R.id.select_dialog_title);
        mTitleBar = (ViewGroup) findViewById(R.id.select_dialog_title_bar);
    }

    /**
     * A single instance is reused for every row. Padding and minwidth are in dp and are converted
     * by dp2Px. textsize goes to TextView.setTextSize(float), which reads it as sp.
     */
    private static class TextItemParams {
        public String text = new String();
        public int textresid = 0;
        public int textcolor = 0XFF000000;
        public int textsize = 18;
        public int paddingLeft = 20;
        public int paddingTop = 12;
        public int paddingRight = 0;
        public int paddingBottom = 12;
        public int minwidth = 0;

        /**
         * textresid and minwidth are left as they are here. The caller sets textresid itself for
         * each item.
         */
        public void resetSelectItem() {
            text = "";
            textcolor = 0XFF000000;
            textsize = 18;
            paddingLeft = 20;
            paddingRight = 0;
            paddingTop = 12;
            paddingBottom = 12;
        }
    }

    private static class LineItemParams {
        /**
         * The line colour is read from the application's resources when the holder is made, not
         * from the dialog's context.
         */
        int linecolor = GlobalAppManager.application().getResources()
                .getColor(R.color.default_line_gray);
        int lineheight = 1;
        int leftmargins = 30;
        int rightmargins = 30;

        /**
         * After a reset the side margins are 20 dp, not the 30 dp that the field initialisers
         * give.
         */
        public void resetSelectStyle() {
            linecolor = GlobalAppManager.application().getResources()
                    .getColor(R.color.default_line_gray);
            lineheight = 1;
            leftmargins = 20;
            rightmargins = 20;
        }
    }

    private ViewGroup mContainer;
    private TextView mTitle;
    private ViewGroup mTitleBar;
    private Context mContext;
    private OnListener mListener;

    private interface OnListener {
        abstract void onItemClick(SelectDialog dialog, int which, String text);
    }

    /**
     * Each divider is a plain View with no id. onClick relies on this to skip dividers when it
     * counts items. lineheight is passed as raw pixels, while the margins are converted from dp.
     */
    private void addItemLine(LineItemParams params) {
        View line = new View(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, params.lineheight);
        params1.setMargins(dp2Px(params.leftmargins), 0,
                dp2Px(params.rightmargins), 0);
        line.setBackgroundColor(params.linecolor);
        mContainer.addView(line, params1);
    }

    /**
     * The result is truncated toward zero. For example, 20 dp at density 1.5 gives 30 px, and 1 dp
     * at density 1.5 gives 1 px.
     */
    private int dp2Px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    private int sp2Px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getContext().getResources().getDisplayMetrics());
    }

    private void addItemText(TextItemParams params) {
        // Inflating with a null parent drops any root layout params from the XML. That is why
        // explicit LinearLayout params are given when the item is added.
        View itemView = LayoutInflater.from(mContext).inflate(
                R.layout.select_dialog_item, null);
        TextView textItem = (TextView) itemView
                .findViewById(R.id.select_dialog_item_text);
        // The click listener is on the whole inflated row, so onClick receives the row and must
        // look up the text view inside it.
        itemView.setOnClickListener(this);
        // A non-empty string takes priority. Otherwise the resource id is used, which is why the
        // caller sets text to null for Integer items.
        if (params.text != null && !params.text.isEmpty()) {
            textItem.setText(params.text);
        } else {
            textItem.setText(params.textresid);
        }
        textItem.setTextColor(params.textcolor);
        textItem.setTextSize(params.textsize);
        textItem.setPadding(dp2Px(params.paddingLeft),
                dp2Px(params.paddingTop), dp2Px(params.paddingRight),
                dp2Px(params.paddingBottom));
        textItem.setMinWidth(dp2Px(params.minwidth));

        LinearLayout.LayoutParams itemLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParam.gravity = Gravity.LEFT;
        mContainer.addView(itemView, itemLayoutParam);
    }

    /**
     * The index is the number of children with id select_dialog_item before the tapped row.
     * Dividers are skipped. For children [item, line, item], tapping the third gives -1 → 0 at the
     * first item, no change at the line, then 1 at the match, so which is 1.
     */
    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v
                .findViewById(R.id.select_dialog_item_text);
        if (textView == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < mContainer.getChildCount(); ++i) {
            View view = mContainer.getChildAt(i);

            if (view == v) {
                ++index;
                break;
            }
            if (view.getId() == R.id.select_dialog_item) {
                ++index;
            }
        }
        if (index == -1) {
            return;
        }
        // mListener is set by the public showSelectDialog before show(), so it is present once
        // rows can be tapped.
        mListener.onItemClick(this, index, textView.getText().toString());
    }

    private void setOnListener(OnListener listener) {
        this.mListener = listener;
    }

    /**
     * Applies the window dimming and width, then shows the dialog. It runs after all rows have
     * been added.
     */
    private void showSelectDialog() {
        mContainer.setMinimumWidth(0);
        Window wd = getWindow();
        wd.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A dim amount of 0.6 darkens what lies behind the dialog to 60%.
        wd.setDimAmount(0.6f);

        WindowManager wmManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wmManager.getDefaultDisplay().getSize(size);

        // 设置窗口显示
        WindowManager.LayoutParams lp = wd.getAttributes();

        // 宽度是屏幕宽度80%
        lp.width = size.x * 4 / 5;
        // With a 1080 px wide display, lp.width becomes 864. The edited attributes only take
        // effect once they are set back on the window.
        wd.setAttributes(lp);
        show();
    }

    /**
     * title may be a String or an Integer string resource. A title of another type leaves the bar
     * visible with its text unchanged, and null hides the bar. The items follow the same String or
     * Integer rule.
     */
    public void showSelectDialog(final Object title, List<Object> itemList, final VLResHandler handler) {
        TextItemParams textParams = new TextItemParams();
        LineItemParams lineParams = new LineItemParams();

        if (title != null) {
            mTitleBar.setVisibility(View.VISIBLE);
            if (title instanceof String) {
                mTitle.setText((String) title);
            } else if (title instanceof Integer) {
                mTitle.setText((int) ((Integer) title));
            }
        } else {
            mTitleBar.setVisibility(View.GONE);
        }
        lineParams.resetSelectStyle();
        // Rows are added in list order, so the index onClick reports matches the position in
        // itemList.
        for (int i = 0; i < itemList.size(); ++i) {
            textParams.resetSelectItem();
            if (itemList.get(i) instanceof String) {
                textParams.textresid = 0;
                textParams.text = (String) itemList.get(i);
            } else if (itemList.get(i) instanceof Integer) {
                textParams.text = null;
                textParams.textresid = (int) ((Integer) itemList.get(i));
            }

            addItemText(textParams);
            // Dividers go only between items, so three items get two lines and a single item gets
            // none.
            if (i < itemList.size() - 1)
                addItemLine(lineParams);
        }
        setOnListener(new OnListener() {

            @Override
            public void onItemClick(SelectDialog dialog, int which, String text) {
                // The dialog is dismissed before the handler runs. The handler receives its result
                // through setParam as {dialog, which, text} and is then told it succeeded.
                dismiss();
                handler.setParam(new Object[]{dialog, which, text});
                handler.handlerSuccess();
            }
        });
        showSelectDialog();
    }
}
