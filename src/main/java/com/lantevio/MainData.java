package com.lantevio;

public  final class MainData extends
    com.google.protobuf.GeneratedMessageLite<
        MainData, MainData.Builder> implements
    MainDataOrBuilder {
  private MainData() {
    dibo_ = "";
    dicl_ = "";
    diu_ = "";
    syk_ = "";
    eventId_ = "";
  }
  // Presence bits for the message fields vtc, la, gd and ntcl.
  private int bitField0_;
  public static final int DIBO_FIELD_NUMBER = 1;
  private java.lang.String dibo_;
  private void setDibo(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    dibo_ = value;
  }

  public static final int DICL_FIELD_NUMBER = 2;
  private java.lang.String dicl_;
  private void setDicl(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    dicl_ = value;
  }

  public static final int CREATED_AT_FIELD_NUMBER = 3;
  private long createdAt_;
  private void setCreatedAt(long value) {
    
    createdAt_ = value;
  }

  public static final int VTC_FIELD_NUMBER = 4;
  private com.lantevio.Vtc vtc_;
  private void setVtc(com.lantevio.Vtc value) {
    value.getClass();
  vtc_ = value;
    bitField0_ |= 0x00000001;
  }

  public static final int MB_PACPA_FIELD_NUMBER = 6;
  private long mbPacpa_;
  private void setMbPacpa(long value) {
    
    mbPacpa_ = value;
  }

  public static final int MB_PACD_FIELD_NUMBER = 7;
  private long mbPacd_;
  private void setMbPacd(long value) {
    
    mbPacd_ = value;
  }

  public static final int LA_FIELD_NUMBER = 8;
  private com.lantevio.La la_;
  private void setLa(com.lantevio.La value) {
    value.getClass();
  la_ = value;
    bitField0_ |= 0x00000002;
  }

  public static final int GD_FIELD_NUMBER = 9;
  private com.lantevio.Gd gd_;
  private void setGd(
      com.lantevio.Gd value) {
    value.getClass();
  gd_ = value;
    bitField0_ |= 0x00000004;
  }

  public static final int SO_FIELD_NUMBER = 10;
  private int so_;
  private void setSo(com.lantevio.Enums.SO value) {
    so_ = value.getNumber();
  }

  public static final int DIU_FIELD_NUMBER = 11;
  private java.lang.String diu_;
  private void setDiu(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    diu_ = value;
  }

  public static final int NTCL_FIELD_NUMBER = 12;
  private com.lantevio.Ntcl ntcl_;
  private void setNtcl(com.lantevio.Ntcl value) {
    value.getClass();
  ntcl_ = value;
    bitField0_ |= 0x00000008;
  }

  public static final int SYK_FIELD_NUMBER = 13;
  private java.lang.String syk_;
  private void setSyk(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    syk_ = value;
  }

  public static final int EVENT_ID_FIELD_NUMBER = 14;
  // Only filled in by the protobuf runtime when parsing.
  private java.lang.String eventId_;

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.lantevio.MainData, Builder> implements
      com.lantevio.MainDataOrBuilder {
    // Construct using com.lantevio.MainData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setDibo(
        java.lang.String value) {
      copyOnWrite();
      instance.setDibo(value);
      return this;
    }

    public Builder setDicl(
        java.lang.String value) {
      copyOnWrite();
      instance.setDicl(value);
      return this;
    }

    public Builder setCreatedAt(long value) {
      copyOnWrite();
      instance.setCreatedAt(value);
      return this;
    }

    public Builder setVtc(com.lantevio.Vtc value) {
      copyOnWrite();
      instance.setVtc(value);
      return this;
    }

    public Builder setMbPacpa(long value) {
      copyOnWrite();
      instance.setMbPacpa(value);
      return this;
    }

    public Builder setMbPacd(long value) {
      copyOnWrite();
      instance.setMbPacd(value);
      return this;
    }

    public Builder setLa(com.lantevio.La value) {
      copyOnWrite();
      instance.setLa(value);
      return this;
    }

    public Builder setGd(com.lantevio.Gd value) {
      copyOnWrite();
      instance.setGd(value);
      return this;
    }

    public Builder setSo(com.lantevio.Enums.SO value) {
      copyOnWrite();
      instance.setSo(value);
      return this;
    }

    public Builder setDiu(
        java.lang.String value) {
      copyOnWrite();
      instance.setDiu(value);
      return this;
    }

    public Builder setNtcl(com.lantevio.Ntcl value) {
      copyOnWrite();
      instance.setNtcl(value);
      return this;
    }

    public Builder setSyk(
        java.lang.String value) {
      copyOnWrite();
      instance.setSyk(value);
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
        return new com.lantevio.MainData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names in the order the message info string describes them.
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "dibo_",
            "dicl_",
            "createdAt_",
            "vtc_",
            "mbPacpa_",
            "mbPacd_",
            "la_",
            "gd_",
            "so_",
            "diu_",
            "ntcl_",
            "syk_",
            "eventId_",
          };
          java.lang.String info =
              "\u0000\r\u0000\u0001\u0001\u000e\r\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
              "\u0002\u0004\u1009\u0000\u0006\u0002\u0007\u0002\b\u1009\u0001\t\u1009\u0002" +
              "\n\f\u000b\u0208\f\u1009\u0003\r\u0208\u000e\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.lantevio.MainData> parser = PARSER;
        if (parser == null) {
          synchronized (com.lantevio.MainData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.lantevio.MainData>(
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


  private static final com.lantevio.MainData DEFAULT_INSTANCE;
  static {
    MainData defaultInstance = new MainData();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      MainData.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<com.lantevio.MainData> PARSER;
}
