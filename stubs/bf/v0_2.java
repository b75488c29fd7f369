// Stand-in for protobuf-javalite's MessageInfo (minified bf.v0_2): what a message type's schema is
// built from.
package bf;

public interface v0_2 {
}
