// Stand-in for a UIDAI-registered fingerprint RD service app (intents in.gov.uidai.rdservice.fp.INFO / CAPTURE):
// no device is attached here, so it answers INFO with a ready device and CAPTURE with PidData made from PID_OPTIONS.
package com.belnevik.rdservice.standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class RDServiceStandIn extends Activity {
    public static final String DEVICE_INFO = "<DeviceInfo dpId=\"BELNEVIK.STANDIN\" rdsId=\"BELNEVIK.STANDIN.001\""
            + " rdsVer=\"1.0.0\" mi=\"STANDIN-FP\" mc=\"\" dc=\"standin-0001\"><additional_info>"
            + "<Param name=\"srno\" value=\"STANDIN0001\"/></additional_info></DeviceInfo>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, answer(getIntent()));
        finish();
    }

    /** The result an RD service gives to an INFO or CAPTURE request. */
    public static Intent answer(Intent request) {
        Intent result = new Intent().putExtra("DEVICE_INFO", DEVICE_INFO);
        if ("in.gov.uidai.rdservice.fp.CAPTURE".equals(request.getAction())) {
            return result.putExtra("PID_DATA", pidData(request.getStringExtra("PID_OPTIONS")));
        }
        return result.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"RD Service Stand-in\">"
                + "<Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/>"
                + "<Interface id=\"DEVICEINFO\" path=\"in.gov.uidai.rdservice.fp.INFO\"/></RDService>");
    }

    private static String pidData(String pidOptions) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            Document doc = f.newDocumentBuilder().newDocument();
            Element pid = (Element) doc.appendChild(doc.createElement("PidData"));
            Element resp = (Element) pid.appendChild(doc.createElement("Resp"));
            Element opts = null;
            try {
                Document in = f.newDocumentBuilder().parse(new ByteArrayInputStream(pidOptions.getBytes(StandardCharsets.UTF_8)));
                opts = (Element) in.getElementsByTagName("Opts").item(0);
            } catch (Exception e) {
                // answered below as a bad request
            }
            if (opts == null) {
                resp.setAttribute("errCode", "710");
                resp.setAttribute("errInfo", "Invalid PID_OPTIONS");
            } else {
                resp.setAttribute("errCode", "0");
                resp.setAttribute("errInfo", "Capture Success");
                for (String a : new String[]{"fCount", "fType", "iCount", "pCount", "format"}) resp.setAttribute(a, opts.getAttribute(a));
                // The quality score and minutiae count are fixed values here, while a real RD
                // service reports them from the finger it captured.
                resp.setAttribute("nmPoints", "32");
                resp.setAttribute("qScore", "78");
                Element dev = (Element) pid.appendChild(doc.importNode(f.newDocumentBuilder()
                        .parse(new ByteArrayInputStream(DEVICE_INFO.getBytes(StandardCharsets.UTF_8))).getDocumentElement(), true));
                dev.setAttribute("ts", String.valueOf(System.currentTimeMillis()));
                // Skey, Hmac and Data are only random bytes (the first 32, the next 16 and all
                // 48), where a real RD service sends an encrypted session key, an encrypted hash
                // and the encrypted capture.
                byte[] data = new byte[48];
                new SecureRandom().nextBytes(data);
                Element skey = (Element) pid.appendChild(doc.createElement("Skey"));
                skey.setAttribute("ci", "20250923");
                skey.setTextContent(Base64.encodeToString(data, 0, 32, Base64.NO_WRAP));
                pid.appendChild(doc.createElement("Hmac")).setTextContent(Base64.encodeToString(data, 32, 16, Base64.NO_WRAP));
                Element d = (Element) pid.appendChild(doc.createElement("Data"));
                d.setAttribute("type", "0".equals(opts.getAttribute("format")) ? "X" : "P");
                d.setTextContent(Base64.encodeToString(data, Base64.NO_WRAP));
            }
            StringWriter out = new StringWriter();
            javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
