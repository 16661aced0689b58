/*
 * A Dagger factory: create() always returns one shared instance, while get() builds a new
 * ResponseHandler on each call.
 */
package app.helpers;

import dagger.internal.Factory;

public final class ResponseHandlerFactory implements Factory<ResponseHandler> {

    private static final ResponseHandlerFactory INSTANCE = new ResponseHandlerFactory();

    public static ResponseHandlerFactory create() {
        return INSTANCE;
    }

    @Override
    public ResponseHandler get() {
        return new ResponseHandler();
    }
}
