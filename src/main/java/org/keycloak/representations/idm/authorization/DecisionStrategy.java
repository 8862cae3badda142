/*
 * Three constants naming decision strategies; the enum declares nothing more.
 */
package org.keycloak.representations.idm.authorization;

public enum DecisionStrategy {
    UNANIMOUS,
    AFFIRMATIVE,
    CONSENSUS
}
