/*
 * Gender picker dialog that shows a string array from the arguments in a wheel and preselects an
 * index. When OK is pressed, it reports the wheel's current index to the listener.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.duowan.cydemex.widget.wheel.WheelView;
import com.duowan.cydemex.widget.wheel.adapters.ArrayWheelAdapter;

public class PersonGenderDialog extends PersonCommonDialog {

    public static final String GENDER_ITEMS_KEY = "gender_items";
    public static final String GENDER_SELECTED_ITEM_KEY = "gender_selected_item";

    private String[] genders;
    private int selectedIndex;
    /**
     * Set through the setter and not stored in the arguments. A recreated instance therefore has
     * no listener until it is set again, and OK then only dismisses the dialog.
     */
    private OnPositiveButtonClickListener listener;
    private WheelView wheelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded before super.onCreateView, because the parent calls getContentView, which needs
        // genders and selectedIndex.
        genders = getArguments().getStringArray(GENDER_ITEMS_KEY);
        // Defaults to the first entry when no selection is given.
        selectedIndex = getArguments().getInt(GENDER_SELECTED_ITEM_KEY, 0);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onPositiveButtonClick() {
        if (listener != null) {
            // Reports the index rather than the string, so the caller maps it back to its own
            // array.
            listener.onClick(wheelView.getCurrentItem());
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.person_dialog_select_gender, null);
        wheelView = (WheelView) view.findViewById(R.id.wheel_view_gender);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getActivity(), genders);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(selectedIndex);
        return view;
    }

    public void setOnPositiveButtonClickListener(OnPositiveButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnPositiveButtonClickListener {
        void onClick(int position);
    }
}
