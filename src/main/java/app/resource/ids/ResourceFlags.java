package app.resource.ids;

public final class ResourceFlags {
	/**
	 * Autoboxing false yields the shared Boolean.FALSE instance, never null.
	 */
	public static final Boolean disabled = false;

	/** Debug: a seat also shows the emojis sent to other seats' users. */
	public static boolean ignoreGetSeat = false;
}
