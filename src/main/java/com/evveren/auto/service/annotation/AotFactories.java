package com.evveren.auto.service.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 自动注册到 META-INF/spring/aot.factories 注解
 * </p>
 *
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface AotFactories {
    /**
     * 自动注册接口, 默认 为 Void.class
     *
     */
    Class<?> value() default Void.class;
}
