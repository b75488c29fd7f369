// Stand-in for protobuf-javalite's MessageLite (minified bf.x0_2).
package bf;

public interface x0_2 extends MessageLiteOrBuilder {
}
