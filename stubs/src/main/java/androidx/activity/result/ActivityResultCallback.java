/* Stand-in for AndroidX activity's ActivityResultCallback. */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
