package com.evveren.auto.service.annotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 自定注册 Spring.factories, Spring-conditionMetadata, 和 Spring-autoConfigure
 * </p>
 *
 * @see SpringFactories
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface SpringAutoService {
    /**
     * 注解注册 Spring.factories, 默认注解为{@link Annotation <code>Annotation</code>} 也就是不注册
     *
     * @see org.springframework.boot.autoconfigure.EnableAutoConfiguration
     * @see org.springframework.stereotype.Controller
     * @see org.springframework.stereotype.Service
     * @see org.springframework.context.annotation.Configuration
     * @see org.springframework.stereotype.Component
     * @see org.springframework.stereotype.Repository
     */
    Class<? extends Annotation> value() default Annotation.class;
}
