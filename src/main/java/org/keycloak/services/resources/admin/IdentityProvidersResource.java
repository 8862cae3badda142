/*
 * Serves the admin endpoints for a realm's identity providers: an alias search with paging,
 * creation after checking the provider type and alias, lookup of one alias that is handed to
 * IdentityProviderResource, a description of a provider type, and import of provider settings. The
 * list, create, type and import endpoints first check the caller's view or manage right through
 * the shared AdminAuth. Both import-config endpoints end in discovery. One reads an uploaded file
 * and the other fetches a URL with the shared HTTP client. discovery reads JSON for the OpenID
 * types or hands the text to metadata for "saml", and returns only config fields, never a stored
 * entity.
 */
package org.keycloak.services.resources.admin;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;
import jakarta.ws.rs.core.UriInfo;

import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.entities.IdentityProviderEntity;
import org.keycloak.protocol.saml.SamlXml;
import org.keycloak.services.ErrorResponse;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static org.keycloak.protocol.saml.SamlXml.METADATA;

/** A realm's identity providers: their list, new ones, and provider settings read from an OpenID discovery document or SAML metadata. */
public class IdentityProvidersResource {

    /** The provider types a realm may hold, by id, with their names. */
    static final Map<String, String> PROVIDERS = Map.ofEntries(Map.entry("oidc", "OpenID Connect v1.0"), Map.entry("saml", "SAML v2.0"),
            Map.entry("keycloak-oidc", "OpenID Connect"), Map.entry("oauth2", "OAuth v2"),
            Map.entry("google", "Google"), Map.entry("github", "GitHub"), Map.entry("facebook", "Facebook"), Map.entry("microsoft", "Microsoft"),
            Map.entry("gitlab", "GitLab"), Map.entry("bitbucket", "BitBucket"), Map.entry("linkedin-openid-connect", "LinkedIn"),
            Map.entry("twitter", "Twitter"), Map.entry("stackoverflow", "StackOverflow"), Map.entry("paypal", "PayPal"),
            Map.entry("instagram", "Instagram"), Map.entry("openshift-v4", "Openshift v4"));
    /** The provider config fields and the discovery document's fields they come from. */
    private static final Map<String, String> DISCOVERY = Map.of("issuer", "issuer", "authorizationUrl", "authorization_endpoint",
            "tokenUrl", "token_endpoint", "userInfoUrl", "userinfo_endpoint", "logoutUrl", "end_session_endpoint", "jwksUrl", "jwks_uri",
            "tokenIntrospectionUrl", "introspection_endpoint");
    /**
     * One client serves every URL import; with Redirect.NORMAL it follows redirects except from
     * HTTPS to HTTP.
     */
    static final HttpClient HTTP = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();

    private final AdminAuth auth;

    public IdentityProvidersResource(AdminAuth auth) {
        this.auth = auth;
    }

    /** The realm's providers whose alias holds the search ("*" any text), by alias, paged; brief: their main fields. */
    @GET
    @Path("instances")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, Object>> getIdentityProviders(@QueryParam("search") @DefaultValue("") String search,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("-1") int max,
            @QueryParam("briefRepresentation") @DefaultValue("false") boolean brief) {
        auth.requireView("identity-providers");
        // Matching is case-insensitive because both sides are lowercased, and each "*" becomes the
        // LIKE wildcard: search "goo*le" gives "%goo%le%", and the default "" gives "%%", which
        // matches every alias. All matching rows are loaded, then paged in memory: skip first,
        // then take max, where a negative max (the default -1) means no limit.
        return Db.list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = :realm and lower(alias) like :search order by alias",
                "realm", auth.realm().getId(), "search", "%" + search.toLowerCase().replace("*", "%") + "%").stream().skip(first)
                .limit(max < 0 ? Long.MAX_VALUE : max).map(provider -> {
                    Map<String, Object> rep = IdentityProviderResource.representation(provider);
                    if (brief) {
                        // Brief mode keeps just these five keys of the full representation.
                        rep.keySet().retainAll(List.of("alias", "displayName", "internalId", "providerId", "enabled"));
                    }
                    return rep;
                }).toList();
    }

    /** Creates a provider from its representation; 409 when the realm has its alias. */
    @POST
    @Path("instances")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(Map<String, Object> rep, @Context UriInfo uriInfo) {
        auth.requireManage("identity-providers");
        String alias = (String) rep.get("alias");
        // The provider id must be one of the PROVIDERS keys, so unknown types are rejected with
        // 400 before any lookup.
        if (alias == null || alias.isBlank() || !PROVIDERS.containsKey(rep.get("providerId"))) {
            return ErrorResponse.error("Invalid identity provider alias or provider id", Status.BAD_REQUEST);
        }
        // An alias already used in this realm gives 409 and nothing is written.
        if (IdentityProviderResource.find(auth.realm(), alias) != null) {
            return ErrorResponse.error("Identity Provider " + alias + " already exists", Status.CONFLICT);
        }
        IdentityProviderEntity provider = new IdentityProviderEntity();
        provider.setId(UUID.randomUUID().toString());
        provider.setRealmId(auth.realm().getId());
        // The default first-login flow alias is set first, then apply copies the representation's
        // fields onto the new entity.
        provider.setFirstBrokerLoginFlowAlias("first broker login");
        IdentityProviderResource.apply(provider, rep);
        Models.session().persist(provider);
        // Records an admin CREATE event whose resource path ends with the alias, carrying the
        // representation.
        auth.event(auth.realm(), "CREATE", "IDENTITY_PROVIDER", "identity-provider/instances/" + alias, rep);
        // The 201 Location is the request URL plus the alias, for example .../instances/my-idp.
        return Response.created(uriInfo.getAbsolutePathBuilder().path(alias).build()).build();
    }

    /**
     * Locates the sub-resource for one provider; an alias missing from the realm gives 404, and
     * the AdminAuth is passed on to it.
     */
    @Path("instances/{alias}")
    public IdentityProviderResource getIdentityProvider(@PathParam("alias") String alias) {
        if (IdentityProviderResource.find(auth.realm(), alias) == null) {
            throw new NotFoundException("Could not find identity provider");
        }
        return new IdentityProviderResource(auth, alias);
    }

    /**
     * Describes a provider type as {id, name} from PROVIDERS, for example {id: "github", name:
     * "GitHub"}; an unknown id gives 404.
     */
    @GET
    @Path("providers/{provider_id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getIdentityProviderFactory(@PathParam("provider_id") String providerId) {
        auth.requireView("identity-providers");
        if (!PROVIDERS.containsKey(providerId)) {
            throw new NotFoundException("Could not find factory");
        }
        return Map.of("id", providerId, "name", PROVIDERS.get(providerId));
    }

    /** The provider config fields of the OpenID discovery document (or SAML metadata) uploaded as "file". */
    @POST
    @Path("import-config")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom(@FormParam("providerId") String providerId, @FormParam("file") FileUpload file) throws IOException {
        auth.requireManage("identity-providers");
        // A request without the "file" part gives 400; otherwise the whole upload is read into
        // memory.
        if (file == null) {
            throw ErrorResponse.exception("No file given", Status.BAD_REQUEST);
        }
        return discovery(providerId, Files.readAllBytes(file.uploadedFile()));
    }

    /** The provider config fields of the OpenID discovery document (or SAML metadata) at "fromUrl". */
    @POST
    @Path("import-config")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom(Map<String, Object> data) {
        auth.requireManage("identity-providers");
        try {
            // A missing fromUrl makes URI.create fail with NullPointerException, and a malformed
            // one fails with IllegalArgumentException; both are caught below and answered with
            // 400, as are network errors and unreadable JSON.
            HttpResponse<byte[]> response = HTTP.send(HttpRequest.newBuilder(URI.create((String) data.get("fromUrl"))).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            return discovery((String) data.get("providerId"), response.body());
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            throw ErrorResponse.exception("Could not read the document at fromUrl", Status.BAD_REQUEST);
        } catch (InterruptedException e) {
            // Restores the thread's interrupt flag before failing, so callers up the stack can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Picks the reader by provider type: "saml" reads the bytes as UTF-8 metadata, "oidc" and
     * "keycloak-oidc" read them as JSON, and any other type gives 400.
     */
    private static Map<String, String> discovery(String providerId, byte[] document) throws IOException {
        if ("saml".equals(providerId)) {
            return metadata(new String(document, StandardCharsets.UTF_8));
        }
        if (!List.of("oidc", "keycloak-oidc").contains(providerId)) {
            throw ErrorResponse.exception("Only OpenID Connect discovery documents and SAML metadata are read", Status.BAD_REQUEST);
        }
        Map<?, ?> fields = Models.JSON.readValue(document, Map.class);
        Map<String, String> config = new LinkedHashMap<>();
        DISCOVERY.forEach((name, field) -> {
            // A field is copied only when the document holds a string for it, so missing, null or
            // non-string values are left out.
            if (fields.get(field) instanceof String value) {
                config.put(name, value);
            }
        });
        if (config.containsKey("jwksUrl")) {
            config.put("validateSignature", "true");
            config.put("useJwksUrl", "true");
        }
        return config;
    }

    /** The SAML provider config fields of an IdP's metadata: SSO and logout URLs (POST binding before redirect), certificates, name ID format. */
    private static Map<String, String> metadata(String document) {
        // Uses the first IDPSSODescriptor in the metadata namespace; metadata without one, such as
        // an SP-only document, gives 400.
        Element idp = SamlXml.first(SamlXml.parse(document), METADATA, "IDPSSODescriptor");
        if (idp == null) {
            throw ErrorResponse.exception("Not a SAML identity provider's metadata", Status.BAD_REQUEST);
        }
        Map<String, String> config = new LinkedHashMap<>();
        for (String service : List.of("SingleSignOnService", "SingleLogoutService")) {
            String url = null, binding = null;
            NodeList endpoints = idp.getElementsByTagNameNS(METADATA, service);
            // The scan stops once a POST endpoint is chosen. A Redirect endpoint is taken only
            // while nothing is chosen, and a later POST replaces it. With [Redirect A, POST B] the
            // result is B with HTTP-POST. Other bindings are ignored.
            for (int i = 0; i < endpoints.getLength() && !"HTTP-POST".equals(binding); i++) {
                Element endpoint = (Element) endpoints.item(i);
                // The short binding name comes from stripping the SAML binding prefix.
                String offered = endpoint.getAttribute("Binding").replace(SamlXml.BINDING, "");
                if (offered.equals("HTTP-POST") || url == null && offered.equals("HTTP-Redirect")) {
                    url = endpoint.getAttribute("Location");
                    binding = offered;
                }
            }
            if (url != null) {
                // The key is the service name with a lowercase first letter plus "Url":
                // "singleSignOnServiceUrl" or "singleLogoutServiceUrl".
                config.put(Character.toLowerCase(service.charAt(0)) + service.substring(1) + "Url", url);
                for (String field : service.equals("SingleSignOnService") ? List.of("postBindingResponse", "postBindingAuthnRequest") : List.of("postBindingLogout")) {
                    // Each flag is "true" when the POST endpoint was chosen and "false" for
                    // Redirect; a service with neither binding sets no flags.
                    config.put(field, String.valueOf(binding.equals("HTTP-POST")));
                }
            }
        }
        List<String> certificates = SamlXml.signingCertificates(idp);
        if (!certificates.isEmpty()) {
            // All signing certificates are stored comma-joined, and having any turns on signature
            // validation.
            config.put("signingCertificate", String.join(",", certificates));
            config.put("validateSignature", "true");
        }
        String format = SamlXml.text(idp, METADATA, "NameIDFormat");
        if (format != null) {
            config.put("nameIDPolicyFormat", format);
        }
        // Always set: "true" only when the attribute is exactly "true"; a missing attribute reads
        // as "" and gives "false".
        config.put("wantAuthnRequestsSigned", String.valueOf("true".equals(idp.getAttribute("WantAuthnRequestsSigned"))));
        return config;
    }
}
