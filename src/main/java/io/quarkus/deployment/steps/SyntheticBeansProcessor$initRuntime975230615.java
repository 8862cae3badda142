/*
 * Startup task that registers runtime synthetic bean creators through ArcRecorder. It wraps
 * suppliers and runtime values already in the startup context with createFunction and stores each
 * wrapper under a new key from proxykey108 to proxykey123. It then maps bean identifier strings to
 * those wrappers and hands the map to initRuntimeSupplierBeans. Every key it reads must already be
 * in the context, so tasks such as ThreadPoolSetup and SmallRye context propagation run before it.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Each wrapper is stored before the map below reads it back, so these puts must stay ahead
        // of the beanCreators block. For example, proxykey12 becomes proxykey108, the creator for
        // the ExecutorService bean.
        context.putValue("proxykey108", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey12")));
        context.putValue("proxykey111", recorder
                .createFunction((java.util.function.Supplier) context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        // proxykey45, the executor from ThreadPoolSetup, is passed without a cast, so it goes to
        // the createFunction overload that accepts a plain Object. Its wrapper backs the
        // ScheduledExecutorService bean.
        context.putValue("proxykey112", recorder.createFunction(context.getValue("proxykey45")));
        context.putValue("proxykey113", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey66")));
        // Values cast to RuntimeValue here and below use a different createFunction overload than
        // the Supplier values.
        context.putValue("proxykey114", recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey73")));
        context.putValue("proxykey115", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey71")));
        context.putValue("proxykey116", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey61")));
        context.putValue("proxykey117", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey77")));
        context.putValue("proxykey118", recorder.createFunction((java.util.function.Supplier) context.getValue("proxykey76")));
        context.putValue("proxykey119",
                recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey82")));
        context.putValue("proxykey120",
                recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey83")));
        context.putValue("proxykey123",
                recorder.createFunction((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey100")));
        // Keys are exact bean identifier strings. The two EventLoopGroup entries differ only in
        // their suffixes, and a repeated key would silently replace the earlier creator in this
        // HashMap.
        java.util.HashMap beanCreators = new java.util.HashMap<>();
        beanCreators.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                context.getValue("proxykey117"));
        beanCreators.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                context.getValue("proxykey111"));
        beanCreators.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                context.getValue("proxykey119"));
        beanCreators.put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f",
                context.getValue("proxykey113"));
        // proxykey104, like proxykey93, proxykey102 and proxykey105, is used exactly as it is in
        // the context and is not wrapped by this task.
        beanCreators.put("org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7",
                context.getValue("proxykey104"));
        beanCreators.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                context.getValue("proxykey108"));
        beanCreators.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                context.getValue("proxykey93"));
        beanCreators.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                context.getValue("proxykey116"));
        beanCreators.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                context.getValue("proxykey118"));
        beanCreators.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                context.getValue("proxykey112"));
        beanCreators.put("org_keycloak_quarkus_runtime_storage_legacy_infinispan_CacheManagerFactory_8edadefd29d708e52aa98e01d72c29a42a4a7652",
                context.getValue("proxykey123"));
        beanCreators.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",
                context.getValue("proxykey114"));
        beanCreators.put("org_hibernate_SessionFactory_24e15af8b58fb5f7f68ad26e401b537fb462c098",
                context.getValue("proxykey102"));
        beanCreators.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                context.getValue("proxykey120"));
        beanCreators.put("org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a",
                context.getValue("proxykey105"));
        beanCreators.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                context.getValue("proxykey115"));
        recorder.initRuntimeSupplierBeans(beanCreators);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }

}
