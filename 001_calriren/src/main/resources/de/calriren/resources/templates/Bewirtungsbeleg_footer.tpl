Vielen Dank fuer Ihren Besuch!<br>
