/*
 * Integration test that deploys the built war into embedded TomEE on a random port and walks one
 * session through creating a batch, adding scores, starting a new batch and finishing. Requests go
 * through open, which leaves redirects unfollowed so that assertRedirect can check the 302 status
 * and Location header, while page reads a 200 body whole. start sets the cookie handler and the
 * base URL, so it must run before any request.
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the built war in TomEE embedded over HTTP, keeping the session cookie.
 */
public class WebFlowIT {
    private static Container container;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Without a default cookie manager, each HttpURLConnection would drop the session cookie,
        // so batch state set by one request would be gone by the next.
        CookieHandler.setDefault(new CookieManager());
        container = new Container(new Configuration().randomHttpPort());
        container.deploy("Lab05Web", new File("target/Lab05Web.war"));
        base = "http://localhost:" + container.getConfiguration().getHttpPort() + "/Lab05Web/";
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    private static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    private static void assertRedirect(String path, String page) throws IOException {
        HttpURLConnection connection = open(path);
        assertEquals(302, connection.getResponseCode());
        assertEquals(page, connection.getHeaderField("Location"));
    }

    private static String page(String path) throws IOException {
        HttpURLConnection connection = open(path);
        assertEquals(200, connection.getResponseCode());
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void createAddRestartAndFinishBatch() throws IOException {
        assertRedirect("AddScoreServlet?action=Done", "index.jsp");
        assertTrue(page("index.jsp").contains("name=\"testName\""));
        assertRedirect("CreateBatchServlet?testName=Midterm", "addScore.jsp");
        // Student A is sent twice, so the page must then show two students averaging (70+90)/2 =
        // 80.0.
        for (String entry : new String[] {"A&score=80", "B&score=90", "A&score=70"}) {
            assertRedirect("AddScoreServlet?action=Add+Score&studentName=" + entry, "addScore.jsp");
        }
        String shown = page("addScore.jsp");
        assertTrue(shown, shown.contains("Test: Midterm") && shown.contains("Count: 2")
                && shown.contains("Average score: 80.0"));
        assertRedirect("AddScoreServlet?action=New+Batch", "addScore.jsp");
        shown = page("addScore.jsp");
        assertTrue(shown, shown.contains("Test: Midterm") && shown.contains("Count: 0"));
        assertRedirect("AddScoreServlet?action=Done", "index.jsp");
        // Once the batch is finished, adding a score is expected to redirect to the start page
        // instead.
        assertRedirect("AddScoreServlet?action=Add+Score&studentName=C&score=60", "index.jsp");
    }
}
