package com.lantevio;

public  final class La extends
    com.google.protobuf.GeneratedMessageLite<
        La, La.Builder> implements
    LaOrBuilder {
  private La() {
    dii_ = "";
  }
  public static final int MB_SPA1_FIELD_NUMBER = 1;
  private long mbSpa1_;
  private void setMbSpa1(long value) {
    
    mbSpa1_ = value;
  }

  public static final int MB_SPA2_FIELD_NUMBER = 2;
  private long mbSpa2_;
  private void setMbSpa2(long value) {
    
    mbSpa2_ = value;
  }

  public static final int MB_SPA3_FIELD_NUMBER = 3;
  private long mbSpa3_;
  private void setMbSpa3(long value) {
    
    mbSpa3_ = value;
  }

  public static final int MB_SPA4_FIELD_NUMBER = 4;
  private long mbSpa4_;
  private void setMbSpa4(long value) {
    
    mbSpa4_ = value;
  }

  public static final int MB_SPA5_FIELD_NUMBER = 5;
  private long mbSpa5_;
  private void setMbSpa5(long value) {
    
    mbSpa5_ = value;
  }

  public static final int MB_SPA6_FIELD_NUMBER = 6;
  private long mbSpa6_;
  private void setMbSpa6(long value) {
    
    mbSpa6_ = value;
  }

  public static final int MB_SPA7_FIELD_NUMBER = 7;
  private long mbSpa7_;
  private void setMbSpa7(long value) {
    
    mbSpa7_ = value;
  }

  public static final int MB_SPAR1_FIELD_NUMBER = 8;
  private long mbSpar1_;
  private void setMbSpar1(long value) {
    
    mbSpar1_ = value;
  }

  public static final int MB_SPAR2_FIELD_NUMBER = 9;
  private long mbSpar2_;
  private void setMbSpar2(long value) {
    
    mbSpar2_ = value;
  }

  public static final int MB_SPAR3_FIELD_NUMBER = 10;
  private long mbSpar3_;
  private void setMbSpar3(long value) {
    
    mbSpar3_ = value;
  }

  public static final int MB_SPAR4_FIELD_NUMBER = 11;
  private long mbSpar4_;
  private void setMbSpar4(long value) {
    
    mbSpar4_ = value;
  }

  public static final int MB_SPAR5_FIELD_NUMBER = 12;
  private long mbSpar5_;
  private void setMbSpar5(long value) {
    
    mbSpar5_ = value;
  }

  public static final int MB_SPAR6_FIELD_NUMBER = 13;
  private long mbSpar6_;
  private void setMbSpar6(long value) {
    
    mbSpar6_ = value;
  }

  public static final int MB_SPAR7_FIELD_NUMBER = 14;
  private long mbSpar7_;
  private void setMbSpar7(long value) {
    
    mbSpar7_ = value;
  }

  public static final int DII_FIELD_NUMBER = 15;
  // Only filled in by the protobuf runtime when parsing.
  private java.lang.String dii_;

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.lantevio.La, Builder> implements
      com.lantevio.LaOrBuilder {
    // Construct using com.lantevio.La.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setMbSpa1(long value) {
      copyOnWrite();
      instance.setMbSpa1(value);
      return this;
    }

    public Builder setMbSpa2(long value) {
      copyOnWrite();
      instance.setMbSpa2(value);
      return this;
    }

    public Builder setMbSpa3(long value) {
      copyOnWrite();
      instance.setMbSpa3(value);
      return this;
    }

    public Builder setMbSpa4(long value) {
      copyOnWrite();
      instance.setMbSpa4(value);
      return this;
    }

    public Builder setMbSpa5(long value) {
      copyOnWrite();
      instance.setMbSpa5(value);
      return this;
    }

    public Builder setMbSpa6(long value) {
      copyOnWrite();
      instance.setMbSpa6(value);
      return this;
    }

    public Builder setMbSpa7(long value) {
      copyOnWrite();
      instance.setMbSpa7(value);
      return this;
    }

    public Builder setMbSpar1(long value) {
      copyOnWrite();
      instance.setMbSpar1(value);
      return this;
    }

    public Builder setMbSpar2(long value) {
      copyOnWrite();
      instance.setMbSpar2(value);
      return this;
    }

    public Builder setMbSpar3(long value) {
      copyOnWrite();
      instance.setMbSpar3(value);
      return this;
    }

    public Builder setMbSpar4(long value) {
      copyOnWrite();
      instance.setMbSpar4(value);
      return this;
    }

    public Builder setMbSpar5(long value) {
      copyOnWrite();
      instance.setMbSpar5(value);
      return this;
    }

    public Builder setMbSpar6(long value) {
      copyOnWrite();
      instance.setMbSpar6(value);
      return this;
    }

    public Builder setMbSpar7(long value) {
      copyOnWrite();
      instance.setMbSpar7(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.lantevio.La();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in the order the message info string describes them.
          java.lang.Object[] objects = new java.lang.Object[] {
            "mbSpa1_",
            "mbSpa2_",
            "mbSpa3_",
            "mbSpa4_",
            "mbSpa5_",
            "mbSpa6_",
            "mbSpa7_",
            "mbSpar1_",
            "mbSpar2_",
            "mbSpar3_",
            "mbSpar4_",
            "mbSpar5_",
            "mbSpar6_",
            "mbSpar7_",
            "dii_",
          };
          java.lang.String info =
              "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0002\u0002" +
              "\u0002\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0002\u0007\u0002\b\u0002\t\u0002" +
              "\n\u0002\u000b\u0002\f\u0002\r\u0002\u000e\u0002\u000f\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.lantevio.La> parser = PARSER;
        if (parser == null) {
          synchronized (com.lantevio.La.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.lantevio.La>(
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


  private static final com.lantevio.La DEFAULT_INSTANCE;
  static {
    La defaultInstance = new La();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      La.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<com.lantevio.La> PARSER;
}
