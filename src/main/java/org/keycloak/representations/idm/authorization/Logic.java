/*
 * Two constants, POSITIVE and NEGATIVE; the enum declares nothing more.
 */
package org.keycloak.representations.idm.authorization;

public enum Logic {
    POSITIVE,
    NEGATIVE
}
