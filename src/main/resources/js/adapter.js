/*
 * The server's OpenID Connect adapter for browser pages: the code flow with PKCE (S256), tokens in memory.
 * new OidcAdapter({url, realm, clientId}); init({onLoad: 'login-required' | 'check-sso', redirectUri}) resolves to
 * whether the user is signed in; login(options), logout(options), updateToken(minValidity), loadUserProfile().
 */
(function (global) {
  'use strict';

  function base64url(bytes) {
    return btoa(String.fromCharCode.apply(null, new Uint8Array(bytes))).replace(/\+/g, '-').replace(/\//g, '_').replace(/=+$/, '');
  }

  function decode(token) {
    var part = atob(token.split('.')[1].replace(/-/g, '+').replace(/_/g, '/'));
    return JSON.parse(new TextDecoder().decode(Uint8Array.from(part, function (c) { return c.charCodeAt(0); })));
  }

  function OidcAdapter(config) {
    var self = this;
    self.realmUrl = config.url.replace(/\/$/, '') + '/realms/' + encodeURIComponent(config.realm);
    var endpoint = self.realmUrl + '/protocol/openid-connect/';
    self.endpoints = {authorize: endpoint + 'auth', token: endpoint + 'token', logout: endpoint + 'logout'};
    self.authenticated = false;

    function page() {
      return location.href.split(/[?#]/)[0];
    }

    function token(params) {
      return fetch(self.endpoints.token, {method: 'POST', body: new URLSearchParams(params),
        headers: {'Content-Type': 'application/x-www-form-urlencoded'}}).then(function (response) {
        return response.json().then(function (body) {
          if (!response.ok) {
            throw new Error(body.error_description || body.error);
          }
          return body;
        });
      });
    }

    function store(tokens) {
      self.token = tokens.access_token;
      self.tokenParsed = decode(self.token);
      self.refreshToken = tokens.refresh_token;
      self.idToken = tokens.id_token || self.idToken;
      self.idTokenParsed = self.idToken && decode(self.idToken);
      self.subject = self.tokenParsed.sub;
      self.timeSkew = Math.floor(Date.now() / 1000) - self.tokenParsed.iat;
      self.authenticated = true;
    }

    function clear() {
      self.token = self.tokenParsed = self.refreshToken = self.idToken = self.idTokenParsed = self.profile = undefined;
      self.authenticated = false;
    }

    /** On the way back from the sign-in the code is exchanged (check-sso without a session: false); else the sign-in starts. */
    self.init = function (options) {
      options = options || {};
      self.redirectUri = options.redirectUri;
      var query = new URLSearchParams(location.search), state = query.get('state');
      var saved = state && JSON.parse(sessionStorage.getItem('oidc-' + state));
      if (saved) {
        sessionStorage.removeItem('oidc-' + state);
        var code = query.get('code'), error = query.get('error_description') || query.get('error');
        ['code', 'state', 'session_state', 'iss', 'error', 'error_description'].forEach(function (name) { query.delete(name); });
        history.replaceState(null, '', location.pathname + (query.toString() ? '?' + query : '') + location.hash);
        if (code) {
          return token({grant_type: 'authorization_code', code: code, client_id: config.clientId, redirect_uri: saved.redirectUri,
            code_verifier: saved.verifier}).then(function (tokens) {
            store(tokens);
            if (self.idTokenParsed && self.idTokenParsed.nonce !== saved.nonce) {
              clear();
              throw new Error('Invalid nonce');
            }
            return true;
          });
        }
        return saved.prompt === 'none' ? Promise.resolve(false) : Promise.reject(new Error(error));
      }
      if (options.onLoad === 'login-required') {
        return self.login(options);
      }
      return options.onLoad === 'check-sso' ? self.login({prompt: 'none'}) : Promise.resolve(false);
    };

    /** To the realm's sign-in (options: redirectUri, prompt, scope); the page returns with a code. */
    self.login = function (options) {
      options = options || {};
      var bytes = function () { return base64url(crypto.getRandomValues(new Uint8Array(32))); };
      var verifier = bytes(), state = bytes(), nonce = bytes(), redirectUri = options.redirectUri || self.redirectUri || page();
      return crypto.subtle.digest('SHA-256', new TextEncoder().encode(verifier)).then(function (digest) {
        sessionStorage.setItem('oidc-' + state, JSON.stringify({verifier: verifier, nonce: nonce, redirectUri: redirectUri, prompt: options.prompt}));
        var params = new URLSearchParams({client_id: config.clientId, redirect_uri: redirectUri, response_type: 'code',
          scope: 'openid' + (options.scope ? ' ' + options.scope : ''), state: state, nonce: nonce,
          code_challenge: base64url(digest), code_challenge_method: 'S256'});
        if (options.prompt) {
          params.set('prompt', options.prompt);
        }
        location.assign(self.endpoints.authorize + '?' + params);
        return new Promise(function () {});
      });
    };

    /** Ends the session at the server and comes back to the page (or options.redirectUri). */
    self.logout = function (options) {
      var params = new URLSearchParams({client_id: config.clientId, post_logout_redirect_uri: (options && options.redirectUri) || page()});
      if (self.idToken) {
        params.set('id_token_hint', self.idToken);
      }
      clear();
      location.assign(self.endpoints.logout + '?' + params);
      return new Promise(function () {});
    };

    /** Refreshes the tokens when the access token expires within minValidity seconds (5 by default); resolves to whether it did. */
    self.updateToken = function (minValidity) {
      if (!self.refreshToken) {
        return Promise.reject(new Error('Not signed in'));
      }
      var left = self.tokenParsed.exp - Math.floor(Date.now() / 1000) + self.timeSkew;
      if (left >= (minValidity === undefined ? 5 : minValidity)) {
        return Promise.resolve(false);
      }
      return token({grant_type: 'refresh_token', refresh_token: self.refreshToken, client_id: config.clientId}).then(function (tokens) {
        store(tokens);
        return true;
      }, function (e) {
        clear();
        throw e;
      });
    };

    /** The user's account from the account REST API, kept as profile. */
    self.loadUserProfile = function () {
      return self.updateToken().then(function () {
        return fetch(self.realmUrl + '/account', {headers: {Accept: 'application/json', Authorization: 'Bearer ' + self.token}});
      }).then(function (response) {
        if (!response.ok) {
          throw new Error('Account: ' + response.status);
        }
        return response.json();
      }).then(function (profile) {
        return self.profile = profile;
      });
    };
  }

  global.OidcAdapter = OidcAdapter;
})(window);
