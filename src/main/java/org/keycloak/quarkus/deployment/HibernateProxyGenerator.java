package org.keycloak.quarkus.deployment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.dynamic.ClassFileLocator;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.ClassWriter;
import net.bytebuddy.jar.asm.commons.ClassRemapper;
import net.bytebuddy.jar.asm.commons.SimpleRemapper;
import net.bytebuddy.pool.TypePool;

import org.hibernate.bytecode.internal.bytebuddy.BytecodeProviderImpl;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyProxyHelper;

/**
 * Build-time step: makes the lazy proxies that the persistence unit registers and that have no
 * source, with Hibernate's proxy helper as the Quarkus build does, under the registered names.
 * Arguments: the classes folder and the source folder.
 */
public class HibernateProxyGenerator {

    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        Path sources = Path.of(args[1]);
        String step = Files.readString(sources.resolve("io/quarkus/deployment/steps/HibernateOrmProcessor$build241564111.java"));
        TypePool pool = TypePool.Default.of(ClassFileLocator.ForClassLoader.of(Thread.currentThread().getContextClassLoader()));
        ByteBuddyProxyHelper helper = new BytecodeProviderImpl(ClassFileVersion.JAVA_V11).getByteBuddyProxyHelper();
        Matcher m = Pattern.compile("\"([\\w.]+)\\$HibernateProxy\\$\\w+\"").matcher(step);
        while (m.find()) {
            String name = m.group().replace("\"", "").replace('.', '/');
            if (Files.exists(sources.resolve(name + ".java"))) {
                continue;
            }
            DynamicType.Unloaded<?> proxy = helper.buildUnloadedProxy(pool, pool.describe(m.group(1)).resolve(),
                    List.of(pool.describe(HibernateProxy.class.getName()).resolve()));
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(proxy.getBytes()).accept(new ClassRemapper(writer,
                    new SimpleRemapper(proxy.getTypeDescription().getInternalName(), name)), 0);
            Files.write(classes.resolve(name + ".class"), writer.toByteArray());
        }
    }
}
