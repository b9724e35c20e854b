package app.resource.ids;

public final class ResourceFlags {
	/**
	 * Autoboxing false yields the shared Boolean.FALSE instance, never null.
	 */
	public static final Boolean disabled = false;
}
