package events;

/** The multi-video PK result animation finished playing. */
public class MultiVideoSvgaPlayCompleteEvent {
}
