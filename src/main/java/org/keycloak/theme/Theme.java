package org.keycloak.theme;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import jakarta.ws.rs.core.HttpHeaders;

import org.keycloak.models.jpa.Db;
import org.keycloak.models.jpa.Models;
import org.keycloak.protocol.oidc.Html;

/** The one theme, "base": per type (login, email...) templates, messages per locale and static files. */
public final class Theme {

    public static final String NAME = "base";
    public static final String VERSION = "1";
    public static final List<String> LOCALES = List.of("en", "de");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(msg\\.)?([\\w.-]+)}");

    private Theme() {
    }

    public static InputStream file(String type, String path) {
        return (type + path).contains("..") ? null : Theme.class.getClassLoader().getResourceAsStream("theme/" + NAME + "/" + type + "/" + path);
    }

    /** The first locale the theme has of ui_locales, else of Accept-Language, else English. */
    public static String locale(String asked, HttpHeaders headers) {
        return Stream.concat(asked == null ? Stream.empty() : Stream.of(asked.split("[\\s,]+")).map(Locale::forLanguageTag),
                headers == null ? Stream.empty() : headers.getAcceptableLanguages().stream()).map(Locale::getLanguage).filter(LOCALES::contains)
                .findFirst().orElse("en");
    }

    /** The theme's texts in the locale (else English). */
    public static Map<String, String> themeMessages(String type, String locale) {
        Properties properties = new Properties();
        for (String name : List.of("en", locale)) {
            try (InputStream in = file(type, "messages/messages_" + name + ".properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        Map<String, String> messages = new TreeMap<>();
        properties.forEach((k, v) -> messages.put((String) k, (String) v));
        return messages;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> realmMessages(String realmId, String locale) {
        Map<String, String> texts = new TreeMap<>();
        for (String json : Db.list(String.class, "select t.texts from RealmLocalizationTextsEntity t where t.realmId = :realm and t.locale = :locale",
                "realm", realmId, "locale", locale)) {
            try {
                texts.putAll(Models.JSON.readValue(json, Map.class));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return texts;
    }

    public static Map<String, String> messages(String type, String realmId, String locale) {
        Map<String, String> messages = themeMessages(type, locale);
        messages.putAll(realmMessages(realmId, locale));
        return messages;
    }

    /** The message of that key (else the key) with {0}, {1}... replaced by the arguments. */
    public static String text(Map<String, String> messages, String key, Object... args) {
        String text = messages.getOrDefault(key, key);
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }

    /** Fills a template: ${name} with the model's HTML, ${msg.key} with the escaped message. */
    public static String fill(String template, Map<String, String> model, Map<String, String> messages) {
        return PLACEHOLDER.matcher(template).replaceAll(m -> Matcher.quoteReplacement(m.group(1) != null ? Html.escape(text(messages, m.group(2)))
                : model.getOrDefault(m.group(2), "")));
    }

    public static String template(String type, String name) {
        try (InputStream in = file(type, name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
