package com.lantevio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code MainObj}
 */
public  final class MainObj extends
        GeneratedMessageLite<
        MainObj, MainObj.Builder> implements
        MainObjOrBuilder {
    private MainObj() {
        dibo_ = "";
        dicl_ = "";
        vpa_ = "";
        diu_ = "";
        eventId_ = "";
        syk_ = "";
    }
    private int bitField0_;
    public static final int DIBO_FIELD_NUMBER = 1;
    private String dibo_;
    private void setDibo(
            String value) {
        value.getClass();
        dibo_ = value;
    }
    public static final int CREATED_AT_FIELD_NUMBER = 2;
    private long createdAt_;
    private void setCreatedAt(long value) {
        createdAt_ = value;
    }
    public static final int VED_FIELD_NUMBER = 3;
    private Cvd ved_;
    private void setVed(
            Cvd value) {
        value.getClass();
        ved_ = value;
        bitField0_ |= 0x00000001;
    }
    public static final int STL_FIELD_NUMBER = 4;
    private long stl_;
    private void setStl(long value) {
        stl_ = value;
    }
    public static final int DICL_FIELD_NUMBER = 5;
    private String dicl_;
    private void setDicl(
            String value) {
        value.getClass();
        dicl_ = value;
    }
    public static final int VPA_FIELD_NUMBER = 6;
    private String vpa_;
    private void setVpa(
            String value) {
        value.getClass();
        vpa_ = value;
    }
    public static final int TA_FIELD_NUMBER = 7;
    private int ta_;
    private void setTa(Enums.PYTPA value) {
        ta_ = value.getNumber();
    }
    public static final int DIU_FIELD_NUMBER = 8;
    private String diu_;
    private void setDiu(
            String value) {
        value.getClass();
        diu_ = value;
    }
    public static final int TK_FIELD_NUMBER = 9;
    private int tk_;
    private void setTk(Enums.TK value) {
        tk_ = value.getNumber();
    }
    public static final int EVENT_ID_FIELD_NUMBER = 10;
    private String eventId_;
    public static final int SYK_FIELD_NUMBER = 11;
    private String syk_;
    private void setSyk(
            String value) {
        value.getClass();
        syk_ = value;
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Protobuf type {@code MainObj}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MainObj, Builder> implements
    MainObjOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder setCreatedAt(long value) {
            copyOnWrite();
            instance.setCreatedAt(value);
            return this;
        }
        public Builder setDibo(
                String value) {
            copyOnWrite();
            instance.setDibo(value);
            return this;
        }
        public Builder setDicl(
                String value) {
            copyOnWrite();
            instance.setDicl(value);
            return this;
        }
        public Builder setDiu(
                String value) {
            copyOnWrite();
            instance.setDiu(value);
            return this;
        }
        public Builder setStl(long value) {
            copyOnWrite();
            instance.setStl(value);
            return this;
        }
        public Builder setSyk(
                String value) {
            copyOnWrite();
            instance.setSyk(value);
            return this;
        }
        public Builder setTa(Enums.PYTPA value) {
            copyOnWrite();
            instance.setTa(value);
            return this;
        }
        public Builder setTk(Enums.TK value) {
            copyOnWrite();
            instance.setTk(value);
            return this;
        }
        public Builder setVed(Cvd value) {
            copyOnWrite();
            instance.setVed(value);
            return this;
        }
        public Builder setVpa(
                String value) {
            copyOnWrite();
            instance.setVpa(value);
            return this;
        }

    }
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MainObj();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "dibo_",
                        "createdAt_",
                        "ved_",
                        "stl_",
                        "dicl_",
                        "vpa_",
                        "ta_",
                        "diu_",
                        "tk_",
                        "eventId_",
                        "syk_",
                };
                java.lang.String info =
                        "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0002\u0003\u1009\u0000\u0004\u0002\u0005\u0208\u0006\u0208\u0007\f\b\u0208\t\f\n\u0208\u000b\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MainObj> parser = PARSER;
                if (parser == null) {
                    synchronized (MainObj.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MainObj>(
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


    private static final MainObj DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MainObj();
        GeneratedMessageLite.registerDefaultInstance(
                MainObj.class, DEFAULT_INSTANCE);
    }
    public static MainObj getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MainObj> PARSER;
}
