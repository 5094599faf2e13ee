package com.evveren.auto.service.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 自动注册 META-INF/spring.factories Properties 文件
 * </p>
 *
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface SpringFactories {
    /**
     * 需要自定注册的类型,默认会按照继承的类型去注册, 这里如果手动设置 为 Void.class 代表不开启,
     * 其他类型都默认启用配置注册
     *
     * @return 手动类型
     */
    Class<?> value() default Void.class;
}
