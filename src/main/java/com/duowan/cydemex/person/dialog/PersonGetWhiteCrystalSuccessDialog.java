/*
 * Shows a one-button dialog announcing how many white crystals were received. The count is read
 * from the fragment arguments, appended to a localized prefix string and shown in the text view,
 * and the button dismisses the dialog.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.CustomDialog;

public class PersonGetWhiteCrystalSuccessDialog extends CustomDialog {

    /**
     * Argument key for the crystal count; callers put an int under it before showing, or the
     * dialog displays 0.
     */
    public static final String WHITE_CRYSTAL_COUNT_KRY = "white_crystal_count";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setStyle(R.style.person_chest_dialog, 0);

        // getArguments() returns null when no Bundle was attached, so the dialog must be created
        // with arguments before its view is built.
        final Bundle args = getArguments();
        int whiteCrystalCount = args.getInt(WHITE_CRYSTAL_COUNT_KRY, 0);

        View view = inflater.inflate(R.layout.person_dialog_get_reward_success, container);

        TextView personDialogGetWhiteCrystalSuccessTextView = (TextView) view.findViewById(R.id.personDialogGetRewardSuccessTextView);
        personDialogGetWhiteCrystalSuccessTextView.setText(getAccountText(whiteCrystalCount));

        View getWhiteCrystalSuccessButton = view.findViewById(R.id.personDialogGetRewardSuccessButton);
        getWhiteCrystalSuccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Concatenates the prefix string with the decimal count; for example, a count of 5 yields the
     * prefix text followed by "5".
     */
    private String getAccountText(int crystalCount) {
        String accountText = getString(R.string.person_crystal_count_prefix);
        accountText += String.valueOf(crystalCount);

        return accountText;
    }
}
