package eventargs;

/**
 * A gift effect on the seats has finished playing; the seats stop their gift animations.
 */
public class GiftEffectFinishedEvent {
}
