package events;

/**
 * The compere avatars asked for are in the engagement model's cache.
 */
public class ComperePhotoFetched {
}
