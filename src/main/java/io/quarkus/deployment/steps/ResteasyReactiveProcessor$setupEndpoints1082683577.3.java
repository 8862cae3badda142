package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

// Registers the endpoint factories and invokers for a range of REST resources into the startup context.
public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {

    /**
     * Registers factories and invokers for REST resources. Each value goes into the startup
     * context under its own "proxykeyNNN" key, and the numbers run consecutively from 737 to 909.
     * The only collaborator is the recorder in array[0]. The sole source of that array shown here
     * is $quarkus$createArray, which makes exactly one slot, so index 0 is the only valid index.
     * The bean container is read back from the context under "proxykey130", which must already
     * hold a BeanContainer, or the cast fails.
     */
    public void deploy_2(StartupContext startupContext, Object array[]) {

        {
            // This is left unassigned on purpose. The first four registrations are invokers and
            // need no container. Java's definite-assignment rule holds because the first factory
            // call comes only after the first read from "proxykey130".
            io.quarkus.arc.runtime.BeanContainer beanContainer;
            // Class names are joined as package + '.' + simple name. Each string must match a
            // generated class name exactly, hash suffix included. Changing one character gives a
            // name that no longer matches that generated class.
            startupContext.putValue("proxykey737", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleIdToken_8999e068dc5a71d57d036b9a7f1bc9f94d671f80"));
            startupContext.putValue("proxykey738", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleUserinfo_88344a54110eb450ddc3c5b149cdb0a09bcdc481"));
            startupContext.putValue("proxykey739", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientScopeEvaluateResource$quarkusrestinvoker$getGrantedProtocolMappers_350ac0d443a712d3b08f7b22373304d8febc82f2"));
            startupContext.putValue("proxykey740", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientScopeEvaluateResource$quarkusrestinvoker$scopeMappings_96980debcf16361bb8710d903325698c7ada64ad"));
            // The container is fetched again before every factory call rather than once. Every
            // factory call in this method takes the value that is in "proxykey130" at the moment
            // of that call.
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            // Each resource registers its factory first, under the next key number, and its
            // invokers follow on the keys after it. The invoker calls take only a class name, so
            // they do not depend on beanContainer. Reordering lines still changes which number
            // each value gets.
            startupContext.putValue("proxykey741", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "ClientProfilesResource", beanContainer));
            startupContext.putValue("proxykey742", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientProfilesResource$quarkusrestinvoker$getProfiles_9dd3aaec7b7f2ee3280dd1af04f308ee39eb226c"));
            startupContext.putValue("proxykey743", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientProfilesResource$quarkusrestinvoker$updateProfiles_6ffc1760ae4b2a0cbeb178fee0e451c71ef2fd67"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey744", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account" + '.' + "AccountConsole", beanContainer));
            startupContext.putValue("proxykey745", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountConsole$quarkusrestinvoker$getIndexHtmlRedirect_aed4e68761299d4518739d65c108f897c2e538e4"));
            startupContext.putValue("proxykey746", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountConsole$quarkusrestinvoker$getMainPage_d508fd32a638b899af4d52f90082abf4f245fdb3"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey747", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.resources" + '.' + "ResourcesService", beanContainer));
            startupContext.putValue("proxykey748", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourcesService$quarkusrestinvoker$getPendingRequests_e13f591eaa6eaf996d205794d64bbb1cab8467b9"));
            startupContext.putValue("proxykey749", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourcesService$quarkusrestinvoker$getResources_a7f5fd50f4dda088327a12452a2f3abaa7996a74"));
            startupContext.putValue("proxykey750", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourcesService$quarkusrestinvoker$getSharedWithMe_b5758bb29a0b2715841913ea5f7760223b3aa53c"));
            startupContext.putValue("proxykey751", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourcesService$quarkusrestinvoker$getSharedWithOthers_a7308b85c4b95df414eaa93c7d455105b73088d1"));
            startupContext.putValue("proxykey752", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourcesService$quarkusrestinvoker$getResource_548d50845c1cca42dbf0872982e12108ab6b6b52"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey753", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account" + '.' + "AccountCredentialResource", beanContainer));
            startupContext.putValue("proxykey754", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountCredentialResource$quarkusrestinvoker$credentialTypes_b843a2531d0ebe4b6bd9a36bfb0a282b387b3136"));
            startupContext.putValue("proxykey755", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountCredentialResource$quarkusrestinvoker$removeCredential_14f19251ac2eb84dbef854a1030b2020e83da447"));
            startupContext.putValue("proxykey756", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountCredentialResource$quarkusrestinvoker$setLabel_7ee6c154f319337f6b0b773fde596b47110cbc82"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey757", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.docker" + '.' + "DockerEndpoint", beanContainer));
            startupContext.putValue("proxykey758", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.docker" + '.' + "DockerEndpoint$quarkusrestinvoker$build_a0e8245c51fd7c419b3b5b83634b474c47ceb703"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey759", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources" + '.' + "PublicRealmResource", beanContainer));
            startupContext.putValue("proxykey760", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources" + '.' + "PublicRealmResource$quarkusrestinvoker$getRealm_ac7b7bc3a627b8c2421caa2513ad87273b16eee2"));
            startupContext.putValue("proxykey761", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources" + '.' + "PublicRealmResource$quarkusrestinvoker$accountPreflight_05a8842cc89840485fe9ee7ab2a4b5da09b41ae4"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey762", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources" + '.' + "AbstractSecuredLocalService", beanContainer));
            startupContext.putValue("proxykey763", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources" + '.' + "AbstractSecuredLocalService$quarkusrestinvoker$loginRedirect_d0f35314dbbd663461a9904383918d013a86f363"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey764", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "ClientTypesResource", beanContainer));
            startupContext.putValue("proxykey765", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientTypesResource$quarkusrestinvoker$getClientTypes_735168ff222678953ddf979f3be1f3c0970b9d55"));
            startupContext.putValue("proxykey766", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientTypesResource$quarkusrestinvoker$updateClientTypes_f337e4ec4d152d94db2c2a431b9a488cc6f5e977"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey767", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "ClientPoliciesResource", beanContainer));
            startupContext.putValue("proxykey768", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientPoliciesResource$quarkusrestinvoker$getPolicies_5bf4241cc9001c247c44fb67e517522b3e5f2723"));
            startupContext.putValue("proxykey769", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientPoliciesResource$quarkusrestinvoker$updatePolicies_b5980cc34d900eb34bf4caf3dee04a2b7bbabe69"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey770", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account.resources" + '.' + "ResourceService", beanContainer));
            startupContext.putValue("proxykey771", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourceService$quarkusrestinvoker$getPermissionRequests_5fba7652cdd67a6e6ea7e9c02626096c610c1db3"));
            startupContext.putValue("proxykey772", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourceService$quarkusrestinvoker$getResource_902575fd921abecb550c0abdf1d3d069f79a654d"));
            startupContext.putValue("proxykey773", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourceService$quarkusrestinvoker$toPermissions_b375fc69e3b811c01727ed609bb028cae3b35df7"));
            startupContext.putValue("proxykey774", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourceService$quarkusrestinvoker$user_f31c9371953e50f75be17909efe2645cd3ce83e9"));
            startupContext.putValue("proxykey775", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account.resources" + '.' + "ResourceService$quarkusrestinvoker$revoke_9129033ddf0f138d340d9559db715c43a781a375"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey776", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account" + '.' + "SessionResource", beanContainer));
            startupContext.putValue("proxykey777", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "SessionResource$quarkusrestinvoker$devices_7f87e26d20b2e8eb6d8b3ced042b7ff2046c31dc"));
            startupContext.putValue("proxykey778", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "SessionResource$quarkusrestinvoker$toRepresentation_545d32420c1c678e9dfa0ebb957cadddf779e4e1"));
            startupContext.putValue("proxykey779", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "SessionResource$quarkusrestinvoker$logout_0d550fe5a0f61824c7f3a1b54f502ba4126d41a0"));
            // Two invokers share the method name logout but have different suffixes, so they are
            // distinct names and get separate keys, 779 and 780.
            startupContext.putValue("proxykey780", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "SessionResource$quarkusrestinvoker$logout_f80c31700ee2769f88a20f4477b0ba972d61e1a9"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey781", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account" + '.' + "LinkedAccountsResource", beanContainer));
            startupContext.putValue("proxykey782", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "LinkedAccountsResource$quarkusrestinvoker$buildLinkedAccountURI_4cb733d470ead005a79c22b223c98c329b621364"));
            startupContext.putValue("proxykey783", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "LinkedAccountsResource$quarkusrestinvoker$linkedAccounts_28906e868927e99fb75115f2cb5a61a3472a1b3a"));
            startupContext.putValue("proxykey784", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "LinkedAccountsResource$quarkusrestinvoker$removeLinkedAccount_ca58458e50cadec6f4bcf6218a185af3d6145232"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey785", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.clientregistration" + '.' + "AdapterInstallationClientRegistrationProvider", beanContainer));
            startupContext.putValue("proxykey786", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.clientregistration" + '.' + "AdapterInstallationClientRegistrationProvider$quarkusrestinvoker$get_32ec54c222f8ac89d804321607697442fcea49ca"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey787", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService", beanContainer));
            startupContext.putValue("proxykey788", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$certs_1733fcf7c61aca04aebce7f74553f34fd667b730"));
            startupContext.putValue("proxykey789", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$installedAppUrnCallback_41abcfcdec09dbd22d047d55079ee06e910fc969"));
            startupContext.putValue("proxykey790", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$getVersionPreflight_a28f49ccb8c78d2533017ea2ab596f8a2aaf4204"));
            startupContext.putValue("proxykey791", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$auth_5de0a5869df902ac3ecf8d0392dc4d3af768333f"));
            startupContext.putValue("proxykey792", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$forgotCredentialsPage_484ba3d0ee2f50097a3aa94e3fb117020c5bcacf"));
            startupContext.putValue("proxykey793", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$getLoginStatusIframe_64fe633f8e4f96198e672e2e63cc6440990eaada"));
            startupContext.putValue("proxykey794", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$issueUserInfo_a8df139a503c6500b01dd9afbd65844ec6cbd434"));
            startupContext.putValue("proxykey795", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$logout_8ac758858276d8ab8c93fe7fdc655d1e61d5caa8"));
            startupContext.putValue("proxykey796", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$registrations_3becf8ca52f512bd0e321ef227ba45d9f4eafb42"));
            startupContext.putValue("proxykey797", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$resolveExtension_66543b3a17eb237a56491f96d3eae629aad433fd"));
            startupContext.putValue("proxykey798", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$revoke_c3aa4d325c2ad76970d654a61ea09e8b152c1946"));
            startupContext.putValue("proxykey799", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$thirdPartyCookiesCheck_40695a41767d5ff0a4e5608a5bc8adb81a1a01a8"));
            startupContext.putValue("proxykey800", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc" + '.' + "OIDCLoginProtocolService$quarkusrestinvoker$token_a714898989d4a13637d53355a2db385bbda9ef57"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey801", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.endpoints" + '.' + "ThirdPartyCookiesIframeEndpoint", beanContainer));
            startupContext.putValue("proxykey802", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints" + '.' + "ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step1_746c0e62798b74e735356e429c29285a7c934eac"));
            startupContext.putValue("proxykey803", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints" + '.' + "ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step2_6cfc28f77116f83fbdcdf8908e667652ec612f14"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            // For a nested class, the outer class and the inner name are joined with '$' rather
            // than '.'. That follows the Java binary-name form, e.g.
            // TwitterIdentityProvider$Endpoint. Using '.' here would give a different string.
            startupContext.putValue("proxykey804", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.social.twitter.TwitterIdentityProvider" + '$' + "Endpoint", beanContainer));
            // The invoker name for a nested class adds a further '$' before "quarkusrestinvoker".
            // The result reads Outer$Inner$quarkusrestinvoker$method_suffix.
            startupContext.putValue("proxykey805", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.social.twitter.TwitterIdentityProvider" + '$' + "Endpoint" + '$' + "quarkusrestinvoker$authResponse_03f1bc5b7c4ae28f4459448249ef47fa5e62a132"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey806", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "AdminConsole", beanContainer));
            startupContext.putValue("proxykey807", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$config_aea407f7d06645ac6c70e5b225d498fa2f9bb58b"));
            // This suffix is identical to the one on the AccountConsole invoker under key 745. The
            // names still differ by class, so each key holds its own invoker.
            startupContext.putValue("proxykey808", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$getIndexHtmlRedirect_aed4e68761299d4518739d65c108f897c2e538e4"));
            startupContext.putValue("proxykey809", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$getMainPage_d508fd32a638b899af4d52f90082abf4f245fdb3"));
            startupContext.putValue("proxykey810", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$getMessages_4467488557b9ceb91966719b660338ae537eeaae"));
            startupContext.putValue("proxykey811", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$logout_ec1b9c1172e58a61f0cda37bd026fe76abe736a1"));
            startupContext.putValue("proxykey812", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$whoAmI_eaeea38b34c9e4843e24a94ba86a1ba4c8cf0402"));
            startupContext.putValue("proxykey813", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminConsole$quarkusrestinvoker$whoAmIPreFlight_677883411914707e225bc3dd1ce31356cb2bc6b1"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey814", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "ClientRegistrationPolicyResource", beanContainer));
            startupContext.putValue("proxykey815", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "ClientRegistrationPolicyResource$quarkusrestinvoker$getProviders_a7da4ba4e2675c225bfcec6271823a7d003f695b"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey816", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "KeyResource", beanContainer));
            startupContext.putValue("proxykey817", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "KeyResource$quarkusrestinvoker$getKeyMetadata_670dc5a617cdb8a4f5ad5495728b39a22c701805"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey818", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.endpoints" + '.' + "LoginStatusIframeEndpoint", beanContainer));
            startupContext.putValue("proxykey819", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints" + '.' + "LoginStatusIframeEndpoint$quarkusrestinvoker$getLoginStatusIframe_788217552cf7063074b8b0cc439b19c1ffe01b94"));
            startupContext.putValue("proxykey820", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.endpoints" + '.' + "LoginStatusIframeEndpoint$quarkusrestinvoker$preCheck_190a19381e1770b7daae4ab6a288793272a2b40c"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey821", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.organization.admin.resource" + '.' + "OrganizationResource", beanContainer));
            startupContext.putValue("proxykey822", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource" + '.' + "OrganizationResource$quarkusrestinvoker$get_9b8e9be0c69a656998b2d5bef59bdffbc51338a2"));
            startupContext.putValue("proxykey823", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource" + '.' + "OrganizationResource$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));
            startupContext.putValue("proxykey824", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource" + '.' + "OrganizationResource$quarkusrestinvoker$update_58b9dafb9268ce7df2db4c0f702801a87c9c19ff"));
            startupContext.putValue("proxykey825", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource" + '.' + "OrganizationResource$quarkusrestinvoker$identityProvider_ef70cafde3d02ff0c93f6736cadbece3d0cac64e"));
            startupContext.putValue("proxykey826", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.organization.admin.resource" + '.' + "OrganizationResource$quarkusrestinvoker$members_3582ce842a84a91114335f7097491bbec7a5161e"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey827", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.broker.oidc.OIDCIdentityProvider" + '$' + "OIDCEndpoint", beanContainer));
            startupContext.putValue("proxykey828", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.broker.oidc.OIDCIdentityProvider" + '$' + "OIDCEndpoint" + '$' + "quarkusrestinvoker$logoutResponse_fd68d5b2992512cd9ca1df898f5f8863224b5224"));
            // This invoker is registered before the factory for its class at 131. The same invoker
            // name is registered again at 132 under key 831. Each putValue call uses a new key, so
            // both entries exist side by side.
            startupContext.putValue("proxykey829", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider" + '$' + "Endpoint" + '$' + "quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey830", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider" + '$' + "Endpoint", beanContainer));
            startupContext.putValue("proxykey831", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider" + '$' + "Endpoint" + '$' + "quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey832", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.admin.ui.rest" + '.' + "UIRealmResource", beanContainer));
            startupContext.putValue("proxykey833", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "UIRealmResource$quarkusrestinvoker$updateRealm_2f546196d030eb2891b1de43d51f96f864cecd01"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey834", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "RealmsAdminResourcePreflight", beanContainer));
            startupContext.putValue("proxykey835", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "RealmsAdminResourcePreflight$quarkusrestinvoker$preFlight_10e469b482fbfdbe3ed3bc9088786e16958bd040"));
            // Invokers for RealmsAdminResource follow the factory for RealmsAdminResourcePreflight
            // at 138, and no separate factory for RealmsAdminResource is created in this method.
            // Keep the order as shown.
            startupContext.putValue("proxykey836", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "RealmsAdminResource$quarkusrestinvoker$importRealm_aa9defcbd5e1fb410aecd3ab57b280946687671e"));
            startupContext.putValue("proxykey837", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "RealmsAdminResource$quarkusrestinvoker$getRealms_675e368b3c42f7ba3b8a70403ad55f162c925bc8"));
            startupContext.putValue("proxykey838", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_a79304c5f6b93bb8957395d5fd7a2ca5d97a5ae2"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey839", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account" + '.' + "CorsPreflightService", beanContainer));
            startupContext.putValue("proxykey840", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "CorsPreflightService$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey841", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.admin" + '.' + "AdminCorsPreflightService", beanContainer));
            startupContext.putValue("proxykey842", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.admin" + '.' + "AdminCorsPreflightService$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey843", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource", beanContainer));
            startupContext.putValue("proxykey844", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$authenticationManagement_2510d43c74859eebe1a5a37f76af84944e608862"));
            startupContext.putValue("proxykey845", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$availableRoles_800b13a2324d3cc3f1c527fa118c32a839103856"));
            startupContext.putValue("proxykey846", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$bruteForceUsers_2d5a07b6a132ba8a626dc62875d0d831e9a837e1"));
            startupContext.putValue("proxykey847", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$effectiveRoles_3bcaab07e6aeb56d7a9a9a5ede540c86c311bf6d"));
            startupContext.putValue("proxykey848", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$realm_3b4e2e0dff139803e688a0370808985c8c66c0ad"));
            startupContext.putValue("proxykey849", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$realms_e803de02af919f3cdbb4f5b5b2158adfdaa34f7a"));
            startupContext.putValue("proxykey850", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.admin.ui.rest" + '.' + "AdminExtResource$quarkusrestinvoker$sessions_49c8f5ce032b556d3b75f0fbc3a343322b76e95f"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            // Two classes both named AuthorizationService are registered here and at 161. They
            // differ only by package, org.keycloak.authorization and
            // org.keycloak.authorization.admin. The full package prefix is what tells them apart.
            startupContext.putValue("proxykey851", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization" + '.' + "AuthorizationService", beanContainer));
            startupContext.putValue("proxykey852", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization" + '.' + "AuthorizationService$quarkusrestinvoker$getProtectionService_57a141c6ecccec7132eb0e67f8c74b6c0d3012f6"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey853", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin" + '.' + "AuthorizationService", beanContainer));
            startupContext.putValue("proxykey854", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "AuthorizationService$quarkusrestinvoker$resourceServer_7b8f291867a6f893ca79aef44d85721cee350982"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey855", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.grants.ciba.endpoints" + '.' + "CibaRootEndpoint", beanContainer));
            startupContext.putValue("proxykey856", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints" + '.' + "CibaRootEndpoint$quarkusrestinvoker$authenticate_21eec3244ab43c8d5c06ab8e23a7320b3e1fc52b"));
            startupContext.putValue("proxykey857", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints" + '.' + "CibaRootEndpoint$quarkusrestinvoker$authorize_ae3c420e0d4cb6c2d92d4500125c1805ca1bdeed"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey858", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin" + '.' + "PolicyTypeService", beanContainer));
            // After PolicyTypeService's own invoker, the next invokers are named from
            // PolicyService. The same PolicyService invoker names are registered again in the
            // PermissionService group from 205 and the PermissionService$1 group from 223, each
            // time under new keys.
            startupContext.putValue("proxykey859", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_1d99823f68d15a7bd5dcb14f34746518f9db4285"));
            startupContext.putValue("proxykey860", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
            startupContext.putValue("proxykey861", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
            startupContext.putValue("proxykey862", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
            startupContext.putValue("proxykey863", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
            startupContext.putValue("proxykey864", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
            startupContext.putValue("proxykey865", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey866", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.protection" + '.' + "ProtectionService", beanContainer));
            startupContext.putValue("proxykey867", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection" + '.' + "ProtectionService$quarkusrestinvoker$permission_6e8c8a52417495a276eed49e16728df767b3b101"));
            startupContext.putValue("proxykey868", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection" + '.' + "ProtectionService$quarkusrestinvoker$policy_65317791d9512b6a2f0abc2f2799602ee9c98569"));
            startupContext.putValue("proxykey869", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection" + '.' + "ProtectionService$quarkusrestinvoker$resource_533515974dd3b52fd3e2243a01acc3dcc6e3924a"));
            startupContext.putValue("proxykey870", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.protection" + '.' + "ProtectionService$quarkusrestinvoker$ticket_e9956f6b164754ca75e4efd73cb40a6b95a2b32b"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey871", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.resources.account" + '.' + "AccountLoader", beanContainer));
            startupContext.putValue("proxykey872", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountLoader$quarkusrestinvoker$getAccountService_265aa1aaf86cc2a5ca4d1c819f2a826c7dc11dc0"));
            startupContext.putValue("proxykey873", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.resources.account" + '.' + "AccountLoader$quarkusrestinvoker$getVersionedAccountRestService_4bea0b02d7a4f6b0a427ef7a08d853726e523fa5"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey874", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.docker" + '.' + "DockerV2LoginProtocolService", beanContainer));
            startupContext.putValue("proxykey875", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.docker" + '.' + "DockerV2LoginProtocolService$quarkusrestinvoker$auth_5de0a5869df902ac3ecf8d0392dc4d3af768333f"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey876", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.services.clientregistration" + '.' + "ClientRegistrationService", beanContainer));
            startupContext.putValue("proxykey877", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.services.clientregistration" + '.' + "ClientRegistrationService$quarkusrestinvoker$provider_03c8d98d513ce5db8ff8aa12d6687e6c6580ffa1"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey878", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.oidc.par.endpoints" + '.' + "ParRootEndpoint", beanContainer));
            startupContext.putValue("proxykey879", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.oidc.par.endpoints" + '.' + "ParRootEndpoint$quarkusrestinvoker$request_4ff130a0b4b14170e2b9010063b122aafabfbe50"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey880", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.protocol.saml.profile.ecp" + '.' + "SamlEcpProfileService", beanContainer));
            // The factory above is for SamlEcpProfileService in the ecp subpackage. The invokers
            // that follow are named from SamlService in org.keycloak.protocol.saml, so their
            // package prefix differs from the factory's.
            startupContext.putValue("proxykey881", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml" + '.' + "SamlService$quarkusrestinvoker$artifactResolutionService_3465fc43de44eeefee64b873dc3770bdbfabb058"));
            startupContext.putValue("proxykey882", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml" + '.' + "SamlService$quarkusrestinvoker$postBinding_d17d6a945044c2735831620fab7b8c7dc5595ba1"));
            startupContext.putValue("proxykey883", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml" + '.' + "SamlService$quarkusrestinvoker$soapBinding_72bc764313e0bc9592f3594a8a97e5d24c933f62"));
            startupContext.putValue("proxykey884", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml" + '.' + "SamlService$quarkusrestinvoker$getDescriptor_a641ed878e6e7cea5e72637fe83c37708fb2c068"));
            startupContext.putValue("proxykey885", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml" + '.' + "SamlService$quarkusrestinvoker$idpInitiatedSSO_808039ba327e77840f8ffb224376e2bd335f0250"));
            startupContext.putValue("proxykey886", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.protocol.saml" + '.' + "SamlService$quarkusrestinvoker$redirectBinding_f029009a8f864880d0a24aa96e434ce2f5c9e801"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey887", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin" + '.' + "PermissionService", beanContainer));
            startupContext.putValue("proxykey888", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
            startupContext.putValue("proxykey889", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
            startupContext.putValue("proxykey890", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
            startupContext.putValue("proxykey891", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
            startupContext.putValue("proxykey892", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
            startupContext.putValue("proxykey893", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            startupContext.putValue("proxykey894", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin" + '.' + "PolicyTypeResourceService", beanContainer));
            // The factory is PolicyTypeResourceService, while these invokers are named from
            // PolicyResourceService. The two names differ, and each is written as it stands.
            startupContext.putValue("proxykey895", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$findById_8a070af34d669977953e6a353111b11dc27401a0"));
            startupContext.putValue("proxykey896", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$getAssociatedPolicies_69ea5ae8c59d7fe84751ff5a4c4e8f86feff061a"));
            startupContext.putValue("proxykey897", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$getDependentPolicies_b77e76bb673d8a1e627a51eabe99acee1fbce528"));
            startupContext.putValue("proxykey898", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$getResources_06c6fc99faf314b9f57250018832400ec4213518"));
            startupContext.putValue("proxykey899", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$getScopes_89fc8fde84807ae16062241485cd3284ded6e114"));
            // This suffix matches the one on the OrganizationResource delete invoker under key
            // 823. The class part keeps the names distinct.
            startupContext.putValue("proxykey900", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));
            startupContext.putValue("proxykey901", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyResourceService$quarkusrestinvoker$update_2dc3f2687156f270dce627542a389013f3c53d96"));
            beanContainer = (io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey130");
            // "$1" joins an anonymous-class index onto PermissionService, giving
            // PermissionService$1. The digit is part of the class name and has to be kept exactly.
            startupContext.putValue("proxykey902", ((ResteasyReactiveRecorder)array[0]).factory("org.keycloak.authorization.admin" + '.' + "PermissionService" + '$' + "1", beanContainer));
            startupContext.putValue("proxykey903", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_1d99823f68d15a7bd5dcb14f34746518f9db4285"));
            startupContext.putValue("proxykey904", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
            startupContext.putValue("proxykey905", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
            startupContext.putValue("proxykey906", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
            startupContext.putValue("proxykey907", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
            startupContext.putValue("proxykey908", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
            startupContext.putValue("proxykey909", ((ResteasyReactiveRecorder)array[0]).invoker("org.keycloak.authorization.admin" + '.' + "PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
        }
    }

    /**
     * Returns the one-slot array that deploy_2 indexes at 0. A smaller array would make array[0]
     * throw, and only index 0 is read in deploy_2.
     */
    public Object[] $quarkus$createArray() {
        return new Object[1];
    }
}
