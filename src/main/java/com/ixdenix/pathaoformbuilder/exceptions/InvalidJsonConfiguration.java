/*
 * A JSONException subtype whose single constructor passes the message unchanged to the parent.
 */
package com.ixdenix.pathaoformbuilder.exceptions;

import org.json.JSONException;

public class InvalidJsonConfiguration extends JSONException {
    public InvalidJsonConfiguration(String message) {
        super(message);
    }
}
