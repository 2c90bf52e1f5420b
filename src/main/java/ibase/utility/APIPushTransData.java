/*
 * Confirms a transaction by pushing its data to an external API, returning the API's reply or
 * "ERROR". actionHandler calls confirm, which hands off to ConfirmTransaction. ConfirmTransaction
 * makes a new APIPushTransData and calls sendDataToExtAPI with fixed arguments. sendDataToExtAPI
 * builds formatted XML through getTransXMLStr, turns it into sorted JSON when asked, then posts it
 * to the URL looked up for the app and service class.
 */
package ibase.utility;

import ibase.webitm.ejb.ActionHandlerEJB;
import ibase.webitm.utility.E12ExternalAPICall;
import ibase.webitm.utility.ITMException;

import java.rmi.RemoteException;
import java.sql.Connection;

public class APIPushTransData extends ActionHandlerEJB {

    /**
     * Shared by getTransXMLStr and sendDataToExtAPI for the XML fetch, formatting, JSON conversion
     * and URL lookup.
     */
    CommonMethods commonMethods = new CommonMethods();

    public String actionHandler(String tranID, String xtraParams, String forcedFlag) throws RemoteException, ITMException {
        BaseLogger.log("3", getUserInfo(), null, "In confirm APIPushTransData[" + tranID + "]");
        BaseLogger.log("3", getUserInfo(), null, "In confirm APIPushTransData xtraParams [" + xtraParams + "]");
        String retString = "";
        Connection conn = null;
        try {
            retString = confirm(tranID, xtraParams, forcedFlag, conn);
        } catch (Exception exception) {
            // Any failure in the confirm chain becomes the plain string "ERROR", so callers get a
            // status string instead of an exception.
            retString = "ERROR";
            BaseLogger.log("3", getUserInfo(), null, "Exception in [MiscPayConfirm] " + exception.getMessage());
        }
        return retString;
    }

    public String confirm(String tranID, String xtraParams, String forcedFlag, Connection conn) throws ITMException {
        // The push runs on a new handler instance made inside ConfirmTransaction, not on this one.
        return new ConfirmTransaction().confirmTransDetails(tranID, xtraParams, forcedFlag);
    }

    public String sendDataToExtAPI(String extAppID, String objName, String tranID, String dataFormat, String serviceClass, UserInfoBean userInfo) {
        String result = "";
        String transXMLString = "";
        String visionData = "";

        BaseLogger.log("3", null, null, "obj_name is.. " + objName);
        BaseLogger.log("3", null, null, "tranID is.. " + tranID);

        try {

            transXMLString = getTransXMLStr(tranID, objName);
            System.out.println("Inside APIPushTransData sendDataToExtAPI transXMLString [" + transXMLString + "]");
            // XML is the default payload. The check ignores case, so "json" or "Json" also switch
            // it to JSON, and any other format sends the XML unchanged.
            visionData = transXMLString;
            if (dataFormat.equalsIgnoreCase("JSON")) {
                String jsonData = commonMethods.getSortedJson(transXMLString, objName);
                BaseLogger.log("3", null, null, "Inside sendDataToExtAPI jsonData [" + jsonData + "]");

                visionData = jsonData;
            }
            E12ExternalAPICall e12ExternalAPICall = new E12ExternalAPICall(extAppID, userInfo);
            String apiURL = commonMethods.getExternalAPIURL(extAppID, serviceClass);
            BaseLogger.log("3", null, null, "Inside APIPushTransData sendDataToExtAPI apiURL [" + apiURL + "]");
            // The string this call returns becomes the method's result.
            String updateCNResult = e12ExternalAPICall.apiCallToPostData(extAppID, apiURL, "A", "E", "", "", null, visionData, userInfo, "");
            BaseLogger.log("3", null, null, "Inside UNSAPICall updateCNResult [" + updateCNResult + "]");
            result = updateCNResult;

        } catch (Exception e) {
            e.printStackTrace();
            // A null dataFormat, a failed fetch, a failed URL lookup or a failed post all end here
            // with the same "ERROR".
            result = "ERROR";
        }

        return result;
    }

    /**
     * Throws if the fetch or the formatting fails.
     */
    public String getTransXMLStr(String tranID, String objName) throws RemoteException, ITMException {
        String xmlString = "";
        BaseLogger.log("3", null, null, "obj_name.. " + objName);
        try {
            xmlString = commonMethods.getDetailXMLDomString(objName, "1", "V", tranID, null);
            // The formatted XML replaces the raw fetched string before it is returned.
            xmlString = commonMethods.getFormattedXML(xmlString, objName);
            BaseLogger.log("3", null, null, "Inside getTransXMLStr[" + xmlString + "]");

        } catch (RemoteException e) {
            e.printStackTrace();
            throw e;
        } catch (ITMException e) {
            e.printStackTrace();
            throw e;
        }
        return xmlString;
    }

}
