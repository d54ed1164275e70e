package com.lantevio;

public final class Gd extends
    com.google.protobuf.GeneratedMessageLite<
        Gd, Gd.Builder>
    implements GdOrBuilder {
  private Gd() {
    pacpa_ = emptyProtobufList();
    pacd_ = emptyProtobufList();
    sla_ = emptyProtobufList();
  }
  public static final int PACPA_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> pacpa_;
  private void ensurePacpaIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = pacpa_;
    if (!tmp.isModifiable()) {
      pacpa_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllPacpa(
      java.lang.Iterable<? extends java.lang.String> values) {
    ensurePacpaIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, pacpa_);
  }

  public static final int PACD_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> pacd_;
  private void ensurePacdIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = pacd_;
    if (!tmp.isModifiable()) {
      pacd_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllPacd(
      java.lang.Iterable<? extends java.lang.String> values) {
    ensurePacdIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, pacd_);
  }

  public static final int SLA_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> sla_;
  private void ensureSlaIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = sla_;
    if (!tmp.isModifiable()) {
      sla_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllSla(
      java.lang.Iterable<? extends java.lang.String> values) {
    ensureSlaIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, sla_);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Gd, Builder>
      implements
      GdOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder addAllPacpa(
        java.lang.Iterable<? extends java.lang.String> values) {
      copyOnWrite();
      instance.addAllPacpa(values);
      return this;
    }

    public Builder addAllPacd(
        java.lang.Iterable<? extends java.lang.String> values) {
      copyOnWrite();
      instance.addAllPacd(values);
      return this;
    }

    public Builder addAllSla(
        java.lang.Iterable<? extends java.lang.String> values) {
      copyOnWrite();
      instance.addAllSla(values);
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
        return new Gd();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "pacpa_",
            "pacd_",
            "sla_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0003\u0000\u0001\u021A\u0002\u021A" +
              "\u0003\u021A";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Gd> parser = PARSER;
        if (parser == null) {
          synchronized (Gd.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Gd>(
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


  private static final Gd DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Gd();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Gd.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<Gd> PARSER;
}
