/* Stand-in for AndroidX work-runtime's Operation: what an enqueue or cancel call returns; here they take
   effect at once, so it is always done. */
package androidx.work;

public interface Operation {
    Operation SUCCESS = new Operation() {
    };
}
