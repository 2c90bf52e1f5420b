// Stands in for the application server's checked exception.
package ibase.webitm.utility;

public class ITMException extends Exception {

    public ITMException(Throwable cause) {
        super(cause);
    }
}
