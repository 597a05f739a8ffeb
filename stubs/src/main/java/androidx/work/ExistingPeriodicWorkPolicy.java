/* Stand-in for AndroidX work-runtime's ExistingPeriodicWorkPolicy: what enqueueUniquePeriodicWork does with work of the same name. */
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    REPLACE, KEEP, UPDATE, CANCEL_AND_REENQUEUE
}
