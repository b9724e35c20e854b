/*
 * Shows and moves a draggable floating button as system overlay windows owned by a Service. There
 * are three windows: a full-screen translucent background with a close trigger, a menu (FabMenu)
 * and the button layout. They are added in that order, and the button's setup needs the menu's
 * params. Drags clamp the button inside bounds worked out from the display size and the status and
 * navigation bar heights. On release, a damped-oscillation animation snaps it to the nearer side
 * edge, then re-centres the menu beside it and saves the position in KPreference. Every
 * WindowManager call goes through runRunnable, which may open the overlay-permission screen when a
 * call fails.
 */
package com.duowan.qa.ybug.service;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.duowan.qa.ybug.AgentImpl;
import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.util.AppCompat;
import com.duowan.qa.ybug.util.DisplayCompat;
import com.duowan.qa.ybug.util.KPreference;
import com.duowan.qa.ybug.util.PermissionTool;

public class FabWindowManager {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    /**
     * Log tag, taken from the runtime class's simple name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Full-screen background overlay, placed with layoutParams1.
     */
    private View translucent_white_view;
    private WindowManager.LayoutParams layoutParams1;


    /**
     * Button layout; its WindowManager params hold the button's live position and are changed in
     * place by drags and animations.
     */
    private RelativeLayout floatLogoLayout; // floatlogo
    private ImageView floatButton;
    private ProgressBar progressBar;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Menu overlay, placed with layoutParams2 and positioned next to the button by
     * updateFabMenuLayout.
     */
    private FabMenu fabMenu;
    private WindowManager.LayoutParams layoutParams2;

    private WindowManager windowManager; //window

    /**
     * These static sizes are re-read from resources by each constructor, so the latest instance's
     * values apply to all.
     */
    private static int fab_action_size;// size of the fab (floatlogo)

    private static int fab_action_offset;// float button offset from screen edge
    /**
     * Negative of the edge offset, so at the left edge the button sits partly past the screen
     * edge.
     */
    private static int sub_fab_action_offset;

    /**
     * Both bar heights are set by onSystemUiVisibility or onSystemUiVisibilityAPILess19 and are
     * zero until then.
     */
    private int NavigationBarHeight;//bottom offset from below screen
    private int statusBarHeight;//top offset

    /**
     * Button position when the current touch went down; drags add the pointer delta to it.
     */
    private int x;
    private int y;
    /**
     * Clamp bounds for the button's top-left corner, filled by caluLeftRightTopBottom.
     */
    private int xLeft;
    private int yTop;
    private int xRight;
    private int yBottom;

    /**
     * True while a snap animation runs; taps are ignored during that time.
     */
    private boolean isMoving;

    /**
     * Raw pointer position and time at ACTION_DOWN, used to compute drag deltas and to detect
     * taps.
     */
    private int rawX;
    private int rawY;
    private long currentTimeMillis;

    /**
     * Display width and height, refreshed by setPointXY.
     */
    private Point point = new Point();

    private FabManager fabManager;
    private Service service;

    /**
     * LEFT or RIGHT: the edge the button last snapped to, which decides the menu's side.
     */
    private int leftOrRight;

    FabWindowManager(Service service, FabManager fabManager) {
        this.service = service;
        this.fabManager = fabManager;

        windowManager = (WindowManager) this.service.getSystemService(Service.WINDOW_SERVICE);

        fab_action_size = this.service.getResources().getDimensionPixelSize(R.dimen.btg_fab_action_size);
        fab_action_offset = this.service.getResources().getDimensionPixelOffset(R.dimen.btg_fab_action_offset);
        // A right-edge offset of +offset and a left-edge offset of -offset keep the overhang the
        // same on both sides.
        sub_fab_action_offset = -fab_action_offset;
    }

    /**
     * Rebinds the window manager to a new service; the dimension values read in the constructor
     * are kept.
     */
    void setService(Service service) {
        this.service = service;
        windowManager = (WindowManager) this.service.getSystemService(Service.WINDOW_SERVICE);
    }


    /**
     * Creates the background overlay when it does not exist yet, or always when isNormal is true
     * (the re-add after a failure). It starts GONE, so adding it does not show it.
     */
    private void addTranslucentWhiteView(boolean isNormal) {
        if (isNormal || translucent_white_view == null) {

            LayoutInflater inflater = (LayoutInflater)
                    service.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

            translucent_white_view = inflater.inflate(R.layout.btg_view_fab_bg, null);
            // The same tag string is put on all three overlay views.
            translucent_white_view.setTag("X-COM-YBUG-FAB-VIEW-TAG");

            View closeTrigger = translucent_white_view.findViewById(R.id.closeTrigger);
            // Tapping the background's close trigger goes through the same path as tapping the
            // button.
            closeTrigger.setOnClickListener(new onClickFabManagerOnClose());

            layoutParams1 = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    getLayoutType(),
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);

            translucent_white_view.setVisibility(View.GONE);

            runRunnable(new AddTranslucentWhiteViewRunnable());
        }
    }


    /**
     * Creates the button overlay when it is missing, or always when isNormal is true. The runnable
     * that adds it also clamps it and places the menu, so fabMenu and its params must already
     * exist.
     */
    private void addUpdateFloatLogoLayoutFloatlogoAndFabMenuLayout(boolean isNormal) {

        if (isNormal || floatLogoLayout == null) {
            LayoutInflater inflater = (LayoutInflater)
                    service.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

            floatLogoLayout = (RelativeLayout) inflater.inflate(R.layout.btg_view_fab_action, null);

            floatLogoLayout.setTag("X-COM-YBUG-FAB-VIEW-TAG");

            floatButton = (ImageView) floatLogoLayout.findViewById(R.id.fabButton);
            progressBar = (ProgressBar) floatLogoLayout.findViewById(R.id.progressBar);

            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    getLayoutType(),
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);

            floatLogoLayout.setContentDescription("ybug_fab_des_normal");

            floatLogoLayout.setVisibility(View.GONE);

            floatLogoLayout.setOnTouchListener(newTouchListener());


            // The new button starts at the top-left corner, so the side test below always gives
            // LEFT for it.
            Point point = new Point(0, 0);

            int x = point.x;
            int y = point.y;

            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

            layoutParams.x = x;
            layoutParams.y = y;


            leftOrRight = x > this.point.x / 2 ? RIGHT : LEFT;

            runRunnable(new AddFloatLogoLayoutAndUpdateFloatlogoAndFabMenuLayout());
        }
    }


    /**
     * Creates the menu overlay when it is missing, or always when isNormal is true.
     * FLAG_NOT_TOUCH_MODAL lets touches outside the menu go to the windows behind it.
     */
    private void addFabMenu(boolean isNormal) {

        if (isNormal || fabMenu == null) {

            int overlayLayoutType = getLayoutType();

            fabMenu = new FabMenu(service);
            layoutParams2 = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    overlayLayoutType,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            layoutParams2.gravity = Gravity.TOP | Gravity.LEFT;

            fabMenu.setTag("X-COM-YBUG-FAB-VIEW-TAG");

            fabMenu.setVisibility(View.GONE);

            runRunnable(new RunnableAddFabMenu());


            fabManager.toMode0();
        }
    }

    /**
     * Runs a WindowManager call and catches any exception. On API 23 and up, when PermissionTool
     * reports SYSTEM_ALERT_WINDOW and Settings.canDrawOverlays is false, it opens the
     * overlay-permission settings in a new task and sets addFloatException. The failed call is not
     * retried here.
     */
    private void runRunnable(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            Log.d(TAG, "FloatEvaluator:" + e);
            boolean permission = PermissionTool.getPermission(service, Manifest.permission.SYSTEM_ALERT_WINDOW);

            Log.d("", permission + " " + (VERSION.SDK_INT >= VERSION_CODES.M ? Settings.canDrawOverlays(service) : false));
            if (permission && VERSION.SDK_INT >= VERSION_CODES.M && !Settings.canDrawOverlays(service)) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + service.getPackageName()));

                // A Service has no activity task, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);

                addFloatException = true;
            }
        }
    }

    class AddTranslucentWhiteViewRunnable implements Runnable {
        @Override
        public void run() {
            // After the view is added, changes in system UI visibility recompute the bar heights
            // and re-clamp the button.
            windowManager.addView(translucent_white_view, layoutParams1);
            if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
                translucent_white_view.setOnSystemUiVisibilityChangeListener(new ClassOnSystemUiVisibilityChangeListener());
            }

        }

        class ClassOnSystemUiVisibilityChangeListener implements View.OnSystemUiVisibilityChangeListener {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Log.d(TAG, "from changed:" + visibility);
                onSystemUiVisibility(visibility);
            }
        }
    }

    /**
     * Computes the display bounds first, then adds only the overlays not yet created. The menu is
     * added before the button because adding the button positions the menu.
     */
    public void addLayoutNormal() {
        setPointXY();
        addTranslucentWhiteView(false);
        addFabMenu(false);
        addUpdateFloatLogoLayoutFloatlogoAndFabMenuLayout(false);
        updateFabMenuLayout();
    }

    /**
     * Clears the failure flag, then recreates and re-adds all three overlays.
     */
    public void addLayoutAfterException() {
        addFloatException = false;
        addTranslucentWhiteView(true);
        addFabMenu(true);
        addUpdateFloatLogoLayoutFloatlogoAndFabMenuLayout(true);
        updateFabMenuLayout();
    }

    /**
     * Saves the button's position, refreshes the bar heights and display size, re-clamps that
     * saved position into the new bounds, and then animates a snap to the side it was on before.
     * This suits a screen size or rotation change.
     */
    public void initFloatLogoLayoutPositionCR() {
        WindowManager.LayoutParams layout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();
        int x = layout.x;
        int y = layout.y;

        UpdateFloatlogoAndFabMenuLayout_1();
        setPointXY();
        updateFloatlogoAndFabMenuLayout(x, y, layout);

        if (leftOrRight == LEFT) {
            movingLeft(layout.x);
        } else {
            movingRight(layout.x);
        }
    }

    private void setPointXY() {

        // Reads the display size from DisplayCompat and recomputes the clamp bounds, using the bar
        // heights as they now stand.
        point.set(DisplayCompat.getWidth(), DisplayCompat.getHeight());

        Log.d(TAG, "size: w:" + point.x + " h:" + point.y);

        caluLeftRightTopBottom();
    }

    /**
     * Reads system UI flags from the button view on API 19 and up. Below that, it assumes both
     * bars are shown.
     */
    private void UpdateFloatlogoAndFabMenuLayout_1() {
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            int visibility = floatLogoLayout.getSystemUiVisibility();

            onSystemUiVisibility(visibility);
        } else {
            onSystemUiVisibilityAPILess19();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void onSystemUiVisibility(int visibility) {
        Log.d(TAG, "visibility:" + visibility);

        // A bar counts as present unless its hide flag is set in visibility.
        boolean isNoFullscreen = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN;
        boolean isNoHideNavigation = (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        if (isNoFullscreen) {//has status bar
            statusBarHeight = DisplayCompat.getStatusBarHeight();
        } else {
            statusBarHeight = 0;
        }

        if (isNoHideNavigation) {//has navigation bar
            NavigationBarHeight = DisplayCompat.getNavigationBarHeight();
        } else {
            NavigationBarHeight = 0;
        }

        // Devices with a hardware menu key are treated as having no on-screen navigation bar.
        if (DisplayCompat.hasPermanentMenuKey()) {
            NavigationBarHeight = 0;
        }

        caluPositionAndUpdateFloatlogoAndFabMenuLayout();
    }

    @SuppressWarnings({"deprecation"})
    private void onSystemUiVisibilityAPILess19() {
        statusBarHeight = DisplayCompat.getStatusBarHeight();
        NavigationBarHeight = DisplayCompat.getNavigationBarHeight();

        if (DisplayCompat.hasPermanentMenuKey()) {
            NavigationBarHeight = 0;
        }

        caluPositionAndUpdateFloatlogoAndFabMenuLayout();
    }

    /**
     * Recomputes the bounds and then re-clamps the button at its current position, which moves the
     * menu with it.
     */
    private void caluPositionAndUpdateFloatlogoAndFabMenuLayout() {
        WindowManager.LayoutParams layout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();
        int x = layout.x;
        int y = layout.y;

        caluLeftRightTopBottom();

        updateFloatlogoAndFabMenuLayout(x, y, layout);
    }

    /**
     * Bounds for the button's top-left corner. Horizontally it may overhang each edge by
     * fab_action_offset. For example, with a width of 1080, a size of 150 and an offset of 20, x
     * runs from -20 to 950. When the navigation bar is not at the bottom (a side bar), its height
     * shrinks xRight instead of yBottom. The status bar height always shrinks yBottom.
     */
    private void caluLeftRightTopBottom() {

        if (DisplayCompat.hasPermanentMenuKey()) {
            xLeft = sub_fab_action_offset;
            xRight = point.x - fab_action_size + fab_action_offset;
            yTop = 0;
            yBottom = point.y - fab_action_size - NavigationBarHeight - statusBarHeight;

        } else {
            xLeft = sub_fab_action_offset;
            yTop = 0;

            if (DisplayCompat.getNavigationBarAtBottom()) {
                xRight = point.x - fab_action_size + fab_action_offset;
                yBottom = point.y - fab_action_size - NavigationBarHeight - statusBarHeight;
            } else {
                xRight = point.x - fab_action_size + fab_action_offset - NavigationBarHeight;
                yBottom = point.y - fab_action_size - statusBarHeight;
            }
        }

        Log.d(TAG, "FAB_SIZE:" + fab_action_size + "windowSize.y:" + point.y +
                " bottomMostOffset:" + NavigationBarHeight + " topMostOffset:" + statusBarHeight);
        Log.d(TAG, "xLeft:" + xLeft + " xRight:" + xRight + " yTop:" + yTop + " yBottom:" + yBottom);
    }

    /**
     * Saves the button's current position to preferences. Each key is committed synchronously in
     * its own edit.
     */
    private void updateCachePos() {
        WindowManager.LayoutParams layout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();
        int x = layout.x;
        int y = layout.y;

        KPreference.getEdit(service).putInt("x-io.ybug.library-button_pos_x", x).commit();
        KPreference.getEdit(service).putInt("x-io.ybug.library-button_pos_y", y).commit();

        Log.d(TAG, "update cache pos" + x + ":" + y);
    }

    /**
     * Snaps to the left edge when x is left of the screen's middle, and to the right edge
     * otherwise. eventY and layout are not read.
     */
    private void moving(
            int eventX,
            int eventY,
            WindowManager.LayoutParams layout) {

        if (eventX < point.x / 2) { //toLeftSide
            movingLeft(eventX);
        } else {
            movingRight(eventX);
        }
    }

    /**
     * Animates the button from eventX to xLeft over 500 ms, ticking every 5 ms. At step 0 the
     * damped term equals the full offset, so x starts at eventX. It then decays, overshooting past
     * the edge where the cosine is negative.
     */
    private void movingLeft(final int eventX) {
        isMoving = true;
        final int offset = eventX - xLeft;

        new CountDownTimer(500, 5) {

            // Captured when the timer starts; this is the same params object the view holds.
            WindowManager.LayoutParams layout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();

            @Override
            public void onTick(long millisUntilFinished) {
                // Converts elapsed milliseconds to a step count from 0 to 100 (integer division by
                // 5).
                long duration = 500 - millisUntilFinished;
                duration /= 5;

                double val = caluX(duration, offset);
                layout.x = xLeft + (int) val;
                updateRelativeLayoutLayout(layout);
            }

            @Override
            public void onFinish() {
                layout.x = xLeft;
                updateRelativeLayoutLayout(layout);
                leftOrRight = LEFT;
                isMoving = false;
                updateFabMenuLayout();
                updateCachePos();
            }
        }.start();
    }

    /**
     * Mirror of movingLeft. The offset is measured back from xRight, so the decay runs from eventX
     * toward the right edge.
     */
    private void movingRight(final int eventX) {
        isMoving = true;
        final int offset = xRight - eventX;

        new CountDownTimer(500, 5) {

            WindowManager.LayoutParams layout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();

            @Override
            public void onTick(long millisUntilFinished) {
                long duration = 500 - millisUntilFinished;
                duration /= 5;
                double val = caluX(duration, offset);
                layout.x = xRight - (int) val;
                updateRelativeLayoutLayout(layout);
            }

            @Override
            public void onFinish() {
                layout.x = xRight;
                updateRelativeLayoutLayout(layout);
                leftOrRight = RIGHT;
                isMoving = false;
                updateFabMenuLayout();
                updateCachePos();
            }
        }.start();
    }

    // damped oscillation used to animate the snap towards the screen edge
    private double caluX(long duration, int offset) {
        double t = duration;
        double c = offset;
        double val = c * Math.exp(-0.055 * t) * Math.cos(.08 * t);
        return val;
    }

    /**
     * TYPE_APPLICATION_OVERLAY is used when AppCompat.sdkversion26 reports true, and
     * TYPE_SYSTEM_ALERT otherwise. Android 8.0 and later do not allow TYPE_SYSTEM_ALERT for app
     * overlays.
     */
    @TargetApi(VERSION_CODES.O)
    private int getLayoutType() {
        if (AppCompat.sdkversion26(service)) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    private View.OnTouchListener newTouchListener() {
        return new LogoLayoutOnTouch();
    }

    private void updateRelativeLayoutLayout(final WindowManager.LayoutParams layout) {
        runRunnable(new Runnable() {
            @Override
            public void run() {
                windowManager.updateViewLayout(floatLogoLayout, layout);
            }
        });
    }

    /**
     * Places the menu beside the button's edge. It returns early if either view has not been added
     * yet, because then its params are null.
     */
    private void updateFabMenuLayout() {
        final WindowManager.LayoutParams parentLayout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();
        final WindowManager.LayoutParams layout = (WindowManager.LayoutParams) fabMenu.getLayoutParams();
        if (parentLayout == null || layout == null) {
            return;
        }

        final int ix = parentLayout.x;
        final int iy = parentLayout.y;

        final int fl = fab_action_size;
        // Before the first layout pass the measured size is 0, so it falls back to the menu's
        // expected size.
        final int fw = fabMenu.getMeasuredWidth() != 0 ? fabMenu.getMeasuredWidth() : fabMenu.getExpectedWidth();
        final int fh = fabMenu.getMeasuredHeight() != 0 ? fabMenu.getMeasuredHeight() : fabMenu.getExpectedHeight();

        // On the left side the menu's left edge is at -offset. On the right side its right edge
        // extends offset past the screen width.
        final int x = leftOrRight == LEFT
                ? sub_fab_action_offset
                : point.x - fw + fab_action_offset;

        // Centres the menu vertically on the button. For example, iy=400, a button of 150 and a
        // menu height of 300 give 400 + 75 - 150 = 325.
        final int y = iy + (fl / 2) - (fh / 2);

        Log.d(TAG, "ix : " + ix + " iy:" + iy);
        Log.d(TAG, "x : " + x + " y:" + y);
        Log.d(TAG, "fw : " + fw + " FloatProperty:" + fh);

        layout.x = x;
        layout.y = y;

        fabMenu.setLeftRight(leftOrRight);

        runRunnable(new Runnable() {
            @Override
            public void run() {
                windowManager.updateViewLayout(fabMenu, layout);
            }
        });
    }


    /**
     * Clamps (x, y) into the bounds, writes the result into the button's params, applies it, and
     * then moves the menu to match.
     */
    private void updateFloatlogoAndFabMenuLayout(int x, int y, final WindowManager.LayoutParams layout) {
        Point point = caluPoint(x, y);

        layout.x = point.x;
        layout.y = point.y;

        runRunnable(new Runnable() {
            @Override
            public void run() {
                windowManager.updateViewLayout(floatLogoLayout, layout);
            }
        });

        updateFabMenuLayout();
    }

    /**
     * Clamps each axis on its own. For example, with xLeft=-20, x=-100 becomes -20; a y above
     * yBottom becomes yBottom.
     */
    private Point caluPoint(int x, int y) {
        Log.d(TAG, "prev: x:" + x + " y:" + y);
        if (x < xLeft) {
            x = xLeft;

        } else if (x > xRight) {
            x = xRight;

        }

        if (y < yTop) {
            y = yTop;

        } else if (y > yBottom) {
            y = yBottom;

        }

        Log.d(TAG, "after: x:" + x + " y:" + y);

        return new Point(x, y);
    }

    /**
     * Handles dragging and tapping of the button. It returns true for every event so that it keeps
     * getting MOVE and UP for the gesture.
     */
    class LogoLayoutOnTouch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {


            WindowManager.LayoutParams layout = (WindowManager.LayoutParams) floatLogoLayout.getLayoutParams();

            int eventRawX = (int) event.getRawX();
            int eventRawY = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // Records where the gesture starts: the time, the raw screen pointer and the
                    // button's layout position.
                    currentTimeMillis = System.currentTimeMillis();

                    rawX = eventRawX;
                    rawY = eventRawY;

                    x = layout.x;
                    y = layout.y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates are used because the window moves under the finger, which
                    // would make view-relative coordinates drift.
                    int dx = eventRawX - rawX;
                    int dy = eventRawY - rawY;
                    int ix = dx + x;
                    int iy = dy + y;

                    // Dragging is skipped while fabManager.getIsVisibility() returns true.
                    if (!fabManager.getIsVisibility()) {
                        updateFloatlogoAndFabMenuLayout(ix, iy, layout);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    int dx1 = eventRawX - rawX;
                    int dy1 = eventRawY - rawY;

                    // A tap is a release within 5 px on each axis and within 300 ms. A tap still
                    // goes on to the snap below.
                    if (Math.abs(dx1) < 5 && Math.abs(dy1) < 5) {
                        if (System.currentTimeMillis() - currentTimeMillis < 300) {
                            // This runs before moving() sets isMoving, so a tap is only blocked by
                            // an animation already running.
                            onTapLogoLayout();
                        }
                    }

                    int ix1 = dx1 + x;
                    int iy1 = dy1 + y;

                    if (!fabManager.getIsVisibility()) {
                        moving(ix1, iy1, layout);
                    }
                    break;
            }
            return true;
        }
    }


    /**
     * Ignored during a snap animation. Otherwise it toggles through fabManager and passes the
     * button view to the agent's addViewToSteps.
     */
    private void onTapLogoLayout() {
        if (!isMoving) {
            fabManager.toggle();

            AgentImpl.getAgent().addViewToSteps(floatLogoLayout);
        }
    }

    class onClickFabManagerOnClose implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onTapLogoLayout();
        }
    }

    public FabMenu getFabMenu() {
        return fabMenu;
    }

    public ImageView getFloatButton() {
        return floatButton;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public View getTranslucentWhiteView() {
        return translucent_white_view;
    }

    public int getleftOrRight() {
        return leftOrRight;
    }

    public RelativeLayout getrelativeLayout() {
        return floatLogoLayout;
    }

    class RunnableAddFabMenu implements Runnable {
        @Override
        public void run() {
            windowManager.addView(fabMenu, layoutParams2);
        }
    }

    class AddFloatLogoLayoutAndUpdateFloatlogoAndFabMenuLayout implements Runnable {
        @Override
        public void run() {
            windowManager.addView(floatLogoLayout, layoutParams);
            UpdateFloatlogoAndFabMenuLayout_1();
        }
    }

    /**
     * Set by runRunnable when it opens the overlay-permission screen, and cleared by
     * addLayoutAfterException.
     */
    private boolean addFloatException = false;

    public boolean isAddFloatException() {
        return addFloatException;
    }

}
