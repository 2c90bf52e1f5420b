// Stands in for the application server's logger: prints the message.
package ibase.utility;

public class BaseLogger {

    /**
     * Only the message is printed; level, user info and code are ignored.
     */
    public static void log(String level, UserInfoBean userInfo, String code, String message) {
        System.out.println(message);
    }
}
