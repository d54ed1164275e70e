package com.lantevio;

import com.google.protobuf.GeneratedMessageLite;

public final class Vtc extends
        GeneratedMessageLite<Vtc, Vtc.Builder> implements
        VtcOrBuilder {
    private Vtc() {
        mc_ = "";
        p1_ = "";
        rp1_ = "";
        d12S_ = "";
        ld12S_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static final int MC_FIELD_NUMBER = 1;
    private String mc_;

    public static final int P1_FIELD_NUMBER = 2;
    private String p1_;

    public static final int RP1_FIELD_NUMBER = 3;
    private String rp1_;

    public static final int D12S_FIELD_NUMBER = 4;
    private String d12S_;

    public static final int LD12S_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<String> ld12S_;

    private void setMc(String value) {
        value.getClass();
        mc_ = value;
    }

    private void setP1(String value) {
        value.getClass();
        p1_ = value;
    }

    private void setRp1(String value) {
        value.getClass();
        rp1_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
            Vtc, Builder> implements
            VtcOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMc(String value) {
            copyOnWrite();
            instance.setMc(value);
            return this;
        }

        public Builder setP1(String value) {
            copyOnWrite();
            instance.setP1(value);
            return this;
        }

        public Builder setRp1(String value) {
            copyOnWrite();
            instance.setRp1(value);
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
                return new Vtc();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "mc_",
                        "p1_",
                        "rp1_",
                        "d12S_",
                        "ld12S_",
                        };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002"
                        +"\u0208\u0003\u0208\u0004\u0208\u0005\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Vtc> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (Vtc.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Vtc>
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

    private static final Vtc DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Vtc();
        GeneratedMessageLite.registerDefaultInstance(
                Vtc.class, DEFAULT_INSTANCE);
    }

    static Vtc getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Vtc> PARSER;
}
