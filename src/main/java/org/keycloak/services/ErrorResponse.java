package org.keycloak.services;

import java.util.Map;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/** The admin API's error answer: {"errorMessage": ...} with its status. */
public final class ErrorResponse {

    private ErrorResponse() {
    }

    public static Response error(String message, Response.Status status) {
        // Map.of rejects null, so a null message throws NullPointerException here.
        return Response.status(status).type(MediaType.APPLICATION_JSON).entity(Map.of("errorMessage", message)).build();
    }

    /** The error as an exception to throw. */
    public static WebApplicationException exception(String message, Response.Status status) {
        return new WebApplicationException(error(message, status));
    }
}
