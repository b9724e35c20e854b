package eventargs;

/** The slot the team fight's punishment turntable stopped at. */
public class TurntableResult {
    public final int result;

    public TurntableResult(int result) {
        this.result = result;
    }
}
