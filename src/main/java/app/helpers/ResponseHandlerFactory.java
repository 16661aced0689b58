package app.helpers;

import Y6.c_2;

public final class ResponseHandlerFactory implements c_2<ResponseHandler> {

    private static final ResponseHandlerFactory INSTANCE = new ResponseHandlerFactory();

    public static ResponseHandlerFactory create() {
        return INSTANCE;
    }

    @Override
    public ResponseHandler get() {
        return new ResponseHandler();
    }
}
