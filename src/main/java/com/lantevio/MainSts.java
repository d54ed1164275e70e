package com.lantevio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code MainSts}
 */
public  final class MainSts extends
        GeneratedMessageLite<
        MainSts, MainSts.Builder> implements
        MainStsOrBuilder {
    private MainSts() {
        gsm_ = "";
    }
    public static final int CSTS_FIELD_NUMBER = 1;
    // Only filled in by the protobuf runtime when parsing.
    private int csts_;
    public static final int GSM_FIELD_NUMBER = 2;
    private String gsm_;
    public String getGsm() {
        return gsm_;
    }
    public static final int GFC_TDPU_FIELD_NUMBER = 3;
    private boolean gfcTdpu_;
    public boolean getGfcTdpu() {
        return gfcTdpu_;
    }
    /**
     * Protobuf type {@code MainSts}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MainSts, Builder> implements
    MainStsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MainSts();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "csts_",
                        "gsm_",
                        "gfcTdpu_",
                };
                java.lang.String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0208\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MainSts> parser = PARSER;
                if (parser == null) {
                    synchronized (MainSts.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MainSts>(
                                            DEFAULT_INSTANCE);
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
        }
        throw new UnsupportedOperationException();
    }


    private static final MainSts DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MainSts();
        GeneratedMessageLite.registerDefaultInstance(
                MainSts.class, DEFAULT_INSTANCE);
    }
    public static MainSts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MainSts> PARSER;
}
