// Stand-in for Google Analytics for Firebase's conditional user property parcel (minified ka.d_2).
package ka;

public final class d_2 {
    public d_2(String appId, String origin, j8_2 property, long creationTimestamp, boolean active,
               String triggerEventName, z_2 timedOutEvent, long triggerTimeout, z_2 triggeredEvent,
               long timeToLive, z_2 expiredEvent) {
    }
}
