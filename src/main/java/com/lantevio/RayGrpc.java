/*
 * Describes a unary gRPC service named Ray with the methods Ping, GetDef and PutObj, and connects
 * clients and servers to it. Each method descriptor is built lazily, once, under the class lock,
 * and the same descriptor is used by the client stubs and by the server fallbacks. A client gets a
 * RayBlockingStub from newBlockingStub and calls getDef or putObj, which send the request over the
 * channel and wait for the reply. On the server, RayImplBase answers through RayAsyncCalls, and
 * MethodHandlers routes a call by its numeric id to the matching AsyncService method.
 */
package com.lantevio;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.annotations.GrpcGenerated;

@GrpcGenerated
public final class RayGrpc {

    /**
     * Cached Ping descriptor, null until the first getPingMethod call; volatile so a thread that
     * reads a non-null value also sees the descriptor fully built.
     */
    private static volatile io.grpc.MethodDescriptor<Hi,
            Hello> getPingMethod;

    /**
     * Builds the descriptor at most once with double-checked locking: a fast unlocked read, then a
     * second read under the lock so two racing threads cannot each build and publish a different
     * descriptor.
     */
    public static io.grpc.MethodDescriptor<Hi,
            Hello> getPingMethod() {
        io.grpc.MethodDescriptor<Hi, Hello> getPingMethod;
        if ((getPingMethod = RayGrpc.getPingMethod) == null) {
            // The lock is the RayGrpc class object, shared by all three descriptor getters, so
            // building one descriptor briefly blocks the others.
            synchronized (RayGrpc.class) {
                if ((getPingMethod = RayGrpc.getPingMethod) == null) {
                    RayGrpc.getPingMethod = getPingMethod =
                            io.grpc.MethodDescriptor.<Hi, Hello>newBuilder()
                            .setType(
                                    io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("Ray", "Ping"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(
                                    ProtoLiteUtils.marshaller(
                                            Hi.getDefaultInstance()))
                            .setResponseMarshaller(
                                    ProtoLiteUtils.marshaller(
                                            Hello.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getPingMethod;
    }

    private static volatile io.grpc.MethodDescriptor<MainObj,
            MainDef> getGetDefMethod;

    /**
     * Same once-only lazy build as getPingMethod, for "Ray/GetDef" taking MainObj and returning
     * MainDef.
     */
    public static io.grpc.MethodDescriptor<MainObj,
            MainDef> getGetDefMethod() {
        io.grpc.MethodDescriptor<MainObj, MainDef> getGetDefMethod;
        if ((getGetDefMethod = RayGrpc.getGetDefMethod) == null) {
            synchronized (RayGrpc.class) {
                if ((getGetDefMethod = RayGrpc.getGetDefMethod) == null) {
                    RayGrpc.getGetDefMethod = getGetDefMethod =
                            io.grpc.MethodDescriptor.<MainObj, MainDef>newBuilder()
                            .setType(
                                    io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("Ray", "GetDef"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(
                                    ProtoLiteUtils.marshaller(
                                            MainObj.getDefaultInstance()))
                            .setResponseMarshaller(
                                    ProtoLiteUtils.marshaller(
                                            MainDef.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getGetDefMethod;
    }

    private static volatile io.grpc.MethodDescriptor<MainMsg,
            MainSts> getPutObjMethod;

    /**
     * Same once-only lazy build as getPingMethod, for "Ray/PutObj" taking MainMsg and returning
     * MainSts.
     */
    public static io.grpc.MethodDescriptor<MainMsg,
            MainSts> getPutObjMethod() {
        io.grpc.MethodDescriptor<MainMsg, MainSts> getPutObjMethod;
        if ((getPutObjMethod = RayGrpc.getPutObjMethod) == null) {
            synchronized (RayGrpc.class) {
                if ((getPutObjMethod = RayGrpc.getPutObjMethod) == null) {
                    RayGrpc.getPutObjMethod = getPutObjMethod =
                            io.grpc.MethodDescriptor.<MainMsg, MainSts>newBuilder()
                            .setType(
                                    io.grpc.MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("Ray", "PutObj"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(
                                    ProtoLiteUtils.marshaller(
                                            MainMsg.getDefaultInstance()))
                            .setResponseMarshaller(
                                    ProtoLiteUtils.marshaller(
                                            MainSts.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getPutObjMethod;
    }

    /**
     * Creates a new blocking-style stub for the service.
     */
    public static RayBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Anonymous factory that lets the library create the stub through its private constructor,
        // with whatever channel and call options it passes in.
        io.grpc.stub.AbstractStub.StubFactory<RayBlockingStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<RayBlockingStub>() {
            @Override
            public RayBlockingStub newStub(io.grpc.Channel channel,
                                                       io.grpc.CallOptions callOptions) {
                return new RayBlockingStub(channel, callOptions);
            }
        };
        // AbstractStub.newStub calls the factory with this channel and default CallOptions;
        // deadlines and other options are set afterwards through the stub's with methods, each of
        // which produces a new stub.
        return RayBlockingStub.newStub(factory, channel);
    }

    /**
     * Server-side contract: each method gets the decoded request and an observer, and finishes the
     * call either by sending a reply and then completing, or by sending an error.
     */
    public interface AsyncService {

        void ping(Hi request,
                                    io.grpc.stub.StreamObserver<Hello> responseObserver);

        void getDef(MainObj request,
                                      io.grpc.stub.StreamObserver<MainDef> responseObserver);

        void putObj(MainMsg request,
                                      io.grpc.stub.StreamObserver<MainSts> responseObserver);
    }

    /**
     * Base class for the server implementation of the service Ray.
     */
    public abstract static class RayImplBase
            implements io.grpc.BindableService, AsyncService {

        /**
         * Passes this instance on so the fallback in RayAsyncCalls answers Ping as unimplemented;
         * a subclass overrides the method to serve it.
         */
        @Override
        public void ping(Hi request,
                                    io.grpc.stub.StreamObserver<Hello> responseObserver) {
            RayAsyncCalls.ping(this, request, responseObserver);
        }

        @Override
        public void getDef(MainObj request,
                                      io.grpc.stub.StreamObserver<MainDef> responseObserver) {
            RayAsyncCalls.getDef(this, request, responseObserver);
        }

        @Override
        public void putObj(MainMsg request,
                                      io.grpc.stub.StreamObserver<MainSts> responseObserver) {
            RayAsyncCalls.putObj(this, request, responseObserver);
        }
    }

    /**
     * A stub to allow clients to do asynchronous rpc calls to service Ray.
     */
    public static final class RayStub
            extends io.grpc.stub.AbstractAsyncStub<RayStub> {
        /**
         * Private, so only code inside RayGrpc, such as RayStubFactory, can create it.
         */
        private RayStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the base stub whenever a with method changes the options, so each change
         * returns a new RayStub and leaves this one as it was.
         */
        @Override
        protected RayStub build(io.grpc.Channel channel,
                                        io.grpc.CallOptions callOptions) {
            return new RayStub(channel, callOptions);
        }
    }

    /**
     * Builds RayStub instances for AbstractStub.
     */
    private static class RayStubFactory
            implements AbstractStub.StubFactory<RayGrpc.RayStub> {
        @Override
        public RayGrpc.RayStub newStub(Channel channel,
                                                       CallOptions callOptions) {
            return new RayGrpc.RayStub(channel, callOptions);
        }
    }

    /**
     * A stub to allow clients to do synchronous rpc calls to service Ray.
     */
    public static final class RayBlockingStub
            extends io.grpc.stub.AbstractBlockingStub<RayBlockingStub> {
        private RayBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // The base stub keeps the channel and options, which getDef and putObj read back on
            // every call through getChannel and getCallOptions.
            super(channel, callOptions);
        }

        @Override
        protected RayBlockingStub build(io.grpc.Channel channel,
                                        io.grpc.CallOptions callOptions) {
            // Used when options change, for example through withDeadlineAfter, so a stub with a
            // deadline is a separate object and the original keeps no deadline.
            return new RayBlockingStub(channel, callOptions);
        }

        /**
         * Sends one MainObj and blocks the calling thread until the MainDef reply arrives; a
         * non-OK status from the server is thrown as StatusRuntimeException rather than returned.
         */
        public MainDef getDef(MainObj request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getGetDefMethod(), getCallOptions(), request);
        }

        /**
         * Same blocking unary pattern as getDef, but with the PutObj descriptor, so the request is
         * encoded as MainMsg and the reply is decoded as MainSts.
         */
        public MainSts putObj(MainMsg request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getPutObjMethod(), getCallOptions(), request);
        }
    }

    /**
     * A stub to allow clients to do ListenableFuture-style rpc calls to service Ray.
     */
    public static final class RayFutureStub
            extends io.grpc.stub.AbstractFutureStub<RayFutureStub> {
        /**
         * Private, so only code inside RayGrpc, such as RayFutureStubFactory, can create it.
         */
        private RayFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected RayFutureStub build(io.grpc.Channel channel,
                                        io.grpc.CallOptions callOptions) {
            // Returns a new future stub carrying the changed options, leaving this one as it was.
            return new RayFutureStub(channel, callOptions);
        }
    }

    /**
     * Builds RayFutureStub instances for AbstractStub.
     */
    private static class RayFutureStubFactory
            implements AbstractStub.StubFactory<RayGrpc.RayFutureStub> {
        @Override
        public RayGrpc.RayFutureStub newStub(Channel channel,
                                                             CallOptions callOptions) {
            return new RayGrpc.RayFutureStub(channel, callOptions);
        }
    }

    /**
     * Method ids read by MethodHandlers; each value must match one case in the unary invoke
     * switch, and the ids must stay distinct or a call would reach the wrong handler.
     */
    private static final int METHODID_PING = 0;
    private static final int METHODID_GET_DEF = 1;
    private static final int METHODID_PUT_OBJ = 2;

    // Dispatches incoming calls to the service by method id.
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The service implementation and the method id a handler dispatches to; with a single id
         * field, one handler instance routes to one method.
         */
        private AsyncService serviceImpl;
        private int methodId;

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold only when methodId matches the descriptor this handler
            // serves: for example, id 1 must pair with GetDef, whose marshaller produces MainObj
            // requests.
            switch (methodId) {
                case METHODID_PING:
                    serviceImpl.ping((Hi) request,
                            (io.grpc.stub.StreamObserver<Hello>) responseObserver);
                    break;
                case METHODID_GET_DEF:
                    serviceImpl.getDef((MainObj) request,
                            (io.grpc.stub.StreamObserver<MainDef>) responseObserver);
                    break;
                case METHODID_PUT_OBJ:
                    serviceImpl.putObj((MainMsg) request,
                            (io.grpc.stub.StreamObserver<MainSts>) responseObserver);
                    break;
                default:
                    // An id outside 0 to 2 reaches here, so a handler built with an unknown id
                    // fails at once instead of dropping the call.
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // This streaming form is present because the class implements the streaming
            // interfaces, but all three Ray methods are unary, so no id has a case here and every
            // call reaches the assertion.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}
