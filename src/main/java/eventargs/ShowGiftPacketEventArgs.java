package eventargs;

/**
 * Posted on the plugin bus: asks the room to show the gift packet.
 */
public class ShowGiftPacketEventArgs {
}
