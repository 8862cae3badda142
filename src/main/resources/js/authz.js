/*
 * For pages signed in with adapter.js: a requesting party token (kept as rpt) from the token endpoint's UMA grant.
 * new OidcAuthorization(adapter); authorize({ticket, submitRequest}) with a resource server's permission ticket;
 * entitlement(resourceServerId, {permissions: [{id, scopes}]}).
 */
(function (global) {
  'use strict';

  function OidcAuthorization(adapter) {
    var self = this;

    function grant(params) {
      params.unshift(['grant_type', 'urn:ietf:params:oauth:grant-type:uma-ticket']);
      return adapter.updateToken().then(function () {
        return fetch(adapter.endpoints.token, {method: 'POST', body: new URLSearchParams(params),
          headers: {'Content-Type': 'application/x-www-form-urlencoded', Authorization: 'Bearer ' + adapter.token}});
      }).then(function (response) {
        return response.json().then(function (body) {
          if (!response.ok) {
            throw Object.assign(new Error(body.error_description || body.error), {status: response.status});
          }
          return self.rpt = body.access_token;
        });
      });
    }

    self.authorize = function (request) {
      var params = [['ticket', request.ticket]];
      if (request.submitRequest) {
        params.push(['submit_request', 'true']);
      }
      if (self.rpt && request.incrementalAuthorization !== false) {
        params.push(['rpt', self.rpt]);
      }
      return grant(params);
    };

    self.entitlement = function (resourceServerId, request) {
      var params = [['audience', resourceServerId]];
      ((request && request.permissions) || []).forEach(function (permission) {
        params.push(['permission', permission.id + (permission.scopes && permission.scopes.length ? '#' + permission.scopes.join(',') : '')]);
      });
      return grant(params);
    };
  }

  global.OidcAuthorization = OidcAuthorization;
})(window);
