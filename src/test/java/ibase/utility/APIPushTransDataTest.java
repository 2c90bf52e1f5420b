package ibase.utility;

import static org.junit.Assert.*;

import org.junit.*;
import uns.UnsServer;

public class APIPushTransDataTest {

    @BeforeClass
    public static void startUns() throws Exception {
        UnsServer.main(null);
    }

    @Test
    public void actionHandlerPushesTheCreditNoteAsSortedJson() throws Exception {
        UnsServer.requests.clear();
        assertEquals("", new APIPushTransData().actionHandler("Q2ICH0041", "", ""));
        assertEquals("[/updateCN {\"Detail1\":{\"amount\":\"250.50\",\"cust_code\":\"C002\",\"remarks\":\"Rates & taxes\",\"tran_id\":\"Q2ICH0041\"}}]", UnsServer.requests.toString());
    }

    @Test
    public void sendDataToExtAPIPostsIndentedEscapedXml() {
        UnsServer.requests.clear();
        new APIPushTransData().sendDataToExtAPI("UNS", "drcrrcp_cr", "Q2ICH0041", "XML", "updateCN", null);
        assertTrue(UnsServer.requests.toString().matches("(?s)\\[/updateCN <\\?xml.*\n {8}<remarks>Rates &amp; taxes</remarks>\n.*"));
    }

    @Test
    public void getTransXMLStrIsEmptyWithoutTable() {
        assertEquals("", new APIPushTransData().getTransXMLStr("Q2ICH0040", "no_table"));
    }
}
