/*
 * Handles one incoming text message for the owning client and rebuilds a payload that may span
 * several frames. With no buffer active, a message of up to six characters that parses as an
 * integer sets the frame count; any other message sets a count of one and is buffered itself. Each
 * buffered message lowers client.expectedFrames, and when it reaches zero the joined text is
 * parsed into a map and sent to the delegate.
 */
package app.websocket;

import app.json.FrameParser;
import app.retry.StringListBuffer;
import logging.TaggedLogger;

import java.io.IOException;
import java.util.HashMap;

public final class FrameReadTask implements Runnable {
    public final WebSocketClient.ConnectionHandler owner;
    public final String message;

    public FrameReadTask(WebSocketClient.ConnectionHandler owner, String str) {
        this.owner = owner;
        this.message = str;
    }

    @Override
    public final void run() {
        WebSocketClient client = owner.client;
        // Messages that arrive after close are dropped.
        if (!client.isClosed) {
            client.resetKeepAlive();
            boolean buffering = client.frameReader != null;
            String frame = message;
            if (!buffering) {
                // a short numeric message announces how many frames follow
                countCheck: {
                    if (frame.length() <= 6) {
                        try {
                            // For example, "3" calls handleNewFrameCount(3) and is consumed, "0"
                            // is consumed with no call, and "hello" fails to parse and is counted
                            // as one frame.
                            int frameCount = Integer.parseInt(frame);
                            if (frameCount > 0) {
                                client.handleNewFrameCount(frameCount);
                            }
                            frame = null;
                            break countCheck;
                        } catch (NumberFormatException e) {}
                    }
                    client.handleNewFrameCount(1);
                }
                if (frame == null) {
                    return;
                }
            }
            TaggedLogger logger = client.logger;
            StringListBuffer reader = client.frameReader;
            if (reader.frozen) {
                throw new IllegalStateException("Trying to add string after reading");
            }
            // Empty messages still count as frames but add no text.
            if (frame.length() > 0) {
                reader.strings.add(frame);
            }
            // The message that brings the count to zero triggers the parse.
            if ((client.expectedFrames -= 1L) == 0L) {
                Exception error;
                StringBuilder builder;
                try {
                    StringListBuffer completeReader = client.frameReader;
                    if (completeReader.frozen) {
                        throw new IllegalStateException("Trying to freeze frozen StringListReader");
                    }
                    completeReader.frozen = true;
                    HashMap map = FrameParser.parse(completeReader.toString());
                    // Cleared only after a successful parse, so the error path below can still
                    // print the buffered text.
                    client.frameReader = null;
                    if (logger.logsDebug()) {
                        logger.debug(null, "handleIncomingFrame complete frame: " + map);
                    }
                    ((Connection) client.delegate).onMessage(map);
                    return;
                } catch (IOException e) {
                    error = e;
                    builder = new StringBuilder("Error parsing frame: ");
                } catch (ClassCastException e) {
                    error = e;
                    builder = new StringBuilder("Error parsing frame (cast error): ");
                }
                // On a parse or cast failure the raw text is logged, then the client is closed and
                // shut down.
                logger.error(builder.append(client.frameReader.toString()).toString(), error);
                client.close();
                client.shutdown();
            }
        }
    }
}
