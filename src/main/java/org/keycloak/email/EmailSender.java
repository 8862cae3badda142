package org.keycloak.email;

import java.util.Map;
import java.util.Properties;

import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Sends mail through a realm's SMTP settings (REALM_SMTP_CONFIG): host, port, from, auth with user
 * and password, ssl, starttls.
 */
public final class EmailSender {

    private EmailSender() {
    }

    /** Sends a plain text mail; fails with MessagingException when the realm has no SMTP host or the server refuses it. */
    public static void send(Map<String, String> smtp, String to, String subject, String text) throws MessagingException {
        if (smtp.get("host") == null || smtp.get("from") == null) {
            throw new MessagingException("The realm has no SMTP host and from address");
        }
        Properties properties = new Properties();
        properties.put("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.host", smtp.get("host"));
        properties.put("mail.smtp.port", smtp.getOrDefault("port", "true".equals(smtp.get("ssl")) ? "465" : "25"));
        properties.put("mail.smtp.ssl.enable", String.valueOf("true".equals(smtp.get("ssl"))));
        properties.put("mail.smtp.starttls.enable", String.valueOf("true".equals(smtp.get("starttls"))));
        properties.put("mail.smtp.connectiontimeout", "10000");
        properties.put("mail.smtp.timeout", "10000");
        boolean auth = "true".equals(smtp.get("auth"));
        properties.put("mail.smtp.auth", String.valueOf(auth));
        Session session = Session.getInstance(properties, auth ? new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(smtp.get("user"), smtp.get("password"));
            }
        } : null);
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(smtp.get("from")));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
        message.setSubject(subject, "UTF-8");
        message.setText(text, "UTF-8");
        Transport.send(message);
    }
}
