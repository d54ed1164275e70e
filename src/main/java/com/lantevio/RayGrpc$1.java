package com.lantevio;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * Builds RayStub instances for AbstractStub. This depends on the package-private RayStub
 * constructor.
 */
class RayGrpc$1 implements AbstractStub.StubFactory<RayGrpc.RayStub> {
    @Override
    public RayGrpc.RayStub newStub(Channel channel,
                                                   CallOptions callOptions) {
        return new RayGrpc.RayStub(channel, callOptions);
    }
}
