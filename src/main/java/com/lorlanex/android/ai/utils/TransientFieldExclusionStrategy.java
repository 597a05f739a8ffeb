/*
 * Tells Gson to serialize every class but to drop any field that carries Kotlin's Transient
 * annotation or has the Java transient modifier, so those fields are neither written nor read.
 */
package com.lorlanex.android.ai.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.reflect.Modifier;

import kotlin.jvm.Transient;

public class TransientFieldExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // 不跳过任何类
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // 跳过被@Transient注解标记的字段
        return f.getAnnotation(Transient.class) != null || f.hasModifier(Modifier.TRANSIENT);
    }
}
