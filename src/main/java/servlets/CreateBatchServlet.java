/*
 * Starts a batch by looking up a new stateful AddScores bean and naming it after the testName
 * request parameter. It stores the bean in the session as "batch" for AddScoreServlet and sends
 * the client to the entry page.
 */
package servlets;

import java.io.IOException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import scores.AddScores;

/**
 * Servlet implementation class CreateBatchServlet
 */
@WebServlet("/CreateBatchServlet")
public class CreateBatchServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            Context ctx = new InitialContext();
            // Each lookup of a stateful bean returns a separate instance, so running this again
            // overwrites the session's earlier batch.
            AddScores batch = (AddScores) ctx.lookup("java:global/Lab05Web/AddScoresBean");
            String testName = request.getParameter("testName");
            batch.setTestName(testName);
            HttpSession session = request.getSession();
            session.setAttribute("batch",batch);
            response.sendRedirect("addScore.jsp");
        } catch (NamingException e) {
            // If the lookup fails, only a stack trace is printed and no redirect happens.
            e.printStackTrace();
        }
	}
}
