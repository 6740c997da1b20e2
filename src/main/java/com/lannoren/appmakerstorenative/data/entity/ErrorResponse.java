/*
 * The message constructor builds a local error in the same shape, so both kinds are read through
 * error.message.
 */
package com.lannoren.appmakerstorenative.data.entity;

/**
 * The back end's error body: {"error":{"message":"..."}}.
 */
public class ErrorResponse {

    public Error error;

    public ErrorResponse() {
    }

    public ErrorResponse(String message) {
        error = new Error();
        error.message = message;
    }

    public static class Error {
        public String message;
    }
}
