/*
 * Runs the server start-up. The static block starts timing and initialises Config before any
 * instance exists. doStart makes a fresh StartupContext, publishes it in STARTUP_CONTEXT and
 * deploys each task from tasks() in array order on the calling thread, and doStop closes that same
 * context. Tasks communicate only through string keys in the shared context, so their position in
 * the array decides what each one can read.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The application: one startup context, and the start-up tasks run in an order in which every key
 * is put before it is read.
 */
public class ApplicationImpl extends Application {

    /**
     * Written by doStart and read by doStop; it is null until doStart runs, so doStop must follow
     * a start.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        // Runs once, during class initialisation, so configuration is ready before any task reads
        // a Config mapping.
        io.quarkus.runtime.generated.Config.ensureInitialized();
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Returns new task instances on every call, and the array order is the contract. For example,
     * ArcProcessor$initializeContainer reads "proxykey45" and "proxykey106", so whichever tasks
     * put those keys must appear earlier. SyntheticBeansProcessor$initStatic precedes the
     * container initialisation, and its runtime counterpart follows it.
     * VertxHttpProcessor$openSocket comes last, after the router is finalised and the shutdown
     * listener is set up.
     */
    static StartupTask[] tasks() {
        return new StartupTask[] {
                new NarayanaJtaProcessor$build1843921606(),
                new BlockingOperationControlBuildStep$blockingOP558538270(),
                new VertxCoreProcessor$createVertxThreadFactory1308372846(),
                new VertxCoreProcessor$createVertxContextHandlers1573902513(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new MutinyProcessor$runtimeInit866247078(),
                new SmallRyeContextPropagationProcessor$buildStatic1587962403(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VirtualThreadsProcessor$setup1820917365(),
                new BannerProcessor$recordBanner1226946451(),
                new LoggingJsonProcessor$setUpConsoleFormatter2013017725(),
                new LoggingJsonProcessor$setUpFileFormatter1833737659(),
                new LoggingJsonProcessor$setUpSyslogFormatter1937564902(),
                new LoggingResourceProcessor$logMetrics1528733471(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit2024815463(),
                new VertxCoreProcessor$build1754895780(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxProcessor$build1650975632(),
                new JacksonProcessor$supportBean1599310244(),
                new AgroalProcessor$generateDataSourceSupportBean1046436812(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new HibernateOrmProcessor$build241564111(),
                new ArcProcessor$initializeContainer1380936349(),
                new LiquibaseProcessor$configure1103454684(),
                new KeycloakProcessor$configurePersistenceUnits107374185(),
                new HibernateOrmProcessor$setupPersistenceProvider1370727545(),
                new HibernateOrmCdiProcessor$generateJpaConfigBean206468564(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans1307372638(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean1404286163(),
                new AgroalProcessor$generateDataSourceBeans1936237120(),
                new VertxHttpProcessor$cors1355075351(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new ResteasyReactiveProcessor$addDefaultAuthFailureHandler1457820534(),
                new KeycloakProcessor$configureManagementInterface1889426056(),
                new ResteasyReactiveProcessor$serverSerializers1997124575(),
                new ResteasyReactiveProcessor$setupEndpoints1082683577(),
                new ResteasyReactiveProcessor$runtimeConfiguration1462480334(),
                new ResteasyReactiveProcessor$configureHandlers184057458(),
                new VertxHttpProcessor$initializeRouter938601780(),
                new KeycloakProcessor$configureCacheManagerFactory1736829514(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new HibernateOrmProcessor$startPersistenceUnits1868654632(),
                new KeycloakProcessor$createMasterRealm1417238504(),
                new VertxHttpProcessor$finalizeRouter2040953008(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new VertxHttpProcessor$openSocket189362710(),
        };
    }

    @Override
    protected void doStart(String[] args) {
        // Timing starts before the context is created, so the printed time covers every task.
        Timing.mainStarted();
        StartupContext context = STARTUP_CONTEXT = new StartupContext();
        context.setCommandLineArguments(args);
        // A task that throws ends the loop at that point, leaving the later tasks undeployed, and
        // the exception propagates out of doStart.
        for (StartupTask task : tasks()) {
            task.deploy(context);
        }
        // Reports the start-up time with the application name and a single active profile, "prod".
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "3.8.5", "", java.util.List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // The same name that the start-up report above prints.
        return "server";
    }
}
