// Stand-in for the UMP consent-gathering callback (minified v.p_2) that ConsentCallback forwards to.
package v;

public interface p_2 {
    void i(zb.e_2 error);
}
