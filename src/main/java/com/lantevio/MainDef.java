package com.lantevio;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

/**
 * Protobuf type {@code MainDef}
 */
public  final class MainDef extends
        GeneratedMessageLite<
                MainDef, MainDef.Builder> implements
        MainDefOrBuilder {
    private MainDef() {
    }
    public static final int DIBO_FIELD_NUMBER = 1;
    private java.lang.String dibo_ = "";
    public java.lang.String getDibo() {
        return dibo_;
    }
    public static final int DIC_FIELD_NUMBER = 2;
    private java.lang.String dic_ = "";
    public java.lang.String getDic() {
        return dic_;
    }
    public static final int CREATED_AT_FIELD_NUMBER = 3;
    private long createdAt_;
    public long getCreatedAt() {
        return createdAt_;
    }
    public static final int F0_FIELD_NUMBER = 4;
    private boolean f0_;
    public boolean getF0() {
        return f0_;
    }
    public static final int PAMPA1_FIELD_NUMBER = 5;
    private MapFieldLite<String, Integer> pampa1_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa1() {
        return pampa1_;
    }
    public Map<String, Integer> getPampa1Map() {
        return Collections.unmodifiableMap(internalGetPampa1());
    }
    public static final int PAMPA2_FIELD_NUMBER = 6;
    private MapFieldLite<String, Integer> pampa2_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa2() {
        return pampa2_;
    }
    public Map<String, Integer> getPampa2Map() {
        return Collections.unmodifiableMap(internalGetPampa2());
    }
    public static final int PAMPA3_FIELD_NUMBER = 7;
    private MapFieldLite<String, Integer> pampa3_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa3() {
        return pampa3_;
    }
    public Map<String, Integer> getPampa3Map() {
        return Collections.unmodifiableMap(internalGetPampa3());
    }
    public static final int PAMPA4_FIELD_NUMBER = 8;
    private MapFieldLite<String, Integer> pampa4_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa4() {
        return pampa4_;
    }
    public Map<String, Integer> getPampa4Map() {
        return Collections.unmodifiableMap(internalGetPampa4());
    }
    public static final int PAMPA5_FIELD_NUMBER = 9;
    private MapFieldLite<String, Integer> pampa5_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa5() {
        return pampa5_;
    }
    public Map<String, Integer> getPampa5Map() {
        return Collections.unmodifiableMap(internalGetPampa5());
    }
    public static final int PAMPA6_FIELD_NUMBER = 10;
    private MapFieldLite<String, Integer> pampa6_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa6() {
        return pampa6_;
    }
    public Map<String, Integer> getPampa6Map() {
        return Collections.unmodifiableMap(internalGetPampa6());
    }
    public static final int PAMPA7_FIELD_NUMBER = 11;
    private MapFieldLite<String, Integer> pampa7_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPampa7() {
        return pampa7_;
    }
    public Map<String, Integer> getPampa7Map() {
        return Collections.unmodifiableMap(internalGetPampa7());
    }
    public static final int PACPA_FIELD_NUMBER = 12;
    private MapFieldLite<String, Integer> pacpa_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPacpa() {
        return pacpa_;
    }
    public Map<String, Integer> getPacpaMap() {
        return Collections.unmodifiableMap(internalGetPacpa());
    }
    public static final int PACD_FIELD_NUMBER = 13;
    private MapFieldLite<String, Integer> pacd_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Integer> internalGetPacd() {
        return pacd_;
    }
    public Map<String, Integer> getPacdMap() {
        return Collections.unmodifiableMap(internalGetPacd());
    }
    public static final int YK_FIELD_NUMBER = 14;
    private java.lang.String yk_ = "";
    public java.lang.String getYk() {
        return yk_;
    }
    public static final int GBD_FIELD_NUMBER = 15;
    private boolean gbd_;
    public boolean getGbd() {
        return gbd_;
    }
    public static final int EVENT_ID_FIELD_NUMBER = 16;
    private java.lang.String eventId_ = "";
    public static final int KEC_FIELD_NUMBER = 17;
    private java.lang.String kec_ = "";
    public java.lang.String getKec() {
        return kec_;
    }
    /**
     * Protobuf type {@code MainDef}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MainDef, Builder> implements
    MainDefOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MainDef();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "dibo_",
                        "dic_",
                        "createdAt_",
                        "f0_",
                        "pampa1_",
                        Pampa1DefaultEntryHolder.defaultEntry,
                        "pampa2_",
                        Pampa2DefaultEntryHolder.defaultEntry,
                        "pampa3_",
                        Pampa3DefaultEntryHolder.defaultEntry,
                        "pampa4_",
                        Pampa4DefaultEntryHolder.defaultEntry,
                        "pampa5_",
                        Pampa5DefaultEntryHolder.defaultEntry,
                        "pampa6_",
                        Pampa6DefaultEntryHolder.defaultEntry,
                        "pampa7_",
                        Pampa7DefaultEntryHolder.defaultEntry,
                        "pacpa_",
                        PacpaDefaultEntryHolder.defaultEntry,
                        "pacd_",
                        PacdDefaultEntryHolder.defaultEntry,
                        "yk_",
                        "gbd_",
                        "eventId_",
                        "kec_",
                };
                java.lang.String info =
                        "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\t\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208\u0003\u0002\u0004\u0007\u00052\u00062\u00072\u00082\t2\n2\u000b2\f" +
                                "2\r2\u000e\u0208\u000f\u0007\u0010\u0208\u0011\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MainDef> parser = PARSER;
                if (parser == null) {
                    synchronized (MainDef.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<MainDef>(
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


    private static final MainDef DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MainDef();
        GeneratedMessageLite.registerDefaultInstance(
                MainDef.class, DEFAULT_INSTANCE);
    }
    public static MainDef getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MainDef> PARSER;

    private static final class Pampa1DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class Pampa2DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class Pampa3DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class Pampa4DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class Pampa5DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class Pampa6DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class Pampa7DefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class PacpaDefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }

    private static final class PacdDefaultEntryHolder {
        static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);
    }
}
