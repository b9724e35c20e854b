/*
 * Drives a repeating weapon animation for one user, chosen by weapon level. userWeapon maps the
 * level to a raw animation resource and schedules a single reusable WeaponTask on the main thread.
 * The task asks the WeaponCallback to show the animation and reposts itself every 15 seconds until
 * it is removed or the callback reports the owner dead. userWeapon calls the callback directly, so
 * setCallback must come first, and setUid must supply a nonzero id before any nonzero level is
 * scheduled.
 */
package com.duowan.cydemex.engagement.pkpattern;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;

public class PKWeaponController {

    private long uid;
    /**
     * A single task instance is reused so that removeRunnableFromMainThread can cancel any pending
     * post; its mWeaponId also remembers the last scheduled resource.
     */
    private WeaponTask mTask = new WeaponTask();
    private WeaponCallback mCallback;
    private int mLevel;


    public PKWeaponController() {
    }


    public void userWeapon(int level, boolean forceShow) {
        mLevel = level;
        // A dead owner stops the animation at once; the level is still stored, and any pending
        // task stops itself through its own check.
        if (mCallback.isDeaded()) {
            mCallback.stopWeaponSvga();
            return;
        }

        int svgaId = getWeaponResId(mLevel);
        // Level 0 stops and cancels the animation; getWeaponResId(0) returns 0, so the remembered
        // id is cleared and the next nonzero level always reposts.
        if (mLevel == 0) {
            mCallback.stopWeaponSvga();
            YYTaskExecutor.removeRunnableFromMainThread(mTask);
            mTask.mWeaponId = svgaId;
        } else {
            // Example: with a uid set, level 3 after level 0 differs from the remembered id and is
            // posted; a second level 3 is skipped unless forceShow is true. Unmapped levels give
            // id 0 and change nothing.
            if (uid != 0 && svgaId != 0 && (svgaId != mTask.mWeaponId || forceShow)) {
                // Removing the task first keeps at most one pending copy of it.
                YYTaskExecutor.removeRunnableFromMainThread(mTask);
                mTask.mWeaponId = svgaId;
                YYTaskExecutor.postToMainThread(mTask);
            }
        }
    }

    public void release() {
        mLevel = 0;
        // mWeaponId is kept, so a later userWeapon call with the same level reposts only when
        // forceShow is true.
        YYTaskExecutor.removeRunnableFromMainThread(mTask);
    }

    private int getWeaponResId(int skillLevel) {
        int weaponResId = 0;
        // Only levels -1 and 1 to 7 have resources; any other level returns 0.
        switch (skillLevel) {

            case -1:
                weaponResId = R.raw.level_minus;
                break;
            case 1:
                weaponResId = R.raw.level1;
                break;
            case 2:
                weaponResId = R.raw.level2;
                break;
            case 3:
                weaponResId = R.raw.level3;
                break;
            case 4:
                weaponResId = R.raw.level4;
                break;
            case 5:
                weaponResId = R.raw.level5;
                break;
            case 6:
                weaponResId = R.raw.level6;
                break;
            case 7:
                weaponResId = R.raw.level7;
                break;
        }
        return weaponResId;
    }

    private class WeaponTask implements Runnable {
        private int mWeaponId;

        @Override
        public void run() {
            if (mCallback != null && mWeaponId != 0 && !mCallback.isDeaded()) {
                mCallback.showWeaponSvga(mWeaponId, 1);
                // Replays the animation every 15000 ms by reposting this same task, so one remove
                // call stops the loop.
                YYTaskExecutor.postToMainThread(this, 15000);
            } else {
                // No repost happens on this branch, so stopping here ends the loop.
                if (mCallback != null)
                    mCallback.stopWeaponSvga();
            }
        }
    }

    public interface WeaponCallback {
        void showWeaponSvga(int svgaId, int ownerType);

        void stopWeaponSvga();

        boolean isDeaded();
    }

    public int getLevel() {
        return mLevel;
    }

    public void setCallback(WeaponCallback callback) {
        mCallback = callback;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
