// Stand-in for Crashlytics' native component (minified uc.a_2; crashlytics-ndk, not served).
package uc;

public interface a_2 {
}
