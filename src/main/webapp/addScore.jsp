<%@ page language="java" contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Lab05Web - Add Score</title>
</head>
<body>
<h1>Test: ${batch.testName}</h1>
<p>Count: ${batch.count}</p>
<p>Average score: ${batch.averageScore}</p>
<form action="AddScoreServlet" method="get">
Student name: <input type="text" name="studentName">
Score: <input type="text" name="score">
<input type="submit" name="action" value="Add Score">
<input type="submit" name="action" value="New Batch">
<input type="submit" name="action" value="Done">
</form>
</body>
</html>
