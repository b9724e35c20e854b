/*
 * Receives the horizontal and vertical offsets by which a layout is translated.
 */
package app.channel.event;

public interface LayoutTranslationListener extends CallbackBase {

    void onLayoutTranslation(float xGap, float yGap);
}
