// Stand-in for the YY protocol SDK's broadcast message base (message.BroMessage), which no registry
// serves: a message pushed to the client, known by its max and min protocol types.
package message;

public abstract class BroMessage {
    public abstract long getMaxType();

    public abstract long getMinType();
}
