/*
 * Posted from onCreate to show the coloured sent-to notice and a success toast.
 */
package com.duowan.cydemex.prelogin;

    class SetPasswordSmsOkRunnable implements Runnable {

        final SetPasswordActivity activity;

        SetPasswordSmsOkRunnable(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public void run() {
            this.activity.showSmsOkText();
            this.activity.showOkToast();
        }

    }
