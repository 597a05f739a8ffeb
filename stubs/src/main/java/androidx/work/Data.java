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

    /**
     * This Builder has no put methods, so every built Data is empty.
     */
    public static final class Builder {
        private final Map<String, Object> mValues = new HashMap<>();

        public Data build() {
            return new Data(mValues);
        }
    }
}
