// Stand-in for a message router (ExoPlayer internals under another name): process delivers one
// message; MessageFilter hands messages to its processor.
package routing;

import java.util.ArrayList;
import java.util.List;

import messages.MediaMessage;

public class MessageRouter {
    public final List<MediaMessage> delivered = new ArrayList<>();

    public synchronized void process(MediaMessage message) {
        delivered.add(message);
    }

    public static class MessageFilter {
        public final MessageRouter processor;

        public MessageFilter(MessageRouter processor) {
            this.processor = processor;
        }
    }
}
