// Stand-in for ExoPlayer's PlayerMessage (exoplayer-core internals under another name): a message
// of a type and payload for target; markAsProcessed records that it was delivered.
package player;

public class PlayerMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerMessageException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }
}
