/*
 * Starts the echoing UNS stub once, then pushes transaction Q2ICH0041 through APIPushTransData and
 * checks the reply, which is the request path followed by the posted body.
 */
package ibase.utility;

import static org.junit.Assert.*;

import org.junit.*;
import uns.UnsServer;

public class APIPushTransDataTest {

    @BeforeClass
    public static void startUns() throws Exception {
        // The server keeps running on localhost:8089 after main returns and serves every test.
        UnsServer.main(null);
    }

    @Test
    public void actionHandlerPushesTheCreditNoteAsSortedJson() throws Exception {
        assertEquals("/updateCN {\"Detail1\":{\"amount\":\"250.50\",\"cust_code\":\"C002\",\"remarks\":\"Rates & taxes\",\"tran_id\":\"Q2ICH0041\"}}", new APIPushTransData().actionHandler("Q2ICH0041", "", ""));
    }

    @Test
    public void sendDataToExtAPIPostsIndentedEscapedXml() {
        // (?s) lets .* span lines; eight spaces place remarks two levels deep.
        assertTrue(new APIPushTransData().sendDataToExtAPI("UNS", "drcrrcp_cr", "Q2ICH0041", "XML", "updateCN", null).matches("(?s)/updateCN <\\?xml.*\n {8}<remarks>Rates &amp; taxes</remarks>\n.*"));
    }

    @Test
    public void sendDataToExtAPIFailsWithoutTable() {
        // The test expects ERROR, rather than an exception, when the table is missing.
        assertEquals("ERROR", new APIPushTransData().sendDataToExtAPI("UNS", "no_table", "Q2ICH0040", "XML", "updateCN", null));
    }
}
