/* Stand-in for DRouter's Result: the outcome of a route request. */
package com.didi.drouter.router;

public class Result {
    public static final int SUCCESS = 200;
    public static final int NOT_FOUND = 404;
    public static final int INTERRUPT = 500;

    private final Request request;
    int statusCode;

    Result(Request request) {
        this.request = request;
    }

}
