/*
 * Lists locale codes as constants, each holding a raw string equal to its own name, and maps raw
 * strings back to constants. Unmatched input falls back to $UNKNOWN instead of failing.
 */
package com.caltavo.snapacitor.sticker.kit.type;

public enum Locale {
    UNKNOWN_LOCALE("UNKNOWN_LOCALE"),
    AR_AA("AR_AA"),
    ZH_CN("ZH_CN"),
    ZH_TW("ZH_TW"),
    DA_DK("DA_DK"),
    NL_NL("NL_NL"),
    EN_US("EN_US"),
    EN_GB("EN_GB"),
    FI_FI("FI_FI"),
    FR_FR("FR_FR"),
    DE_DE("DE_DE"),
    EL_GR("EL_GR"),
    ID_ID("ID_ID"),
    IT_IT("IT_IT"),
    JA_JP("JA_JP"),
    KO_KR("KO_KR"),
    NB_NO("NB_NO"),
    PL_PL("PL_PL"),
    PT_BR("PT_BR"),
    PT_PT("PT_PT"),
    RO_RO("RO_RO"),
    RU_RU("RU_RU"),
    ES_001("ES_001"),
    SV_SE("SV_SE"),
    TR_TR("TR_TR"),
    FIL_PH("FIL_PH"),
    GU_IN("GU_IN"),
    HI_IN("HI_IN"),
    MS_MY("MS_MY"),
    MR_IN("MR_IN"),
    PA_IN("PA_IN"),
    UR_PK("UR_PK"),
    VI_VN("VI_VN"),
    BN_BD("BN_BD"),
    BN_IN("BN_IN"),
    KN_IN("KN_IN"),
    ML_IN("ML_IN"),
    TA_IN("TA_IN"),
    TE_IN("TE_IN"),
    TH_TH("TH_TH"),
    ES_AR("ES_AR"),
    ES_MX("ES_MX"),
    ES_ES("ES_ES"),
    $UNKNOWN("$UNKNOWN");

    /**
     * String compared by safeValueOf; for every constant here it is the same text as the
     * constant's name.
     */
    private final String rawValue;

    Locale(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Scans all constants with an exact, case-sensitive match, so unlike valueOf it never throws:
     * "en_us", null or an unlisted code gives $UNKNOWN, not UNKNOWN_LOCALE.
     */
    public static Locale safeValueOf(String rawValue) {
        for (Locale item : values()) {
            if (item.rawValue.equals(rawValue)) {
                return item;
            }
        }
        return $UNKNOWN;
    }
}
