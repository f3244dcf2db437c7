package model;

/** Status code on the first line of a weather service answer. */
public enum ResultStatus {
    OK("200"),
    NO_DATA("204");

    private final String code;

    ResultStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The status with this code, or null for a code not listed here. */
    public static ResultStatus toEnum(String code) {
        for (ResultStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
