package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that builds the REST endpoint factories and invokers for this build step and
 * publishes each one into the startup context under a fixed "proxykeyNNN" key. The key strings are
 * the only link between a value put here and any code that reads it back, so renumbering,
 * reordering or dropping a putValue changes what a reader of that key receives.
 */
public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        // Records the step name before any recorder call, so a failure in deploy_0, deploy_1 or
        // deploy_2 is reported under this build step.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // The array is created once and passed to every part, so values one part leaves in it are
        // visible to the parts that run after it.
        Object[] results = $quarkus$createArray();
        deploy_0(startupContext, results);
        deploy_1(startupContext, results);
        deploy_2(startupContext, results);
    }

    /**
     * Creates one recorder and registers, resource class by resource class, a factory under one
     * key and then one invoker per endpoint method under the next consecutive keys. This part uses
     * keys proxykey135 through proxykey435 and always reads the bean container from proxykey130.
     * That value must already be in the context when this runs. If it is absent, getValue yields
     * null and the null is passed into every factory call. If it holds some other type, the cast
     * throws ClassCastException and none of the later keys in this method are written.
     */
    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // One recorder instance serves every factory, invoker and supplier call in this method,
        // and it is handed on through results[0] at the end.
        ResteasyReactiveRecorder printDeploymentInfoRecorder0 = new ResteasyReactiveRecorder();
        // This same key is read again before each factory call. Each read is a fresh lookup, so
        // the container that is current at that moment is the one passed to that class's factory.
        BeanContainer injectBeanContainer = (BeanContainer) startupContext.getValue("proxykey130");
        // The factory for a resource class always takes the key just before that class's invokers.
        // For example, this factory is at proxykey135 and RealmsResource's twelve invokers fill
        // proxykey137 through proxykey148.
        startupContext.putValue("proxykey135",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.RealmsResource",
                        injectBeanContainer));
        // Each invoker name is the resource class name, the marker "$quarkusrestinvoker$", the
        // method name, an underscore and a hash suffix. The suffix keeps invokers for methods with
        // the same name apart.
        Object printDeploymentInfoResult139 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRedirect_fb11a053db263c4ad90a78009753720a0155117a");
        // The key numbers skip from proxykey135 to proxykey137, and proxykey136 is never written
        // in this method. The key numbers and the variable-name numbers are separate counters and
        // do not line up.
        startupContext.putValue("proxykey137", printDeploymentInfoResult139);
        Object printDeploymentInfoResult140 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getWellKnown_2dfff99b991608b51065f8d44fa64a0a94270d6e");
        startupContext.putValue("proxykey138", printDeploymentInfoResult140);
        Object printDeploymentInfoResult141 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getVersionPreflight_a76a7feb51cdef9511a4dfc3296ebc5a049dad82");
        startupContext.putValue("proxykey139", printDeploymentInfoResult141);
        Object printDeploymentInfoResult142 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getAccountService_7ec1202740b1ee3123b9ecdfad216ab030bb64e3");
        startupContext.putValue("proxykey140", printDeploymentInfoResult142);
        Object printDeploymentInfoResult143 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getAuthorizationService_8dd8d971b95db3900c20ff24a9a9316aac232f97");
        startupContext.putValue("proxykey141", printDeploymentInfoResult143);
        Object printDeploymentInfoResult144 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getBrokerService_885a2bde86346302a5281a9173ed7d91d054702a");
        startupContext.putValue("proxykey142", printDeploymentInfoResult144);
        Object printDeploymentInfoResult145 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getClientsManagementService_dba0776c0623465e95f7ee3f77c7adbc99a223b3");
        startupContext.putValue("proxykey143", printDeploymentInfoResult145);
        Object printDeploymentInfoResult146 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getClientsService_e45110867efe3c521b91fe41489c38c6353fb76e");
        startupContext.putValue("proxykey144", printDeploymentInfoResult146);
        Object printDeploymentInfoResult147 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getLoginActionsService_cd65cf4fb7849c4814aeac21577fdab0ecb70aa4");
        startupContext.putValue("proxykey145", printDeploymentInfoResult147);
        Object printDeploymentInfoResult148 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getProtocol_b2af2a2de155d6f3564a200a8d3634cdf6f57aa2");
        startupContext.putValue("proxykey146", printDeploymentInfoResult148);
        Object printDeploymentInfoResult149 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRealmResource_40080643164dd4bff8adf35fd68260654e9c3eab");
        startupContext.putValue("proxykey147", printDeploymentInfoResult149);
        Object printDeploymentInfoResult150 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$resolveRealmExtension_c7e400748748bf35309bc60d82a4789f2a0e2d02");
        startupContext.putValue("proxykey148", printDeploymentInfoResult150);
        // Each new resource class repeats the same pattern: re-read proxykey130, register the
        // factory under the next free key, then register one invoker per method.
        BeanContainer injectBeanContainer1 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey149",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.JsResource", injectBeanContainer1));
        Object printDeploymentInfoResult153 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzJs_55753389c22223cb52025af46bfed35d4341b809");
        startupContext.putValue("proxykey150", printDeploymentInfoResult153);
        Object printDeploymentInfoResult154 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzJsWithVersion_2d463f687d096547088a3741c4f712bb48a3f7b3");
        startupContext.putValue("proxykey151", printDeploymentInfoResult154);
        Object printDeploymentInfoResult155 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzMinJs_673abafd037b9d0a1b4d803cb7afbcd79f439e17");
        startupContext.putValue("proxykey152", printDeploymentInfoResult155);
        Object printDeploymentInfoResult156 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzMinJsWithVersion_7a108608ecb3f2651e439183ac45ea25fdd7b25c");
        startupContext.putValue("proxykey153", printDeploymentInfoResult156);
        Object printDeploymentInfoResult157 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakJs_7c8f82d955ce83eecf2961452c01996f405f9d52");
        startupContext.putValue("proxykey154", printDeploymentInfoResult157);
        Object printDeploymentInfoResult158 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakJsWithVersion_b2791a05e79bc7e62fea695e6bb86676873671ad");
        startupContext.putValue("proxykey155", printDeploymentInfoResult158);
        Object printDeploymentInfoResult159 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakMinJs_d3d9d156b0a53f8454394761cadea6c350d4474c");
        startupContext.putValue("proxykey156", printDeploymentInfoResult159);
        Object printDeploymentInfoResult160 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakMinJsWithVersion_83c4645b09422649aa8868788d41d540099670c8");
        startupContext.putValue("proxykey157", printDeploymentInfoResult160);
        BeanContainer injectBeanContainer2 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey158",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.RobotsResource",
                        injectBeanContainer2));
        Object printDeploymentInfoResult162 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RobotsResource$quarkusrestinvoker$getRobots_fe718f1a28c67ce93e2a81eee33978d5d6c50c19");
        startupContext.putValue("proxykey159", printDeploymentInfoResult162);
        BeanContainer injectBeanContainer3 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey160",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.WelcomeResource",
                        injectBeanContainer3));
        Object printDeploymentInfoResult165 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$createUser_717716d2fa4ebdb83649f0e8b5487787164b4a63");
        startupContext.putValue("proxykey161", printDeploymentInfoResult165);
        Object printDeploymentInfoResult166 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$getResource_4b750814b19c932746e2ea966d1485c32fb50c26");
        startupContext.putValue("proxykey162", printDeploymentInfoResult166);
        Object printDeploymentInfoResult167 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$getWelcomePage_3d46f4348f9016709ff9c5ca428ac29847ab83d6");
        startupContext.putValue("proxykey163", printDeploymentInfoResult167);
        BeanContainer injectBeanContainer4 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey164",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.AdminRoot",
                        injectBeanContainer4));
        Object printDeploymentInfoResult169 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirect_363186da816c22fcd0ec07e4b2f217993536dcec");
        startupContext.putValue("proxykey165", printDeploymentInfoResult169);
        Object printDeploymentInfoResult170 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirectHtml_0505cfb8e23a2e498c39d8070ef728f24cf2ae84");
        startupContext.putValue("proxykey166", printDeploymentInfoResult170);
        Object printDeploymentInfoResult171 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$preFlight_a3602c768362fbaabd91957061e8d2c2f81379f1");
        startupContext.putValue("proxykey167", printDeploymentInfoResult171);
        Object printDeploymentInfoResult172 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getAdminConsole_34da1f96442858f3e30d7b0b247494ad1437cf63");
        startupContext.putValue("proxykey168", printDeploymentInfoResult172);
        Object printDeploymentInfoResult173 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getRealmsAdmin_45154ef53be93bae0f6a8d488a99e593258b537a");
        startupContext.putValue("proxykey169", printDeploymentInfoResult173);
        Object printDeploymentInfoResult174 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getServerInfo_af58ef46002deb1ad4721c04a79203aeec92de8e");
        startupContext.putValue("proxykey170", printDeploymentInfoResult174);
        BeanContainer injectBeanContainer5 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey171", printDeploymentInfoRecorder0
                .factory("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource",
                        injectBeanContainer5));
        Object printDeploymentInfoResult176 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource$quarkusrestinvoker$debug_d1e89e6e712910200b0998bd0c93f656046b14fb");
        startupContext.putValue("proxykey172", printDeploymentInfoResult176);
        Object printDeploymentInfoResult177 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource$quarkusrestinvoker$test_14769b72546951dcc017244c8dc3be9456a2dd87");
        startupContext.putValue("proxykey173", printDeploymentInfoResult177);
        // Stores a supplier built from the property "kc.hostname-debug", the value "false" and the
        // flag true. It is placed right after the DebugHostnameSettingsResource invokers and uses
        // its own key, proxykey174, so it shifts every later key by one compared with a plain
        // factory-and-invoker run.
        Object booleanSupplier = printDeploymentInfoRecorder0.disableIfPropertyMatches("kc.hostname-debug",
                "false", true);
        // proxykey174 holds the supplier, not a factory. The next factory, for ThemeResource,
        // therefore starts at proxykey175.
        startupContext.putValue("proxykey174", booleanSupplier);
        BeanContainer injectBeanContainer6 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey175",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.ThemeResource",
                        injectBeanContainer6));
        Object printDeploymentInfoResult179 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$getLocalizationTexts_ba3a5afdd56ebc8d348afe55205b31fcd225a947");
        startupContext.putValue("proxykey176", printDeploymentInfoResult179);
        Object printDeploymentInfoResult180 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$getResource_808824b51c03e102b8d400a19f17c54968201e8a");
        startupContext.putValue("proxykey177", printDeploymentInfoResult180);
        Object printDeploymentInfoResult181 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$localizationTextPreflight_a083ca815e1110f66c8203442255d6e63ec176f9");
        startupContext.putValue("proxykey178", printDeploymentInfoResult181);
        BeanContainer injectBeanContainer7 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey179",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClearRealmCacheResource", injectBeanContainer7));
        Object printDeploymentInfoResult183 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClearRealmCacheResource$quarkusrestinvoker$clearRealmCache_85517185b61c22dc9e68c794f7b84c2336ac4270");
        startupContext.putValue("proxykey180", printDeploymentInfoResult183);
        BeanContainer injectBeanContainer8 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey181",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClearKeysCacheResource", injectBeanContainer8));
        Object printDeploymentInfoResult185 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClearKeysCacheResource$quarkusrestinvoker$clearKeysCache_a5e0f0a43baa0c6c42198c5f4ede22fee8ce2372");
        startupContext.putValue("proxykey182", printDeploymentInfoResult185);
        BeanContainer injectBeanContainer9 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey183",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.UserStorageProviderResource",
                                injectBeanContainer9));
        Object printDeploymentInfoResult187 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$removeImportedUsers_1c82b3cb91052f1ca8fdadf1ce2ded3ffc665598");
        startupContext.putValue("proxykey184", printDeploymentInfoResult187);
        Object printDeploymentInfoResult188 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$syncMapperData_7d7259fd8f486e4638b0a2f1d3b37905909372a0");
        startupContext.putValue("proxykey185", printDeploymentInfoResult188);
        Object printDeploymentInfoResult189 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$syncUsers_829c6a5669165dd17b06580d8f9aee0b2c398098");
        startupContext.putValue("proxykey186", printDeploymentInfoResult189);
        Object printDeploymentInfoResult190 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$unlinkUsers_2c8e229cbf755888e05afbf24143354b488a5692");
        startupContext.putValue("proxykey187", printDeploymentInfoResult190);
        Object printDeploymentInfoResult191 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a");
        startupContext.putValue("proxykey188", printDeploymentInfoResult191);
        BeanContainer injectBeanContainer10 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey189",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClearUserCacheResource", injectBeanContainer10));
        Object printDeploymentInfoResult193 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClearUserCacheResource$quarkusrestinvoker$clearUserCache_41c2d8e8ac52a837be184b2aaa834ad7baffbeb2");
        startupContext.putValue("proxykey190", printDeploymentInfoResult193);
        BeanContainer injectBeanContainer11 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey191",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.TestLdapConnectionResource",
                                injectBeanContainer11));
        Object printDeploymentInfoResult195 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_5ce7281783519df00b7305e79e4007b6ff516991");
        startupContext.putValue("proxykey192", printDeploymentInfoResult195);
        // A second testLDAPConnection invoker with a different suffix. The two entries are
        // separate methods of the same name, and each keeps its own key (proxykey192 and
        // proxykey193), so neither one overwrites the other.
        Object printDeploymentInfoResult196 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_d65ae9343a71f2736595679e81594225f9de5d6f");
        startupContext.putValue("proxykey193", printDeploymentInfoResult196);
        BeanContainer injectBeanContainer12 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey194",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource",
                                injectBeanContainer12));
        Object printDeploymentInfoResult198 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource$quarkusrestinvoker$ldapServerCapabilities_e6d941c149b80e5962f0a909e7f63c0de2f5ffe8");
        startupContext.putValue("proxykey195", printDeploymentInfoResult198);
        BeanContainer injectBeanContainer13 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey196",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.admin.ScopeService", injectBeanContainer13));
        Object printDeploymentInfoResult200 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$create_0954f64bba78e2a555686cd7fdbcf46691987ce4");
        startupContext.putValue("proxykey197", printDeploymentInfoResult200);
        Object printDeploymentInfoResult201 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$find_c7ad791a6357067ad7852103dafc5c2b3c143274");
        startupContext.putValue("proxykey198", printDeploymentInfoResult201);
        Object printDeploymentInfoResult202 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$findAll_58d27b61549c8d6e17785b2bcd971fc1e0489c85");
        startupContext.putValue("proxykey199", printDeploymentInfoResult202);
        Object printDeploymentInfoResult203 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$findById_305ae7feb1a4ae4eecff38ef2c8e71b26f3733d8");
        startupContext.putValue("proxykey200", printDeploymentInfoResult203);
        Object printDeploymentInfoResult204 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$getPermissions_ebded0578c9498161119acbf6f6e3cd7ab4ad5b0");
        startupContext.putValue("proxykey201", printDeploymentInfoResult204);
        Object printDeploymentInfoResult205 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$getResources_d004832b462ae01c7f1d026cd898b8ae0635155d");
        startupContext.putValue("proxykey202", printDeploymentInfoResult205);
        Object printDeploymentInfoResult206 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$delete_4f31f6da6d7ec1cc5e487094247c1a2248245ae2");
        startupContext.putValue("proxykey203", printDeploymentInfoResult206);
        Object printDeploymentInfoResult207 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$update_9e97e6c2ef7c9a08a483e88c33ddd6586c614702");
        startupContext.putValue("proxykey204", printDeploymentInfoResult207);
        BeanContainer injectBeanContainer14 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey205",
                printDeploymentInfoRecorder0.factory("org.keycloak.authorization.protection.resource.ResourceService",
                        injectBeanContainer14));
        Object printDeploymentInfoResult209 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$create_94e4cb2fa81d8d5050e1dab1f2b78336f65cb47e");
        startupContext.putValue("proxykey206", printDeploymentInfoResult209);
        Object printDeploymentInfoResult210 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$find_bff3801a90fb90f5cbda6085d384438c89e59c78");
        startupContext.putValue("proxykey207", printDeploymentInfoResult210);
        Object printDeploymentInfoResult211 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$findById_4e0538c52433655a6f049f88935fb3578517f6f7");
        startupContext.putValue("proxykey208", printDeploymentInfoResult211);
        Object printDeploymentInfoResult212 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25");
        startupContext.putValue("proxykey209", printDeploymentInfoResult212);
        Object printDeploymentInfoResult213 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$update_78b0c2717c235d8f3d2923b87237b3d092d9bd04");
        startupContext.putValue("proxykey210", printDeploymentInfoResult213);
        BeanContainer injectBeanContainer15 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey211",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.GroupResource", injectBeanContainer15));
        Object printDeploymentInfoResult215 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$addChild_20d05083ad666ccf995575cbc77f02b5fc7f5ad5");
        startupContext.putValue("proxykey212", printDeploymentInfoResult215);
        Object printDeploymentInfoResult216 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getGroup_189524c7d8c2071ff32bba08ba8270977ec2fc3d");
        startupContext.putValue("proxykey213", printDeploymentInfoResult216);
        // This invoker name, with the same suffix, also appears under ClientResource and
        // IdentityProviderResource. The class prefix keeps each of them distinct, and each is
        // stored under its own key.
        Object printDeploymentInfoResult217 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getManagementPermissions_3b85618d68db8fe7ad2afa0963ccc2dc07a4bf70");
        startupContext.putValue("proxykey214", printDeploymentInfoResult217);
        Object printDeploymentInfoResult218 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getMembers_d55eeb941de4423646885943917a7226f27eabd6");
        startupContext.putValue("proxykey215", printDeploymentInfoResult218);
        Object printDeploymentInfoResult219 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getSubGroups_c066f5983046317c0efb71d07bd43451a73adf4a");
        startupContext.putValue("proxykey216", printDeploymentInfoResult219);
        Object printDeploymentInfoResult220 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$deleteGroup_667dc37b48fffd7ca38c3c80e6fa502e6dc0a9eb");
        startupContext.putValue("proxykey217", printDeploymentInfoResult220);
        Object printDeploymentInfoResult221 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$setManagementPermissionsEnabled_c26892ab4991faf7866b743f4b0af3c44c612c78");
        startupContext.putValue("proxykey218", printDeploymentInfoResult221);
        Object printDeploymentInfoResult222 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$updateGroup_e6ffe0c581c6372ce94fa2ffef6f8d2e52268a56");
        startupContext.putValue("proxykey219", printDeploymentInfoResult222);
        Object printDeploymentInfoResult223 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getRoleMappings_a4ae7a2588f2452cdde2dd8e73c4e975bf76939f");
        startupContext.putValue("proxykey220", printDeploymentInfoResult223);
        BeanContainer injectBeanContainer16 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey221",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.GroupsResource", injectBeanContainer16));
        Object printDeploymentInfoResult225 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$addTopLevelGroup_b1454f0b6d09a55fc9fa006f5850e4f8ea300cbb");
        startupContext.putValue("proxykey222", printDeploymentInfoResult225);
        Object printDeploymentInfoResult226 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroupCount_1ac8cd5c4726a48f493ab863299e77b97d9ba37b");
        startupContext.putValue("proxykey223", printDeploymentInfoResult226);
        Object printDeploymentInfoResult227 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroups_7b020fd0a44403122f36a3a47bc8b7638a5dc3e8");
        startupContext.putValue("proxykey224", printDeploymentInfoResult227);
        Object printDeploymentInfoResult228 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroupById_461aa4f72ff5322804de3486c8510c7812411a28");
        startupContext.putValue("proxykey225", printDeploymentInfoResult228);
        BeanContainer injectBeanContainer17 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey226",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClientRoleMappingsResource",
                                injectBeanContainer17));
        Object printDeploymentInfoResult230 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$addClientRoleMapping_0fe303fb7b0e4d53fea0a836eb395b35bba67642");
        startupContext.putValue("proxykey227", printDeploymentInfoResult230);
        Object printDeploymentInfoResult231 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getAvailableClientRoleMappings_247ef0449d14f9ce8b2ca8110901e5fe48cc4c4e");
        startupContext.putValue("proxykey228", printDeploymentInfoResult231);
        Object printDeploymentInfoResult232 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getClientRoleMappings_70a3982cb86441d3e54d4c4fbc114e063c93d61f");
        startupContext.putValue("proxykey229", printDeploymentInfoResult232);
        Object printDeploymentInfoResult233 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getCompositeClientRoleMappings_7b6722b75dfd6b9731137c6ac0e11af93222cddb");
        startupContext.putValue("proxykey230", printDeploymentInfoResult233);
        Object printDeploymentInfoResult234 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$deleteClientRoleMapping_7094dece919a528b2e531b936f4857b18ca0e105");
        startupContext.putValue("proxykey231", printDeploymentInfoResult234);
        BeanContainer injectBeanContainer18 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey232",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.RoleMapperResource", injectBeanContainer18));
        Object printDeploymentInfoResult236 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$addRealmRoleMappings_6fcf8139f53fe3bdab7259dedd727db88ed11748");
        startupContext.putValue("proxykey233", printDeploymentInfoResult236);
        Object printDeploymentInfoResult237 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getAvailableRealmRoleMappings_4afe7dc1c93d33c438c4dd8971ef8264ee3e386e");
        startupContext.putValue("proxykey234", printDeploymentInfoResult237);
        Object printDeploymentInfoResult238 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getCompositeRealmRoleMappings_bd96ce5afa8632f4f52c89855a7978689e698540");
        startupContext.putValue("proxykey235", printDeploymentInfoResult238);
        Object printDeploymentInfoResult239 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getRealmRoleMappings_d1693d0f38c70c1fa0cd6b51ae15b09637102901");
        startupContext.putValue("proxykey236", printDeploymentInfoResult239);
        Object printDeploymentInfoResult240 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getRoleMappings_1ba593d6dffbe33063432640cd0630bd6954598c");
        startupContext.putValue("proxykey237", printDeploymentInfoResult240);
        Object printDeploymentInfoResult241 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$deleteRealmRoleMappings_df0a93053862a970a10b46a9c2885d503e58c957");
        startupContext.putValue("proxykey238", printDeploymentInfoResult241);
        Object printDeploymentInfoResult242 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getUserClientRoleMappingsResource_d271085888650f66343e88287bba142ee7096d64");
        startupContext.putValue("proxykey239", printDeploymentInfoResult242);
        BeanContainer injectBeanContainer19 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey240",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClientResource", injectBeanContainer19));
        Object printDeploymentInfoResult244 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$pushRevocation_39919ffb442c26b1b2145625a660523a8b15e0d0");
        startupContext.putValue("proxykey241", printDeploymentInfoResult244);
        Object printDeploymentInfoResult245 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$regenerateRegistrationAccessToken_92fc9d05b39b585e6948588efb72db3f9e7e653f");
        startupContext.putValue("proxykey242", printDeploymentInfoResult245);
        Object printDeploymentInfoResult246 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$regenerateSecret_d42f98cbc1cf560c59258fccd5c8130d3ca9af5f");
        startupContext.putValue("proxykey243", printDeploymentInfoResult246);
        Object printDeploymentInfoResult247 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$registerNode_a4f2ead1b5140c899255b6d97101b2e2083abd75");
        startupContext.putValue("proxykey244", printDeploymentInfoResult247);
        Object printDeploymentInfoResult248 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getApplicationSessionCount_40ac5df07c109a97aa5c635b058093d20e89d0dc");
        startupContext.putValue("proxykey245", printDeploymentInfoResult248);
        Object printDeploymentInfoResult249 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClient_c11fcc126b72733f0722f13b1ffb4402e66ae76f");
        startupContext.putValue("proxykey246", printDeploymentInfoResult249);
        Object printDeploymentInfoResult250 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClientRotatedSecret_41e041fe86ea29cc8a96f4cd8572db289c9e2acc");
        startupContext.putValue("proxykey247", printDeploymentInfoResult250);
        Object printDeploymentInfoResult251 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClientSecret_eba0a25843cab5ab9857de199abf528ed1c8b97d");
        startupContext.putValue("proxykey248", printDeploymentInfoResult251);
        Object printDeploymentInfoResult252 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getDefaultClientScopes_1d33ba2e2ee453cee810179d21ed1088238b2dcb");
        startupContext.putValue("proxykey249", printDeploymentInfoResult252);
        Object printDeploymentInfoResult253 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getInstallationProvider_43bbb4c48dd0d2f79f0cbf11ad7e17480384ce67");
        startupContext.putValue("proxykey250", printDeploymentInfoResult253);
        Object printDeploymentInfoResult254 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getManagementPermissions_3b85618d68db8fe7ad2afa0963ccc2dc07a4bf70");
        startupContext.putValue("proxykey251", printDeploymentInfoResult254);
        Object printDeploymentInfoResult255 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOfflineSessionCount_8642ee83ba517a3182c51a8f861b417bf03da0e8");
        startupContext.putValue("proxykey252", printDeploymentInfoResult255);
        Object printDeploymentInfoResult256 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOfflineUserSessions_5ba8eace62300c8c288f227736907ea5fb1324bd");
        startupContext.putValue("proxykey253", printDeploymentInfoResult256);
        Object printDeploymentInfoResult257 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOptionalClientScopes_bc693e7558e1a5d56278c8dc942ba153b61bd985");
        startupContext.putValue("proxykey254", printDeploymentInfoResult257);
        Object printDeploymentInfoResult258 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getServiceAccountUser_312ed67ebf431fd57bcd601d50ff6dbb0844f744");
        startupContext.putValue("proxykey255", printDeploymentInfoResult258);
        Object printDeploymentInfoResult259 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getUserSessions_4c3731918ed86046c93feb95c77105a8341eea57");
        startupContext.putValue("proxykey256", printDeploymentInfoResult259);
        Object printDeploymentInfoResult260 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$testNodesAvailable_bb54c185c74619a788a3560f19d8f80675e69849");
        startupContext.putValue("proxykey257", printDeploymentInfoResult260);
        Object printDeploymentInfoResult261 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$deleteClient_ef68f4096cf8d223f0efd76ebd712eac1d094223");
        startupContext.putValue("proxykey258", printDeploymentInfoResult261);
        Object printDeploymentInfoResult262 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$invalidateRotatedSecret_fff171b95ce102b505388a6332d5b9a6b9c00dd2");
        startupContext.putValue("proxykey259", printDeploymentInfoResult262);
        Object printDeploymentInfoResult263 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$removeDefaultClientScope_537ccc8dd5b44bde620fa7901d95a78ea27ffc4b");
        startupContext.putValue("proxykey260", printDeploymentInfoResult263);
        Object printDeploymentInfoResult264 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$removeOptionalClientScope_ccba46874bb3e2e777847cfeb3382ff0d639bcd9");
        startupContext.putValue("proxykey261", printDeploymentInfoResult264);
        Object printDeploymentInfoResult265 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$unregisterNode_2838a71cb63e0e9cafeeb067c88447557feef530");
        startupContext.putValue("proxykey262", printDeploymentInfoResult265);
        Object printDeploymentInfoResult266 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$addDefaultClientScope_ba2c499f5fd73cae26e574759190e2f640c7d2a2");
        startupContext.putValue("proxykey263", printDeploymentInfoResult266);
        Object printDeploymentInfoResult267 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$addOptionalClientScope_1ea8a81547bc53c1ecd0f14311488d661895289d");
        startupContext.putValue("proxykey264", printDeploymentInfoResult267);
        Object printDeploymentInfoResult268 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$setManagementPermissionsEnabled_c26892ab4991faf7866b743f4b0af3c44c612c78");
        startupContext.putValue("proxykey265", printDeploymentInfoResult268);
        Object printDeploymentInfoResult269 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$update_c18fc2ee235fe1638ccf09830bdd635e799b1172");
        startupContext.putValue("proxykey266", printDeploymentInfoResult269);
        Object printDeploymentInfoResult270 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$authorization_0c49a21d6b637ec131b1bfbc7c0922c4cbc76738");
        startupContext.putValue("proxykey267", printDeploymentInfoResult270);
        Object printDeploymentInfoResult271 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$clientScopeEvaluateResource_ccf37610f7485b5ca3ac6da31923b2e0a4c96cdc");
        startupContext.putValue("proxykey268", printDeploymentInfoResult271);
        Object printDeploymentInfoResult272 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getCertficateResource_f33cf77983862a291bf6a157a5f3cba313f0cd80");
        startupContext.putValue("proxykey269", printDeploymentInfoResult272);
        Object printDeploymentInfoResult273 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getProtocolMappers_5ef3dab81def4e17af3b233e4971d2af4ceeb730");
        startupContext.putValue("proxykey270", printDeploymentInfoResult273);
        Object printDeploymentInfoResult274 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getRoleContainerResource_868f234391577bec3c0ed0ccefdcf2ddf7691e60");
        startupContext.putValue("proxykey271", printDeploymentInfoResult274);
        Object printDeploymentInfoResult275 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getScopeMappedResource_1cd0e68f58596cfd8be4e27a60bd77bd90b28153");
        startupContext.putValue("proxykey272", printDeploymentInfoResult275);
        BeanContainer injectBeanContainer20 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey273", printDeploymentInfoRecorder0
                .factory("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint", injectBeanContainer20));
        Object printDeploymentInfoResult277 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$requestCredential_7f4a62fd4378d856aac4a3f6ec37bdf0fb6ef34b");
        startupContext.putValue("proxykey274", printDeploymentInfoResult277);
        Object printDeploymentInfoResult278 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOffer_cead347cb33235e13ef6e5034f734774a508ccc2");
        startupContext.putValue("proxykey275", printDeploymentInfoResult278);
        Object printDeploymentInfoResult279 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOfferURI_fe4eb919a0e0435c4715bf16c7ba46bc432b1c03");
        startupContext.putValue("proxykey276", printDeploymentInfoResult279);
        BeanContainer injectBeanContainer21 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey277", printDeploymentInfoRecorder0
                .factory("org.keycloak.organization.admin.resource.OrganizationsResource", injectBeanContainer21));
        Object printDeploymentInfoResult281 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$create_9f9332593645260839c7d890273896b16c05581b");
        startupContext.putValue("proxykey278", printDeploymentInfoResult281);
        Object printDeploymentInfoResult282 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$search_2f375ccacfa625a3409264e806412864d8c20e0d");
        startupContext.putValue("proxykey279", printDeploymentInfoResult282);
        Object printDeploymentInfoResult283 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$get_e1288df501187713fd8a45374d71dd92b3a799d4");
        startupContext.putValue("proxykey280", printDeploymentInfoResult283);
        BeanContainer injectBeanContainer22 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey281", printDeploymentInfoRecorder0
                .factory("org.keycloak.organization.admin.resource.OrganizationMemberResource", injectBeanContainer22));
        Object printDeploymentInfoResult285 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$addMember_0187f04168fcd3abbf478c1a85025359e399792b");
        startupContext.putValue("proxykey282", printDeploymentInfoResult285);
        Object printDeploymentInfoResult286 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$inviteExistingUser_b905969c64834f0c849cdcc5f96858b7339d602a");
        startupContext.putValue("proxykey283", printDeploymentInfoResult286);
        Object printDeploymentInfoResult287 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$inviteUser_916452dad3af2cde185249d0ad257246a11a4b6a");
        startupContext.putValue("proxykey284", printDeploymentInfoResult287);
        Object printDeploymentInfoResult288 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$get_ce5c1b2cc9dc89798c219533d19cf4782d0ba1e2");
        startupContext.putValue("proxykey285", printDeploymentInfoResult288);
        Object printDeploymentInfoResult289 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$getOrganization_6aeb05a7c215282c3b86c9463782eaa647ddd1a6");
        startupContext.putValue("proxykey286", printDeploymentInfoResult289);
        Object printDeploymentInfoResult290 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$search_be72bd345479b8f19d498ffabd17d20d489033ec");
        startupContext.putValue("proxykey287", printDeploymentInfoResult290);
        // The delete suffix here matches the one under ResourceService and
        // PermissionTicketService. The class prefix still makes each name unique.
        Object printDeploymentInfoResult291 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25");
        startupContext.putValue("proxykey288", printDeploymentInfoResult291);
        BeanContainer injectBeanContainer23 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey289",
                printDeploymentInfoRecorder0.factory("org.keycloak.broker.saml.SAMLEndpoint", injectBeanContainer23));
        Object printDeploymentInfoResult293 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_e2ae3e4e98121b36952f2279cd4bb60100612099");
        startupContext.putValue("proxykey290", printDeploymentInfoResult293);
        // A second postBinding with a different suffix than the one above. Both are registered,
        // under proxykey290 and proxykey291.
        Object printDeploymentInfoResult294 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_e0f039fdc4dd95fe7185c322fa29682efec72f38");
        startupContext.putValue("proxykey291", printDeploymentInfoResult294);
        Object printDeploymentInfoResult295 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$getSPDescriptor_2fd3a972d2ba757fa51da5df45962389a5338a68");
        startupContext.putValue("proxykey292", printDeploymentInfoResult295);
        Object printDeploymentInfoResult296 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_7c63e823b68932e2f32a8f0be75074a030c2c146");
        startupContext.putValue("proxykey293", printDeploymentInfoResult296);
        // A second redirectBinding with its own suffix, in the same pattern as the pair of
        // postBinding entries above.
        Object printDeploymentInfoResult297 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_b07213120af5e93cfc21050d538bf30fc100bfdc");
        startupContext.putValue("proxykey294", printDeploymentInfoResult297);
        BeanContainer injectBeanContainer24 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey295",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.admin.ResourceSetService", injectBeanContainer24));
        Object printDeploymentInfoResult299 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$createPost_a5a4e4abb3e5dae77edb8681b04a25aad5114b4a");
        startupContext.putValue("proxykey296", printDeploymentInfoResult299);
        // These two find invokers share a method name with different suffixes. The suffixes are
        // identical to ScopeService's find and ResourceService's find, yet each is stored under
        // its own ResourceSetService key.
        Object printDeploymentInfoResult300 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$find_c7ad791a6357067ad7852103dafc5c2b3c143274");
        startupContext.putValue("proxykey297", printDeploymentInfoResult300);
        Object printDeploymentInfoResult301 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$find_bff3801a90fb90f5cbda6085d384438c89e59c78");
        startupContext.putValue("proxykey298", printDeploymentInfoResult301);
        Object printDeploymentInfoResult302 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$findById_8fc1b3a45d9ced89a37f2bb79e4a59965cb45065");
        startupContext.putValue("proxykey299", printDeploymentInfoResult302);
        Object printDeploymentInfoResult303 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getAttributes_8184efec633a5efa306723dd027163e054d51555");
        startupContext.putValue("proxykey300", printDeploymentInfoResult303);
        Object printDeploymentInfoResult304 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getPermissions_07b0a4dcdeed5d7120c13be2a8a3b57b57a7fe8a");
        startupContext.putValue("proxykey301", printDeploymentInfoResult304);
        Object printDeploymentInfoResult305 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getScopes_f1cb31c9f9f635414b0b83ecd94b790117618507");
        startupContext.putValue("proxykey302", printDeploymentInfoResult305);
        Object printDeploymentInfoResult306 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$delete_8769874e1f124cd74ff092b138f36b498b26f474");
        startupContext.putValue("proxykey303", printDeploymentInfoResult306);
        Object printDeploymentInfoResult307 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$update_3af157bf25db0d0c12baa49c86af097ce480be11");
        startupContext.putValue("proxykey304", printDeploymentInfoResult307);
        BeanContainer injectBeanContainer25 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey305",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.admin.PolicyEvaluationService", injectBeanContainer25));
        Object printDeploymentInfoResult309 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.PolicyEvaluationService$quarkusrestinvoker$evaluate_f45b422a732bbaae48d590c45f101b32244d4ec0");
        startupContext.putValue("proxykey306", printDeploymentInfoResult309);
        BeanContainer injectBeanContainer26 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey307",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.protection.permission.PermissionService",
                                injectBeanContainer26));
        Object printDeploymentInfoResult311 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionService$quarkusrestinvoker$create_8017fd3c2067fcd764090b658266739c53989bb7");
        startupContext.putValue("proxykey308", printDeploymentInfoResult311);
        BeanContainer injectBeanContainer27 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey309",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.protection.permission.PermissionTicketService",
                                injectBeanContainer27));
        Object printDeploymentInfoResult313 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$create_ceb13eb2138ffff425a65bbbce3a8debd6dd8f8d");
        startupContext.putValue("proxykey310", printDeploymentInfoResult313);
        Object printDeploymentInfoResult314 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$find_054aac8985ecd88515084525c76d76370eb72c46");
        startupContext.putValue("proxykey311", printDeploymentInfoResult314);
        Object printDeploymentInfoResult315 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$getPermissionCount_be0eb55db84d74571c327f36c27b656f535a31a8");
        startupContext.putValue("proxykey312", printDeploymentInfoResult315);
        Object printDeploymentInfoResult316 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25");
        startupContext.putValue("proxykey313", printDeploymentInfoResult316);
        Object printDeploymentInfoResult317 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$update_bd0f16268fb7f236acb3b9dd3995ffa213e66509");
        startupContext.putValue("proxykey314", printDeploymentInfoResult317);
        BeanContainer injectBeanContainer28 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey315",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.ClientsManagementService", injectBeanContainer28));
        Object printDeploymentInfoResult319 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.ClientsManagementService$quarkusrestinvoker$registerNode_e6f34379fd45b71ce3d40b02657b734b753fe4f1");
        startupContext.putValue("proxykey316", printDeploymentInfoResult319);
        Object printDeploymentInfoResult320 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.ClientsManagementService$quarkusrestinvoker$unregisterNode_aefe313c47148d85f60fc8999783593ae3e3fb3a");
        startupContext.putValue("proxykey317", printDeploymentInfoResult320);
        BeanContainer injectBeanContainer29 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey318",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ScopeMappedClientResource",
                                injectBeanContainer29));
        Object printDeploymentInfoResult322 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$addClientScopeMapping_3cd073f74bd667d93d8f9a26d350c745f34a0130");
        startupContext.putValue("proxykey319", printDeploymentInfoResult322);
        Object printDeploymentInfoResult323 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getAvailableClientScopeMappings_5102b0f4c76fee84172e212d11eaf9552c75ec14");
        startupContext.putValue("proxykey320", printDeploymentInfoResult323);
        Object printDeploymentInfoResult324 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getClientScopeMappings_163aee3e8ccc0f289e3b127995826be3e2b3eadb");
        startupContext.putValue("proxykey321", printDeploymentInfoResult324);
        Object printDeploymentInfoResult325 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getCompositeClientScopeMappings_f0e234bfe6bc9955e4fe94db5be1aceda151a2c6");
        startupContext.putValue("proxykey322", printDeploymentInfoResult325);
        Object printDeploymentInfoResult326 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$deleteClientScopeMapping_206868e0623a848dd035e9b59043f29603062cd9");
        startupContext.putValue("proxykey323", printDeploymentInfoResult326);
        BeanContainer injectBeanContainer30 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey324",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.RoleByIdResource", injectBeanContainer30));
        Object printDeploymentInfoResult328 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$addComposites_6aeafb11e129d7eff4e4472d97a6a4eebd8e73ac");
        startupContext.putValue("proxykey325", printDeploymentInfoResult328);
        Object printDeploymentInfoResult329 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getClientRoleComposites_6b691fbf30fe38e10b65843caa8fd02fb090a3bb");
        startupContext.putValue("proxykey326", printDeploymentInfoResult329);
        Object printDeploymentInfoResult330 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getManagementPermissions_26c2e288a840012836d82e3562e460c423e5ef24");
        startupContext.putValue("proxykey327", printDeploymentInfoResult330);
        Object printDeploymentInfoResult331 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRealmRoleComposites_f3f0e9acabb06b728e7ed7116156cec4d381b199");
        startupContext.putValue("proxykey328", printDeploymentInfoResult331);
        Object printDeploymentInfoResult332 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRole_163cb002c2079dfbd67b4f61da241b585d71afe1");
        startupContext.putValue("proxykey329", printDeploymentInfoResult332);
        Object printDeploymentInfoResult333 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRoleComposites_fa5a17ce8b527ad012272a9f515f64ef38b5d4da");
        startupContext.putValue("proxykey330", printDeploymentInfoResult333);
        Object printDeploymentInfoResult334 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$deleteComposites_dbe4d3e4055b6a37ac336a19675f9d9ba9149c62");
        startupContext.putValue("proxykey331", printDeploymentInfoResult334);
        Object printDeploymentInfoResult335 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$deleteRole_1c62f20557ae16fb1bc4e5c258c6eb429461da49");
        startupContext.putValue("proxykey332", printDeploymentInfoResult335);
        Object printDeploymentInfoResult336 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$setManagementPermissionsEnabled_1deb840da59ddafa569a956da616631257af04f8");
        startupContext.putValue("proxykey333", printDeploymentInfoResult336);
        Object printDeploymentInfoResult337 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$updateRole_32a2b1c0a9ce48ef6654669dba5f1d53a58900d7");
        startupContext.putValue("proxykey334", printDeploymentInfoResult337);
        BeanContainer injectBeanContainer31 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey335",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.IdentityProvidersResource",
                                injectBeanContainer31));
        Object printDeploymentInfoResult339 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$create_457519b70f9aa977e0b8fe92bab3a4868e61cc5b");
        startupContext.putValue("proxykey336", printDeploymentInfoResult339);
        Object printDeploymentInfoResult340 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$importFrom_dfe37dc0e0a39018857eb0d07e722e32396ff30f");
        startupContext.putValue("proxykey337", printDeploymentInfoResult340);
        // The second importFrom entry has its own suffix and key, separate from the first.
        Object printDeploymentInfoResult341 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$importFrom_a2928105606b1cfb77befafeb917cf58b5abe0c4");
        startupContext.putValue("proxykey338", printDeploymentInfoResult341);
        Object printDeploymentInfoResult342 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProviderFactory_862b9ecb4b4d2f79bfe8d93945828bf2782e38ff");
        startupContext.putValue("proxykey339", printDeploymentInfoResult342);
        Object printDeploymentInfoResult343 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_8508abdc59072ff6b76c3fe7fe635f74c7c09f40");
        startupContext.putValue("proxykey340", printDeploymentInfoResult343);
        Object printDeploymentInfoResult344 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_87348aac3f671515f0c56afdd155e24bbcee7469");
        startupContext.putValue("proxykey341", printDeploymentInfoResult344);
        BeanContainer injectBeanContainer32 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey342",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.IdentityProviderResource",
                                injectBeanContainer32));
        Object printDeploymentInfoResult346 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$addMapper_1a6a37380c42dbfc46ee97e2597e791221f02e68");
        startupContext.putValue("proxykey343", printDeploymentInfoResult346);
        Object printDeploymentInfoResult347 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$export_d149fb614a3541298f09bc7a9e34aa7ef8b086c6");
        startupContext.putValue("proxykey344", printDeploymentInfoResult347);
        Object printDeploymentInfoResult348 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getIdentityProvider_4ead9e603fab0d20ff6d65dad570bbc7d5805619");
        startupContext.putValue("proxykey345", printDeploymentInfoResult348);
        Object printDeploymentInfoResult349 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getManagementPermissions_3b85618d68db8fe7ad2afa0963ccc2dc07a4bf70");
        startupContext.putValue("proxykey346", printDeploymentInfoResult349);
        Object printDeploymentInfoResult350 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMapperById_d036b523259639433a5b4bcaef73b305d709a371");
        startupContext.putValue("proxykey347", printDeploymentInfoResult350);
        Object printDeploymentInfoResult351 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMapperTypes_0be925c7ba3f074dcae485e618ff57eb387d5324");
        startupContext.putValue("proxykey348", printDeploymentInfoResult351);
        Object printDeploymentInfoResult352 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMappers_85feac47412f97e46facdffcd6ca3901c5cf711a");
        startupContext.putValue("proxykey349", printDeploymentInfoResult352);
        Object printDeploymentInfoResult353 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$reloadKeys_7de7560d068bfd2f09f3153a09df9e1dba3015d7");
        startupContext.putValue("proxykey350", printDeploymentInfoResult353);
        Object printDeploymentInfoResult354 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342");
        startupContext.putValue("proxykey351", printDeploymentInfoResult354);
        // The two delete invokers and the two update invokers below are distinct by suffix, and
        // each is kept under its own key.
        Object printDeploymentInfoResult355 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a");
        startupContext.putValue("proxykey352", printDeploymentInfoResult355);
        Object printDeploymentInfoResult356 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$setManagementPermissionsEnabled_c26892ab4991faf7866b743f4b0af3c44c612c78");
        startupContext.putValue("proxykey353", printDeploymentInfoResult356);
        Object printDeploymentInfoResult357 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$update_4a985288a58eab54f0304fafc0aaa25fda172b34");
        startupContext.putValue("proxykey354", printDeploymentInfoResult357);
        Object printDeploymentInfoResult358 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$update_1107b53e997b386607b6eddfc7e316e94d4a2e04");
        startupContext.putValue("proxykey355", printDeploymentInfoResult358);
        BeanContainer injectBeanContainer33 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey356",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.UserResource",
                        injectBeanContainer33));
        Object printDeploymentInfoResult360 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$addFederatedIdentity_c9ff0aeca421c3d5065ecea6b0b7bcbbc49972ab");
        startupContext.putValue("proxykey357", printDeploymentInfoResult360);
        Object printDeploymentInfoResult361 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$impersonate_11f6737521549f7097bebca57dd2be24fec67bd7");
        startupContext.putValue("proxykey358", printDeploymentInfoResult361);
        Object printDeploymentInfoResult362 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$logout_7cf970647893afc68dae8ad5b0653a94d703ede4");
        startupContext.putValue("proxykey359", printDeploymentInfoResult362);
        Object printDeploymentInfoResult363 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$moveCredentialAfter_ddfb3fc6748f08a156105b88474d7b6a06192d11");
        startupContext.putValue("proxykey360", printDeploymentInfoResult363);
        Object printDeploymentInfoResult364 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$moveCredentialToFirst_dd07951b263d250875836e7d3732e81fec602e46");
        startupContext.putValue("proxykey361", printDeploymentInfoResult364);
        Object printDeploymentInfoResult365 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$credentials_efd5e25da317b8d016773a5262fb00438d3e5b7c");
        startupContext.putValue("proxykey362", printDeploymentInfoResult365);
        Object printDeploymentInfoResult366 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getConfiguredUserStorageCredentialTypes_5820aa0122af8d36961af2698066faf9ea3d3062");
        startupContext.putValue("proxykey363", printDeploymentInfoResult366);
        Object printDeploymentInfoResult367 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getConsents_077e84f7a2139b3e2063dabd5b46a342b5faa5bb");
        startupContext.putValue("proxykey364", printDeploymentInfoResult367);
        Object printDeploymentInfoResult368 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getFederatedIdentity_aced9f28f755a6793f7a536589c4792ca1688012");
        startupContext.putValue("proxykey365", printDeploymentInfoResult368);
        Object printDeploymentInfoResult369 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getGroupMembershipCount_4909b181dc79e23879ae77241b84b5c0967b4e07");
        startupContext.putValue("proxykey366", printDeploymentInfoResult369);
        Object printDeploymentInfoResult370 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getOfflineSessions_6b1121fbe71c5e2a9f8b44fb89a482a199eae2c9");
        startupContext.putValue("proxykey367", printDeploymentInfoResult370);
        Object printDeploymentInfoResult371 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getSessions_d35a07f06e7efa6bc2251aeff2b4a46235332308");
        startupContext.putValue("proxykey368", printDeploymentInfoResult371);
        Object printDeploymentInfoResult372 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getUnmanagedAttributes_0c18de18932405afb8d7dd47029ca6affeb63ce8");
        startupContext.putValue("proxykey369", printDeploymentInfoResult372);
        Object printDeploymentInfoResult373 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getUser_7e789726117d7cfd3ef1d9ddd01596d8e6add5b0");
        startupContext.putValue("proxykey370", printDeploymentInfoResult373);
        Object printDeploymentInfoResult374 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$groupMembership_6d5ea59662c8fdf6f22ce3e4c00abcb12d38bfd9");
        startupContext.putValue("proxykey371", printDeploymentInfoResult374);
        Object printDeploymentInfoResult375 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$deleteUser_1ab1e247046f32b48fb55de7f71f5540f6c8ea14");
        startupContext.putValue("proxykey372", printDeploymentInfoResult375);
        Object printDeploymentInfoResult376 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeCredential_14f19251ac2eb84dbef854a1030b2020e83da447");
        startupContext.putValue("proxykey373", printDeploymentInfoResult376);
        Object printDeploymentInfoResult377 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeFederatedIdentity_5b9ac5fa9bf4e0099739ac9ea433620850d35a8e");
        startupContext.putValue("proxykey374", printDeploymentInfoResult377);
        Object printDeploymentInfoResult378 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeMembership_ac2581f87947e367eb2e5ea6ddc445b5b9eb27e2");
        startupContext.putValue("proxykey375", printDeploymentInfoResult378);
        Object printDeploymentInfoResult379 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$revokeConsent_af74b6fad22f211aa23a17e4aca7f0043424b5da");
        startupContext.putValue("proxykey376", printDeploymentInfoResult379);
        Object printDeploymentInfoResult380 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$disableCredentialType_495ebae66ccfd899e1d0bbd42fcecc915be561ba");
        startupContext.putValue("proxykey377", printDeploymentInfoResult380);
        Object printDeploymentInfoResult381 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$executeActionsEmail_b221084f35c70123ba04158e600bf822682f97af");
        startupContext.putValue("proxykey378", printDeploymentInfoResult381);
        Object printDeploymentInfoResult382 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$joinGroup_0f1a9c6748fb254fb63d061c5ef823fe7906a7dc");
        startupContext.putValue("proxykey379", printDeploymentInfoResult382);
        Object printDeploymentInfoResult383 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$resetPassword_2800cb8323104ad1515b337fc0d08046946e089f");
        startupContext.putValue("proxykey380", printDeploymentInfoResult383);
        Object printDeploymentInfoResult384 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$resetPasswordEmail_a52eef2d7b95049d794fecb6f76e8e1760e8b1ec");
        startupContext.putValue("proxykey381", printDeploymentInfoResult384);
        Object printDeploymentInfoResult385 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$sendVerifyEmail_078ffc762a816bd74263cefd6d8b46c5d75ab75a");
        startupContext.putValue("proxykey382", printDeploymentInfoResult385);
        Object printDeploymentInfoResult386 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$setCredentialUserLabel_e560e6b966cec08c55ba109958b83f5f82d16f7f");
        startupContext.putValue("proxykey383", printDeploymentInfoResult386);
        Object printDeploymentInfoResult387 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$updateUser_06a139c72250da7941838b1def60a9f82f9ef70d");
        startupContext.putValue("proxykey384", printDeploymentInfoResult387);
        Object printDeploymentInfoResult388 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getRoleMappings_a4ae7a2588f2452cdde2dd8e73c4e975bf76939f");
        startupContext.putValue("proxykey385", printDeploymentInfoResult388);
        BeanContainer injectBeanContainer34 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey386",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.RealmsAdminResource",
                        injectBeanContainer34));
        Object printDeploymentInfoResult390 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$importRealm_aa9defcbd5e1fb410aecd3ab57b280946687671e");
        startupContext.putValue("proxykey387", printDeploymentInfoResult390);
        Object printDeploymentInfoResult391 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealms_675e368b3c42f7ba3b8a70403ad55f162c925bc8");
        startupContext.putValue("proxykey388", printDeploymentInfoResult391);
        Object printDeploymentInfoResult392 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_a79304c5f6b93bb8957395d5fd7a2ca5d97a5ae2");
        startupContext.putValue("proxykey389", printDeploymentInfoResult392);
        BeanContainer injectBeanContainer35 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey390",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.ClientsResource",
                        injectBeanContainer35));
        Object printDeploymentInfoResult394 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$createClient_1912e34f91860fbaabe8443c7133bbe9d618125d");
        startupContext.putValue("proxykey391", printDeploymentInfoResult394);
        Object printDeploymentInfoResult395 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$getClients_812a2850596a9e31bd28d4e19f5e93c883050f40");
        startupContext.putValue("proxykey392", printDeploymentInfoResult395);
        Object printDeploymentInfoResult396 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$getClient_e99090943fc0c7963c84f05dd293cc32b1d3b3f5");
        startupContext.putValue("proxykey393", printDeploymentInfoResult396);
        BeanContainer injectBeanContainer36 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey394",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.ScopeMappedResource",
                        injectBeanContainer36));
        Object printDeploymentInfoResult398 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$addRealmScopeMappings_4ddd1d2d7f878b48f690b603d9b5b557c2c0de5b");
        startupContext.putValue("proxykey395", printDeploymentInfoResult398);
        Object printDeploymentInfoResult399 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getAvailableRealmScopeMappings_74ff899ea155f491762f2dde21fb98c745a68ded");
        startupContext.putValue("proxykey396", printDeploymentInfoResult399);
        Object printDeploymentInfoResult400 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getCompositeRealmScopeMappings_cfd6813870a120b11131580ec8cd0817df8905a7");
        startupContext.putValue("proxykey397", printDeploymentInfoResult400);
        Object printDeploymentInfoResult401 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getRealmScopeMappings_3b3aaabca3840875314d47a5d45d415e7faf9058");
        startupContext.putValue("proxykey398", printDeploymentInfoResult401);
        Object printDeploymentInfoResult402 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getScopeMappings_f7c8f76c5c9032229493e8d19845ab4c09bd15b2");
        startupContext.putValue("proxykey399", printDeploymentInfoResult402);
        Object printDeploymentInfoResult403 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$deleteRealmScopeMappings_ac7c2edf195f2c818b3b3d5ff9e6b9edea4ca62c");
        startupContext.putValue("proxykey400", printDeploymentInfoResult403);
        Object printDeploymentInfoResult404 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getClientByIdScopeMappings_8b94cce84b1063d3e6140bc0cc9ca50c0ed67372");
        startupContext.putValue("proxykey401", printDeploymentInfoResult404);
        BeanContainer injectBeanContainer37 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey402",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.ComponentResource",
                        injectBeanContainer37));
        Object printDeploymentInfoResult406 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$create_7e172be4a2fcda86fd144ea65603abec3fc1e6e8");
        startupContext.putValue("proxykey403", printDeploymentInfoResult406);
        Object printDeploymentInfoResult407 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getComponent_eb1987159f70322c04038508d35b9e1c01c4a0d0");
        startupContext.putValue("proxykey404", printDeploymentInfoResult407);
        Object printDeploymentInfoResult408 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getComponents_ea93e3f55d138ae68c1d48c3ee88ec086f329fe6");
        startupContext.putValue("proxykey405", printDeploymentInfoResult408);
        Object printDeploymentInfoResult409 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getSubcomponentConfig_b209200c65132bb418c897ec69aa7f60ae884c4a");
        startupContext.putValue("proxykey406", printDeploymentInfoResult409);
        Object printDeploymentInfoResult410 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$removeComponent_771662702759ab5fdee9f7ed62eb291241f7902e");
        startupContext.putValue("proxykey407", printDeploymentInfoResult410);
        Object printDeploymentInfoResult411 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$updateComponent_bda54a240533128fe4b7747bdbb59fd72187adf3");
        startupContext.putValue("proxykey408", printDeploymentInfoResult411);
        BeanContainer injectBeanContainer38 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey409",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.admin.UsersResource",
                        injectBeanContainer38));
        Object printDeploymentInfoResult413 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$createUser_49ad02a153eab6ba1571548b97a4fecbdc7a7465");
        startupContext.putValue("proxykey410", printDeploymentInfoResult413);
        Object printDeploymentInfoResult414 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$getUsers_ecf451e248ab234ac2209c65a15ce9019c82b17d");
        startupContext.putValue("proxykey411", printDeploymentInfoResult414);
        Object printDeploymentInfoResult415 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$getUsersCount_0823db2f5429e4c4c01a452ee1725267d08757cf");
        startupContext.putValue("proxykey412", printDeploymentInfoResult415);
        Object printDeploymentInfoResult416 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$user_ff3051a872bbc076abe0c6efce9738c76352e827");
        startupContext.putValue("proxykey413", printDeploymentInfoResult416);
        Object printDeploymentInfoResult417 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$userProfile_c34b33c84513bf28dd44c3ce39607f2d16e04f2b");
        startupContext.putValue("proxykey414", printDeploymentInfoResult417);
        BeanContainer injectBeanContainer39 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey415",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.account.AccountRestService",
                        injectBeanContainer39));
        Object printDeploymentInfoResult419 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$grantConsent_71890fcc8966be15074a1c55cf9e4d7a01de8ece");
        startupContext.putValue("proxykey416", printDeploymentInfoResult419);
        Object printDeploymentInfoResult420 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$updateAccount_b5b8247034728cd3cc1f640ca7e3f7fb0b38a9f9");
        startupContext.putValue("proxykey417", printDeploymentInfoResult420);
        Object printDeploymentInfoResult421 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$account_4577a177e5dae789f8346bc21d68a8dcbf455552");
        startupContext.putValue("proxykey418", printDeploymentInfoResult421);
        Object printDeploymentInfoResult422 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$applications_7e4d5772b3781c2331e05f25a7f914308c08b5bd");
        startupContext.putValue("proxykey419", printDeploymentInfoResult422);
        Object printDeploymentInfoResult423 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$getConsent_0cf073685507a49f5de1eab0825ea57580efde38");
        startupContext.putValue("proxykey420", printDeploymentInfoResult423);
        Object printDeploymentInfoResult424 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$groupMemberships_a2b3624d4b4e4a2ffa9c44217035f648675dd5f7");
        startupContext.putValue("proxykey421", printDeploymentInfoResult424);
        Object printDeploymentInfoResult425 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$supportedLocales_a08d7667548e7ee8170ad107fc4308490044bbce");
        startupContext.putValue("proxykey422", printDeploymentInfoResult425);
        Object printDeploymentInfoResult426 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$revokeConsent_8192ada6ac96b2311f209509e081ccbe6553bb7d");
        startupContext.putValue("proxykey423", printDeploymentInfoResult426);
        Object printDeploymentInfoResult427 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$updateConsent_aedc85b76aa91423fd103659ebe683a9e012857f");
        startupContext.putValue("proxykey424", printDeploymentInfoResult427);
        Object printDeploymentInfoResult428 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$credentials_ac9b13ba4c510e57ff4c451c437d113177fdba2b");
        startupContext.putValue("proxykey425", printDeploymentInfoResult428);
        Object printDeploymentInfoResult429 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$linkedAccounts_e956fe67fefaf70860361b23289cf71bdb898a74");
        startupContext.putValue("proxykey426", printDeploymentInfoResult429);
        Object printDeploymentInfoResult430 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$resources_61c96dbd575d6fdc70d3df006dbcc12589ff2628");
        startupContext.putValue("proxykey427", printDeploymentInfoResult430);
        Object printDeploymentInfoResult431 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$sessions_24aefcb7fa139482e9997775be3e4f683139ac80");
        startupContext.putValue("proxykey428", printDeploymentInfoResult431);
        BeanContainer injectBeanContainer40 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey429",
                printDeploymentInfoRecorder0.factory(
                        "org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider",
                        injectBeanContainer40));
        Object printDeploymentInfoResult433 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$createOIDC_3dc96ec101710ebc47b22e6814197352392a8cc5");
        startupContext.putValue("proxykey430", printDeploymentInfoResult433);
        Object printDeploymentInfoResult434 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$getOIDC_0e8c7852db82010eb6868a081e0a501a34f33c53");
        startupContext.putValue("proxykey431", printDeploymentInfoResult434);
        Object printDeploymentInfoResult435 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$deleteOIDC_d5d11b4a842083ce46ee6047b292544b6155b88d");
        startupContext.putValue("proxykey432", printDeploymentInfoResult435);
        Object printDeploymentInfoResult436 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$updateOIDC_0da7154d98ae857068619de043e8d543b55d24e9");
        startupContext.putValue("proxykey433", printDeploymentInfoResult436);
        BeanContainer injectBeanContainer41 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey434",
                printDeploymentInfoRecorder0.factory(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint",
                        injectBeanContainer41));
        // This is the last invoker written by this method. deploy_1 and deploy_2 run after it, so
        // any key numbering they use continues from this step's numbering.
        Object printDeploymentInfoResult438 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$handleDeviceRequest_7ee8958be6ce30d208a13de59e9ea1e1dc7259e8");
        startupContext.putValue("proxykey435", printDeploymentInfoResult438);
        // Hands the recorder on through the shared array. This is the only write to results in
        // this method, and it happens after every putValue above. If any earlier call throws,
        // results[0] is never set.
        results[0] = printDeploymentInfoRecorder0;
    }
}
