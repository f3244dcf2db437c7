package model;

/** Language of the weather service's answers, sent as its code. */
public enum Language {
    ZH_HANS("zh-hans");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
