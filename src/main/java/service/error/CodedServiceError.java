/*
 * Abstract ServiceError that carries a string code. Six final subclasses each pass a fixed code,
 * from S001 to S006, and expose one shared INSTANCE. STABILITY is set to 0 in a static block and
 * read nowhere in this code.
 */
package service.error;

public abstract class CodedServiceError extends ServiceError {
    public static final int STABILITY;
    public final String code;

    static {
        STABILITY = 0;
    }

    public CodedServiceError(String code) {
        // The code is fixed at construction and final, so each subclass always reports the same
        // value.
        this.code = code;
    }

    public static final class CodedServiceErrorS001 extends CodedServiceError {
        /**
         * The constructor is public, so extra instances can exist. An identity check against
         * INSTANCE misses them, while instanceof or a comparison of code does not.
         */
        public static final CodedServiceErrorS001 INSTANCE = new CodedServiceErrorS001();

        public CodedServiceErrorS001() {
            // As with every Throwable, a shared INSTANCE keeps the stack trace captured when its
            // class was first initialised.
            super("S001");
        }
    }

    public static final class CodedServiceErrorS002 extends CodedServiceError {
        public static final CodedServiceErrorS002 INSTANCE = new CodedServiceErrorS002();

        public CodedServiceErrorS002() {
            super("S002");
        }
    }

    public static final class CodedServiceErrorS003 extends CodedServiceError {
        public static final CodedServiceErrorS003 INSTANCE = new CodedServiceErrorS003();

        public CodedServiceErrorS003() {
            super("S003");
        }
    }

    public static final class CodedServiceErrorS004 extends CodedServiceError {
        public static final CodedServiceErrorS004 INSTANCE = new CodedServiceErrorS004();

        public CodedServiceErrorS004() {
            super("S004");
        }
    }

    public static final class CodedServiceErrorS005 extends CodedServiceError {
        public static final CodedServiceErrorS005 INSTANCE = new CodedServiceErrorS005();

        public CodedServiceErrorS005() {
            super("S005");
        }
    }

    public static final class CodedServiceErrorS006 extends CodedServiceError {
        public static final CodedServiceErrorS006 INSTANCE = new CodedServiceErrorS006();

        public CodedServiceErrorS006() {
            super("S006");
        }
    }
}
