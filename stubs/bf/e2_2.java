// Stand-in for protobuf-javalite's UnknownFieldSetLite (minified bf.e2_2): a fields, their tags in
// b and their values in c.
package bf;

public final class e2_2 {
    public int a;
    public int[] b = new int[0];
    public Object[] c = new Object[0];
}
