package appevent;

/**
 * The server asked for a consume check before a purchase goes through: -18 and -58 ask to bind a
 * phone, -609 for an SMS code (the consume lock); message is the server's text.
 */
public class ConsumeVerifyDialogEvent {
    private final int code;
    private final String message;

    public ConsumeVerifyDialogEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
