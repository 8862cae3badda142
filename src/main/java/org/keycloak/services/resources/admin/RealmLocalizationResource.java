/*
 * Serves a realm's localization texts: the list of locales, one locale's texts or one key, and
 * writing, deleting or importing texts. Every write except the whole-locale delete goes through
 * save. save merges the incoming texts into the map Theme.realmMessages returns for the realm and
 * locale, drops null values, and stores the merged map as JSON in a RealmLocalizationTextsEntity
 * row for that realm and locale, creating the row when there is none. Reads need view rights and
 * writes need manage rights on the realm area of the shared AdminAuth, and each write records an
 * admin event.
 */
package org.keycloak.services.resources.admin;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response.Status;

import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.models.jpa.RealmSettings;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.theme.Theme;

import com.fasterxml.jackson.core.type.TypeReference;

/** A realm's own texts per locale, which the pages show in place of the theme's messages. */
public class RealmLocalizationResource {

    /**
     * Caller's admin context: permission checks, the current realm and event recording all go
     * through it.
     */
    private final AdminAuth auth;

    public RealmLocalizationResource(AdminAuth auth) {
        this.auth = auth;
    }

    /**
     * The stored row for this realm and locale, or null when there is none; save uses it to update
     * a locale and the whole-locale delete uses it to remove one.
     */
    private RealmLocalizationTextsEntity row(RealmEntity realm, String locale) {
        return Db.first(RealmLocalizationTextsEntity.class, "from RealmLocalizationTextsEntity where realmId = :realm and locale = :locale",
                "realm", realm.getId(), "locale", locale);
    }

    /** Adds the texts to those of the locale (manage-realm); a null text removes its key. */
    private void save(String locale, Map<String, String> texts) {
        auth.requireManage("realm");
        RealmEntity realm = auth.realm();
        // Starts from the locale's current texts so that a write touches only the keys it names;
        // e.g. stored {a:1,b:2} plus {b:null,c:3} becomes {a:1,c:3} after the putAll and removeIf
        // below.
        Map<String, String> all = Theme.realmMessages(realm.getId(), locale);
        all.putAll(texts);
        // A null value marks a key to delete, and removing it here keeps nulls out of the stored
        // JSON.
        all.values().removeIf(value -> value == null);
        RealmLocalizationTextsEntity row = row(realm, locale);
        // On the first write for a locale, a row with a random id is persisted; its texts are set
        // below on either the new row or the found one.
        if (row == null) {
            row = new RealmLocalizationTextsEntity();
            row.setId(UUID.randomUUID().toString());
            row.setRealmId(realm.getId());
            row.setLocale(locale);
            Models.session().persist(row);
        }
        try {
            // The merged map replaces the whole stored JSON, not just the keys that changed.
            row.setTexts(Models.JSON.writeValueAsString(all));
        } catch (IOException e) {
            // A serialization failure surfaces as an IllegalStateException, not as a client error.
            throw new IllegalStateException(e);
        }
        // The event carries only the submitted texts, deletion markers included, not the merged
        // map.
        auth.event(realm, "UPDATE", "REALM_LOCALIZATION", "localization/" + locale, texts);
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public List<String> getRealmLocalizationLocales() {
        auth.requireView("realm");
        // Each locale that has a stored row for the realm, once and in alphabetical order.
        return Db.list(String.class, "select distinct t.locale from RealmLocalizationTextsEntity t where t.realmId = :realm order by t.locale",
                "realm", auth.realm().getId());
    }

    /** The locale's texts; with the fallback, the realm default locale's under them. */
    @GET
    @Path("{locale}")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> getRealmLocalizationTexts(@PathParam("locale") String locale,
            @QueryParam("useRealmDefaultLocaleFallback") boolean fallback) {
        auth.requireView("realm");
        RealmEntity realm = auth.realm();
        String defaultLocale = (String) RealmSettings.get(realm, "defaultLocale");
        // With the fallback on and defaultLocale en, a request for de starts from en's texts and
        // overlays de's, so a key de lacks shows en's value; without the fallback, or with no
        // default locale set, both lookups are of the requested locale.
        Map<String, String> texts = Theme.realmMessages(realm.getId(), fallback && defaultLocale != null ? defaultLocale : locale);
        texts.putAll(Theme.realmMessages(realm.getId(), locale));
        return texts;
    }

    @GET
    @Path("{locale}/{key}")
    @Produces(MediaType.TEXT_PLAIN)
    public String getRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key) {
        // Reuses the locale read, so the same view check applies; it reads the locale's own texts
        // only, with no fallback.
        String text = getRealmLocalizationTexts(locale, false).get(key);
        if (text == null) {
            throw new NotFoundException("Localization text not found");
        }
        return text;
    }

    @PUT
    @Path("{locale}/{key}")
    @Consumes(MediaType.TEXT_PLAIN)
    public void saveRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key, String text) {
        // Stores or replaces one key and leaves the locale's other keys as they are.
        save(locale, Map.of(key, text));
    }

    @DELETE
    @Path("{locale}/{key}")
    public void deleteRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key) {
        // Called for its 404: deleting a key the locale lacks fails before anything is written.
        getRealmLocalizationText(locale, key);
        // A HashMap is used because Map.of rejects null values, and the null is what tells save to
        // drop the key.
        Map<String, String> removed = new HashMap<>();
        removed.put(key, null);
        save(locale, removed);
    }

    @DELETE
    @Path("{locale}")
    public void deleteRealmLocalizationTexts(@PathParam("locale") String locale) {
        auth.requireManage("realm");
        RealmLocalizationTextsEntity row = row(auth.realm(), locale);
        if (row == null) {
            throw new NotFoundException("Localization texts not found");
        }
        // Removes the whole row, so every key of the locale goes at once, with no merge.
        Models.session().remove(row);
        auth.event(auth.realm(), "DELETE", "REALM_LOCALIZATION", "localization/" + locale, null);
    }

    @POST
    @Path("{locale}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createOrUpdateRealmLocalizationTexts(@PathParam("locale") String locale, Map<String, String> texts) {
        // Keys present in the body overwrite, a null value deletes its key, and keys absent from
        // the body stay.
        save(locale, texts);
    }

    /** The texts of an uploaded JSON file: per locale, its texts by key. */
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public void createOrUpdateRealmLocalizationTextsFromFile(@FormParam("file") FileUpload file) {
        Map<String, Map<String, String>> locales;
        try {
            // The file is read as an object of locales, each mapping key to text, e.g.
            // {"en":{"hello":"Hi"}}.
            locales = Models.JSON.readValue(Files.readAllBytes(file.uploadedFile()), new TypeReference<>() { });
        } catch (IOException | NullPointerException e) {
            // A missing file part or unreadable JSON becomes a 400 instead of a server error.
            throw ErrorResponse.exception("Invalid localization file", Status.BAD_REQUEST);
        }
        // Each locale is saved in turn, so each one gets its own manage check, merge and event.
        locales.forEach(this::save);
    }
}
