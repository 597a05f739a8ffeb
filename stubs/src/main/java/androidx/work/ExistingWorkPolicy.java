/* Stand-in for AndroidX work-runtime's ExistingWorkPolicy: what enqueueUniqueWork does with work of the same name. */
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE
}
