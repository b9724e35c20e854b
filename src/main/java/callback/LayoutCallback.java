package callback;

import app.channel.event.LayoutTranslationListener;

/** A seat component's layout callback, reached by the room as a LayoutTranslationListener. */
public interface LayoutCallback extends LayoutTranslationListener {
}
