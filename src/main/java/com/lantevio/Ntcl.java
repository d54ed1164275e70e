package com.lantevio;

import com.google.protobuf.GeneratedMessageLite;

public final class Ntcl extends
        GeneratedMessageLite<Ntcl, Ntcl.Builder> implements
        NtclOrBuilder {
    private Ntcl() {
    }

    public static final int TAL_FIELD_NUMBER = 1;
    private float tal_;

    public static final int GNL_FIELD_NUMBER = 2;
    private float gnl_;

    private void setGnl(float value) {
        gnl_ = value;
    }

    private void setTal(float value) {
        tal_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
            Ntcl, Builder> implements
            NtclOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setGnl(float value) {
            copyOnWrite();
            instance.setGnl(value);
            return this;
        }

        public Builder setTal(float value) {
            copyOnWrite();
            instance.setTal(value);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Ntcl();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "tal_",
                        "gnl_",
                        };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0001\u0002"
                        +"\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Ntcl> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (Ntcl.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Ntcl>
                                    (DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final Ntcl DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Ntcl();
        GeneratedMessageLite.registerDefaultInstance(
                Ntcl.class, DEFAULT_INSTANCE);
    }

    static Ntcl getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Ntcl> PARSER;
}
