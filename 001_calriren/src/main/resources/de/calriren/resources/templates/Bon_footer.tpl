Vielen Dank fuer Ihren Einkauf!<br>
