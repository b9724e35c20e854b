/*
 * Single-method check that callers query before showing a popup.
 */
package app.bubble;

public interface PopupCondition {
    boolean canShow();
}
