/*
 * Shows the turntable as a full-screen, dimmed dialog whose content is a TurnTableView built in
 * onCreateView. The spin setup comes from three places: the static tableItems list shared by all
 * instances, fragment arguments read in onViewCreated (start index, result mode, mvp flag), and
 * setters that push start and end indices to the view once it exists. In result mode, or when the
 * mvp flag is false, the center cell is disabled, and startTurn does nothing in result mode. A
 * TurnTableDialogEventProxy bound in onEventBind delivers RemainTimeTip events to onResultEvent,
 * which updates the view's countdown text.
 */
package com.biz.love.widget.turntable;

import app.log.LogFacade;

import countdown.RemainTimeTip;

import layout.api.OrderProvider;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.biz.love.widget.turntable.view.TurnTableView;
import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventBinder;
import com.cydemex.mobile.compoment.base.BasePopupComponent;

import java.util.ArrayList;
import java.util.List;

public class TurnTableDialog extends BasePopupComponent {

    /**
     * Static, so it is shared by every instance and outlives each dialog. setTableItems replaces
     * its contents and onViewCreated hands it to the view, so it must be set before the view is
     * created.
     */
    private static List tableItems = new ArrayList();
    /**
     * 起始转盘
     */
    private int startIndex;
    /**
     * 结束转盘
     */
    private int endIndex = -1;
    /**
     * 是否已经开始转盘
     */
    private boolean hasStartedTurn;
    /**
     * Called when the center cell is tapped outside result mode. The wrapper in onViewCreated
     * returns false, so the tap does not spin the view by itself and a spin starts only through
     * startTurn.
     */
    private View.OnClickListener startClickListener;
    /**
     * 是否展示结果
     */
    private boolean showResult;
    private DialogInterface.OnDismissListener dismissListener2;
    /**
     * Read from the arguments; when false, onViewCreated disables the center cell.
     */
    private boolean mvp;
    private TurnTableView turnTableView;
    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; startTurn requires it.
     */
    private boolean viewCreated;
    private DialogInterface.OnShowListener showListener;
    private EventBinder eventBinder;
    private OrderProvider sortStrategy;

    public static void clearTableItems() {
        tableItems.clear();
    }

    public static TurnTableDialog newInstance() {
        TurnTableDialog dialog = new TurnTableDialog();
        return dialog;
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach tableItems; a dialog
     * whose view already exists does not see the new items, because only onViewCreated passes them
     * on.
     */
    public static void setTableItems(List items) {
        tableItems.clear();
        tableItems.addAll(items);
    }

    public void disableTurnView() {
        if (turnTableView != null) {
            turnTableView.disableTurnView();
        }
    }

    /**
     * Called by the event proxy for each RemainTimeTip; before the view exists the tip is dropped.
     */
    public void onResultEvent(RemainTimeTip remainTimeTip) {
        if (turnTableView != null) {
            turnTableView.setTimeTip(remainTimeTip.getRemainTimeTip());
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener2 = listener;
    }

    public void setStartClickListener(View.OnClickListener listener) {
        startClickListener = listener;
    }

    /**
     * In result mode the index names the item to show, so it moves the start highlight instead of
     * setting the cell the spin stops on. Otherwise it is stored for onViewCreated and passed to
     * the view if that exists.
     */
    public void setEndIndex(int index) {
        if (!showResult) {
            endIndex = index;
            if (turnTableView != null) {
                turnTableView.setEndIndex(index);
            }
        } else {
            setStartIndex(index);
        }
    }

    public void setStartIndex(int index) {
        startIndex = index;
        if (turnTableView != null) {
            turnTableView.setStartIndex(index);
        }
    }

    /**
     * Runs at most once per view: hasStartedTurn stays true until onDestroyView resets it, and a
     * restored true value also blocks it.
     */
    public void startTurn() {
        LogFacade.debug("TurnTableDialog", "mHasStartedTurn" + hasStartedTurn);
        if (turnTableView != null && !showResult && !hasStartedTurn && viewCreated) {
            hasStartedTurn = true;
            turnTableView.startTurn();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.cydemex_transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sets the dim of the content behind the window to 0.4; the FLAG_DIM_BEHIND flag added
        // below makes the dim take effect.
        params.dimAmount = 0.4f;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // These wrappers read the listener fields when the event fires, so setDismissListener
        // works whether it is called before or after the dialog is built.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener2 != null)
                    dismissListener2.onDismiss(dialog);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (showListener != null)
                    showListener.onShow(dialog);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.turnTableView = new TurnTableView(getContext());
        return turnTableView;
    }

    @Override
    public void onDestroyView() {
        // Stops the view's timer before the view goes away; the resets that follow return the spin
        // fields to their initial values so a reused instance starts fresh.
        turnTableView.stopTurn();
        super.onDestroyView();
        viewCreated = false;
        hasStartedTurn = false;
        showResult = false;
        startIndex = 0;
        endIndex = -1;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // Created once and reused on later binds of the same dialog.
        if (eventBinder == null) {
            eventBinder = new TurnTableDialogEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match those read in onViewStateRestored; endIndex and hasStartedTurn are
        // saved here although they never come from the arguments.
        outState.putInt("TURNTABLE_START_INDEX", startIndex);
        outState.putInt("TURNTABLE_END_INDEX", endIndex);
        outState.putBoolean("HAS_STARTED_TURN", hasStartedTurn);
        outState.putBoolean("IS_SHOW_RESULT", showResult);
        outState.putBoolean("IS_MVP", mvp);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields keep their current values, which on a new instance are 0,
        // false and false.
        if (getArguments() != null) {
            startIndex = getArguments().getInt("TURNTABLE_START_INDEX", 0);
            showResult = getArguments().getBoolean("IS_SHOW_RESULT", false);
            mvp = getArguments().getBoolean("IS_MVP", false);
        }

        turnTableView.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        // Only spin mode wires the center-cell tap; in result mode the stop cell is set to the
        // start cell, so the view shows the result without spinning.
        if (!showResult) {
            turnTableView.setOnStartTurnClickListener(new TurnTableView.StartTurnClickListener() {
                @Override
                public boolean onClick(View view) {
                    if (startClickListener != null) {
                        startClickListener.onClick(view);
                    }

                    return false;
                }
            });

        } else {
            endIndex = startIndex;
        }

        if (sortStrategy != null) {
            turnTableView.setSortStrategy(sortStrategy);
        }
        turnTableView.setStartIndex(startIndex);
        turnTableView.setEndIndex(endIndex);
        turnTableView.setTableItems(tableItems);
        // The center cell stays active only when not in result mode and mvp is true, so only then
        // can a tap reach startClickListener.
        if (showResult) {
            turnTableView.disableTurnView();
        } else if (!mvp) {
            turnTableView.disableTurnView();
        }

        viewCreated = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the dialog's fields only; no call reaches turnTableView here.
        if (savedInstanceState != null) {
            startIndex = savedInstanceState.getInt("TURNTABLE_START_INDEX", 0);
            endIndex = savedInstanceState.getInt("TURNTABLE_END_INDEX", -1);
            hasStartedTurn = savedInstanceState.getBoolean("HAS_STARTED_TURN", false);
            showResult = savedInstanceState.getBoolean("IS_SHOW_RESULT", false);
            mvp = savedInstanceState.getBoolean("IS_MVP", false);
        }
    }

}
