/*
 * Builds a one-off JavaMail session from a realm's SMTP settings map and sends one UTF-8 plain
 * text message with it. Boolean settings count as on only when their value is exactly "true".
 */
package org.keycloak.email;

import java.util.Map;
import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/** Mail through a realm's SMTP settings: host, port, from, auth (user, password), ssl, starttls. */
public final class EmailSender {

    private EmailSender() {
    }

    /** Sends a plain text mail; fails without SMTP host or when the server refuses it. */
    public static void send(Map<String, String> smtp, String to, String subject, String text) throws MessagingException {
        // Both host and from are checked first, because Map.of rejects null values and would
        // otherwise throw a NullPointerException instead of a MessagingException.
        if (smtp.get("host") == null || smtp.get("from") == null) {
            throw new MessagingException("The realm has no SMTP host and from address");
        }
        Properties properties = new Properties();
        boolean auth = "true".equals(smtp.get("auth")), ssl = "true".equals(smtp.get("ssl"));
        // Without a port, SSL picks 465 and anything else picks 25; both timeouts are 10000 ms, so
        // an unresponsive server fails after ten seconds instead of hanging.
        properties.putAll(Map.of("mail.smtp.host", smtp.get("host"), "mail.smtp.port", smtp.getOrDefault("port", ssl ? "465" : "25"),
                "mail.smtp.ssl.enable", "" + ssl, "mail.smtp.starttls.enable", "" + "true".equals(smtp.get("starttls")),
                "mail.smtp.connectiontimeout", "10000", "mail.smtp.timeout", "10000", "mail.smtp.auth", "" + auth));
        MimeMessage message = new MimeMessage(Session.getInstance(properties));
        message.setFrom(new InternetAddress(smtp.get("from")));
        // InternetAddress.parse takes a comma-separated list, so to may name several recipients; a
        // malformed address throws an AddressException.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject(subject, "UTF-8");
        message.setText(text, "UTF-8");
        if (auth) {
            // A missing user or password reaches Transport.send as null.
            Transport.send(message, smtp.get("user"), smtp.get("password"));
        } else {
            Transport.send(message);
        }
    }
}
