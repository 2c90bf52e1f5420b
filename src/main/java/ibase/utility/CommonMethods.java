/*
 * Reads one transaction row into a small XML document, which can then be rewritten as indented XML
 * text or as JSON with alphabetically sorted keys. The database URL and the external API addresses
 * come from ibase.properties on the classpath, and the file is reloaded on every lookup.
 */
package ibase.utility;

import com.fasterxml.jackson.databind.*;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import ibase.webitm.utility.ITMException;

import java.io.*;
import java.rmi.RemoteException;
import java.sql.*;
import java.util.*;
import javax.xml.transform.*;
import javax.xml.transform.stream.*;

public class CommonMethods {

    public String getDetailXMLDomString(String objName, String formNo, String editFlag, String tranID, Connection conn) throws RemoteException, ITMException {
        String xml = "<Root><Detail" + formNo + ">";
        try {
            // A connection passed in is used as it is and left open; only a connection opened here
            // from the db.url setting is closed in the finally block.
            Connection connection = conn != null ? conn : DriverManager.getConnection(getSetting("db.url"));
            try (PreparedStatement statement = connection.prepareStatement("select * from " + objName + " where tran_id = ?")) {
                statement.setString(1, tranID);
                ResultSet rows = statement.executeQuery();
                // Only the first matching row is read; with none, the result is just the empty
                // wrapper, e.g. <Root><Detail1></Detail1></Root> for formNo 1.
                if (rows.next()) {
                    for (int column = 1; column <= rows.getMetaData().getColumnCount(); column++) {
                        String name = rows.getMetaData().getColumnName(column).toLowerCase();
                        // Column names become lowercase tags, a null value becomes empty text, and
                        // & and < are escaped, so Rates & taxes becomes Rates &amp; taxes.
                        xml += "<" + name + ">" + Objects.toString(rows.getString(column), "").replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
                    }
                }
            } finally {
                if (conn == null) {
                    connection.close();
                }
            }
        } catch (Exception e) {
            // Any failure, including a table that does not exist, reaches the caller wrapped in
            // ITMException.
            throw new ITMException(e);
        }
        return xml + "</Detail" + formNo + "></Root>";
    }

    public String getFormattedXML(String xmlString, String objName) throws ITMException {
        try {
            // An identity transform parses the text and writes it back indented, with an XML
            // declaration in front.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xmlString)), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new ITMException(e);
        }
    }

    public String getSortedJson(String xmlString, String objName) throws IOException {
        // XmlMapper drops the root element, turns nested elements into maps of strings and decodes
        // entities; sorting the keys gives a stable order, e.g. amount before cust_code.
        return new ObjectMapper().enable(SerializationFeature.ORDER_MAP_ENTRIES_BY_KEYS).writeValueAsString(new XmlMapper().readValue(xmlString, Map.class));
    }

    public String getExternalAPIURL(String extAppID, String serviceClass) throws IOException {
        // For example, extAppID UNS and serviceClass updateCN read the key UNS.updateCN; a key
        // that is absent gives null.
        return getSetting(extAppID + "." + serviceClass);
    }

    String getSetting(String name) throws IOException {
        Properties settings = new Properties();
        settings.load(getClass().getResourceAsStream("/ibase.properties"));
        return settings.getProperty(name);
    }
}
