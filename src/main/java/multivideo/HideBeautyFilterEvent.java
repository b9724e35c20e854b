package multivideo;

/**
 * Asks the live room to hide its beauty filter panel; the video dating model hands it to the live core.
 */
public class HideBeautyFilterEvent {
}
