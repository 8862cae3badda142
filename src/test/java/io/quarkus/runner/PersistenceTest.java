/*
 * Checks the server's persistence layer directly rather than over HTTP, after Server.start in
 * @BeforeAll. One test compares the table count and the change-log row count against the changelog
 * resource, then reruns the migration entry point to show that it adds no change sets. The other
 * persists a user, a credential and a resource in one transaction and reads them back in a second.
 * The credential's user and a resource proxy must load only on first access.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.models.jpa.entities.CredentialEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.quarkus.runtime.KeycloakRecorder;

import io.quarkus.arc.Arc;
import io.quarkus.narayana.jta.QuarkusTransaction;

class PersistenceTest {

    @BeforeAll
    static void start() {
        Server.start();
    }

    @Test
    void migrationMakesTheSchemaOnce() throws Exception {
        // The counts below rely on matching tag text, not on parsing the XML.
        String changelog = new String(PersistenceTest.class.getResourceAsStream("/META-INF/jpa-changelog-master.xml").readAllBytes());
        // the changelog's tables and Liquibase's own, each change set run once
        assertEquals(changelog.split("<createTable ").length, Server.count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'"));
        // split yields one more piece than there are tags, so subtracting one counts the change
        // sets; the table assertion above uses the length unadjusted.
        long changeSets = changelog.split("<changeSet ").length - 1;
        assertEquals(changeSets, Server.count("SELECT COUNT(*) FROM DATABASECHANGELOG"));
        // what the next start runs: nothing is left to do
        new KeycloakRecorder().createDefaultUnitListener().contributeRuntimeProperties((name, value) -> {
        });
        // The count is unchanged after the migration listener runs again.
        assertEquals(changeSets, Server.count("SELECT COUNT(*) FROM DATABASECHANGELOG"));
    }

    @Test
    void entityWithLazyAssociationIsReadBackInAnotherTransaction() {
        // The same session bean is used in both transactions below, each of which is new.
        Session session = Arc.container().instance(Session.class).get();
        // Pins the number of mapped entity types; adding or removing an entity changes it.
        assertEquals(59, session.getSessionFactory().getMetamodel().getEntities().size());
        // Random ids and a username built from them keep these rows from clashing with rows
        // already in the database.
        String userId = UUID.randomUUID().toString(), credentialId = UUID.randomUUID().toString();
        String resourceId = UUID.randomUUID().toString();
        QuarkusTransaction.requiringNew().run(() -> {
            UserEntity user = new UserEntity();
            user.setId(userId);
            user.setUsername("lazy-" + userId);
            session.persist(user);
            CredentialEntity credential = new CredentialEntity();
            credential.setId(credentialId);
            credential.setType("password");
            credential.setUser(user);
            session.persist(credential);
            ResourceEntity resource = new ResourceEntity();
            resource.setId(resourceId);
            resource.setName("documents");
            session.persist(resource);
        });
        QuarkusTransaction.requiringNew().run(() -> {
            // In the new transaction the credential's user is an uninitialized proxy until a
            // property is read.
            UserEntity user = session.find(CredentialEntity.class, credentialId).getUser();
            assertFalse(Hibernate.isInitialized(user));
            assertEquals("lazy-" + userId, user.getUsername());
            assertTrue(Hibernate.isInitialized(user));

            // Asks the resource entity's proxy factory for a proxy by id, without loading the row.
            Object proxy = session.getSessionFactory().unwrap(org.hibernate.engine.spi.SessionFactoryImplementor.class)
                    .getMappingMetamodel().getEntityDescriptor(ResourceEntity.class).getRepresentationStrategy()
                    .getProxyFactory().getProxy(resourceId, session.unwrap(SharedSessionContractImplementor.class));
            // The generated proxy class name is pinned, so a change in how proxies are generated
            // fails here.
            assertEquals("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$B7EasE6h",
                    proxy.getClass().getName());
            assertFalse(Hibernate.isInitialized(proxy));
            assertEquals("documents", ((ResourceEntity) proxy).getName());
            assertTrue(Hibernate.isInitialized(proxy));
        });
    }
}
