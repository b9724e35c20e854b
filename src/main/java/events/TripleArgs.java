/*
 * Immutable event payload pairing an int code with a text and a long time.
 */
package events;

public class TripleArgs {

    public final int code;
    public final String text;
    public final long time;


    public TripleArgs(final int code, final String text, final long time) {
        this.code = code;
        this.text = text;
        this.time = time;
    }
}
