/*
 * Row of priority buttons that keeps one button selected. init inflates the layout, labels each
 * button from the priority name array, registers this view as click listener, and selects index 1.
 * A click maps the button to its list index, applies it through setPriority, then reports the
 * current priority to the listener.
 */
package com.duowan.qa.ybug.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.duowan.qa.ybug.R;

import java.util.ArrayList;

public class TagPriorityPickView extends RelativeLayout implements View.OnClickListener {

    private ArrayList<Button> arrayList = new ArrayList<>();
    private TagPriorityListener tagPriorityListener;
    private int priorityIndex = 1;
    private Button button;
    private String[] prioritys;

    public TagPriorityPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // In the layout editor nothing is inflated and the button list stays empty.
        if (isInEditMode()) return;
        View view = inflate(getContext(), R.layout.btg_view_priority_pick, this);
        LinearLayout pickerLayout = (LinearLayout) view.findViewById(R.id.pickerLayout);
        prioritys = getResources().getStringArray(R.array.btg_report_tag_priority_name);
        // Button i gets name i, so the array needs at least as many names as the layout has
        // buttons.
        for (int i = 0; i < pickerLayout.getChildCount(); i++) {
            Button childAt = (Button) pickerLayout.getChildAt(i);
            childAt.setOnClickListener(this);
            childAt.setText(prioritys[i]);
            arrayList.add(childAt);
        }
        // Selects index 1 directly to match the starting priorityIndex; setPriority(1) would
        // return early on the equal value.
        setSelected(arrayList.get(1));
    }

    public void setPriority(int priority) {
        if (priorityIndex == priority) return;
        // Repeats and values outside 0–4 are ignored; for example setPriority(3) selects the
        // fourth button and clears the rest.
        if (priority < 0 || priority > 4) return;
        priorityIndex = priority;
        setSelected(arrayList.get(priorityIndex));
    }

    private void setSelected(Button button) {
        for (Button button1 : arrayList) {
            if (button1 == button) {
                button1.setSelected(true);
            } else {
                button1.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        this.button = (Button) v;
        // indexOf gives -1 for a view not in the list, which setPriority ignores; the listener
        // still fires with the unchanged priority, just as it does when the selected button is
        // clicked again.
        setPriority(arrayList.indexOf(button));
        if (tagPriorityListener != null)
            tagPriorityListener.onClick(this, priorityIndex);
    }

    public void setPriorityListener(TagPriorityListener tagPriorityListener) {
        this.tagPriorityListener = tagPriorityListener;
    }

    public interface TagPriorityListener {
        void onClick(TagPriorityPickView priorityPickView, int priority);
    }
}
