/*
 * Builds, encodes, signs and checks SAML 2.0 protocol messages. Outgoing, message() assembles the
 * XML as text and parses it into an Element, and send() picks a binding. The redirect binding goes
 * through query(), which deflates, base64-encodes and URL-encodes the message, then signs the
 * query string. The POST binding goes through sign(), which puts an enveloped signature in the
 * XML, and post(), which returns an auto-submitting form. Incoming, decode() and parse() rebuild
 * the DOM, and verify() or verifyQuery() check it against a key taken from certificate() or
 * signingCertificates(). The only shared state is the static signature factory.
 */
package org.keycloak.protocol.saml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.Html;
import org.keycloak.protocol.oidc.Tokens;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * SAML 2.0 messages as XML: parsing (no DTDs), the HTTP-Redirect (deflated, query signature) and
 * HTTP-POST (form) encodings, and enveloped XML signatures (RSA-SHA256, SHA-256, exclusive
 * canonicalization) with a realm's RSA key, checked with a certificate.
 */
public final class SamlXml {

    /**
     * BINDING and STATUS are prefixes: message() appends a code name to STATUS, so "Success"
     * becomes STATUS + "Success".
     */
    public static final String PROTOCOL = "urn:oasis:names:tc:SAML:2.0:protocol", ASSERTION = "urn:oasis:names:tc:SAML:2.0:assertion";
    public static final String BINDING = "urn:oasis:names:tc:SAML:2.0:bindings:", STATUS = "urn:oasis:names:tc:SAML:2.0:status:";
    public static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/", METADATA = "urn:oasis:names:tc:SAML:2.0:metadata";
    /**
     * Sent as the SigAlg parameter by query(), and verifyQuery() accepts no other value.
     */
    static final String SIG_ALG = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";
    /**
     * A single DOM factory, created at class load, serves every sign() and verify() call.
     */
    private static final XMLSignatureFactory SIGNATURES = XMLSignatureFactory.getInstance("DOM");

    private SamlXml() {
    }

    /** The message, namespace aware, DTDs refused; IllegalArgumentException when it is not XML. */
    public static Document parse(String xml) {
        try {
            // Namespace awareness is required because first(), child() and verify() match elements
            // by namespace URI and local name.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // With this feature any DOCTYPE makes parsing throw, so no DTD or entity declared in
            // the message is ever processed.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setExpandEntityReferences(false);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            // Every failure, including a refused DOCTYPE, surfaces as IllegalArgumentException, so
            // callers can treat it as bad input.
            throw new IllegalArgumentException("Not a SAML message", e);
        }
    }

    /**
     * Serializes with an identity transformer and no XML declaration, so the output can be
     * embedded or encoded by either binding.
     */
    public static String string(Node node) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first element of that namespace and local name below the node, or null. */
    public static Element first(Node node, String namespace, String name) {
        // Searches all descendants in document order, not only children. A Document and an Element
        // each have their own lookup, and item(0) of an empty list is null.
        return (Element) (node instanceof Document d ? d.getElementsByTagNameNS(namespace, name) : ((Element) node).getElementsByTagNameNS(namespace, name)).item(0);
    }

    /** The trimmed text of the first such element, or null. */
    public static String text(Node node, String namespace, String name) {
        Element found = first(node, namespace, name);
        return found == null ? null : found.getTextContent().trim();
    }

    /** The first child element of the node, or null. */
    public static Element child(Node node, String namespace, String name) {
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Only direct children are examined; namespace.equals comes first, so an element
            // without a namespace URI simply does not match.
            if (n instanceof Element e && e.getLocalName().equals(name) && namespace.equals(e.getNamespaceURI())) {
                return e;
            }
        }
        return null;
    }

    public static String id() {
        // The prefix makes the value start with a letter, as an XML ID must, which a bare UUID
        // might not.
        return "ID_" + UUID.randomUUID();
    }

    public static String instant(long epochSeconds) {
        // ISO-8601 in UTC, for example 0 gives "1970-01-01T00:00:00Z".
        return Instant.ofEpochSecond(epochSeconds).toString();
    }

    public static String escape(String text) {
        return Html.escape(text);
    }

    /** A binding's value: base64, inflated when it came by the redirect binding (at most 1 MB). */
    public static String decode(String value, boolean deflated) {
        // The MIME decoder skips line breaks in the value, and malformed base64 throws
        // IllegalArgumentException.
        byte[] bytes = Base64.getMimeDecoder().decode(value);
        // A nowrap Inflater reads raw DEFLATE with no zlib header, as the redirect binding sends
        // it. The stream is built either way but read only when deflated, and readNBytes stops at
        // 1,048,576 bytes.
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes), new Inflater(true))) {
            return new String(deflated ? in.readNBytes(1 << 20) : bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String encode(String xml, boolean deflate) {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        if (deflate) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The nowrap Deflater writes raw DEFLATE to match decode(). Closing the stream at the
            // end of the try block writes the final block, which is why toByteArray() comes after
            // it.
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(out, new Deflater(Deflater.DEFLATED, true))) {
                deflater.write(bytes);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            bytes = out.toByteArray();
        }
        // The plain encoder emits no line breaks.
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** The realm's active RSA key: its private key and certificate. */
    public record Key(PrivateKey privateKey, X509Certificate certificate) {
        public static Key of(RealmEntity realm) {
            // Uses the first RS256 key map from Tokens; its "privateKey" entry is base64 PKCS#8
            // DER.
            Map<String, String> key = Tokens.keys(realm, "RS256").get(0);
            try {
                return new Key(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key.get("privateKey")))),
                        Tokens.certificate(key));
            } catch (java.security.GeneralSecurityException e) {
                // A broken stored key is a configuration problem, not a request error, hence
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

    }

    /** A certificate from its base64 (PEM body or bare); null when there is none or it is not one. */
    public static X509Certificate certificate(String base64) {
        try {
            // Strips PEM armor lines such as "-----BEGIN CERTIFICATE-----" and all whitespace
            // before handing the body to Tokens. Any RuntimeException yields null, so an unusable
            // certificate is treated like an absent one.
            return base64 == null || base64.isBlank() ? null : Tokens.certificate(Map.of("certificate",
                    base64.replaceAll("-----[A-Z ]+-----|\\s", "")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Signs the element (its ID attribute referenced) with an enveloped signature placed after its Issuer. */
    public static void sign(Element element, Key key) {
        try {
            // A parsed document without a schema does not know ID is an ID attribute; declaring it
            // lets the "#ID" reference resolve.
            element.setIdAttributeNS(null, "ID", true);
            // The enveloped transform removes the signature itself before the digest, and
            // exclusive canonicalization then fixes the bytes that are hashed.
            Reference reference = SIGNATURES.newReference("#" + element.getAttribute("ID"), SIGNATURES.newDigestMethod(DigestMethod.SHA256, null),
                    List.of(SIGNATURES.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                            SIGNATURES.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)), null, null);
            KeyInfoFactory keys = SIGNATURES.getKeyInfoFactory();
            Element issuer = child(element, ASSERTION, "Issuer");
            // The signature goes right after Issuer, or first when there is none. When Issuer is
            // the last child, or the element is empty, next is null and the context appends
            // instead.
            Node next = issuer != null ? issuer.getNextSibling() : element.getFirstChild();
            DOMSignContext context = next == null ? new DOMSignContext(key.privateKey(), element) : new DOMSignContext(key.privateKey(), element, next);
            // Signature elements get the "ds" prefix.
            context.setDefaultNamespacePrefix("ds");
            // KeyInfo carries the certificate, so a receiver can see which key signed.
            SIGNATURES.newXMLSignature(SIGNATURES.newSignedInfo(SIGNATURES.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE,
                    (C14NMethodParameterSpec) null), SIGNATURES.newSignatureMethod(SignatureMethod.RSA_SHA256, null), List.of(reference)),
                    keys.newKeyInfo(List.of(keys.newX509Data(List.of(key.certificate()))))).sign(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the element carries a signature of itself (its ID referenced, as a whole) that the key verifies. */
    public static boolean verify(Element element, PublicKey key) {
        // Only a direct child Signature counts, so a signature inside a nested element does not
        // vouch for this one. A null element or key gives false.
        Element signature = element == null || key == null ? null : child(element, XMLSignature.XMLNS, "Signature");
        // Without an ID there is nothing the reference could point at.
        if (signature == null || element.getAttribute("ID").isEmpty()) {
            return false;
        }
        try {
            element.setIdAttributeNS(null, "ID", true);
            DOMValidateContext context = new DOMValidateContext(key, signature);
            XMLSignature xml = SIGNATURES.unmarshalXMLSignature(context);
            List<?> references = xml.getSignedInfo().getReferences();
            // Exactly one reference, and its URI must be "#" plus this element's ID, so the
            // signature has to cover this element as a whole. validate() then checks both the
            // SignedInfo signature and the digest, and any exception means false.
            return references.size() == 1 && ("#" + element.getAttribute("ID")).equals(((Reference) references.get(0)).getURI())
                    && xml.validate(context);
        } catch (Exception e) {
            return false;
        }
    }

    /** The redirect binding's query: the message (deflated), RelayState, and SigAlg with Signature when a key signs it. */
    public static String query(String parameter, String xml, String relayState, Key key) {
        // The order message, RelayState, SigAlg is the exact byte string that gets signed, and
        // verifyQuery() rebuilds it in that same order.
        String query = parameter + "=" + url(encode(xml, true)) + (relayState == null ? "" : "&RelayState=" + url(relayState));
        if (key == null) {
            return query;
        }
        // SigAlg is appended before signing because it is part of the signed string; Signature
        // comes after and is not.
        query += "&SigAlg=" + url(SIG_ALG);
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(key.privateKey());
            signer.update(query.getBytes(StandardCharsets.UTF_8));
            // Base64 can contain '+', '/' and '=', so the signature is URL-encoded.
            return query + "&Signature=" + url(Base64.getEncoder().encodeToString(signer.sign()));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a redirect binding's raw query carries an RSA-SHA256 signature that the key verifies. */
    public static boolean verifyQuery(String rawQuery, PublicKey key) {
        Map<String, String> raw = new java.util.HashMap<>();
        // The raw query is split without decoding. putIfAbsent keeps the first occurrence of a
        // repeated name, and a pair without '=' maps to "". For example, "a=1&a=2&b" gives a=1 and
        // b="".
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            raw.putIfAbsent(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
        }
        // SAMLRequest wins when present; otherwise SAMLResponse is used, and if that is also
        // absent the check below returns false.
        String message = raw.containsKey("SAMLRequest") ? "SAMLRequest" : "SAMLResponse";
        // SigAlg is compared after URL decoding. A missing SigAlg decodes to null, which never
        // equals SIG_ALG.
        if (key == null || raw.get(message) == null || raw.get("Signature") == null || !SIG_ALG.equals(decodeUrl(raw.get("SigAlg")))) {
            return false;
        }
        // The signed string is rebuilt from the still-encoded values, as query() signed them, in
        // fixed order whatever order they arrived in. RelayState is included only when present.
        String signed = message + "=" + raw.get(message) + (raw.containsKey("RelayState") ? "&RelayState=" + raw.get("RelayState") : "")
                + "&SigAlg=" + raw.get("SigAlg");
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(signed.getBytes(StandardCharsets.UTF_8));
            // The Signature value is URL-decoded, then base64-decoded; malformed base64 throws
            // IllegalArgumentException and gives false.
            return verifier.verify(Base64.getMimeDecoder().decode(decodeUrl(raw.get("Signature"))));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static String url(String value) {
        // Form encoding, so a space becomes "+".
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String decodeUrl(String value) {
        return value == null ? null : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /** A protocol message of the issuer, with a status ("Success", or a top-level and a second-level code) or none, and its body (XML). */
    public static Element message(String issuer, String type, String destination, String inResponseTo, String status, String body) {
        // The root declares the samlp and saml prefixes that the body may use, and gets a fresh ID
        // and the current second as IssueInstant.
        StringBuilder xml = new StringBuilder("<samlp:").append(type).append(" xmlns:samlp=\"").append(PROTOCOL).append("\" xmlns:saml=\"")
                .append(ASSERTION).append("\" ID=\"").append(id()).append("\" Version=\"2.0\" IssueInstant=\"")
                .append(instant(System.currentTimeMillis() / 1000)).append('"');
        if (destination != null) {
            xml.append(" Destination=\"").append(escape(destination)).append('"');
        }
        // An empty inResponseTo is left out like null, while an empty destination is still
        // written.
        if (inResponseTo != null && !inResponseTo.isEmpty()) {
            xml.append(" InResponseTo=\"").append(escape(inResponseTo)).append('"');
        }
        xml.append("><saml:Issuer>").append(escape(issuer)).append("</saml:Issuer>");
        if (status != null) {
            // The status is split on spaces. "Success" gives one StatusCode, "Responder
            // RequestDenied" gives Responder with RequestDenied nested inside, and any further
            // codes are ignored.
            String[] codes = status.split(" ");
            xml.append("<samlp:Status><samlp:StatusCode Value=\"").append(STATUS).append(codes[0]).append(codes.length > 1
                    ? "\"><samlp:StatusCode Value=\"" + STATUS + codes[1] + "\"/></samlp:StatusCode>" : "\"/>").append("</samlp:Status>");
        }
        // The body is appended verbatim and must be well-formed within the root. Otherwise parse()
        // throws IllegalArgumentException.
        return parse(xml.append(body).append("</samlp:").append(type).append('>').toString()).getDocumentElement();
    }

    /** Sends the message to the URL by the redirect binding (the query signed) or the POST binding (the message signed); unsigned without a key. */
    public static Response.ResponseBuilder send(String binding, String url, String parameter, Element message, String relayState, Key key) {
        // Only the exact string "redirect" selects the redirect binding; any other value posts.
        // The query is joined with '&' when the URL already has one, and on this path only the
        // query is signed, not the XML.
        if (binding.equals("redirect")) {
            return Response.status(302).location(java.net.URI.create(url + (url.contains("?") ? "&" : "?")
                    + query(parameter, string(message), relayState, key)));
        }
        // The element is signed in place before it is serialized, so the posted XML carries the
        // signature; nothing may change the element after this step.
        if (key != null) {
            sign(message, key);
        }
        // The finished page is copied into a builder so callers can add to it.
        return Response.fromResponse(post(url, parameter, string(message), relayState));
    }

    /** The HTTP-POST binding: a page whose form posts the message (and RelayState) to the URL by itself. */
    public static Response post(String url, String parameter, String xml, String relayState) {
        // The URL and RelayState are escaped, while the base64 value contains no characters
        // special in HTML. The script submits the first form on load; the noscript button covers
        // browsers without script.
        return Html.page(200, "SAML", "<form method=\"post\" action=\"" + escape(url) + "\"><input type=\"hidden\" name=\"" + parameter
                + "\" value=\"" + encode(xml, false) + "\"/>" + (relayState == null ? "" : "<input type=\"hidden\" name=\"RelayState\" value=\""
                + escape(relayState) + "\"/>") + "<noscript><button type=\"submit\">Continue</button></noscript></form>"
                + "<script>document.forms[0].submit();</script>");
    }

    /** A page of a line of text: information (200) or an error. */
    public static Response page(int status, String text) {
        // Any status other than 200 gets the title "Error".
        return Html.page(status, status == 200 ? "SAML" : "Error", "<p>" + escape(text) + "</p>");
    }

    /** The metadata's KeyDescriptor of the realm's signing certificate. */
    public static String keyDescriptor(RealmEntity realm) {
        // The md prefix is not declared here, so the enclosing metadata has to declare it.
        return "<md:KeyDescriptor use=\"signing\"><ds:KeyInfo xmlns:ds=\"" + XMLSignature.XMLNS + "\"><ds:X509Data><ds:X509Certificate>"
                + Tokens.keys(realm, "RS256").get(0).get("certificate") + "</ds:X509Certificate></ds:X509Data></ds:KeyInfo></md:KeyDescriptor>";
    }

    /** The certificates (base64) of a metadata role descriptor's KeyDescriptors but those for encryption. */
    public static List<String> signingCertificates(Element descriptor) {
        List<String> certificates = new ArrayList<>();
        // Finds KeyDescriptors anywhere below the descriptor, not only direct children.
        NodeList keys = descriptor.getElementsByTagNameNS(METADATA, "KeyDescriptor");
        for (int i = 0; i < keys.getLength(); i++) {
            String certificate = text(keys.item(i), XMLSignature.XMLNS, "X509Certificate");
            // A KeyDescriptor without use, or with use="signing", is kept; only "encryption" is
            // skipped. Whitespace is removed so the value matches what certificate() parses.
            if (certificate != null && !((Element) keys.item(i)).getAttribute("use").equals("encryption")) {
                certificates.add(certificate.replaceAll("\\s", ""));
            }
        }
        return certificates;
    }

    /** A SOAP 1.1 envelope around the body (XML), with a header (XML) or none. */
    public static String soap(String header, String body) {
        // Header and body are inserted verbatim; a null header leaves out the Header element
        // entirely.
        return "<soap:Envelope xmlns:soap=\"" + SOAP + "\">" + (header == null ? "" : "<soap:Header>" + header + "</soap:Header>")
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }
}
