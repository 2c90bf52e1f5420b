// Stands in for the application server's user details.
package ibase.utility;

/**
 * Has no fields, so every instance carries the same (empty) user details.
 */
public class UserInfoBean {
}
