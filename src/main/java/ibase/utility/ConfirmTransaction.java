package ibase.utility;

import javassist.tools.rmi.RemoteException;

import ibase.webitm.ejb.ActionHandlerEJB;
import ibase.webitm.utility.ITMException;

public class ConfirmTransaction extends ActionHandlerEJB {

    public String confirmTransDetails(String tranID, String xtraParam, String forceFlag) throws RemoteException, ITMException {
        String retVal = "";
        BaseLogger.log("3", null, null, "Inside confirmTransDetails.. ");
        APIPushTransData apipushtransdata = new APIPushTransData();
        // Pushes the credit note tranID as JSON to the "updateCN" service of "UNS". The xtraParam
        // and forceFlag arguments are not used.
        retVal = apipushtransdata.sendDataToExtAPI("UNS", "drcrrcp_cr", tranID, "JSON", "updateCN", getUserInfo());
        BaseLogger.log("3", null, null, "retVal ");
        return retVal;
    }

}
