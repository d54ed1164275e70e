package com.lantevio;

public final class Cvd extends
    com.google.protobuf.GeneratedMessageLite<
        Cvd, Cvd.Builder>
    implements CvdOrBuilder {
  private Cvd() {
    imi_ = "";
    cam_ = "";
    dida_ = "";
    dipsid_ = "";
    rvso_ = "";
    ldom_ = "";
    jt_ = "";
    dnb_ = "";
    r1M_ = "";
    iid_ = "";
    xgr_ = "";
    r1D_ = "";
    isb_ = "";
    lb_ = "";
  }
  public static final int IMI_FIELD_NUMBER = 1;
  private java.lang.String imi_;
  private void setImi(
      java.lang.String value) {
    value.getClass();
    
    imi_ = value;
  }

  public static final int CAM_FIELD_NUMBER = 2;
  private java.lang.String cam_;
  private void setCamera(
      java.lang.String value) {
    value.getClass();
    
    cam_ = value;
  }

  public static final int DIDA_FIELD_NUMBER = 3;
  private java.lang.String dida_;

  public static final int DIPSID_FIELD_NUMBER = 4;
  private java.lang.String dipsid_;

  public static final int W_FIELD_NUMBER = 5;
  private int w_;
  private void setW(int value) {
    
    w_ = value;
  }

  public static final int H_FIELD_NUMBER = 6;
  private int h_;
  private void setH(int value) {
    
    h_ = value;
  }

  public static final int IPD_FIELD_NUMBER = 7;
  private int ipd_;
  private void setIpd(int value) {
    ipd_ = value;
  }

  public static final int SO_FIELD_NUMBER = 8;
  private int so_;
  private void setSo(Enums.SO value) {
    so_ = value.getNumber();
    
  }

  public static final int RVSO_FIELD_NUMBER = 9;
  private java.lang.String rvso_;
  private void setRvso(
      java.lang.String value) {
    value.getClass();
    
    rvso_ = value;
  }

  public static final int LDOM_FIELD_NUMBER = 10;
  private java.lang.String ldom_;
  private void setLdom(
      java.lang.String value) {
    value.getClass();
    
    ldom_ = value;
  }

  public static final int RTSM_FIELD_NUMBER = 11;
  private boolean rtsm_;
  private void setRtsm(boolean value) {
    
    rtsm_ = value;
  }

  public static final int STD_FIELD_NUMBER = 12;
  private long std_;
  private void setStd(long value) {
    
    std_ = value;
  }

  public static final int JT_FIELD_NUMBER = 13;
  private java.lang.String jt_;
  private void setJt(
      java.lang.String value) {
    value.getClass();
    
    jt_ = value;
  }

  public static final int TNV_FIELD_NUMBER = 14;
  private boolean tnv_;

  public static final int DNB_FIELD_NUMBER = 15;
  private java.lang.String dnb_;
  private void setDnb(
      java.lang.String value) {
    value.getClass();
    
    dnb_ = value;
  }

  public static final int R1M_FIELD_NUMBER = 16;
  private java.lang.String r1M_;
  private void setR1M(
      java.lang.String value) {
    value.getClass();
    
    r1M_ = value;
  }

  public static final int IID_FIELD_NUMBER = 17;
  private java.lang.String iid_;
  private void setIid(
      java.lang.String value) {
    value.getClass();
    
    iid_ = value;
  }

  public static final int XGR_FIELD_NUMBER = 18;
  private java.lang.String xgr_;
  private void setXgr(
      java.lang.String value) {
    value.getClass();
    
    xgr_ = value;
  }

  public static final int R1D_FIELD_NUMBER = 19;
  private java.lang.String r1D_;
  private void setR1D(
      java.lang.String value) {
    value.getClass();
    
    r1D_ = value;
  }

  public static final int ISB_FIELD_NUMBER = 20;
  private java.lang.String isb_;
  private void setIsb(
      java.lang.String value) {
    value.getClass();
    
    isb_ = value;
  }

  public static final int SP_FIELD_NUMBER = 21;
  private boolean sp_;
  private void setSp(boolean value) {
    
    sp_ = value;
  }

  public static final int LB_FIELD_NUMBER = 22;
  private java.lang.String lb_;
  private void setLb(
      java.lang.String value) {
    value.getClass();
    
    lb_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Cvd, Builder>
      implements
      CvdOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setImi(
        java.lang.String value) {
      copyOnWrite();
      instance.setImi(value);
      return this;
    }

    public Builder setCamera(
        java.lang.String value) {
      copyOnWrite();
      instance.setCamera(value);
      return this;
    }

    public Builder setW(int value) {
      copyOnWrite();
      instance.setW(value);
      return this;
    }

    public Builder setH(int value) {
      copyOnWrite();
      instance.setH(value);
      return this;
    }

    public Builder setIpd(int value) {
      copyOnWrite();
      instance.setIpd(value);
      return this;
    }

    public Builder setSo(Enums.SO value) {
      copyOnWrite();
      instance.setSo(value);
      return this;
    }

    public Builder setRvso(
        java.lang.String value) {
      copyOnWrite();
      instance.setRvso(value);
      return this;
    }

    public Builder setLdom(
        java.lang.String value) {
      copyOnWrite();
      instance.setLdom(value);
      return this;
    }

    public Builder setRtsm(boolean value) {
      copyOnWrite();
      instance.setRtsm(value);
      return this;
    }

    public Builder setStd(long value) {
      copyOnWrite();
      instance.setStd(value);
      return this;
    }

    public Builder setJt(
        java.lang.String value) {
      copyOnWrite();
      instance.setJt(value);
      return this;
    }

    public Builder setDnb(
        java.lang.String value) {
      copyOnWrite();
      instance.setDnb(value);
      return this;
    }

    public Builder setR1M(
        java.lang.String value) {
      copyOnWrite();
      instance.setR1M(value);
      return this;
    }

    public Builder setIid(
        java.lang.String value) {
      copyOnWrite();
      instance.setIid(value);
      return this;
    }

    public Builder setXgr(
        java.lang.String value) {
      copyOnWrite();
      instance.setXgr(value);
      return this;
    }

    public Builder setR1D(
        java.lang.String value) {
      copyOnWrite();
      instance.setR1D(value);
      return this;
    }

    public Builder setIsb(
        java.lang.String value) {
      copyOnWrite();
      instance.setIsb(value);
      return this;
    }

    public Builder setSp(boolean value) {
      copyOnWrite();
      instance.setSp(value);
      return this;
    }

    public Builder setLb(
        java.lang.String value) {
      copyOnWrite();
      instance.setLb(value);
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
        return new Cvd();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "imi_",
            "cam_",
            "dida_",
            "dipsid_",
            "w_",
            "h_",
            "ipd_",
            "so_",
            "rvso_",
            "ldom_",
            "rtsm_",
            "std_",
            "jt_",
            "tnv_",
            "dnb_",
            "r1M_",
            "iid_",
            "xgr_",
            "r1D_",
            "isb_",
            "sp_",
            "lb_",
          };
          java.lang.String info =
              "\u0000\u0016\u0000\u0000\u0001\u0016\u0016\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
              "\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\f\t\u0208\n\u0208\u000b\u0007\f\u0002\r\u0208\u000e\u0007" +
              "\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0007\u0016\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Cvd> parser = PARSER;
        if (parser == null) {
          synchronized (Cvd.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Cvd>(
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


  private static final Cvd DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Cvd();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Cvd.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<Cvd> PARSER;
}
