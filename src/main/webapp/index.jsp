<%@ page language="java" contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Lab05Web</title>
</head>
<body>
<h1>New test batch</h1>
<form action="CreateBatchServlet" method="get">
Test name: <input type="text" name="testName">
<input type="submit" value="Create Batch">
</form>
</body>
</html>
