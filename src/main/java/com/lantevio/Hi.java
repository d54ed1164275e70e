package com.lantevio;

public  final class Hi extends
    com.google.protobuf.GeneratedMessageLite<
        Hi, Hi.Builder> implements
    HiOrBuilder {
  private Hi() {
  }
  public static final int V_FIELD_NUMBER = 1;
  // Written by the protobuf runtime, which looks the field up by name.
  private int v_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Hi, Builder> implements
      HiOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Hi();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in the order the message info string describes them.
          java.lang.Object[] objects = new java.lang.Object[] {
            "v_",
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Hi> parser = PARSER;
        if (parser == null) {
          synchronized (Hi.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Hi>(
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


  private static final Hi DEFAULT_INSTANCE;
  static {
    Hi defaultInstance = new Hi();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Hi.class, defaultInstance);
  }

  public static Hi getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Hi> PARSER;
}
