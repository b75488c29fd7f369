/*
 * Answers, for message classes derived from a0_2, whether they are supported (b) and, for a, a
 * v0_2 taken from the r call on the a0_2 value that a0_2.s returns for that class.
 */
package bf;

public final class GeneratedMessageInfoFactory implements w0_2 {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    @Override
    public final v0_2 a(Class<?> messageType) {
        if (!a0_2.class.isAssignableFrom(messageType))
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        try {
            a0_2 defaultInstance =
                    a0_2.s(messageType.asSubclass(a0_2.class));
            return (v0_2)defaultInstance.r();
        } catch (Exception exception) {
            throw new RuntimeException("Unable to get message info for " +
                    messageType.getName(), exception);
        }
    }

    @Override
    public final boolean b(Class<?> messageType) {
        return a0_2.class.isAssignableFrom(messageType);
    }
}
