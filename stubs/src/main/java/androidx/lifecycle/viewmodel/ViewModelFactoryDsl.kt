/* Stand-in for AndroidX lifecycle-viewmodel's ViewModelFactoryDsl: the DSL marker annotation. */
package androidx.lifecycle.viewmodel

@DslMarker
public annotation class ViewModelFactoryDsl
