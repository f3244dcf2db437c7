package model;

/** Area searched by the city lookup, sent as its code. */
public enum Range {
    WORLD("world");

    private final String code;

    Range(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
