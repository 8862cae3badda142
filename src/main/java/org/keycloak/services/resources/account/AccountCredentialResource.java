/*
 * Lists, deletes and relabels the signed-in user's credentials for the account REST API.
 * AccountRestService supplies the user id, the role checks and the event recording. Listing joins
 * the fixed TYPES table with the user's stored credentials by their type string. Delete and
 * relabel both resolve the credential through credential, which gives 404 for credentials of other
 * users.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.representations.Representations.map;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.CredentialEntity;

/** The signed-in user's credentials, by the types the server knows: password and OTP. */
public class AccountCredentialResource {

    /**
     * Each entry becomes one element of the list response. Stored credentials are grouped under an
     * entry only when their type equals its type value, so credentials of any other type are never
     * listed.
     */
    private static final List<Map<String, Object>> TYPES = List.of(
            Map.of("type", "password", "category", "basic-authentication", "displayName", "password-display-name", "helptext", "password-help-text",
                    "iconCssClass", "kcAuthenticatorPasswordClass", "updateAction", "UPDATE_PASSWORD", "removeable", false),
            Map.of("type", "otp", "category", "two-factor", "displayName", "otp-display-name", "helptext", "otp-help-text",
                    "iconCssClass", "kcAuthenticatorOTPClass", "createAction", "CONFIGURE_TOTP", "removeable", true));

    private final AccountRestService account;

    AccountCredentialResource(AccountRestService account) {
        this.account = account;
    }

    /** The credential types (or the one asked), each with the user's credentials of it unless user-credentials is false. */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> credentialTypes(@QueryParam("type") String type,
            @QueryParam("user-credentials") @DefaultValue("true") boolean userCredentials) {
        account.require(AccountRestService.VIEW_PROFILE, AccountRestService.MANAGE_ACCOUNT);
        // Loaded once for all types and ordered by priority and then creation date, so each type's
        // userCredentialMetadatas keeps that order.
        List<CredentialEntity> credentials = Db.list(CredentialEntity.class, "from CredentialEntity where user.id = :user order by priority, createdDate",
                "user", account.userId);
        // A type parameter that matches no entry gives an empty list, not 404.
        return TYPES.stream().filter(t -> type == null || t.get("type").equals(type)).map(t -> {
            // Copied because the TYPES maps come from Map.of, so they are immutable and shared
            // across requests.
            Map<String, Object> container = new LinkedHashMap<>(t);
            if (userCredentials) {
                // Each credential is wrapped as {"credential": {...}}; a type with no stored
                // credential gets an empty list.
                container.put("userCredentialMetadatas", credentials.stream().filter(c -> c.getType().equals(t.get("type"))).map(c -> map("credential",
                        map("id", c.getId(), "type", c.getType(), "userLabel", c.getUserLabel(), "createdDate", c.getCreatedDate()))).toList());
            }
            return container;
        }).toList();
    }

    @DELETE
    @Path("{credentialId}")
    public Response removeCredential(@PathParam("credentialId") String credentialId) {
        account.require(AccountRestService.MANAGE_ACCOUNT);
        // Resolved first, so an unknown or foreign id gives 404 before anything is removed; the
        // type for the event is read from this loaded entity.
        CredentialEntity credential = credential(credentialId);
        Models.session().remove(credential);
        account.event("REMOVE_CREDENTIAL", Map.of("credential_type", credential.getType(), "credential_id", credentialId));
        return Response.noContent().build();
    }

    /** Sets the credential's label: a JSON string. */
    @PUT
    @Path("{credentialId}/label")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response setLabel(@PathParam("credentialId") String credentialId, String label) throws IOException {
        account.require(AccountRestService.MANAGE_ACCOUNT);
        // The body is a JSON string literal; for example, "  My phone " is stored as My phone. A
        // blank body, or a label that trims to nothing, clears the label to null.
        String text = label == null || label.isBlank() ? "" : Models.JSON.readValue(label, String.class).trim();
        credential(credentialId).setUserLabel(text.isEmpty() ? null : text);
        return Response.noContent().build();
    }

    private CredentialEntity credential(String credentialId) {
        CredentialEntity credential = Models.session().get(CredentialEntity.class, credentialId);
        // A credential of another user gets the same 404 as an id that does not exist.
        if (credential == null || !credential.getUser().getId().equals(account.userId)) {
            throw new NotFoundException("Credential not found");
        }
        return credential;
    }
}
