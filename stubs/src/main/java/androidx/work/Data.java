/* Stand-in for AndroidX work-runtime's Data: the key/value input and output of a worker. */
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Data.Builder().build();

    private final Map<String, Object> mValues;

    Data(Map<String, ?> values) {
        mValues = new HashMap<>(values);
    }

    public String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key, int defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Double ? (Double) value : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Data && ((Data) o).mValues.equals(mValues);
    }

    @Override
    public int hashCode() {
        return mValues.hashCode();
    }

    @Override
    public String toString() {
        return "Data {" + mValues + "}";
    }

    public static final class Builder {
        private final Map<String, Object> mValues = new HashMap<>();

        public Builder putString(String key, String value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putDouble(String key, double value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putAll(Data other) {
            mValues.putAll(other.mValues);
            return this;
        }

        public Data build() {
            return new Data(mValues);
        }
    }
}
