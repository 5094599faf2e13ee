/*
 * Annotation processor that collects classes marked with the package's annotations into Spring
 * registration resources and writes those resources after the last round. For each element, the
 * keys come from its annotation's values, or from its direct supertypes when the values are empty
 * and the annotation name does not end in "Service". Entries build up across rounds in `files`.
 * Returning false leaves the annotations open to other processors.
 */
package com.evveren.auto.service.processor;

import java.io.*;
import java.util.*;
import javax.annotation.processing.*;
import javax.lang.model.*;
import javax.lang.model.element.*;
import javax.lang.model.type.*;
import javax.tools.*;

/**
 * <p>
 * 生成 Spring 注册文件
 * </p>
 */
@SupportedAnnotationTypes("com.evveren.auto.service.annotation.*")
public class SpringAutoServiceProcessor extends AbstractProcessor {
    /**
     * Resource path, then key (such as "com.a.Listener=", or "" for the imports file), then a
     * sorted, deduplicated set of binary names, so the output order is stable.
     */
    private final Map<String, Map<String, Set<String>>> files = new TreeMap<>();

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
        for (var annotation : annotations) {
            String name = annotation.toString();
            for (var element : round.getElementsAnnotatedWith(annotation)) {
                var values = element.getAnnotationMirrors().stream().filter(mirror -> mirror.getAnnotationType().asElement().equals(annotation))
                        .findAny().get().getElementValues().values();
                // Classes under an annotation whose name ends in "Service" are also listed one per
                // line in the auto-configuration imports file.
                if (name.endsWith("Service")) {
                    add("META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports", "", element);
                }
                // Void 和 Annotation 代表不注册
                for (TypeMirror key : values.isEmpty() && !name.endsWith("Service") ? processingEnv.getTypeUtils().directSupertypes(element.asType())
                        : values.stream().map(value -> (TypeMirror) value.getValue()).toList()) {
                    if (!binaryName(key).matches("java.lang.(Object|Void|annotation.Annotation)")) {
                        // Example: key com.a.Listener on element com.b.Impl adds com.b.Impl under
                        // "com.a.Listener=" in META-INF/spring.factories, or in
                        // spring/aot.factories for AotFactories.
                        add("META-INF/spring" + (name.endsWith("AotFactories") ? "/aot" : "") + ".factories", binaryName(key) + "=", element);
                    }
                }
            }
        }
        // Writing only in the final round creates each resource once, after every round has added
        // its entries.
        if (round.processingOver()) {
            files.forEach((file, entries) -> {
                try (var writer = processingEnv.getFiler().createResource(StandardLocation.CLASS_OUTPUT, "", file).openWriter()) {
                    for (var key : entries.keySet()) {
                        // Example: key "com.a.L=" with {X, Y} writes "com.a.L=X,Y", while the
                        // empty key writes each name on its own line.
                        writer.write(key + String.join(key.isEmpty() ? "\n" : ",", entries.get(key)) + "\n");
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        return false;
    }

    private void add(String file, String type, Element element) {
        files.computeIfAbsent(file, f -> new TreeMap<>()).computeIfAbsent(type, t -> new TreeSet<>()).add(binaryName(element.asType()));
    }

    private String binaryName(TypeMirror type) {
        return processingEnv.getElementUtils().getBinaryName((TypeElement) ((DeclaredType) type).asElement()).toString();
    }
}
