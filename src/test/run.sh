set -e
mkdir -p target/sample
cd target/sample
cat >A.java <<'J'
import com.evveren.auto.service.annotation.*;
@SpringFactories @AotFactories(Runnable.class) @SpringAutoService(Deprecated.class)
abstract class A implements Runnable, Comparable<A> {}
@AotFactories @SpringFactories(Void.class) @SpringAutoService class B extends Thread implements Runnable {}
J
javac -cp ../*.jar -d . A.java
cd META-INF
printf 'java.lang.Comparable=A\njava.lang.Deprecated=A\njava.lang.Runnable=A\njava.lang.Runnable=A,B\njava.lang.Thread=B\nA\nB\n' | diff - <(cat spring.factories spring/*)
echo '1 passed, 0 failed'
