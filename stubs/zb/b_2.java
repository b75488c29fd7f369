// Stand-in for the UMP SDK's ConsentForm (minified zb.b_2), for its dismissal listener.
package zb;

public interface b_2 {
    /** OnConsentFormDismissedListener. */
    interface a_2 {
        void a(e_2 error);
    }
}
