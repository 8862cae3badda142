/*
 * Builds the fixed list of beans the ArC container starts from. Each synthetic identifier becomes
 * a singleton whose instance comes from the provider ArcRecorder holds for that identifier.
 * Hand-wired beans follow for transactions, data sources, the current Vert.x request, an
 * ObjectMapper and the Jackson message body reader and writer. Every entry is a SingletonBean, so
 * no bean instance is created while the list is built; each creator runs on the bean's first get
 * and may look up other beans through Arc.container() at that moment. The transaction beans and
 * the data sources bean share one NarayanaJtaProducers made per getComponents call.
 */
package io.quarkus.arc.setup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jakarta.ws.rs.ext.Providers;

import org.jboss.resteasy.reactive.server.jaxrs.ProvidersImpl;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.smallrye.common.vertx.ContextLocals;
import io.vertx.ext.web.RoutingContext;

/**
 * The beans of the server: the synthetic beans the start-up tasks hand to {@link ArcRecorder} by
 * identifier, and the beans the served recorders and handlers look up.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /** Identifiers of the synthetic beans in the maps of SyntheticBeansProcessor. */
    static final String[] SYNTHETIC = {
            "io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
            "io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
            "io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
            "java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
            "io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
            "io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f",
            "org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7",
            "java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
            "io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
            "io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
            "io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
            "java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
            "org_keycloak_quarkus_runtime_storage_legacy_infinispan_CacheManagerFactory_8edadefd29d708e52aa98e01d72c29a42a4a7652",
            "io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",
            "org_hibernate_SessionFactory_24e15af8b58fb5f7f68ad26e401b537fb462c098",
            "io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
            "org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a",
            "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
    };

    /**
     * Names of the qualifier annotations handed to Components. Set.of makes the set immutable, and
     * it would throw IllegalArgumentException during class initialisation if a name were listed
     * twice.
     */
    static final Set<String> QUALIFIERS = Set.of("jakarta.enterprise.inject.Default", "jakarta.enterprise.inject.Any",
            "jakarta.inject.Named", "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
            "jakarta.enterprise.context.Destroyed", "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Liveness", "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness", "io.smallrye.health.api.HealthGroup",
            "io.quarkus.agroal.runtime.JdbcDriver", "io.quarkus.hibernate.orm.PersistenceUnitExtension",
            "io.quarkus.hibernate.orm.PersistenceUnit", "io.quarkus.hibernate.orm.JsonFormat", "io.quarkus.hibernate.orm.XmlFormat");

    /**
     * Returns a new bean list on every call. Any class name the context class loader cannot find
     * makes this throw, through the IllegalStateException of the SingletonBean constructor, before
     * the list is complete.
     */
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // Worked example: "io_vertx_core_Vertx_" followed by its hash is cut at the last
        // underscore, leaving io_vertx_core_Vertx, and the remaining underscores become dots,
        // giving io.vertx.core.Vertx.
        for (String id : SYNTHETIC) {
            // the identifier is the bean class name, dots written as underscores, and a hash
            String className = id.substring(0, id.lastIndexOf('_')).replace('_', '.');
            // The provider map is read only when the bean is first created, not while the list is
            // built, so ArcRecorder.syntheticBeanProviders needs an entry for the id by then; a
            // missing entry yields null, and the apply call fails. The container's creational
            // context is wrapped so that the provider resolves its references through
            // Arc.container().
            beans.add(new SingletonBean<>(id, className,
                    cc -> ArcRecorder.syntheticBeanProviders.get(id).apply(new SyntheticContext<>(cc))));
        }
        // Built by reflection on first use, so their @Inject fields resolve against whatever beans
        // the container holds at that moment.
        beans.add(SingletonBean.injected("health_reporter", "io.smallrye.health.SmallRyeHealthReporter"));
        beans.add(SingletonBean.injected("transaction_sessions", "io.quarkus.hibernate.orm.runtime.TransactionSessions"));
        // This one producer backs the transaction manager, the synchronization registry and the
        // user transaction beans, and also supplies the XA recovery registry to dataSources. All
        // of those therefore come from the same instance, which the lambdas keep alive.
        io.quarkus.narayana.jta.runtime.NarayanaJtaProducers jta = new io.quarkus.narayana.jta.runtime.NarayanaJtaProducers();
        beans.add(new SingletonBean<>("transaction_manager", "jakarta.transaction.TransactionManager",
                cc -> jta.transactionManager()));
        beans.add(new SingletonBean<>("transaction_registry", "jakarta.transaction.TransactionSynchronizationRegistry",
                cc -> jta.transactionSynchronizationRegistry()));
        // When first created, the data sources bean also pulls the transaction manager, the
        // registry and both data-source support beans from the container, so each of those must be
        // resolvable by then.
        beans.add(new SingletonBean<>("data_sources", "io.quarkus.agroal.runtime.DataSources", cc -> dataSources(jta)));
        beans.add(new SingletonBean<>("user_transaction", "jakarta.transaction.UserTransaction", cc -> jta.userTransaction()));
        // Registered as a singleton but answering per request: every method delegates to a
        // CurrentVertxRequest stored in ContextLocals under "current-vertx-request", and both
        // setCurrent overloads return this outer bean rather than the local object.
        beans.add(new SingletonBean<>("current_vertx_request", "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
                cc -> new CurrentVertxRequest() {
                    // one per request, as the request scope: kept in the request's own Vert.x context
                    CurrentVertxRequest local() {
                        // The first call in a context creates and stores an empty request object,
                        // so later calls in the same context reuse it instead of seeing null.
                        CurrentVertxRequest local = ContextLocals.get("current-vertx-request", null);
                        if (local == null) {
                            ContextLocals.put("current-vertx-request", local = new CurrentVertxRequest());
                        }
                        return local;
                    }

                    public RoutingContext getCurrent() { return local().getCurrent(); }
                    public CurrentVertxRequest setCurrent(RoutingContext current) { local().setCurrent(current); return this; }
                    public CurrentVertxRequest setCurrent(RoutingContext current, Object other) { local().setCurrent(current, other); return this; }
                    public Object getOtherHttpContextObject() { return local().getOtherHttpContextObject(); }
                    public void setOtherHttpContextObject(Object other) { local().setOtherHttpContextObject(other); }
                }));
        // Default-constructed ObjectMapper, made on its first lookup.
        beans.add(new SingletonBean<>("object_mapper", "com.fasterxml.jackson.databind.ObjectMapper", cc -> new ObjectMapper()));
        // the deployment does not exist yet when the serialisers are made, so the providers find it on each call
        Providers providers = (Providers) Proxy.newProxyInstance(Providers.class.getClassLoader(), new Class<?>[] { Providers.class },
                (proxy, method, args) -> method.invoke(new ProvidersImpl(ResteasyReactiveRecorder.getCurrentDeployment()), args));
        // The writer and the reader share one Providers proxy. Each method call on that proxy
        // wraps ResteasyReactiveRecorder.getCurrentDeployment() in a new ProvidersImpl and
        // forwards the call reflectively, so they see the deployment current at call time. Each
        // also takes the container's ObjectMapper when first created.
        beans.add(new SingletonBean<>("jackson_writer", FullyFeaturedServerJacksonMessageBodyWriter.class.getName(),
                cc -> new FullyFeaturedServerJacksonMessageBodyWriter(Arc.container().instance(ObjectMapper.class).get(), providers)));
        beans.add(new SingletonBean<>("jackson_reader", FullyFeaturedServerJacksonMessageBodyReader.class.getName(),
                cc -> new FullyFeaturedServerJacksonMessageBodyReader(Arc.container().instance(ObjectMapper.class).get(), providers)));
        // Only the bean list and QUALIFIERS carry content; every other collection and map is
        // empty, and the List::of supplier yields an empty list each time it is asked.
        return new Components(beans, List.of(), List.of(), Set.of(), Collections.emptyMap(), List::of,
                Collections.emptyMap(), QUALIFIERS, Collections.emptyMap());
    }

    /**
     * Builds DataSources from four configuration mappings read under the shared
     * "quarkus.datasource" prefix, together with the transaction manager and registry looked up as
     * beans and the recovery registry taken directly from jta. It also passes both support beans
     * and two select handles, for AgroalPoolInterceptor and AgroalOpenTelemetryWrapper. Each
     * instance(...).get() must resolve to exactly one bean when this runs, while the select
     * handles are resolved only when used.
     */
    private static io.quarkus.agroal.runtime.DataSources dataSources(io.quarkus.narayana.jta.runtime.NarayanaJtaProducers jta) {
        String prefix = "quarkus.datasource";
        io.quarkus.arc.ArcContainer arc = io.quarkus.arc.Arc.container();
        // the transaction manager's configuration as the data sources read it: recovery off
        return new io.quarkus.agroal.runtime.DataSources(
                Config.mapping(io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class, prefix),
                Config.mapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, prefix),
                Config.mapping(io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig.class, prefix),
                Config.mapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class, prefix),
                new io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration(), arc.instance(jakarta.transaction.TransactionManager.class).get(),
                jta.xaResourceRecoveryRegistry(),
                arc.instance(jakarta.transaction.TransactionSynchronizationRegistry.class).get(),
                arc.instance(io.quarkus.datasource.runtime.DataSourceSupport.class).get(),
                arc.instance(io.quarkus.agroal.runtime.AgroalDataSourceSupport.class).get(),
                arc.select(io.agroal.api.AgroalPoolInterceptor.class), arc.select(io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper.class));
    }
}
