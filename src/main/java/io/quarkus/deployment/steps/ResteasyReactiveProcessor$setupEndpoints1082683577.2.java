package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Registers REST endpoint proxies with the startup context, each storing an
 * invoker or a bean factory under a numbered proxy key.
 */
public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {

    /**
     * Method holding one contiguous run of registrations, keys proxykey436 through proxykey736 in
     * ascending order with no gaps. Every key is written exactly once, so renumbering one entry
     * means renumbering every later one and whatever reads them. args[0] must be a
     * ResteasyReactiveRecorder, or each cast throws ClassCastException before anything is stored
     * for that entry.
     */
    public void deploy_1(StartupContext context, Object[] args) {
        // Each invoker is looked up by a generated class name of the form
        // Endpoint$quarkusrestinvoker$method_suffix. The name must match a class exactly, so the
        // suffix cannot be shortened or shared by hand.
        context.putValue("proxykey436",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_0df58f9561594e5bd25d5d7db88999652091506f"));
        context.putValue("proxykey437",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$status_d6b4eb30408e052f7b5e8f99ffb047a3f9b794d2"));
        // This verifyUserCode uses a different suffix from the one at proxykey436, so the two are
        // separate invokers under separate keys. Merging them would drop one overload.
        context.putValue("proxykey438",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_ebd1ec97f5dd3bb96fc656da4897df10f7f28ed0"));
        // The same preflight suffix appears on TokenRevocationEndpoint and TokenEndpoint too. The
        // class prefix keeps the names distinct, so each key still names its own invoker.
        context.putValue("proxykey439",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // each bean factory is built from the bean container stored under proxykey130
        java.lang.Object container440 = context.getValue("proxykey130");
        // The recorder is cast through Object to ResteasyReactiveCommonRecorder to reach
        // factory(). That cast only succeeds if the runtime recorder is also a
        // ResteasyReactiveCommonRecorder. The factory is built from the endpoint class name and
        // the bean container read just above.
        context.putValue("proxykey440",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container440));
        // An invoker follows the factory of its class; here proxykey440 holds the factory and
        // proxykey441 the method. Keeping this pairing order lets a factory's key sit directly
        // before its methods' keys.
        context.putValue("proxykey441",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint$quarkusrestinvoker$processAuthenticationChannelResult_facf93403f8f984bb101fa6f4224edb38116996a"));
        java.lang.Object container442 = context.getValue("proxykey130");
        // LogoutEndpoint gets one factory and six invokers, proxykey443 to proxykey448.
        context.putValue("proxykey442",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint", (io.quarkus.arc.runtime.BeanContainer) container442));
        context.putValue("proxykey443",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$backchannelLogout_81daba2f3ee97080feca4b7ff4f4bc012c7673c3"));
        context.putValue("proxykey444",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_ec1b9c1172e58a61f0cda37bd026fe76abe736a1"));
        // The two logout entries, proxykey444 and proxykey446, differ only by suffix. Each is a
        // separate method and needs its own key.
        context.putValue("proxykey445",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmAction_bf2519df8fb0c3844f357321799985792daeaf4e"));
        context.putValue("proxykey446",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_848e83dc4b7fe387aba74b0a2d28d9aed65d040d"));
        context.putValue("proxykey447",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmGet_e4753f665cc8b97d91318392f94b6b9a0650b6d4"));
        // This invoker is named under LogoutEndpoint, but its suffix matches the UserInfoEndpoint
        // one at proxykey674. The prefix decides which class is loaded.
        context.putValue("proxykey448",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$issueUserInfoPreflight_eb475a49c5a8e02181b7f43fc4e35694c9c72e27"));
        java.lang.Object container449 = context.getValue("proxykey130");
        context.putValue("proxykey449",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container449));
        context.putValue("proxykey450",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$revoke_56d651e91eaa446c6f3ea508587aabd1d3b09af9"));
        context.putValue("proxykey451",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        java.lang.Object container452 = context.getValue("proxykey130");
        context.putValue("proxykey452",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container452));
        context.putValue("proxykey453",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint$quarkusrestinvoker$introspect_0bb1325243a357cd7bd1081cdfd9564b03f4eef1"));
        java.lang.Object container454 = context.getValue("proxykey130");
        context.putValue("proxykey454",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint", (io.quarkus.arc.runtime.BeanContainer) container454));
        context.putValue("proxykey455",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$processGrantRequest_6408e15340992839b66447750c221d9aaa837bd7"));
        context.putValue("proxykey456",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // TokenEndpoint has an introspect invoker with a suffix distinct from
        // TokenIntrospectionEndpoint's at proxykey453.
        context.putValue("proxykey457",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$introspect_7e1a7738704b055b648bd9ef1801f078bf745216"));
        java.lang.Object container458 = context.getValue("proxykey130");
        context.putValue("proxykey458",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider",
                        (io.quarkus.arc.runtime.BeanContainer) container458));
        context.putValue("proxykey459",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider$quarkusrestinvoker$createSaml_4d4bf42b224e4bee7fc9efc3b83eee0e1108ac83"));
        java.lang.Object container460 = context.getValue("proxykey130");
        context.putValue("proxykey460",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container467 = context.getValue("proxykey130");
        context.putValue("proxykey467",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container474 = context.getValue("proxykey130");
        context.putValue("proxykey474",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container483 = context.getValue("proxykey130");
        context.putValue("proxykey483",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container489 = context.getValue("proxykey130");
        context.putValue("proxykey489",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container504 = context.getValue("proxykey130");
        context.putValue("proxykey504",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        // The two getAuthenticatorConfig entries differ only by suffix, so both keys must stay.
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
        java.lang.Object container544 = context.getValue("proxykey130");
        context.putValue("proxykey544",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource",
                        (io.quarkus.arc.runtime.BeanContainer) container544));
        context.putValue("proxykey545",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_c57bc1b6d066ae844fd65cce28ed0b2f0e7ca0ec"));
        // There are two createMapper variants, each with its own suffix and key.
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
        java.lang.Object container552 = context.getValue("proxykey130");
        context.putValue("proxykey552",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        // There are two testSMTPConnection variants, proxykey558 and proxykey559, told apart only
        // by suffix.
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
        // There are two getEvents variants, proxykey565 and proxykey566, told apart only by
        // suffix.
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
        java.lang.Object container603 = context.getValue("proxykey130");
        context.putValue("proxykey603",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container610 = context.getValue("proxykey130");
        context.putValue("proxykey610",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container627 = context.getValue("proxykey130");
        context.putValue("proxykey627",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container631 = context.getValue("proxykey130");
        context.putValue("proxykey631",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container641 = context.getValue("proxykey130");
        context.putValue("proxykey641",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container650 = context.getValue("proxykey130");
        context.putValue("proxykey650",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container654 = context.getValue("proxykey130");
        context.putValue("proxykey654",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource",
                        (io.quarkus.arc.runtime.BeanContainer) container654));
        context.putValue("proxykey655",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$create_7570d53ce6a460e9c778f443c59aed7bff0be4d1"));
        context.putValue("proxykey656",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$list_ce2c9b6fbf6419f2b715f3caf615b5169d1841f9"));
        // This delete suffix equals ProtocolMappersResource's at proxykey550. The class prefix
        // keeps the names distinct.
        context.putValue("proxykey657",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        java.lang.Object container658 = context.getValue("proxykey130");
        context.putValue("proxykey658",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container663 = context.getValue("proxykey130");
        context.putValue("proxykey663",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container663));
        // The processGrantRequest suffix is shared with TokenEndpoint at proxykey455. The
        // backchannel class prefix selects this endpoint's invoker.
        context.putValue("proxykey664",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint$quarkusrestinvoker$processGrantRequest_6408e15340992839b66447750c221d9aaa837bd7"));
        java.lang.Object container665 = context.getValue("proxykey130");
        context.putValue("proxykey665",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.protocol.oidc.par.endpoints.ParEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container665));
        context.putValue("proxykey666",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.protocol.oidc.par.endpoints.ParEndpoint$quarkusrestinvoker$request_af906d5d7425914e86d7ccc25bd818affb15f104"));
        java.lang.Object container667 = context.getValue("proxykey130");
        context.putValue("proxykey667",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container671 = context.getValue("proxykey130");
        context.putValue("proxykey671",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container675 = context.getValue("proxykey130");
        context.putValue("proxykey675",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container680 = context.getValue("proxykey130");
        context.putValue("proxykey680",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint",
                        (io.quarkus.arc.runtime.BeanContainer) container680));
        // These three invokers use nested endpoint classes from different broker types. Only
        // KeycloakEndpoint gets a factory here; proxykey682 and proxykey683 have none in this run.
        context.putValue("proxykey681",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint$quarkusrestinvoker$backchannelLogout_22be323b8d2b6d84d5adadfaa599d29239164560"));
        context.putValue("proxykey682",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_fd68d5b2992512cd9ca1df898f5f8863224b5224"));
        context.putValue("proxykey683",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
        java.lang.Object container684 = context.getValue("proxykey130");
        context.putValue("proxykey684",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.services.resources.admin.ClientStorageProviderResource",
                        (io.quarkus.arc.runtime.BeanContainer) container684));
        context.putValue("proxykey685",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a"));
        java.lang.Object container686 = context.getValue("proxykey130");
        context.putValue("proxykey686",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.admin.ui.rest.BruteForceUsersResource",
                        (io.quarkus.arc.runtime.BeanContainer) container686));
        context.putValue("proxykey687",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.BruteForceUsersResource$quarkusrestinvoker$searchUser_cb3cf8772bbda5a9004367e06f3f4531e1546d1e"));
        java.lang.Object container688 = context.getValue("proxykey130");
        context.putValue("proxykey688",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container694 = context.getValue("proxykey130");
        context.putValue("proxykey694",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.admin.ui.rest.UIRealmsResource",
                        (io.quarkus.arc.runtime.BeanContainer) container694));
        context.putValue("proxykey695",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.UIRealmsResource$quarkusrestinvoker$getRealms_ead7451714695748ac20e4aeece328e85603cece"));
        java.lang.Object container696 = context.getValue("proxykey130");
        context.putValue("proxykey696",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container702 = context.getValue("proxykey130");
        context.putValue("proxykey702",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.admin.ui.rest.SessionsResource",
                        (io.quarkus.arc.runtime.BeanContainer) container702));
        context.putValue("proxykey703",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.SessionsResource$quarkusrestinvoker$realmSessions_5a4a42790b6caa79d2aa225bc04775e06ffbbc69"));
        java.lang.Object container704 = context.getValue("proxykey130");
        // This AuthenticationManagementResource is in the admin.ui.rest package, not the one at
        // proxykey504. Both factories are needed.
        context.putValue("proxykey704",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource",
                        (io.quarkus.arc.runtime.BeanContainer) container704));
        // This getRequiredActions suffix matches the one under the services admin
        // AuthenticationManagementResource at proxykey532. It is a different class with the same
        // simple name, and the package prefix decides which one is used.
        context.putValue("proxykey705",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_58f27a04fe341bb8ccd39a0dd0b0c38e293d63e3"));
        context.putValue("proxykey706",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listIdentityProviders_da866ba3c00c15b6bcfefe4cfabdb4f2f2dbe255"));
        context.putValue("proxykey707",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listUsed_dd5c0fd2624830168b05c84b2cd5aa178cbb2d8d"));
        java.lang.Object container708 = context.getValue("proxykey130");
        context.putValue("proxykey708",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container716 = context.getValue("proxykey130");
        context.putValue("proxykey716",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.services.resources.admin.info.ServerInfoAdminResource",
                        (io.quarkus.arc.runtime.BeanContainer) container716));
        context.putValue("proxykey717",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.info.ServerInfoAdminResource$quarkusrestinvoker$getInfo_fd914d9de6cd89b23b6835a1a8efa5ee385ef0df"));
        java.lang.Object container718 = context.getValue("proxykey130");
        context.putValue("proxykey718",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container722 = context.getValue("proxykey130");
        context.putValue("proxykey722",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container726 = context.getValue("proxykey130");
        context.putValue("proxykey726",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource",
                        (io.quarkus.arc.runtime.BeanContainer) container726));
        context.putValue("proxykey727",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getGrantedScopeMappings_6e9bbb07c7cdb4b252893e662379731fdd5558a3"));
        context.putValue("proxykey728",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getNotGrantedScopeMappings_eb1d89737dcd39a05a1e6d4094953c0769e5ce79"));
        java.lang.Object container729 = context.getValue("proxykey130");
        context.putValue("proxykey729",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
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
        java.lang.Object container735 = context.getValue("proxykey130");
        context.putValue("proxykey735",
                ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder) (java.lang.Object) ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0])).factory(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateResource",
                        (io.quarkus.arc.runtime.BeanContainer) container735));
        // This is the last entry in the run. A following step continuing the numbering would start
        // at proxykey737.
        context.putValue("proxykey736",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) args[0]).invoker(
                        "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleAccessToken_3abde5716dd241a49e23dc8410fe19282bda0b42"));
    }
}
