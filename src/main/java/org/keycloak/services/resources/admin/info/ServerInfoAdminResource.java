/*
 * Builds the admin console's server-info document. A bundled JSON file is read from the class
 * path, then filled in with OpenID Connect mapper details, system properties, uptime, heap figures
 * and the themes found on the class path.
 */
package org.keycloak.services.resources.admin.info;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.Models;
import org.keycloak.representations.Representations;
import org.keycloak.theme.Theme;

/** What this server has, for the admin console: system, memory, themes, mapper types and enums (META-INF/server-info.json). */
public class ServerInfoAdminResource {

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    @SuppressWarnings("unchecked")
    public Map<String, Object> getInfo() throws IOException {
        Map<String, Object> info = Models.JSON.readValue(ServerInfoAdminResource.class.getClassLoader().getResource("META-INF/server-info.json"), Map.class);
        // Each openid-connect mapper type gets a fixed category and priority. Its property names
        // become maps whose label is the name and whose type is boolean for multivalued and String
        // otherwise.
        for (Map<String, Object> type : ((Map<String, List<Map<String, Object>>>) info.get("protocolMapperTypes")).get("openid-connect")) {
            type.put("category", "Token mapper");
            type.put("priority", 0);
            type.put("properties", ((List<String>) type.get("properties")).stream().map(name -> Map.of("name", name, "label", name,
                    "type", name.equals("multivalued") ? "boolean" : "String")).toList());
        }
        Runtime runtime = Runtime.getRuntime();
        long uptime = ManagementFactory.getRuntimeMXBean().getUptime();
        // Uptime is split by integer division: 3,725,000 ms gives "1 hours, 2 minutes, 5 seconds".
        Map<String, Object> system = Representations.map("version", ServerInfoAdminResource.class.getPackage().getImplementationVersion(),
                "serverTime", new java.util.Date().toString(), "uptimeMillis", uptime,
                "uptime", uptime / 3600000 + " hours, " + uptime / 60000 % 60 + " minutes, " + uptime / 1000 % 60 + " seconds",
                "userTimezone", TimeZone.getDefault().getID(), "userLocale", Locale.getDefault().toString());
        // Pairs of output key and system property name: each even entry is a key, and the odd
        // entry after it is the property read for that key.
        String[] properties = {"javaVersion", "java.version", "javaVendor", "java.vendor", "javaVm", "java.vm.name", "javaVmVersion",
            "java.vm.version", "javaRuntime", "java.runtime.name", "javaHome", "java.home", "osName", "os.name", "osArchitecture", "os.arch",
            "osVersion", "os.version", "fileEncoding", "file.encoding", "userName", "user.name", "userDir", "user.dir"};
        for (int i = 0; i < properties.length; i += 2) {
            system.put(properties[i], System.getProperty(properties[i + 1]));
        }
        info.put("systemInfo", system);
        // total is the heap maximum and used is the allocated heap minus its free part, so free is
        // total minus used. With 1024 MB total and 256 MB used, free is 768 MB and freePercentage
        // is 75, rounded down.
        long total = runtime.maxMemory(), used = runtime.totalMemory() - runtime.freeMemory();
        info.put("memoryInfo", Map.of("total", total, "totalFormated", total / 1048576 + " MB", "used", used, "usedFormated",
                used / 1048576 + " MB", "free", total - used, "freeFormated", (total - used) / 1048576 + " MB", "freePercentage", (total - used) * 100 / total));
        Map<String, Object> themes = new LinkedHashMap<>();
        // A theme type is listed only when its directory for Theme.NAME is on the class path.
        for (String type : List.of("login", "account", "admin", "email", "welcome")) {
            if (ServerInfoAdminResource.class.getClassLoader().getResource("theme/" + Theme.NAME + "/" + type) != null) {
                themes.put(type, List.of(Map.of("name", Theme.NAME, "locales", Theme.LOCALES)));
            }
        }
        info.put("themes", themes);
        return info;
    }
}
