package serialize;

import android.util.Log;

/**
 * The app's (de)serialisation hook for stored fields: data written by an older app version that
 * can no longer be read gives the field's default value instead of a crash.
 */
public class SerializeHook implements com.drake.serialize.serialize.SerializeHook {

    private static final String TAG = "SerializeHook";

    @Override
    public <T> byte[] serialize(String name, Class<T> type, Object data) {
        return com.drake.serialize.serialize.SerializeHook.DEFAULT.serialize(name, type, data);
    }

    @Override
    public <T> Object deserialize(String name, Class<T> type, byte[] bytes) {
        try {
            return com.drake.serialize.serialize.SerializeHook.DEFAULT.deserialize(name, type, bytes);
        } catch (Exception e) {
            Log.w(TAG, "deserialize " + name + " failed, default used", e);
            return null;
        }
    }
}
