package com.lantevio;

public final class Enums extends
    com.google.protobuf.GeneratedMessageLite<
        Enums, Enums.Builder>
    implements EnumsOrBuilder {
  private Enums() {
  }


  public enum TK
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INVALID_KE = 0;</code>
     */
    INVALID_KE(0),
    /**
     * <code>DEVICE = 1;</code>
     */
    DEVICE(1),
    /**
     * <code>SERVER = 2;</code>
     */
    SERVER(2),
    UNRECOGNIZED(-1),
    ;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TK forNumber(int value) {
      switch (value) {
        case 0: return INVALID_KE;
        case 1: return DEVICE;
        case 2: return SERVER;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        TK> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TK>() {
            @java.lang.Override
            public TK findValueByNumber(int number) {
              return TK.forNumber(number);
            }
          };

    private static final class TKVerifier 
         implements com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TKVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TK.forNumber(number) != null;
            }
          };

    private final int value;

    private TK(int value) {
      this.value = value;
    }
  }

  public enum SO
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INVALID_OS = 0;</code>
     */
    INVALID_OS(0),
    /**
     * <code>ANDROID = 1;</code>
     */
    ANDROID(1),
    /**
     * <code>IOS = 2;</code>
     */
    IOS(2),
    UNRECOGNIZED(-1),
    ;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static SO forNumber(int value) {
      switch (value) {
        case 0: return INVALID_OS;
        case 1: return ANDROID;
        case 2: return IOS;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        SO> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SO>() {
            @java.lang.Override
            public SO findValueByNumber(int number) {
              return SO.forNumber(number);
            }
          };

    private static final class SOVerifier 
         implements com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SOVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return SO.forNumber(number) != null;
            }
          };

    private final int value;

    private SO(int value) {
      this.value = value;
    }
  }

  public enum PYTPA
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>INVALID_PYTPA = 0;</code>
     */
    INVALID_PYTPA(0),
    /**
     * <code>USER = 1;</code>
     */
    USER(1),
    /**
     * <code>DRIVER = 2;</code>
     */
    DRIVER(2),
    UNRECOGNIZED(-1),
    ;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static PYTPA forNumber(int value) {
      switch (value) {
        case 0: return INVALID_PYTPA;
        case 1: return USER;
        case 2: return DRIVER;
        default: return null;
      }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
        PYTPA> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PYTPA>() {
            @java.lang.Override
            public PYTPA findValueByNumber(int number) {
              return PYTPA.forNumber(number);
            }
          };

    private static final class PYTPAVerifier 
         implements com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PYTPAVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return PYTPA.forNumber(number) != null;
            }
          };

    private final int value;

    private PYTPA(int value) {
      this.value = value;
    }
  }


  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Enums, Builder>
      implements
      EnumsOrBuilder {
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
        return new Enums();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Enums> parser = PARSER;
        if (parser == null) {
          synchronized (Enums.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Enums>(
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


  private static final Enums DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Enums();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Enums.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<Enums> PARSER;
}
