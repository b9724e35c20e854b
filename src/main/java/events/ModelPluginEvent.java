package events;

/** The model plugin's play data changed as a whole (a model reloaded); seat views redraw from the model. */
public class ModelPluginEvent {
}
