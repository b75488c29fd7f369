// Stand-in for GMS measurement's analytics source (play-services-measurement internals; not
// served).
package source;

public class AnalyticsSource {
}
