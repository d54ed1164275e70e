package com.lantevio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code MainMsg}
 */
public  final class MainMsg extends
        GeneratedMessageLite<
        MainMsg, MainMsg.Builder> implements
        MainMsgOrBuilder {
    private MainMsg() {
    }
    public static final int TD_FIELD_NUMBER = 1;
    private Internal.ProtobufList<MainData> td_ = GeneratedMessageLite.emptyProtobufList();
    private void addTd(MainData value) {
        value.getClass();
        ensureTdIsMutable();
        td_.add(value);
    }
    private void ensureTdIsMutable() {
        Internal.ProtobufList<MainData> tmp = td_;
        if (!tmp.isModifiable()) {
            td_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Protobuf type {@code MainMsg}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MainMsg, Builder> implements
    MainMsgOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
        public Builder addTd(MainData value) {
            copyOnWrite();
            instance.addTd(value);
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MainMsg();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "td_",
                        MainData.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MainMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (MainMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MainMsg>(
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


    private static final MainMsg DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MainMsg();
        GeneratedMessageLite.registerDefaultInstance(
                MainMsg.class, DEFAULT_INSTANCE);
    }
    public static MainMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MainMsg> PARSER;

}
