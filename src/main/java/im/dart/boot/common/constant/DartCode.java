package im.dart.boot.common.constant;

/**
 * Result codes of the library; each gives an unchecked exception that carries it.
 */
public enum DartCode {
    /**
     * Build, but do not throw, an exception that carries this code. Callers throw it.
     */
    NOT_IMPLEMENTED;

    public DartException exception(String message) {
        return new DartException(this, message);
    }

    /**
     * Unchecked, so service methods can throw it without declaring it.
     */
    public static class DartException extends RuntimeException {
        private final DartCode code;

        public DartException(DartCode code, String message) {
            super(message);
            this.code = code;
        }

        public DartCode getCode() {
            return code;
        }
    }
}
