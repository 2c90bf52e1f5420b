// Stands in for the application server's API client: posts the data, returns the reply.
package ibase.webitm.utility;

import ibase.utility.UserInfoBean;

import java.net.URI;
import java.net.http.*;

public class E12ExternalAPICall {

    public E12ExternalAPICall(String extAppID, UserInfoBean userInfo) {
    }

    public String apiCallToPostData(String extAppID, String apiURL, String a, String b, String c, String d, Object e, String data, UserInfoBean userInfo, String f) throws Exception {
        HttpRequest post = HttpRequest.newBuilder(URI.create(apiURL)).POST(HttpRequest.BodyPublishers.ofString(data)).build();
        return HttpClient.newHttpClient().send(post, HttpResponse.BodyHandlers.ofString()).body();
    }
}
