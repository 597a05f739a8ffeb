/* Stand-in for DRouter's @Router: marks a page with its route path and the interceptors run before it opens. */
package com.didi.drouter.annotation;

import com.didi.drouter.router.IRouterInterceptor;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Router {
    String path() default "";

    Class<? extends IRouterInterceptor>[] interceptor() default {};
}
