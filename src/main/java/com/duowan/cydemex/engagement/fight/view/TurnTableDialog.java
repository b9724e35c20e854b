/*
 * Full-screen dimmed dialog that hosts a TurnTableView and drives it from fragment arguments, a
 * shared item list and calls from its owner. Items go into a static list through setTurntableItems
 * before the dialog is shown. onViewCreated then reads the start index, result-mode flag and MVP
 * flag from the arguments, wires the close and spin buttons, and pushes the indexes and items into
 * the view. The owner learns of a spin request through the turn-click listener, supplies the
 * landing slot with setTurnTableEndIndex and starts the animation with startTurn. onDestroyView
 * clears the per-view state so a recreated view starts over.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.component.PopupComponent;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TurnTableDialog extends PopupComponent {

    private static final String TAG = "TurnTableDialog";

    private TurnTableView mTurnTableView;

    private int mStartIndex;

    private int mEndIndex = -1;

    private boolean mIsDialogCreated;

    private boolean mIsMVP;

    /**
     * Shared by every instance. The view copies it in setTableItems, so later changes here only
     * affect views built afterwards.
     */
    private static List<TurnTableView.TurnTableItem> mTurnTableItems = new ArrayList<>();

    /**
     * Set once the spin has been started for the current view, so startTurn runs at most once
     * until onDestroyView clears it.
     */
    private boolean mHasStartedTurn;

    /**
     * Result mode only shows where a spin landed: the spin button is not wired and the view is
     * disabled.
     */
    private boolean mIsShowResult;

    public static void setTurntableItems(@NonNull List<TurnTableView.TurnTableItem> items) {
        mTurnTableItems.clear();
        mTurnTableItems.addAll(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("TURNTABLE_START_INDEX", mStartIndex);
        outState.putInt("TURNTABLE_END_INDEX", mEndIndex);
        outState.putBoolean("HAS_STARTED_TURN", mHasStartedTurn);
        outState.putBoolean("IS_SHOW_RESULT", mIsShowResult);
        outState.putBoolean("IS_MVP", mIsMVP);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mStartIndex = savedInstanceState.getInt("TURNTABLE_START_INDEX", 0);
            mEndIndex = savedInstanceState.getInt("TURNTABLE_END_INDEX", -1);
            mHasStartedTurn = savedInstanceState.getBoolean("HAS_STARTED_TURN", false);
            mIsShowResult = savedInstanceState.getBoolean("IS_SHOW_RESULT", false);
            mIsMVP = savedInstanceState.getBoolean("IS_MVP", false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // A dim amount of 0.4 together with FLAG_DIM_BEHIND darkens the screen behind the
        // transparent, full-screen window.
        layoutParams.dimAmount = 0.4f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The listener field is read when the dismiss happens, so a listener set after the dialog
        // is created still receives it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mTurnTableView = new TurnTableView(getContext());
        return mTurnTableView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mStartIndex = getArguments().getInt("TURNTABLE_START_INDEX", 0);
            mIsShowResult = getArguments().getBoolean("IS_SHOW_RESULT", false);
            mIsMVP = getArguments().getBoolean("IS_MVP", false);
        }
        mTurnTableView.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TurnTableDialog.this.hide();
            }
        });
        if (!mIsShowResult) {
            mTurnTableView.setOnStartTurnClickListener(new TurnTableView.OnStartTurnClickListener() {

                @Override
                public boolean onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtil.showNetworkError(getContext());
                        // Returning false, here and below, keeps TurnTableView from starting its
                        // own spin; the spin only begins when the owner calls startTurn on this
                        // dialog.
                        return false;
                    }

                    if (mOnTurnClickListener != null) {
                        mOnTurnClickListener.onClick(v);
                    }
                    return false;
                }
            });
        } else {
            // In result mode the start slot is also the landing slot, so the wheel shows a settled
            // result.
            mEndIndex = mStartIndex;
        }
        // The start index is set before the items because the adapter reads it while building the
        // cell views to decide which one starts covered.
        mTurnTableView.setStartIndex(mStartIndex);
        mTurnTableView.setEndIndex(mEndIndex);
        mTurnTableView.setTableItems(mTurnTableItems);
        // Only an MVP in live mode may press the spin button; everyone else sees it disabled.
        if (mIsShowResult || !mIsMVP) {
            mTurnTableView.disableTurnView();
        }
        mIsDialogCreated = true;
    }

    /**
     * In live mode this sets the stop target, even while the wheel spins. In result mode there is
     * no spin, so the value moves the highlighted start slot instead. Before the view exists the
     * end index is only stored, and onViewCreated passes it on.
     */
    public void setTurnTableEndIndex(int endIndex) {
        if (!mIsShowResult) {
            mEndIndex = endIndex;
            if (mTurnTableView != null) {
                mTurnTableView.setEndIndex(mEndIndex);
            }
        } else {
            setTurntableStartIndex(endIndex);
        }
    }

    public void setTurntableStartIndex(int startIndex) {
        mStartIndex = startIndex;
        if (mTurnTableView != null) {
            mTurnTableView.setStartIndex(mStartIndex);
        }
    }

    public void startTurn() {
        MLog.debug(TAG, "mHasStartedTurn" + mHasStartedTurn);
        // Needs a created view, live mode and no earlier spin on this view; otherwise the call is
        // ignored.
        if (mTurnTableView != null && !mIsShowResult && !mHasStartedTurn && mIsDialogCreated) {
            mHasStartedTurn = true;
            mTurnTableView.startTurn();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsDialogCreated = false;
        mHasStartedTurn = false;
        mIsShowResult = false;
        // Resets the indexes to the defaults the fields start with; the MVP flag is kept.
        mStartIndex = 0;
        mEndIndex = -1;
    }

    public void disableTurn() {
        if (mTurnTableView != null) {
            mTurnTableView.disableTurnView();
        }
    }

    public static void clearTurntableItems() {
        mTurnTableItems.clear();
    }

    private DialogInterface.OnDismissListener mOnDismissListener;

    private View.OnClickListener mOnTurnClickListener;

    public static TurnTableDialog newInstance() {
        return new TurnTableDialog();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void setOnTurnClickListener(View.OnClickListener onTurnClickListener) {
        mOnTurnClickListener = onTurnClickListener;
    }
}
