/*
 * Three constants naming policy enforcement modes; the enum declares nothing more.
 */
package org.keycloak.representations.idm.authorization;

public enum PolicyEnforcementMode {
    ENFORCING,
    PERMISSIVE,
    DISABLED
}
