// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf is not served):
// the collection switch the app sets; nothing is collected or sent.
package com.google.firebase.perf;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean performanceCollectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        this.performanceCollectionEnabled = enabled;
    }
}
