/*
 * Static fallbacks that reply to Ray calls with an unimplemented status, each using that method's
 * descriptor from RayGrpc. The service and request arguments are not read; only the response
 * observer is used.
 */
package com.lantevio;

/**
 * Default handlers of {@link RayGrpc.AsyncService}: each answers its call as unimplemented.
 */
public abstract class RayAsyncCalls {

    public static void ping(RayGrpc.AsyncService service,
                            Hi request,
                            io.grpc.stub.StreamObserver<Hello> responseObserver) {
        // asyncUnimplementedUnaryCall closes the observer with an UNIMPLEMENTED error naming the
        // full method, here Ray/Ping, so the client gets a failed call instead of waiting forever.
        io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(
                RayGrpc.getPingMethod(), responseObserver);
    }

    public static void getDef(RayGrpc.AsyncService service,
                              com.lantevio.MainObj request,
                              io.grpc.stub.StreamObserver<com.lantevio
                                      .MainDef> responseObserver) {
        io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(
                RayGrpc.getGetDefMethod(), responseObserver);
    }

    public static void putObj(RayGrpc.AsyncService service,
                              com.lantevio.MainMsg request,
                              io.grpc.stub.StreamObserver<com.lantevio
                                      .MainSts> responseObserver) {
        io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(
                RayGrpc.getPutObjMethod(), responseObserver);
    }
}
