// Stand-in for Google Analytics for Firebase's measurement component (minified ka.q2_2), a TaskRunnable constructor's owner.
package ka;

public final class q2_2 {
}
