package com.duowan.qa.ybug.bugInterface;

/**
 * Takes a screenshot of the current screen for a report; the callback gets the image path, or
 * null when there is nothing to shoot.
 */
public interface ExceptionAppendixHandler {
    void ScreenShooter(ScreenShooter.ScreenShooterCallback callback);
}
