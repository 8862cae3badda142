/*
 * Prepares the server's REST endpoint classes with the RESTEasy Reactive recorder at startup, then
 * builds the deployment and its HTTP handlers. deploy runs four parts in a fixed order. They pass
 * one recorder through a one-slot array and everything else through string keys in the startup
 * context. The first three parts store a bean factory for each endpoint class and an invoker for
 * each generated invoker class name, under rising proxykey numbers. The last part reads an
 * endpoint list that cites those numbers. The bean container (proxykey130), the serialisers
 * (proxykey911) and the shutdown context are only read here; the results go out under proxykey971,
 * proxykey974 and proxykey975.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The class has no fields. The only state carried between the four parts is the Object array made
 * by $quarkus$createArray and the startup context. Each part therefore depends only on what an
 * earlier part left in one of those two places, never on instance state.
 */
public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {

    /**
     * deploy_1 and deploy_2 can only run after deploy_0, because deploy_0 alone creates the
     * recorder and puts it in slot 0 on its very last line. deploy_3 must run last, because every
     * factory and invoker it looks up by number was stored by the three parts before it. No part
     * catches exceptions, so a failure in one part stops the later ones, and none of the
     * deployment keys is then stored.
     */
    @Override
    public void deploy(final io.quarkus.runtime.StartupContext startupContext) {
        // Records the step name before any recorder call, so a failure in any part is reported
        // under this build step.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // One slot is enough because the recorder is the only object handed from one part to the
        // next, and it always sits at index 0.
        Object[] results = $quarkus$createArray();
        // Must come first: deploy_1 and deploy_2 cast array[0] and call methods on it, so running
        // them earlier would throw NullPointerException at their first invoker call.
        deploy_0(startupContext, results);
        deploy_1(startupContext, results);
        deploy_2(startupContext, results);
        // Kept last: it resolves the numbers in the endpoint list against keys written by all
        // three earlier parts, so any key stored after it would not be seen.
        deploy_3(startupContext, results);
    }

    /**
     * Creates the recorder, then handles endpoint classes one after another. For each class it
     * stores a factory under one key and then one invoker per generated invoker class name under
     * the following keys. Keys here rise from proxykey135 to proxykey435 in writing order.
     * proxykey136 is not written anywhere in this class. Because results[0] is set only on the
     * last line, deploy_1 and later parts cannot see the recorder if any call here throws.
     */
    public void deploy_0(final io.quarkus.runtime.StartupContext startupContext, Object[] results) {
        // This single recorder serves every factory, invoker and deployment call in all four
        // parts. The other parts reach it only through the array, not through a field.
        ResteasyReactiveRecorder printDeploymentInfoRecorder0 = new ResteasyReactiveRecorder();
        // The value is cast from Object on each read, so a value of another type under proxykey130
        // fails here with ClassCastException before any factory is made. Each class group below
        // repeats this read under a new local name rather than reusing this one.
        BeanContainer injectBeanContainer = (BeanContainer) startupContext.getValue("proxykey130");
        // RealmsResource gets its factory under proxykey135 and twelve invokers under proxykey137
        // to proxykey148. In the endpoint list, a class line whose first field is 135 receives
        // this factory at deploy_3.
        startupContext.putValue("proxykey135",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.RealmsResource",
                        injectBeanContainer));
        // Each invoker name follows one pattern: the endpoint class name, the marker
        // $quarkusrestinvoker$, the Java method name, an underscore, and a 40-character hex
        // suffix. Here the method name is getRedirect, and the result goes under proxykey137 two
        // lines below. Each string must match a generated class exactly, so a change to the method
        // part or to the suffix gives a name that no longer matches.
        Object printDeploymentInfoResult139 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRedirect_fb11a053db263c4ad90a78009753720a0155117a");
        // The result is stored untyped. deploy_3 later casts whatever sits under a method line's
        // key to Supplier, so only invoker results may be stored under keys that method lines
        // cite.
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
        // JsResource has its factory at proxykey149 and eight invokers at proxykey150 to
        // proxykey157. There are four getter names, each in a plain form and a WithVersion form,
        // and each form has its own suffix and key.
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
        // RobotsResource has a single invoker, getRobots. Its factory at proxykey158 is followed
        // only by proxykey159, and the next class starts at proxykey160.
        BeanContainer injectBeanContainer2 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey158",
                printDeploymentInfoRecorder0.factory("org.keycloak.services.resources.RobotsResource",
                        injectBeanContainer2));
        Object printDeploymentInfoResult162 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.RobotsResource$quarkusrestinvoker$getRobots_fe718f1a28c67ce93e2a81eee33978d5d6c50c19");
        startupContext.putValue("proxykey159", printDeploymentInfoResult162);
        // WelcomeResource has its factory at proxykey160 and invokers at proxykey161 to
        // proxykey163. The method name getResource also appears in ThemeResource and PolicyService
        // with different suffixes, so only the full string, suffix included, picks out one
        // generated invoker.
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
        // AdminRoot has its factory at proxykey164 and six invokers at proxykey165 to proxykey170.
        // The two redirect entries differ only by the Html ending and the suffix, and each gets
        // its own key.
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
        // DebugHostnameSettingsResource comes from a runtime services package, unlike its
        // neighbours. It has its factory at proxykey171 and two invokers, debug at proxykey172 and
        // test at proxykey173.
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
        // Stores under proxykey174 whatever the recorder returns for the property name
        // kc.hostname-debug, the string "false" and the flag true. Within the first three parts
        // this is the only stored value that is neither a factory nor an invoker. The local is
        // typed Object, so nothing here checks its type.
        Object booleanSupplier = printDeploymentInfoRecorder0.disableIfPropertyMatches("kc.hostname-debug",
                "false", true);
        startupContext.putValue("proxykey174", booleanSupplier);
        // ThemeResource has its factory at proxykey175 and three invokers at proxykey176 to
        // proxykey178. Its getResource suffix differs from WelcomeResource's, so the two map to
        // separate invoker classes and separate keys.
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
        // ClearRealmCacheResource takes exactly two keys: its factory at proxykey179 and its
        // single clearRealmCache invoker at proxykey180.
        BeanContainer injectBeanContainer7 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey179",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClearRealmCacheResource", injectBeanContainer7));
        Object printDeploymentInfoResult183 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClearRealmCacheResource$quarkusrestinvoker$clearRealmCache_85517185b61c22dc9e68c794f7b84c2336ac4270");
        startupContext.putValue("proxykey180", printDeploymentInfoResult183);
        // ClearKeysCacheResource follows the same two-key shape, with its factory at proxykey181
        // and clearKeysCache at proxykey182.
        BeanContainer injectBeanContainer8 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey181",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClearKeysCacheResource", injectBeanContainer8));
        Object printDeploymentInfoResult185 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClearKeysCacheResource$quarkusrestinvoker$clearKeysCache_a5e0f0a43baa0c6c42198c5f4ede22fee8ce2372");
        startupContext.putValue("proxykey182", printDeploymentInfoResult185);
        // UserStorageProviderResource has its factory at proxykey183 and five invokers at
        // proxykey184 to proxykey188. The getSimpleName string shares its suffix with the one for
        // ClientStorageProviderResource at proxykey685. They are still different strings, because
        // the class name prefix differs.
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
        // ClearUserCacheResource has its factory at proxykey189 and clearUserCache at proxykey190.
        // It is the third of the single-invoker cache classes, separated from the other two by the
        // storage provider block.
        BeanContainer injectBeanContainer10 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey189",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.ClearUserCacheResource", injectBeanContainer10));
        Object printDeploymentInfoResult193 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.ClearUserCacheResource$quarkusrestinvoker$clearUserCache_41c2d8e8ac52a837be184b2aaa834ad7baffbeb2");
        startupContext.putValue("proxykey190", printDeploymentInfoResult193);
        // TestLdapConnectionResource has its factory at proxykey191. It has two invokers that
        // share the method name testLDAPConnection but carry different suffixes, at proxykey192
        // and proxykey193. Each generated class is resolved and stored on its own.
        BeanContainer injectBeanContainer11 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey191",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.TestLdapConnectionResource",
                                injectBeanContainer11));
        Object printDeploymentInfoResult195 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_5ce7281783519df00b7305e79e4007b6ff516991");
        startupContext.putValue("proxykey192", printDeploymentInfoResult195);
        Object printDeploymentInfoResult196 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_d65ae9343a71f2736595679e81594225f9de5d6f");
        startupContext.putValue("proxykey193", printDeploymentInfoResult196);
        // LdapServerCapabilitiesResource has its factory at proxykey194 and one invoker,
        // ldapServerCapabilities, at proxykey195.
        BeanContainer injectBeanContainer12 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey194",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource",
                                injectBeanContainer12));
        Object printDeploymentInfoResult198 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource$quarkusrestinvoker$ldapServerCapabilities_e6d941c149b80e5962f0a909e7f63c0de2f5ffe8");
        startupContext.putValue("proxykey195", printDeploymentInfoResult198);
        // ScopeService, from the authorization admin package, has its factory at proxykey196 and
        // eight invokers at proxykey197 to proxykey204. Its find suffix equals the one used by
        // ResourceSetService at proxykey297, so the suffix alone does not identify a class.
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
        // This ResourceService, in the authorization protection package, has its factory at
        // proxykey205 and five invokers at proxykey206 to proxykey210. A class with the same
        // simple name in the account resources package gets proxykey770. Only the key numbers and
        // full names in the endpoint list keep the two apart.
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
        // GroupResource has its factory at proxykey211 and nine invokers at proxykey212 to
        // proxykey220. Its getManagementPermissions and setManagementPermissionsEnabled suffixes
        // recur in ClientResource and IdentityProviderResource, and its getRoleMappings suffix
        // recurs in UserResource. Each class still has its own string and key.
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
        // GroupsResource has its factory at proxykey221 and four invokers at proxykey222 to
        // proxykey225, covering adding, counting, listing and fetching groups by the names given.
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
        // ClientRoleMappingsResource has its factory at proxykey226 and five invokers at
        // proxykey227 to proxykey231, from addClientRoleMapping through deleteClientRoleMapping.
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
        // RoleMapperResource has its factory at proxykey232 and seven invokers at proxykey233 to
        // proxykey239. Its getRoleMappings suffix differs from the one shared by GroupResource and
        // UserResource, so it resolves to a different invoker class.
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
        // ClientResource is the largest group in this part. Its factory is at proxykey240, and it
        // has thirty-two invokers at proxykey241 to proxykey272. Its pushRevocation suffix equals
        // RealmAdminResource's at proxykey557. Its getProtocolMappers and getScopeMappedResource
        // suffixes equal ClientScopeResource's at proxykey733 and proxykey734.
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
        // OID4VCIssuerEndpoint has its factory at proxykey273 and three invokers at proxykey274 to
        // proxykey276: requestCredential, getCredentialOffer and getCredentialOfferURI.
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
        // OrganizationsResource has its factory at proxykey277 and three invokers at proxykey278
        // to proxykey280, named create, search and get.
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
        // OrganizationMemberResource has its factory at proxykey281 and seven invokers at
        // proxykey282 to proxykey288. Its delete suffix is the one also used by ResourceService
        // (proxykey209) and PermissionTicketService (proxykey313).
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
        Object printDeploymentInfoResult291 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25");
        startupContext.putValue("proxykey288", printDeploymentInfoResult291);
        // SAMLEndpoint has its factory at proxykey289 and five invokers at proxykey290 to
        // proxykey294. postBinding and redirectBinding each appear twice with different suffixes,
        // giving four distinct generated classes plus getSPDescriptor.
        BeanContainer injectBeanContainer23 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey289",
                printDeploymentInfoRecorder0.factory("org.keycloak.broker.saml.SAMLEndpoint", injectBeanContainer23));
        Object printDeploymentInfoResult293 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_e2ae3e4e98121b36952f2279cd4bb60100612099");
        startupContext.putValue("proxykey290", printDeploymentInfoResult293);
        Object printDeploymentInfoResult294 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_e0f039fdc4dd95fe7185c322fa29682efec72f38");
        startupContext.putValue("proxykey291", printDeploymentInfoResult294);
        Object printDeploymentInfoResult295 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$getSPDescriptor_2fd3a972d2ba757fa51da5df45962389a5338a68");
        startupContext.putValue("proxykey292", printDeploymentInfoResult295);
        Object printDeploymentInfoResult296 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_7c63e823b68932e2f32a8f0be75074a030c2c146");
        startupContext.putValue("proxykey293", printDeploymentInfoResult296);
        Object printDeploymentInfoResult297 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_b07213120af5e93cfc21050d538bf30fc100bfdc");
        startupContext.putValue("proxykey294", printDeploymentInfoResult297);
        // ResourceSetService has its factory at proxykey295 and nine invokers at proxykey296 to
        // proxykey304. Its two find entries reuse the suffixes of ScopeService's find
        // (proxykey198) and ResourceService's find (proxykey207), under this class's own name.
        BeanContainer injectBeanContainer24 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey295",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.admin.ResourceSetService", injectBeanContainer24));
        Object printDeploymentInfoResult299 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$createPost_a5a4e4abb3e5dae77edb8681b04a25aad5114b4a");
        startupContext.putValue("proxykey296", printDeploymentInfoResult299);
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
        // PolicyEvaluationService has its factory at proxykey305 and a single evaluate invoker at
        // proxykey306.
        BeanContainer injectBeanContainer25 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey305",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.admin.PolicyEvaluationService", injectBeanContainer25));
        Object printDeploymentInfoResult309 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.admin.PolicyEvaluationService$quarkusrestinvoker$evaluate_f45b422a732bbaae48d590c45f101b32244d4ec0");
        startupContext.putValue("proxykey306", printDeploymentInfoResult309);
        // This PermissionService is in the authorization protection permission package. It has its
        // factory at proxykey307 and one create invoker at proxykey308. It is a different class
        // from the authorization admin PermissionService whose factory deploy_2 stores at
        // proxykey887.
        BeanContainer injectBeanContainer26 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey307",
                printDeploymentInfoRecorder0
                        .factory("org.keycloak.authorization.protection.permission.PermissionService",
                                injectBeanContainer26));
        Object printDeploymentInfoResult311 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.authorization.protection.permission.PermissionService$quarkusrestinvoker$create_8017fd3c2067fcd764090b658266739c53989bb7");
        startupContext.putValue("proxykey308", printDeploymentInfoResult311);
        // PermissionTicketService has its factory at proxykey309 and five invokers at proxykey310
        // to proxykey314, covering create, find, a count, delete and update.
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
        // ClientsManagementService has its factory at proxykey315 and two invokers at proxykey316
        // and proxykey317. The names registerNode and unregisterNode also occur in ClientResource,
        // but with other suffixes.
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
        // ScopeMappedClientResource has its factory at proxykey318 and five invokers at
        // proxykey319 to proxykey323, from addClientScopeMapping through deleteClientScopeMapping.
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
        // RoleByIdResource has its factory at proxykey324 and ten invokers at proxykey325 to
        // proxykey334. Its getManagementPermissions suffix differs from the one shared by
        // GroupResource, ClientResource and IdentityProviderResource.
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
        // IdentityProvidersResource has its factory at proxykey335 and six invokers at proxykey336
        // to proxykey341. importFrom appears twice with different suffixes, at proxykey337 and
        // proxykey338.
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
        // IdentityProviderResource has its factory at proxykey342 and thirteen invokers at
        // proxykey343 to proxykey355. delete and update each appear twice with different suffixes.
        // One delete suffix is shared with PolicyResourceService and OrganizationResource, and the
        // other with ProtocolMappersResource and ClientInitialAccessResource.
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
        // UserResource has its factory at proxykey356 and twenty-nine invokers at proxykey357 to
        // proxykey385. Its removeCredential suffix equals AccountCredentialResource's at
        // proxykey755, and its getRoleMappings suffix equals GroupResource's at proxykey220.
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
        // RealmsAdminResource has its factory at proxykey386 and three invokers at proxykey387 to
        // proxykey389. deploy_2 asks for the same three invoker names again under proxykey836 to
        // proxykey838, after a different factory. Each call's result is kept under its own key.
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
        // ClientsResource has its factory at proxykey390 and three invokers at proxykey391 to
        // proxykey393: createClient, getClients and getClient.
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
        // ScopeMappedResource has its factory at proxykey394 and seven invokers at proxykey395 to
        // proxykey401. They pair with the client-level variants stored for
        // ScopeMappedClientResource at proxykey319 to proxykey323.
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
        // ComponentResource has its factory at proxykey402 and six invokers at proxykey403 to
        // proxykey408, from create through updateComponent.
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
        // UsersResource has its factory at proxykey409 and five invokers at proxykey410 to
        // proxykey414. Its createUser suffix differs from WelcomeResource's createUser at
        // proxykey161.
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
        // AccountRestService has its factory at proxykey415 and thirteen invokers at proxykey416
        // to proxykey428. Its revokeConsent and credentials suffixes differ from UserResource's
        // entries of the same names.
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
        // OIDCClientRegistrationProvider has its factory at proxykey429 and four invokers at
        // proxykey430 to proxykey433, covering create, get, delete and update.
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
        // DeviceEndpoint's factory is at proxykey434 and its first invoker at proxykey435. Its
        // remaining four invokers are stored at the start of deploy_1, so this class is split
        // across two methods with no change in key order.
        BeanContainer injectBeanContainer41 = (BeanContainer) startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey434",
                printDeploymentInfoRecorder0.factory(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint",
                        injectBeanContainer41));
        Object printDeploymentInfoResult438 = printDeploymentInfoRecorder0
                .invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$handleDeviceRequest_7ee8958be6ce30d208a13de59e9ea1e1dc7259e8");
        startupContext.putValue("proxykey435", printDeploymentInfoResult438);
        // Publishes the recorder only after every call above has returned. If any earlier call
        // throws, the slot stays null, and deploy does not reach the later parts anyway.
        results[0] = printDeploymentInfoRecorder0;
    }

    /**
     * Continues the same pattern with keys proxykey436 to proxykey736. It reads the recorder from
     * args[0] and casts it at every call instead of holding a local. It begins partway through a
     * class: its first four invokers belong to DeviceEndpoint, whose factory deploy_0 stored under
     * proxykey434. Each factory's container is read into an Object local and cast at the factory
     * call.
     */
    public void deploy_1(StartupContext context, Object[] args) {
        // The last four DeviceEndpoint invokers go under proxykey436 to proxykey439.
        // verifyUserCode appears twice with different suffixes. The preflight suffix here recurs
        // in TokenRevocationEndpoint, TokenEndpoint, CorsPreflightService and
        // AdminCorsPreflightService.
        context.putValue("proxykey436",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_0df58f9561594e5bd25d5d7db88999652091506f"));
        context.putValue("proxykey437",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$status_d6b4eb30408e052f7b5e8f99ffb047a3f9b794d2"));
        context.putValue("proxykey438",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_ebd1ec97f5dd3bb96fc656da4897df10f7f28ed0"));
        context.putValue("proxykey439",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // each bean factory is built from the bean container stored under proxykey130
        java.lang.Object container440 = context.getValue("proxykey130");
        // The factory is built from the endpoint class name and the bean container read just above.
        context.putValue("proxykey440",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container440));
        // BackchannelAuthenticationCallbackEndpoint has a single invoker,
        // processAuthenticationChannelResult, stored under proxykey441 right after its factory at
        // proxykey440.
        context.putValue("proxykey441",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint$quarkusrestinvoker$processAuthenticationChannelResult_facf93403f8f984bb101fa6f4224edb38116996a"));
        // LogoutEndpoint has its factory at proxykey442 and six invokers at proxykey443 to
        // proxykey448. logout appears twice with different suffixes. The last entry,
        // issueUserInfoPreflight, has the same method name and suffix as UserInfoEndpoint's at
        // proxykey674, but under this class's name.
        java.lang.Object container442 = context.getValue("proxykey130");
        context.putValue("proxykey442",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint", (io.quarkus.arc.runtime.BeanContainer) container442));
        context.putValue("proxykey443",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$backchannelLogout_81daba2f3ee97080feca4b7ff4f4bc012c7673c3"));
        context.putValue("proxykey444",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_ec1b9c1172e58a61f0cda37bd026fe76abe736a1"));
        context.putValue("proxykey445",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmAction_bf2519df8fb0c3844f357321799985792daeaf4e"));
        context.putValue("proxykey446",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_848e83dc4b7fe387aba74b0a2d28d9aed65d040d"));
        context.putValue("proxykey447",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmGet_e4753f665cc8b97d91318392f94b6b9a0650b6d4"));
        context.putValue("proxykey448",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$issueUserInfoPreflight_eb475a49c5a8e02181b7f43fc4e35694c9c72e27"));
        // TokenRevocationEndpoint has its factory at proxykey449, with revoke at proxykey450 and a
        // preflight invoker at proxykey451.
        java.lang.Object container449 = context.getValue("proxykey130");
        context.putValue("proxykey449",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container449));
        context.putValue("proxykey450",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$revoke_56d651e91eaa446c6f3ea508587aabd1d3b09af9"));
        context.putValue("proxykey451",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // TokenIntrospectionEndpoint has its factory at proxykey452 and one introspect invoker at
        // proxykey453. Its suffix differs from TokenEndpoint's introspect at proxykey457.
        java.lang.Object container452 = context.getValue("proxykey130");
        context.putValue("proxykey452",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container452));
        context.putValue("proxykey453",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint$quarkusrestinvoker$introspect_0bb1325243a357cd7bd1081cdfd9564b03f4eef1"));
        // TokenEndpoint has its factory at proxykey454 and three invokers at proxykey455 to
        // proxykey457. The processGrantRequest suffix equals BackchannelAuthenticationEndpoint's
        // at proxykey664.
        java.lang.Object container454 = context.getValue("proxykey130");
        context.putValue("proxykey454",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint", (io.quarkus.arc.runtime.BeanContainer) container454));
        context.putValue("proxykey455",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$processGrantRequest_6408e15340992839b66447750c221d9aaa837bd7"));
        context.putValue("proxykey456",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        context.putValue("proxykey457",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$introspect_7e1a7738704b055b648bd9ef1801f078bf745216"));
        // EntityDescriptorClientRegistrationProvider has its factory at proxykey458 and a single
        // createSaml invoker at proxykey459.
        java.lang.Object container458 = context.getValue("proxykey130");
        context.putValue("proxykey458",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider",
                        (io.quarkus.arc.runtime.BeanContainer) container458));
        context.putValue("proxykey459",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider$quarkusrestinvoker$createSaml_4d4bf42b224e4bee7fc9efc3b83eee0e1108ac83"));
        // SamlService has its factory at proxykey460 and six invokers at proxykey461 to
        // proxykey466. deploy_2 requests the same six names again under proxykey881 to
        // proxykey886, after the SamlEcpProfileService factory.
        java.lang.Object container460 = context.getValue("proxykey130");
        context.putValue("proxykey460",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.saml.SamlService", (io.quarkus.arc.runtime.BeanContainer) container460));
        context.putValue("proxykey461",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$artifactResolutionService_3465fc43de44eeefee64b873dc3770bdbfabb058"));
        context.putValue("proxykey462",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$postBinding_d17d6a945044c2735831620fab7b8c7dc5595ba1"));
        context.putValue("proxykey463",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$soapBinding_72bc764313e0bc9592f3594a8a97e5d24c933f62"));
        context.putValue("proxykey464",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$getDescriptor_a641ed878e6e7cea5e72637fe83c37708fb2c068"));
        context.putValue("proxykey465",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$idpInitiatedSSO_808039ba327e77840f8ffb224376e2bd335f0250"));
        context.putValue("proxykey466",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$redirectBinding_f029009a8f864880d0a24aa96e434ce2f5c9e801"));
        // PolicyService has its factory at proxykey467 and six invokers at proxykey468 to
        // proxykey473. These six names are requested three more times in deploy_2, under
        // proxykey860 to 865, 888 to 893 and 904 to 909. That gives four separate stored results
        // for each name.
        java.lang.Object container467 = context.getValue("proxykey130");
        context.putValue("proxykey467",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.authorization.admin.PolicyService", (io.quarkus.arc.runtime.BeanContainer) container467));
        context.putValue("proxykey468",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
        context.putValue("proxykey469",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
        context.putValue("proxykey470",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
        context.putValue("proxykey471",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
        context.putValue("proxykey472",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
        context.putValue("proxykey473",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
        // ResourceServerService has its factory at proxykey474 and eight invokers at proxykey475
        // to proxykey482: import, export, findById, update and four getters returning further
        // resources, by their names.
        java.lang.Object container474 = context.getValue("proxykey130");
        context.putValue("proxykey474",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.authorization.admin.ResourceServerService",
                        (io.quarkus.arc.runtime.BeanContainer) container474));
        context.putValue("proxykey475",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$importSettings_6c02e3e16ad8f60e1e62ede968daec5c98b08e57"));
        context.putValue("proxykey476",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$exportSettings_22c51c0ae71f37794696b57e75aedee2317dc8bb"));
        context.putValue("proxykey477",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$findById_14bb546f119a6375a5ea9c0ae616ac26b8fc5198"));
        context.putValue("proxykey478",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$update_0913e81d3f3ce3a2f41adb5c17df22825be42b9f"));
        context.putValue("proxykey479",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getPermissionTypeResource_ad94e1a84be7083b31a001facea6639c2b9dc290"));
        context.putValue("proxykey480",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getPolicyResource_07ac837fd7ec81622c0410e4dd71351ecdaa03e6"));
        context.putValue("proxykey481",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getResourceSetResource_e5720f61cd5cfcbb1d35bd80ed49a5ea6a7855fe"));
        context.putValue("proxykey482",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getScopeResource_30e4ad5a3489f84f0eadfdde3bc4e766b6990548"));
        // UserManagedPermissionService has its factory at proxykey483 and five invokers at
        // proxykey484 to proxykey488, covering create, find, findById, delete and update.
        java.lang.Object container483 = context.getValue("proxykey130");
        context.putValue("proxykey483",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.authorization.protection.policy.UserManagedPermissionService",
                        (io.quarkus.arc.runtime.BeanContainer) container483));
        context.putValue("proxykey484",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$create_738a46328cd6b4b7cbf0a4dc27bcad8b27514408"));
        context.putValue("proxykey485",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$find_116de4498ca87463b00cea38522cda7ec740f22e"));
        context.putValue("proxykey486",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$findById_a871654195cbe77000c06160024d843a48a6fb87"));
        context.putValue("proxykey487",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$delete_ddf7922bbd3e1ef3fc78dcb58d02322249eed20c"));
        context.putValue("proxykey488",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$update_496ecebd6171924493ccf0ced5b1bb4bf1402560"));
        // RoleContainerResource has its factory at proxykey489 and fourteen invokers at
        // proxykey490 to proxykey503. Its suffixes for getRole, deleteRole, updateRole and the
        // composite entries all differ from RoleByIdResource's entries of the same names.
        java.lang.Object container489 = context.getValue("proxykey130");
        context.putValue("proxykey489",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.RoleContainerResource",
                        (io.quarkus.arc.runtime.BeanContainer) container489));
        context.putValue("proxykey490",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$addComposites_a19f5efbcc16de7ef01bbb34004f9be0cd564790"));
        context.putValue("proxykey491",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$createRole_190d62669e914fdb6072e019d245fdf3f1acb997"));
        context.putValue("proxykey492",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getClientRoleComposites_f93af83bad9cd9ec990b412c2f7a7a2e497362da"));
        context.putValue("proxykey493",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getGroupsInRole_fe47a6a14e7f2f1c5181d026225680051622732c"));
        context.putValue("proxykey494",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getManagementPermissions_41c8c2474b6f494efc8946b876e1e957f5a837d8"));
        context.putValue("proxykey495",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRealmRoleComposites_bc8c71315636797cf73e65c48c97ff6f450bf07d"));
        context.putValue("proxykey496",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRole_55b5d0b93643af671f842f9d55551b4e00f0fc32"));
        context.putValue("proxykey497",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRoleComposites_0fb07bcdb46485245ed5d131d62d242321251e2e"));
        context.putValue("proxykey498",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRoles_e2d34be4075ae3ccabb510d409a38f733159e3ae"));
        context.putValue("proxykey499",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getUsersInRole_9a2ed520c449208322cfa72648026b240a9a65ab"));
        context.putValue("proxykey500",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$deleteComposites_3d8fab7e26069e60834e3e6c5bd6536ba886accc"));
        context.putValue("proxykey501",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$deleteRole_f234fb9e48748eff772f225fad9228c816fe799b"));
        context.putValue("proxykey502",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$setManagementPermissionsEnabled_c02dd1c0df2bca527131ac5db88aac953363fdf6"));
        context.putValue("proxykey503",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$updateRole_01702be992f472ca8b7788b7abfbbd50b15fcc5e"));
        // AuthenticationManagementResource, in the services admin package, has its factory at
        // proxykey504 and thirty-nine invokers at proxykey505 to proxykey543.
        // getAuthenticatorConfig appears twice with different suffixes, at proxykey517 and
        // proxykey518.
        java.lang.Object container504 = context.getValue("proxykey130");
        context.putValue("proxykey504",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource",
                        (io.quarkus.arc.runtime.BeanContainer) container504));
        context.putValue("proxykey505",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecution_52f5797402639a7a86d1b5e5d6e6ed775f251419"));
        context.putValue("proxykey506",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecutionFlow_dc54ce9a67285076ae90693667af64a4ea429c3e"));
        context.putValue("proxykey507",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecutionToFlow_d407bbacec9e41dc48d5835aec007ba624488066"));
        context.putValue("proxykey508",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$copy_bf2f7043ba15893fa5e31e3af235573207dcd5a6"));
        context.putValue("proxykey509",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$createAuthenticatorConfig_b9c4d8fcc65f0c67cdd04e59bbf31fc90b0cc672"));
        context.putValue("proxykey510",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$createFlow_1c9ff01e0c32fbc277a3dc7f76d9468cb7a25536"));
        context.putValue("proxykey511",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$lowerPriority_9544fd107fb6ca35826de8c3e2d07107b2015b98"));
        context.putValue("proxykey512",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$lowerRequiredActionPriority_d977251a3416c4909850a02392dc67e4acf454f7"));
        context.putValue("proxykey513",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$newExecutionConfig_1960b22691d251bb409f14ef69f05d9f2e2dc9a4"));
        context.putValue("proxykey514",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$raisePriority_5a14eaf0935015edca4440b5e3a8562d5cfcd017"));
        context.putValue("proxykey515",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$raiseRequiredActionPriority_105e6bab193f26b287f1efa07b4cfbc1b9d00cf3"));
        context.putValue("proxykey516",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$registerRequiredAction_6be3d78e88953c7f50d580aa8386831f5fef3189"));
        context.putValue("proxykey517",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_d6fbf7ebd823e97144429b80c3114605d1f7bb97"));
        context.putValue("proxykey518",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_263ce2c29b3d28988a1fad9041a4475faec1ca7e"));
        context.putValue("proxykey519",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfigDescription_b61819b608e29a3663f180ef7c9b2c688e556a3b"));
        context.putValue("proxykey520",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorProviders_09abfa28a2208f5c6ab2e7c9ff093ba6410bb237"));
        context.putValue("proxykey521",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getClientAuthenticatorProviders_b5b40b1626ad18b381931bad99b20d0cfce0dd57"));
        context.putValue("proxykey522",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getExecution_320a627a3959ba1ef98eda9e40fe551379fe0324"));
        context.putValue("proxykey523",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getExecutions_fbf870276aab5394ec852777fa9840093e40dca3"));
        context.putValue("proxykey524",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFlow_86307d7ab3339bd276d3b50ad600f0da66f71cba"));
        context.putValue("proxykey525",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFlows_28da8fc7953ba215fbd571f2f5861e8c80eadbeb"));
        context.putValue("proxykey526",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFormActionProviders_c27fe7ced7ae2aaffe08b83e1b328f8780fbec05"));
        context.putValue("proxykey527",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFormProviders_e28ad44434af9ed4b8744cd8251da6ec062e3868"));
        context.putValue("proxykey528",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getPerClientConfigDescription_dd2f9cf4647beff343f5ed046688a22e2778f8df"));
        context.putValue("proxykey529",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredAction_e83ae30842c69a56ea7d814cf1f6ac94353601cc"));
        context.putValue("proxykey530",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfig_de80f4d9be1e3183f6c18f6fe7449170531eb328"));
        context.putValue("proxykey531",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfigDescription_99f4eefc82a880406ab341ef4d241fb5b3630dde"));
        context.putValue("proxykey532",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_58f27a04fe341bb8ccd39a0dd0b0c38e293d63e3"));
        context.putValue("proxykey533",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getUnregisteredRequiredActions_3f7a9f1626e1be1eaceaae593db0b72ca739e3bb"));
        context.putValue("proxykey534",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$deleteFlow_c7a3b2245d7e636a2fcab9cafd6ed82fb5d1f875"));
        context.putValue("proxykey535",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeAuthenticatorConfig_f198f131f0d869640df33533c92e324a1fff8a06"));
        context.putValue("proxykey536",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeExecution_0a8dc6bd10598a6f2b5185634bcf3ac8eeb33fc3"));
        context.putValue("proxykey537",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeRequiredAction_73aa9a43ee8605ef5698b5917789e5d0736cbf30"));
        context.putValue("proxykey538",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeRequiredActionConfig_425993c23f490794e0682183d4d2dc5f84d20cc0"));
        context.putValue("proxykey539",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateAuthenticatorConfig_8221c8404719b4530e177f687c937bf2bdc694fe"));
        context.putValue("proxykey540",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateExecutions_af73e4c0a5b721d983bf4513aab51513de5d21ef"));
        context.putValue("proxykey541",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateFlow_478883703beaf018ffff379077bd4ce5d908b0a3"));
        context.putValue("proxykey542",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredAction_447cdd009bcca2b3a0461d8b721d700a429fbaa7"));
        context.putValue("proxykey543",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredActionConfig_20d2afbd3c0cf889d915f5ef40166522765f6031"));
        // ProtocolMappersResource has its factory at proxykey544 and seven invokers at proxykey545
        // to proxykey551. createMapper appears twice with different suffixes.
        java.lang.Object container544 = context.getValue("proxykey130");
        context.putValue("proxykey544",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource",
                        (io.quarkus.arc.runtime.BeanContainer) container544));
        context.putValue("proxykey545",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_c57bc1b6d066ae844fd65cce28ed0b2f0e7ca0ec"));
        context.putValue("proxykey546",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_46e7ac6b2a47faccb0fe0644a956a7085cd4d257"));
        context.putValue("proxykey547",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMapperById_1640e64aeff5dbe552af2f4b13bf33d188da9b2b"));
        context.putValue("proxykey548",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMappers_14b73675aae6115f2bf5b199a67e1eb7065378d3"));
        context.putValue("proxykey549",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMappersPerProtocol_9baa572de86a9045db5ab7a7deb749a452672b6d"));
        context.putValue("proxykey550",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        context.putValue("proxykey551",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$update_18715fbc2b5d209b85a9173ca46119f7b14f991a"));
        // RealmAdminResource is the largest group in the class. Its factory is at proxykey552, and
        // it has fifty invokers at proxykey553 to proxykey602. testSMTPConnection and getEvents
        // each appear twice with different suffixes. pushRevocation and getRoleContainerResource
        // reuse ClientResource's suffixes.
        java.lang.Object container552 = context.getValue("proxykey130");
        context.putValue("proxykey552",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.RealmAdminResource",
                        (io.quarkus.arc.runtime.BeanContainer) container552));
        context.putValue("proxykey553",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$convertClientDescription_1f8814670b643fa72d0d3da3caaba247ec34b3b4"));
        context.putValue("proxykey554",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$logoutAll_f7d6dd02b1eebed28a5a16018a6636f794877764"));
        context.putValue("proxykey555",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$partialExport_de74825af91fa67beb353c079d09c85de6e26411"));
        context.putValue("proxykey556",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$partialImport_ce9ad25ac2f46e088795dffac3bb2c388f1871d9"));
        context.putValue("proxykey557",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$pushRevocation_39919ffb442c26b1b2145625a660523a8b15e0d0"));
        context.putValue("proxykey558",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$testSMTPConnection_34c82e309b82573df0d977936cc05751c1032027"));
        context.putValue("proxykey559",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$testSMTPConnection_0bc3cac9c894e7b29eb4c1f2d80a099cba7bdf38"));
        context.putValue("proxykey560",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientSessionStats_6d9f6c3a9a5aeed4d7e82422bc392335ebde576f"));
        context.putValue("proxykey561",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getCredentialRegistrators_b101e8039c2bcfdea3b5cc1f17e0cbb71a0067d4"));
        context.putValue("proxykey562",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultDefaultClientScopes_f42bedb618c677b9f1cec3733f9a354412fbd740"));
        context.putValue("proxykey563",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultGroups_43711bc2c9e334f1701b637974c91c6ac7573f62"));
        context.putValue("proxykey564",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultOptionalClientScopes_f6a2785f5c1a539012c8fa78d998ebb4076d67b2"));
        context.putValue("proxykey565",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getEvents_a2db18780b25698a6e5773dab7e426f2ad14dd40"));
        context.putValue("proxykey566",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getEvents_dbc7fea4b06450a9ad969f237cc951e9d7061788"));
        context.putValue("proxykey567",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getGroupByPath_e744c034cdaf15e6c5520e53d2bc15f27d57c704"));
        context.putValue("proxykey568",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRealm_1bf39733aab8d3fea8c232249d5424607d2bc915"));
        context.putValue("proxykey569",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRealmEventsConfig_371546bf5aa31f38f5b1b8e76c900d31d7d955dc"));
        context.putValue("proxykey570",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getUserMgmtPermissions_f552734939be7297831e979e831687bdddb4bc6f"));
        context.putValue("proxykey571",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$clearAdminEvents_f10e94d09f8d7de23ef1494ebd1fdbf42043e1be"));
        context.putValue("proxykey572",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$clearEvents_0964d00df0fe1ee95074438bf368ea8c759e488a"));
        context.putValue("proxykey573",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$deleteRealm_56928e4b2fb2e8c48d4983df30b15118d69f3a51"));
        context.putValue("proxykey574",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$deleteSession_506767bb95d749d57e61c92f3ab9e518ef4fdba8"));
        context.putValue("proxykey575",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultDefaultClientScope_8c3a177b47bc7ecccdf4a60e23bbd83693f28161"));
        context.putValue("proxykey576",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultGroup_da2bacf8ecbfcf80325a8414f560880961d5fb77"));
        context.putValue("proxykey577",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultOptionalClientScope_6e5226f67fe97024f09fc64baf178acfde1c9577"));
        context.putValue("proxykey578",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultDefaultClientScope_6add364518c063d8828f1386735d8d2708323392"));
        context.putValue("proxykey579",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultGroup_008433f9550e9afa44c8b5d5d23e37775842fca8"));
        context.putValue("proxykey580",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultOptionalClientScope_3d5f7f77d336195fb462f7db8ba8d62613258c37"));
        context.putValue("proxykey581",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$setUsersManagementPermissionsEnabled_702c1cf25c9c3ec660c07affc0ce0a27daa2f789"));
        context.putValue("proxykey582",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$updateRealm_727fa0bfd8c741a452a6171e22d8f0dddbaa9320"));
        context.putValue("proxykey583",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$updateRealmEventsConfig_819a7611841478b25afbae197af50b540fbebc6f"));
        context.putValue("proxykey584",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$extension_e8f58b41fb053c54e4645590460c655d37f89d55"));
        context.putValue("proxykey585",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$flows_07ea1e8ea9bda6f2912edb416c11fc938651e49a"));
        context.putValue("proxykey586",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getAttackDetection_dcc64313b7d7362954e723397d880c5db1e5ff27"));
        context.putValue("proxykey587",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientInitialAccess_7b78e0495d7c075f539eee6bb3e93ba8a39fa338"));
        context.putValue("proxykey588",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientPoliciesResource_2204dff50c93ff984d0bfbb70a36766f2689f5f5"));
        context.putValue("proxykey589",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientProfilesResource_c8c82acd787a43b309f609cf9ecbef1b7f1d86de"));
        context.putValue("proxykey590",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientRegistrationPolicy_f58c5c5d5fe5162c3b04eaefd96ac0c8efc47525"));
        context.putValue("proxykey591",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientScopes_d355ecc6f0b357dba4e2ad0160a4a239f85241cd"));
        context.putValue("proxykey592",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientTemplates_33f705568b4732f6bd9ebe4b6def882ca42b1a96"));
        context.putValue("proxykey593",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientTypesResource_923d101c6bfd60e3f843535a0bfb46595877dcbd"));
        context.putValue("proxykey594",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClients_26419b1e09a897171c2358a7ecebd14247c75834"));
        context.putValue("proxykey595",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getComponents_9cac09f5fad785c7278c2b0b952d7573fe1f7e3e"));
        context.putValue("proxykey596",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getGroups_b6df513223ac28dae72260db020ada95c074bcaf"));
        context.putValue("proxykey597",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getIdentityProviderResource_800eaa5bf9f968f93e879d446b010b81c2539e64"));
        context.putValue("proxykey598",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getLocalization_c32b4cf9b647674ed6fc51594274091c555fdbd0"));
        context.putValue("proxykey599",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRoleContainerResource_868f234391577bec3c0ed0ccefdcf2ddf7691e60"));
        context.putValue("proxykey600",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$keys_7f97a2647f2aef6a98bc4d90ec450a985552cda8"));
        context.putValue("proxykey601",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$rolesById_55378ce61878b466a17b45c5f3b2bcc89eca0217"));
        context.putValue("proxykey602",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$users_0a3411035bffda84fd370090ce6f0fa1ed5be6a7"));
        // ClientAttributeCertificateResource has its factory at proxykey603 and six invokers at
        // proxykey604 to proxykey609, covering generate, keystore, upload and key info entries by
        // name.
        java.lang.Object container603 = context.getValue("proxykey130");
        context.putValue("proxykey603",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource",
                        (io.quarkus.arc.runtime.BeanContainer) container603));
        context.putValue("proxykey604",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$generate_a5cb10507ed811758a582d69e3fd14b1b947be7c"));
        context.putValue("proxykey605",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$generateAndGetKeystore_9c365ee2fac0b52e6d8e07610bd63a935172c110"));
        context.putValue("proxykey606",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$getKeystore_46b4e915207f2fa31b287954d8b979b6a82750bb"));
        context.putValue("proxykey607",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$uploadJks_f6d2f2233bcbf0a2d669b38735dd8533cf021520"));
        context.putValue("proxykey608",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$uploadJksCertificate_62d135313d8c52032b6783eec5ca70e1fff2cc65"));
        context.putValue("proxykey609",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$getKeyInfo_43ff0a19dd1394b9415d610de7bc54cdfd715e5b"));
        // LoginActionsService has its factory at proxykey610 and sixteen invokers at proxykey611
        // to proxykey626. Its POST-named and GET-named variants are separate generated classes
        // with their own keys.
        java.lang.Object container610 = context.getValue("proxykey130");
        context.putValue("proxykey610",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.LoginActionsService",
                        (io.quarkus.arc.runtime.BeanContainer) container610));
        context.putValue("proxykey611",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$authenticateForm_13d428b70e62601585246c086a52f40868a3208e"));
        context.putValue("proxykey612",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$firstBrokerLoginPost_3dc91b117423aaa79fa7ac2ebe58ee85a940ffe5"));
        context.putValue("proxykey613",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$postBrokerLoginPost_75a1b4f4df6d33de51bfb2bdc86cc02711bec5fb"));
        context.putValue("proxykey614",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$processConsent_713b639b232e7b8b935e5b8a8756130d3f535bda"));
        context.putValue("proxykey615",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$processRegister_d74fe9a75cf3bd2931a56db1e8b63bbd12000522"));
        context.putValue("proxykey616",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$requiredActionPOST_02b0bc04a277d23515b0317d630ef043b756d133"));
        context.putValue("proxykey617",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$resetCredentialsPOST_e0f02be63fa459133fb867f364a82fd5ac8ac7c4"));
        context.putValue("proxykey618",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$authenticate_d833d327ad1940df8a3a3360cd1b0c741f4e7726"));
        context.putValue("proxykey619",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$detachedInfo_14d0ba4fe19dab3cbf2a48fa13811f46da1d40e5"));
        context.putValue("proxykey620",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$executeActionToken_9df1a4d2415343036325c212be507b468d007d81"));
        context.putValue("proxykey621",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$firstBrokerLoginGet_4319965f5ab7d0aadd2e5b5f2cde702e4aaaf535"));
        context.putValue("proxykey622",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$postBrokerLoginGet_0fc2f32e2c3d1824f9811e876cdded93716d0c79"));
        context.putValue("proxykey623",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$registerPage_781bb1ac83a9f92c44d3e97ca76185dabc49c5b0"));
        context.putValue("proxykey624",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$requiredActionGET_9a121cbb49e7ed57a09be9778477345240711ff5"));
        context.putValue("proxykey625",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$resetCredentialsGET_b08b6a1e32051eaac6c6e31eebae12cb216f02ba"));
        context.putValue("proxykey626",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$restartSession_b017792629832a0e6da07393f2eab868a7201c64"));
        // OID4VCClientRegistrationProvider has its factory at proxykey627 and three invokers at
        // proxykey628 to proxykey630, for create, delete and update.
        java.lang.Object container627 = context.getValue("proxykey130");
        context.putValue("proxykey627",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider",
                        (io.quarkus.arc.runtime.BeanContainer) container627));
        context.putValue("proxykey628",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider$quarkusrestinvoker$createOID4VCClient_b3fbbc67620846d7b895eefa0b174e1299616b32"));
        context.putValue("proxykey629",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider$quarkusrestinvoker$deleteOID4VCClient_4caee759fd6cbb0e1ecbe431aed22a04af6ce6aa"));
        context.putValue("proxykey630",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider$quarkusrestinvoker$updateOID4VCClient_450f3a07a10b995acab0e991e66b88f9a4a3f682"));
        // IdentityBrokerService has its factory at proxykey631 and nine invokers at proxykey632 to
        // proxykey640, including two preflight entries with their own suffixes.
        java.lang.Object container631 = context.getValue("proxykey130");
        context.putValue("proxykey631",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.IdentityBrokerService",
                        (io.quarkus.arc.runtime.BeanContainer) container631));
        context.putValue("proxykey632",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$performPostLogin_747e18cfa5c1523bbf425011ea59e1558c6a826e"));
        context.putValue("proxykey633",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$afterFirstBrokerLogin_9cf819ed0809b78947dfd5819657c67a0cd1a62d"));
        context.putValue("proxykey634",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$afterPostBrokerLoginFlow_60e671a8d7ffb5c80ab3e144ffb24381d4f8bdfd"));
        context.putValue("proxykey635",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$clientInitiatedAccountLinking_b2e60c4657ba896f6c41f9612e85e8a78d7d374f"));
        context.putValue("proxykey636",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$performLogin_639fa76256feb47da66621dcdd20f8de386404c5"));
        context.putValue("proxykey637",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$retrieveToken_d97d09faf26993792e857892ead8200d6ba24d1d"));
        context.putValue("proxykey638",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$clientIntiatedAccountLinkingPreflight_ab8b54c00ac98efe47d77ba4f2ef109c5db1a710"));
        context.putValue("proxykey639",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$retrieveTokenPreflight_d337858c2fe2bb94725273ce891b7e6d25c05eb2"));
        context.putValue("proxykey640",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$getEndpoint_106b3afe16881212afc5cdb68385f5f8615e233e"));
        // RealmLocalizationResource has its factory at proxykey641 and eight invokers at
        // proxykey642 to proxykey649, for creating, reading, deleting and saving localization
        // texts by their names.
        java.lang.Object container641 = context.getValue("proxykey130");
        context.putValue("proxykey641",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource",
                        (io.quarkus.arc.runtime.BeanContainer) container641));
        context.putValue("proxykey642",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTexts_5cd49bd2ecf0e3104679781f05e4c7069edaa713"));
        context.putValue("proxykey643",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTextsFromFile_2e8a2c68a4c0094f8f01831ab5e28894daf4b122"));
        context.putValue("proxykey644",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationLocales_a9e656ae0294339c08715339a5e39536559db74a"));
        context.putValue("proxykey645",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationText_6e1f9532ce609d849648bc48634966a5807be764"));
        context.putValue("proxykey646",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationTexts_3702bdb268d9193ed4f5fc9ba798223798ebab7e"));
        context.putValue("proxykey647",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationText_7ab99c60f535c3e386ae092b664a50eb44126a83"));
        context.putValue("proxykey648",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationTexts_fec02fb135a3efbde6e9197f376c15378c55b066"));
        context.putValue("proxykey649",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$saveRealmLocalizationText_ea120b7280d388d329341a0a6ae0cb5bfdde760f"));
        // ClientScopesResource has its factory at proxykey650 and three invokers at proxykey651 to
        // proxykey653. ClientScopeResource, at proxykey729, is a separate class with its own
        // getClientScope suffix.
        java.lang.Object container650 = context.getValue("proxykey130");
        context.putValue("proxykey650",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientScopesResource",
                        (io.quarkus.arc.runtime.BeanContainer) container650));
        context.putValue("proxykey651",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$createClientScope_c2ef949609a4e45ac469bc6937be1fea7da2948e"));
        context.putValue("proxykey652",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$getClientScopes_ff74e05b9493de2eb0160b13e811940674dc2ecf"));
        context.putValue("proxykey653",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$getClientScope_7d10d107c4ffd866abafd7c3ac86e7a5f3564e22"));
        // ClientInitialAccessResource has its factory at proxykey654 and three invokers at
        // proxykey655 to proxykey657. The delete suffix is the one shared with
        // IdentityProviderResource and ProtocolMappersResource.
        java.lang.Object container654 = context.getValue("proxykey130");
        context.putValue("proxykey654",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource",
                        (io.quarkus.arc.runtime.BeanContainer) container654));
        context.putValue("proxykey655",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$create_7570d53ce6a460e9c778f443c59aed7bff0be4d1"));
        context.putValue("proxykey656",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$list_ce2c9b6fbf6419f2b715f3caf615b5169d1841f9"));
        context.putValue("proxykey657",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        // DefaultClientRegistrationProvider has its factory at proxykey658 and four invokers at
        // proxykey659 to proxykey662, for create, get, delete and update.
        java.lang.Object container658 = context.getValue("proxykey130");
        context.putValue("proxykey658",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.clientregistration.DefaultClientRegistrationProvider",
                        (io.quarkus.arc.runtime.BeanContainer) container658));
        context.putValue("proxykey659",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$createDefault_725ba852810a7dcec4af8bc1d7726d82546d3183"));
        context.putValue("proxykey660",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$getDefault_6362b92503f2e3ad5a05f01d860c33b2bc097a59"));
        context.putValue("proxykey661",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$deleteDefault_7db0ab3d63befbcca3f323976f7edb3d9738a1fd"));
        context.putValue("proxykey662",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$updateDefault_3d7bb2ddcc32470f1c53425f460d0e656303fcb9"));
        // BackchannelAuthenticationEndpoint has its factory at proxykey663 and one
        // processGrantRequest invoker at proxykey664, with the same suffix as TokenEndpoint's but
        // under this class's name.
        java.lang.Object container663 = context.getValue("proxykey130");
        context.putValue("proxykey663",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container663));
        context.putValue("proxykey664",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint$quarkusrestinvoker$processGrantRequest_6408e15340992839b66447750c221d9aaa837bd7"));
        // ParEndpoint has its factory at proxykey665 and request at proxykey666. ParRootEndpoint,
        // at proxykey878, also has a request invoker, but with another suffix.
        java.lang.Object container665 = context.getValue("proxykey130");
        context.putValue("proxykey665",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.par.endpoints.ParEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container665));
        context.putValue("proxykey666",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.par.endpoints.ParEndpoint$quarkusrestinvoker$request_af906d5d7425914e86d7ccc25bd818affb15f104"));
        // AuthorizationEndpoint has its factory at proxykey667 and three invokers at proxykey668
        // to proxykey670: buildPost, buildGet and authorizeDevice.
        java.lang.Object container667 = context.getValue("proxykey130");
        context.putValue("proxykey667",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container667));
        context.putValue("proxykey668",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$buildPost_7227420f1fd03ca7dc72d2a7bde384d211c0ced3"));
        context.putValue("proxykey669",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$buildGet_4b690b27439f19dd29733dc5fd4004f24de0adb6"));
        context.putValue("proxykey670",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$authorizeDevice_76c943557eebba3a70ba234fcb39b8623663ce27"));
        // UserInfoEndpoint has its factory at proxykey671 and three invokers at proxykey672 to
        // proxykey674. The preflight entry's string differs from LogoutEndpoint's only in the
        // class name.
        java.lang.Object container671 = context.getValue("proxykey130");
        context.putValue("proxykey671",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container671));
        context.putValue("proxykey672",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPost_7f4b356c7f7423e500e73757e8b5721fabf453d6"));
        context.putValue("proxykey673",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoGet_a1820fb001f701bf80f4a3047e1da7b1fcae7669"));
        context.putValue("proxykey674",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPreflight_eb475a49c5a8e02181b7f43fc4e35694c9c72e27"));
        // OrganizationIdentityProvidersResource has its factory at proxykey675 and four invokers
        // at proxykey676 to proxykey679, covering add, get one, get all and delete.
        java.lang.Object container675 = context.getValue("proxykey130");
        context.putValue("proxykey675",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource",
                        (io.quarkus.arc.runtime.BeanContainer) container675));
        context.putValue("proxykey676",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$addIdentityProvider_2a0edc2591467220613278f4b5dfb578c3294b07"));
        context.putValue("proxykey677",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_67e8484a40f43e55577e574266f40359238586f6"));
        context.putValue("proxykey678",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_419f32470e7cf34e9efbdc9c3e675b762c3fbece"));
        context.putValue("proxykey679",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$delete_d75068b992bf1dfeeff8e3837bd4691f105b1859"));
        // The nested endpoint class stored under proxykey680 has one invoker of its own,
        // backchannelLogout, at proxykey681.
        java.lang.Object container680 = context.getValue("proxykey130");
        context.putValue("proxykey680",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container680));
        context.putValue("proxykey681",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint$quarkusrestinvoker$backchannelLogout_22be323b8d2b6d84d5adadfaa599d29239164560"));
        // proxykey682 and proxykey683 hold invokers named for two other nested classes,
        // OIDCIdentityProvider$OIDCEndpoint and AbstractOAuth2IdentityProvider$Endpoint, although
        // no factory for either was stored just before. deploy_3 joins factories to invokers only
        // through the key numbers in the endpoint list, never through these names.
        context.putValue("proxykey682",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_fd68d5b2992512cd9ca1df898f5f8863224b5224"));
        context.putValue("proxykey683",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
        // ClientStorageProviderResource has its factory at proxykey684 and one invoker at
        // proxykey685. Its getSimpleName suffix matches UserStorageProviderResource's.
        java.lang.Object container684 = context.getValue("proxykey130");
        context.putValue("proxykey684",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientStorageProviderResource",
                        (io.quarkus.arc.runtime.BeanContainer) container684));
        context.putValue("proxykey685",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a"));
        // BruteForceUsersResource, from the admin UI REST package, has its factory at proxykey686
        // and searchUser at proxykey687.
        java.lang.Object container686 = context.getValue("proxykey130");
        context.putValue("proxykey686",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.admin.ui.rest.BruteForceUsersResource",
                        (io.quarkus.arc.runtime.BeanContainer) container686));
        context.putValue("proxykey687",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.BruteForceUsersResource$quarkusrestinvoker$searchUser_cb3cf8772bbda5a9004367e06f3f4531e1546d1e"));
        // AvailableRoleMappingResource has its factory at proxykey688 and five invokers at
        // proxykey689 to proxykey693. Each lists available role mappings for a different owner,
        // per the method names.
        java.lang.Object container688 = context.getValue("proxykey130");
        context.putValue("proxykey688",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.admin.ui.rest.AvailableRoleMappingResource",
                        (io.quarkus.arc.runtime.BeanContainer) container688));
        context.putValue("proxykey689",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableClientRoleMappings_5a71277c052f67e2fed8de0a9c815ff8c020d67b"));
        context.putValue("proxykey690",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableClientScopeRoleMappings_ed1dd4a61c160d886fcc3e7bc1381e4cea383c6a"));
        context.putValue("proxykey691",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableGroupRoleMappings_43394d9dd8b6fdab5d10b5beaf0001e88361bab8"));
        context.putValue("proxykey692",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableRoleMappings_a3bed6e832f1e99a6e7cc11dd1d61c3564be8d41"));
        context.putValue("proxykey693",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableUserRoleMappings_e85f04d55bbc190226b4801681f56b7ab4eb2575"));
        // UIRealmsResource has its factory at proxykey694 and one getRealms invoker at
        // proxykey695, with a suffix distinct from RealmsAdminResource's getRealms.
        java.lang.Object container694 = context.getValue("proxykey130");
        context.putValue("proxykey694",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.admin.ui.rest.UIRealmsResource",
                        (io.quarkus.arc.runtime.BeanContainer) container694));
        context.putValue("proxykey695",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.UIRealmsResource$quarkusrestinvoker$getRealms_ead7451714695748ac20e4aeece328e85603cece"));
        // EffectiveRoleMappingResource has its factory at proxykey696 and five invokers at
        // proxykey697 to proxykey701, one listComposite entry for each owner kind named.
        java.lang.Object container696 = context.getValue("proxykey130");
        context.putValue("proxykey696",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource",
                        (io.quarkus.arc.runtime.BeanContainer) container696));
        context.putValue("proxykey697",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientScopeRoleMappings_bc8ca8bb4b2d30a2cf07bca4623477576eb6c132"));
        context.putValue("proxykey698",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientsRoleMappings_0612ae084313d587be3fd125ab08d6155618ee2d"));
        context.putValue("proxykey699",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeGroupsRoleMappings_18136929d6d74822021dfd6278f01224587e5b71"));
        context.putValue("proxykey700",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeRealmRoleMappings_8868cf62a24fae26e8968943cb5d8a2df9a48c6c"));
        context.putValue("proxykey701",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeUsersRoleMappings_af28684ab905041011cc4132e52d51c85284b08e"));
        // SessionsResource, in the admin UI package, has its factory at proxykey702 and
        // realmSessions at proxykey703.
        java.lang.Object container702 = context.getValue("proxykey130");
        context.putValue("proxykey702",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.admin.ui.rest.SessionsResource",
                        (io.quarkus.arc.runtime.BeanContainer) container702));
        context.putValue("proxykey703",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.SessionsResource$quarkusrestinvoker$realmSessions_5a4a42790b6caa79d2aa225bc04775e06ffbbc69"));
        // This AuthenticationManagementResource is the admin UI REST one, not the services admin
        // one at proxykey504. It has its factory at proxykey704 and three invokers at proxykey705
        // to proxykey707. Its getRequiredActions string shares the other class's suffix but not
        // its package.
        java.lang.Object container704 = context.getValue("proxykey130");
        context.putValue("proxykey704",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource",
                        (io.quarkus.arc.runtime.BeanContainer) container704));
        context.putValue("proxykey705",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_58f27a04fe341bb8ccd39a0dd0b0c38e293d63e3"));
        context.putValue("proxykey706",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listIdentityProviders_da866ba3c00c15b6bcfefe4cfabdb4f2f2dbe255"));
        context.putValue("proxykey707",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listUsed_dd5c0fd2624830168b05c84b2cd5aa178cbb2d8d"));
        // PolicyResourceService has its factory at proxykey708 and seven invokers at proxykey709
        // to proxykey715. The same seven names are requested again in deploy_2 under proxykey895
        // to proxykey901, after the PolicyTypeResourceService factory.
        java.lang.Object container708 = context.getValue("proxykey130");
        context.putValue("proxykey708",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.authorization.admin.PolicyResourceService",
                        (io.quarkus.arc.runtime.BeanContainer) container708));
        context.putValue("proxykey709",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$findById_8a070af34d669977953e6a353111b11dc27401a0"));
        context.putValue("proxykey710",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getAssociatedPolicies_69ea5ae8c59d7fe84751ff5a4c4e8f86feff061a"));
        context.putValue("proxykey711",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getDependentPolicies_b77e76bb673d8a1e627a51eabe99acee1fbce528"));
        context.putValue("proxykey712",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getResources_06c6fc99faf314b9f57250018832400ec4213518"));
        context.putValue("proxykey713",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getScopes_89fc8fde84807ae16062241485cd3284ded6e114"));
        context.putValue("proxykey714",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));
        context.putValue("proxykey715",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$update_2dc3f2687156f270dce627542a389013f3c53d96"));
        // ServerInfoAdminResource has its factory at proxykey716 and a single getInfo invoker at
        // proxykey717.
        java.lang.Object container716 = context.getValue("proxykey130");
        context.putValue("proxykey716",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.info.ServerInfoAdminResource",
                        (io.quarkus.arc.runtime.BeanContainer) container716));
        context.putValue("proxykey717",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.info.ServerInfoAdminResource$quarkusrestinvoker$getInfo_fd914d9de6cd89b23b6835a1a8efa5ee385ef0df"));
        // AttackDetectionResource has its factory at proxykey718 and three invokers at proxykey719
        // to proxykey721: one status read and two clearing entries.
        java.lang.Object container718 = context.getValue("proxykey130");
        context.putValue("proxykey718",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.AttackDetectionResource",
                        (io.quarkus.arc.runtime.BeanContainer) container718));
        context.putValue("proxykey719",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$bruteForceUserStatus_dd2b013049de081686707d129a5e20acdff5fc04"));
        context.putValue("proxykey720",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$clearAllBruteForce_49abd2adec487a0eb11cade013de22f72d394b96"));
        context.putValue("proxykey721",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$clearBruteForceForUser_865b1f692559207b3db2ea0d6c079d59407e18d8"));
        // UserProfileResource has its factory at proxykey722 and three invokers at proxykey723 to
        // proxykey725: getConfiguration, getMetadata and update.
        java.lang.Object container722 = context.getValue("proxykey130");
        context.putValue("proxykey722",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.UserProfileResource",
                        (io.quarkus.arc.runtime.BeanContainer) container722));
        context.putValue("proxykey723",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.UserProfileResource$quarkusrestinvoker$getConfiguration_f2a6f5af50b738b10e7c71944ec58c15a362afaa"));
        context.putValue("proxykey724",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.UserProfileResource$quarkusrestinvoker$getMetadata_f03b46c404b5163b111fad97e2cbf8d3ffe1764f"));
        context.putValue("proxykey725",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.UserProfileResource$quarkusrestinvoker$update_b62bb90d62f21ff8857c51491caee7fd4219018e"));
        // ClientScopeEvaluateScopeMappingsResource has its factory at proxykey726 and two invokers
        // at proxykey727 and proxykey728, for granted and not-granted scope mappings by name.
        java.lang.Object container726 = context.getValue("proxykey130");
        context.putValue("proxykey726",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource",
                        (io.quarkus.arc.runtime.BeanContainer) container726));
        context.putValue("proxykey727",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getGrantedScopeMappings_6e9bbb07c7cdb4b252893e662379731fdd5558a3"));
        context.putValue("proxykey728",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getNotGrantedScopeMappings_eb1d89737dcd39a05a1e6d4094953c0769e5ce79"));
        // ClientScopeResource has its factory at proxykey729 and five invokers at proxykey730 to
        // proxykey734. The last two reuse ClientResource's suffixes for getProtocolMappers and
        // getScopeMappedResource.
        java.lang.Object container729 = context.getValue("proxykey130");
        context.putValue("proxykey729",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientScopeResource",
                        (io.quarkus.arc.runtime.BeanContainer) container729));
        context.putValue("proxykey730",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getClientScope_8b7bb2dbb7d0d76261be196e90c76d7d89e059b9"));
        context.putValue("proxykey731",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$deleteClientScope_b6021911236efd787af232d356a308f338ee6a34"));
        context.putValue("proxykey732",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$update_936ff2243e73fe4b0fddcae55c77890a4134e9e4"));
        context.putValue("proxykey733",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getProtocolMappers_5ef3dab81def4e17af3b233e4971d2af4ceeb730"));
        context.putValue("proxykey734",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getScopeMappedResource_1cd0e68f58596cfd8be4e27a60bd77bd90b28153"));
        // ClientScopeEvaluateResource has its factory at proxykey735 and only its first invoker,
        // at proxykey736, in this part. Its other four invokers open deploy_2.
        java.lang.Object container735 = context.getValue("proxykey130");
        context.putValue("proxykey735",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).factory(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateResource",
                        (io.quarkus.arc.runtime.BeanContainer) container735));
        context.putValue("proxykey736",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleAccessToken_3abde5716dd241a49e23dc8410fe19282bda0b42"));
    }

    /**
     * The third part writes keys proxykey737 to proxykey909. It declares one BeanContainer local
     * and reassigns it before each factory, and it casts the recorder from array[0] at every call.
     * Several factories here are followed by invokers named for another class. Those pairings
     * matter only through the key numbers that the endpoint list cites.
     */
    public void deploy_2(StartupContext startupContext, Object[] array) {
        // The local is declared without a value and first assigned before the
        // ClientProfilesResource factory, which is its first use. Each later reassignment replaces
        // it with a fresh read of proxykey130.
        io.quarkus.arc.runtime.BeanContainer beanContainer;
        // Each string must match a generated class name exactly, hash suffix included. Changing
        // one character gives a name that no longer matches that generated class.
        startupContext.putValue("proxykey737", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleIdToken_8999e068dc5a71d57d036b9a7f1bc9f94d671f80"));
        // proxykey738 to proxykey740 finish ClientScopeEvaluateResource, whose factory deploy_1
        // stored under proxykey735, after proxykey737 above.
        startupContext.putValue("proxykey738", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleUserinfo_88344a54110eb450ddc3c5b149cdb0a09bcdc481"));
        startupContext.putValue("proxykey739", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$getGrantedProtocolMappers_350ac0d443a712d3b08f7b22373304d8febc82f2"));
        startupContext.putValue("proxykey740", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$scopeMappings_96980debcf16361bb8710d903325698c7ada64ad"));
        // ClientProfilesResource has its factory at proxykey741 and two invokers at proxykey742
        // and proxykey743, getProfiles and updateProfiles.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey741", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.ClientProfilesResource", beanContainer));
        startupContext.putValue("proxykey742", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientProfilesResource$quarkusrestinvoker$getProfiles_9dd3aaec7b7f2ee3280dd1af04f308ee39eb226c"));
        startupContext.putValue("proxykey743", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientProfilesResource$quarkusrestinvoker$updateProfiles_6ffc1760ae4b2a0cbeb178fee0e451c71ef2fd67"));
        // AccountConsole has its factory at proxykey744 and two invokers at proxykey745 and
        // proxykey746. Their suffixes equal AdminConsole's getIndexHtmlRedirect and getMainPage at
        // proxykey808 and proxykey809, but the class names differ.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey744", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.AccountConsole", beanContainer));
        startupContext.putValue("proxykey745", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountConsole$quarkusrestinvoker$getIndexHtmlRedirect_aed4e68761299d4518739d65c108f897c2e538e4"));
        startupContext.putValue("proxykey746", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountConsole$quarkusrestinvoker$getMainPage_d508fd32a638b899af4d52f90082abf4f245fdb3"));
        // ResourcesService, in the account resources package, has its factory at proxykey747 and
        // five invokers at proxykey748 to proxykey752.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey747", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.resources.ResourcesService", beanContainer));
        startupContext.putValue("proxykey748", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getPendingRequests_e13f591eaa6eaf996d205794d64bbb1cab8467b9"));
        startupContext.putValue("proxykey749", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getResources_a7f5fd50f4dda088327a12452a2f3abaa7996a74"));
        startupContext.putValue("proxykey750", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getSharedWithMe_b5758bb29a0b2715841913ea5f7760223b3aa53c"));
        startupContext.putValue("proxykey751", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getSharedWithOthers_a7308b85c4b95df414eaa93c7d455105b73088d1"));
        startupContext.putValue("proxykey752", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getResource_548d50845c1cca42dbf0872982e12108ab6b6b52"));
        // AccountCredentialResource has its factory at proxykey753 and three invokers at
        // proxykey754 to proxykey756. Its removeCredential suffix matches UserResource's.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey753", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.AccountCredentialResource", beanContainer));
        startupContext.putValue("proxykey754", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountCredentialResource$quarkusrestinvoker$credentialTypes_b843a2531d0ebe4b6bd9a36bfb0a282b387b3136"));
        startupContext.putValue("proxykey755", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountCredentialResource$quarkusrestinvoker$removeCredential_14f19251ac2eb84dbef854a1030b2020e83da447"));
        startupContext.putValue("proxykey756", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountCredentialResource$quarkusrestinvoker$setLabel_7ee6c154f319337f6b0b773fde596b47110cbc82"));
        // The endpoint class in this group has its factory at proxykey757 and a single build
        // invoker at proxykey758.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey757", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.docker.DockerEndpoint", beanContainer));
        startupContext.putValue("proxykey758", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.docker.DockerEndpoint$quarkusrestinvoker$build_a0e8245c51fd7c419b3b5b83634b474c47ceb703"));
        // PublicRealmResource has its factory at proxykey759 and two invokers at proxykey760 and
        // proxykey761, getRealm and accountPreflight.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey759", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.PublicRealmResource", beanContainer));
        startupContext.putValue("proxykey760", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.PublicRealmResource$quarkusrestinvoker$getRealm_ac7b7bc3a627b8c2421caa2513ad87273b16eee2"));
        startupContext.putValue("proxykey761", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.PublicRealmResource$quarkusrestinvoker$accountPreflight_05a8842cc89840485fe9ee7ab2a4b5da09b41ae4"));
        // AbstractSecuredLocalService has its factory at proxykey762 and one loginRedirect invoker
        // at proxykey763.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey762", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.AbstractSecuredLocalService", beanContainer));
        startupContext.putValue("proxykey763", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.AbstractSecuredLocalService$quarkusrestinvoker$loginRedirect_d0f35314dbbd663461a9904383918d013a86f363"));
        // ClientTypesResource has its factory at proxykey764 and two invokers at proxykey765 and
        // proxykey766, getClientTypes and updateClientTypes.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey764", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.ClientTypesResource", beanContainer));
        startupContext.putValue("proxykey765", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientTypesResource$quarkusrestinvoker$getClientTypes_735168ff222678953ddf979f3be1f3c0970b9d55"));
        startupContext.putValue("proxykey766", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientTypesResource$quarkusrestinvoker$updateClientTypes_f337e4ec4d152d94db2c2a431b9a488cc6f5e977"));
        // ClientPoliciesResource has its factory at proxykey767 and two invokers at proxykey768
        // and proxykey769, getPolicies and updatePolicies.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey767", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.ClientPoliciesResource", beanContainer));
        startupContext.putValue("proxykey768", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientPoliciesResource$quarkusrestinvoker$getPolicies_5bf4241cc9001c247c44fb67e517522b3e5f2723"));
        startupContext.putValue("proxykey769", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientPoliciesResource$quarkusrestinvoker$updatePolicies_b5980cc34d900eb34bf4caf3dee04a2b7bbabe69"));
        // This ResourceService is the account resources one. It has its factory at proxykey770 and
        // five invokers at proxykey771 to proxykey775. It shares only its simple name with the
        // protection ResourceService at proxykey205.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey770", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.resources.ResourceService", beanContainer));
        startupContext.putValue("proxykey771", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$getPermissionRequests_5fba7652cdd67a6e6ea7e9c02626096c610c1db3"));
        startupContext.putValue("proxykey772", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$getResource_902575fd921abecb550c0abdf1d3d069f79a654d"));
        startupContext.putValue("proxykey773", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$toPermissions_b375fc69e3b811c01727ed609bb028cae3b35df7"));
        startupContext.putValue("proxykey774", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$user_f31c9371953e50f75be17909efe2645cd3ce83e9"));
        startupContext.putValue("proxykey775", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$revoke_9129033ddf0f138d340d9559db715c43a781a375"));
        // SessionResource has its factory at proxykey776 and four invokers at proxykey777 to
        // proxykey780. logout appears twice with different suffixes.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey776", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.SessionResource", beanContainer));
        startupContext.putValue("proxykey777", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$devices_7f87e26d20b2e8eb6d8b3ced042b7ff2046c31dc"));
        startupContext.putValue("proxykey778", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$toRepresentation_545d32420c1c678e9dfa0ebb957cadddf779e4e1"));
        startupContext.putValue("proxykey779", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$logout_0d550fe5a0f61824c7f3a1b54f502ba4126d41a0"));
        startupContext.putValue("proxykey780", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$logout_f80c31700ee2769f88a20f4477b0ba972d61e1a9"));
        // LinkedAccountsResource has its factory at proxykey781 and three invokers at proxykey782
        // to proxykey784. Its linkedAccounts suffix differs from AccountRestService's
        // linkedAccounts at proxykey426.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey781", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.LinkedAccountsResource", beanContainer));
        startupContext.putValue("proxykey782", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.LinkedAccountsResource$quarkusrestinvoker$buildLinkedAccountURI_4cb733d470ead005a79c22b223c98c329b621364"));
        startupContext.putValue("proxykey783", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.LinkedAccountsResource$quarkusrestinvoker$linkedAccounts_28906e868927e99fb75115f2cb5a61a3472a1b3a"));
        startupContext.putValue("proxykey784", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.LinkedAccountsResource$quarkusrestinvoker$removeLinkedAccount_ca58458e50cadec6f4bcf6218a185af3d6145232"));
        // AdapterInstallationClientRegistrationProvider has its factory at proxykey785 and a
        // single get invoker at proxykey786.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey785", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProvider", beanContainer));
        startupContext.putValue("proxykey786", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProvider$quarkusrestinvoker$get_32ec54c222f8ac89d804321607697442fcea49ca"));
        // OIDCLoginProtocolService has its factory at proxykey787 and thirteen invokers at
        // proxykey788 to proxykey800. Its auth suffix is shared with the login protocol service at
        // proxykey874. Its getLoginStatusIframe suffix differs from LoginStatusIframeEndpoint's.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey787", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.OIDCLoginProtocolService", beanContainer));
        startupContext.putValue("proxykey788", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$certs_1733fcf7c61aca04aebce7f74553f34fd667b730"));
        startupContext.putValue("proxykey789", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$installedAppUrnCallback_41abcfcdec09dbd22d047d55079ee06e910fc969"));
        startupContext.putValue("proxykey790", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$getVersionPreflight_a28f49ccb8c78d2533017ea2ab596f8a2aaf4204"));
        startupContext.putValue("proxykey791", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$auth_5de0a5869df902ac3ecf8d0392dc4d3af768333f"));
        startupContext.putValue("proxykey792", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$forgotCredentialsPage_484ba3d0ee2f50097a3aa94e3fb117020c5bcacf"));
        startupContext.putValue("proxykey793", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$getLoginStatusIframe_64fe633f8e4f96198e672e2e63cc6440990eaada"));
        startupContext.putValue("proxykey794", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$issueUserInfo_a8df139a503c6500b01dd9afbd65844ec6cbd434"));
        startupContext.putValue("proxykey795", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$logout_8ac758858276d8ab8c93fe7fdc655d1e61d5caa8"));
        startupContext.putValue("proxykey796", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$registrations_3becf8ca52f512bd0e321ef227ba45d9f4eafb42"));
        startupContext.putValue("proxykey797", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$resolveExtension_66543b3a17eb237a56491f96d3eae629aad433fd"));
        startupContext.putValue("proxykey798", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$revoke_c3aa4d325c2ad76970d654a61ea09e8b152c1946"));
        startupContext.putValue("proxykey799", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$thirdPartyCookiesCheck_40695a41767d5ff0a4e5608a5bc8adb81a1a01a8"));
        startupContext.putValue("proxykey800", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$token_a714898989d4a13637d53355a2db385bbda9ef57"));
        // ThirdPartyCookiesIframeEndpoint has its factory at proxykey801 and two invokers at
        // proxykey802 and proxykey803, named step1 and step2.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey801", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint", beanContainer));
        startupContext.putValue("proxykey802", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step1_746c0e62798b74e735356e429c29285a7c934eac"));
        startupContext.putValue("proxykey803", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step2_6cfc28f77116f83fbdcdf8908e667652ec612f14"));
        // The nested $Endpoint class in this group has its factory at proxykey804 and one
        // authResponse invoker at proxykey805. Its suffix differs from the
        // AbstractOAuth2IdentityProvider$Endpoint authResponse stored three times elsewhere.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey804", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.social.twitter.TwitterIdentityProvider$Endpoint", beanContainer));
        startupContext.putValue("proxykey805", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.social.twitter.TwitterIdentityProvider$Endpoint$quarkusrestinvoker$authResponse_03f1bc5b7c4ae28f4459448249ef47fa5e62a132"));
        // AdminConsole has its factory at proxykey806 and seven invokers at proxykey807 to
        // proxykey813. Its logout suffix equals LogoutEndpoint's at proxykey444.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey806", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.AdminConsole", beanContainer));
        startupContext.putValue("proxykey807", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$config_aea407f7d06645ac6c70e5b225d498fa2f9bb58b"));
        startupContext.putValue("proxykey808", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$getIndexHtmlRedirect_aed4e68761299d4518739d65c108f897c2e538e4"));
        startupContext.putValue("proxykey809", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$getMainPage_d508fd32a638b899af4d52f90082abf4f245fdb3"));
        startupContext.putValue("proxykey810", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$getMessages_4467488557b9ceb91966719b660338ae537eeaae"));
        startupContext.putValue("proxykey811", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$logout_ec1b9c1172e58a61f0cda37bd026fe76abe736a1"));
        startupContext.putValue("proxykey812", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$whoAmI_eaeea38b34c9e4843e24a94ba86a1ba4c8cf0402"));
        startupContext.putValue("proxykey813", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$whoAmIPreFlight_677883411914707e225bc3dd1ce31356cb2bc6b1"));
        // ClientRegistrationPolicyResource has its factory at proxykey814 and one getProviders
        // invoker at proxykey815.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey814", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.ClientRegistrationPolicyResource", beanContainer));
        startupContext.putValue("proxykey815", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.ClientRegistrationPolicyResource$quarkusrestinvoker$getProviders_a7da4ba4e2675c225bfcec6271823a7d003f695b"));
        // KeyResource has its factory at proxykey816 and one getKeyMetadata invoker at
        // proxykey817.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey816", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.KeyResource", beanContainer));
        startupContext.putValue("proxykey817", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.KeyResource$quarkusrestinvoker$getKeyMetadata_670dc5a617cdb8a4f5ad5495728b39a22c701805"));
        // LoginStatusIframeEndpoint has its factory at proxykey818 and two invokers at proxykey819
        // and proxykey820, getLoginStatusIframe and preCheck.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey818", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint", beanContainer));
        startupContext.putValue("proxykey819", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint$quarkusrestinvoker$getLoginStatusIframe_788217552cf7063074b8b0cc439b19c1ffe01b94"));
        startupContext.putValue("proxykey820", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint$quarkusrestinvoker$preCheck_190a19381e1770b7daae4ab6a288793272a2b40c"));
        // OrganizationResource has its factory at proxykey821 and five invokers at proxykey822 to
        // proxykey826. Its delete suffix is the one used by IdentityProviderResource and
        // PolicyResourceService.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey821", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.organization.admin.resource.OrganizationResource", beanContainer));
        startupContext.putValue("proxykey822", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$get_9b8e9be0c69a656998b2d5bef59bdffbc51338a2"));
        startupContext.putValue("proxykey823", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));
        startupContext.putValue("proxykey824", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$update_58b9dafb9268ce7df2db4c0f702801a87c9c19ff"));
        startupContext.putValue("proxykey825", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$identityProvider_ef70cafde3d02ff0c93f6736cadbece3d0cac64e"));
        startupContext.putValue("proxykey826", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$members_3582ce842a84a91114335f7097491bbec7a5161e"));
        // OIDCIdentityProvider$OIDCEndpoint gets a factory of its own at proxykey827. Its
        // logoutResponse invoker at proxykey828 repeats the name stored at proxykey682.
        // proxykey829 repeats the AbstractOAuth2IdentityProvider$Endpoint authResponse name first
        // stored at proxykey683.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey827", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint", beanContainer));
        startupContext.putValue("proxykey828", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_fd68d5b2992512cd9ca1df898f5f8863224b5224"));
        startupContext.putValue("proxykey829", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
        // AbstractOAuth2IdentityProvider$Endpoint gets a factory at proxykey830. Its authResponse
        // invoker is stored a third time, at proxykey831, as a separate call result.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey830", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint", beanContainer));
        startupContext.putValue("proxykey831", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
        // UIRealmResource has its factory at proxykey832 and one updateRealm invoker at
        // proxykey833.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey832", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.admin.ui.rest.UIRealmResource", beanContainer));
        startupContext.putValue("proxykey833", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.UIRealmResource$quarkusrestinvoker$updateRealm_2f546196d030eb2891b1de43d51f96f864cecd01"));
        // RealmsAdminResourcePreflight has its factory at proxykey834 and its own preFlight
        // invoker at proxykey835. It is followed by three RealmsAdminResource invokers at
        // proxykey836 to proxykey838, the same names first stored at proxykey387 to proxykey389.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey834", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.RealmsAdminResourcePreflight", beanContainer));
        startupContext.putValue("proxykey835", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.RealmsAdminResourcePreflight$quarkusrestinvoker$preFlight_10e469b482fbfdbe3ed3bc9088786e16958bd040"));
        startupContext.putValue("proxykey836", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$importRealm_aa9defcbd5e1fb410aecd3ab57b280946687671e"));
        startupContext.putValue("proxykey837", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealms_675e368b3c42f7ba3b8a70403ad55f162c925bc8"));
        startupContext.putValue("proxykey838", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_a79304c5f6b93bb8957395d5fd7a2ca5d97a5ae2"));
        // CorsPreflightService has its factory at proxykey839 and a preflight invoker at
        // proxykey840, under the suffix shared by other preflight entries.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey839", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.CorsPreflightService", beanContainer));
        startupContext.putValue("proxykey840", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.CorsPreflightService$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // AdminCorsPreflightService has its factory at proxykey841 and a preflight invoker at
        // proxykey842, built exactly as in the group above but under the admin class name.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey841", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin.AdminCorsPreflightService", beanContainer));
        startupContext.putValue("proxykey842", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin.AdminCorsPreflightService$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // AdminExtResource has its factory at proxykey843 and seven invokers at proxykey844 to
        // proxykey850. Their method names match admin UI resource classes set up in deploy_1.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey843", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.admin.ui.rest.AdminExtResource", beanContainer));
        startupContext.putValue("proxykey844", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$authenticationManagement_2510d43c74859eebe1a5a37f76af84944e608862"));
        startupContext.putValue("proxykey845", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$availableRoles_800b13a2324d3cc3f1c527fa118c32a839103856"));
        startupContext.putValue("proxykey846", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$bruteForceUsers_2d5a07b6a132ba8a626dc62875d0d831e9a837e1"));
        startupContext.putValue("proxykey847", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$effectiveRoles_3bcaab07e6aeb56d7a9a9a5ede540c86c311bf6d"));
        startupContext.putValue("proxykey848", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$realm_3b4e2e0dff139803e688a0370808985c8c66c0ad"));
        startupContext.putValue("proxykey849", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$realms_e803de02af919f3cdbb4f5b5b2158adfdaa34f7a"));
        startupContext.putValue("proxykey850", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$sessions_49c8f5ce032b556d3b75f0fbc3a343322b76e95f"));
        // AuthorizationService in the authorization package has its factory at proxykey851 and one
        // getProtectionService invoker at proxykey852.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey851", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.AuthorizationService", beanContainer));
        startupContext.putValue("proxykey852", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.AuthorizationService$quarkusrestinvoker$getProtectionService_57a141c6ecccec7132eb0e67f8c74b6c0d3012f6"));
        // AuthorizationService in the authorization admin package is a different class from the
        // one at proxykey851. It has its factory at proxykey853 and one resourceServer invoker at
        // proxykey854.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey853", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin.AuthorizationService", beanContainer));
        startupContext.putValue("proxykey854", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.AuthorizationService$quarkusrestinvoker$resourceServer_7b8f291867a6f893ca79aef44d85721cee350982"));
        // CibaRootEndpoint has its factory at proxykey855 and two invokers at proxykey856 and
        // proxykey857, authenticate and authorize.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey855", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint", beanContainer));
        startupContext.putValue("proxykey856", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint$quarkusrestinvoker$authenticate_21eec3244ab43c8d5c06ab8e23a7320b3e1fc52b"));
        startupContext.putValue("proxykey857", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint$quarkusrestinvoker$authorize_ae3c420e0d4cb6c2d92d4500125c1805ca1bdeed"));
        // PolicyTypeService has its factory at proxykey858 and its own
        // getPolicyAdminResourceProvider invoker at proxykey859. It is followed by the six
        // PolicyService invoker names again, at proxykey860 to proxykey865.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey858", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin.PolicyTypeService", beanContainer));
        startupContext.putValue("proxykey859", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_1d99823f68d15a7bd5dcb14f34746518f9db4285"));
        startupContext.putValue("proxykey860", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
        startupContext.putValue("proxykey861", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
        startupContext.putValue("proxykey862", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
        startupContext.putValue("proxykey863", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
        startupContext.putValue("proxykey864", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
        startupContext.putValue("proxykey865", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
        // ProtectionService has its factory at proxykey866 and four invokers at proxykey867 to
        // proxykey870: permission, policy, resource and ticket.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey866", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.protection.ProtectionService", beanContainer));
        startupContext.putValue("proxykey867", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$permission_6e8c8a52417495a276eed49e16728df767b3b101"));
        startupContext.putValue("proxykey868", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$policy_65317791d9512b6a2f0abc2f2799602ee9c98569"));
        startupContext.putValue("proxykey869", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$resource_533515974dd3b52fd3e2243a01acc3dcc6e3924a"));
        startupContext.putValue("proxykey870", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$ticket_e9956f6b164754ca75e4efd73cb40a6b95a2b32b"));
        // AccountLoader has its factory at proxykey871 and two invokers at proxykey872 and
        // proxykey873. Its getAccountService suffix differs from RealmsResource's at proxykey140.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey871", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.AccountLoader", beanContainer));
        startupContext.putValue("proxykey872", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountLoader$quarkusrestinvoker$getAccountService_265aa1aaf86cc2a5ca4d1c819f2a826c7dc11dc0"));
        startupContext.putValue("proxykey873", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.AccountLoader$quarkusrestinvoker$getVersionedAccountRestService_4bea0b02d7a4f6b0a427ef7a08d853726e523fa5"));
        // The login protocol service in this group has its factory at proxykey874 and one auth
        // invoker at proxykey875. The auth suffix is shared with OIDCLoginProtocolService's at
        // proxykey791.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey874", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.docker.DockerV2LoginProtocolService", beanContainer));
        startupContext.putValue("proxykey875", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.docker.DockerV2LoginProtocolService$quarkusrestinvoker$auth_5de0a5869df902ac3ecf8d0392dc4d3af768333f"));
        // ClientRegistrationService has its factory at proxykey876 and a single provider invoker
        // at proxykey877.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey876", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.clientregistration.ClientRegistrationService", beanContainer));
        startupContext.putValue("proxykey877", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.clientregistration.ClientRegistrationService$quarkusrestinvoker$provider_03c8d98d513ce5db8ff8aa12d6687e6c6580ffa1"));
        // ParRootEndpoint has its factory at proxykey878 and one request invoker at proxykey879.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey878", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint", beanContainer));
        startupContext.putValue("proxykey879", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint$quarkusrestinvoker$request_4ff130a0b4b14170e2b9010063b122aafabfbe50"));
        // SamlEcpProfileService gets a factory at proxykey880. The invokers after it are the six
        // SamlService names first stored at proxykey461 to proxykey466, now stored again at
        // proxykey881 to proxykey886.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey880", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.saml.profile.ecp.SamlEcpProfileService", beanContainer));
        startupContext.putValue("proxykey881", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$artifactResolutionService_3465fc43de44eeefee64b873dc3770bdbfabb058"));
        startupContext.putValue("proxykey882", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$postBinding_d17d6a945044c2735831620fab7b8c7dc5595ba1"));
        startupContext.putValue("proxykey883", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$soapBinding_72bc764313e0bc9592f3594a8a97e5d24c933f62"));
        startupContext.putValue("proxykey884", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$getDescriptor_a641ed878e6e7cea5e72637fe83c37708fb2c068"));
        startupContext.putValue("proxykey885", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$idpInitiatedSSO_808039ba327e77840f8ffb224376e2bd335f0250"));
        startupContext.putValue("proxykey886", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$redirectBinding_f029009a8f864880d0a24aa96e434ce2f5c9e801"));
        // The authorization admin PermissionService gets a factory at proxykey887. The invokers
        // after it are the six PolicyService names, for the third time, at proxykey888 to
        // proxykey893.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey887", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin.PermissionService", beanContainer));
        startupContext.putValue("proxykey888", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
        startupContext.putValue("proxykey889", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
        startupContext.putValue("proxykey890", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
        startupContext.putValue("proxykey891", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
        startupContext.putValue("proxykey892", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
        startupContext.putValue("proxykey893", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
        // PolicyTypeResourceService gets a factory at proxykey894. The invokers after it repeat
        // the seven PolicyResourceService names, at proxykey895 to proxykey901.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey894", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin.PolicyTypeResourceService", beanContainer));
        startupContext.putValue("proxykey895", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$findById_8a070af34d669977953e6a353111b11dc27401a0"));
        startupContext.putValue("proxykey896", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getAssociatedPolicies_69ea5ae8c59d7fe84751ff5a4c4e8f86feff061a"));
        startupContext.putValue("proxykey897", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getDependentPolicies_b77e76bb673d8a1e627a51eabe99acee1fbce528"));
        startupContext.putValue("proxykey898", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getResources_06c6fc99faf314b9f57250018832400ec4213518"));
        startupContext.putValue("proxykey899", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getScopes_89fc8fde84807ae16062241485cd3284ded6e114"));
        startupContext.putValue("proxykey900", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));
        startupContext.putValue("proxykey901", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$update_2dc3f2687156f270dce627542a389013f3c53d96"));
        // The class name PermissionService$1 is passed to the factory as written, stored at
        // proxykey902. It is followed by PolicyTypeService's getPolicyAdminResourceProvider again
        // at proxykey903 and the six PolicyService names a fourth time at proxykey904 to
        // proxykey909.
        beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
        startupContext.putValue("proxykey902", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin.PermissionService$1", beanContainer));
        startupContext.putValue("proxykey903", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_1d99823f68d15a7bd5dcb14f34746518f9db4285"));
        startupContext.putValue("proxykey904", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
        startupContext.putValue("proxykey905", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
        startupContext.putValue("proxykey906", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
        startupContext.putValue("proxykey907", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
        startupContext.putValue("proxykey908", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
        startupContext.putValue("proxykey909", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
    }

    /**
     * Builds the deployment from the endpoint list META-INF/rest-endpoints that the build writes
     * from the resource classes, with the factories and invokers put above under the keys the list
     * names, and puts the deployment (proxykey971), the handler of the main router (proxykey974)
     * and the failure filter (proxykey975).
     */
    public void deploy_3(StartupContext startupContext, Object[] array) {
        // Uses the same recorder that the earlier parts filled. A null slot would only show up at
        // the first recorder call below, after the endpoint list has been read and parsed.
        ResteasyReactiveRecorder recorder = (ResteasyReactiveRecorder) array[0];
        // Read once and used for both the factory creator and createDeployment. The factories made
        // earlier each got their own read of the same key.
        BeanContainer beanContainer = (BeanContainer) startupContext.getValue("proxykey130");
        // Classes from class lines that have a path. The raw ArrayList is passed as is to
        // setResourceClasses.
        java.util.ArrayList resourceClasses = new java.util.ArrayList();
        // Classes whose class line has "-" as the path. They get no path and go to
        // setLocatableResourceClasses.
        java.util.ArrayList locatableResourceClasses = new java.util.ArrayList();
        // Holds the most recent class line's class; method lines attach to it. It is null until
        // the first class line, so the list must open with an unindented line.
        org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass = null;
        String endpoints;
        // The list is looked up through the context class loader of the thread running deploy, so
        // it must be visible to that loader. The try block closes the stream.
        try (java.io.InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("META-INF/rest-endpoints")) {
            // The whole list is read into one String as UTF-8 before any parsing starts.
            endpoints = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // deploy_3 declares no checked exceptions, so a read error is wrapped and propagates
            // out of deploy unchecked.
            throw new java.io.UncheckedIOException(e);
        }
        // Every field in the list is URL-encoded, and a lone "-" stands for null. For example,
        // "%7Bid%7D" decodes to "{id}" and "text%2Fhtml" to "text/html". URLDecoder also turns "+"
        // into a space, so a literal plus sign has to be written as "%2B".
        java.util.function.UnaryOperator<String> decode = s -> s.equals("-") ? null : java.net.URLDecoder.decode(s, java.nio.charset.StandardCharsets.UTF_8);
        // Lines are split on "\n" only. A trailing "\r" is removed by trim for the field array,
        // but the indentation test below looks at the raw line.
        for (String line : endpoints.split("\n")) {
            // Leading indentation is stripped before splitting on single spaces. Two spaces in a
            // row would produce an empty field and shift every later field by one.
            String[] f = line.trim().split(" ");
            // Only a blank or whitespace-only line gives an empty first field. Skipping it here
            // also keeps charAt(0) below from seeing an empty line.
            if (f[0].isEmpty()) {
                continue;
            }
            // An unindented line declares a class, and an indented line is a method of the last
            // declared class. For example, "135 - a.B" starts a class, and " 137 GET - - - m T"
            // adds a method to it.
            if (!Character.isWhitespace(line.charAt(0))) {
                // A fresh class for each class line. Methods never carry over from one class line
                // to the next.
                resourceClass = new org.jboss.resteasy.reactive.common.model.ResourceClass();
                // The first field is the bare number, so "135" looks up "proxykey135". The cast to
                // BeanFactory means a class line must cite a key that holds a factory, not an
                // invoker.
                resourceClass.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) startupContext.getValue("proxykey" + f[0]));
                // The class name is taken raw from the third field, without URL-decoding.
                resourceClass.setClassName(f[2]);
                // A "-" path sends the class to the locatable list, and its path stays unset.
                if (f[1].equals("-")) {
                    locatableResourceClasses.add(resourceClass);
                } else {
                    // The class path is stored exactly as written, not URL-decoded, unlike a
                    // method path below. For example, "/a%20b" stays "/a%20b" here.
                    resourceClass.setPath(f[1]);
                    resourceClasses.add(resourceClass);
                }
                // Skips the method parsing below, so a class line never becomes a method.
                continue;
            }
            // Each indented line builds one method, filled from fields 0 to 6 and then one field
            // for each parameter.
            org.jboss.resteasy.reactive.server.model.ServerResourceMethod method = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod();
            // The cited key must hold an invoker, because the value is cast to Supplier. A key
            // that holds a factory would be set here and fail only where the Supplier is later
            // used.
            method.setInvoker((java.util.function.Supplier) startupContext.getValue("proxykey" + f[0]));
            // The verb is decoded, so "-" yields a null HTTP method and, for example, "GET" stays
            // "GET".
            method.setHttpMethod(decode.apply(f[1]));
            // Unlike the verb, "-" here becomes an empty path rather than null. For example,
            // "%7Bid%7D" becomes "{id}".
            method.setPath(f[2].equals("-") ? "" : decode.apply(f[2]));
            // The "-" test comes before decode, because decode would turn "-" into null and split
            // would then throw. For example, "text%2Fplain%2Capplication%2Fjson" becomes
            // ["text/plain", "application/json"]. The comma is split after decoding, so an encoded
            // comma also separates entries.
            method.setProduces(f[3].equals("-") ? null : decode.apply(f[3]).split(","));
            // Consumes follows the same rule as produces: "-" gives null, and anything else is
            // decoded and then split on commas.
            method.setConsumes(f[4].equals("-") ? null : decode.apply(f[4]).split(","));
            // The method name and, on the next line, the return type are taken raw, without
            // URL-decoding.
            method.setName(f[5]);
            // A method line needs at least seven fields. With fewer, reading a missing field
            // throws ArrayIndexOutOfBoundsException.
            method.setReturnType(f[6]);
            // Every field after the seventh is one parameter. A line with exactly seven fields
            // gives an empty array, and the loop below does not run.
            org.jboss.resteasy.reactive.server.model.ServerMethodParameter[] parameters = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter[f.length - 7];
            // Collects the names of form fields treated as files for this method only. A method
            // with no such parameter gets an empty set.
            java.util.Set<String> files = new java.util.HashSet<>();
            for (int i = 0; i < parameters.length; i++) {
                // kind, name, type, raw type, signature and, when there is one, the default value
                String[] p = java.util.Arrays.stream(f[7 + i].split(":", -1)).map(decode).toArray(String[]::new);
                // The kind must be the exact name of a ParameterType constant; Enum.valueOf throws
                // IllegalArgumentException for any other text, including lower case.
                org.jboss.resteasy.reactive.common.model.ParameterType kind = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf(p[0]);
                // Only a raw type of exactly java.util.List makes a parameter multi-valued. Any
                // other raw type, java.util.Set included, counts as single here.
                boolean single = !p[3].equals("java.util.List");
                // The arguments are the name, the type, the raw type in both following slots, the
                // kind and the single flag. Then come the signature, a null, the default value
                // (only when a sixth field exists) and the flag !single. The field list needs at
                // least five colon-separated parts, or p[4] is out of range.
                parameters[i] = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter(p[1], p[2], p[3], p[3], kind, single,
                        p[4], null, p.length > 5 ? p[5] : null, !single, false, false, null, null, null);
                // The raw type must load on the context class loader, or classOf throws
                // IllegalStateException and the whole deployment stops here.
                Class<?> type = classOf(p[3]);
                // A FORM parameter whose raw type is neither String nor List is recorded by name
                // as a file field. It then skips the converter branch, because the else-if is not
                // reached.
                if (kind == org.jboss.resteasy.reactive.common.model.ParameterType.FORM && !type.equals(String.class)
                        && !type.equals(java.util.List.class)) {
                    files.add(p[1]);
                } else if (single && (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class || type.isEnum())
                        && kind != org.jboss.resteasy.reactive.common.model.ParameterType.BODY) {
                    // Single, non-body parameters of a primitive, numeric, Boolean or enum raw
                    // type get a ValueOfConverter for that class. For example, a QUERY parameter
                    // of raw type int gets int.class, while a String or List parameter gets none.
                    parameters[i].converter = new org.keycloak.quarkus.runtime.ValueOfConverter(type);
                }
                // Once any parameter is FORM, the flag stays true for the method. For example,
                // QUERY then FORM gives false, then true.
                method.setFormParamRequired(method.isFormParamRequired() || kind == org.jboss.resteasy.reactive.common.model.ParameterType.FORM);
            }
            // Set after the loop, so it holds every file field name found in this line's
            // parameters.
            method.setFileFormNames(files);
            method.setParameters(parameters);
            // Every method from the list is marked blocking; nothing in the line can change this.
            method.setBlocking(true);
            // No method annotation names are read from the list, so each method gets an empty set.
            method.setMethodAnnotationNames(java.util.Collections.emptySet());
            // Attaches the method to the last class line's class. An indented line before any
            // class line fails here, because resourceClass is still null.
            resourceClass.getMethods().add(method);
        }
        // Interceptors, exception mapping, context resolvers, features, dynamic features and
        // parameter converter providers are all new objects with nothing added in this method.
        // Only the serialisers come from the context, under proxykey911. The configuration values
        // on the last line are fixed literals here, not read from any configuration object.
        org.jboss.resteasy.reactive.server.core.DeploymentInfo deploymentInfo = new org.jboss.resteasy.reactive.server.core.DeploymentInfo()
                .setInterceptors(new org.jboss.resteasy.reactive.common.model.ResourceInterceptors())
                .setExceptionMapping(new org.jboss.resteasy.reactive.server.core.ExceptionMapping())
                .setCtxResolvers(new org.jboss.resteasy.reactive.server.model.ContextResolvers())
                .setFeatures(new org.jboss.resteasy.reactive.server.model.Features())
                .setDynamicFeatures(new org.jboss.resteasy.reactive.server.model.DynamicFeatures())
                .setSerialisers((org.jboss.resteasy.reactive.server.core.ServerSerialisers) startupContext.getValue("proxykey911"))
                .setResourceClasses(resourceClasses)
                .setLocatableResourceClasses(locatableResourceClasses)
                .setParamConverterProviders(new org.jboss.resteasy.reactive.server.model.ParamConverterProviders())
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setApplicationSupplier(recorder.handleApplication(jakarta.ws.rs.core.Application.class, true))
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                .setResteasyReactiveConfig(new org.jboss.resteasy.reactive.common.ResteasyReactiveConfig(10240, 128, 8191, true, true));
        // The HTTP build-time config is taken from a static field. It is passed to
        // createDeployment and read again for the proactive auth flag below.
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // The shutdown context is looked up under its class name as the key. The initialiser given
        // to UnmanagedBeanFactory has an empty body. The launch mode is fixed to NORMAL, and the
        // null and false arguments are passed through unchanged.
        startupContext.putValue("proxykey971", recorder.createDeployment(deploymentInfo, beanContainer,
                (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"), httpBuildTimeConfig, null,
                new org.jboss.resteasy.reactive.common.core.UnmanagedBeanFactory(
                        (io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveInitialiser) deployment -> {
                        }),
                io.quarkus.runtime.LaunchMode.NORMAL, false));
        // Reads back the deployment just stored under proxykey971, so that put must stay before
        // this call.
        io.quarkus.runtime.RuntimeValue restInitialHandler = recorder.restInitialHandler(
                (io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey971"));
        // The handler wrapping the initial handler is stored for the main router under
        // proxykey974.
        startupContext.putValue("proxykey974", recorder.handler(restInitialHandler));
        // Only this flag comes from the auth part of the build-time config; the other three
        // failure-handler flags are fixed to true.
        boolean proactive = httpBuildTimeConfig.auth.proactive;
        // The failure handler is built on the same initial handler as proxykey974 and stored under
        // proxykey975.
        startupContext.putValue("proxykey975", recorder.failureHandler(restInitialHandler, true, true, true, proactive));
    }

    /** The class of a parameter's raw type name, primitives included. */
    private static Class<?> classOf(String name) {
        // Only these four primitive names are matched. Any other primitive name, such as short or
        // char, goes to Class.forName, which does not resolve primitive names, and ends in
        // IllegalStateException.
        java.util.Optional<Class<?>> primitive = java.util.stream.Stream.<Class<?>>of(boolean.class, int.class, long.class, double.class)
                .filter(c -> c.getName().equals(name)).findFirst();
        try {
            // Loads the class without running its static initialisers (initialize is false), using
            // the same context class loader that found the endpoint list.
            return primitive.isPresent() ? primitive.get() : Class.forName(name, false, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked one, so deploy_3 and deploy can stay
            // free of checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Called once at the start of deploy. The size of 1 covers the recorder, the only value passed
     * through the array, always at index 0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[1];
    }
}
