package eventargs;

/** Asks the plugin model to query the gift packet and pay state again. */
public class RefreshGiftPacketEventArgs {
}
