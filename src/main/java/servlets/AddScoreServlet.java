/*
 * Handles the score-entry form for the batch stored in the HTTP session under "batch". The action
 * parameter picks one of three paths: add a score, restart with the same test name, or finish.
 * Requests that arrive before CreateBatchServlet has stored a batch go back to index.jsp.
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
 * Servlet implementation class AddScoreServlet
 */
@WebServlet("/AddScoreServlet")
public class AddScoreServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Get the current batch from the session
        HttpSession session = request.getSession();
        AddScores batch = (AddScores) session.getAttribute("batch");
        if (batch != null) {
            String action = request.getParameter("action");

            // Act depending on the value of the action
            if (action.equals("Add Score")) {
                // Read request parameters using request.getParameter
                // Store the score using the AddScores Bean
                // Redirect client back to addScore.jsp
                String studentName = request.getParameter("studentName");
                String score = request.getParameter("score");
                try {
                    batch.addScore(studentName, Integer.parseInt(score));
                } catch (NumberFormatException e) {
                    // A non-numeric score is not stored; the client goes back to the form.
                }
                response.sendRedirect("addScore.jsp");
            } else if (action.equals("New Batch")) {
                // Get test name, flush the batch, create a new AddScores Bean, set the
                // test name in the new batch, store the new batch in session and redirect
                // client back to addScore.jsp
                try {
                    // The test name is read before flushBatch because that call is the bean's
                    // remove method, and the old reference cannot be used afterwards.
                    String testName = batch.getTestName();
                    batch.flushBatch();
                    Context ctx = new InitialContext();
                    // Looking up the stateful bean again yields a fresh, empty instance that
                    // carries over only the test name.
                    batch = (AddScores) ctx.lookup("java:global/Lab05Web/AddScoresBean");
                    batch.setTestName(testName);
                    // Replacing the session attribute makes later requests use the new bean
                    // instead of the removed one.
                    session.setAttribute("batch", batch);
                    response.sendRedirect("addScore.jsp");
                } catch (NamingException e) {
                    // If the lookup fails, the old bean is already flushed and no redirect is
                    // sent.
                    e.printStackTrace();
                }
            } else if (action.equals("Done")) {
                // Flush the batch, and redirect the client back to index.jsp
                batch.flushBatch();
                // The removed bean must not stay in the session, or later requests would call it.
                session.removeAttribute("batch");
                response.sendRedirect("index.jsp");
            }
        } else {
            // No batch found, redirect user back to index.jsp
            response.sendRedirect("index.jsp");
        }
	}
}
