// Stands in for the application server's base class of action handlers.
package ibase.webitm.ejb;

import ibase.utility.UserInfoBean;

public class ActionHandlerEJB {

    public UserInfoBean getUserInfo() {
        return new UserInfoBean();
    }
}
