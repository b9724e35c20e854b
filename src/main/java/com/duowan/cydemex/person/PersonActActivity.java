/*
 * Shows the user's white and purple crystal counts, a button that claims the white crystal bonus,
 * and a countdown to the next claim. On each resume the activity registers with
 * NotificationCenter, refreshes the next-bonus count and calls init. init reads the chest delta
 * from PersonModel to start or stop the model's timer and to set the button state. The
 * ChestCallback methods redraw the countdown on each onTime tick, re-run init when the countdown
 * runs out, and report the result of a claim. The observer is removed in onPause, so this screen
 * only gets NotificationCenter callbacks while it is in the foreground.
 */
package com.duowan.cydemex.person;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.person.callback.ChestCallback;
import com.duowan.cydemex.person.dialog.PersonGetWhiteCrystalSuccessDialog;
import com.duowan.cydemex.person.layout.PersonCrystalCountLayout;
import com.duowan.cydemex.person.layout.PersonTitleLayout;
import com.duowan.cydemex.person.layout.PersonWhiteCrystalTimerLayout;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Types;

public class PersonActActivity extends MakeFriendsActivity implements ChestCallback {

    private PersonModel mPersonModel;
    private PersonCrystalCountLayout mCrystalCountLayout;
    private Button mGetCrystalButton;
    private TextView mAvailableWhiteCrystalCountTextView;
    private PersonWhiteCrystalTimerLayout mPersonWhiteCrystalTimerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPersonModel is set before any view is wired, so the click handler and later callbacks
        // never see it null.
        mPersonModel = getModel(PersonModel.class);
        setContentView(R.layout.person_activity_act);

        PersonTitleLayout personTitleLayout = (PersonTitleLayout) findViewById(R.id.view_title);
        personTitleLayout.setTitle(R.string.person_act);
        personTitleLayout.setLeftTextView(0, 0, R.drawable.topic_back_ic, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });

        mCrystalCountLayout = (PersonCrystalCountLayout) findViewById(R.id.personActivityActCrystalCountLayout);
        mCrystalCountLayout.hideCrystalCountIndicatorImageView();

        mGetCrystalButton = (Button) findViewById(R.id.personActivityActGetCrystalButton);
        mGetCrystalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This only sends the request; the result arrives later in onGetWhiteCrystal,
                // which refreshes the screen.
                mPersonModel.sendGetWhiteCrystal();
            }

        });

        mAvailableWhiteCrystalCountTextView = (TextView) findViewById(R.id.personActivityActAvailableWhiteCrystalCountTextView);

        mPersonWhiteCrystalTimerLayout = (PersonWhiteCrystalTimerLayout) findViewById(R.id.personActivityActWhiteCrystalTimerLayout);
    }

    private void setCrystalCountTextView() {
        mCrystalCountLayout.setCrystalCountTextView(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyWhiteCrystal), mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal));
    }

    /**
     * The enabled flag, background and label always change together; a caller that needs another
     * label, like init for a negative delta, sets the text after this call.
     */
    private void setGetCrystalButtonState(boolean clickable) {
        mGetCrystalButton.setEnabled(clickable);
        if (clickable) {
            mGetCrystalButton.setBackgroundResource(R.drawable.person_get_white_crystal_selector);
            mGetCrystalButton.setText(R.string.person_get_white_crystal_now);
        } else {
            mGetCrystalButton.setBackgroundResource(R.drawable.person_bg_btn_get_crystal_disabled);
            mGetCrystalButton.setText(R.string.person_get_white_crystal_later);
        }
    }

    private void setAvailableWhiteCrystalCountTextView() {
        mAvailableWhiteCrystalCountTextView.setText(getString(R.string.person_crystal_count_prefix) + String.valueOf(mPersonModel.getChestNextBonusCount()));
    }

    /**
     * Picks the claim state from the sign of getChestDelta. A positive delta means the countdown
     * is still running, so the timer starts and the button is disabled. Zero stops the timer and
     * enables the button. A negative delta stops the timer and disables the button with the
     * completed label.
     */
    private void init() {
        setCrystalCountTextView();

        int chestDelta = mPersonModel.getChestDelta();
        if (chestDelta > 0) {
            mPersonModel.startGetWhiteCrystalTimer();
            setGetCrystalButtonState(false);
        } else if (chestDelta == 0) {
            mPersonModel.stopGetWhiteCrystalTimer();
            setGetCrystalButtonState(true);
        } else {
            mPersonModel.stopGetWhiteCrystalTimer();
            setGetCrystalButtonState(false);
            mGetCrystalButton.setText(R.string.person_get_white_crystal_complete);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so these two calls must stay paired.
        NotificationCenter.INSTANCE.addObserver(this);

        setAvailableWhiteCrystalCountTextView();
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onTime(int hour, int minute, int second) {
        // && binds tighter than ||, so this is true when the countdown reaches exactly 0:0:0 or
        // when any part is negative; e.g. onTime(0, 0, 0) and onTime(0, -1, 5) both re-run init.
        if (hour == 0 && minute == 0 && second == 0 || hour < 0 || minute < 0 || second < 0) {
            init();
        }

        // A negative part is drawn as zeros instead of being passed on, and the next-bonus count
        // is read again from the model.
        if (hour < 0 || minute < 0 || second < 0) {
            mPersonWhiteCrystalTimerLayout.updateTimerText(0, 0, 0);
            setAvailableWhiteCrystalCountTextView();
        } else {
            mPersonWhiteCrystalTimerLayout.updateTimerText(hour, minute, second);
        }
    }

    @Override
    public void onGetWhiteCrystal(boolean success, int nWhiteCrystalCount) {
        if (success) {
            PersonGetWhiteCrystalSuccessDialog dialog = new PersonGetWhiteCrystalSuccessDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("white_crystal_count", nWhiteCrystalCount);
            dialog.setArguments(bundle);
            dialog.show(this);

            // After a successful claim, the count and button state are reloaded so they match the
            // model.
            setAvailableWhiteCrystalCountTextView();
            init();
        } else {
            MFToast.makeText(this, 2, getString(R.string.person_get_white_crystal_fail), 2000).show();
        }
    }

    @Override
    public void onBoxLogin() {
        init();
        setAvailableWhiteCrystalCountTextView();
    }

}
