/*
 * Base for processing results; Success carries a processing time as an int and is a value type
 * whose equality, hash and text depend only on that time.
 */
package demande;

public abstract class ProcessingOutcome {
    public static final class Success extends ProcessingOutcome {

        @Override
        public String toString() {
            return "Success(processingTime=" + processingTime + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            return processingTime == ((Success) other).processingTime;
        }

        public Success(int processingTime) {
            super();
            this.processingTime = processingTime;
        }

        @Override
        public int hashCode() {
            // Equal times give equal hashes, which keeps this consistent with equals.
            return Integer.hashCode(processingTime);
        }

        public final int processingTime;
    }
}
