/*
 * Drives a floating button overlay and the row of menu items that fans out from it, for a service
 * that reports back by broadcasting intents whose actions come from SdkConfig. Two flags are kept
 * apart: visibility records whether the whole overlay should be shown, while isVisibility records
 * whether the menu is expanded. The menu has two item sets that are rebuilt from scratch on each
 * switch: mode 0 holds a report button at index 0 and an avatar at index 1, and mode 1 holds
 * confirm and cancel buttons. Clicks reach private handlers through small static listener classes.
 * Delayed steps run on one shared Handler whose queue is cleared each time the menu actually opens
 * or closes.
 */
package com.duowan.qa.ybug.service;

import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.config.SdkConfig;
import de.hdodenhof.circleimageview.CircleImageView;

public class FabManager {
    /**
     * Holds the overlay's views; it is built in the constructor with a back reference to this
     * manager.
     */
    private FabWindowManager fabWindowManager;
    /**
     * Used as the Context for newly built menu items and to send every broadcast; setService can
     * replace it.
     */
    private Service service;
    /**
     * A non-empty value gives the avatar a border of width 10 instead of the default user image;
     * read by switchToMode0 and updateLogo.
     */
    private String updateLogoUrl;
    /**
     * Whether the overlay should be shown; kept while uiBackGround is set so that uiFront can
     * restore it.
     */
    private boolean visibility;
    /**
     * While true, show, hide and reset do nothing.
     */
    private boolean uiBackGround;

    /**
     * Either 0 or 1; selects which item set the menu holds and guards sendBroadcastReport.
     */
    private int mode;
    private boolean isFabWindowManagerInit;
    /**
     * True while the menu is expanded; only setVisibility and setGone change it.
     */
    private boolean isVisibility;
    /**
     * Created without a Looper argument, so the delayed runnables run on the looper of the thread
     * that constructs the manager.
     */
    private Handler handler = new Handler();
    /**
     * Static, so the size read by the most recent constructor is shared by every instance.
     */
    private static int fab_menu_item_size;

    /**
     * The item size is read here because switchToMode0 and switchToMode1 size every item with it.
     */
    public FabManager(Service service) {
        this.service = service;
        fabWindowManager = new FabWindowManager(this.service, this);
        fab_menu_item_size = this.service.getResources().getDimensionPixelSize(R.dimen.btg_fab_menu_item_size);
    }

    /**
     * Adds the normal layout once; the flag is set after the first add, so later calls are
     * skipped.
     */
    public void initFabWindowManager() {
        if (!getInit()) {
            fabWindowManager.addLayoutNormal();
            isFabWindowManagerInit = true;
        }
    }

    /**
     * The window manager gets the new service too, so broadcasts and new views both use it.
     */
    public void setService(Service service) {
        this.service = service;
        fabWindowManager.setService(service);
    }

    /**
     * hide() resets visibility to false, so the previous value is saved and put back. The flag is
     * set only afterwards, because hide() does nothing once it is set.
     */
    public void uiBackGround() {
        if (!uiBackGround) {
            boolean wasVisible = visibility;
            hide();
            visibility = wasVisible;
            uiBackGround = true;
        }
    }

    /**
     * The flag is cleared first so that show() or hide() are not skipped, then the state saved on
     * entering the background is reapplied.
     */
    public void uiFront() {
        if (uiBackGround) {
            uiBackGround = false;
            if (visibility) {
                show();
            } else {
                hide();
            }
        }
    }

    /**
     * The translucent backdrop and menu come back only if the menu was open when hidden, because
     * hide() leaves isVisibility unchanged.
     */
    public void show() {
        if (!uiBackGround) {
            fabWindowManager.getrelativeLayout().setVisibility(View.VISIBLE);
            if (isVisibility) {
                fabWindowManager.getTranslucentWhiteView().setVisibility(View.VISIBLE);
                fabWindowManager.getFabMenu().setVisibility(View.VISIBLE);
            }
            visibility = true;
        }
    }

    /**
     * Leaves isVisibility alone, so that a later show() can bring an open menu back.
     */
    public void hide() {
        if (!uiBackGround) {
            fabWindowManager.getrelativeLayout().setVisibility(View.GONE);
            fabWindowManager.getTranslucentWhiteView().setVisibility(View.GONE);
            fabWindowManager.getFabMenu().setVisibility(View.GONE);
            visibility = false;
        }
    }

    /**
     * The layout is made INVISIBLE rather than GONE, so it keeps its place in the layout while not
     * drawn.
     */
    public void reset() {
        if (!uiBackGround) {
            toMode0();
            setGone();
            setRelativeLayoutInVisibility();
        }
    }


    /**
     * Shows or removes the progress bar; nothing happens if the window manager has none.
     */
    public void setVisible(boolean bool) {
        if (fabWindowManager.getProgressBar() != null) {
            fabWindowManager.getProgressBar().setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens a collapsed menu or collapses an open one, based on isVisibility.
     */
    void toggle() {
        if (isVisibility) {
            setGone();
        } else {
            setVisibility();
        }
    }

    /**
     * Clearing the handler cancels a pending menu-gone runnable from a recent collapse, which
     * would otherwise hide the menu just opened. It also cancels a pending switch to mode 1, which
     * is why the mode 1 items are rebuilt here before opening.
     */
    private void setVisibility() {
        if (!isVisibility) {
            fabWindowManager.getTranslucentWhiteView().setVisibility(View.VISIBLE);
            handler.removeCallbacksAndMessages(null);
            if (mode == 1) {
                switchToMode1();
            }
            fabWindowManager.getFabMenu().setVisibility(View.VISIBLE);
            fabWindowManager.getFabMenu().openMenu();
            // End angle of the 300 ms button rotation: 45 when getleftOrRight() returns 0, and
            // -135 for any other value.
            float fromDeg = 45;
            if (fabWindowManager.getleftOrRight() != 0) {
                fromDeg = -135;
            }
            ObjectAnimator.ofFloat(fabWindowManager.getFloatButton(), "rotation", fromDeg).setDuration(300).start();
            isVisibility = true;
        }
    }

    /**
     * The menu is set GONE only after 200 ms. FabMenu.closeMenu needs that long (rotation in 100
     * ms, then a 100 ms slide after a 100 ms delay), so the items are seen sliding back.
     */
    private void setGone() {
        if (isVisibility) {
            fabWindowManager.getTranslucentWhiteView().setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new RunnableSetFabMenuGone(this), 200);
            fabWindowManager.getFabMenu().closeMenu();
            ObjectAnimator.ofFloat(fabWindowManager.getFloatButton(), "rotation", 0).setDuration(100).start();
            isVisibility = false;
        }
    }


    /**
     * Posted by sendBroadcastReport to swap in the confirm and cancel items after a delay.
     */
    static class RunnableSwitchToMode1 implements Runnable {
        RunnableSwitchToMode1(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        final FabManager fabManager;

        @Override
        public void run() {
            fabManager.switchToMode1();
        }
    }

    /**
     * Posted by setGone to remove the menu once its close animation has ended.
     */
    static class RunnableSetFabMenuGone implements Runnable {
        RunnableSetFabMenuGone(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        final FabManager fabManager;

        @Override
        public void run() {
            fabManager.fabWindowManager.getFabMenu().setVisibility(View.GONE);
        }
    }

    void toMode0() {
        switchToMode0();
    }

    /**
     * Item order matters: updateLogo finds the avatar at index 1, so the report button must be
     * added first.
     */
    private void switchToMode0() {
        if (fabWindowManager.getFloatButton() != null) {
            fabWindowManager.getFloatButton().setImageResource(R.drawable.btg_btn_fab);
        }
        fabWindowManager.getFabMenu().removeViews();
        ImageView reportImageView = new ImageView(service);
        reportImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        reportImageView.setImageResource(R.drawable.btg_btn_report);
        reportImageView.setOnClickListener(new onReportBtnClick(this));
        reportImageView.setOnLongClickListener(new ClassOnRestartLog(this));
        fabWindowManager.getFabMenu().fabmenuAddView(reportImageView, new ViewGroup.LayoutParams(fab_menu_item_size, fab_menu_item_size));

        // With a URL the avatar gets no image resource here, only a border of width 10. Without
        // one it shows the default user drawable with no border.
        CircleImageView circleImageView2 = new CircleImageView(service);
        circleImageView2.setBorderColor(Color.TRANSPARENT);
        if (TextUtils.isEmpty(updateLogoUrl)) {
            circleImageView2.setBorderWidth(0);
            circleImageView2.setImageResource(R.drawable.btg_btn_user);
        } else {
            circleImageView2.setBorderWidth(10);
        }
        circleImageView2.setOnClickListener(new UserOnclick(this));
        circleImageView2.setVisibility(View.VISIBLE);
        fabWindowManager.getFabMenu().fabmenuAddView(circleImageView2, new ViewGroup.LayoutParams(fab_menu_item_size, fab_menu_item_size));

        mode = 0;
    }


    /**
     * Sets the publish drawable on the button and replaces the items with confirm at index 0 and
     * cancel at index 1.
     */
    private void switchToMode1() {
        if (fabWindowManager.getFloatButton() != null) {
            fabWindowManager.getFloatButton().setImageResource(R.drawable.btg_btn_publish);
        }
        fabWindowManager.getFabMenu().removeViews();
        ImageView confirmImageView = new ImageView(service);
        confirmImageView.setImageResource(R.drawable.btg_btn_tick);
        confirmImageView.setOnClickListener(new ClassOnConfirm(this));
        ImageView cancelImageView = new ImageView(service);
        cancelImageView.setImageResource(R.drawable.btg_btn_cross);
        cancelImageView.setOnClickListener(new ClassOnCancel(this));
        fabWindowManager.getFabMenu().fabmenuAddView(confirmImageView, new ViewGroup.LayoutParams(fab_menu_item_size, fab_menu_item_size));
        fabWindowManager.getFabMenu().fabmenuAddView(cancelImageView, new ViewGroup.LayoutParams(fab_menu_item_size, fab_menu_item_size));
        mode = 1;
    }

    static class ClassOnConfirm implements View.OnClickListener {
        final FabManager fabManager;

        ClassOnConfirm(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        @Override
        public void onClick(View v) {
            fabManager.onConfirm();
        }
    }

    static class ClassOnCancel implements View.OnClickListener {
        final FabManager fabManager;

        ClassOnCancel(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        @Override
        public void onClick(View v) {
            fabManager.onCancel();
        }
    }

    /**
     * Collapses the menu and broadcasts the capture-with-tag action. mode stays 1, so reopening
     * the menu shows confirm and cancel again.
     */
    private void onConfirm() {
        setGone();
        Intent mIntentCapatureImageWithTag = new Intent(SdkConfig.getStringCaptureImageWithTag());
        service.sendBroadcast(mIntentCapatureImageWithTag);
    }

    /**
     * As in onConfirm, mode stays 1 after the cancel broadcast.
     */
    private void onCancel() {
        setGone();
        //通知取消了
        Intent intent = new Intent(SdkConfig.getStringCancel());
        service.sendBroadcast(intent);
    }

    /**
     * Long press on the report button; returning true consumes the event, so no click follows it.
     */
    static class ClassOnRestartLog implements View.OnLongClickListener {
        final FabManager fabManager;

        ClassOnRestartLog(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        @Override
        public boolean onLongClick(View view) {
            fabManager.onRestartLog();
            return true;
        }
    }

    /**
     * In mode 0 the whole layout is also made INVISIBLE after the broadcast; in mode 1 it stays
     * visible.
     */
    private void onRestartLog() {
        setGone();
        service.sendBroadcast(new Intent(SdkConfig.getStringRestartLog()));
        if (mode == 0) {
            setRelativeLayoutInVisibility();
        }
    }


    static class UserOnclick implements View.OnClickListener {
        final FabManager fabManager;

        UserOnclick(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        @Override
        public void onClick(View v) {
            fabManager.sendBroadcastLoginUI();
        }
    }

    /**
     * Same pattern as onRestartLog, using the portal action.
     */
    private void sendBroadcastLoginUI() {
        setGone();
        service.sendBroadcast(new Intent(SdkConfig.getStringPortal()));
        if (mode == 0) {
            setRelativeLayoutInVisibility();
        }
    }

    static class onReportBtnClick implements View.OnClickListener {
        final FabManager fabManager;

        onReportBtnClick(FabManager fabManager) {
            this.fabManager = fabManager;
        }

        @Override
        public void onClick(View v) {
            fabManager.sendBroadcastReport(null);
        }
    }

    /**
     * Runs only outside mode 1, so a second report request is ignored until toMode0 runs. mode
     * becomes 1 at once, before the delayed rebuild, so a menu reopened early still gets the mode
     * 1 items from setVisibility. The report button passes null and sends no extra; a non-null
     * path is added as the file_path extra.
     */
    private void sendBroadcastReport(String file_path) {
        if (mode != 1) {
            setGone();
            // Runs after the 200 ms menu hide posted by setGone(). Any later setVisibility() or
            // setGone() within 300 ms clears all callbacks; setVisibility() then builds the mode 1
            // items itself.
            handler.postDelayed(new RunnableSwitchToMode1(this), 300);
            Intent intent = new Intent(SdkConfig.getStringReport());
            if (file_path != null) {
                intent.putExtra("file_path", file_path);
            }
            service.sendBroadcast(intent);
            mode = 1;
        }
    }

    /**
     * Collapses the menu; in mode 0 it also makes the layout INVISIBLE.
     */
    void onClose() {
        setGone();
        if (mode == 0) {
            setRelativeLayoutInVisibility();
        }
    }

    /**
     * Stores the URL for the next switchToMode0 and restyles the avatar at index 1 in place, but
     * only in mode 0. In mode 1, index 1 is the cancel ImageView, and the mode check keeps it from
     * being cast to CircleImageView. An empty menu returns null and is skipped.
     */
    public void updateLogo(String url) {
        updateLogoUrl = url;
        if (TextUtils.isEmpty(updateLogoUrl)) {
            if (mode == 0 && fabWindowManager.getFabMenu() != null) {
                CircleImageView circleImageView2;
                circleImageView2 = (CircleImageView) fabWindowManager.getFabMenu().getView(1);
                if (circleImageView2 != null) {
                    circleImageView2.setBorderWidth(0);
                    circleImageView2.setImageResource(R.drawable.btg_btn_user);
                }
            }
        } else {
            if (mode == 0 && fabWindowManager.getFabMenu() != null) {
                CircleImageView circleImageView2;
                circleImageView2 = (CircleImageView) fabWindowManager.getFabMenu().getView(1);
                if (circleImageView2 != null) {
                    circleImageView2.setBorderWidth(10);

                }
            }
        }
    }

    /**
     * Retries adding the layout only when the window manager recorded that an earlier add failed.
     */
    public void addLayoutIfException() {
        if (fabWindowManager.isAddFloatException()) {
            fabWindowManager.addLayoutAfterException();
        }
    }

    /**
     * Same path as the report button, but it carries the given file path.
     */
    public void sendBroadcast_capture_plus_file_path(String file_path) {
        sendBroadcastReport(file_path);
    }

    private void setRelativeLayoutInVisibility() {
        fabWindowManager.getrelativeLayout().setVisibility(View.INVISIBLE);
    }

    public boolean getInit() {
        return isFabWindowManagerInit;
    }

    boolean getIsVisibility() {
        return isVisibility;
    }

    public boolean isMode1() {
        return mode == 1;
    }
}
