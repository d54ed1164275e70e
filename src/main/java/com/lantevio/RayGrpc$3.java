package com.lantevio;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * Builds RayFutureStub instances for AbstractStub. This depends on the package-private
 * RayFutureStub constructor.
 */
class RayGrpc$3 implements AbstractStub.StubFactory<RayGrpc.RayFutureStub> {
    @Override
    public RayGrpc.RayFutureStub newStub(Channel channel,
                                                         CallOptions callOptions) {
        return new RayGrpc.RayFutureStub(channel, callOptions);
    }
}
