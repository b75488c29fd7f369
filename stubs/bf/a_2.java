// Stand-in for protobuf-javalite's AbstractMessageLite (minified bf.a_2).
package bf;

public abstract class a_2 {
}
