<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="dev" uri="http://dev.com/tags" %>
<html>
<body>
<p><img src="addcode"></p>
<dev:checkPriv><p>Shown to everyone.</p></dev:checkPriv>
<dev:checkPriv txnCode="admin"><p>Shown only with the right #txnCode.</p></dev:checkPriv>
</body>
</html>
