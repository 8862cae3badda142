package org.keycloak.quarkus.runtime;

import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.Arc;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeInitListener;
import io.quarkus.narayana.jta.QuarkusTransaction;
import io.quarkus.runtime.annotations.Recorder;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import liquibase.Contexts;
import liquibase.Liquibase;
import liquibase.Scope;
import liquibase.database.jvm.JdbcConnection;
import liquibase.exception.LiquibaseException;
import liquibase.exception.ServiceNotFoundException;
import liquibase.resource.ClassLoaderResourceAccessor;
import liquibase.servicelocator.ServiceLocator;
import liquibase.servicelocator.StandardServiceLocator;
import org.hibernate.Session;
import org.jboss.logging.Logger;
import org.keycloak.models.jpa.RealmSetup;
import org.keycloak.quarkus.runtime.storage.legacy.infinispan.CacheManagerFactory;

/**
 * The server's own recorder: the start-up tasks call it for the parts that are this server's, not
 * the framework's.
 */
@Recorder
public class KeycloakRecorder {

    private static final Logger LOG = Logger.getLogger(KeycloakRecorder.class);

    /**
     * The handler of "/" on the management interface: it tells what that interface serves.
     */
    public Handler<RoutingContext> getManagementHandler() {
        return routingContext -> routingContext.response()
                .putHeader("Content-Type", "application/json")
                .end("{\"health\":[\"/health\",\"/health/live\",\"/health/ready\",\"/health/started\"]}");
    }

    /**
     * Makes Liquibase find the services of each listed interface through the given names only;
     * interfaces not listed are found the standard way.
     */
    public void configureLiquibase(Map<String, List<String>> services) {
        ServiceLocator standard = new StandardServiceLocator();
        ServiceLocator locator = new ServiceLocator() {
            @Override
            public int getPriority() {
                return PRIORITY_SPECIALIZED;
            }

            @Override
            public <T> List<T> findInstances(Class<T> type) throws ServiceNotFoundException {
                List<String> names = services.get(type.getName());
                if (names == null) {
                    return standard.findInstances(type);
                }
                List<T> instances = new ArrayList<>();
                for (String name : names) {
                    try {
                        instances.add(type.cast(Class.forName(name, true, KeycloakRecorder.class.getClassLoader())
                                .getConstructor().newInstance()));
                    } catch (ReflectiveOperationException e) {
                        throw new ServiceNotFoundException(e);
                    }
                }
                return instances;
            }
        };
        try {
            Scope.enter(Map.of(Scope.Attr.serviceLocator.name(), locator));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The persistence unit's listener: before the unit starts, it brings the schema of the default
     * datasource up to date with the changelog.
     */
    public HibernateOrmIntegrationRuntimeInitListener createDefaultUnitListener() {
        return properties -> {
            try (Connection connection = DataSources.fromName(DataSourceUtil.DEFAULT_DATASOURCE_NAME).getConnection();
                    Liquibase liquibase = new Liquibase("META-INF/jpa-changelog-master.xml",
                            new ClassLoaderResourceAccessor(KeycloakRecorder.class.getClassLoader()), new JdbcConnection(connection))) {
                int pending = liquibase.listUnrunChangeSets(new Contexts()).size();
                if (pending == 0) {
                    LOG.info("Database schema is up to date");
                    return;
                }
                LOG.infof("Updating database schema: %d change sets to run", pending);
                liquibase.update(new Contexts());
                LOG.info("Database schema updated");
            } catch (SQLException | LiquibaseException e) {
                throw new IllegalStateException("Failed to update the database schema", e);
            }
        };
    }

    /**
     * Once the persistence unit has started: creates the master realm from the realm defaults when
     * the database has none.
     */
    public void createMasterRealm() {
        QuarkusTransaction.requiringNew().run(() -> {
            Session session = Arc.container().instance(Session.class).get();
            if (session.createQuery("select count(r) from RealmEntity r where r.name = :name", Long.class)
                    .setParameter("name", RealmSetup.MASTER).getSingleResult() > 0) {
                return;
            }
            RealmSetup.create(Map.of("realm", RealmSetup.MASTER));
            LOG.info("Created the master realm");
        });
    }

    /** The factory of the server's cache managers, handed to the bean container. */
    public io.quarkus.runtime.RuntimeValue<CacheManagerFactory> createCacheManagerFactory() {
        return new io.quarkus.runtime.RuntimeValue<>(new CacheManagerFactory());
    }
}
