package eventargs;

/**
 * Posted on the plugin bus: posted just before a web page opens the gift panel.
 */
public class PreShowGiftPanelEventArgs {
}
