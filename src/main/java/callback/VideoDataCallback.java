package callback;

import app.channel.event.ReloadUiListener;

/** A seat component's reload callback, reached by the room's entry delegate as a ReloadUiListener. */
public interface VideoDataCallback extends ReloadUiListener {
}
