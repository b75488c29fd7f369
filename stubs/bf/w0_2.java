// Stand-in for protobuf-javalite's MessageInfoFactory (minified bf.w0_2): a gives the info of a
// message type, b tells whether this factory handles it.
package bf;

public interface w0_2 {
    v0_2 a(Class<?> messageType);

    boolean b(Class<?> messageType);
}
