/*
 * Serves the signed-in user's links to identity providers for the account REST API: listing them,
 * starting a new link and removing one. AccountRestService supplies the role checks, the ids and
 * the event recording. providers and links are each read with one query, and the listing matches
 * them by alias in memory, so every enabled provider appears whether it is linked or not. Starting
 * a link only builds a URL to the broker's link endpoint.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.representations.Representations.map;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;
import jakarta.ws.rs.core.UriInfo;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.protocol.oidc.Tokens;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.PublicRealmResource;

/** The realm's enabled identity providers, with the signed-in user's links to them. */
public class LinkedAccountsResource {

    /**
     * Provider ids treated as generic protocols; every other provider id is reported as social.
     */
    private static final List<String> NOT_SOCIAL = List.of("oidc", "keycloak-oidc", "saml");

    private final AccountRestService account;

    LinkedAccountsResource(AccountRestService account) {
        this.account = account;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> linkedAccounts() {
        account.require(AccountRestService.VIEW_PROFILE, AccountRestService.MANAGE_ACCOUNT);
        List<FederatedIdentityEntity> links = links();
        return providers().stream().map(provider -> {
            // Matched by alias. Links to providers that are disabled or no longer exist are absent
            // from the listing, because the list is driven by providers.
            FederatedIdentityEntity link = links.stream().filter(l -> l.getIdentityProvider().equals(provider.getKey())).findFirst().orElse(null);
            // displayName is the alias; no separate display name is read.
            return map("connected", link != null, "social", !NOT_SOCIAL.contains(provider.getValue()), "providerAlias", provider.getKey(),
                    "providerName", provider.getValue(), "displayName", provider.getKey(), "linkedUsername", link == null ? null : link.getFederatedUsername());
        }).toList();
    }

    /**
     * The address that starts linking the user to the provider (the broker's link endpoint), with a
     * nonce and its hash: base64url SHA-256 of nonce, session id, client id and provider alias.
     */
    @GET
    @Path("{providerAlias}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> buildLinkedAccountURI(@PathParam("providerAlias") String alias, @QueryParam("redirectUri") String redirectUri,
            @Context UriInfo uriInfo) {
        account.require("manage-account-links", AccountRestService.MANAGE_ACCOUNT);
        // Only a missing redirectUri is refused here; any other value goes into the link URL as a
        // query parameter.
        if (redirectUri == null) {
            throw new BadRequestException("Invalid redirect URI");
        }
        // Only enabled providers of the realm can be linked; an unknown or disabled alias gives
        // 404.
        if (providers().stream().noneMatch(provider -> provider.getKey().equals(alias))) {
            throw new NotFoundException("Identity provider not found");
        }
        String nonce = UUID.randomUUID().toString();
        // The four values are joined without separators; for example, nonce n1, session s1, client
        // c1 and alias google hash the text n1s1c1google.
        String hash = Tokens.hash(nonce + account.sessionId + account.clientId + alias, false);
        // Built on the realm's public URL as .../broker/{alias}/link, with client_id,
        // redirect_uri, nonce and hash as query parameters.
        String uri = UriBuilder.fromUri(PublicRealmResource.url(uriInfo, account.realm())).path("broker").path(alias).path("link")
                .queryParam("client_id", account.clientId).queryParam("redirect_uri", redirectUri).queryParam("nonce", nonce).queryParam("hash", hash)
                .build().toString();
        return Map.of("accountLinkUri", uri, "nonce", nonce, "hash", hash);
    }

    /** Removes the user's link to the provider, unless the user has no password and no other link to sign in with. */
    @DELETE
    @Path("{providerAlias}")
    public Response removeLinkedAccount(@PathParam("providerAlias") String alias) {
        account.require("manage-account-links", AccountRestService.MANAGE_ACCOUNT);
        List<FederatedIdentityEntity> links = links();
        // The link is looked up among the user's own links only, so an alias the user is not
        // linked to gives 404.
        FederatedIdentityEntity link = links.stream().filter(l -> l.getIdentityProvider().equals(alias)).findFirst()
                .orElseThrow(() -> new NotFoundException("Link not found"));
        // Refused only when this is the user's single link and the user has no password
        // credential; a user who has only an OTP credential is also refused.
        if (links.size() == 1 && Db.count("from CredentialEntity c where c.user.id = :user and c.type = 'password'", "user", account.userId) == 0) {
            return ErrorResponse.error("Can not remove link: it is the only way to sign in", Response.Status.BAD_REQUEST);
        }
        Models.session().remove(link);
        // String.valueOf keeps a null federated username from reaching Map.of, which rejects null
        // values.
        account.event("REMOVE_FEDERATED_IDENTITY", Map.of("identity_provider", alias, "identity_provider_identity", String.valueOf(link.getFederatedUsername())));
        return Response.noContent().build();
    }

    private List<FederatedIdentityEntity> links() {
        return Db.list(FederatedIdentityEntity.class, "from FederatedIdentityEntity where user.id = :user", "user", account.userId);
    }

    /** The realm's enabled providers: alias to provider id. */
    private List<Map.Entry<String, String>> providers() {
        // Ordered by alias so the listing is stable; disabled providers are left out of both the
        // listing and the alias check in buildLinkedAccountURI.
        return Db.list(Object[].class, "select p.alias, p.providerId from IdentityProviderEntity p where p.realmId = :realm and p.enabled = true"
                + " order by p.alias", "realm", account.realm().getId()).stream()
                .map(row -> Map.entry((String) row[0], (String) row[1])).toList();
    }
}
